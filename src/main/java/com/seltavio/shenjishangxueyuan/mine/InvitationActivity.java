/*
 * Shows the invite-members screen. onCreate binds the views, builds a share popup that is reused,
 * starts two GET requests (reward points text and the list of invited members), registers with the
 * WeChat SDK and recolors the title bar as the page scrolls. Clicking the share view first fetches
 * a share link. Only a reply with code 0 fills fenXiangEntity and web and opens the popup, whose
 * buttons in onClick read those fields to share to WeChat chat, WeChat timeline, QQ or QZone.
 * Every reply is branched on Utils.replyCode: 10004 raises a dialog that can send the user to
 * StartActivity, 10003 and 10002 show a centred custom toast, and 0 applies the data.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.InvitationAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.FenXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.MineYaoQingHuiYuanLieBiaoEntity;
import com.seltavio.shenjishangxueyuan.entity.ZhuCeJiFenEntity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.utils.AppUtils;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.LubanUtils;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class InvitationActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Built in the tv_fenxiang reply; onClick hands it to the QZone ShareAction as the shared
     * media.
     */
    private UMWeb web;
    private FenXiangEntity fenXiangEntity;

    /**
     * Inflated once in onCreate and reused for every share; AppUtils.showPopWindow opens it, and
     * each share button and the cancel button dismiss it.
     */
    private PopupWindow fenxiangpopupWindow;
    private TextView tv_fenxiang_quxiao;
    private TextView tv_fenxiang_title;
    private TextView tv_weixin_haoyou;
    private TextView tv_weixin_pengyouquan;
    private TextView tv_qq_haoyou;
    private TextView tv_qq_kongjian;
    private InvitationAdapter invitationAdapter;

    private Tencent mTencent;
    private static final String APP_ID_WEChat = "WX_APP_ID";
    /**
     * Static and reassigned by regToWx on every onCreate; the WeChat branches of onClick use it to
     * check for the app and to send requests.
     */
    public static IWXAPI iwxapi;

    /**
     * These fields are package-private rather than private so that InvitationActivity$$ViewBinder
     * can assign them. They stay null until ButterKnife.bind runs in onCreate.
     */
    ImageView imageBack;
    TextView tvInvitation;
    TextView tvJingyingke;
    TextView tvEnglishJingying;
    TextView tvFenxiang;
    TextView tvJifen;
    RecyclerView recyclerView;
    ScrollView srrollview;
    RelativeLayout relativeVip;
    TextView tvTv;
    RelativeLayout relativeTitle;
    ImageView ivShareTag;

    /**
     * Left empty; this screen does all of its setup in onCreate.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        // Must come before tvTv, relativeTitle, srrollview and the other bound fields are used
        // below, because the binder is what fills them.
        ButterKnife.bind(this);

        // The runtime permission prompt is only issued on API 23 and up; request code 123 is not
        // read anywhere else in this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    123);


        }
        //腾讯分享初始化
        mTencent = Tencent.createInstance("QQ_APP_ID", getApplicationContext());

        // The popup content is inflated without a parent. Its five buttons route to this
        // activity's onClick, while the title view is only a label.
        View mPopView = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.fenxiang_popupwindow, null);
        fenxiangpopupWindow = new PopupWindow(mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_fenxiang_quxiao = mPopView.findViewById(R.id.tv_fenxiang_quxiao);
        tv_fenxiang_title = mPopView.findViewById(R.id.tv_fenxiang_title);
        tv_weixin_haoyou = mPopView.findViewById(R.id.tv_weixin_haoyou);
        tv_weixin_pengyouquan = mPopView.findViewById(R.id.tv_weixin_pengyouquan);
        tv_qq_haoyou = mPopView.findViewById(R.id.tv_qq_haoyou);
        tv_qq_kongjian = mPopView.findViewById(R.id.tv_qq_kongjian);
        tv_fenxiang_quxiao.setOnClickListener(this);
        tv_weixin_haoyou.setOnClickListener(this);
        tv_weixin_pengyouquan.setOnClickListener(this);
        tv_qq_haoyou.setOnClickListener(this);
        tv_qq_kongjian.setOnClickListener(this);
        tv_fenxiang_title.setText("《分享给朋友》");
        // Both bars start in the same color the scroll listener uses near the top, so the first
        // frame matches scrollY 0.
        tvTv.setBackgroundColor(Color.parseColor("#ffeddd"));
        relativeTitle.setBackgroundColor(Color.parseColor("#ffeddd"));
        // Both requests are asynchronous, so onCreate returns before the points label or the
        // member list is filled.
        initZiTiView();
        initViewPage();
        initXiTongPeiZhiHttp();
        initHuiYuanLieBiaoHttp();
        regToWx();

        // View.setOnScrollChangeListener only exists from API 23.
        srrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is a tenth of relativeVip's height. With a 600 px block, scrollY
                // up to 60 keeps the peach bars and 61 turns them white. Before layout the height
                // is 0, so any positive scroll already counts as past it.
                if (scrollY <= (relativeVip.getHeight() / 10)) {
                    tvTv.setBackgroundColor(Color.parseColor("#ffeddd"));
                    relativeTitle.setBackgroundColor(Color.parseColor("#ffeddd"));

                } else {
                    tvTv.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    relativeTitle.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }
        });

    }

    private void regToWx() {
        // Registers this app id with the WeChat SDK. This must happen before onClick's WeChat
        // branches call isWXAppInstalled or sendReq on iwxapi.
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID_WEChat, true);
        iwxapi.registerApp(APP_ID_WEChat);
    }



    /**
     * Receives the outcome of the QZone ShareAction and reports success, error (with the
     * throwable's message) or cancel in a long toast; onStart shows nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(InvitationActivity.this, "成功 了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(InvitationActivity.this, "失 败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(InvitationActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards each result to the Tencent SDK; this is how the QQ share flow started by
        // shareToQQ reports back to its listener.
        if (mTencent != null)
            mTencent.onActivityResult(requestCode, resultCode, data);
    }

    private void initHuiYuanLieBiaoHttp() {
        // The session token from Constants goes in as a query parameter; the reply carries the
        // members this user has invited.
        String url = "https://service.academy.example/user/myrecom?token=" + Constants.getTOKEN(InvitationActivity.this);

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Network failures are only printed, so the list simply stays empty.
                        System.out.println(e + "        我邀请的会员列表eeeee");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "       我邀请的会员列表的网络请求");
                        // The reply's parsed error code picks the branch: 10004, 10003, 10002 or
                        // 0; any other code does nothing.
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            // getWindow().setContentView is called after show() because an
                            // AlertDialog installs its own layout when it is first shown, which
                            // would replace content set earlier. setCancelable(false) stops back
                            // presses and outside taps from closing it.
                            final AlertDialog dd = new AlertDialog.Builder(InvitationActivity.this).create();
                            dd.show();
                            dd.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            dd.setCancelable(false);
                            Display d = InvitationActivity.this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                            android.view.WindowManager.LayoutParams p = dd.getWindow().getAttributes();  //获取对话框当前的参值
                            // Example: on a 1080 px wide display the dialog becomes (int)(1080 ×
                            // 0.8) = 864 px wide.
                            p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕的0.8
                            dd.getWindow().setAttributes(p);     //设置生效

                            TextView jihui = dd.getWindow().findViewById(R.id.tv_jihui);
                            TextView quxiao = dd.getWindow().findViewById(R.id.tv_quxiao);
                            TextView queding = dd.getWindow().findViewById(R.id.tv_queding);
                            jihui.getPaint().setFakeBoldText(true);
                            quxiao.getPaint().setFakeBoldText(true); // 设置粗体
                            queding.getPaint().setFakeBoldText(true);


                            // Cancel only closes the dialog and leaves the user here. Confirm
                            // closes it, opens StartActivity and finishes this activity.
                            dd.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dd.dismiss();
                                }
                            });
                            dd.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                    dd.dismiss();
                                    Intent intent = new Intent(InvitationActivity.this, StartActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            });
                        } else if (code == 10003) {
                            //自定义一个Toast
                            final Toast toast = new Toast(InvitationActivity.this);
                            // A Toast created with new Toast has no view of its own, so setView
                            // must come before show; the tv_title of the custom layout carries the
                            // message.
                            View layout = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.toast_custom, null);
                            TextView title = layout.findViewById(R.id.tv_title);
                            title.setText("登录超时");
                            //设置要显示的view
                            toast.setView(layout);
                            //居中显示
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            //弹出
                            toast.show();
                        } else if (code == 10002) {
                            //自定义一个Toast
                            final Toast toast = new Toast(InvitationActivity.this);
                            View layout = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.toast_custom, null);
                            TextView title = layout.findViewById(R.id.tv_title);
                            title.setText("无效的参数");
                            //设置要显示的view
                            toast.setView(layout);
                            //居中显示
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            //弹出
                            toast.show();
                        } else if (code == 0) {
                            // Reached for error code 0. A new adapter and layout manager are built
                            // on every such response.
                            Gson gson = new Gson();
                            // The whole reply is parsed, but only its data list reaches the
                            // adapter.
                            MineYaoQingHuiYuanLieBiaoEntity mineYaoQingHuiYuanLieBiaoEntity = gson.fromJson(response, MineYaoQingHuiYuanLieBiaoEntity.class);
                            invitationAdapter = new InvitationAdapter(InvitationActivity.this, mineYaoQingHuiYuanLieBiaoEntity.getData());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InvitationActivity.this);
                            recyclerView.setFocusable(false);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(invitationAdapter);

                        }

                    }
                });
    }

    /**
     * Fetches the number of points offered for each friend who registers. Unlike the other two
     * requests, it sends no token.
     */
    private void initXiTongPeiZhiHttp() {
        OkHttpUtils
                .get()
                .url("https://service.academy.example/system/invite_integral")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "         系统配置项eeeeee " );
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "          系统配置项的网络请求");
                        int code = Utils.replyCode(response);
                        // The branches mirror the member-list reply: the 10004 dialog, the 10003
                        // and 10002 toasts, and data applied on 0.
                        if (code == 10004) {
                            final AlertDialog dd = new AlertDialog.Builder(InvitationActivity.this).create();
                            dd.show();
                            dd.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            dd.setCancelable(false);
                            Display d = InvitationActivity.this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                            android.view.WindowManager.LayoutParams p = dd.getWindow().getAttributes();  //获取对话框当前的参值
                            p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕的0.8
                            dd.getWindow().setAttributes(p);     //设置生效

                            TextView jihui = dd.getWindow().findViewById(R.id.tv_jihui);
                            TextView quxiao = dd.getWindow().findViewById(R.id.tv_quxiao);
                            TextView queding = dd.getWindow().findViewById(R.id.tv_queding);
                            jihui.getPaint().setFakeBoldText(true);
                            quxiao.getPaint().setFakeBoldText(true); // 设置粗体
                            queding.getPaint().setFakeBoldText(true);


                            dd.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dd.dismiss();
                                }
                            });
                            dd.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {


                                    dd.dismiss();
                                    Intent intent = new Intent(InvitationActivity.this, StartActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            });
                        } else if (code == 10003) {
                            //自定义一个Toast
                            final Toast toast = new Toast(InvitationActivity.this);
                            View layout = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.toast_custom, null);
                            TextView title = layout.findViewById(R.id.tv_title);
                            title.setText("登录超时");
                            //设置要显示的view
                            toast.setView(layout);
                            //居中显示
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            //弹出
                            toast.show();
                        } else if (code == 10002) {
                            //自定义一个Toast
                            final Toast toast = new Toast(InvitationActivity.this);
                            View layout = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.toast_custom, null);
                            TextView title = layout.findViewById(R.id.tv_title);
                            title.setText("无效的参数");
                            //设置要显示的view
                            toast.setView(layout);
                            //居中显示
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            //弹出
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            ZhuCeJiFenEntity zhuCeJiFenEntity = gson.fromJson(response, ZhuCeJiFenEntity.class);
                            // Example: if data is 50, the label reads 好友点击注册的后你讲获得·50积分.
                            tvJifen.setText("好友点击注册的后你讲获得·" + zhuCeJiFenEntity.getData() + "积分");

                        }

                    }
                });
    }

    /**
     * Click handler shared by the six views the binder wires. tv_jingyingke, tv_english_jingying
     * and tv_jifen have no case, so they fall to default and do nothing.
     */
    public void onViewClicked(View view) {
        // When ClickIntervalUtil.isFastClick reports the click as too soon after the last one, it
        // is dropped. This check comes on top of the binder's own debouncing.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.tv_invitation:
                startActivity(new Intent(this, InvitationGuiZeActivity.class));
                // overridePendingTransition has to follow startActivity directly to replace the
                // default transition with these two animations.
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            case R.id.tv_fenxiang:
                // The share-link request runs asynchronously; the popup opens once the link is there.
                OkHttpUtils
                        .get()
                        .url("https://service.academy.example/share/register?token=" + Constants.getTOKEN(InvitationActivity.this))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                System.out.println(e + "         分享课程eee");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                System.out.println(response + "      分享课程的网络请求");
                                // Only a 0 reply fills fenXiangEntity and web and opens the popup;
                                // any other code or a network error shows nothing. The share
                                // buttons therefore only appear once a link is stored.
                                if (Utils.replyCode(response) == 0) {
                                    Gson gson_answer = new Gson();
                                    fenXiangEntity = gson_answer.fromJson(response, FenXiangEntity.class);
                                    UMImage image = new UMImage(InvitationActivity.this, R.drawable.ic_launcher_app);//资源文件
                                    web = new UMWeb("http://" + fenXiangEntity.getData());
                                    web.setTitle("送朋友·商学院会员卡");//标题
                                    web.setThumb(image);  //缩略图
                                    web.setDescription("全场好课·畅听学习");//描述
                                    // view is the clicked tv_fenxiang; the callback captures it as
                                    // the popup's anchor.
                                    AppUtils.showPopWindow(InvitationActivity.this, view, fenxiangpopupWindow);
                                }

                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Renders a drawable at its intrinsic size into a new bitmap. A non-opaque drawable gets
     * ARGB_8888 to keep alpha, and an opaque one gets RGB_565 at 2 bytes per pixel. Example: an
     * opaque 200×100 drawable yields a 200×100 RGB_565 bitmap of 40,000 bytes. Drawables with no
     * intrinsic size report -1, and createBitmap throws for a width or height that is not
     * positive.
     */
    public static Bitmap DrawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // The bounds must be set before draw, otherwise the drawable paints into whatever bounds
        // it already had.
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Empty; onCreate calls it with no effect.
     */
    private void initViewPage() {

    }

    private void initZiTiView() {

    }


    //腾讯分享部分
    private class BaseUiListener implements IUiListener {
        protected void doComplete(Object values) {
        }

        /**
         * The QQ share result reaches these callbacks through onActivityResult. All three are
         * empty, so success, error and cancel show nothing on screen.
         */
        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Handles the popup's five buttons. Each share branch reads fenXiangEntity, which
     * onViewClicked's share reply sets before it first shows the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fenxiang_quxiao:
                fenxiangpopupWindow.dismiss();

                break;
            case R.id.tv_weixin_haoyou:
            {
                System.out.println("微信好友");
                // Without the WeChat app installed, only a toast is shown and the popup stays
                // open.
                if (!iwxapi.isWXAppInstalled()) {
                    //自定义一个Toast
                    final Toast toast = new Toast(InvitationActivity.this);
                    View layout = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.toast_custom, null);
                    TextView title = layout.findViewById(R.id.tv_title);
                    title.setText("您还未安装微信客户端");
                    //设置要显示的view
                    toast.setView(layout);
                    //居中显示
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    //弹出
                    toast.show();
                } else {
                    // LubanUtils.compress turns ivShareTag's drawable into a thumbnail bitmap. The
                    // request is sent and the popup dismissed inside onSuccess, so neither happens
                    // until that callback fires.
                    LubanUtils.compress(this, ivShareTag.getDrawable(), new LubanUtils.OnCompressCompleted() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = "http://" + fenXiangEntity.getData();
                            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = "送朋友·商学院会员卡";//标题
                            msg.description = "全场好课·畅听学习";//描述
                            // A null bitmap only means the message goes out without a thumbnail.
                            if (null != bitmap)
                                msg.setThumbImage(bitmap);//缩略图
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // WXSceneSession sends to a chat. The timeline branch below is the
                            // same apart from WXSceneTimeline.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.message = msg;
                            // The current time in milliseconds tags this request, and WeChat
                            // echoes the tag back in its response.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            iwxapi.sendReq(req);
                            fenxiangpopupWindow.dismiss();

                        }
                    });

                }
            }


                break;
            case R.id.tv_weixin_pengyouquan:
            {
                System.out.println("微信朋友圈");
                if (!iwxapi.isWXAppInstalled()) {
                    //自定义一个Toast
                    final Toast toast = new Toast(InvitationActivity.this);
                    View layout = LayoutInflater.from(InvitationActivity.this).inflate(R.layout.toast_custom, null);
                    TextView title = layout.findViewById(R.id.tv_title);
                    title.setText("您还未安装微信客户端");
                    //设置要显示的view
                    toast.setView(layout);
                    //居中显示
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    //弹出
                    toast.show();
                } else {
                    LubanUtils.compress(this, ivShareTag.getDrawable(), new LubanUtils.OnCompressCompleted() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = "http://" + fenXiangEntity.getData();
                            // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = "送朋友·商学院会员卡";//标题
                            msg.description = "全场好课·畅听学习";//描述
                            if (null != bitmap)
                                msg.setThumbImage(bitmap);//缩略图
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            req.message = msg;
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            iwxapi.sendReq(req);
                            fenxiangpopupWindow.dismiss();

                        }
                    });

                }
            }

                break;
            case R.id.tv_qq_haoyou:
                System.out.println("QQ好友");
                Bundle params = new Bundle();
                // QQ receives the title, summary and target link through this Bundle; a fresh
                // BaseUiListener is passed for the result.
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "送朋友·商学院会员卡");//标题
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "全场好课·畅听学习");//描述
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());//点击跳转链接
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");//缩略图
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "送朋友·商学院会员卡");
                mTencent.shareToQQ(InvitationActivity.this, params, new BaseUiListener());
                // The popup closes right after the call, without waiting for the share outcome.
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_qq_kongjian:
                System.out.println("QQ空间");
                // QZone goes through the Umeng ShareAction using the web object built in the share
                // reply, and its result lands in shareListener's toasts.
                new ShareAction(InvitationActivity.this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
                fenxiangpopupWindow.dismiss();
                break;
        }
    }
}
