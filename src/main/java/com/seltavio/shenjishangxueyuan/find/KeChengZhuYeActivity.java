/*
 * Shows one course's home page, loading it from the server and launching playback or sharing from
 * it. onCreate binds the views and registers the WeChat and QQ share SDKs. It then covers the
 * content with a skeleton and starts the user-level request, plus the course-detail request when a
 * token is stored. The detail response fills the header and text blocks, and its canlearn value
 * picks a trial or a full bottom bar. It also chains the outline request, whose list feeds
 * FindAdapter. Click handlers read the shared keChengXiangQingEntity and keChengDaGangEntity
 * fields to open video or audio players. Scrolling fades in the toolbar and highlights section
 * tabs by fixed scroll bands. The share button fetches a link and then opens a WeChat or QQ share
 * popup.
 */
package com.seltavio.shenjishangxueyuan.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.FindAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;
import com.seltavio.shenjishangxueyuan.entity.FenXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.JiaRuKeJiaEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengDaGangEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengXiangQingEntity;
import com.seltavio.shenjishangxueyuan.entity.YongHuDengJiEntity;
import com.seltavio.shenjishangxueyuan.kechengjia.ShiPinWenGaoActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.XianXiaBaoMingActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.mine.InvitationActivity;
import com.seltavio.shenjishangxueyuan.utils.AppUtils;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.HeadZoomScrollView;
import com.seltavio.shenjishangxueyuan.utils.ImageFilter;
import com.seltavio.shenjishangxueyuan.utils.LubanUtils;
import com.seltavio.shenjishangxueyuan.utils.UIUtils;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.Call;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class KeChengZhuYeActivity extends BaseActivity {
    @Bind(R.id.relativeBeijing)
    RelativeLayout relativeBeijing;
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.image_beijing)
    ImageView imageBeijing;
    @Bind(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @Bind(R.id.linear_huadong)
    LinearLayout linearHuadong;
    @Bind(R.id.image_zhujiang_laoshi)
    ImageView imageZhujiangLaoshi;
    @Bind(R.id.image_kecheng_liangdian)
    ImageView imageKechengLiangdian;
    @Bind(R.id.image_kecheng_dagang)
    ImageView imageKechengDagang;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.tv_liangdian_one)
    TextView tvLiangdianOne;
    @Bind(R.id.tv_liangdian_two)
    TextView tvLiangdianTwo;
    @Bind(R.id.tv_liangdian_three)
    TextView tvLiangdianThree;
    @Bind(R.id.image_touxiang)
    RoundedImageView imageTouxiang;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.recycler)
    RecyclerView recyclerView;
    @Bind(R.id.tv_chakandagang)
    TextView tvChakandagang;
    @Bind(R.id.image_xiangqing_right)
    ImageView imageXiangqingRight;
    @Bind(R.id.tv_goumai_xuzhi)
    TextView tvGoumaiXuzhi;
    @Bind(R.id.image_left)
    ImageView imageLeft;
    @Bind(R.id.fl2)
    FrameLayout mRightLayout;
    @Bind(R.id.tv_xuzhi_neirong)
    TextView tvXuzhiNeirong;
    @Bind(R.id.tv_neirong)
    TextView tvNeirong;
    @Bind(R.id.relative_kecheng_dagang)
    RelativeLayout relativeKechengDagang;
    @Bind(R.id.relaive_zhujiang_teacher)
    RelativeLayout relaiveZhujiangTeacher;
    @Bind(R.id.relative_kecheng_liangdian)
    RelativeLayout relativeKechengLiangdian;
    @Bind(R.id.tv_kecheng_liangdian_title)
    TextView tvKechengLiangdianTitle;
    @Bind(R.id.tv_kecheng_dagang_title)
    TextView tvKechengDagangTitle;
    @Bind(R.id.tv_zhujiang_teacher_title)
    TextView tvZhujiangTeacherTitle;
    @Bind(R.id.s_top_layout)
    LinearLayout sTopLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.Scrollable)
    HeadZoomScrollView mNestedScroll;
    @Bind(R.id.mBack)
    LinearLayout mBack;
    @Bind(R.id.tv_zhujianglaoshi)
    TextView tvZhujianglaoshi;
    @Bind(R.id.tv_kechengliangdian)
    TextView tvKechengliangdian;
    @Bind(R.id.tv_kechengdagang)
    TextView tvKechengdagang;
    @Bind(R.id.relative_shiting)
    RelativeLayout relativeShiting;
    @Bind(R.id.image_shiting)
    ImageView imageShiting;
    @Bind(R.id.tv_shiting)
    TextView tvShiting;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.rl_main_content)
    RelativeLayout rlMainContent;
    @Bind(R.id.relative_jiarukejia)
    RelativeLayout relativeJiarukejia;
    @Bind(R.id.relative_a)
    RelativeLayout relativeLijibofang;
    @Bind(R.id.relative_xiashiting)
    RelativeLayout relativeXiaShiting;
    @Bind(R.id.relative_xiaquanbuting)
    RelativeLayout relativeXiaQuanbuting;
    @Bind(R.id.relative_huiyuanchangting)
    RelativeLayout relativeHuiyuanchangting;
    @Bind(R.id.relative_m)
    RelativeLayout relativeMianfeishiting;
    @Bind(R.id.tv_zhujiang_neirong)
    TextView tvZhujiangNeirong;
    @Bind(R.id.tv_huiyuan)
    TextView tvHuiyuan;
    @Bind(R.id.tv_mianfei)
    TextView tvMianfei;
    ImageView imageHuiyuan;
    ImageView imageKechengdagang;
    ImageView imageKechengliangdian;
    ImageView imageZhujianglaishi;
    RelativeLayout relativeBeijng;
    RelativeLayout relativeJianjie;
    TextView tvContent;
    TextView tvTime;
    /**
     * Popup offering upgrade or invitation when the user taps the member-listen button; it is
     * built once in onCreate and its texts are filled later by the user-level response.
     */
    private PopupWindow huiyuanpopupWindow;
    private WebSettings mWebSettings;
    /**
     * Course id taken from the launching intent's "id" extra; it is put into the detail request
     * path and the share request query.
     */
    private String id;
    /**
     * Stays null until a detail response with code 0 arrives; the share, outline and play handlers
     * read it, and several of them return early while it is null.
     */
    private KeChengXiangQingEntity keChengXiangQingEntity;
    /**
     * Set by the outline response; the play-now handler checks it for null and for an empty list
     * before reading item 0.
     */
    private KeChengDaGangEntity keChengDaGangEntity;
    private FindAdapter findAdapter;
    private Tencent mTencent;
    /**
     * Passed both to createWXAPI and to registerApp in regToWx; the two calls must use the same
     * id.
     */
    private static final String APP_ID_WEChat = "YOUR_WECHAT_APP_ID";
    /**
     * Static and public, so it outlives this activity instance and is overwritten by each new
     * instance's regToWx call.
     */
    public static IWXAPI iwxapi;
    /**
     * Share popup created lazily on the first successful share response and reused for later
     * shares.
     */
    private PopupWindow fenxiangpopupWindow;
    /**
     * Null until a user-level response with code 0; the contact button's listener returns early
     * while it is null.
     */
    YongHuDengJiEntity yongHuDengJiEntity;
    /**
     * These five views live inside huiyuanpopupWindow's layout and are found from that inflated
     * view, not from the activity layout.
     */
    private TextView tv_yaoqing;
    private TextView tv_zige;
    private TextView tv_content;
    private TextView tv_dengji;
    private TextView tv_lianxi;

    /**
     * Holds the skeleton overlay so that hideSkeleton can remove it once a response arrives.
     */
    private ViewSkeletonScreen skeletonView;

    /**
     * Left empty, like initData and initListener below; all setup for this screen happens in
     * onCreate.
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

    /**
     * The steps run in a fixed order: views are bound, then the SDKs are registered, then the id
     * is read. The skeleton is shown before either request starts, so whichever response arrives
     * first can hide it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks up the views of the
        // layout set here.
        setContentView(R.layout.activity_ke_cheng_zhu_ye);
        ButterKnife.bind(this);
        supportToolBar(mToolbar);
        // Creates mTencent and iwxapi up front, since the share popup's handlers call them without
        // null checks.
        regToWx();
        initViewPage();
        // Must be read before initKeChengXiangQingHttp, because that request puts id into its URL.
        id = getIntent().getStringExtra("id");
        System.out.println(id + "          课程详情ididid");
        showSkeleton();
        // The detail request runs only when the stored token differs from the literal "token".
        // Otherwise the course fields stay empty and the skeleton remains until the user-level
        // response hides it.
        if (!Constants.getTOKEN(KeChengZhuYeActivity.this).equals("token")) {
            initKeChengXiangQingHttp();
        }
        View view = View.inflate(KeChengZhuYeActivity.this, R.layout.huiyuan_changting_alertdialoog, null);
        WindowManager wm = this.getWindowManager();
        int mwidth = wm.getDefaultDisplay().getWidth();
        // The popup is full width, and its height is set to the screen width in pixels; for
        // example, a 1080-pixel-wide screen gives a 1080-pixel-tall popup. The true argument makes
        // it focusable.
        huiyuanpopupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, mwidth, true);
        huiyuanpopupWindow.setFocusable(true);
        huiyuanpopupWindow.setOutsideTouchable(true);

        tv_yaoqing = view.findViewById(R.id.tv_yaoqing);
        tv_zige = view.findViewById(R.id.tv_zige);
        tv_content = view.findViewById(R.id.tv_content);
        tv_dengji = view.findViewById(R.id.tv_dengji);
        tv_lianxi = view.findViewById(R.id.tv_lianxi);
        tv_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level data supplies next_level, so a tap before the level response arrives
                // does nothing.
                if (yongHuDengJiEntity == null) {
                    return;
                }
                Intent intent = new Intent(KeChengZhuYeActivity.this, XianXiaBaoMingActivity.class);
                // next_level is sent as a String extra, built by concatenating it with an empty
                // string; the receiver must read it with getStringExtra.
                intent.putExtra("next_level",""+yongHuDengJiEntity.getData().getNext().getNext_level());
                startActivity(intent);
                huiyuanpopupWindow.dismiss();
            }
        });


        tv_zige.getPaint().setFakeBoldText(true);
        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KeChengZhuYeActivity.this, InvitationActivity.class);
                startActivity(intent);
                huiyuanpopupWindow.dismiss();
            }
        });
        // The user-level request runs whatever the token holds; its response hides the skeleton
        // and fills the popup's level texts.
        initYongHuDengJiXinXiHttp();
        initViewZiTi();
        // The toolbar look and the sticky tab strip are driven only by scrollY, measured against
        // the header height and fixed pixel bands.
        mNestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar stays transparent with white icons through the first tenth of the
                // header's height. For example, a 600 px header switches to the white toolbar,
                // grey icons and visible title once scrollY passes 60.
                if (scrollY <= relativeBeijing.getHeight() / 10) {
                    mToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));//0-255之间，
                    imageBack.setBackgroundResource(R.mipmap.icon_back_white);
                    imageRight.setImageResource(R.mipmap.icon_fenxiang_white);
                    tvToolbarTitle.setVisibility(View.GONE);
                } else {
                    imageBack.setBackgroundResource(R.drawable.icon_fanhui);
                    mToolbar.setBackgroundColor(Color.WHITE);
                    imageRight.setImageResource(R.mipmap.icon_fenxiang_hui);
                    tvToolbarTitle.setVisibility(View.VISIBLE);

                }
                // The tab strip appears only after half the header has scrolled by. With a 600 px
                // header that is past 300, and below that none of the tab highlighting below runs.
                if (scrollY <= (relativeBeijing.getHeight() / 2)) {
                    linearHuadong.setVisibility(View.GONE);
                    System.out.println("1111111");

                } else {
                    linearHuadong.setVisibility(View.VISIBLE);
                    // Highlight bands: 400–799 selects the teacher tab, 800–1500 the highlights
                    // tab, and 1550 or more the outline tab. Values from 1501 to 1549, or between
                    // the half-header point and 400, match no branch, so the previous highlight
                    // stays as it was. For example, scrollY 1200 selects the highlights tab.
                    if (scrollY >= 400 && scrollY < 800) {
                        tvZhujianglaoshi.setTextColor(Color.parseColor("#1da95d"));
                        tvZhujianglaoshi.getPaint().setFakeBoldText(true);
                        imageZhujiangLaoshi.setVisibility(View.VISIBLE);

                        tvKechengliangdian.setTextColor(Color.parseColor("#828282"));
                        tvKechengliangdian.getPaint().setFakeBoldText(false);
                        imageKechengLiangdian.setVisibility(View.GONE);

                        tvKechengdagang.setTextColor(Color.parseColor("#828282"));
                        tvKechengdagang.getPaint().setFakeBoldText(false);
                        imageKechengDagang.setVisibility(View.GONE);
                    } else if (scrollY >= 800 && scrollY <= 1500) {
                        tvZhujianglaoshi.setTextColor(Color.parseColor("#828282"));
                        tvZhujianglaoshi.getPaint().setFakeBoldText(false);
                        imageZhujiangLaoshi.setVisibility(View.GONE);

                        tvKechengliangdian.setTextColor(Color.parseColor("#1da95d"));
                        tvKechengliangdian.getPaint().setFakeBoldText(true);
                        imageKechengLiangdian.setVisibility(View.VISIBLE);

                        tvKechengdagang.setTextColor(Color.parseColor("#828282"));
                        tvKechengdagang.getPaint().setFakeBoldText(false);
                        imageKechengDagang.setVisibility(View.GONE);
                    } else if (scrollY >= 1550) {
                        tvZhujianglaoshi.setTextColor(Color.parseColor("#828282"));
                        tvZhujianglaoshi.getPaint().setFakeBoldText(false);
                        imageZhujiangLaoshi.setVisibility(View.GONE);

                        tvKechengliangdian.setTextColor(Color.parseColor("#828282"));
                        tvKechengliangdian.getPaint().setFakeBoldText(false);
                        imageKechengLiangdian.setVisibility(View.GONE);

                        tvKechengdagang.setTextColor(Color.parseColor("#1da95d"));
                        tvKechengdagang.getPaint().setFakeBoldText(true);
                        imageKechengDagang.setVisibility(View.VISIBLE);
                    }

                }

            }
        });
    }

    /**
     * Fetches the current user's level with the stored token. On code 0 it stores the entity and
     * writes the level name and the next-level prompt into the member-listen popup.
     */
    private void initYongHuDengJiXinXiHttp() {
        OkHttpUtils.get().url("https://api.course.example/user/level?token=" + Constants.getTOKEN(KeChengZhuYeActivity.this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "       用户等级信息eeeeee");
            }

            @Override
            public void onResponse(String responses, int id) {
                // Runs for every response, whatever code the server sent. The onError path does
                // not reach this line, so a network failure leaves the skeleton showing.
                hideSkeleton();
                System.out.println(responses + "        用户等级信息的网络请求");
                // Utils.replyCode pulls the server status out of the body. Code 10004 opens the
                // login-failure dialog, 10003 and 10002 show centered custom toasts with fixed
                // messages, and 0 means success. Any other code is ignored.
                int code = Utils.replyCode(responses);
                if (code == 10004) {
                    showLoginFailureDialog();
                } else if (code == 10003) {
                    Toast toast = new Toast(KeChengZhuYeActivity.this);
                    View view = LayoutInflater.from(KeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText("登录超时");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 10002) {
                    Toast toast = new Toast(KeChengZhuYeActivity.this);
                    View view = LayoutInflater.from(KeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText("无效的参数");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 0) {
                    Gson gson = new Gson();
                    yongHuDengJiEntity = gson.fromJson(responses, YongHuDengJiEntity.class);
                    // Only the level-name strings are null-checked. getData() and getNext() are
                    // called directly, so the response must contain both objects.
                    if (yongHuDengJiEntity.getData().getLevel_name() != null) {
                        tv_dengji.setText(yongHuDengJiEntity.getData().getLevel_name());
                    }
                    if (yongHuDengJiEntity.getData().getNext().getNext_name() != null) {
                        tv_content.setText("当前等级不够，升级到" + yongHuDengJiEntity.getData().getNext().getNext_name() + "后才可以学习哦");
                    }

                }

            }
        });
    }

    /**
     * Configures the web view for single-column layout at its native width, with JavaScript, DOM
     * storage, database and app cache on and zoom controls off. It then attaches the JavaScript
     * bridge.
     */
    private void initwebview() {
        mWebSettings = webview.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        mWebSettings.setJavaScriptEnabled(true);
        webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持自动适配
        webview.getSettings().setLoadWithOverviewMode(true);
        //不支持缩放
        mWebSettings.setSupportZoom(false);

        //不显示webview缩放按钮
        mWebSettings.setBuiltInZoomControls(false);

        mWebSettings.setUseWideViewPort(false);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDisplayZoomControls(false);
        // Renders the web view on a hardware layer.
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //设置支持缓存
        webview.getSettings().setAppCacheEnabled(true);
        // Installing a plain WebViewClient keeps page navigation inside this web view instead of
        // handing links to an external browser.
        webview.setWebViewClient(new WebViewClient());
        //启用DOM存储和数据库
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        //注入给JavaScript调用的对象
        webview.addJavascriptInterface(new JavaScriptInterface(), "JSInterface");
    }

    /**
     * Bridge object exposed to page script; its one method prints whatever string the page passes
     * to processFormInputs.
     */
    class JavaScriptInterface {
        /**
         * 接收web端传来的数据
         *
         * @param data 数据
         */
        @JavascriptInterface
        public void processFormInputs(final String data) {
            System.out.println(data);
        }
    }

    /**
     * Loads the course detail for id. On code 0 it stores the entity and starts the outline
     * request. It sets the bottom bar from canlearn, then fills the title, description, counts,
     * images, lecturer text and type label, and appends the text blocks from jsonStr.
     */
    private void initKeChengXiangQingHttp() {
        OkHttpUtils.get().url("https://api.course.example/class/" + id + "/detail?token=" + Constants.getTOKEN(KeChengZhuYeActivity.this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "      课程详情eeeeeeeeeee");
            }

            @Override
            public void onResponse(String responses, int id) {
                hideSkeleton();
                System.out.println(responses + "          课程详情的网络请求");
                int code = Utils.replyCode(responses);
                if (code == 10004) {
                    showLoginFailureDialog();
                } else if (code == 10003) {
                    Toast toast = new Toast(KeChengZhuYeActivity.this);
                    View view = LayoutInflater.from(KeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText("登录超时");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 10002) {
                    Toast toast = new Toast(KeChengZhuYeActivity.this);
                    View view = LayoutInflater.from(KeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText("无效的参数");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 0) {
                    Gson gson = new Gson();
                    keChengXiangQingEntity = gson.fromJson(responses, KeChengXiangQingEntity.class);
                    // The outline request is started here because its URL needs the course id from
                    // this response, and its handler reads keChengXiangQingEntity.
                    initKeChengDaGangHttp();
                    // canlearn 0 shows the trial bar, with free trial and member listen, and 1
                    // shows the full bar, with add to shelf and play now. Any other value changes
                    // neither bar, and their buttons get no listeners.
                    if (keChengXiangQingEntity.getData().getCanlearn() == 0) {
                        relativeXiaShiting.setVisibility(View.VISIBLE);
                        relativeXiaQuanbuting.setVisibility(View.GONE);
                        // The free-trial button opens the course list screen. Its canlearn is sent
                        // as a String extra, while the audio player receives canlearn as an int.
                        relativeMianfeishiting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(KeChengZhuYeActivity.this, KeJiaGengDuoKeChengActivity.class);
                                intent.putExtra("id", "" + keChengXiangQingEntity.getData().getId());
                                intent.putExtra("canlearn", "" + keChengXiangQingEntity.getData().getCanlearn());
                                startActivity(intent);
                                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                            }
                        });
                        // The member-listen button shows the popup built in onCreate, anchored to
                        // the tapped view.
                        relativeHuiyuanchangting.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.showPopWindow(KeChengZhuYeActivity.this, v, huiyuanpopupWindow);
                            }
                        });

                    } else if (keChengXiangQingEntity.getData().getCanlearn() == 1) {
                        relativeXiaShiting.setVisibility(View.GONE);
                        relativeXiaQuanbuting.setVisibility(View.VISIBLE);
                        // The add-to-shelf listener is set only after the detail entity exists,
                        // which initTianJiaKeChengJiaHttp needs for class_id.
                        relativeJiarukejia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initTianJiaKeChengJiaHttp();
                            }
                        });
                        // Play now always starts the outline's first item. Type 1 opens the video
                        // screen with that item's resource, id and cover. Type 2 opens the audio
                        // player with the whole list and position 0; other types do nothing.
                        relativeLijibofang.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Guards against tapping before the outline has loaded or when it
                                // has no items; in those cases a toast reports empty course
                                // content.
                                if (findAdapter != null && keChengDaGangEntity != null && keChengDaGangEntity.getData().getData().size() > 0) {
                                    int type = keChengDaGangEntity.getData().getData().get(0).getType();
                                    String resource = keChengDaGangEntity.getData().getData().get(0).getResource();
                                    int id = keChengDaGangEntity.getData().getData().get(0).getId();
                                    String coverImg = keChengDaGangEntity.getData().getData().get(0).getCoverImg();
                                    if (type == 1) {
                                        Intent intent = new Intent(KeChengZhuYeActivity.this, ShiPinWenGaoActivity.class);
                                        intent.putExtra("url", resource);
                                        intent.putExtra("id", "" + id);
                                        intent.putExtra("image", coverImg);
                                        startActivity(intent);
                                    } else if (type == 2) {
                                        Intent intent = new Intent(KeChengZhuYeActivity.this, YinPinBoFangActivity.class);
                                        intent.putExtra("url", keChengDaGangEntity.getData().getData().get(0).getResource());
                                        // The list is passed as one Serializable extra, so the
                                        // runtime list object must implement Serializable for the
                                        // intent to carry it.
                                        intent.putExtra("list", (Serializable) keChengDaGangEntity.getData().getData());
                                        intent.putExtra("position", 0);
                                        intent.putExtra("dangqiankeid", "" + keChengDaGangEntity.getData().getData().get(0).getId());
                                        intent.putExtra("id", "" + keChengXiangQingEntity.getData().getId());
                                        intent.putExtra("title", keChengDaGangEntity.getData().getData().get(0).getTitle());
                                        intent.putExtra("image", keChengXiangQingEntity.getData().getCoverImg());
                                        intent.putExtra("content", keChengXiangQingEntity.getData().getTitle());
                                        intent.putExtra("lasttime", "" + keChengDaGangEntity.getData().getData().get(0).getLasttime());
                                        intent.putExtra("canlearn", keChengXiangQingEntity.getData().getCanlearn());
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                    }
                                } else {
                                    showNormalToast("课程内容为空");
                                }
                            }
                        });
                    }
                    if (keChengXiangQingEntity.getData().getTitle() != null) {
                        tvTitle.setText(keChengXiangQingEntity.getData().getTitle());
                    }
                    if (keChengXiangQingEntity.getData().getTitle() != null) {
                        tvToolbarTitle.setText(keChengXiangQingEntity.getData().getTitle());
                    }
                    if (keChengXiangQingEntity.getData().getDescription() != null) {
                        tvNeirong.setText(keChengXiangQingEntity.getData().getDescription());
                    }
                    if ("" + keChengXiangQingEntity.getData().getViews() != null) {
                        // Combines lesson count and view count into one line; for example,
                        // course_count 12 and views 3400 display as 12讲/3400学习过.
                        tvNumber.setText(keChengXiangQingEntity.getData().getCourse_count() + "讲/" + keChengXiangQingEntity.getData().getViews() + "学习过");
                    }
                    if (keChengXiangQingEntity.getData().getCoverImg() != null) {
                        Glide.with(KeChengZhuYeActivity.this).load(keChengXiangQingEntity.getData().getCoverImg()).into(imageTouxiang);
                    }
                    if (keChengXiangQingEntity.getData().getBackImg() != null) {
                        // The backdrop URL is kept in imagesurl, where the WeChat share tasks and
                        // networkTask later read it.
                        imagesurl = keChengXiangQingEntity.getData().getBackImg();
                        // The listener lets this response show a blurred copy of the backdrop
                        // instead of the raw image.
                        Glide.with(KeChengZhuYeActivity.this).load(imagesurl).listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                // Returning false on failure lets Glide apply its normal error
                                // handling to imageBeijing.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // Blurs the loaded drawable with radius argument 10 and sets the
                                // result directly. Returning true tells Glide the resource is
                                // handled, so Glide does not overwrite the view with the unblurred
                                // image.
                                Bitmap bitmap = ImageFilter.blurBitmap(KeChengZhuYeActivity.this, resource, 10);
                                imageBeijing.setImageBitmap(bitmap);
                                return true;
                            }
                        }).into(imageBeijing);
                    }

                    if (keChengXiangQingEntity.getData().getLecturer_intro() != null) {
                        tvZhujiangNeirong.setText(keChengXiangQingEntity.getData().getLecturer_intro());
                    }
                    // Maps the type code to a label: 0 unknown, 1 video, 2 audio. Other codes
                    // leave the label unchanged.
                    if (keChengXiangQingEntity.getData().getType() == 0) {
                        tvLeixing.setText("未知");
                    } else if (keChengXiangQingEntity.getData().getType() == 1) {
                        tvLeixing.setText("视频");
                    } else if (keChengXiangQingEntity.getData().getType() == 2) {
                        tvLeixing.setText("音频");
                    }
                    // Each jsonStr entry whose type is "text" becomes a selectable 16sp TextView
                    // with 1.5× line spacing and a 12dp bottom margin, appended to content in list
                    // order. Entries of any other type are skipped.
                    List<KeChengXiangQingEntity.DataBean.JsonStrBean> jsonStrBeans = keChengXiangQingEntity.getData().getJsonStr();
                    if (jsonStrBeans != null && jsonStrBeans.size() > 0) {
                        for (int i = 0; i < jsonStrBeans.size(); i++) {
                            if (jsonStrBeans.get(i).getType().equals("text")) {
                                TextView tvPeizhi = new TextView(KeChengZhuYeActivity.this);
                                tvPeizhi.setText(jsonStrBeans.get(i).getValue().trim());
                                tvPeizhi.setTextIsSelectable(true);
                                tvPeizhi.setTextSize(16);
                                tvPeizhi.setTextColor(Color.parseColor("#80000000"));
                                tvPeizhi.setLineSpacing(0.0f, 1.5f);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                layoutParams.setMargins(0, 0, 0, UIUtils.dp2px(KeChengZhuYeActivity.this, 12));
                                tvPeizhi.setLayoutParams(layoutParams);
                                content.addView(tvPeizhi);
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Posts the course id as class_id to add it to the user's course shelf, then shows the
     * server's message in a centered toast on code 0.
     */
    private void initTianJiaKeChengJiaHttp() {
        OkHttpUtils.post().url("https://api.course.example/learn/bookrack?token=" + Constants.getTOKEN(KeChengZhuYeActivity.this))
                .addParams("class_id", "" + keChengXiangQingEntity.getData().getId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "          加入课架eeee    ");
            }

            @Override
            public void onResponse(String responses, int id) {
                System.out.println(responses + "        加入课架的网络请求");
                int code = Utils.replyCode(responses);
                if (code == 10004) {
                    showLoginFailureDialog();
                } else if (code == 10003) {
                    Toast toast = new Toast(KeChengZhuYeActivity.this);
                    View view = LayoutInflater.from(KeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText("登录超时");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 10002) {
                    Toast toast = new Toast(KeChengZhuYeActivity.this);
                    View view = LayoutInflater.from(KeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText("无效的参数");
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 0) {
                    // Only the message field is used; the toast shows whatever text the server
                    // returned.
                    JiaRuKeJiaEntity jiaRuKeJiaEntity = new Gson().fromJson(responses, JiaRuKeJiaEntity.class);
                    Toast toast = new Toast(KeChengZhuYeActivity.this);
                    View view = LayoutInflater.from(KeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = view.findViewById(R.id.tv_title);
                    tv_title.setText(jiaRuKeJiaEntity.getMessage());
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();

                }

            }
        });
    }

    /**
     * Loads the course's lesson outline by the detail's id. On code 0 it stores the entity and
     * copies canlearn into it. It then builds a FindAdapter for the list and wires the item-play
     * and play-all callbacks to the video or audio screens.
     */
    private void initKeChengDaGangHttp() {
        OkHttpUtils.get().url("https://api.course.example/class/" + keChengXiangQingEntity.getData().getId() + "/course?token=" + Constants.getTOKEN(KeChengZhuYeActivity.this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "    课程大纲eeee   ");
            }

            @Override
            public void onResponse(String responses, int id) {
                System.out.println(responses + "       课程大纲的网络请求");
                // Only code 0 is handled here. Error codes and failures leave the outline list
                // empty, and play now then shows the empty-content toast.
                if (Utils.replyCode(responses) == 0) {
                    Gson gson = new Gson();
                    keChengDaGangEntity = gson.fromJson(responses, KeChengDaGangEntity.class);
                    int canlearn = keChengXiangQingEntity.getData().getCanlearn();
                    // The outline response does not carry canlearn on its own, so the value from
                    // the detail response is copied in before the adapter reads it.
                    keChengDaGangEntity.getData().setCanlearn(canlearn);
                    System.out.println(responses + "        responseresponseresponse ");
                    findAdapter = new FindAdapter(KeChengZhuYeActivity.this, keChengDaGangEntity.getData().getData(), keChengDaGangEntity.getData());
                    LinearLayoutManager layoutManager = new LinearLayoutManager(KeChengZhuYeActivity.this);
                    // Keeps the nested list from taking focus inside the scroll view, and a fixed
                    // size lets it skip re-measuring itself when items change.
                    recyclerView.setFocusable(false);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(findAdapter);
                    // The adapter passes type as a String: "1" opens the video screen and "2"
                    // opens the audio player at the tapped position. The audition flag of that
                    // outline item is added to both intents.
                    findAdapter.setTiaoZhuanClick(new FindAdapter.TiaoZhuanClick() {
                        @Override
                        public void tiaozhuanclick(int position, String url, String token, int iscanwatch, String type, String id, String img) {
                            if (type.equals("1")) {
                                Intent intent = new Intent(KeChengZhuYeActivity.this, ShiPinWenGaoActivity.class);
                                intent.putExtra("audition", keChengDaGangEntity.getData().getData().get(position).getAudition());
                                intent.putExtra("url", url);
                                intent.putExtra("id", id);
                                intent.putExtra("image", img);
                                startActivity(intent);
                            } else if (type.equals("2")) {
                                Intent intent = new Intent(KeChengZhuYeActivity.this, YinPinBoFangActivity.class);
                                intent.putExtra("url", keChengDaGangEntity.getData().getData().get(position).getResource());
                                intent.putExtra("list", (Serializable) keChengDaGangEntity.getData().getData());
                                intent.putExtra("position", position);
                                intent.putExtra("dangqiankeid", "" + keChengDaGangEntity.getData().getData().get(position).getId());
                                intent.putExtra("id", "" + keChengXiangQingEntity.getData().getId());
                                intent.putExtra("title", keChengDaGangEntity.getData().getData().get(position).getTitle());
                                intent.putExtra("image", keChengXiangQingEntity.getData().getCoverImg());
                                intent.putExtra("content", keChengXiangQingEntity.getData().getTitle());
                                intent.putExtra("lasttime", "" + keChengDaGangEntity.getData().getData().get(position).getLasttime());
                                intent.putExtra("audition", keChengDaGangEntity.getData().getData().get(position).getAudition());
                                intent.putExtra("canlearn", keChengXiangQingEntity.getData().getCanlearn());
                                startActivity(intent);
                                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                            }

                        }
                    });

                    // Same routing as the item callback, except that neither intent carries the
                    // audition extra.
                    findAdapter.setQuanBuTingClick(new FindAdapter.QuanBuTingClick() {
                        @Override
                        public void quanbutingclick(int position, String url, String token, int iscanwatch, String type, String id, String img) {
                            if (type.equals("1")) {
                                Intent intent = new Intent(KeChengZhuYeActivity.this, ShiPinWenGaoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("id", id);
                                intent.putExtra("image", img);
                                startActivity(intent);
                            } else if (type.equals("2")) {
                                Intent intent = new Intent(KeChengZhuYeActivity.this, YinPinBoFangActivity.class);
                                intent.putExtra("url", keChengDaGangEntity.getData().getData().get(position).getResource());
                                intent.putExtra("list", (Serializable) keChengDaGangEntity.getData().getData());
                                intent.putExtra("position", position);
                                intent.putExtra("dangqiankeid", "" + keChengDaGangEntity.getData().getData().get(position).getId());
                                intent.putExtra("id", "" + keChengXiangQingEntity.getData().getId());
                                intent.putExtra("title", keChengDaGangEntity.getData().getData().get(position).getTitle());
                                intent.putExtra("image", keChengXiangQingEntity.getData().getCoverImg());
                                intent.putExtra("content", keChengXiangQingEntity.getData().getTitle());
                                intent.putExtra("lasttime", "" + keChengDaGangEntity.getData().getData().get(position).getLasttime());
                                intent.putExtra("canlearn", keChengXiangQingEntity.getData().getCanlearn());
                                startActivity(intent);
                                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                            }
                        }
                    });
                }
            }
        });

    }

    /*
     * 将html的body 标签中的图片缩放至手机屏幕宽度
     */
    public static String getNewContent(String htmltext) {
        // Parses the HTML with Jsoup and sets width="100%" and height="auto" on every img element.
        // It returns the whole serialized document, including the html, head and body wrappers. If
        // any step throws, the input string is returned unchanged.
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    /**
     * Sets fake-bold text on the headings and a letter spacing of 0.1 em on the body texts. This
     * is done once in onCreate, after the views are bound.
     */
    private void initViewZiTi() {
//改变字体样式
        tvToolbarTitle.getPaint().setFakeBoldText(true);
        tvChakandagang.getPaint().setFakeBoldText(true);
        tvZhujianglaoshi.getPaint().setFakeBoldText(true);
        tvTitle.getPaint().setFakeBoldText(true);
        tvZhujiangTeacherTitle.getPaint().setFakeBoldText(true);
        tvZhujiangNeirong.setLetterSpacing(0.1f);
        tvKechengLiangdianTitle.getPaint().setFakeBoldText(true);
        tvKechengDagangTitle.getPaint().setFakeBoldText(true);
        tvLiangdianOne.setLetterSpacing(0.1f);
        tvLiangdianTwo.setLetterSpacing(0.1f);
        tvLiangdianThree.setLetterSpacing(0.1f);
        tvGoumaiXuzhi.getPaint().setFakeBoldText(true);
        tvXuzhiNeirong.setLetterSpacing(0.1f);
    }

    @OnClick({R.id.image_back, R.id.image_right, R.id.relative_kecheng_dagang, R.id.relaive_zhujiang_teacher, R.id.relative_kecheng_liangdian, R.id.tv_chakandagang, R.id.mBack})
    public void onViewClicked(View view) {
        // Taps that ClickIntervalUtil flags as too fast are dropped before any case runs.
        if (ClickIntervalUtil.isFastClick()) {

            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.mBack:
                finish();
                break;
            case R.id.image_right:
                // Sharing waits for the detail entity. It then requests a share link for id, and
                // only on code 0 opens the share popup anchored at the tapped view.
                if (keChengXiangQingEntity == null) {
                    return;
                }
                //获取分享链接后弹出分享窗口
                OkHttpUtils.get().url("https://api.course.example/share/class?token=" + Constants.getTOKEN(KeChengZhuYeActivity.this) + "&id=" + id)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "         分享课程eee");
                    }

                    @Override
                    public void onResponse(String responses, int id) {
                        System.out.println(responses + "      分享课程的网络请求");
                        if (Utils.replyCode(responses) == 0) {
                            FenXiangEntity fenXiangEntity = new Gson().fromJson(responses, FenXiangEntity.class);
                            showShareWindow(view, fenXiangEntity);
                        }

                    }
                });


                break;
            case R.id.relaive_zhujiang_teacher://点击讲课老师
                tvZhujianglaoshi.setTextColor(Color.parseColor("#1da95d"));
                tvZhujianglaoshi.getPaint().setFakeBoldText(true);
                imageZhujiangLaoshi.setVisibility(View.VISIBLE);

                tvKechengliangdian.setTextColor(Color.parseColor("#828282"));
                tvKechengliangdian.getPaint().setFakeBoldText(false);
                imageKechengLiangdian.setVisibility(View.GONE);

                tvKechengdagang.setTextColor(Color.parseColor("#828282"));
                tvKechengdagang.getPaint().setFakeBoldText(false);
                imageKechengDagang.setVisibility(View.GONE);
                // Scrolls to y 400, the start of the teacher band, so the scroll listener's
                // highlighting agrees with the tab set here; the x argument is taken from the
                // tapped view's own scroll offset.
                mNestedScroll.scrollTo(view.getScrollY(), 400);
                break;
            case R.id.relative_kecheng_liangdian://点击课程亮点
                tvZhujianglaoshi.setTextColor(Color.parseColor("#828282"));
                tvZhujianglaoshi.getPaint().setFakeBoldText(false);
                imageZhujiangLaoshi.setVisibility(View.GONE);

                tvKechengliangdian.setTextColor(Color.parseColor("#1da95d"));
                tvKechengliangdian.getPaint().setFakeBoldText(true);
                imageKechengLiangdian.setVisibility(View.VISIBLE);

                tvKechengdagang.setTextColor(Color.parseColor("#828282"));
                tvKechengdagang.getPaint().setFakeBoldText(false);
                imageKechengDagang.setVisibility(View.GONE);
                // Scrolls to y 800, the start of the band that the scroll listener maps to the
                // highlights tab.
                mNestedScroll.scrollTo(view.getScrollY(), 800);
                break;
            case R.id.relative_kecheng_dagang://点击课程大纲
                tvZhujianglaoshi.setTextColor(Color.parseColor("#828282"));
                tvZhujianglaoshi.getPaint().setFakeBoldText(false);
                imageZhujiangLaoshi.setVisibility(View.GONE);

                tvKechengliangdian.setTextColor(Color.parseColor("#828282"));
                tvKechengliangdian.getPaint().setFakeBoldText(false);
                imageKechengLiangdian.setVisibility(View.GONE);

                tvKechengdagang.setTextColor(Color.parseColor("#1da95d"));
                tvKechengdagang.getPaint().setFakeBoldText(true);
                imageKechengDagang.setVisibility(View.VISIBLE);
                // Scrolls to y 1550, the first value that the scroll listener maps to the outline
                // tab.
                mNestedScroll.scrollTo(view.getScrollY(), 1550);
                break;
            case R.id.tv_chakandagang://查看课程大纲
                // Opening the full outline needs the course id, so the tap is ignored until the
                // detail has loaded.
                if (keChengXiangQingEntity == null) {
                    return;
                }
                Intent intent = new Intent(KeChengZhuYeActivity.this, KeJiaGengDuoKeChengActivity.class);
                intent.putExtra("id", "" + keChengXiangQingEntity.getData().getId());
                intent.putExtra("canlearn", "" + keChengXiangQingEntity.getData().getCanlearn());
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
        }
    }

    /**
     * Creates the QQ share client and the WeChat API object, then registers this app with WeChat.
     * This must run before any share handler calls mTencent or iwxapi.
     */
    private void regToWx() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID_WEChat, true);
        iwxapi.registerApp(APP_ID_WEChat);
    }

    /**
     * QQ share callback whose methods are all empty, so share results, errors and cancellations
     * are not acted on.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }


        protected void doComplete(Object values) {

        }
    }

    //弹出页面
    private void showShareWindow(View parent, FenXiangEntity fenXiangEntity) {
        // The popup and its listeners are built only on the first call; later calls go straight to
        // showing the existing window.
        if (fenxiangpopupWindow == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(this);
            View view = layoutInflater.inflate(R.layout.fenxiang_popupwindow, null);
            fenxiangpopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv_fenxiang_quxiao = view.findViewById(R.id.tv_fenxiang_quxiao);
            TextView tv_fenxiang_title = view.findViewById(R.id.tv_fenxiang_title);
            TextView tv_weixin_haoyou = view.findViewById(R.id.tv_weixin_haoyou);
            TextView tv_weixin_pengyouquan = view.findViewById(R.id.tv_weixin_pengyouquan);
            TextView tv_qq_haoyou = view.findViewById(R.id.tv_qq_haoyou);
            TextView tv_qq_kongjian = view.findViewById(R.id.tv_qq_kongjian);
            tv_fenxiang_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fenxiangpopupWindow != null && fenxiangpopupWindow.isShowing()) {
                        fenxiangpopupWindow.dismiss();
                    }
                }
            });
            tv_weixin_haoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both WeChat options check first that the WeChat client is installed; if not,
                    // a toast is shown and the popup stays open.
                    if (!iwxapi.isWXAppInstalled()) {
                        showNormalToast("您还未安装微信客户端");
                    } else {
                        // The thumbnail download runs on a background thread because
                        // FutureTarget.get blocks until the file is ready.
                        new AsyncTask<String, Void, File>() {
                            @Override
                            protected File doInBackground(String... strings) {
                                // Asks Glide for a 100×100 download of the backdrop URL; an
                                // interrupt or a failed load makes the task return null.
                                FutureTarget<File> target = Glide.with(KeChengZhuYeActivity.this)
                                        .load(imagesurl)
                                        .downloadOnly(100, 100);
                                try {
                                    return target.get();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(File file) {
                                super.onPostExecute(file);
                                // With a file, the share is sent after LubanUtils delivers a
                                // compressed bitmap. Without one, it is sent with no thumbnail.
                                if (file != null) {
                                    LubanUtils.compress(KeChengZhuYeActivity.this, file, new LubanUtils.OnCompressCompleted() {
                                        @Override
                                        public void onSuccess(Bitmap image) {
                                            send2WxFriends(image, fenXiangEntity);
                                        }
                                    });
                                } else {
                                    send2WxFriends(null, fenXiangEntity);
                                }
                            }
                        }.execute(imagesurl);
                    }
                }
            });
            tv_weixin_pengyouquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!iwxapi.isWXAppInstalled()) {
                        showNormalToast("您还未安装微信客户端");
                    } else {
                        new AsyncTask<String, Void, File>() {
                            @Override
                            protected File doInBackground(String... strings) {
                                FutureTarget<File> target = Glide.with(KeChengZhuYeActivity.this)
                                        .load(imagesurl)
                                        .downloadOnly(100, 100);
                                try {
                                    return target.get();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                } catch (ExecutionException e) {
                                    e.printStackTrace();
                                }
                                return null;
                            }

                            @Override
                            protected void onPostExecute(File file) {
                                super.onPostExecute(file);
                                if (file != null) {
                                    LubanUtils.compress(KeChengZhuYeActivity.this, file, new LubanUtils.OnCompressCompleted() {
                                        @Override
                                        public void onSuccess(Bitmap image) {
                                            send2WxFriendsCircle(image, fenXiangEntity);
                                        }
                                    });
                                } else {
                                    send2WxFriendsCircle(null, fenXiangEntity);
                                }
                            }
                        }.execute(imagesurl);
                    }
                }
            });
            tv_qq_haoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // QQ friend sharing sends the title, description, backdrop image and a target
                    // URL, with no install check. The popup is dismissed right after the call.
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, keChengXiangQingEntity.getData().getTitle());
                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, keChengXiangQingEntity.getData().getDescription());
                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, keChengXiangQingEntity.getData().getBackImg());
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, keChengXiangQingEntity.getData().getTitle());
                    mTencent.shareToQQ(KeChengZhuYeActivity.this, params, new BaseUiListener());
                    fenxiangpopupWindow.dismiss();
                }
            });
            tv_qq_kongjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Qzone sharing checks for the QQ client first and dismisses the popup in
                    // either case.
                    boolean isInstall = mTencent.isQQInstalled(KeChengZhuYeActivity.this);
                    if (!isInstall) {
                        showNormalToast("您还未安装QQ客户端");
                        fenxiangpopupWindow.dismiss();
                    } else {
                        final ArrayList<String> imageUrls = new ArrayList<String>();
                        imageUrls.add(keChengXiangQingEntity.getData().getBackImg());
                        Bundle params = new Bundle();
                        params.putInt(QzoneShare.SHARE_TO_QQ_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, keChengXiangQingEntity.getData().getTitle());
                        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, keChengXiangQingEntity.getData().getDescription());
                        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());
                        // Qzone takes its images as a list, here holding only the backdrop URL.
                        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
                        params.putString(QzoneShare.SHARE_TO_QQ_APP_NAME, keChengXiangQingEntity.getData().getTitle());
                        mTencent.shareToQzone(KeChengZhuYeActivity.this, params, new BaseUiListener());
                        fenxiangpopupWindow.dismiss();
                    }
                }
            });
            tv_fenxiang_quxiao.getPaint().setFakeBoldText(true);
            tv_fenxiang_title.getPaint().setFakeBoldText(true);
            // The popup heading copies the course title as displayed when the popup was first
            // built.
            if (tvTitle != null) {
                tv_fenxiang_title.setText(tvTitle.getText().toString());
            }
        }
        // Shows the popup anchored to the parent view, on first and later calls alike.
        AppUtils.showPopWindow(this, parent, fenxiangpopupWindow);
    }

    /**
     * Sends the share link to a WeChat chat as a web page message with the course title and
     * description. The thumbnail is attached only when one was produced, and the popup is
     * dismissed afterwards.
     */
    private void send2WxFriends(Bitmap bitmap, FenXiangEntity fenXiangEntity) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = fenXiangEntity.getData();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = keChengXiangQingEntity.getData().getTitle();
        msg.description = keChengXiangQingEntity.getData().getDescription();
        if (bitmap != null) {
            msg.setThumbImage(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        // Uses the current time in milliseconds as the transaction tag, so each request gets its
        // own tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        iwxapi.sendReq(req);
        fenxiangpopupWindow.dismiss();
    }

    /**
     * Same message as send2WxFriends, but sent to the WeChat timeline scene instead of a chat.
     */
    private void send2WxFriendsCircle(Bitmap bitmap, FenXiangEntity fenXiangEntity) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = fenXiangEntity.getData();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = keChengXiangQingEntity.getData().getTitle();
        msg.description = keChengXiangQingEntity.getData().getDescription();
        if (bitmap != null) {
            msg.setThumbImage(bitmap);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        req.message = msg;
        req.transaction = String.valueOf(System.currentTimeMillis());
        iwxapi.sendReq(req);
        fenxiangpopupWindow.dismiss();
    }

    private void initViewPage() {

    }

    /**
     * Covers rlMainContent with the course skeleton layout, with shimmer off, and keeps the screen
     * so it can be hidden later.
     */
    private void showSkeleton() {
        skeletonView = Skeleton.bind(rlMainContent)
                .load(R.layout.layout_skeleton_kecheng_zhuye)
                .shimmer(false)
                .show();
    }

    /**
     * Does nothing when showSkeleton has not run; when it has, each response that calls this
     * removes the overlay.
     */
    private void hideSkeleton() {
        if (skeletonView != null) {
            skeletonView.hide();
        }
    }

    /**
     * Backdrop image URL; it is set from the detail response only when backImg is non-null.
     */
    String imagesurl = "";

    /**
     * Downloads the image at imagesurl with a 5-second connect timeout. It decodes and blurs the
     * image with radius argument 10, then hands the bitmap to handlers as a message with what 1.
     * It does network I/O, so it has to run off the main thread. Non-200 responses do nothing, and
     * exceptions are only printed.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            // 在这里进行 http request，网络请求相关操作
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(imagesurl).openConnection();
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    //从服务器获得一个输入流
                    InputStream inputStream = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    Bitmap bitmapblur = ImageFilter.blurBitmap(KeChengZhuYeActivity.this, bitmap, 10);
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bitmap", bitmapblur);
                    msg.setData(bundle);
                    msg.what = 1;
                    handlers.sendMessage(msg);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * messages from networkTask reach the main thread. There, what 1 means a blurred bitmap to
     * show in the backdrop view.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle bundle = msg.getData();
                Bitmap bitmapblur = bundle.getParcelable("bitmap");
                imageBeijing.setImageBitmap(bitmapblur);
            }

        }
    };

}
