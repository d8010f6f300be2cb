/*
 * Shows one course's detail page, keyed by the "id" extra of the launching intent. onCreate binds
 * the views, builds a share popup and starts the detail request. The detail reply fills the header
 * texts, the cover image and a column of text paragraphs, then starts the outline request, whose
 * reply feeds a RecyclerView adapter together with the detail's canlearn value. Tapping the share
 * icon fetches a share link, stores it in fenXiangEntity and only then opens the popup, whose four
 * buttons send the course to WeChat chat, WeChat Moments, QQ or Qzone. A skeleton placeholder
 * covers the scroll view until the detail request returns. The page closes with a slide-down
 * animation on back, on the close icon, or on a downward swipe from the top.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.KeJiaKeChengDaGangAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.FenXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengDaGangEntity;
import com.seltavio.shenjishangxueyuan.entity.KeJiaKeChengXiangQingEntity;
import com.seltavio.shenjishangxueyuan.find.KeJiaGengDuoKeChengActivity;
import com.seltavio.shenjishangxueyuan.utils.AppUtils;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.LubanUtils;
import com.seltavio.shenjishangxueyuan.utils.UIUtils;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import okhttp3.Call;

/**
 * Implements View.OnClickListener only for the popup's buttons; the bound page views are routed to
 * onViewClicked instead.
 */
public class KeChengJieShaoActivity extends BaseActivity implements View.OnClickListener {

    TextView tvTv;
    ImageView imageXiala;
    RelativeLayout relativeTitle;
    TextView tvTitle;
    TextView tvJieshi;
    TextView tvJiangshu;
    RelativeLayout relativeXinxi;
    TextView tvZhujiangTeacher;
    TextView tvZhujiangNeirong;
    TextView tvKechengLiangdian;
    TextView tvLiangdianOne;
    TextView tvLiangdianTwo;
    TextView tvLiangdianThree;
    RelativeLayout relativeJianjie;
    View viewJianjie;
    TextView tvKechengdagang;
    RecyclerView recyclerView;
    TextView tvGengduoKecheng;
    ScrollView scrollview;
    TextView tvLeixing;
    LinearLayout content;
    RoundedImageView imageTouxiang;

    /**
     * Set by a successful detail reply and read afterwards by the outline request, the share flow
     * and every popup button. It is null until that reply arrives with code 0.
     */
    private KeJiaKeChengXiangQingEntity keJiaKeChengXiangQingEntity;
    private KeJiaKeChengDaGangAdapter keJiaKeChengDaGangAdapter;
    /**
     * Course id from the intent extra "id", used in the detail and share URLs. The outline URL
     * uses the id returned in the detail data instead. If the extra is missing, concatenation puts
     * the text "null" into those URLs.
     */
    private String idid;
    private Tencent mTencent;

    private PopupWindow fenxiangpopupWindow;
    private TextView tv_fenxiang_quxiao, tv_fenxiang_title;
    private TextView tv_weixin_haoyou, tv_weixin_pengyouquan;
    private TextView tv_qq_haoyou, tv_qq_kongjian;
    private static final String APP_ID_WEChat = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so each new instance of this activity replaces it in regToWx. onClick reads it for
     * the installed check, and the send helpers send through it.
     */
    public static IWXAPI iwxapi;
    /**
     * Filled by the share-link reply just before the popup opens, so the popup buttons can read
     * it.
     */
    private FenXiangEntity fenXiangEntity;
    ImageView imageFenxiang;
    private UMWeb web;
    private UMShareListener umShareListener;


    /**
     * Touch-down (x1, y1) and touch-up (x2, y2) coordinates inside the scroll view, compared on
     * release to detect a downward swipe.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;


    /**
     * Placeholder shown over scrollview. It is null only before startSkeleton runs, which is why
     * stopSkeleton checks it.
     */
    private ViewSkeletonScreen skeletonView;

    /**
     * Order matters here. ButterKnife.bind must run before initZiTiView and the scroll listener,
     * because both use bound fields. The skeleton must be shown before the detail request starts,
     * so that stopSkeleton in its callbacks has something to hide.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_cheng_jie_shao);
        ButterKnife.bind(this);

        initConfig();
        initZiTiView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //请求存储、定位和电话状态权限
            ActivityCompat.requestPermissions(KeChengJieShaoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE}, 123);
        }


        // The Tencent instance is created on the application context, so it outlives the
        // activity's own context. onActivityResult forwards to it.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        regToWx();

        // The share popup is built once, with full width and content height, and reused on every
        // share tap. Its buttons report to this activity's onClick.
        View view = LayoutInflater.from(KeChengJieShaoActivity.this).inflate(R.layout.fenxiang_popupwindow, null);
        fenxiangpopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_fenxiang_quxiao = view.findViewById(R.id.tv_fenxiang_quxiao);
        tv_fenxiang_title = view.findViewById(R.id.tv_fenxiang_title);
        tv_weixin_haoyou = view.findViewById(R.id.tv_weixin_haoyou);
        tv_weixin_pengyouquan = view.findViewById(R.id.tv_weixin_pengyouquan);
        tv_qq_haoyou = view.findViewById(R.id.tv_qq_haoyou);
        tv_qq_kongjian = view.findViewById(R.id.tv_qq_kongjian);

        tv_fenxiang_quxiao.setOnClickListener(this);
        tv_weixin_haoyou.setOnClickListener(this);
        tv_weixin_pengyouquan.setOnClickListener(this);
        tv_qq_haoyou.setOnClickListener(this);
        tv_qq_kongjian.setOnClickListener(this);

        tv_fenxiang_quxiao.getPaint().setFakeBoldText(true);
        tv_fenxiang_title.getPaint().setFakeBoldText(true);

        idid = getIntent().getStringExtra("id");
        System.out.println(idid + "      接收课程的id");

        // Returning false leaves the event to the ScrollView, so scrolling keeps working while
        // this listener only watches. Vertical movement is tested before horizontal. With y1=100
        // and y2=180, the difference of 80 exceeds 50, and the page closes if getScrollY() is 0. A
        // movement of 50 px or less on both axes does nothing.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();

                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    if (y1 - y2 > 50) {
                        // 向上滑，不处理
                    } else if (y2 - y1 > 50) {
                        // 向下滑且已在顶部时关闭页面
                        if (scrollview.getScrollY() == 0) {
                            finish();
                            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                        }
                    } else if (x1 - x2 > 50) {
                        // 向左滑，不处理
                    } else if (x2 - x1 > 50) {
                        // 向右滑，不处理
                    }
                }
                return false;
            }
        });

        startSkeleton();
        initKeChengXiangQingHttp();
    }

    /**
     * Creates the WeChat API object and registers the app id with it. This must happen before any
     * WeChat button is used, since onClick calls iwxapi.isWXAppInstalled.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID_WEChat, true);
        // 将应用的appId注册到微信
        iwxapi.registerApp(APP_ID_WEChat);
    }


    /**
     * Fetches the course detail. Result codes are compared with the reply's parsed error code.
     * Only the final branch parses the body and fills the page.
     */
    private void initKeChengXiangQingHttp() {
        OkHttpUtils
                .get()
                .url("https://api.course.example/class/" + idid + "/detail?token=" + Constants.getTOKEN(KeChengJieShaoActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "         课程详情界面eeee");
                        stopSkeleton();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "     课程详情界面的网络请求");
                        // The skeleton is hidden on both error and response, before the code is
                        // checked. The page is therefore uncovered even when it stays unfilled.
                        stopSkeleton();
                        // Utils.replyCode reads the server status from the raw body. 10004 calls
                        // showLoginFailureDialog, 10003 and 10002 show toasts, and any other
                        // nonzero code leaves the views untouched.
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            keJiaKeChengXiangQingEntity = gson.fromJson(response, KeJiaKeChengXiangQingEntity.class);

                            // Started right after the entity is stored, because the outline URL
                            // and its reply both read keJiaKeChengXiangQingEntity. The rest of
                            // this branch fills the views while that request is in flight.
                            initKeChengDaGangHttp();

                            if (keJiaKeChengXiangQingEntity.getData().getTitle() != null) {
                                tv_fenxiang_title.setText("《" + keJiaKeChengXiangQingEntity.getData().getTitle() + "》");
                            }

                            if (keJiaKeChengXiangQingEntity.getData().getCoverImg() != null) {
                                Glide.with(KeChengJieShaoActivity.this).load(keJiaKeChengXiangQingEntity.getData().getCoverImg()).into(imageTouxiang);
                            }

                            // 1 and 2 select the two labels; any other value shows the fallback
                            // label.
                            if (keJiaKeChengXiangQingEntity.getData().getType() == 1) {
                                tvLeixing.setText("视频");
                            } else if (keJiaKeChengXiangQingEntity.getData().getType() == 2) {
                                tvLeixing.setText("音频");
                            } else {
                                tvLeixing.setText("未知");
                            }

                            if (keJiaKeChengXiangQingEntity.getData().getTitle() != null) {
                                tvTitle.setText(keJiaKeChengXiangQingEntity.getData().getTitle());
                            }
                            if (keJiaKeChengXiangQingEntity.getData().getDescription() != null) {
                                tvJieshi.setText(keJiaKeChengXiangQingEntity.getData().getDescription());
                            }
                            if ((keJiaKeChengXiangQingEntity.getData().getCourse_count() + "") != null && (keJiaKeChengXiangQingEntity.getData().getViews() + "") != null) {
                                // Example: course_count 12 and views 300 produce "12讲 / 300人学习过".
                                tvJiangshu.setText(keJiaKeChengXiangQingEntity.getData().getCourse_count() + "讲 / " + keJiaKeChengXiangQingEntity.getData().getViews() + "人学习过");
                            }

                            if (keJiaKeChengXiangQingEntity.getData().getLecturer_intro() != null) {
                                tvZhujiangNeirong.setText(keJiaKeChengXiangQingEntity.getData().getLecturer_intro());
                            }


                            // Only entries whose type equals "text" become views. Each one is
                            // trimmed, made selectable, set to 16sp with 1.5× line spacing and a
                            // 12dp bottom margin, and appended to content in list order. getType()
                            // must be non-null, since equals is called on it.
                            List<KeJiaKeChengXiangQingEntity.DataBean.JsonStrBean> jsonStr = keJiaKeChengXiangQingEntity.getData().getJsonStr();
                            if (jsonStr != null && jsonStr.size() > 0) {
                                for (int i = 0; i < jsonStr.size(); i++) {
                                    if (jsonStr.get(i).getType().equals("text")) {
                                        TextView textView = new TextView(KeChengJieShaoActivity.this);
                                        textView.setText(jsonStr.get(i).getValue().trim());
                                        //设置文字可以复制
                                        textView.setTextIsSelectable(true);
                                        textView.setTextSize(16);
                                        textView.setTextColor(Color.parseColor("#80000000"));
                                        textView.setLineSpacing(0f, 1.5f);

                                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        linearParams.setMargins(0, 0, 0, UIUtils.dp2px(KeChengJieShaoActivity.this, 12));
                                        textView.setLayoutParams(linearParams);
                                        content.addView(textView);

                                    }
                                }
                            }

                        }


                    }
                });
    }

    /**
     * Called only from the detail success branch, so the entity is set. Errors are only logged,
     * and the outline list then stays empty.
     */
    private void initKeChengDaGangHttp() {
        OkHttpUtils
                .get()
                .url("https://api.course.example/class/" + keJiaKeChengXiangQingEntity.getData().getId() + "/course?token=" + Constants.getTOKEN(KeChengJieShaoActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "    课程大纲eeee   ");


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "       课程大纲的网络请求");
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            KeChengDaGangEntity keChengDaGangEntity = gson.fromJson(response, KeChengDaGangEntity.class);

                            // The detail's canlearn value is copied into the outline data before
                            // the adapter is built, so the adapter receives it through that data
                            // object.
                            int canlearn = keJiaKeChengXiangQingEntity.getData().getCanlearn();
                            keChengDaGangEntity.getData().setCanlearn(canlearn);

                            // The adapter gets both the inner item list and the data object that
                            // now carries canlearn.
                            keJiaKeChengDaGangAdapter = new KeJiaKeChengDaGangAdapter(KeChengJieShaoActivity.this, keChengDaGangEntity.getData().getData(), keChengDaGangEntity.getData());
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KeChengJieShaoActivity.this);
                            recyclerView.setFocusable(false);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(keJiaKeChengDaGangAdapter);

                            keJiaKeChengDaGangAdapter.setTiaoZhuanClick(new KeJiaKeChengDaGangAdapter.TiaoZhuanClick() {
                                @Override
                                public void tiaozhuanclick(int position, String type, String id, String title) {

                                }
                            });


                            keJiaKeChengDaGangAdapter.setQuanBuTingClick(new KeJiaKeChengDaGangAdapter.QuanBuTingClick() {
                                @Override
                                public void quanbutingclick(int position, String type, String id) {

                                }
                            });

                        }
                    }
                });
    }

    /**
     * Styles the fixed labels: fake bold for headings, and letter spacing in ems (0.05 or 0.1) for
     * body texts. It needs the bound views, so it runs after ButterKnife.bind.
     */
    private void initZiTiView() {
        tvGengduoKecheng.getPaint().setFakeBoldText(true);
        tvJieshi.setLetterSpacing(0.05f);
        tvZhujiangNeirong.setLetterSpacing(0.1f);
        tvLiangdianOne.setLetterSpacing(0.1f);
        tvLiangdianTwo.setLetterSpacing(0.1f);
        tvLiangdianThree.setLetterSpacing(0.1f);
        tvTitle.getPaint().setFakeBoldText(true);
        tvZhujiangTeacher.getPaint().setFakeBoldText(true);
        tvKechengLiangdian.getPaint().setFakeBoldText(true);
        tvKechengdagang.getPaint().setFakeBoldText(true);
    }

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
     * Back finishes the page with the same slide-out animation as the close icon and the swipe.
     * The method returns false for every key, including back after finishing.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
        }
        return false;
    }

    private void initConfig() {

    }


    /**
     * Shared by the four views that bind gives click listeners. Taps that
     * ClickIntervalUtil.isFastClick reports as too quick are ignored. image_touxiang has no case
     * here and falls to default.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            // 快速点击时，不做任何响应。
        } else { // 反之，按点击的控件处理。
            switch (view.getId()) {
                case R.id.image_xiala:
                    finish();
                    overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                    break;
                case R.id.tv_gengduo_kecheng:
                    // The entity stays null until the detail reply succeeds, so this case and the
                    // share case ignore taps made before that.
                    if (keJiaKeChengXiangQingEntity == null) {
                        return;
                    }
                    Intent intent = new Intent(KeChengJieShaoActivity.this, KeJiaGengDuoKeChengActivity.class);
                    // Both extras are passed as strings, made by concatenating the numbers onto an
                    // empty string.
                    intent.putExtra("id", "" + keJiaKeChengXiangQingEntity.getData().getId());
                    intent.putExtra("canlearn", "" + keJiaKeChengXiangQingEntity.getData().getCanlearn());
                    startActivity(intent);
                    overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                    break;
                case R.id.image_fenxiang:
                    if (keJiaKeChengXiangQingEntity == null) {
                        return;
                    }
                    // The share link is requested on every tap. The popup is shown once it has
                    // arrived, since its buttons read it.
                    OkHttpUtils
                            .get()
                            .url("https://api.course.example/share/class?token=" + Constants.getTOKEN(KeChengJieShaoActivity.this) + "&id=" + idid)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    System.out.println(e + "         分享课程eee");
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    System.out.println(response + "      分享课程的网络请求");


                                    // Only code 0 opens the popup. Other replies and network
                                    // errors leave it closed, with just a log line.
                                    if (Utils.replyCode(response) == 0) {
                                        Gson gson = new Gson();
                                        fenXiangEntity = gson.fromJson(response, FenXiangEntity.class);


                                        UMImage image = new UMImage(KeChengJieShaoActivity.this, R.drawable.ic_launcher_app);//本地图片资源作缩略图
                                        web = new UMWeb("http://" + fenXiangEntity.getData());
                                        web.setTitle(keJiaKeChengXiangQingEntity.getData().getTitle());//标题
                                        web.setThumb(image);  //缩略图
                                        web.setDescription(keJiaKeChengXiangQingEntity.getData().getDescription());//描述
                                        // view is the tapped share icon. It is passed to
                                        // AppUtils.showPopWindow along with the popup.
                                        AppUtils.showPopWindow(KeChengJieShaoActivity.this, view, fenxiangpopupWindow);
                                    }
                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Handles the popup's buttons. They are reachable only after the share reply has set
     * fenXiangEntity, which requires the detail entity to be set; the cases below rely on both
     * without checking.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fenxiang_quxiao:
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_weixin_haoyou:
                System.out.println("微信好友");

                // If WeChat is not installed, a toast appears and the popup stays open.
                if (!iwxapi.isWXAppInstalled()) {
                    showNormalToast("您还未安装微信客户端");
                    return;
                }

                // Glide's FutureTarget.get blocks, so the cover is downloaded in doInBackground,
                // and onPostExecute continues on the main thread. The file is fetched at 100×100
                // and handed to LubanUtils.compress, whose bitmap becomes the thumbnail. If the
                // download fails or is interrupted, it returns null and the message is sent
                // without a thumbnail.
                AsyncTask<String, Void, File> task = new AsyncTask<String, Void, File>() {
                    @Override
                    protected File doInBackground(String... strings) {
                        FutureTarget<File> submit = Glide
                                .with(KeChengJieShaoActivity.this)
                                .load(strings[0])
                                .downloadOnly(100, 100); // 设置缩略图的大小
                        try {
                            return submit.get();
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
                            LubanUtils.compress(KeChengJieShaoActivity.this, file, new LubanUtils.OnCompressCompleted() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    send2WxFriends(bitmap, fenXiangEntity);
                                }
                            });
                        } else {
                            send2WxFriends(null, fenXiangEntity);
                        }
                    }
                };
                // The thumbnail source is getBackImg(), the same URL the QQ and Qzone cases pass
                // as their image.
                task.execute(keJiaKeChengXiangQingEntity.getData().getBackImg());

                break;
            case R.id.tv_weixin_pengyouquan:
                System.out.println("微信朋友圈");

                if (!iwxapi.isWXAppInstalled()) {
                    showNormalToast("您还未安装微信客户端");
                    return;
                }

                // Same flow as the chat case, ending in send2WxFriendsCircle instead.
                AsyncTask<String, Void, File> momentsTask = new AsyncTask<String, Void, File>() {
                    @Override
                    protected File doInBackground(String... strings) {
                        FutureTarget<File> submit = Glide
                                .with(KeChengJieShaoActivity.this)
                                .load(strings[0])
                                .downloadOnly(100, 100); // 设置缩略图的大小
                        try {
                            return submit.get();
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
                            LubanUtils.compress(KeChengJieShaoActivity.this, file, new LubanUtils.OnCompressCompleted() {
                                @Override
                                public void onSuccess(Bitmap bitmap) {
                                    send2WxFriendsCircle(bitmap, fenXiangEntity);
                                }
                            });
                        } else {
                            send2WxFriendsCircle(null, fenXiangEntity);
                        }

                    }
                };
                momentsTask.execute(keJiaKeChengXiangQingEntity.getData().getBackImg());

                break;
            case R.id.tv_qq_haoyou:
                System.out.println("QQ好友");
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", keJiaKeChengXiangQingEntity.getData().getTitle());
                params.putString("summary", keJiaKeChengXiangQingEntity.getData().getDescription());
                params.putString("targetUrl", "http://" + fenXiangEntity.getData());
                params.putString("imageUrl", keJiaKeChengXiangQingEntity.getData().getBackImg());
                params.putString("appName", keJiaKeChengXiangQingEntity.getData().getTitle());
                mTencent.shareToQQ(KeChengJieShaoActivity.this, params, new BaseUiListener());
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_qq_kongjian:
                System.out.println("QQ空间");

                // A missing QQ client shows a toast and also dismisses the popup before returning.
                if (!mTencent.isQQInstalled(this)) {
                    showNormalToast("您还未安装QQ客户端");
                    fenxiangpopupWindow.dismiss();
                    return;
                }

                // Qzone takes image URLs as a list, so the single cover URL is wrapped in one.
                ArrayList<String> urlList = new ArrayList<>();
                urlList.add(keJiaKeChengXiangQingEntity.getData().getBackImg());

                Bundle qzoneParams = new Bundle();
                qzoneParams.putInt("req_type", 1);
                qzoneParams.putString("title", keJiaKeChengXiangQingEntity.getData().getTitle());
                qzoneParams.putString("summary", keJiaKeChengXiangQingEntity.getData().getDescription());
                qzoneParams.putString("targetUrl", "http://" + fenXiangEntity.getData());
                qzoneParams.putStringArrayList("imageUrl", urlList);
                qzoneParams.putString("appName", keJiaKeChengXiangQingEntity.getData().getTitle());

                mTencent.shareToQzone(KeChengJieShaoActivity.this, qzoneParams, new BaseUiListener());
                fenxiangpopupWindow.dismiss();
                break;
            default:

                break;
        }
    }

    /**
     * Receives the Tencent share results, which arrive through onActivityResult. Each method has
     * an empty body, so completion, error and cancel leave the page unchanged.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
        }

        protected void doComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * Wraps the share link, used exactly as returned with no prefix, in a web-page message with
     * the course title and description. WXSceneSession sends it to a chat. The current time in
     * milliseconds serves as the transaction id, which WeChat echoes in its response. The popup is
     * dismissed once the request has been handed to the API.
     */
    private void send2WxFriends(Bitmap bitmap, FenXiangEntity fenXiangEntity) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = fenXiangEntity.getData();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = keJiaKeChengXiangQingEntity.getData().getTitle();
        msg.description = keJiaKeChengXiangQingEntity.getData().getDescription();

        if (bitmap != null) {
            msg.setThumbImage(bitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        req.transaction = String.valueOf(System.currentTimeMillis());

        iwxapi.sendReq(req);
        fenxiangpopupWindow.dismiss();
    }


    /**
     * Identical to send2WxFriends except for the scene: WXSceneTimeline posts to Moments.
     */
    private void send2WxFriendsCircle(Bitmap bitmap, FenXiangEntity fenXiangEntity) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = fenXiangEntity.getData();

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = keJiaKeChengXiangQingEntity.getData().getTitle();
        msg.description = keJiaKeChengXiangQingEntity.getData().getDescription();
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


    /**
     * Forwards activity results to Tencent so QQ and Qzone shares can report to their
     * BaseUiListener. mTencent is null only before onCreate has created it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Overlays scrollview with the skeleton layout, shimmer turned off, until stopSkeleton hides
     * it.
     */
    private void startSkeleton() {
        skeletonView = Skeleton.bind(scrollview).load(R.layout.layout_skeleton_kec_jies).shimmer(false).show();
    }

    //停止骨架效果
    private void stopSkeleton() {
        if (skeletonView != null) {
            skeletonView.hide();
        }
    }


}
