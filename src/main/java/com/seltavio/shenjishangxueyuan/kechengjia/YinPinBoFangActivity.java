/*
 * Plays the audio course entries of one class through AudioService and shows their controls.
 * onCreate takes the entry list and start index from the intent, or fetches the list first.
 * initViewAndListener then connects a MediaBrowserCompat that hands the class and index to the
 * service, and taps only act once onConnected has built mediaController. Service feedback arrives
 * in controllerCallback, which keeps the static isok play flag, spinner and play icon in step,
 * while metadata and the subscription move the seek bar and the shared position index. Collect
 * requests, a WeChat/QQ share popup, slide gestures and a level-upgrade dialog sit around
 * playback.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.app.ActivityCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.AudioClassEntity;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;
import com.seltavio.shenjishangxueyuan.entity.AudioPosEBMsgEntity;
import com.seltavio.shenjishangxueyuan.entity.FenXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengXIaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.QuXiaoShouCangEntity;
import com.seltavio.shenjishangxueyuan.entity.ShiPinKeXhengXiangQingEntity;
import com.seltavio.shenjishangxueyuan.entity.WenGaoMsgEntity;
import com.seltavio.shenjishangxueyuan.entity.YongHuDengJiEntity;
import com.seltavio.shenjishangxueyuan.mine.InvitationActivity;
import com.seltavio.shenjishangxueyuan.service.AudioService;
import com.seltavio.shenjishangxueyuan.utils.AppUtils;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.ImageFilter;
import com.seltavio.shenjishangxueyuan.utils.IndicatorSeekBar;
import com.seltavio.shenjishangxueyuan.utils.LubanUtils;
import com.seltavio.shenjishangxueyuan.utils.SharedPreferencesUtis;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.liteav.demo.play.utils.DensityUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener only for the share popup's buttons; the player's own buttons
 * reach onViewClicked through the view binder instead.
 */
public class YinPinBoFangActivity extends BaseActivity implements View.OnClickListener{


    /**
     * These view fields are package-visible because the view binder assigns them; they stay null
     * until ButterKnife.bind runs in onCreate.
     */
    TextView tvTv;
    ImageView imageBack;
    RelativeLayout relativeTitle;
    TextView tvTitle;
    TextView tvContent;
    RelativeLayout relativeTouxiang;
    View view;
    SeekBar mainSb;
    TextView tvTime;
    RelativeLayout relativeTime;
    LinearLayout ll_liebiao;
    ImageView imageShang;
    ImageView imageStart;
    ImageView imageXia;
    TextView tvShangla;
    IndicatorSeekBar indicatorSeekBar;
    RoundedImageView imageTouxiang;
    ImageView img_collect;
    ProgressBar pbLoading;

    private  boolean isPlaying;
    private String url;
    private String dangqiankeid;
    private  String idid;
   private  boolean firstCreate;
    private boolean isSeekToLasttime = true;
    /**
     * Start offset read from the intent extra lasttime; showPositionData overwrites it with the
     * entry's own value.
     */
    private int lasttime = 0;
    /**
     * Stays 1 when the intent has no extra. The list request replaces it, and it is passed to the
     * service inside AudioClassEntity.
     */
    private int canlearn = 1;
    private  int audition = 0;
    /**
     * Course entries of the class, indexed by position. It is null until taken from the intent or
     * from the list request, and initViewAndListener and showPositionData read it without a null
     * check, so they may only run after it is set.
     */
    ArrayList<AudioCourseEntity> list;
    private  String title;
    private  String content;
    private  String image;
    private  int timelong;
    /**
     * Built on the first showTempListenDialog call and reused afterwards.
     */
    private Dialog auditionDialog;



    LinearLayout llShangla;
    RelativeLayout rlMainContent;
    /**
     * Down and up coordinates of the last gesture on flContentParent, compared in initSlideEvent
     * to detect swipes.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    private boolean isShow = true;
    private PopupWindow fenxiangpopupWindow;
    private TextView tv_fenxiang_quxiao;
    private TextView tv_fenxiang_title;
    private TextView tv_weixin_haoyou;
    private TextView tv_weixin_pengyouquan;
    private TextView tv_qq_haoyou;
    private TextView tv_qq_kongjian;
    private static final String APP_ID_WEChat = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so every instance shares one WeChat API object; regToWx replaces it on each
     * onCreate.
     */
    public static IWXAPI iwxapi;
   private Tencent mTencent;
    private  int currIndex = 0;
    private UMWeb web;
    /**
     * Reply of the share-link request. It is null until the first share request succeeds; each
     * share button checks for null and then sends without a link.
     */
    FenXiangEntity fenXiangEntity;

    FrameLayout flContentParent;
    /**
     * Index of the playing entry in list. It starts from the intent (default 0) and is then moved
     * by the list request, the subscription, ACTION_PREPARE or ACTION_PLAY extras, and the list
     * screen's result.
     */
    int position;
  /**
   * Passed to SharedPreferencesUtis.saveLuYin when the screen closes by a downward swipe or the
   * back key.
   */
  private    int getcurrentduring;
    TextView tvAudioHint;


    private ShiPinKeXhengXiangQingEntity shiPinKeXhengXiangQingEntity;
    /**
     * Order matters here. setContentView and ButterKnife.bind must come before any view access,
     * and registering with EventBus delivers a pending sticky WenGaoMsgEntity at once.
     * initViewAndListener runs only once list is known, either directly or from the request
     * callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_pin_bo_fang);
        ButterKnife.bind(this);
        //android6.0以后 动态权限管理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态申请
            List<String> permissionList = new ArrayList<String>();
            // Each of the three permissions is added only when it is not yet granted, so an app
            // holding all of them skips the request entirely.
            int permissionStatus = ActivityCompat.checkSelfPermission(YinPinBoFangActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            }
            permissionStatus = ActivityCompat.checkSelfPermission(YinPinBoFangActivity.this,
                    Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            permissionStatus = ActivityCompat.checkSelfPermission(YinPinBoFangActivity.this,
                    Manifest.permission.READ_PHONE_STATE);
            if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (permissionList.size() > 0) {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);
                // The answer comes back under request code 123; setup carries on without waiting
                // for it.
                ActivityCompat.requestPermissions(YinPinBoFangActivity.this, permissions, 123);
            }
        }
        // regToWx has to run before any share button is used, since onClick calls iwxapi and
        // mTencent without null checks.
        regToWx();
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        position=  intent. getIntExtra("position",0);
        url = intent.getStringExtra("url");
        idid = intent.getStringExtra("id");
        dangqiankeid = intent.getStringExtra("dangqiankeid");
        title = intent.getStringExtra("title");
        image = intent.getStringExtra("image");
        content = intent.getStringExtra("content");
        firstCreate=true;

        // The extra is a string. A missing extra makes parseInt throw on null and a non-numeric
        // one throws too, so both fall back to 0, while "120" gives 120.
        try {
            lasttime=  Integer.parseInt(intent.getStringExtra("lasttime"));
        }catch (Exception e){
            lasttime=0;
        }
        isSeekToLasttime = intent.getBooleanExtra("isSeektoLasttime", true);
        canlearn = intent.getIntExtra("canlearn", 1);
        // Unchecked cast of the serializable extra; it is null when the caller passed no list.
        list = (ArrayList<AudioCourseEntity>) intent.getSerializableExtra("list");

        // Without a list the screen stays unset until the request returns.
        if (list==null){
            initKeChengXiaoJieFenYeHttp(idid);
        }else {
            initViewAndListener();
        }


    }

    /**
     * Left empty; this screen does its setup in onCreate and initViewAndListener instead.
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
     * Builds the rest of the screen and starts the service connection. It requires list to be
     * non-null; image and content may be null and are then skipped.
     */
    private void initViewAndListener() {
        if (image!=null){
            tvAudioHint.setVisibility(View.GONE);
            // The hint text stays hidden while the cover loads and appears only once
            // onResourceReady fires. Both listener methods return false, so Glide still puts the
            // result or placeholder into the view itself.
            Glide.with(YinPinBoFangActivity.this).load(image).
                    placeholder(R.mipmap.img_default).
                    listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            tvAudioHint.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).
                    into(imageTouxiang);
        }

        if (content!=null){
            tvContent.setText("《"+content+"》");
        }
        // The tag holds the collect state as a Boolean. onViewClicked casts it without a null
        // check, so it must be set before the first tap; checkIsCollect later replaces it with the
        // server's answer.
        img_collect.setTag(false);//默认是没有被收藏

        initShareWindow();

        // Only user drags are sent to the service as seekTo. setProgress calls from
        // onMetadataChanged arrive with fromUser false, so they never loop back. Before the
        // controller connects, a change only updates the shown time.
        indicatorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // mediaController is null until onConnected, so changes made before that only
                // refresh the tag text.
                if(mediaController!=null){
                    if (fromUser){
                        mediaController.getTransportControls().seekTo(progress);
                    }

                }else{
                    // Tag text is "mm:ss/mm:ss": progress 65000 with max 185000 gives 01:05/03:05.
                    int max= indicatorSeekBar.getMax();
                    indicatorSeekBar.setTag(ShowTime(indicatorSeekBar.getProgress())+"/"+ShowTime(max));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tvTitle.getPaint().setFakeBoldText(true);

        initSlideEvent();

        // An empty list disables previous and next; the play button stays enabled.
        if(list.size()==0){
            imageXia.setEnabled(false);
            imageShang.setEnabled(false);
        }else {
            imageXia.setEnabled(true);
            imageShang.setEnabled(true);
        }
        // The class is packed for the service with content as its title, the same text shown in
        // tvContent, not an entry title.
        AudioClassEntity audioClassEntity = new AudioClassEntity();
        audioClassEntity.setCanlearn(canlearn);
        audioClassEntity.setClassId(idid);
        audioClassEntity.setCoverImg(image);
        audioClassEntity.setTitle(content);
        audioClassEntity.setCourseList(list);

        // The start index and the class travel to AudioService as root hints of the connect
        // request, under the keys playPosition and audioClass.
        Bundle rootHints = new Bundle();
        rootHints.putInt("playPosition",position);
        rootHints.putSerializable("audioClass",audioClassEntity);
        mediaBrowser = new MediaBrowserCompat(
                this,
                new ComponentName(this, AudioService.class),
                connectionCallbacks,
                rootHints
        );

        // The subscription to the Audio node is registered before connect. Its children arrive in
        // subscriptionCallback, which picks the current index from them.
        mediaBrowser.subscribe("Audio",subscriptionCallback);
        mediaBrowser.connect();
    }

    /**
     * Copies the entry at position into lasttime, audition, title, dangqiankeid and timelong, and
     * rechecks its collect state. An entry with a null title only blanks the title text and keeps
     * the previous entry's values, except url, which is replaced in every case. position must be a
     * valid index into list.
     */
    private void showPositionData() {
       if(list.get(position).getTitle()!=null){
           lasttime = list.get(position).getLasttime();
           audition = list.get(position).getAudition();
           title=  list.get(position).getTitle();
           tvTitle.setText(list.get(position).getTitle());
           dangqiankeid = list.get(position).getId()+"";
           timelong = list.get(position).getTimelong();
           checkIsCollect();
       }else{
           tvTitle.setText("");
       }
       // Max drops to 0 until onMetadataChanged sends the new entry's length.
       indicatorSeekBar.setMax(0);
        url=list.get(position).getResource();

    }

    /**
     * Handles gestures on flContentParent. A drag that starts on llShangla pulls rlMainContent up
     * and can open YinPinWenGaoActivity, a release snaps the content back, and a downward swipe
     * closes the player.
     */
    private void initSlideEvent() {
        flContentParent.setOnTouchListener(new View.OnTouchListener() {
            boolean isDragging = false;
            float ffx1 = 0;
            float ffy1 = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Coordinates are relative to flContentParent, and llShangla's layout bounds
                    // are compared against them directly.
                    x1 = event.getX();
                    y1 = event.getY();
                    int llShanglaLeft = llShangla.getLeft();//获取到上拉按钮的坐标位置
                    int llShanglaTop = llShangla.getTop();
                    int llShanglaRight = llShangla.getRight();//获取到上拉按钮的坐标位置
                    int llShanglaBottom = llShangla.getBottom();
                    //点击的位置是上拉按钮
                    if (x1 >= llShanglaLeft && x1 <= llShanglaRight && y1 >= llShanglaTop && y1 <= llShanglaBottom) {
                        // A drag is armed only when the press lands inside llShangla; ffy1 keeps
                        // the press height as the drag origin.
                        isDragging = true;
                        ffx1 = x1;
                        ffy1 = y1;
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Release ends any drag and animates rlMainContent from wherever it is back to
                    // rlMainContentY.
                    isDragging = false;
                    ffx1 = 0;
                    ffy1 = 0;
                    if (!isDragging) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(rlMainContent, "Y", rlMainContent.getY(), rlMainContentY);
                        animator.start();
                    }

                    x2 = event.getX();
                    y2 = event.getY();
                    // The threshold is 50 px and vertical movement is tested first, so a diagonal
                    // moving 60 down and 80 sideways closes the screen. Upward and sideways swipes
                    // do nothing.
                    if (y1 - y2 > 50) {
                        //上滑事件不处理
                    } else if (y2 - y1 > 50) {
                        finish();
                        // finish only schedules the close, so the saved value and the exit
                        // animation still apply.
                        SharedPreferencesUtis.saveLuYin(YinPinBoFangActivity.this,getcurrentduring);
                        overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
                    } else if (x1 - x2 > 50) {

                    } else if (x2 - x1 > 50) {


                    }

                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (isDragging) {
                        float y = event.getY();
                        // Only movement above the press point counts; moving below it leaves the
                        // content where it last was.
                        if (y <= ffy1) {
                            float offset_y = ffy1 - event.getY();//上拉的距离
                            // The content follows the finger: 40 px up moves it to rlMainContentY
                            // - 40.
                            rlMainContent.setY(rlMainContentY - offset_y);
                            // This is 90 dp in pixels, for example 270 px at density 3. Reaching
                            // it opens YinPinWenGaoActivity for the current entry, and clearing
                            // isDragging makes that happen only once per press.
                            int dip2px = DensityUtil.dip2px(YinPinBoFangActivity.this, 90);
                            if (offset_y >= dip2px) {
                                Intent intent = new Intent(YinPinBoFangActivity.this, YinPinWenGaoActivity.class);
                                intent.putExtra("id", dangqiankeid);
                                startActivity(intent);
                                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                isDragging = false;
                            }
                        }
                    }
                }
                //return true表示该方法处理了事件，系统不再调用onTouchEvent等方法。
                return false;
            }
        });
    }

    /**
     * Inflates the share popup, full width and wrapping its content, and routes its four share
     * buttons and the cancel button to onClick. Its title shows content, read once here.
     */
    private void initShareWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.fenxiang_popupwindow, null);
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
        //设置分享的标题
        tv_fenxiang_title.setText(content);
        //设置字体加粗
        tv_fenxiang_quxiao.getPaint().setFakeBoldText(true);
        tv_fenxiang_title.getPaint().setFakeBoldText(true);

    }

    /**
     * Creates the Tencent QQ entry point and registers the app with WeChat; onClick uses both
     * objects.
     */
    private void regToWx() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
        iwxapi=WXAPIFactory.createWXAPI(this,APP_ID_WEChat,true);
        iwxapi.registerApp(APP_ID_WEChat);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Resting Y of rlMainContent, used by the snap-back animation and by the sticky message
     * handler, which skips restoring while it is 0.
     */
    float rlMainContentY = 0;

    /**
     * Sticky and run on the main thread, so a message posted before this screen registered is
     * still delivered when it registers. When isWenGaoCreate is set, the dragged content is put
     * back at rlMainContentY.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageReceived(WenGaoMsgEntity message) {
        if (message.isWenGaoCreate()) {
            if (rlMainContentY != 0 && rlMainContent != null) {
                rlMainContent.setY(rlMainContentY);
            }
        }

    }


    /**
     * The controller exists only after onConnected, so its callback is removed only when one was
     * set. Disconnecting the browser and leaving EventBus follow on every close path.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(MediaControllerCompat.getMediaController(this)!=null){
            MediaControllerCompat.getMediaController(this).unregisterCallback(controllerCallback);
        }
        if(mediaBrowser!=null){
            mediaBrowser.disconnect();
        }
        EventBus.getDefault().unregister(this);
    }
    /**
     * Null until onConnected; every control method returns early while it is null.
     */
    private MediaControllerCompat mediaController;
    /**
     * Does nothing before connection or with no entries. showPositionData reads the field
     * position, not the argument, so callers pass position itself; the service receives the index
     * through the playPosition custom action.
     */
    protected void playMusic(int playPosition) {
        if(list==null||mediaController==null||list.size()<=0){
            return ;
        }
        showPositionData();
        Bundle bundle = new Bundle();
        bundle.putInt("position",playPosition);
        mediaController.getTransportControls().sendCustomAction("playPosition",bundle);
    }
    /**
     * Created in initViewAndListener and disconnected in onDestroy.
     */
    private MediaBrowserCompat mediaBrowser;
    /**
     * Plays only when the state's action mask equals exactly ACTION_PAUSE or ACTION_STOP, or when
     * a complete custom action is present. A mask that combines several actions matches neither
     * comparison.
     */
    public void startMusic() {
        if(mediaController==null){
            return;
        }
        List<PlaybackStateCompat.CustomAction> customActions = mediaController.getPlaybackState().getCustomActions();
        boolean isComplete=false;
        if(customActions!=null){

            for (PlaybackStateCompat.CustomAction action:customActions){
              if("complete".equals(action.getAction())){
                  isComplete=true;
                  break;
              }
            }
        }
        if(mediaController!=null&&
                ((mediaController.getPlaybackState().getActions()==PlaybackStateCompat.ACTION_PAUSE)||
                        (mediaController.getPlaybackState().getActions()==PlaybackStateCompat.ACTION_STOP)||isComplete)){
            mediaController.getTransportControls().play();
        }
    }

    /**
     * Pauses when the mask equals exactly ACTION_PLAY, or when the custom actions include
     * seekComplete or prepared; the scan stops at the first of those two it meets.
     */
    public void pauseMusic() {
        if(mediaController==null){
            return;
        }
        boolean isSeekComplete=false;
        boolean isPrepared=false;
        List<PlaybackStateCompat.CustomAction> customActions = mediaController.getPlaybackState().getCustomActions();
        if(customActions!=null){
            for (PlaybackStateCompat.CustomAction action:customActions){
                if("seekComplete".equals(action.getAction())) {
                    isSeekComplete = true;
                    break;
                }
                if("prepared".equals(action.getAction())) {
                    isPrepared = true;
                    break;
                }
            }
        }

        if(mediaController!=null&&
                ((mediaController.getPlaybackState().getActions()==PlaybackStateCompat.ACTION_PLAY)||
                isSeekComplete||isPrepared)){
            mediaController.getTransportControls().pause();
        }
    }

    /**
     * Resets progress, icon and isok itself rather than waiting for a state callback; does nothing
     * before connection.
     */
    public void stopMusic() {
        if(mediaController!=null){
            indicatorSeekBar.setProgress(0);
            mediaController.getTransportControls().stop();
            imageStart.setImageResource(R.mipmap.icon_yinpin_zanting);
            isok =false;
        }
    }

    /*
     * 播放按钮
     * true;播放状态;
     */
    public static boolean isok = false;
    /**
     * 返回传入的position
     *
     * @return
     */

    public int position(int position) {
        return position;

    }





    /**
     * Back closes the screen with the same save and animation as a downward swipe. Every key
     * event, back included, is also passed to the controller as a media button event, and
     * returning false leaves the default handling in place.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            SharedPreferencesUtis.saveLuYin(this,getcurrentduring);
            overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
        }
        if(mediaController!=null){
            mediaController.dispatchMediaButtonEvent(event);
        }
        return false;
    }

    /**
     * Answers the list screen opened with request 203; only result 302 with data counts. Choosing
     * the current index does nothing, while moving from 2 to 5 posts AudioPosEBMsgEntity(5) and
     * plays index 5.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==203&&resultCode==302&&data!=null){
            int newPosition = data.getIntExtra("position", 0);
            if(newPosition!=position){
                position=newPosition;
                EventBus.getDefault().post(new AudioPosEBMsgEntity(position));
                playMusic(position);
            }
        }
    }

    /**
     * Handles the bound views; ClickIntervalUtil drops a tap that comes too soon after the
     * previous one, before the switch runs.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) return;
        switch (view.getId()) {

            case R.id.image_back://返回
                finish();
                overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
                break;
            case R.id.ll_liebiao://列表
                // The list screen gets the class id and the current index, and its choice returns
                // through onActivityResult.
                Intent intent = new Intent(this, YinPinLieBiaoActivity.class);
                intent.putExtra("id", idid);
                intent.putExtra("position",position);
                System.out.println(idid + "     音频列表传idid");
                startActivityForResult(intent, 203);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;
            case R.id.image_shang://上一首
                preMusic();

                break;
            case R.id.image_start://播放
                // isok mirrors what the service last reported, so a tap pauses while playing and
                // starts otherwise, including before any state has arrived.
                if (isok) {
                    pauseMusic();
                } else {
                    startMusic();
                }

                break;
            case R.id.image_xia://下一首
                nextMusic();

                break;
            case R.id.ll_collect://收藏
                // Icon and tag switch at once, before the request answers; the request outcome
                // only shows a toast or dialog.
                if (!((Boolean) img_collect.getTag())) {
                    initShouCangHttp();
                    img_collect.setImageResource(R.mipmap.icon_shoucang_true);
                    img_collect.setTag(true);

                } else {
                    if (((Boolean) img_collect.getTag())) {
                        initQuXiaoShouCangHttp();
                        img_collect.setImageResource(R.mipmap.player_icon_collection);
                        img_collect.setTag(false);
                    }
                }
                break;
            case R.id.ll_share:

                // The share link is fetched on every tap while the popup opens at once. A share
                // button pressed before the reply therefore uses the previous link or, on the
                // first share, none.
                OkHttpUtils
                        .get()
                        .url("https://api.example/share/course?token=" + Constants.getTOKEN(YinPinBoFangActivity.this) + "&id=" + dangqiankeid)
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
                                    UMImage image = new UMImage(YinPinBoFangActivity.this, R.drawable.ic_launcher_app);//分享的logo图

                                    web = new UMWeb("http://" + fenXiangEntity.getData());//设置分享链接
                                    web.setTitle(content);//视频分享的标题
                                    web.setThumb(image);                                                //设置缩略图
                                    web.setDescription(title);                                          //描述


                                }
                            }
                        });

                // The popup is anchored on the tapped share view.
                AppUtils.showPopWindow(this, view, fenxiangpopupWindow);

                break;
        }
    }

    /**
     * 切换到下一首
     */
    private void nextMusic() {
        // Moving to the next or previous entry is left to the service; this does nothing before
        // connection.
        if(mediaController==null){
            return;
        }
        mediaController.getTransportControls().skipToNext();
    }
    private void preMusic() {
        if(mediaController==null){
            return;
        }
        mediaController.getTransportControls().skipToPrevious();
    }

    /**
     * 点击收藏按钮的网络请求
     */

    private void initShouCangHttp() {
        // 点击收藏按钮的网络请求
        OkHttpUtils
                .post()
                .url("https://api.example/learn/collect?token=" + Constants.getTOKEN(YinPinBoFangActivity.this))
                .addParams("course_id", dangqiankeid)
                .build()
                .execute(new StringCallback() {
                    // Request failure only shows a toast; the icon already switched in
                    // onViewClicked stays as it is.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNormalToast("收藏失败");
                    }

                    // Codes 10004, 10003 and 10002 each get their own dialog or toast, 0 shows the
                    // server message, and any other code is ignored.
                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "        点击收藏的网络请求");
                        int code = Utils.replyCode(response);
                        if (code == 10004) {//token过期
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            QuXiaoShouCangEntity quXiaoShouCangEntity = gson.fromJson(response, QuXiaoShouCangEntity.class);
                            showNormalToast(quXiaoShouCangEntity.getMessage());

                        }

                    }
                });
    }

    /**
     * 点击取消收藏按钮的网络请求
     */

    private void initQuXiaoShouCangHttp() {

        // Uncollect sends DELETE with course_id in the query string rather than as a form
        // parameter; its reply is handled like the collect request.
        OkHttpUtils              //取消收藏
                .delete()
                .url("https://api.example/learn/collect?token=" + Constants.getTOKEN(YinPinBoFangActivity.this) + "&course_id=" + dangqiankeid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNormalToast("取消收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        int code = Utils.replyCode(response);
                        if (code == 10004) {//token过期
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            QuXiaoShouCangEntity quXiaoShouCangEntity = gson.fromJson(response, QuXiaoShouCangEntity.class);
                            showNormalToast(quXiaoShouCangEntity.getMessage());
                        }

                    }
                });
    }

    /**
     * Share popup buttons. Each share uses content as the title, title as the description and
     * fenXiangEntity for the link.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fenxiang_quxiao://取消
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_weixin_haoyou://微信好友
                System.out.println("微信好友");

                // Without WeChat installed, a centered custom toast appears and the popup stays
                // open.
                if (!iwxapi.isWXAppInstalled()) {
                    Toast toast = new Toast(YinPinBoFangActivity.this);
                    View toastView = LayoutInflater.from(YinPinBoFangActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = toastView.findViewById(R.id.tv_title);
                    tv_title.setText("您还未安装微信客户端");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
//                使用bitmap压缩工具压缩图片
                    LubanUtils.compress(YinPinBoFangActivity.this, imageTouxiang.getDrawable(), new LubanUtils.OnCompressCompleted() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            if (fenXiangEntity!=null){
                                webpage.webpageUrl = fenXiangEntity.getData();                                            //分享的链接
                            }
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = content;                                                      //分享标题
                            msg.description = title;                                                  //分享描述
                            if (bitmap != null) {
                                msg.setThumbImage(bitmap);                                                 //分享的图片
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.scene = SendMessageToWX.Req.WXSceneSession;                              // SendMessageToWX.Req.WXSceneTimeline为分享到朋友圈
                            req.message = msg;
                            // A timestamp gives each request its own transaction id.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            iwxapi.sendReq(req);
                            fenxiangpopupWindow.dismiss();
                        }
                    });
                }


                break;
            case R.id.tv_weixin_pengyouquan://微信朋友圈
                System.out.println("微信朋友圈");

                if (!iwxapi.isWXAppInstalled()) {
                    Toast toast = new Toast(YinPinBoFangActivity.this);
                    View toastView = LayoutInflater.from(YinPinBoFangActivity.this).inflate(R.layout.toast_custom, null);
                    TextView tv_title = toastView.findViewById(R.id.tv_title);
                    tv_title.setText("您还未安装微信客户端");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else {
//                使用bitmap压缩工具压缩图片
                    LubanUtils.compress(YinPinBoFangActivity.this, imageTouxiang.getDrawable(), new LubanUtils.OnCompressCompleted() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            if (fenXiangEntity!=null){
                                webpage.webpageUrl = fenXiangEntity.getData();                                            //分享的链接
                            }
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = content;                                                      //分享标题
                            msg.description = title;                                                  //分享描述
                            if (bitmap != null) {
                                msg.setThumbImage(bitmap);                                                 //分享的图片
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // Same as the friend share except for the scene, which posts to the
                            // timeline.
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;                              // SendMessageToWX.Req.WXSceneTimeline为分享到朋友圈
                            req.message = msg;
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            iwxapi.sendReq(req);
                            fenxiangpopupWindow.dismiss();
                        }

                    });
                }

                break;

            case R.id.tv_qq_haoyou://QQ好友
                System.out.println("QQ好友");

                // The QQ friend share does no install check and closes the popup right after
                // handing off; the target URL is left out when no link has been fetched.
                Bundle qqParams = new Bundle();
                qqParams.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                qqParams.putString(QQShare.SHARE_TO_QQ_TITLE, content);
                qqParams.putString(QQShare.SHARE_TO_QQ_SUMMARY, title);
                if (fenXiangEntity!=null){
                    qqParams.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());
                }
                qqParams.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, image);
                qqParams.putString(QQShare.SHARE_TO_QQ_APP_NAME, content);
                mTencent.shareToQQ(YinPinBoFangActivity.this, qqParams, new BaseUiListener());
                fenxiangpopupWindow.dismiss();

                break;
            case R.id.tv_qq_kongjian://QQ空间
                System.out.println("QQ空间");

                // The Qzone share first checks that QQ is installed, and it takes images as a
                // string list, here just the cover URL.
                if (!mTencent.isQQInstalled(this)) {
                    showNormalToast("您还未安装QQ客户端");
                    fenxiangpopupWindow.dismiss();
                } else {
                    ArrayList<String> list = new ArrayList<>();//用来存储图片
                    list.add(image);
                    Bundle qzoneParams = new Bundle();
                    qzoneParams.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                    qzoneParams.putString(QzoneShare.SHARE_TO_QQ_TITLE, content);                   //必填
                    qzoneParams.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, title);            //选填
                    if (fenXiangEntity!=null){
                        qzoneParams.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());
                    }
                    qzoneParams.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL,list);   //QQ空间只能传字符串集合的图片
                    qzoneParams.putString(QQShare.SHARE_TO_QQ_APP_NAME, content);                   //选填
                    mTencent.shareToQzone(this, qzoneParams, new BaseUiListener());
                    fenxiangpopupWindow.dismiss();
                }
                break;
        }
    }

    /**
     * 把时间数据转换为字符串
     *
     * @param time
     * @return
     */

    public String ShowTime(int time) {
        // Converts milliseconds to mm:ss, with minutes wrapped at 60 and hours not shown: 3725000
        // ms gives 3725 s, then 62 minutes and 5 seconds, printed as 02:05.
        time /= 1000;
        int minute = time / 60;
        int hour = minute / 60;
        int second = time % 60;
        minute %= 60;
        return String.format("%02d:%02d", minute, second);
    }


    /**
     * Loads at most 50 sections of class idid with order=1, and the class's canlearn. position
     * becomes the index whose id matches dangqiankeid. With no match, it keeps the intent value
     * (default 0). If the request fails, the screen is never set up.
     */
    private void initKeChengXiaoJieFenYeHttp(String idid) {
        OkHttpUtils
                .get()
                .url("https://api.example/class/" + idid + "/course" + "?token=" + Constants.getTOKEN(YinPinBoFangActivity.this) + "&order=" + 1 + "&pagesize=" + 50)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "         倒序课程小结分页eeeeeeeee ");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "           倒序课程小结分页网络请求 ");
                        if (Utils.replyCode(response) == 0) {
                            Gson gson = new Gson();
                            KeChengXIaoJieEntity keChengXIaoJieEntity = gson.fromJson(response, KeChengXIaoJieEntity.class);
                            if (keChengXIaoJieEntity != null) {
                                list = new ArrayList<>();
                                list.clear();
                                list.addAll(keChengXIaoJieEntity.getData().getData());
                                canlearn = keChengXIaoJieEntity.getData().getCanlearn();
                                // Only the first entry whose id, as text, equals dangqiankeid is
                                // taken, and url and title come from it.
                                for (int i = 0; i < list.size(); i++) {
                                    if ((list.get(i).getId() + "").equals(dangqiankeid)) {//找到当前位置
                                        position = i;//当前位置
                                        url = list.get(i).getResource();
                                        title = list.get(i).getTitle();
                                        break;
                                    }
                                }
                                // Setup starts only after list and canlearn are filled.
                                initViewAndListener();
                            } else {
                                // Reached only when Gson yields null; a nonzero reply code shows
                                // nothing at all.
                                showNormalToast("课程小节为空");
                            }
                        }
                    }
                });
    }

    /**
     * 当前页面点击收藏请求的网络，检测有没有被收藏过
     */

    private void checkIsCollect() {
        // Asks the server for the current entry's details to learn its collect state.
        OkHttpUtils
                .get()
                .url("https://api.example/course/" + dangqiankeid + "?token=" + Constants.getTOKEN(YinPinBoFangActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "         课程详情eee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "    课程详情的网络请求");
                        if (Utils.replyCode(response) == 0) {

                            // The state is reset to not collected first, so only is_collect 1
                            // leaves it collected; a reply with a nonzero code keeps the previous
                            // state.
                            img_collect.setImageResource(R.mipmap.player_icon_collection);
                            img_collect.setTag(false);

                            Gson gson = new Gson();
                            ShiPinKeXhengXiangQingEntity shiPinKeXhengXiangQingEntity = gson.fromJson(response, ShiPinKeXhengXiangQingEntity.class);
                            if ((shiPinKeXhengXiangQingEntity.getData().getIs_collect()) == 1) {
                                img_collect.setImageResource(R.mipmap.icon_shoucang_true);
                                img_collect.setTag(true);

                            }
                        }
                    }
                });

    }
    /**
     * onConnected builds the controller from the session token, registers controllerCallback and
     * stores the controller on the activity, which is how onDestroy finds it. Until then
     * mediaController stays null; a suspended or failed connection only shows a toast.
     */
    private final MediaBrowserCompat.ConnectionCallback connectionCallbacks = new MediaBrowserCompat.ConnectionCallback(){
        @Override
        public void onConnected() {
            try{
                MediaSessionCompat.Token token = mediaBrowser.getSessionToken();
                mediaController = new MediaControllerCompat(YinPinBoFangActivity.this,token);
               mediaController.registerCallback(controllerCallback);
                MediaControllerCompat.setMediaController(YinPinBoFangActivity.this,mediaController);


            }catch (RemoteException e) {
                e.printStackTrace();
                showNormalToast("播放失败");
            }

        }

        @Override
        public void onConnectionSuspended() {
            showNormalToast("播放失败");

        }

        @Override
        public void onConnectionFailed() {
            showNormalToast("播放失败");

        }
    };
    /**
     * Turns service state into UI. When any custom actions are present, only they are handled, in
     * list order, and each may reset isok while the standard mask is ignored. Otherwise the mask
     * is compared for equality with ACTION_PREPARE, ACTION_PLAY or ACTION_PAUSE.
     */
    private MediaControllerCompat.Callback controllerCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            long actions = state.getActions();

            List<PlaybackStateCompat.CustomAction> customActions = state.getCustomActions();
            if (customActions!=null&&customActions.size()>0) {
                for (PlaybackStateCompat.CustomAction action:customActions){
                    if ("exception".equals(action.getAction())) {
                        showNormalToast("播放失败");
                        pbLoading.setVisibility(View.GONE);
                        isok =false;
                    }else if ("error".equals(action.getAction())) {
                        // The error's name is the message; one specific text opens
                        // showTempListenDialog instead of a toast.
                        String error = action.getName().toString();
                        pbLoading.setVisibility(View.GONE);
                        if("试听结束".equals(error)){
                            showTempListenDialog();
                        }else {
                            showNormalToast(error);
                        }
                        isok =false;
                    }else if("prepared".equals(action.getAction())){
                        imageStart.setImageResource(R.mipmap.icon_yinpin_start);
                        pbLoading.setVisibility(View.GONE);
                        isok =true;
                    }else if("seekTo".equals(action.getAction())){
                        isok =false;
                    }else if("seekComplete".equals(action.getAction())){
                        isok =true;
                        imageStart.setImageResource(R.mipmap.icon_yinpin_start);
                    }else if("complete".equals(action.getAction())){
                        imageStart.setImageResource(R.mipmap.icon_yinpin_zanting);
                        isok =false;
                    }else if("audioFocusFail".equals(action.getAction())){
                        showNormalToast("播放失败");
                        pbLoading.setVisibility(View.GONE);
                        isok =false;
                    }
                }

            } else if (actions==PlaybackStateCompat.ACTION_PREPARE) {
                    // nowPosition becomes the new index, other screens learn it through
                    // AudioPosEBMsgEntity, and the entry data is refreshed; getInt gives 0 when
                    // the key is missing.
                    if(state.getExtras()!=null){
                        position = state.getExtras().getInt("nowPosition");
                        EventBus.getDefault().post(new AudioPosEBMsgEntity(position));
                        showPositionData();
                    }
                    // Preparing shows the spinner and the paused icon; ACTION_PLAY hides the
                    // spinner again.
                    pbLoading.setVisibility(View.VISIBLE);
                    imageStart.setImageResource(R.mipmap.icon_yinpin_zanting);
                    isok =false;
            } else if (actions == PlaybackStateCompat.ACTION_PLAY) {
                // ACTION_PLAY also takes the index but does not refresh the entry data.
                if(state.getExtras()!=null){
                    position = state.getExtras().getInt("nowPosition");
                    EventBus.getDefault().post(new AudioPosEBMsgEntity(position));
                }
                pbLoading.setVisibility(View.GONE);
                isok =true;
                imageStart.setImageResource(R.mipmap.icon_yinpin_start);
            } else if (actions == PlaybackStateCompat.ACTION_PAUSE) {
                imageStart.setImageResource(R.mipmap.icon_yinpin_zanting);
                isok =false;

            }
        }

        // Seek bar length, progress and time text come from the keys max, pro and tag, and missing
        // longs read as 0. setProgress here is not from the user, so the seek listener does not
        // send it back.
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
             int max = (int) metadata.getLong("max");
             indicatorSeekBar.setMax(max);
             int progress = (int) metadata.getLong("pro");
             indicatorSeekBar.setProgress(progress);
            String tag = metadata.getString("tag");
            if(tag==null){
                tag = "00:00/00:00";
            }
            indicatorSeekBar.setTag(tag);

        }
    };
    /**
     * When the Audio node loads, the first child whose extras hold a classId equal to idid
     * supplies the current index, and showPositionData refreshes the screen. A null or empty list,
     * or no match, changes nothing.
     */
    private MediaBrowserCompat.SubscriptionCallback subscriptionCallback = new MediaBrowserCompat.SubscriptionCallback(){
        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
            super.onChildrenLoaded(parentId, children);
            if(children==null){
                return;
            }

            if("Audio".equals(parentId)&&children.size()>0){
                for(MediaBrowserCompat.MediaItem item:children){
                    Bundle extras = item.getDescription().getExtras();
                    String classId = extras.getString("classId");
                    if(classId!=null&&classId.equals(idid)){
                        position = extras.getInt("position");
                        showPositionData();
                        break;
                    }
                }

            }

        }
        @Override
        public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children, Bundle options) {
            super.onChildrenLoaded(parentId, children, options);

        }
        @Override
        public void onError(String id) {
            super.onError(id);

        }
        @Override
        public void onError(String id, Bundle options) {
            super.onError(id, options);

        }
    };

    //下面是腾讯分享的回调
    private class BaseUiListener implements IUiListener {
        /**
         * All share callbacks are empty, so results, errors and cancels are not reported.
         */
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }

        protected void doComplete(Object values) {
        }
    }

    /**
     * The dialog is created once, and later calls just show it again. Relisten closes it and
     * replays the current index, upgrade fetches the user level, and close finishes the screen
     * without the swipe-down animation or the save.
     */
    private void showTempListenDialog(){
        if(auditionDialog==null){
            View view = LayoutInflater.from(this).inflate(R.layout.layout_temp_listened, null);
            ImageView ivConverImg = view.findViewById(R.id.iv_conver_img);
            // Blurs the cover with radius 10, as it is when the dialog is first built.
            ivConverImg.setImageBitmap(ImageFilter.blurBitmap(this,imageTouxiang.getDrawable(),10));
            auditionDialog = new AlertDialog.Builder(this,R.style.mypopwindow_anim_go_style).setView(view).create();
            auditionDialog.getWindow().setWindowAnimations(R.style.mypopwindow_anim_go_style);
            view.findViewById(R.id.tv_relisten).setOnClickListener(v->{
                if(auditionDialog!=null&&auditionDialog.isShowing()){
                    auditionDialog.dismiss();
                }
                playMusic(position);
            });
            view.findViewById(R.id.tv_upgrade_vip).setOnClickListener(v->{

                initYongHuDengJiXinXiHttp(v);

            });
            view.findViewById(R.id.tv_close).setOnClickListener(v->{
                finish();
            });
        }
        auditionDialog.show();
    }
    /**
     * The tapped view is passed through so the upgrade popup can be anchored on it; only code 0
     * opens the popup.
     */
    private void initYongHuDengJiXinXiHttp(View v) {
        //检查用户当前的等级
        OkHttpUtils
                .get()
                .url("https://api.example/user/level"  + "?token=" + Constants.getTOKEN(YinPinBoFangActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "       用户等级信息eeeeee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "        用户等级信息的网络请求");
                        int code = Utils.replyCode(response);
                        if (code == 10004) {//token过期
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        }else if(code == 0){
                            Gson gson = new Gson();
                            YongHuDengJiEntity yongHuDengJiEntity = gson.fromJson(response, YongHuDengJiEntity.class);
                            showUpgradeVipPw(v,yongHuDengJiEntity);
                        }

                    }
                });
    }
    /**
     * 升级vip弹框
     *
     * @param view
     * @param yongHuDengJiEntity
     */
    private void showUpgradeVipPw(View view, YongHuDengJiEntity yongHuDengJiEntity) {
        // The popup is full width and as tall as the screen is wide, and it is focusable and
        // closed by outside touches.
        View huiyuanView = LayoutInflater.from(this).inflate(R.layout.huiyuan_changting_alertdialoog, null);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        int width = d.getWidth();
        final PopupWindow huiyuanpopupWindow = new PopupWindow(huiyuanView, ViewGroup.LayoutParams.MATCH_PARENT, width, true);
        huiyuanpopupWindow.setFocusable(true);
        huiyuanpopupWindow.setOutsideTouchable(true);
        TextView tv_yaoqing = huiyuanView.findViewById(R.id.tv_yaoqing);
        TextView tv_zige = huiyuanView.findViewById(R.id.tv_zige);
        TextView tv_content = huiyuanView.findViewById(R.id.tv_content);
        TextView tv_dengji = huiyuanView.findViewById(R.id.tv_dengji);
        TextView tv_lianxi = huiyuanView.findViewById(R.id.tv_lianxi);


        //联系我们
        tv_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The contact button opens XianXiaBaoMingActivity with the next level passed as a
                // string.
                Intent intent = new Intent(YinPinBoFangActivity.this, XianXiaBaoMingActivity.class);
                intent.putExtra("next_level", yongHuDengJiEntity.getData().getNext().getNext_level() + "");
                startActivity(intent);
                huiyuanpopupWindow.dismiss();
            }
        });
        //当前等级
        if (yongHuDengJiEntity.getData().getLevel_name() != null) {
            tv_dengji.setText(yongHuDengJiEntity.getData().getLevel_name());
        }
        //等级提升提示文字
        if (yongHuDengJiEntity.getData().getNext().getNext_name() != null) {

            tv_content.setText("当前等级不够，升级到" + yongHuDengJiEntity.getData().getNext().getNext_name() + "后才可以学习哦");
        }

        //设置字体加粗
        tv_zige.getPaint().setFakeBoldText(true);

        //邀请好友
        tv_yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //邀请好友
                Intent intent = new Intent(YinPinBoFangActivity.this, InvitationActivity.class);
                startActivity(intent);
                huiyuanpopupWindow.dismiss();
            }
        });
        // Anchored on the upgrade button view handed in from the dialog.
        AppUtils.showPopWindow(this, view, huiyuanpopupWindow);
    }
}
