/*
 * Shows one course's page: it reads a course id from the launching intent, sends a banner request,
 * a user-level request and, when a token is stored, a course detail request, then fills the
 * header, text and bottom-bar views from the replies. The detail reply is the hub. It stores
 * keChengXiangQingEntity, starts the outline request that needs its id, uses canlearn to choose
 * which of two bottom bars to show, and starts a thread that downloads and blurs the back image
 * and hands the bitmap to a main-thread Handler. The outline reply creates findAdapter, whose two
 * click callbacks open ShiPinWenGaoActivity or YinPinBoFangActivity. Scrolling mNestedScroll fades
 * in the toolbar and highlights one of three tabs by fixed pixel bands; tapping a tab applies the
 * same highlight and scrolls into its band.
 */
package com.seltavio.shenjishangxueyuan.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.FindAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;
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
import com.seltavio.shenjishangxueyuan.utils.UIUtils;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import okhttp3.Call;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Fields without a modifier are package-private so the binder in this package can assign them.
 * They are null before ButterKnife.bind runs in onCreate and again after unbind.
 */
public class BannerKeChengZhuYeActivity extends BaseActivity {


    ImageView imageBeijing;
    TextView tvTitle;
    TextView tvNeirong;
    ImageView imageXiangqingRight;
    TextView tvNumber;
    RelativeLayout relativeBeijing;
    ImageView imageZhujianglaishi;
    TextView tvZhujiangTeacherTitle;
    TextView tvZhujiangNeirong;
    ImageView imageKechengliangdian;
    TextView tvKechengLiangdianTitle;
    TextView tvLiangdianOne;
    TextView tvLiangdianTwo;
    TextView tvLiangdianThree;
    RelativeLayout relativeJianjie;
    ImageView imageKechengdagang;
    TextView tvKechengDagangTitle;
    TextView tvContent;
    TextView tvTime;
    TextView tvShiting;
    RelativeLayout relativeShiting;
    RecyclerView recyclerView;
    TextView tvChakandagang;
    TextView tvGoumaiXuzhi;
    TextView tvXuzhiNeirong;
    RelativeLayout relativeBeijng;
    LinearLayout sTopLayout;
    HeadZoomScrollView mNestedScroll;
    ImageView imageShiting;
    TextView tvMianfei;
    ImageView imageHuiyuan;
    TextView tvHuiyuan;
    ImageView imageBack;
    LinearLayout mBack;
    TextView tvToolbarTitle;
    ImageView imageRight;
    ImageView imageLeft;
    FrameLayout mRightLayout;
    Toolbar mToolbar;
    TextView tvZhujianglaoshi;
    ImageView imageZhujiangLaoshi;
    RelativeLayout relaiveZhujiangTeacher;
    TextView tvKechengliangdian;
    ImageView imageKechengLiangdian;
    RelativeLayout relativeKechengLiangdian;
    TextView tvKechengdagang;
    ImageView imageKechengDagang;
    RelativeLayout relativeKechengDagang;
    LinearLayout linearHuadong;
    TextView tvLeixing;
    WebView webview;
    RelativeLayout relativeMianfeishiting;
    RelativeLayout relativeHuiyuanchangting;
    RelativeLayout relativeXiaShiting;
    RelativeLayout relativeJiarukejia;
    RelativeLayout relativeLijibofang;
    RelativeLayout relativeXiaQuanbuting;
    LinearLayout content;
    RoundedImageView imageTouxiang;
    /**
     * Created only when the outline reply carries code 0. The relativeLijibofang listener tests it
     * for null to tell whether the outline has arrived.
     */
    private FindAdapter findAdapter;
    /**
     * Carries the back-image URL from the detail reply to networkTask. The reply writes it just
     * before starting the thread that reads it.
     */
    String imagesurl = "";
    private WebSettings mWebSettings;
    /**
     * Taken from the intent's "id" extra and concatenated straight into the detail URL, so an
     * absent extra puts the text null into the path.
     */
    private String id;
    /**
     * Assigned by the outline reply just before findAdapter, so a non-null findAdapter means this
     * field is set too.
     */
    private KeChengDaGangEntity keChengDaGangEntity;
    /**
     * Set by a detail reply with code 0, and null until then; it stays null when the detail
     * request is skipped for lack of a token. The outline request, initTianJiaKeChengJiaHttp and
     * the bottom-bar listeners only run after it is set, while the tvChakandagang case in
     * onViewClicked checks it for null.
     */
    private KeChengXiangQingEntity keChengXiangQingEntity;
    /**
     * Built once in onCreate and shown from relativeHuiyuanchangting through
     * AppUtils.showPopWindow. Both of its buttons dismiss it after starting another activity.
     */
    private PopupWindow huiyuanpopupWindow;
    /**
     * Views inside the popup's layout; tv_dengji and tv_content are written by the level reply.
     */
    private TextView tv_yaoqing, tv_zige, tv_content, tv_dengji, tv_lianxi;
    /**
     * Set by a level reply with code 0. The popup's tv_lianxi click does nothing while it is null.
     */
    YongHuDengJiEntity yongHuDengJiEntity;

    /**
     * This screen leaves the three overridden base-class hooks empty and does all of its setup in
     * onCreate.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up every required view in
        // this layout. supportToolBar then needs the mToolbar field that bind just filled.
        setContentView(R.layout.activity_ke_cheng_zhu_ye);
        ButterKnife.bind(this);
        supportToolBar(mToolbar);

        initViewPage();
        // Read before the detail request is sent, since that request builds its URL from id.
        id = getIntent().getStringExtra("id");
        System.out.println(id + "          课程详情ididid");
        // The detail request, and with it the outline request it triggers, only runs when the
        // stored token is not the literal "token". Otherwise the page keeps the layout's texts and
        // the bottom-bar buttons get no listeners.
        if (!Constants.getTOKEN(BannerKeChengZhuYeActivity.this).equals("token")) {
            //课程详情
            initKeChengXiangQingHttp();
        }
        //点击banner页面跳转
        initBannerHttp();

        //会员长亭的弹框
        View view = LayoutInflater.from(BannerKeChengZhuYeActivity.this).inflate(R.layout.huiyuan_changting_alertdialoog, null);
        //宽度铺满，高度取屏幕宽度
        int w = getWindowManager().getDefaultDisplay().getWidth();
        // The height is the screen width in pixels, so on a 1080 px wide display the popup is
        // 1080 px tall.
        huiyuanpopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                w, true);
        // The popup takes focus and accepts touches outside its bounds.
        huiyuanpopupWindow.setFocusable(true);
        huiyuanpopupWindow.setOutsideTouchable(true);

        // These lookups run before initYongHuDengJiXinXiHttp sends its request, because that reply
        // writes into tv_dengji and tv_content.
        tv_yaoqing = view.findViewById(R.id.tv_yaoqing);
        tv_zige = view.findViewById(R.id.tv_zige);
        tv_content = view.findViewById(R.id.tv_content);
        tv_dengji = view.findViewById(R.id.tv_dengji);
        tv_lianxi = view.findViewById(R.id.tv_lianxi);
        tv_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level reply may not have arrived yet or may have carried an error code. The
                // click is ignored until a code-0 reply has been parsed.
                if (yongHuDengJiEntity == null) {
                    return;
                }
                Intent intent = new Intent(BannerKeChengZhuYeActivity.this, XianXiaBaoMingActivity.class);
                // The next level is concatenated onto an empty string, so XianXiaBaoMingActivity
                // receives the "next_level" extra as text whatever type getNext_level returns.
                intent.putExtra("next_level", "" + yongHuDengJiEntity.getData().getNext().getNext_level());
                startActivity(intent);
                huiyuanpopupWindow.dismiss();
            }
        });
        //资格
        tv_zige.getPaint().setFakeBoldText(true);
        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BannerKeChengZhuYeActivity.this, InvitationActivity.class);
                startActivity(intent);
                huiyuanpopupWindow.dismiss();
            }
        });
        //用户登记信息的网络请求
        initYongHuDengJiXinXiHttp();
        // initViewZiTi styles the bound text views, so it must run after ButterKnife.bind.
        initViewZiTi();

        // The listener compares scrollY with fractions of relativeBeijing's height and with fixed
        // pixel bands. With a header 600 px tall, the toolbar turns white once scrollY passes 60,
        // and the tab strip appears once it passes 300.
        mNestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // At or above a tenth of the header height the toolbar is transparent, with white
                // icons and no title. Past that point it turns white, with the darker icons and
                // the title showing.
                if (scrollY <= relativeBeijing.getHeight() / 10) {
                    mToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imageBack.setBackgroundResource(R.mipmap.icon_back_white);
                    imageRight.setImageResource(R.mipmap.icon_shu_white);
                    tvToolbarTitle.setVisibility(View.GONE);
                } else {
                    imageBack.setBackgroundResource(R.drawable.icon_fanhui);
                    mToolbar.setBackgroundColor(Color.WHITE);
                    imageRight.setImageResource(R.mipmap.icon_shu_lv);
                    tvToolbarTitle.setVisibility(View.VISIBLE);
                }
                // Once half the header has scrolled away, the strip shows and the band picks the
                // tab: 400 to 799 highlights tvZhujianglaoshi, 800 to 1500 tvKechengliangdian, and
                // 1550 or more tvKechengdagang. Offsets outside these bands, such as 350 or 1520,
                // leave the previous highlight as it was.
                if (scrollY <= relativeBeijing.getHeight() / 2) {
                    linearHuadong.setVisibility(View.GONE);
                    System.out.println("1111111");
                } else {
                    linearHuadong.setVisibility(View.VISIBLE);
                    // Each band applies the same colour, bold and underline-image pattern: the
                    // chosen tab gets green and bold with its image shown, and the other two get
                    // grey, regular weight and a hidden image.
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

    //点击banner页面跳转
    private void initBannerHttp() {
        // Sends a GET and only logs the reply or the error; no field or view is updated from it.
        // The token is read from Constants when the URL is built.
        OkHttpUtils.get()
                .url("https://api.course.example/class" + "&id=" + 1015 + "&detail" + "?token={" + Constants.getTOKEN(BannerKeChengZhuYeActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        System.out.println(e + "      测试banner跳转eeeee    ");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        System.out.println(response + "      测试banner跳转");
                    }
                });
    }

    //用户登记信息的网络请求
    private void initYongHuDengJiXinXiHttp() {
        // Fetches the user's level record with the stored token. Its callback is the only place
        // yongHuDengJiEntity and the popup's texts are filled.
        OkHttpUtils.get()
                .url("https://api.course.example/user/level?token=" + Constants.getTOKEN(BannerKeChengZhuYeActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        System.out.println(e + "       用户等级信息eeeeee");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        System.out.println(response + "        用户等级信息的网络请求");
                        // The reply's parsed error code is compared; only code 0 reaches Gson. A
                        // reply with any other code is ignored.
                        int code = Utils.replyCode(response);
                        // Code 10004 opens the base class's login-failure dialog; 10003 and 10002
                        // show a plain toast through showNormalToast.
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            yongHuDengJiEntity = gson.fromJson(response, YongHuDengJiEntity.class);
                            // Each popup text is replaced only when its source value is non-null;
                            // a null name keeps the text the layout gave it.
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

    //H5
    class JavaScriptInterface {

        @JavascriptInterface
        public void processFormInputs(String formInputs) {
            System.out.println(formInputs);
        }

    }

    /**
     * Prepares webview to run scripts, lay pages out in a single column without zoom, keep
     * navigation inside the view through a plain WebViewClient, and use DOM storage and databases.
     * It also registers JavaScriptInterface under the name JSInterface, which only pages loaded
     * after this call can see.
     */
    private void initwebview() {
        //设置WebView属性，能够执行Javascript脚本
        mWebSettings = webview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        webview.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webview.getSettings().setLoadWithOverviewMode(true);

        mWebSettings.setSupportZoom(false);
        // 若上面是false，则该WebView不可缩放，这个不管设置什么都不能缩放。
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setUseWideViewPort(false);

        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setDisplayZoomControls(false);
        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webview.getSettings().setAppCacheEnabled(true);

        webview.setWebViewClient(new WebViewClient());
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);

        webview.addJavascriptInterface(new JavaScriptInterface(), "JSInterface");
    }

    //课程详情
    private void initKeChengXiangQingHttp() {
        // The URL is built from the intent's id and the stored token; the callback fills nearly
        // every content view on the page.
        OkHttpUtils.get()
                .url("https://api.course.example/class/" + id + "/detail" + "?token=" + Constants.getTOKEN(BannerKeChengZhuYeActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        System.out.println(e + "      课程详情eeeeeeeeeee");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        System.out.println(response + "          课程详情的网络请求");
                        // Same code order as the level request: 10004, then 10003, then 10002,
                        // then 0. Timeout and bad-parameter replies show a centred custom
                        // toast instead of showNormalToast.
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            // The timeout and bad-parameter branches build the same centred toast
                            // from toast_custom and differ only in the text put into its tv_title.
                            Toast toast = new Toast(BannerKeChengZhuYeActivity.this);
                            View toastview = LayoutInflater.from(BannerKeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                            TextView title = toastview.findViewById(R.id.tv_title);
                            title.setText("登录超时");

                            toast.setView(toastview);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(BannerKeChengZhuYeActivity.this);
                            View toastview = LayoutInflater.from(BannerKeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                            TextView title = toastview.findViewById(R.id.tv_title);
                            title.setText("无效的参数");

                            toast.setView(toastview);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            // Parsed before initKeChengDaGangHttp is called, because that method
                            // reads this field for its URL and for canlearn.
                            keChengXiangQingEntity = gson.fromJson(response, KeChengXiangQingEntity.class);
                            //课程大纲
                            initKeChengDaGangHttp();
                            // canlearn 0 shows relativeXiaShiting, hides relativeXiaQuanbuting and
                            // wires relativeMianfeishiting and relativeHuiyuanchangting. canlearn
                            // 1 does the reverse and wires relativeJiarukejia and
                            // relativeLijibofang. Any other value leaves both bars as the layout
                            // sets them and attaches no listener.
                            if (keChengXiangQingEntity.getData().getCanlearn() == 0) {
                                relativeXiaShiting.setVisibility(View.VISIBLE);
                                relativeXiaQuanbuting.setVisibility(View.GONE);
                                // Opens KeJiaGengDuoKeChengActivity with the course id and
                                // canlearn as string extras, the same extras as the tvChakandagang
                                // case in onViewClicked, and slides it in from the bottom.
                                relativeMianfeishiting.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(BannerKeChengZhuYeActivity.this, KeJiaGengDuoKeChengActivity.class);
                                        intent.putExtra("id", "" + keChengXiangQingEntity.getData().getId());
                                        intent.putExtra("canlearn", "" + keChengXiangQingEntity.getData().getCanlearn());
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                    }
                                });
                                relativeHuiyuanchangting.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Hands the popup built in onCreate and the tapped view to
                                        // AppUtils.showPopWindow.
                                        AppUtils.showPopWindow(BannerKeChengZhuYeActivity.this, v, huiyuanpopupWindow);
                                    }
                                });
                            } else if (keChengXiangQingEntity.getData().getCanlearn() == 1) {
                                relativeXiaShiting.setVisibility(View.GONE);
                                relativeXiaQuanbuting.setVisibility(View.VISIBLE);
                                relativeJiarukejia.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        initTianJiaKeChengJiaHttp();
                                    }
                                });
                                // Play now, as on the course home page: the first lesson, as a tap on its
                                // outline row opens it.
                                relativeLijibofang.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // findAdapter stays null until the outline reply succeeds,
                                        // and keChengDaGangEntity is set just before it, so this
                                        // check also guards the list access. The call goes through
                                        // the adapter's QuanBuTingClick, which is the listener
                                        // this activity registers in initKeChengDaGangHttp.
                                        // getAudition() fills the int argument, which that
                                        // listener does not read.
                                        if (findAdapter != null && keChengDaGangEntity.getData().getData().size() > 0) {
                                            AudioCourseEntity first = keChengDaGangEntity.getData().getData().get(0);
                                            findAdapter.getQuanBuTingClick().quanbutingclick(0, first.getResource(), first.getTitle(), first.getAudition(),
                                                    "" + first.getType(), "" + first.getId(), first.getCoverImg());
                                        } else {
                                            showNormalToast("课程内容为空");
                                        }
                                    }
                                });
                            }
                            // The title goes into both tvTitle and tvToolbarTitle. The toolbar
                            // copy only becomes visible after scrolling past a tenth of the
                            // header.
                            if (keChengXiangQingEntity.getData().getTitle() != null) {
                                tvTitle.setText(keChengXiangQingEntity.getData().getTitle());
                            }
                            if (keChengXiangQingEntity.getData().getTitle() != null) {
                                tvToolbarTitle.setText(keChengXiangQingEntity.getData().getTitle());
                            }
                            if (keChengXiangQingEntity.getData().getDescription() != null) {
                                tvNeirong.setText(keChengXiangQingEntity.getData().getDescription());
                            }
                            if (keChengXiangQingEntity.getData().getViews() + "" != null) {
                                // Joins the course count and the view count around two fixed
                                // labels; with a count of 12 and 340 views the text reads
                                // 12讲/340学习过.
                                tvNumber.setText(keChengXiangQingEntity.getData().getCourse_count() + "讲/" + keChengXiangQingEntity.getData().getViews() + "学习过");
                            }

                            // Glide loads coverImg into imageTouxiang. The same URL is later
                            // passed to YinPinBoFangActivity as its "image" extra.
                            if (keChengXiangQingEntity.getData().getCoverImg() != null) {
                                Glide.with(BannerKeChengZhuYeActivity.this)
                                        .load(keChengXiangQingEntity.getData().getCoverImg())
                                        .into(imageTouxiang);
                            }
                            // The back image is downloaded on a separate thread because network
                            // calls cannot run on the main thread. imagesurl is written before
                            // start() since the thread reads it, and each detail reply with a back
                            // image starts a new thread.
                            if (keChengXiangQingEntity.getData().getBackImg() != null) {
                                imagesurl = keChengXiangQingEntity.getData().getBackImg();
                                //网络请求不能在主线程执行
                                new Thread(networkTask).start();
                            }
                            if (keChengXiangQingEntity.getData().getLecturer_intro() != null) {
                                tvZhujiangNeirong.setText(keChengXiangQingEntity.getData().getLecturer_intro());
                            }

                            // Types 0, 1 and 2 map to three fixed labels; any other value leaves
                            // tvLeixing's text unchanged.
                            if (keChengXiangQingEntity.getData().getType() == 0) {
                                tvLeixing.setText("未知");
                            } else if (keChengXiangQingEntity.getData().getType() == 1) {
                                tvLeixing.setText("视频");
                            } else if (keChengXiangQingEntity.getData().getType() == 2) {
                                tvLeixing.setText("音频");
                            }
                            List<KeChengXiangQingEntity.DataBean.JsonStrBean> jsonStrBeanList = keChengXiangQingEntity.getData().getJsonStr();
                            // Entries are visited in list order, and only those whose type equals
                            // "text" become views appended to content. Every entry must carry a
                            // non-null type, since equals is called on it.
                            if (jsonStrBeanList != null && jsonStrBeanList.size() > 0) {
                                for (int index = 0; index < jsonStrBeanList.size(); index++) {
                                    if (jsonStrBeanList.get(index).getType().equals("text")) {
                                        TextView textView = new TextView(BannerKeChengZhuYeActivity.this);
                                        // The value is trimmed, so leading and trailing whitespace
                                        // from the reply does not shift the paragraph.
                                        textView.setText(jsonStrBeanList.get(index).getValue().trim());
                                        textView.setTextIsSelectable(true);
                                        // The text is 16 sp, drawn in black at half opacity (alpha
                                        // 0x80), with 1.5 times line spacing.
                                        textView.setTextSize(16);
                                        textView.setTextColor(Color.parseColor("#80000000"));
                                        textView.setLineSpacing(0, 1.5f);
                                        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        //设置TextView之间的距离  ----  左，上，右，下
                                        param.setMargins(0, 0, 0, UIUtils.dp2px(BannerKeChengZhuYeActivity.this, 12));
                                        textView.setLayoutParams(param);
                                        content.addView(textView);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    //加入课架
    private void initTianJiaKeChengJiaHttp() {
        // POSTs the parsed course id as class_id. It is only reachable from the relativeJiarukejia
        // listener set by the detail reply, so keChengXiangQingEntity is already set here.
        OkHttpUtils.post()
                .url("https://api.course.example/learn/bookrack" + "?token=" + Constants.getTOKEN(BannerKeChengZhuYeActivity.this))
                .addParams("class_id", keChengXiangQingEntity.getData().getId() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        System.out.println(e + "          加入课架eeee    ");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        System.out.println(response + "        加入课架的网络请求");
                        int code = Utils.replyCode(response);
                        // Uses the same code order as the detail reply; the add only counts as
                        // done on code 0.
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            Toast toast = new Toast(BannerKeChengZhuYeActivity.this);
                            View toastview = LayoutInflater.from(BannerKeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                            TextView title = toastview.findViewById(R.id.tv_title);
                            title.setText("登录超时");

                            toast.setView(toastview);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(BannerKeChengZhuYeActivity.this);
                            View toastview = LayoutInflater.from(BannerKeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                            TextView title = toastview.findViewById(R.id.tv_title);
                            title.setText("无效的参数");

                            toast.setView(toastview);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            // On code 0 the reply's own message is shown in the centred custom
                            // toast, so the wording the user sees comes from the server.
                            JiaRuKeJiaEntity jiaRuKeJiaEntity = gson.fromJson(response, JiaRuKeJiaEntity.class);
                            Toast toast = new Toast(BannerKeChengZhuYeActivity.this);
                            View toastview = LayoutInflater.from(BannerKeChengZhuYeActivity.this).inflate(R.layout.toast_custom, null);
                            TextView title = toastview.findViewById(R.id.tv_title);
                            title.setText(jiaRuKeJiaEntity.getMessage());

                            toast.setView(toastview);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
    }

    //课程大纲
    private void initKeChengDaGangHttp() {
        // The URL uses the parsed detail's id rather than the intent's id, so this method must
        // only be called once keChengXiangQingEntity is set.
        OkHttpUtils.get()
                .url("https://api.course.example/class/" + keChengXiangQingEntity.getData().getId() + "/course" + "?token=" + Constants.getTOKEN(BannerKeChengZhuYeActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        System.out.println(e + "    课程大纲eeee   ");
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        System.out.println(response + "       课程大纲的网络请求");
                        // Unlike the other responses, only code 0 is tested here; error replies
                        // are ignored.
                        if (Utils.replyCode(response) == 0) {
                            Gson gson = new Gson();
                            keChengDaGangEntity = gson.fromJson(response, KeChengDaGangEntity.class);
                            // canlearn is copied from the detail into the outline's data object
                            // before the adapter is built, so FindAdapter receives it through that
                            // same object.
                            int canlearn = keChengXiangQingEntity.getData().getCanlearn();
                            keChengDaGangEntity.getData().setCanlearn(canlearn);
                            System.out.println(response + "        responseresponseresponse ");
                            // The adapter gets both the lesson list and the data object that holds
                            // it, with the copied canlearn.
                            findAdapter = new FindAdapter(BannerKeChengZhuYeActivity.this, keChengDaGangEntity.getData().getData(), keChengDaGangEntity.getData());

                            LinearLayoutManager layoutManager = new LinearLayoutManager(BannerKeChengZhuYeActivity.this);
                            recyclerView.setFocusable(false);
                            // setHasFixedSize tells the RecyclerView that changes to the adapter's
                            // contents do not change its own size.
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setAdapter(findAdapter);
                            // TiaoZhuanClick and QuanBuTingClick run the same code. Type "1" opens
                            // ShiPinWenGaoActivity with the url, courseId and image arguments;
                            // type "2" opens YinPinBoFangActivity with the whole list and extras
                            // read from the item at position; any other type does nothing. A
                            // change to one should be copied to the other.
                            findAdapter.setTiaoZhuanClick(new FindAdapter.TiaoZhuanClick() {
                                @Override
                                public void tiaozhuanclick(int position, String url,String fenxiangtitle,int fenxiangkeid, String type,String courseId,String image) {
                                    if (type.equals("1")) {//视频
                                        Intent intent = new Intent(BannerKeChengZhuYeActivity.this, ShiPinWenGaoActivity.class);
                                        intent.putExtra("url", url);
                                        intent.putExtra("id", courseId);
                                        intent.putExtra("image", image);
                                        startActivity(intent);
                                    } else if (type.equals("2")) {//音频
                                        Intent intent = new Intent(BannerKeChengZhuYeActivity.this, YinPinBoFangActivity.class);
                                        // For type "2" the url comes from the list item at
                                        // position, not from the url argument, so position must be
                                        // a valid index into keChengDaGangEntity's list.
                                        intent.putExtra("url", keChengDaGangEntity.getData().getData().get(position).getResource());
                                        // The list is put as a Serializable extra; the cast
                                        // requires the list object that getData() returns to
                                        // implement Serializable.
                                        intent.putExtra("list", (Serializable) keChengDaGangEntity.getData().getData());
                                        intent.putExtra("position", position);
                                        intent.putExtra("dangqiankeid", "" + keChengDaGangEntity.getData().getData().get(position).getId());
                                        intent.putExtra("id", "" + keChengXiangQingEntity.getData().getId());
                                        intent.putExtra("title", keChengDaGangEntity.getData().getData().get(position).getTitle());
                                        intent.putExtra("image", keChengXiangQingEntity.getData().getCoverImg());//课程图片
                                        intent.putExtra("content", keChengXiangQingEntity.getData().getTitle());//课程内容
                                        intent.putExtra("lasttime", "" + keChengDaGangEntity.getData().getData().get(position).getLasttime());
                                        // canlearn is put here as an int, while the
                                        // KeJiaGengDuoKeChengActivity intents carry it as a
                                        // string, so each receiver reads a different type.
                                        intent.putExtra("canlearn", keChengXiangQingEntity.getData().getCanlearn());
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                    }
                                }
                            });
                            findAdapter.setQuanBuTingClick(new FindAdapter.QuanBuTingClick() {
                                @Override
                                public void quanbutingclick(int position, String url,String fenxiangtitle,int fenxiangkeid, String type,String courseId,String image) {
                                    if (type.equals("1")) {//视频
                                        Intent intent = new Intent(BannerKeChengZhuYeActivity.this, ShiPinWenGaoActivity.class);
                                        intent.putExtra("url", url);
                                        intent.putExtra("id", courseId);
                                        intent.putExtra("image", image);
                                        startActivity(intent);
                                    } else if (type.equals("2")) {//音频
                                        Intent intent = new Intent(BannerKeChengZhuYeActivity.this, YinPinBoFangActivity.class);
                                        intent.putExtra("url", keChengDaGangEntity.getData().getData().get(position).getResource());
                                        intent.putExtra("list", (Serializable) keChengDaGangEntity.getData().getData());
                                        intent.putExtra("position", position);
                                        intent.putExtra("dangqiankeid", "" + keChengDaGangEntity.getData().getData().get(position).getId());
                                        intent.putExtra("id", "" + keChengXiangQingEntity.getData().getId());
                                        intent.putExtra("title", keChengDaGangEntity.getData().getData().get(position).getTitle());
                                        intent.putExtra("image", keChengXiangQingEntity.getData().getCoverImg());//课程图片
                                        intent.putExtra("content", keChengXiangQingEntity.getData().getTitle());//课程内容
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

    //让html中的图片宽度铺满、高度自适应
    public static String getNewContent(String htmltext) {
        // Sets width="100%" and height="auto" on every img element. Jsoup.parse builds a whole
        // document, so the returned text is wrapped in html, head and body even when the input is
        // a fragment: <p><img src="a.png" width="50"></p> comes back inside a body, with that img
        // now width="100%" height="auto". If anything throws, the input is returned unchanged.
        try {
            Document doc = Jsoup.parse(htmltext);
            //创建Elements类 获取dom文档 标签名为img的值；
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            htmltext = doc.toString();
        } catch (Exception e) {
        }
        return htmltext;
    }

    /**
     * Runs on the thread started by the detail reply. It opens imagesurl with a 5-second connect
     * timeout. Only on HTTP 200 does it decode the body, blur it with ImageFilter.blurBitmap at
     * 10.0f and post it to handlers; any other status does nothing, and any exception is printed.
     * It never touches a view, because only the main thread may change them.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {

            try {
                URL url = new URL(imagesurl);
                // 根据url打开网络连接
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000); // 设置超时的时间
                conn.setRequestMethod("GET"); // 设置请求的方式
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {//连接成功
                   Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream()); // 获得图片
                    Bitmap bitmapblur = ImageFilter.blurBitmap(BannerKeChengZhuYeActivity.this, bitmap, 10.0f);
                    Message msg = new Message();
                    Bundle b = new Bundle();// 存放数据
                    // The "bitmap" key and what = 1 must match the reads in
                    // handlers.handleMessage.
                    b.putParcelable("bitmap", bitmapblur);
                    msg.setData(b);
                    msg.what = 1;
                    handlers.sendMessage(msg);//发送到handlers里面的handleMessage里面
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Created in a field initializer, so it is built while the activity is constructed on the main
     * thread. The no-argument Handler binds to that thread's looper, which is why handleMessage
     * may set imageBeijing.
     */
    Handler handlers = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only networkTask sends to this handler; a message with any other what is ignored.
            if (msg.what == 1) {
                Bitmap bitmap = msg.getData().getParcelable("bitmap");
                imageBeijing.setImageBitmap(bitmap);// 显示图片
            }
        }
    };

    //初始化viewpage
    private void initViewPage() {

    }

    /**
     * Fake bold thickens the stroke on each view's text paint. Letter spacing is in ems, so 0.1 on
     * a 16 sp font adds about 1.6 sp between letters.
     */
    private void initViewZiTi() {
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

    /**
     * Called by the binder's listeners for six views. When ClickIntervalUtil.isFastClick() returns
     * true the click is dropped, on top of the binder's own debouncing.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.mBack:
                finish();
                break;
            // Each tab case applies the same highlight as the scroll listener, then scrolls to the
            // lower edge of that tab's band: 400, 800 or 1550, the second argument to scrollTo.
            // The scroll listener then sees an offset inside the band and keeps the highlight, so
            // a target and its band must change together.
            case R.id.relaive_zhujiang_teacher:

                tvZhujianglaoshi.setTextColor(Color.parseColor("#1da95d"));
                tvZhujianglaoshi.getPaint().setFakeBoldText(true);
                imageZhujiangLaoshi.setVisibility(View.VISIBLE);
                tvKechengliangdian.setTextColor(Color.parseColor("#828282"));
                tvKechengliangdian.getPaint().setFakeBoldText(false);
                imageKechengLiangdian.setVisibility(View.GONE);
                tvKechengdagang.setTextColor(Color.parseColor("#828282"));
                tvKechengdagang.getPaint().setFakeBoldText(false);
                imageKechengDagang.setVisibility(View.GONE);

                mNestedScroll.scrollTo(view.getScrollY(), 400);
                break;
            case R.id.relative_kecheng_liangdian:
                tvZhujianglaoshi.setTextColor(Color.parseColor("#828282"));
                tvZhujianglaoshi.getPaint().setFakeBoldText(false);
                imageZhujiangLaoshi.setVisibility(View.GONE);
                tvKechengliangdian.setTextColor(Color.parseColor("#1da95d"));
                tvKechengliangdian.getPaint().setFakeBoldText(true);
                imageKechengLiangdian.setVisibility(View.VISIBLE);
                tvKechengdagang.setTextColor(Color.parseColor("#828282"));
                tvKechengdagang.getPaint().setFakeBoldText(false);
                imageKechengDagang.setVisibility(View.GONE);

                mNestedScroll.scrollTo(view.getScrollY(), 800);
                break;
            case R.id.tv_chakandagang:
                // The detail reply may not have arrived, or may have been skipped without a token;
                // until it has been parsed, the tap does nothing.
                if (keChengXiangQingEntity == null) {
                    return;
                }
                // Carries the same id and canlearn string extras and the same slide-in as the
                // relativeMianfeishiting listener.
                Intent intent = new Intent(BannerKeChengZhuYeActivity.this, KeJiaGengDuoKeChengActivity.class);
                intent.putExtra("id", "" + keChengXiangQingEntity.getData().getId());
                intent.putExtra("canlearn", "" + keChengXiangQingEntity.getData().getCanlearn());
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            case R.id.relative_kecheng_dagang:
                tvZhujianglaoshi.setTextColor(Color.parseColor("#828282"));
                tvZhujianglaoshi.getPaint().setFakeBoldText(false);
                imageZhujiangLaoshi.setVisibility(View.GONE);
                tvKechengliangdian.setTextColor(Color.parseColor("#828282"));
                tvKechengliangdian.getPaint().setFakeBoldText(false);
                imageKechengLiangdian.setVisibility(View.GONE);
                tvKechengdagang.setTextColor(Color.parseColor("#1da95d"));
                tvKechengdagang.getPaint().setFakeBoldText(true);
                imageKechengDagang.setVisibility(View.VISIBLE);

                // 1550 is the lowest offset the scroll listener maps to the tvKechengdagang tab.
                mNestedScroll.scrollTo(view.getScrollY(), 1550);
                break;
        }
    }
}
