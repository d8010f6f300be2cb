/*
 * Shows one video lesson. It loads the lesson details over HTTP, fills the header, builds the
 * text-and-image body, prepares a SuperPlayerView and limits playback to a trial length for users
 * who cannot learn the full course. Control runs onCreate → initKeShiJieMianHttp →
 * requestCourseRecordeHttp → initBoFangView, each step starting from the reply before it, so model
 * and mSuperPlayerView exist only after both requests have answered. shiPinXQEntity is the state
 * that the collect, share, trial and progress-log code all read. Player events update progress,
 * duration and videoLasttime, and leaving the screen posts the last watched second.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.FenXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.LiShiDangQianXiaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.QuXiaoShouCangEntity;
import com.seltavio.shenjishangxueyuan.entity.ShiPinKeXhengXiangQingEntity;
import com.seltavio.shenjishangxueyuan.entity.YongHuDengJiEntity;
import com.seltavio.shenjishangxueyuan.mine.InvitationActivity;
import com.seltavio.shenjishangxueyuan.utils.AppUtils;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.HeadZoomScrollView;
import com.seltavio.shenjishangxueyuan.utils.ImageFilter;
import com.seltavio.shenjishangxueyuan.utils.LubanUtils;
import com.seltavio.shenjishangxueyuan.utils.UIUtils;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.liteav.demo.play.SuperPlayerGlobalConfig;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements the player's view callback, so the player's own back, share and window-mode events
 * reach this activity. The view fields are package-visible because the generated binder assigns
 * them directly.
 */
public class ShiPinWenGaoActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {
    ImageView imageBeijing1;
    RelativeLayout layoutPlayer;
    ImageView imageHuiyuan;
    TextView tvVip;
    RelativeLayout relativeVip;
    ImageView imageJiangbeijing;
    ImageView imageTouxiang;
    TextView tvNeiTitle;
    TextView tvKecheng;
    RelativeLayout relativeJiangshu;
    ImageView imageBeijing;
    RelativeLayout relativeJiangBeijng;
    TextView tvKechengWengao;
    TextView tvShangNeirong;
    TextView tvXiaNeirong;
    TextView tvXiaxiaNeirong;
    TextView tvXiaxiaxiaNeirong;
    LinearLayout sTopLayout;
    HeadZoomScrollView mNestedScroll;
    ImageView imageShoucang;
    RelativeLayout relativeDibu;
    ImageView imageBack;
    LinearLayout mBack;
    ImageView imageRight;
    ImageView imageLeft;
    FrameLayout mRightLayout;
    Toolbar mToolbar;
    TextView tvKechengWengaoShang;
    ImageView imageKaishikaishi;
    ImageView imageFanhui;
    TextView tvStudy;
    /**
     * Built in initBoFangView and null until both the detail request and the record request have
     * finished; the start-button handler and the relisten action both play this model.
     */
    private SuperPlayerModel model;
    /*
     * 腾讯视频播放器
     * */
    private SuperPlayerView mSuperPlayerView;

    /**
     * Course id from the launching intent. The detail, share and uncollect URLs use it, and the
     * collect request sends it as course_id. A missing extra makes each URL contain the text null.
     */
    private String id;
    private ShiPinKeXhengXiangQingEntity shiPinXQEntity;

    private String image;
    /**
     * Both are in milliseconds and come from the latest progress event. progress is what
     * initJiLuXueXiHttp turns into seconds on exit, and both take part in the trial check.
     */
    private int progress;
    private int duration;
    /**
     * Replaced by a new dialog instance on every showTempListenDialog call; the action handlers
     * look at whichever instance is current.
     */
    private Dialog auditionDialog;
    LinearLayout content;

    /**
     * Counts the image blocks added to content and is incremented before use, so each ImageView's
     * tag is its 1-based order among the images: the first image gets tag 1, the second gets tag
     * 2.
     */
    private int position = 0;

    /**
     * Holds the body image URLs in the order they were added, and is created on the first image
     * block.
     */
    private List<String> images;


    @Override
    protected void initView() {
    }

    private String finish = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_pin_wen_gao);
        // Must follow setContentView, because the binder looks every view up in the inflated
        // layout and fails on any id it cannot find.
        ButterKnife.bind(this);
        // The fullscreen flag hides the status bar; ImmersionBar then asks for dark status-bar
        // icons.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Creates the QQ and WeChat API objects before any share button can reach them; the share
        // handlers use mTencent and iwxapi without checking them for null.
        regToWx();

        //得到从上个界面传过来的数据
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        image = intent.getStringExtra("image");
        //课程详情界面
        initKeShiJieMianHttp();

        imageKaishikaishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player is set up once the lesson has loaded; a tap before that does nothing.
                if (model == null) {
                    return;
                }
                // Hides the cover, start button, overlay back button and share icon so that the
                // player surface is visible, then starts playback from the prepared model.
                imageKaishikaishi.setVisibility(View.GONE);
                imageBeijing1.setVisibility(View.GONE);
                imageFanhui.setVisibility(View.GONE);
                imageShare.setVisibility(View.GONE);
                mSuperPlayerView.playWithModel(model);
            }
        });
        // Fake bold draws heavier strokes with the current typeface instead of needing a bold
        // font.
        tvNeiTitle.getPaint().setFakeBoldText(true);
        tvVip.getPaint().setFakeBoldText(true);
        tvKechengWengao.getPaint().setFakeBoldText(true);
        tvKechengWengaoShang.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /*
     * 课程详情界面
     * */
    private void initKeShiJieMianHttp() {
        // The token goes in the query string. The reply holds every lesson field read below,
        // including the trial length, the canlearn flag and the body blocks.
        String kechengjiemian_url = "https://service.courses.example/course/"+id+"?token="+Constants.getTOKEN(this);
        OkHttpUtils
                .get()
                .url(kechengjiemian_url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only printed, so the page stays unfilled and the
                        // player is never prepared; the start button then does nothing because
                        // model stays null.
                        System.out.println(e+"     课时详情eeeeeee   ");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response+"         课时详情界面的网络请求 ");
                        // The reply's parsed error code is compared with each code in turn.
                        int code = Utils.replyCode(response);
                        // Code 10004 opens the login-failure dialog, 10003 and 10002 show toasts,
                        // and only 0 goes on; any other code leaves the screen unfilled.
                        if (code == 10004) {
                            showLoginFailureDialog();
                        }else {
                            if (code == 10003) {
                                showNormalToast("登录超时");
                            }else {
                                if (code == 10002) {
                                    showNormalToast("无效的参数");
                                }
                                else {
                                    if (code == 0) {

                                        Gson gson = new Gson();
                                        shiPinXQEntity = gson.fromJson(response, ShiPinKeXhengXiangQingEntity.class);
                                        // audition is the trial length in seconds; the progress
                                        // handler multiplies it by 1000 to compare it with
                                        // millisecond positions.
                                        int audition = shiPinXQEntity.getData().getAudition();
                                        //发送广播
                                        Intent auditionIntent = new Intent();
                                        // The trial length is broadcast as a string extra whose
                                        // key matches the action name shishhi; a receiver must
                                        // read it as a string, not as an int.
                                        auditionIntent.putExtra("shishhi",String.valueOf(audition));
                                        auditionIntent.setAction("shishhi");
                                        sendBroadcast(auditionIntent);
                                        // Starts the record request, which runs asynchronously, so
                                        // the header and body below are filled before the player
                                        // exists.
                                        requestCourseRecordeHttp();
                                        //imageBeijing1封面图
                                        if (shiPinXQEntity.getData().getCoverImg() != null) {
                                            Glide
                                                    .with(ShiPinWenGaoActivity.this)
                                                    .load(shiPinXQEntity.getData().getCoverImg())
                                                    .into(imageBeijing1);

                                        }
                                        //老师头像
                                        if (shiPinXQEntity.getData().getClass_coverImg() != null) {
                                            Glide
                                                    .with(ShiPinWenGaoActivity.this)
                                                    .load(shiPinXQEntity.getData().getClass_coverImg())
                                                    .into(imageTouxiang);

                                        }
                                        //老师头像
                                        if (shiPinXQEntity.getData().getClass_coverImg() != null) {
                                            Glide
                                                    .with(ShiPinWenGaoActivity.this)
                                                    .load(shiPinXQEntity.getData().getClass_coverImg())
                                                    .into(imageBeijing1);

                                        }
                                        //课程标题
                                        if (shiPinXQEntity.getData().getTitle() != null) {
                                            tvNeiTitle.setText(shiPinXQEntity.getData().getTitle());
                                        }
                                        //时间时长+人数
                                        if (shiPinXQEntity.getData().getTimelong_formart() + "" != null && shiPinXQEntity.getData().getViews() + "" != null){
                                            // Joins the formatted duration and the view count with
                                            // a bar; for example, a count of 58 ends the line with
                                            // 58人学过.
                                            tvKecheng.setText(shiPinXQEntity.getData().getTimelong_formart() + " | " + shiPinXQEntity.getData().getViews() + "人学过");
                                        }
                                        //人数
                                        if (shiPinXQEntity.getData().getViews() + "" != null){
                                            tvStudy.setText(shiPinXQEntity.getData().getViews()+"人学过");
                                        }
                                        //是否收藏
                                        System.out.println(shiPinXQEntity.getData().getIs_collect()+"           aaaaaaaaaaaaaa");
                                        // Any is_collect value other than 0 or 1 leaves the
                                        // layout's icon in place, and the collect button then does
                                        // nothing, since it also acts only on 0 or 1.
                                        if (shiPinXQEntity.getData().getIs_collect() == 1) {
                                            imageShoucang.setImageResource(R.mipmap.icon_shoucang_true);
                                        }else if (shiPinXQEntity.getData().getIs_collect() == 0){
                                            imageShoucang.setImageResource(R.mipmap.icon_shoucang_false);
                                        }

                                       // The body arrives as an ordered list of typed blocks. Each
                                       // block is appended to content in list order: a text block
                                       // as a selectable TextView and any other type as a
                                       // full-width image.
                                       final List<ShiPinKeXhengXiangQingEntity.DataBean.JsonStrBean> jsonStr = shiPinXQEntity.getData().getJsonStr();
                                    if (jsonStr != null && jsonStr.size() > 0) {
                                        for (int i = 0; i < jsonStr.size(); i++){
                                        // Only the exact type text is rendered as text; every
                                        // other type, whatever its name, has its value treated as
                                        // an image URL.
                                        if (jsonStr.get(i).getType().equals("text")) {
                                            TextView textView = new TextView(ShiPinWenGaoActivity.this);
                                            // Text is trimmed and shown at 16sp in black at 50%
                                            // opacity (alpha 80 hex), with 1.5x line spacing and a
                                            // 12dp gap below each block.
                                            textView.setText(jsonStr.get(i).getValue().trim());
                                            textView.setTextIsSelectable(true);
                                            textView.setTextSize(16);
                                            textView.setTextColor(Color.parseColor("#80000000"));
                                            textView.setLineSpacing(0,1.5f);
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            layoutParams.setMargins(0,0,0, UIUtils.dp2px(ShiPinWenGaoActivity.this,12));
                                            textView.setLayoutParams(layoutParams);
                                            content.addView(textView);

                                        }else {
                                            position++;
                                            // The list is created only when it is null or empty,
                                            // so URLs from earlier image blocks in the same load
                                            // are kept.
                                            if (images == null || images.size() <= 0) {
                                                images = new ArrayList<>();
                                            }
                                            images.add(jsonStr.get(i).getValue());

                                            ImageView imageView = new ImageView(ShiPinWenGaoActivity.this);
                                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            layoutParams.setMargins(0,0,0, UIUtils.dp2px(ShiPinWenGaoActivity.this,10));
                                            imageView.setLayoutParams(layoutParams);
                                            // FIT_XY stretches each image to the view's bounds;
                                            // the width follows the container and the height
                                            // follows the loaded image.
                                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                            //使用Glide框架加载图片
                                            glide(jsonStr.get(i).getValue(), imageView);
                                            imageView.setTag(position);
                                            content.addView(imageView);

                                        }

                                    }
                                    }
                                    }
                                }
                            }
                        }

                    }

                });
    }

    /**
     * Prepares the player once the lesson and any saved position are known. It builds the model
     * that the start button and the relisten action play, but does not start playback itself.
     */
    private void initBoFangView(String url,String title) {
        /*
         * 腾讯视频播放器
         * */
        mSuperPlayerView = findViewById(R.id.superVodPlayerView);
        // Registers this activity for the player's back, share and window-mode events, which land
        // in the callback methods below.
        mSuperPlayerView.setPlayerViewCallback(this);
        //使用callback接口将播放器事件通知到界面，方便开发者在合适的时机开始播放
        mSuperPlayerView.setPlayEventCallback(new SuperPlayerView.PlayEventCallback() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
                if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {//播放进度
                    progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
                    duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
                    // Resumes at the saved second once. For example, with videoLasttime 90, the
                    // first progress event with a position below 90000 ms and a duration above
                    // 90000 ms seeks to 90 and sets videoLasttime to -1, so later events skip
                    // this.
                    if (mSuperPlayerView.getmVodController() != null && videoLasttime > 0 &&videoLasttime*1000 > progress && videoLasttime*1000 < duration) {
                        mSuperPlayerView.getmVodController().seekTo(videoLasttime);
                        videoLasttime = -1;
                    }
                    // The trial limit applies only when canlearn is 0, and an audition of 0 turns
                    // this mid-play check off.
                    if (shiPinXQEntity != null && shiPinXQEntity.getData().getCanlearn() == 0) {
                        int audition = shiPinXQEntity.getData().getAudition();
                        Log.d("wys", "audition: " + audition);
                        if (audition != 0) {
                            // Fires once playback has reached the trial length and the video is
                            // longer than that length. With audition 60, a duration of 300000 ms
                            // and a position of 60250 ms, the dialog opens; a 45-second video
                            // never triggers it here.
                            if (duration > audition*1000 && audition*1000 <= progress) {
                                if (mSuperPlayerView.getPlayMode() == 2) {
                                    mSuperPlayerView.requestPlayMode(1);
                                }
                                showTempListenDialog();
                            }
                        }
                    }
                } else if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {//播放结束
                    // When playback ends, a canlearn 0 user gets the dialog whatever the audition
                    // value is, which covers videos no longer than the trial that the progress
                    // check skips.
                    if (shiPinXQEntity != null && shiPinXQEntity.getData().getCanlearn() == 0) {
                        int audition = shiPinXQEntity.getData().getAudition();
                        if (mSuperPlayerView.getPlayMode() == 2) {
                            mSuperPlayerView.requestPlayMode(1);
                        }
                        showTempListenDialog();
                    }
                }
            }
        });
        // These settings go into the player library's shared global config object rather than onto
        // this view.
        SuperPlayerGlobalConfig config = SuperPlayerGlobalConfig.getInstance();
        //悬浮窗相关
        config.enableFloatWindow = true;
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        // The floating window is 810 by 540 pixels, a 3:2 ratio, placed at the top-left corner.
        rect.width = 810;  // 悬浮窗口宽
        rect.height = 540; // 悬浮窗口高
        config.floatViewRect = rect;

        config.maxCacheItem = 5;
        config.enableHWAcceleration = true;
        config.renderMode = 1;
        // Builds a fresh model each time this runs, carrying the lesson's title and video URL.
        model = new SuperPlayerModel();
        model.title = title;
        model.url = url;

        // Pausing and resetting leave the player idle, so nothing plays until the start button or
        // the relisten action calls playWithModel.
        mSuperPlayerView.onPause();
        mSuperPlayerView.resetPlayer();//这里重置一下player
    }

    /*
     * 分享
     * */
    private PopupWindow fenxiangpopupWindow;
    ImageView imageShare;
    /**
     * Single click entry for the bound views. isFastClick is a second guard on top of the binder's
     * debounce, and the switch handles only the back, overlay-back, share and collect ids.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
            case R.id.image_fanhui:
                //返回
                onClickSmallReturnBtn();
                break;
            case R.id.image_share:
                //分享
                String fenxiang_url = "https://service.courses.example/share/course?token="+Constants.getTOKEN(this)+"&id="+id;
                OkHttpUtils
                        .get()
                        .url(fenxiang_url)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                System.out.println(e+"         分享课程eee");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                System.out.println(response+"      分享课程的网络请求");
                                if (Utils.replyCode(response) == 0) {
                                    Gson gson = new Gson();
                                    final FenXiangEntity fenXiangEntity = gson.fromJson(response, FenXiangEntity.class);
                                    // The tapped share icon serves as the popup's anchor.
                                    showShareWindow(view,fenXiangEntity);
                                }
                            }
                        });


                break;
            case R.id.image_shoucang:
                //收藏
                if (shiPinXQEntity == null) {
                    // Before the lesson details have loaded there is no collect state, so the tap
                    // does nothing.
                    break;
                }
                // The state changes when the server has taken the request, with the icon.
                if (shiPinXQEntity.getData().getIs_collect() == 0) {
                    initShouCangHttp();
                }else if (shiPinXQEntity.getData().getIs_collect() == 1){
                    initQuXiaoShouCangHttp();
                }
                break;
        }
    }

    private void showShareWindow(View view, FenXiangEntity fenXiangEntity) {
        // The popup is built only on the first call and reused afterwards. Its click listeners
        // keep the fenXiangEntity from that first call, and its title is set only then.
        if (fenxiangpopupWindow == null) {
            //分享的PopWindow
            View fenxiangView = LayoutInflater.from(ShiPinWenGaoActivity.this).inflate(R.layout.fenxiang_popupwindow, null);
            // The popup is full width and as tall as its content.
            fenxiangpopupWindow = new PopupWindow(fenxiangView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //对PopWindow里面的控件进行设置
            TextView tv_fenxiang_quxiao = fenxiangView.findViewById(R.id.tv_fenxiang_quxiao);
            TextView textView = fenxiangView.findViewById(R.id.tv_fenxiang_title);
            TextView tv_weixin_haoyou = fenxiangView.findViewById(R.id.tv_weixin_haoyou);
            TextView tv_weixin_pengyouquan = fenxiangView.findViewById(R.id.tv_weixin_pengyouquan);
            TextView tv_qq_haoyou = fenxiangView.findViewById(R.id.tv_qq_haoyou);
            TextView tv_qq_kongjian = fenxiangView.findViewById(R.id.tv_qq_kongjian);
            //取消
           tv_fenxiang_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fenxiangpopupWindow != null && fenxiangpopupWindow.isShowing()) {
                        fenxiangpopupWindow.dismiss();
                    }
                }
            });
           //点击微信好友
            tv_weixin_haoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checks for the WeChat app before compressing the image, so no work is done
                    // when the share cannot be sent.
                    if (!iwxapi.isWXAppInstalled()){
                        showNormalToast("您还未安装微信客户端");
                        return;
                    }
                    // The thumbnail comes from the teacher image currently shown in imageTouxiang.
                    // If compression returns null, the message is sent without a thumbnail, and
                    // the popup closes only once compression has finished.
                    LubanUtils.compress(ShiPinWenGaoActivity.this, imageTouxiang.getDrawable(), new LubanUtils.OnCompressCompleted() {
                        @Override
                        public void onSuccess(Bitmap result) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = fenXiangEntity.getData();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title =  shiPinXQEntity.getData().getTitle();
                            msg.description = shiPinXQEntity.getData().getDescription();
                            if (result != null) {
                                msg.setThumbImage(result);
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The session scene sends the link to a single chat; the timeline
                            // handler below differs only in its scene.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.message = msg;
                            // The current time in milliseconds serves as the transaction string
                            // that tells one request apart from another.
                            req.transaction  = String.valueOf(System.currentTimeMillis());
                            iwxapi.sendReq(req);
                            fenxiangpopupWindow.dismiss();
                        }
                    });
                }
            });
           //点击微信朋友圈
            tv_weixin_pengyouquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!iwxapi.isWXAppInstalled()){
                        showNormalToast("您还未安装微信客户端");
                        return;
                    }
                    LubanUtils.compress(ShiPinWenGaoActivity.this, imageTouxiang.getDrawable(), new LubanUtils.OnCompressCompleted() {
                        @Override
                        public void onSuccess(Bitmap result) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = fenXiangEntity.getData();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = shiPinXQEntity.getData().getTitle();
                            msg.description = shiPinXQEntity.getData().getDescription();
                            if (result != null) {
                                msg.setThumbImage(result);
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            req.message = msg;
                            req.transaction  = String.valueOf(System.currentTimeMillis());
                            iwxapi.sendReq(req);
                            fenxiangpopupWindow.dismiss();
                        }
                    });
                }
            });
           //qq好友
            tv_qq_haoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, shiPinXQEntity.getData().getTitle());
                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY,  shiPinXQEntity.getData().getDescription());
                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shiPinXQEntity.getData().getCoverImg());
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME,  shiPinXQEntity.getData().getTitle());
                    mTencent.shareToQQ(ShiPinWenGaoActivity.this, params, new BaseUiListener());
                    fenxiangpopupWindow.dismiss();
                }
            });
          //qq空间
            tv_qq_kongjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When QQ is missing, the popup is dismissed along with the toast, unlike the
                    // WeChat handlers, which leave it open.
                    if (!mTencent.isQQInstalled(ShiPinWenGaoActivity.this)){
                        showNormalToast("您还未安装QQ客户端");
                        fenxiangpopupWindow.dismiss();
                        return;
                    }
                    // Qzone takes a list of image URLs; here the list holds one element, the cover
                    // image.
                    final ArrayList<String> imageUrl = new ArrayList<>();
                    imageUrl.add( shiPinXQEntity.getData().getCoverImg());
                    Bundle params = new Bundle();
                    params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                    params.putString(QzoneShare.SHARE_TO_QQ_TITLE, shiPinXQEntity.getData().getTitle());
                    params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY,  shiPinXQEntity.getData().getDescription());
                    params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());
                    params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
                    params.putString(QzoneShare.SHARE_TO_QQ_APP_NAME,  shiPinXQEntity.getData().getTitle());
                    mTencent.shareToQzone(ShiPinWenGaoActivity.this, params, new BaseUiListener());
                    fenxiangpopupWindow.dismiss();
                }
            });
            //加粗
            tv_fenxiang_quxiao.getPaint().setFakeBoldText(true);
            textView.getPaint().setFakeBoldText(true);
            //设置课程的标题
            if (shiPinXQEntity != null && shiPinXQEntity.getData() != null){
                textView.setText(shiPinXQEntity.getData().getTitle());
            }
        }
        AppUtils.showPopWindow(ShiPinWenGaoActivity.this, view, fenxiangpopupWindow);
    }
    /**
     * 注册到微信
     */
    private Tencent mTencent;
    /**
     * Passed both to createWXAPI and to registerApp, so the two calls always use the same id.
     */
    private static final String APP_ID_WEChat = "YOUR_WECHAT_APP_ID"; //微信 appid
    /**
     * Public and static so that other classes can reach this WeChat API object; each regToWx call
     * replaces it.
     */
    public static IWXAPI iwxapi; //微信api接口
    /**
     * The third argument, true, asks the WeChat SDK to check the app signature. registerApp has to
     * run before sendReq so that WeChat accepts the requests.
     */
    private void regToWx() {
        //QQ相关（空间 QZone+ 好友）
        // 第一个参数是 appid；第二个参数是 context
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        //微信相关
        // 通过WXAPIFactory工厂，获取IWXAPI的实例( 第三个参数为是否校验签名)
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID_WEChat, true);
        // 将应用的appId注册到微信
        iwxapi.registerApp(APP_ID_WEChat);
    }

    /**
     * Posts the watched position before the player is released. The log reads progress and
     * shiPinXQEntity, which are fields of this activity, so releasing the player does not affect
     * the request already built. mSuperPlayerView is null if the player was never prepared, and
     * only then is the teardown skipped.
     */
    @Override//表示在播放器界面中，用户点击了返回按钮
    public void onClickSmallReturnBtn() {
        //记录学习情况接口
        initJiLuXueXiHttp();
        if (mSuperPlayerView != null) {
            mSuperPlayerView.onPause();
            mSuperPlayerView.release();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes the activity first; the return handler then still
        // posts progress and releases the player.
        super.onBackPressed();
        onClickSmallReturnBtn();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override//进入悬浮窗播放状态
    public void onStartFloatWindowPlay() {

    }

    @Override//退出全屏播放
    public void onStopFullScreenPlay() {

    }

    @Override //进入全屏播放
    public void onStartFullScreenPlay() {

    }

    @Override
    public void onClickFloatCloseBtn() {

    }

    /**
     * The player's own share button sends the same request as the share icon, but it anchors the
     * popup to the window's decor view because no tapped view is passed in.
     */
    @Override
    public void onShareClicked() {
        //分享

        String fenxiang_url = "https://service.courses.example/share/course?token="+Constants.getTOKEN(this)+"&id="+id;
        OkHttpUtils
                .get()
                .url(fenxiang_url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e+"         分享课程eee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response+"      分享课程的网络请求");
                        if (Utils.replyCode(response) == 0) {
                            Gson gson = new Gson();
                            FenXiangEntity fenXiangEntity = gson.fromJson(response, FenXiangEntity.class);
                            showShareWindow(getWindow().getDecorView(),fenXiangEntity);
                        }
                    }
                });

    }
    //判断是否是试听的dialog
    private void showTempListenDialog() {
        // Pauses and resets the player, then shows a dialog over a blurred copy of the teacher
        // image with three actions: relisten, upgrade and close.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_temp_listened, null);
        ImageView iv_conver_img = inflate.findViewById(R.id.iv_conver_img);
        if (imageTouxiang != null) {
            // Blurs the teacher image with radius 10 to make the dialog's background.
            iv_conver_img.setImageBitmap(ImageFilter.blurBitmap(this, imageTouxiang.getDrawable(), 10));//实现模糊效果
        }
        auditionDialog = new AlertDialog.Builder(this, R.style.mypopwindow_anim_go_style).setView(inflate).create();
        auditionDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_go_style);
        // Relisten closes the dialog, resets the player and plays the same model again, so a trial
        // user can watch the trial portion again.
        inflate.findViewById(R.id.tv_relisten).setOnClickListener(v -> {
            if (auditionDialog != null && auditionDialog.isShowing()) {
                auditionDialog.dismiss();
            }
            mSuperPlayerView.resetPlayer();
            mSuperPlayerView.playWithModel(model);
        });
        // Upgrade first fetches the user's level; the upgrade popup opens only on code 0, anchored
        // to this button.
        inflate.findViewById(R.id.tv_upgrade_vip).setOnClickListener(v -> {
            initYongHuDengJiXinXiHttp(v);
        });
        // Close takes the same exit path as back, which posts progress, releases the player and
        // finishes the activity, and then dismisses the dialog.
        inflate.findViewById(R.id.tv_close).setOnClickListener(v -> {
            onClickSmallReturnBtn();
            if (auditionDialog != null && auditionDialog.isShowing()) {
                auditionDialog.dismiss();
            }
        });
        if (!auditionDialog.isShowing()) {
            mSuperPlayerView.onPause();
            mSuperPlayerView.resetPlayer();
            auditionDialog.show();
        }
    }
    /*
     * 用户等级信息
     * */
    private void initYongHuDengJiXinXiHttp(View v) {
        // v is the tapped upgrade button and is used only as the anchor for the popup.
        String dengji_url = "https://service.courses.example/user/level?token="+Constants.getTOKEN(ShiPinWenGaoActivity.this);
        OkHttpUtils
                .get()
                .url(dengji_url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e+"       用户等级信息eeeeee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response+"        用户等级信息的网络请求");
                        int code = Utils.replyCode(response);
                        // Uses the same code handling as the detail request: 10004 opens the login
                        // dialog, 10003 and 10002 show toasts, and only 0 shows the popup.
                        if (code == 10004) {
                            showLoginFailureDialog();
                        }else {
                            if (code == 10003) {
                                showNormalToast("登录超时");
                            }else {
                                if (code == 10002) {
                                    showNormalToast("无效的参数");
                                }
                                else {
                                    if (code == 0) {
                                        Gson gson = new Gson();
                                        YongHuDengJiEntity yongHuDengJiEntity = gson.fromJson(response, YongHuDengJiEntity.class);
                                        //调用升级的弹窗
                                        showUpgradeVipPw(v,yongHuDengJiEntity);
                                    }
                                }
                            }

                        }
                    }
                });
    }

    private void showUpgradeVipPw(View v, YongHuDengJiEntity yongHuDengJiEntity) {
        //会员升级的PopWindow
        View huiyuanView = LayoutInflater.from(ShiPinWenGaoActivity.this).inflate(R.layout.huiyuan_changting_alertdialoog, null);
        // The popup's height is set to the display width in pixels, so on a 1080-pixel-wide screen
        // it is 1080 pixels tall and full width.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The final true makes the popup focusable, which together with outside touch lets a tap
        // outside close it.
        final PopupWindow huiyuanpopupWindow = new PopupWindow(huiyuanView, ViewGroup.LayoutParams.MATCH_PARENT, width,true);
        huiyuanpopupWindow.setFocusable(true);// 设置允许在外点击消失
        huiyuanpopupWindow.setOutsideTouchable(true);
        //对PopWindow里面的控件进行设置
        TextView tv_yaoqing = huiyuanView.findViewById(R.id.tv_yaoqing);//邀请好友
        TextView tv_zige = huiyuanView.findViewById(R.id.tv_zige);
        TextView tv_content = huiyuanView.findViewById(R.id.tv_content);
        TextView tv_dengji = huiyuanView.findViewById(R.id.tv_dengji);
        TextView tv_lianxi = huiyuanView.findViewById(R.id.tv_lianxi);
        //联系顾问
        tv_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShiPinWenGaoActivity.this, XianXiaBaoMingActivity.class);

                // The next level is passed as a string extra; a level of 3, for example, is sent
                // as "3".
                intent.putExtra("next_level",""+yongHuDengJiEntity.getData().getNext().getNext_level());
                startActivity(intent);

                huiyuanpopupWindow.dismiss();
            }
        });
        if (yongHuDengJiEntity.getData().getLevel_name() != null) {
            tv_dengji.setText(yongHuDengJiEntity.getData().getLevel_name());
        }
        // getNext() is used without a null check, so the level reply must always include the
        // next-level object.
        if (yongHuDengJiEntity.getData().getNext().getNext_name() != null) {
            tv_content.setText("当前等级不够，升级到" + yongHuDengJiEntity.getData().getNext().getNext_name() + "后才可以学习哦");
        }
        //字体加粗
        tv_zige.getPaint().setFakeBoldText(true);

        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShiPinWenGaoActivity.this, InvitationActivity.class);
                startActivity(intent);
                huiyuanpopupWindow.dismiss();
            }
        });
        AppUtils.showPopWindow(ShiPinWenGaoActivity.this, v, huiyuanpopupWindow);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
    /*
       * 记录当前课程的学习情况
       *
       * */
    public void initJiLuXueXiHttp() {
        // Nothing is posted before the lesson details have loaded, since both the course id and
        // the length come from them.
        if (shiPinXQEntity == null || shiPinXQEntity.getData() == null) {
            return;
        }
        // Converts milliseconds to whole seconds, rounding up: a progress of 61500 gives 61.5,
        // which becomes 62. The division by 1000 always ends, so BigDecimal needs no rounding
        // context.
        int lastTime = new BigDecimal(progress + "").divide(new BigDecimal("1000")).setScale(0, RoundingMode.UP).intValue();
        // Caps the value at the lesson length; for example, 62 against a timelong of 60 sends 60.
        if (lastTime > shiPinXQEntity.getData().getTimelong()) {
            lastTime = shiPinXQEntity.getData().getTimelong();
        }
        String url = "https://service.courses.example/learn/log?token=" + Constants.getTOKEN(ShiPinWenGaoActivity.this);
        // The course id in the form comes from the detail reply, not from the intent extra; the
        // response is only logged.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("course_id", shiPinXQEntity.getData().getId() + "")
                .addParams("lasttime", lastTime + "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wys", "记录学习情况的网络请求: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("wys", "记录学习情况的网络请求: " + response);
                    }
                });
    }
    /*
     * 取消收藏的网络请求
     *
     * */
    private void initQuXiaoShouCangHttp() {
        // Sends a DELETE with the course id in the query string. On code 0 it updates both the
        // icon and the entity, so the next tap chooses the collect request instead.
        String quxiaoshoucang_url = "https://service.courses.example/learn/collect?token="+Constants.getTOKEN(this)+"&course_id="+id;
        OkHttpUtils
                .delete()
                .url(quxiaoshoucang_url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e+"       点击取消收藏eeee ");
                        // A failed uncollect shows a toast, whereas a failed collect is only
                        // printed.
                        showNormalToast("取消收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response+"      点击取消收藏的网络请求");

                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            showLoginFailureDialog();
                        }else {
                            if (code == 10003) {
                                showNormalToast("登录超时");
                            }else {
                                if (code == 10002) {
                                    showNormalToast("无效的参数");
                                }
                                else {
                                    if (code == 0) {
                                        Gson gson = new Gson();
                                        QuXiaoShouCangEntity quXiaoShouCangEntity = gson.fromJson(response, QuXiaoShouCangEntity.class);

                                        imageShoucang.setImageResource(R.mipmap.icon_shoucang_false);
                                        shiPinXQEntity.getData().setIs_collect(0);
                                        showNormalToast(quXiaoShouCangEntity.getMessage());
                                    }
                                }

                            }

                        }
                    }
                });

    }
    /*
     * 收藏的网络请求
     * */
    private void initShouCangHttp() {
        // Collect sends a POST with the course id as a form field, while uncollect sends it in the
        // query string.
        String shoucang_url = "https://service.courses.example/learn/collect?token="+Constants.getTOKEN(this);
        OkHttpUtils
                .post()
                .url(shoucang_url)
                .addParams("course_id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e+"       点击收藏eeeee ");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response+"        点击收藏的网络请求");

                            int code = Utils.replyCode(response);
                            if (code == 10004) {
                                showLoginFailureDialog();
                            }else {
                                if (code == 10003) {
                                    showNormalToast("登录超时");
                                }else {
                                    if (code == 10002) {
                                        showNormalToast("无效的参数");
                                    }
                                    else {
                                        if (code == 0) {
                                            Gson gson = new Gson();
                                            QuXiaoShouCangEntity quXiaoShouCangEntity = gson.fromJson(response, QuXiaoShouCangEntity.class);
                                            imageShoucang.setImageResource(R.mipmap.icon_shoucang_true);
                                            // Keeps the entity in step with the icon, so the next
                                            // tap on this button chooses the uncollect request.
                                            shiPinXQEntity.getData().setIs_collect(1);
                                            showNormalToast(quXiaoShouCangEntity.getMessage());
                                        }
                                    }

                                }

                            }
                    }
                });

    }

    /**
     * The saved position in seconds, set from the record reply. It stays 0 when nothing was read,
     * which means playback starts from the beginning, and becomes -1 after the one-time seek.
     */
    private int videoLasttime;
    /**
     * Both the reply and a failure end in initBoFangView, so the player is prepared even when the
     * saved position cannot be read.
     */
    public void requestCourseRecordeHttp() {
        if (shiPinXQEntity == null || shiPinXQEntity.getData() == null) {
            initBoFangView(shiPinXQEntity.getData().getResource(), shiPinXQEntity.getData().getTitle());
            return;
        }
        // Requests the same course path as the detail request, but with the id taken from the
        // detail reply.
        String dangqianxiaojie_url = "https://service.courses.example/course/"+shiPinXQEntity.getData().getId()+"?token="+Constants.getTOKEN(this);
        OkHttpUtils
                .get()
                .url(dangqianxiaojie_url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("wys", "学习情况的记录信息: " + e.getMessage());
                        initBoFangView(shiPinXQEntity.getData().getResource(), shiPinXQEntity.getData().getTitle());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("wys", "学习情况的记录信息: " + response);
                        System.out.println(response+"      当前课程的小节的详情的网络请求");
                        if (Utils.replyCode(response) == 0) {
                            Gson gson = new Gson();
                            LiShiDangQianXiaoJieEntity liShiDangQianXiaoJieEntity = gson.fromJson(response, LiShiDangQianXiaoJieEntity.class);
                            if (liShiDangQianXiaoJieEntity != null) {
                                LiShiDangQianXiaoJieEntity.DataBean data = liShiDangQianXiaoJieEntity.getData();
                                // Only a reply with code 0 sets videoLasttime; any other reply
                                // leaves the earlier value, which is 0 on first load.
                                videoLasttime = data.getLasttime();
                            }
                        }
                        initBoFangView(shiPinXQEntity.getData().getResource(), shiPinXQEntity.getData().getTitle());
                    }
                });
    }

    // 腾讯QQ分享回调
    private class BaseUiListener implements IUiListener {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
        }
        protected void doComplete(Object values) {
        }

        @Override
        public void onError(UiError e) {
            showNormalToast("分享失败");
        }
    }
}
