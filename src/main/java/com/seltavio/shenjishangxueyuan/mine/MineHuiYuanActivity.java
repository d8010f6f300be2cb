/*
 * Shows the member page. On creation it binds views, builds a share popup, bolds some labels and
 * fires two asynchronous GET requests: one for the member level and points, one for the
 * member-exclusive course grid. Each request appends the token from Constants to its URL and reads
 * a reply code through Utils.replyCode. Code 0 parses the body with Gson and fills views, while
 * 10002, 10003 and 10004 show a toast or a dialog. Clicks on bound views go to onViewClicked,
 * which opens other screens. Clicks on the popup's buttons go to onClick, which requests a share
 * link and dismisses the popup.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.ZhuanXiangHaoKeAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.FenXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.HuiYuanJiFenEntity;
import com.seltavio.shenjishangxueyuan.entity.HuiYuanZhuanXiangEntity;
import com.seltavio.shenjishangxueyuan.find.KeChengZhuYeActivity;
import com.seltavio.shenjishangxueyuan.find.WholeActivity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Acts as the click listener only for the share popup's buttons. Views bound through the generated
 * binder go to onViewClicked instead.
 */
public class MineHuiYuanActivity extends BaseActivity implements View.OnClickListener{
    /**
     * The bound view fields are package-private because the generated binder assigns them. They
     * are null before ButterKnife.bind runs and after unbind.
     */
    TextView tvHuiyuan;
    ImageView imageBack;
    TextView tvDengjiGuize;
    TextView tvTitle;
    TextView tvYaoqing;
    TextView tvZhuanxiang;
    RecyclerView recyclerView;
    TextView tvFenshu;
    TextView tvShengji;
    TextView tvHuiyuanDengji;
    TextView tvQuxueyuan;
    /**
     * Created only when the course-list reply carries code 0. Until then the grid has no adapter.
     */
    private ZhuanXiangHaoKeAdapter zhuanXiangHaoKeAdapter;
    /**
     * Overwritten by each share reply that parses with code 0.
     */
    private FenXiangEntity fenXiangEntity;
    private TextView tv_fenxiang_quxiao;
    private TextView tv_fenxiang_title;
    private TextView tv_weixin_haoyou;
    private TextView tv_weixin_pengyouquan;
    private TextView tv_qq_haoyou;
    private TextView tv_qq_kongjian;
    /**
     * Built once in onCreate around the inflated share layout. onClick dismisses it after any of
     * its buttons is pressed.
     */
    private PopupWindow fenxiangpopupWindow;

    /**
     * The three BaseActivity hooks have empty bodies; all setup happens in onCreate.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_hui_yuan);
        // Binding must follow setContentView, because the binder looks up required views in the
        // inflated layout and fails if they are absent.
        ButterKnife.bind(this);
        //share PopupWindow
        View    popview = LayoutInflater.from(this).inflate(R.layout.fenxiang_popupwindow, null);
        // The popup spans the full width and is only as tall as its content. Its views are found
        // on popview rather than on the activity, because that layout was inflated without a
        // parent and is not part of the activity's content.
        fenxiangpopupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_fenxiang_quxiao = popview.findViewById(R.id.tv_fenxiang_quxiao);
        tv_fenxiang_title= popview.findViewById(R.id.tv_fenxiang_title);
        tv_weixin_haoyou= popview.findViewById(R.id.tv_weixin_haoyou);
        tv_weixin_pengyouquan= popview.findViewById(R.id.tv_weixin_pengyouquan);
        tv_qq_haoyou= popview.findViewById(R.id.tv_qq_haoyou);
        tv_qq_kongjian= popview.findViewById(R.id.tv_qq_kongjian);

        // All five buttons share this activity as their listener, so onClick tells them apart by
        // view id. The title is not made clickable.
        tv_fenxiang_quxiao.setOnClickListener(this);
        tv_weixin_haoyou.setOnClickListener(this);
        tv_weixin_pengyouquan.setOnClickListener(this);
        tv_qq_haoyou.setOnClickListener(this);
        tv_qq_kongjian.setOnClickListener(this);


        tv_fenxiang_title.setText("\u300a\u9080\u8bf7\u597d\u53cb\u62ff\u79ef\u5206\u300b");

        tv_fenxiang_quxiao.getPaint().setFakeBoldText(true);
        tv_fenxiang_title.getPaint().setFakeBoldText(true);
        // Styling runs after bind because it reads the bound text fields.
        initZiTiView();

        initViewPage();

        // Both requests are sent without waiting for each other, so their replies may arrive in
        // either order. On success each reply fills different views.
        initHuiYuanDengJiHttp();
        initHuiYuanZhuanXiangHttp();
    }

    /**
     * Requests the member-exclusive course list with the saved token. On code 0 it fills the
     * three-column grid and makes each item open its course page.
     */
    private void initHuiYuanZhuanXiangHttp() {
        OkHttpUtils.get()

                .url("https://api.academy.example/class/bylevel?token=" + Constants.getTOKEN(MineHuiYuanActivity.this))
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only printed, and the grid is left without an
                        // adapter.
                        System.out.println(e + "       \u4f1a\u5458\u4e13\u4eab\u5217\u8868eeeeeeeee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "       \u4f1a\u5458\u4e13\u4eab\u5217\u8868\u7684\u7f51\u7edc\u8bf7\u6c42 ");
                        // The reply's parsed error code picks the branch; any other code does
                        // nothing.
                        int code = Utils.replyCode(response);
                        // Here code 10004 defers to showLoginFailureDialog, while the level and
                        // share requests build their own dialog inline. Codes 10003 and 10002 each
                        // show a centred custom toast with different text.
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            // The toast uses the toast_custom layout, sets the text of its
                            // tv_title view, and is placed at the centre of the screen with no
                            // offset.
                            Toast toast = new Toast(MineHuiYuanActivity.this);
                            View layout = LayoutInflater.from(MineHuiYuanActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv = layout.findViewById(R.id.tv_title);
                            tv.setText("\u767b\u5f55\u8d85\u65f6");
                            toast.setView(layout);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        } else if (code == 10002) {
                            Toast toast = new Toast(MineHuiYuanActivity.this);
                            View layout = LayoutInflater.from(MineHuiYuanActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv = layout.findViewById(R.id.tv_title);
                            tv.setText("\u65e0\u6548\u7684\u53c2\u6570");
                            toast.setView(layout);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        } else if (code == 0) {
                            Gson gson = new Gson();
                            //member-exclusive course list
                            HuiYuanZhuanXiangEntity huiYuanZhuanXiangEntity = gson.fromJson(response, HuiYuanZhuanXiangEntity.class);

                            // The adapter takes the list nested two levels down in the parsed
                            // reply, reached through getData().getData().
                            zhuanXiangHaoKeAdapter = new ZhuanXiangHaoKeAdapter(MineHuiYuanActivity.this, huiYuanZhuanXiangEntity.getData().getData());
                            // A span count of 3 lays courses out three per row, so seven courses
                            // fill rows of 3, 3 and 1.
                            recyclerView.setLayoutManager(new GridLayoutManager(MineHuiYuanActivity.this, 3));
                            recyclerView.setFocusable(false);
                            // setHasFixedSize tells RecyclerView that adapter changes do not alter
                            // its own size, so it can skip re-measuring on updates.
                            recyclerView.setHasFixedSize(true);

                            recyclerView.setAdapter(zhuanXiangHaoKeAdapter);
                            //click on a member-exclusive course item
                            zhuanXiangHaoKeAdapter.setTiaoZhuanClick(new ZhuanXiangHaoKeAdapter.TiaoZhuanClick() {
                                @Override
                                public void tiaozhuanclick(int postion,String id) {
                                    //open the course page
                                    Intent intent=new Intent(MineHuiYuanActivity.this, KeChengZhuYeActivity.class);
                                    // Concatenating with an empty string makes the extra a string
                                    // value; a null id would become the text "null".
                                    intent.putExtra("id",""+id);
                                    startActivity(intent);




                                }
                            });

                        }
                    }


                });
    }

    /**
     * Fake bold makes the paint draw a thicker stroke, so the text looks bold without switching
     * typeface.
     */
    private void initZiTiView() {
        tvHuiyuan.getPaint().setFakeBoldText(true);
        tvTitle.getPaint().setFakeBoldText(true);
        tvZhuanxiang.getPaint().setFakeBoldText(true);



    }

    /**
     * Member level request
     */
    private void initHuiYuanDengJiHttp() {
        // Requests the member level with the saved token. On code 0 it fills the level name, the
        // points and the next-level progress line.
        OkHttpUtils.get()

                .url("https://api.academy.example/user/level?token=" + Constants.getTOKEN(MineHuiYuanActivity.this))
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are only printed, and the level views keep their layout text.
                        System.out.println(e + "       \u4f1a\u5458\u7b49\u7ea7eeeeeeee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "           \u4f1a\u5458\u7b49\u7ea7\u7684\u7f51\u7edc\u8bf7\u6c42");
                        // Same error-code branches as the course list.
                        int code = Utils.replyCode(response);
                        // Code 10004 builds a dialog from token_shixiao_alertdialog, while 10003
                        // and 10002 show the same centred toasts as the course list.
                        if (code == 10004) {

                            final AlertDialog alertDialog = new AlertDialog.Builder(MineHuiYuanActivity.this).create();
                            alertDialog.show();  // must be called before setting the content

                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);

                            // Because the dialog is not cancelable, back presses and outside taps
                            // do not close it; only its two buttons do.
                            alertDialog.setCancelable(false);

                            Display disp = MineHuiYuanActivity.this.getWindowManager().getDefaultDisplay();

                            WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
                            // For example, on a 1080-pixel-wide display the dialog becomes 864
                            // pixels wide. The int cast drops any fraction.
                            p.width = (int) (disp.getWidth() * 0.8);    //dialog width is 80% of the screen width
                            alertDialog.getWindow().setAttributes(p);

                            TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                            TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                            // The title and both buttons of the dialog are drawn with fake bold.
                            TextPaint paint = tv_quxiao.getPaint();
                            TextPaint queding_paint = tv_queding.getPaint();
                            tv_jihui.getPaint().setFakeBoldText(true);
                            paint.setFakeBoldText(true);
                            queding_paint.setFakeBoldText(true);


                            // Cancel only closes the dialog and leaves the user on this page.
                            alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();

                                }
                            });
                            alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Confirm opens StartActivity and finishes this activity, so
                                    // pressing back from there does not return here.
                                    alertDialog.dismiss();
                                    Intent intent = new Intent(MineHuiYuanActivity.this, StartActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            });


                        } else if (code == 10003) {
                            Toast toast = new Toast(MineHuiYuanActivity.this);
                            View layout = LayoutInflater.from(MineHuiYuanActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv = layout.findViewById(R.id.tv_title);
                            tv.setText("\u767b\u5f55\u8d85\u65f6");
                            toast.setView(layout);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        } else if (code == 10002) {
                            Toast toast = new Toast(MineHuiYuanActivity.this);
                            View layout = LayoutInflater.from(MineHuiYuanActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv = layout.findViewById(R.id.tv_title);
                            tv.setText("\u65e0\u6548\u7684\u53c2\u6570");
                            toast.setView(layout);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        } else if (code == 0) {
                            Gson gson = new Gson();
                            // Parses the whole reply into HuiYuanJiFenEntity; the three updates
                            // below read its data object.
                            HuiYuanJiFenEntity priseEntity = gson.fromJson(response, HuiYuanJiFenEntity.class);
                            //member level name
                            if (priseEntity.getData().getLevel_name() != null) {
                                // The level name is set only when the reply provides one;
                                // otherwise the layout text stays.
                                tvHuiyuanDengji.setText(priseEntity.getData().getLevel_name());

                            }
                            //current member points
                            if (priseEntity.getData().getIntegral()+"" != null) {
                                // Appending an empty string turns the points into text, so a value
                                // of 120 shows as "120".
                                tvFenshu.setText( priseEntity.getData().getIntegral()+"");

                            }
                            //points needed for the next level
                            if (priseEntity.getData().getNext().getNext_name() != null) {
                                if (priseEntity.getData().getIntegral()+"" != null) {
                                    if (priseEntity.getData().getNext().getUp_integral()+"" != null) {
                                        // The progress line joins a fixed prefix, the next level's
                                        // name, two spaces, the current points, a slash and the
                                        // points needed. With next name V2, 120 points and 300
                                        // needed, it ends in "V2  120/300".
                                        tvShengji.setText("\u8ddd\u79bb\u5347\u7ea7" + priseEntity.getData().getNext().getNext_name()+"  " +priseEntity.getData().getIntegral()+ "/" + priseEntity.getData().getNext().getUp_integral() );

                                    }
                                }
                            }
                        }

                    }

                    });


    }

    private void initViewPage() {





    }

    /**
     * Handles every click routed by the binder. A click is dropped when
     * ClickIntervalUtil.isFastClick() returns true.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        // Only four ids have cases. Clicks on the other bound views, such as the title or the
        // grid, do nothing.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_dengji_guize:
                startActivity(new Intent(MineHuiYuanActivity.this, HuiYuanDengJiGuiZeActivity.class));
                // Calling overridePendingTransition right after startActivity sets this
                // transition's animations: the rules screen enters with bottom_in, and this screen
                // uses bottom_silent.
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            case R.id.tv_quxueyuan:
                startActivity(new Intent(MineHuiYuanActivity.this, WholeActivity.class));
                break;
            case R.id.tv_yaoqing:
                startActivity(new Intent(MineHuiYuanActivity.this, InvitationActivity.class));
                break;
        }
    }

    /**
     * Every popup button, including cancel, first sends the share request. The request is
     * asynchronous, so the switch below dismisses the popup before any reply arrives.
     */
    @Override
    public void onClick(View v) {
        //share request
        OkHttpUtils.get()
                .url("https://api.academy.example/share/register?token=" + Constants.getTOKEN(MineHuiYuanActivity.this))
                .build()

                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed share request is only printed.
                        System.out.println(e + "         \u5206\u4eab\u8bfe\u7a0beee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "      \u5206\u4eab\u8bfe\u7a0b\u7684\u7f51\u7edc\u8bf7\u6c42");
                        // Same error-code branches as the course list.
                        int code = Utils.replyCode(response);
                        // The code branches match the level request: 10004 builds the same
                        // non-cancelable dialog, and 10003 and 10002 show the same toasts.
                        if (code == 10004) {

                            final AlertDialog alertDialog = new AlertDialog.Builder(MineHuiYuanActivity.this).create();
                            alertDialog.show();  // must be called before setting the content

                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);

                            alertDialog.setCancelable(false);

                            Display disp = MineHuiYuanActivity.this.getWindowManager().getDefaultDisplay();

                            WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
                            p.width = (int) (disp.getWidth() * 0.8);    //dialog width is 80% of the screen width
                            alertDialog.getWindow().setAttributes(p);

                            TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                            TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                            TextPaint paint = tv_quxiao.getPaint();
                            TextPaint queding_paint = tv_queding.getPaint();
                            tv_jihui.getPaint().setFakeBoldText(true);
                            paint.setFakeBoldText(true);
                            queding_paint.setFakeBoldText(true);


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
                                    Intent intent = new Intent(MineHuiYuanActivity.this, StartActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            });


                        } else if (code == 10003) {
                            Toast toast = new Toast(MineHuiYuanActivity.this);
                            View layout = LayoutInflater.from(MineHuiYuanActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv = layout.findViewById(R.id.tv_title);
                            tv.setText("\u767b\u5f55\u8d85\u65f6");
                            toast.setView(layout);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        } else if (code == 10002) {
                            Toast toast = new Toast(MineHuiYuanActivity.this);
                            View layout = LayoutInflater.from(MineHuiYuanActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv = layout.findViewById(R.id.tv_title);
                            tv.setText("\u65e0\u6548\u7684\u53c2\u6570");
                            toast.setView(layout);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();

                        } else if (code == 0) {
                            Gson gson = new Gson();
                            // The parsed reply is kept in a field, replacing any earlier one. Its
                            // getData() value supplies the link for the web share object.
                            fenXiangEntity = gson.fromJson(response, FenXiangEntity.class);

                            // The app launcher icon serves as the thumbnail of the shared link.
                            UMImage image = new UMImage(MineHuiYuanActivity.this, R.drawable.ic_launcher_app);

                            // UMWeb wraps the URL taken from the reply, and its title and
                            // description are then set from fixed strings.
                            UMWeb web = new UMWeb(fenXiangEntity.getData());


                            web.setTitle("\u5206\u4eab\u6807\u9898");//title

                            web.setThumb(image);  //thumbnail
                            web.setDescription("\u5206\u4eab\u5185\u5bb9");//description

                        }

                    }


                });

        // This switch runs right after the request is queued, not after its reply arrives.
        switch (v.getId()) {
            case R.id.tv_fenxiang_quxiao:
                fenxiangpopupWindow.dismiss();
                break;

            // Each share target prints a label to standard output and then closes the popup, just
            // as cancel does.
            case R.id.tv_weixin_haoyou:
                System.out.println("\u5fae\u4fe1\u597d\u53cb");
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_weixin_pengyouquan:
                System.out.println("\u5fae\u4fe1\u670b\u53cb\u5708");
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_qq_haoyou:
                System.out.println("QQ\u597d\u53cb");
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_qq_kongjian:
                System.out.println("QQ\u7a7a\u95f4");
                fenxiangpopupWindow.dismiss();
                break;



        }
    }
}
