/*
 * Shows a course list in a RecyclerView. onCreateView inflates and binds the layout, then shows an
 * eight-row skeleton placeholder. If the stored token is not the literal "token", it then requests
 * the list over HTTP. Each reply is routed by Utils.replyCode: codes 10004, 10003 and 10002 lead
 * to a login dialog or toasts, and code 0 is parsed with Gson into a new adapter. Tapping an item
 * starts a second request that checks whether that course is on the user's course shelf and opens
 * one of two screens. Both callbacks return early once the fragment has no activity.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.ZuiXinShangJiaAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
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

public class ZuiXinShangJiaFragment extends BaseFragment {
    /**
     * Filled by the generated ViewBinder during ButterKnife.bind in onCreateView and set to null
     * by unbind, so it may only be used between the two.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Handle returned by the skeleton builder's show(), kept so hideSkeleton can call hide() on
     * it; null until showSkeleton runs.
     */
    private RecyclerViewSkeletonScreen skeletonView;
    /**
     * Rebuilt on every code-0 list reply from that reply's items; null until the first such reply.
     */
    private ZuiXinShangJiaAdapter zuiXinShangJiaAdapter;

    /**
     * Names the same layout that onCreateView inflates itself.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_kecheng;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View convertView= inflater.inflate(R.layout.item_kecheng, container, false);

        // Must run before showSkeleton and before any reply arrives, since both of them use
        // recyclerView.
        ButterKnife.bind(this, convertView);
        initViewPage();
        showSkeleton();
        // When the stored token equals the literal "token", no request is sent and the list keeps
        // only the skeleton rows.
        if (!(Constants.getTOKEN(getContext()).equals("token"))) {
            initViewHttp();

        }
        return convertView;
    }

    /**
     * Requests page 1 with pagesize 15 and order=2, with the stored token in the query string; the
     * reply is handled asynchronously in the callback below.
     */
    private void initViewHttp() {
        System.out.println("        课程列表tokentokentoken ");
        OkHttpUtils
                .get()
                .url("https://service.example/class?token="+Constants.getTOKEN(getContext())+"&order=2&page=1&pagesize=15")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        System.out.println(e+"    最新上架课程列表eeeeeee");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The reply can arrive after the fragment is detached; without an
                        // activity, getContext and the BaseActivity cast below would fail.
                        if (getActivity() == null) {
                            return;
                        }
                        System.out.println(s+"        最新上架课程列表的网络请求");
                        // Compares the reply's parsed error code; only code 0 is parsed as a
                        // course list.
                        int code = Utils.replyCode(s);
                        // Hands off to the host's login-failure dialog, which only works if the
                        // host activity is a BaseActivity, since the cast throws otherwise.
                        if (code == 10004) {//token失效
                            ((BaseActivity) ZuiXinShangJiaFragment.this.getActivity()).showLoginFailureDialog();
                        }
                        else if (code == 10003) {//登录超时
                            // Custom centered toast built from toast_custom; the 10002 branch
                            // repeats this with a different title.
                            Toast toast = new Toast(getContext());
                            View toastRoot = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                            ((TextView) toastRoot.findViewById(R.id.tv_title)).setText("登录超时");
                            toast.setView(toastRoot);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {//参数无效
                            Toast toast = new Toast(getContext());
                            View toastRoot = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                            ((TextView) toastRoot.findViewById(R.id.tv_title)).setText("无效的参数");
                            toast.setView(toastRoot);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        else if (code == 0) {//code有效

                            // Codes other than these four get no feedback; for 0 the whole reply
                            // maps to KeChengLieBiaoEntity, and its nested getData().getData()
                            // list feeds the adapter.
                            Gson gson = new Gson();
                            KeChengLieBiaoEntity keChengLieBiaoEntity = gson.fromJson(s,KeChengLieBiaoEntity.class);
                            zuiXinShangJiaAdapter=new ZuiXinShangJiaAdapter(getContext(),keChengLieBiaoEntity.getData().getData());
                            LinearLayoutManager manager = new LinearLayoutManager(getContext());
                            // Installing a new LinearLayoutManager and the real adapter here
                            // replaces whatever adapter and layout manager the skeleton left on
                            // the list.
                            recyclerView.setFocusable(false);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(manager);
                            recyclerView.setAdapter(zuiXinShangJiaAdapter);
                            // Only the tapped course's id and type reach the shelf check.
                            zuiXinShangJiaAdapter.setTiaoZhuanClick(new ZuiXinShangJiaAdapter.TiaoZhuanClick() {
                                @Override
                                public void tiaozhuanclick(int position,String id,int type) {
                                    initJiaRuKeChengJiaHttp(id,type);
                                }
                            });
                        }
                    }
                });
    }
    /**
     * 查询课程是否已加入课程架，未加入打开课程主页，已加入打开课程架详情
     * @param idid 课程id
     */
    private void initJiaRuKeChengJiaHttp(String idid,int type) {
        // Asks whether course idid is on the user's course shelf; the result decides which screen
        // opens in the code-0 branch.
        OkHttpUtils
                .get()
                .url("https://service.example/learn/isbookrack?token="+Constants.getTOKEN(getContext())+"&class_id="+idid)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {

                        System.out.println(e+"    是否加入课程架eeeeeeee");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Same guard as in the list reply: a detached fragment has no context for
                        // dialogs, toasts or intents.
                        if (getActivity() == null) {
                            return;
                        }
                        System.out.println(s+"           是否加入课程架的网络请求");
                        // Same code order as in the list request: the specific codes before 0.
                        int code = Utils.replyCode(s);
                        // Unlike the list reply, 10004 here builds its own non-cancelable dialog
                        // instead of calling showLoginFailureDialog.
                        if (code == 10004) {//token失效
                            AlertDialog customDialog = new AlertDialog.Builder(getContext()).create();
                            // The content view and width are set after show(), so the layout
                            // AlertDialog installs on first show does not overwrite them.
                            customDialog.show();
                            customDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            customDialog.setCancelable(false);
                            Display display = getActivity().getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
                            // The dialog takes 80% of the display width; on a 1080-px-wide
                            // display, for example, it is 864 px wide.
                            params.width = (int) (display.getWidth() * 0.8);
                            customDialog.getWindow().setAttributes(params);
                            TextView tvJihui=customDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tvQuxiao=customDialog.getWindow().findViewById(R.id.tv_quxiao);
                            TextView tvQueding=customDialog.getWindow().findViewById(R.id.tv_queding);
                            // All three texts are drawn in fake bold through their paints.
                            TextPaint paintquxiao = tvQuxiao.getPaint();
                            TextPaint paintqueding = tvQueding.getPaint();
                            TextPaint paint = tvJihui.getPaint();
                            paint.setFakeBoldText(true);
                            paintquxiao.setFakeBoldText(true);
                            paintqueding.setFakeBoldText(true);
                            customDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel only closes the dialog and leaves the user on the
                                    // current screen.
                                    customDialog.dismiss();
                                }
                            });
                            customDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirm opens StartActivity and finishes the host activity,
                                    // so pressing Back does not return to it.
                                    customDialog.dismiss();
                                    Intent intent=new Intent(getContext(), StartActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                        }else if (code == 10003) {//登录超时
                            Toast toast = new Toast(getContext());
                            View toastRoot = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                            ((TextView) toastRoot.findViewById(R.id.tv_title)).setText("登录超时");
                            toast.setView(toastRoot);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {//参数无效
                            Toast toast = new Toast(getContext());
                            View toastRoot = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                            ((TextView) toastRoot.findViewById(R.id.tv_title)).setText("无效的参数");
                            toast.setView(toastRoot);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        else if (code == 0) {//code有效

                            Gson gson = new Gson();
                            ShiFouJiaRuKeChengJiaEntity shiFouJiaRuKeChengJiaEntity = gson.fromJson(s,ShiFouJiaRuKeChengJiaEntity.class);
                            // Only data values 0 and 1 open a screen, and only the shelf-detail
                            // screen also receives the tapped item's type.
                            if (shiFouJiaRuKeChengJiaEntity.getData()==0){
                                Intent intent = new Intent(getContext(), KeChengZhuYeActivity.class);
                                intent.putExtra("id", idid);
                                startActivity(intent);
                            }else if (shiFouJiaRuKeChengJiaEntity.getData()==1){
                                Intent intent = new Intent(getContext(), KeChengJiaXiangQingActivity.class);
                                intent.putExtra("id", idid);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }
    /**
     * Sets a temporary LinearLayoutManager and shows eight rows of layout_skeleton_whole_item
     * until the list reply installs its own manager and adapter.
     */
    private void showSkeleton() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        skeletonView = Skeleton.bind(recyclerView)
                .load(R.layout.layout_skeleton_whole_item)
                .count(8)
                .show();
    }

    private void hideSkeleton() {
        // The null check covers calls made before showSkeleton has run.
        if (skeletonView != null) {
            skeletonView.hide();
        }
    }
    /**
     * No work here; all setup runs in onCreateView.
     */
    @Override
    protected void initView() {
    }
    private void initViewPage() {

    }

    @Override
    protected void initData() {

    }
}
