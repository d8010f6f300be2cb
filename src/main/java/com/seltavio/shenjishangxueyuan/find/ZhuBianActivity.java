/*
 * Shows the detail screen for one course item whose id arrives as the intent extra "id", and lets
 * the user play it, open its course, collect it or share it. onCreate binds views, builds a
 * reusable share popup, shows a skeleton placeholder and requests the details. A successful reply
 * fills the header and appends one TextView per "text" block to content. Clicks arrive through two
 * paths: onViewClicked for the bound views, and onClick for the popup buttons.
 * zhuBianZhaiYaoEntity is set only by a successful details reply and gates everything but the back
 * button. fenXiangEntity is set by the share-link reply and gates the popup's share buttons.
 */
package com.seltavio.shenjishangxueyuan.find;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.FenXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.QuXiaoShouCangEntity;
import com.seltavio.shenjishangxueyuan.entity.ZhuBianZhaiYaoEntity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.utils.AppUtils;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.LubanUtils;
import com.seltavio.shenjishangxueyuan.utils.UIUtils;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ZhuBianActivity extends BaseActivity implements View.OnClickListener {


    TextView tvTv;
    ImageView imageXiala;
    TextView tvTitleTitle;
    TextView tvTitleContent;
    RelativeLayout relativeTupian;
    ImageView imageFenxiang;
    RelativeLayout relativeTitle;
    TextView tvTitle;
    TextView tvNeiTitle;
    TextView tvTime;
    RelativeLayout relative;
    TextView tvContent;
    ScrollView scrollview;
    TextView tvJinruKecheng;
    ImageView imageShoucang;
    RelativeLayout relativeDibu;
    RoundedImageView imageTouxiang;
    LinearLayout content;
    RoundedImageView imageTitleTouxiang;
    RelativeLayout rlMainContent;
    /**
     * Holds the parsed details reply; it stays null until a reply with code 0 arrives, and the
     * collect handler later changes its is_collect flag in place.
     */
    private ZhuBianZhaiYaoEntity zhuBianZhaiYaoEntity;
    private boolean isok = false;
    /**
     * Course id from the launching intent; it goes into the details and share URLs, the collect
     * form parameter and the "dangqiankeid" extra for the player.
     */
    private String id;
    private PopupWindow fenxiangpopupWindow;
    private Tencent mTencent;
    private TextView tv_fenxiang_quxiao;
    private TextView tv_fenxiang_title;
    private TextView tv_weixin_haoyou;
    private TextView tv_weixin_pengyouquan;
    private TextView tv_qq_haoyou;
    private TextView tv_qq_kongjian;
    /**
     * Static, so it is shared by every instance of this screen and is replaced each time one of
     * them runs onCreate; onClick reads it to check for and send to WeChat.
     */
    public static IWXAPI iwxapi;
    /**
     * The same id is passed both when creating the API object and when registering, and the two
     * must match for WeChat to accept requests.
     */
    private static final String APP_ID_WEChat = "YOUR_WECHAT_APP_ID"; // 微信开放平台中的AppID
    /**
     * Set only when the share-link request succeeds; the QQ and WeChat share buttons do nothing
     * until that response has arrived.
     */
    private FenXiangEntity fenXiangEntity;
    private UMShareListener umShareListener;
    private UMWeb web;
    /**
     * Set by showSkeleton before the details request and hidden by the first reply, whatever its
     * code.
     */
    private ViewSkeletonScreen skeletonView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhu_bian);
        // Binding has to follow setContentView, because it looks the views up in that layout, and
        // precede initZiTi, which uses the bound fields.
        ButterKnife.bind(this);
        initZiTi();
        id = getIntent().getStringExtra("id");
        System.out.println(id + "          课程主编接收的id");

        // Runtime permissions only exist from API 23 on, so older devices skip the request; 123 is
        // the request code handed back with the result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 123);
        }
        // This instance is used later for the QQ-installed check, both QQ share calls and
        // forwarding activity results.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        regToWx();
        // The popup content is inflated once and reused for every share tap; with no parent, its
        // size comes from the PopupWindow, which is full width and as tall as its content.
        View contentView = LayoutInflater.from(this).inflate(R.layout.fenxiang_popupwindow, null);

        fenxiangpopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_fenxiang_quxiao = contentView.findViewById(R.id.tv_fenxiang_quxiao);
        tv_fenxiang_title = contentView.findViewById(R.id.tv_fenxiang_title);
        tv_weixin_haoyou = contentView.findViewById(R.id.tv_weixin_haoyou);
        tv_weixin_pengyouquan = contentView.findViewById(R.id.tv_weixin_pengyouquan);
        tv_qq_haoyou = contentView.findViewById(R.id.tv_qq_haoyou);
        tv_qq_kongjian = contentView.findViewById(R.id.tv_qq_kongjian);

        // The popup buttons go to this activity's onClick rather than onViewClicked; the title
        // view gets no listener.
        tv_fenxiang_quxiao.setOnClickListener(this);
        tv_weixin_haoyou.setOnClickListener(this);
        tv_weixin_pengyouquan.setOnClickListener(this);
        tv_qq_haoyou.setOnClickListener(this);
        tv_qq_kongjian.setOnClickListener(this);
        tv_fenxiang_quxiao.getPaint().setFakeBoldText(true);
        tv_fenxiang_title.getPaint().setFakeBoldText(true);
        // The skeleton is shown before the request starts, so that hideSkeleton in the reply
        // always finds it in place.
        showSkeleton();
        initXiangQingHttp();
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                int relativeTitleHeight = relative.getHeight();

                // i1 is the new vertical scroll offset. At scrollY 0 through 400 the cover bar is
                // hidden and the title and play row are shown; at 401 and beyond the cover bar
                // appears and the title and row become INVISIBLE, so they keep their space and the
                // content does not jump.
                if (i1 <= 400) {
                    relativeTupian.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    relative.setVisibility(View.VISIBLE);
                } else {
                    relativeTupian.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.INVISIBLE);
                    relative.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    /**
     * This must run before any WeChat share tap, since onClick calls isWXAppInstalled and sendReq
     * on the object created here.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获得IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this,
                APP_ID_WEChat, true);
        // 将应用的appId注册到微信
        iwxapi.registerApp(APP_ID_WEChat);

    }

    /**
     * Left empty; this screen does its setup in onCreate.
     */
    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {


    }

    /**
     * GETs the course by id with the session token; the reply callbacks update views directly,
     * relying on OkHttpUtils delivering them on the main thread.
     */
    private void initXiangQingHttp() {
        OkHttpUtils
                .get()
                .url("https://api.courseapp.example/course/" + id + "?token=" + Constants.getTOKEN(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the skeleton stays and zhuBianZhaiYaoEntity stays
                        // null, so only the back button responds.
                        System.out.println(e + "             主编摘要课程详细信息eeeeeee ");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "         主编摘要课程详细信息的网络请求 ");
                        // The skeleton is removed for every reply, even an error code, before the
                        // code is examined.
                        hideSkeleton();
                        // The reply's parsed error code is compared with each code; only 0 is
                        // parsed.
                        int code = Utils.replyCode(response);
                        // 10004 opens the login-failure dialog and 10003 and 10002 show toasts;
                        // any other nonzero code leaves the screen empty with no message.
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            zhuBianZhaiYaoEntity = gson.fromJson(response, ZhuBianZhaiYaoEntity.class);
                            // Each field is checked on its own, so a missing value leaves only its
                            // view at the layout default.
                            if (zhuBianZhaiYaoEntity.getData().getClass_title() != null) {
                                tvTitle.setText(zhuBianZhaiYaoEntity.getData().getClass_title());
                            }
                            // The same cover URL is loaded twice: once into the large image here
                            // and once into the small title-bar image below.
                            if (zhuBianZhaiYaoEntity.getData().getClass_coverImg() != null) {
                                Glide.with(ZhuBianActivity.this)
                                        .load(zhuBianZhaiYaoEntity.getData().getClass_coverImg())
                                        .into(imageTouxiang);
                            }
                            if (zhuBianZhaiYaoEntity.getData().getClass_coverImg() != null) {
                                Glide.with(ZhuBianActivity.this)
                                        .load(zhuBianZhaiYaoEntity.getData().getClass_coverImg())
                                        .into(imageTitleTouxiang);
                            }

                            if (zhuBianZhaiYaoEntity.getData().getClass_title() != null) {
                                tvTitleTitle.setText(zhuBianZhaiYaoEntity.getData().getTitle());
                            }
                            if (zhuBianZhaiYaoEntity.getData().getClass_title() != null) {
                                // The class title is shown after a fixed source label; this line
                                // and the one above share the same class-title guard.
                                tvTitleContent.setText("来自：" + zhuBianZhaiYaoEntity.getData().getClass_title());
                            }
                            if (zhuBianZhaiYaoEntity.getData().getTitle() != null) {
                                tvNeiTitle.setText(zhuBianZhaiYaoEntity.getData().getTitle());
                            }
                            // Both values must be present; for example, a length "12:30" and
                            // lecturer "A" produce "时长12:30 | A", and if either is missing the
                            // view keeps its default.
                            if (zhuBianZhaiYaoEntity.getData().getTimelong_formart() != null &&
                                    zhuBianZhaiYaoEntity.getData().getLecturer() != null) {
                                tvTime.setText("时长" + zhuBianZhaiYaoEntity.getData().getTimelong_formart()
                                        + " | " + zhuBianZhaiYaoEntity.getData().getLecturer());
                            }

                            System.out.println(zhuBianZhaiYaoEntity.getData().getIs_collect() + "           aaaaaaaaaaaaaa");
                            // Only 1 and 0 pick an icon; any other value leaves the layout's icon
                            // as it is.
                            if (zhuBianZhaiYaoEntity.getData().getIs_collect() == 1) {
                                imageShoucang.setImageResource(R.mipmap.icon_shoucang_true);
                            } else if (zhuBianZhaiYaoEntity.getData().getIs_collect() == 0) {
                                imageShoucang.setImageResource(R.mipmap.icon_shoucang_false);
                            }

                            // Blocks are appended in reply order, and only blocks of type "text"
                            // get a view; all other types are skipped.
                            List<ZhuBianZhaiYaoEntity.DataBean.JsonStrBean> jsonStr = zhuBianZhaiYaoEntity.getData().getJsonStr();
                            if (jsonStr != null && jsonStr.size() > 0) {
                                for (int i = 0; i < jsonStr.size(); i++) {
                                    if (jsonStr.get(i).getType().equals("text")) {
                                        TextView textView = new TextView(ZhuBianActivity.this);
                                        textView.setText(jsonStr.get(i).getValue().trim());
                                        textView.setTextIsSelectable(true);
                                        textView.setTextSize(16);
                                        // In ARGB, 0x80 alpha is 128/255, so this is black at
                                        // about 50% opacity.
                                        textView.setTextColor(Color.parseColor("#80000000"));
                                        textView.setLineSpacing(0, 1.5f);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        // The 12dp gap under each paragraph is converted to pixels
                                        // for the current screen density.
                                        layoutParams.setMargins(0, 0, 0, UIUtils.dp2px(ZhuBianActivity.this, 12));

                                        textView.setLayoutParams(layoutParams);
                                        content.addView(textView);


                                    }
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Fake bold makes the paint draw the text bold without a bold font; this must run after
     * ButterKnife.bind, since the fields are null before that.
     */
    private void initZiTi() {
        tvTitleTitle.getPaint().setFakeBoldText(true);
        tvTitle.getPaint().setFakeBoldText(true);
        tvNeiTitle.getPaint().setFakeBoldText(true);
        //字间距
        tvContent.setLetterSpacing(0.1f);
    }


    public void onViewClicked(View view) {
        // This is a second throttle, checked in addition to the debouncing listener that
        // ButterKnife attaches.
        if(ClickIntervalUtil.isFastClick()){
            return;
        }
        // Every case except back reads zhuBianZhaiYaoEntity, so until the details arrive, taps on
        // anything else are ignored.
        if (zhuBianZhaiYaoEntity == null && view.getId() != R.id.image_xiala) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_fenxiang:

                // The share link is requested and the popup opens at the same moment; the popup's
                // share buttons do nothing until this reply sets fenXiangEntity, and each tap
                // fetches the link again and overwrites it.
                OkHttpUtils
                        .get()
                        .url("https://api.courseapp.example/share/course?token=" + Constants.getTOKEN(ZhuBianActivity.this) + "&id=" + id)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                System.out.println(e + "         分享课程eee");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                System.out.println(response + "      分享课程的网络请求");
                                if (Utils.replyCode(response) == 0) {
                                    Gson gson = new Gson();
                                    fenXiangEntity = gson.fromJson(response, FenXiangEntity.class);
                                    UMImage image = new UMImage(ZhuBianActivity.this, R.drawable.ic_launcher_app);//本地文件
                                    web = new UMWeb("http://" + fenXiangEntity.getData());
                                    web.setTitle(zhuBianZhaiYaoEntity.getData().getTitle());//标题
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(zhuBianZhaiYaoEntity.getData().getDescription());//描述

                                }
                            }
                        });

                // 设置titletitle
                tv_fenxiang_title.setText(tvTitle.getText());
                // 弹出popwindow
                AppUtils.showPopWindow(this, view, fenxiangpopupWindow);

                break;
            case R.id.image_xiala:
                finish();
                break;
            case R.id.tv_jinru_kecheng:
                Intent kechengIntent = new Intent(this, KeChengZhuYeActivity.class);
                // The class id goes through string concatenation, so the course screen receives it
                // as a string extra.
                kechengIntent.putExtra("id", "" + zhuBianZhaiYaoEntity.getData().getClass_id());
                startActivity(kechengIntent);
                break;
            case R.id.image_shoucang:

                // The local flag flips at once, so the next tap sends the opposite request; the
                // icon only changes when the server answers with code 0.
                if (zhuBianZhaiYaoEntity.getData().getIs_collect() == 0) {
                    initShouCangHttp();
                    zhuBianZhaiYaoEntity.getData().setIs_collect(1);
                } else if (zhuBianZhaiYaoEntity.getData().getIs_collect() == 1) {
                    initQuXiaoShouCangHttp();
                    zhuBianZhaiYaoEntity.getData().setIs_collect(0);
                }

                break;
            // Opens the player with this item's id, the class id, the title, the cover image, the
            // class title and the canlearn value as extras.
            case R.id.relative:
                Intent intent = new Intent(ZhuBianActivity.this, YinPinBoFangActivity.class);
                intent.putExtra("dangqiankeid",""+id);
                intent.putExtra("id", "" + zhuBianZhaiYaoEntity.getData().getClass_id());
                intent.putExtra("title", zhuBianZhaiYaoEntity.getData().getTitle());
                intent.putExtra("image", zhuBianZhaiYaoEntity.getData().getClass_coverImg());
                intent.putExtra("content",zhuBianZhaiYaoEntity.getData().getClass_title());
                intent.putExtra("canlearn", zhuBianZhaiYaoEntity.getData().getCanlearn());
                startActivity(intent);
                // This must come right after startActivity to replace the default transition with
                // the slide-in from the bottom.
                this.overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;

        }
    }


    /**
     * POSTs course_id as a form parameter to the collect endpoint; on 10004 it shows a toast and
     * clears the stored token instead of showing the dialog used by the details request.
     */
    private void initShouCangHttp() {
        OkHttpUtils
                .post()
                .url("https://api.courseapp.example/learn/collect?token=" + Constants.getTOKEN(this))
                .addParams("course_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "       点击收藏eeeee ");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "        点击收藏的网络请求");
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            // 获取自定义布局
                            Toast toast = new Toast(ZhuBianActivity.this);
                            View view = LayoutInflater.from(ZhuBianActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = view.findViewById(R.id.tv_title);

                            // 设置TextView显示的消息
                            textView.setText("其他设备登录");
                            // 给吐司设置布局
                            toast.setView(view);
                            // 给吐司设置显示的位置
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            // 显示吐司
                            toast.show();
                            Constants.clearToken(ZhuBianActivity.this);

                        } else if (code == 10003) {
                            Toast toast = new Toast(ZhuBianActivity.this);
                            View view = LayoutInflater.from(ZhuBianActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = view.findViewById(R.id.tv_title);
                            textView.setText("登录超时");
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(ZhuBianActivity.this);
                            View view = LayoutInflater.from(ZhuBianActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = view.findViewById(R.id.tv_title);
                            textView.setText("无效的参数");
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            // The success reply is read with the cancel-collect entity class and
                            // only its message is used; the icon switches to filled.
                            QuXiaoShouCangEntity shouCangEntity = gson.fromJson(response, QuXiaoShouCangEntity.class);

                            imageShoucang.setImageResource(R.mipmap.icon_shoucang_true);
                            Toast toast = new Toast(ZhuBianActivity.this);
                            View view = LayoutInflater.from(ZhuBianActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = view.findViewById(R.id.tv_title);
                            textView.setText(shouCangEntity.getMessage());
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();

                        }
                    }
                });
    }

    /**
     * Cancels the collect by sending a DELETE with a form body to the same URL the POST uses,
     * through a new OkHttpClient rather than OkHttpUtils.
     */
    private void initQuXiaoShouCangHttp() {

        OkHttpClient mOkHttpClient = new OkHttpClient();
        final FormBody formBody = new FormBody.Builder()
                .add("course_id", id)
                .build();
        Request request = new Request.Builder()
                .url("https://api.courseapp.example/learn/collect?token=" + Constants.getTOKEN(this))
                .delete(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e + "       点击取消收藏eeee ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's worker thread, since string() does I/O and can
                // only be consumed once; the finished text is then handed to the UI runnable.
                final String s = response.body().string();
                System.out.println(s + "      点击取消收藏的网络请求");
                // OkHttp calls back on a worker thread; toasts and views need the main thread
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int code = Utils.replyCode(s);
                        if (code == 10004) {
                            // 获取自定义布局
                            Toast toast = new Toast(ZhuBianActivity.this);
                            View view = LayoutInflater.from(ZhuBianActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = view.findViewById(R.id.tv_title);

                            // 设置TextView显示的消息
                            textView.setText("其他设备登录");
                            // 给吐司设置布局
                            toast.setView(view);
                            // 给吐司设置显示的位置
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            // 显示吐司
                            toast.show();
                            Constants.clearToken(ZhuBianActivity.this);

                        } else if (code == 10003) {
                            Toast toast = new Toast(ZhuBianActivity.this);
                            View view = LayoutInflater.from(ZhuBianActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = view.findViewById(R.id.tv_title);
                            textView.setText("登录超时");
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(ZhuBianActivity.this);
                            View view = LayoutInflater.from(ZhuBianActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = view.findViewById(R.id.tv_title);
                            textView.setText("无效的参数");
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            QuXiaoShouCangEntity shouCangEntity = gson.fromJson(s, QuXiaoShouCangEntity.class);
                            imageShoucang.setImageResource(R.mipmap.icon_shoucang_false);
                            Toast toast = new Toast(ZhuBianActivity.this);
                            View view = LayoutInflater.from(ZhuBianActivity.this).inflate(R.layout.toast_custom, null);
                            TextView textView = view.findViewById(R.id.tv_title);
                            textView.setText(shouCangEntity.getMessage());
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                            toast.show();
                        }
                    }
                });
            }
        });
    }


    /**
     * Handles the popup buttons; cancel always works, while the four share buttons return early
     * until the share-link reply has arrived.
     */
    @Override
    public void onClick(View view) {
        if (fenXiangEntity == null && view.getId() != R.id.tv_fenxiang_quxiao) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_fenxiang_quxiao:
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_qq_haoyou:
                System.out.println("QQ好友");
                // When QQ is missing the popup stays open, unlike the Qzone branch, which
                // dismisses it.
                if (!mTencent.isQQInstalled(this)) {
                    showNormalToast("您还未安装QQ客户端");
                    return;
                }

                Bundle qqParams = new Bundle();
                // The default type shares a link with text and a picture; QQ takes the image URL
                // as a single string, while Qzone below takes a list.
                qqParams.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                qqParams.putString(QQShare.SHARE_TO_QQ_TITLE, zhuBianZhaiYaoEntity.getData().getTitle());
                qqParams.putString(QQShare.SHARE_TO_QQ_SUMMARY, zhuBianZhaiYaoEntity.getData().getDescription());
                qqParams.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());
                qqParams.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, zhuBianZhaiYaoEntity.getData().getClass_coverImg());
                qqParams.putString(QQShare.SHARE_TO_QQ_APP_NAME, zhuBianZhaiYaoEntity.getData().getTitle());

                // The outcome comes back through onActivityResult, which forwards it to Tencent,
                // which then calls this listener.
                mTencent.shareToQQ(this, qqParams, new BaseUiListener());
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_qq_kongjian:
                System.out.println("QQ空间");
                if (!mTencent.isQQInstalled(this)) {
                    showNormalToast("您还未安装QQ客户端");
                    fenxiangpopupWindow.dismiss();
                    return;
                }
                final Bundle params = new Bundle();
                ArrayList<String> imageUrls = new ArrayList<>();

                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, zhuBianZhaiYaoEntity.getData().getTitle());
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, zhuBianZhaiYaoEntity.getData().getDescription());
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());
                imageUrls.add(zhuBianZhaiYaoEntity.getData().getClass_coverImg());
                params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, zhuBianZhaiYaoEntity.getData().getTitle());

                mTencent.shareToQzone(this, params, new BaseUiListener());
                fenxiangpopupWindow.dismiss();

                break;
            case R.id.tv_weixin_haoyou:
                System.out.println("微信好友");

                if (!iwxapi.isWXAppInstalled()) {
                    showNormalToast("您还未安装微信客户端");
                    return;
                }
                // The cover drawable is compressed into a thumbnail first, and the message is only
                // sent, and the popup only dismissed, inside onSuccess.
                LubanUtils.compress(this, imageTouxiang.getDrawable(), new LubanUtils.OnCompressCompleted() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // 初始化一个WXWebpageObject，填写url
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = fenXiangEntity.getData();
                        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = zhuBianZhaiYaoEntity.getData().getTitle();
                        msg.description = zhuBianZhaiYaoEntity.getData().getDescription();
                        if (bitmap != null) {
                            msg.setThumbImage(bitmap);
                        }
                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The session scene sends the link to a single chat; the timeline branch
                        // below posts it to Moments instead.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        req.message = msg;
                        // The current time in milliseconds serves as the transaction id, which
                        // identifies this request when WeChat reports back.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        // 调用api接口发送数据到微信
                        iwxapi.sendReq(req);
                        fenxiangpopupWindow.dismiss();
                    }
                });


                break;
            case R.id.tv_weixin_pengyouquan:
                System.out.println("微信朋友圈");

                if (!iwxapi.isWXAppInstalled()) {
                    showNormalToast("您还未安装微信客户端");
                    return;
                }
                LubanUtils.compress(this, imageTouxiang.getDrawable(), new LubanUtils.OnCompressCompleted() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // 初始化一个WXWebpageObject，填写url
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = fenXiangEntity.getData();
                        // 用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = zhuBianZhaiYaoEntity.getData().getTitle();
                        msg.description = zhuBianZhaiYaoEntity.getData().getDescription();

                        if (bitmap != null) {
                            msg.setThumbImage(bitmap);
                        }
                        // 构造一个Req
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        req.message = msg;
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        // 调用api接口发送数据到微信
                        iwxapi.sendReq(req);
                        fenxiangpopupWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 将字符串解码成bitmap
     *
     * @param base64Data
     * @return
     */
    public static Bitmap convertStringToIcon(String base64Data) {
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(base64Data, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            return null;
        }
        return bitmap;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Forwarding the result lets the Tencent SDK finish a QQ or Qzone share and call
     * BaseUiListener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Covers rlMainContent with the skeleton layout, without the shimmer animation, until
     * hideSkeleton runs.
     */
    private void showSkeleton() {
        skeletonView = Skeleton.bind(rlMainContent)
                .load(R.layout.layout_skeleton_zhubian)
                .shimmer(false)
                .show();
    }

    private void hideSkeleton() {
        if (skeletonView != null) {
            skeletonView.hide();
        }
    }

    /**
     * Only errors produce feedback, a failure toast; cancel and completion are ignored.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onError(UiError e) {
            showNormalToast("分享失败");
        }

        @Override
        public void onCancel() {

        }

        protected void doComplete(Object values) {

        }

        @Override
        public void onComplete(Object response) {
        }

    }

}
