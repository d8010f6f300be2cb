/*
 * Shows a course list in a RecyclerView and sends a tap on a course to one of two screens, chosen
 * by a second server call. onCreateView inflates the layout, binds recyclerView through
 * ButterKnife, shows eight skeleton placeholder rows and, only when the stored token is not the
 * literal "token", requests the list. A successful list reply installs a MoreStudyAdapter whose
 * click callback calls initJiaRuKeChengJiaHttp, which checks that course id and opens
 * KeChengZhuYeActivity or KeChengJiaXiangQingActivity. Both replies share the same error-code
 * handling, and a reply that arrives after the fragment has lost its activity is dropped.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.MoreStudyAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseFragment;
import com.seltavio.shenjishangxueyuan.entity.KeChengLieBiaoEntity;
import com.seltavio.shenjishangxueyuan.entity.ShiFouJiaRuKeChengJiaEntity;
import com.seltavio.shenjishangxueyuan.find.KeChengZhuYeActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.KeChengJiaXiangQingActivity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MoRenStudyFragment extends BaseFragment {
    /**
     * Package-private so the generated binder can assign it; set during ButterKnife.bind and
     * nulled on unbind.
     */
    RecyclerView recyclerView;
    /**
     * Replaced with a new adapter on every successful list reply.
     */
    private MoreStudyAdapter moreStudyAdapter;
    /**
     * Null until showSkeleton runs, which is why hideSkeleton checks it.
     */
    private RecyclerViewSkeletonScreen skeletonView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.item_kecheng, container, false);
        // Must run before showSkeleton, which uses recyclerView.
        ButterKnife.bind(this, view);
        initViewPage();
        showSkeleton();
        // When the stored token equals "token", no request is sent and the skeleton rows stay on
        // screen.
        if (!Constants.getTOKEN(getContext()).equals("token")) {
            initViewHttp();
        }
        return view;
    }

    private void initViewHttp() {
        System.out.println("        课程列表tokentokentoken ");
        // Asks for page 1 with a page size of 15 and order=1; the reply arrives later in the
        // callback, not in this method.
        OkHttpUtils.get().url("https://api.sample.example/class?token=" + Constants.getTOKEN(getContext())+"&order=1&page=1&pagesize=15").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged, so the skeleton rows stay visible.
                System.out.println(e+"    最多学习课程列表eeeeeee");
            }

            @Override
            public void onResponse(String response, int id) {
                // The fragment may be detached by the time the reply arrives; getContext,
                // startActivity and the dialog code all need an attached activity.
                if (getActivity() == null) {
                    return;
                }
                System.out.println(response+"        最多学习课程列表的网络请求");
                // The reply's parsed error code is compared with each code in turn.
                int code = Utils.replyCode(response);
                if (code == 10004) {
                    final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(getContext()).create();
                    // setContentView comes after show because the dialog builds its default
                    // content when first shown, which would otherwise replace this layout.
                    alertDialog.show();
                    alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                    // Back and outside taps cannot close it, so the user must pick one of the two
                    // buttons.
                    alertDialog.setCancelable(false);
                    Display display = getActivity().getWindowManager().getDefaultDisplay();//获取屏幕宽、高度
                    WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();//获取对话框当前的参值
                    // For example, a 1080 px wide screen gives a dialog 864 px wide.
                    params.width = (int) (display.getWidth() * 0.8);//宽度为屏幕的80%
                    alertDialog.getWindow().setAttributes(params);
                    TextView tvJihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                    TextView tvQuxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                    TextView tvQueding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                    // 获取画笔
                    TextPaint paintquxiao = tvQuxiao.getPaint();
                    TextPaint paintqueding = tvQueding.getPaint();
                    tvJihui.getPaint().setFakeBoldText(true);
                    paintquxiao.setFakeBoldText(true);
                    paintqueding.setFakeBoldText(true);
                    // Cancel only closes the dialog; the list is not loaded and the skeleton
                    // stays.
                    alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            // Confirm opens StartActivity and finishes the host activity, so Back
                            // does not return to this screen.
                            Intent intent = new Intent(getContext(), StartActivity.class);

                            startActivity(intent);
                            getActivity().finish();
                        }
                    });

                } else if (code == 10003) {
                    // Code 10003 shows a centred custom toast reading "login timed out".
                    Toast toast = new Toast(getContext());    //创建Toast对象
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText("登录超时");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();//显示Toast
                } else if (code == 10002) {
                    // Code 10002 shows the same toast reading "invalid parameter".
                    Toast toast = new Toast(getContext());    //创建Toast对象
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText("无效的参数");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();//显示Toast
                } else if (code == 0) {
                    Gson gson = new Gson();
                    // The list is nested: the reply's data object holds its own data field with
                    // the items handed to the adapter.
                    KeChengLieBiaoEntity keChengLieBiaoEntity = gson.fromJson(response, KeChengLieBiaoEntity.class);
                    moreStudyAdapter = new MoreStudyAdapter(getContext(), keChengLieBiaoEntity.getData().getData());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                    recyclerView.setFocusable(false);
                    // Tells the RecyclerView that adapter changes never change its own size, which
                    // lets it skip relayout of itself.
                    recyclerView.setHasFixedSize(true);
                    // Replaces the layout manager set in showSkeleton.
                    recyclerView.setLayoutManager(linearLayoutManager);
                    // Setting the adapter replaces the skeleton's placeholder adapter, so the
                    // eight placeholder rows give way to the real items here.
                    recyclerView.setAdapter(moreStudyAdapter);

                    moreStudyAdapter.setTiaoZhuanClick(new MoreStudyAdapter.TiaoZhuanClick() {
                        @Override
                        public void tiaozhuanclick(int position,String id,int type) {
                            // The tapped course's id and type are passed on; type is only used if
                            // the second check leads to the detail screen.
                            initJiaRuKeChengJiaHttp(id,type);
                        }
                    });


                }

            }

        });
    }
    /**
     * Asks the server about the course whose id is idid and navigates according to the answer;
     * both parameters are final so the callback can use them.
     */
    private void initJiaRuKeChengJiaHttp(final String idid, final int type) {
        OkHttpUtils.get().url("https://api.sample.example/learn/isbookrack?token=" + Constants.getTOKEN(getContext())+"&class_id="+idid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure the tap has no visible effect.
                System.out.println(e+"    是否加入课程架eeeeeeee");
            }

            @Override
            public void onResponse(String response, int id) {
                if (getActivity() == null) {
                    return;
                }
                System.out.println(response+"           是否加入课程架的网络请求");
                // Same code checks, in the same order, as the list response.
                int code = Utils.replyCode(response);
                if (code == 10004) {
                    final android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(getContext()).create();
                    alertDialog.show();
                    alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                    alertDialog.setCancelable(false);
                    Display display = getActivity().getWindowManager().getDefaultDisplay();//获取屏幕宽、高度
                    WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();//获取对话框当前的参值
                    params.width = (int) (display.getWidth() * 0.8);//宽度为屏幕的80%
                    alertDialog.getWindow().setAttributes(params);
                    TextView tvJihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                    TextView tvQuxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                    TextView tvQueding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                    // 获取画笔
                    TextPaint paintquxiao = tvQuxiao.getPaint();
                    TextPaint paintqueding = tvQueding.getPaint();
                    tvJihui.getPaint().setFakeBoldText(true);
                    paintquxiao.setFakeBoldText(true);
                    paintqueding.setFakeBoldText(true);
                    alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            Intent intent = new Intent(getContext(), StartActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });

                } else if (code == 10003) {
                    Toast toast = new Toast(getContext());    //创建Toast对象
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText("登录超时");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();//显示Toast
                } else if (code == 10002) {
                    Toast toast = new Toast(getContext());    //创建Toast对象
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    tvTitle.setText("无效的参数");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();//显示Toast
                } else if (code == 0) {
                    Gson gson = new Gson();
                    ShiFouJiaRuKeChengJiaEntity shiFouJiaRuKeChengJiaEntity = gson.fromJson(response, ShiFouJiaRuKeChengJiaEntity.class);
                    // Data 0 opens KeChengZhuYeActivity with the id, data 1 opens
                    // KeChengJiaXiangQingActivity with the id and type, and any other value opens
                    // nothing.
                    if (shiFouJiaRuKeChengJiaEntity.getData() == 0) {
                        Intent intent = new Intent(getContext(), KeChengZhuYeActivity.class);
                        intent.putExtra("id",idid);
                        startActivity(intent);
                    } else if (shiFouJiaRuKeChengJiaEntity.getData() == 1) {
                        Intent intent = new Intent(getContext(), KeChengJiaXiangQingActivity.class);
                        intent.putExtra("id",idid);
                        // type is the value the adapter passed with the click.
                        intent.putExtra("type",type);
                        startActivity(intent);
                    }

                }

            }

        });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        // Same layout that onCreateView inflates.
        return R.layout.item_kecheng;
    }

    @Override
    protected void initData() {
    }


    private void initViewPage() {

    }

    private void showSkeleton() {
        // Gives the list a layout manager so the skeleton rows can be laid out before any data
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Shows eight rows of layout_skeleton_whole_item and keeps the handle for hideSkeleton.
        skeletonView = Skeleton.bind(recyclerView)
                .load(R.layout.layout_skeleton_whole_item)
                .count(8)
                .show();
    }

    private void hideSkeleton() {
        if (null != skeletonView) {
            skeletonView.hide();
        }
    }


}
