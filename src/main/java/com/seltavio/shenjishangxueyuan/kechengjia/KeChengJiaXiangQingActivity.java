/*
 * Shows one course class. A detail request fills the header (cover, blurred background, title,
 * lecturer, media type, lesson counts) while a skeleton covers the content. On every resume, a
 * /last request stores the last-learned lesson id in cur_id, then one page of the lesson list
 * loads in the order chosen by isok, and the row with that id is highlighted. Lesson taps open the
 * video screen or the audio player with extras taken from the detail reply, so taps do nothing
 * until that reply is parsed. The toolbar look and which of the two count bars is visible follow
 * mNestedScroll's offset. The order toggles flip isok and reload the list, and the top-right
 * button resumes the last audio from local preferences or else from the server.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.KeJiaXiangQingAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.base.MyApp;
import com.seltavio.shenjishangxueyuan.entity.AudioPosEBMsgEntity;
import com.seltavio.shenjishangxueyuan.entity.CourseXiaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengXIaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.KeJiaKeChengXiangQingEntity;
import com.seltavio.shenjishangxueyuan.entity.LastRecordEntity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.HeadZoomScrollView;
import com.seltavio.shenjishangxueyuan.utils.ImageFilter;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
课程详情的界面
 */
public class KeChengJiaXiangQingActivity extends BaseActivity implements View.OnScrollChangeListener {
    String[] songNames = new String[]{"http://www.ytmp3.cn/down/51866.mp3", "http://www.ytmp3.cn/down/60673.mp3", "http://audio.xmcdn.com/group23/M04/63/C5/wKgJNFg2qdLCziiYAGQxcTOSBEw402.m4a"};
    /**
     * Class id from the "id" extra. Every request URL and the extras passed to the players use it,
     * and a missing extra makes it null, which then appears as the text "null" in those URLs.
     */
    private String idid;
    private KeJiaXiangQingAdapter keJiaXiangQingAdapter;
    /**
     * The last parsed lesson list; each list request replaces it.
     */
    private KeChengXIaoJieEntity keChengXIaoJieEntity;
    // 当前正在播放的item（视图）的名字
    private TextView tvPlayingTitle;
    // 当前正在播放的item（视图）的音频图片
    private ImageView imagePlayingIcon;
    /**
     * The detail reply. It stays null until a code-0 detail reply is parsed, and both lesson click
     * handlers return early while it is null.
     */
    private KeJiaKeChengXiangQingEntity keJiaKeChengXiangQingEntity;
    /**
     * Read from the "bofang" preferences with this field's own initial null as the default; the
     * code shown here only prints it.
     */
    private String bofang;
    /**
     * Id of the lesson reported by /last. It is 0 until that reply arrives, and both list loaders
     * highlight the row whose id equals it.
     */
    int cur_id;
    /**
     * Resource of the last-learned lesson, set only by initXueXiXiaojieYeHttp.
     */
    private String resource;
    /**
     * Handle returned by showSkeleton; hideSkeleton checks it for null before hiding.
     */
    private ViewSkeletonScreen skeletonView;
    /**
     * These view fields are assigned by the ViewBinder during ButterKnife.bind and set back to
     * null by its unbind. They are package-private so the binder, in the same package, can write
     * them.
     */
    ImageView imageBeijing;
    TextView tvTitle;
    TextView tvName;
    ImageView imageXiangqingRight;
    RelativeLayout relativeBeijing;
    TextView tvZonggongJiangshu;
    TextView tvBofang;
    RelativeLayout relativeJiangshu;
    View view;
    TextView tvTitleOne;
    TextView tvContentOne;
    ImageView imageBofangOne;
    TextView tvBofangOne;
    RelativeLayout relativeBofang;
    RelativeLayout relativeOne;
    View viewOne;
    TextView tvTitleTwo;
    TextView tvContentTwo;
    ImageView imageBofangTwo;
    TextView tvBofangTwo;
    RelativeLayout relativeBofangTwo;
    RelativeLayout relativeTwo;
    View viewTwo;
    TextView tvTitleThree;
    TextView tvContentThree;
    ImageView imageBofangThree;
    TextView tvBofangThree;
    RelativeLayout relativeBofangThree;
    RelativeLayout relativeThree;
    View viewThree;
    TextView tvTitleFour;
    TextView tvContentFour;
    ImageView imageBofangFour;
    TextView tvBofangFour;
    RelativeLayout relativeBofangFour;
    RelativeLayout relativeFour;
    View viewFour;
    RecyclerView recyclerView;
    RelativeLayout relativeBeijng;
    LinearLayout sTopLayout;
    HeadZoomScrollView mNestedScroll;
    ImageView imageBack;
    LinearLayout mBack;
    ImageView imageRight;
    ImageView imageLeft;
    FrameLayout mRightLayout;
    Toolbar mToolbar;
    TextView tvZonggongJiangshuShang;
    TextView tvBofangShang;
    RelativeLayout relativeJiangshuShang;
    View viewShang;
    RoundedImageView imageTouxiang;
    TextView tvYinpin;
    TextView tvStudy;
    ImageView imageBofangDao;
    ImageView imageBofangZheng;
    ImageView imageShangBofangDaoxu;
    ImageView imageShangBofangZhengxu;
    TextView tvToolbarTitle;
    RelativeLayout rlMainContent;
    /**
     * Static, so it is shared by every instance and outlives this screen. It starts at -1, and
     * only onMessgeReceived writes it.
     */
    public static int po = -1;
    private int indexindex = 0;
    /**
     * Which list order is shown: false loads order=1 and true loads order=-1. Both order toggles
     * flip it, and onResume reads it to choose the request chain.
     */
    private boolean isok = false;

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
        // setContentView must come before ButterKnife.bind, because the binder looks every view up
        // in this layout and throws for any missing id.
        setContentView(R.layout.activity_ke_cheng_jia_xiang_qing);
        ButterKnife.bind(this);
        // The BaseActivity toolbar setup takes the bound mToolbar, so it too relies on bind having
        // run.
        supportToolBar(mToolbar);
        idid = getIntent().getStringExtra("id");

        System.out.println(idid + "      接收课程的id");

/*
从sp中取得字段  bofang
 */
        bofang = MyApp.getContext().getSharedPreferences("bofang", MODE_APPEND).getString("bofang", bofang);
        System.out.println(bofang + "          bofangbofang");


        // The skeleton goes up before the detail request is sent. That request's reply hides it
        // whatever its code, while a transport error leaves it showing.
        showSkeleton();
        initKeChengXiangQingHttp();

        // Runs after bind because it styles bound TextViews.
        initViewZiTi();

        initViewPage();

        // i1 is the new vertical scroll offset of mNestedScroll; the other arguments are not used.
        mNestedScroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // The toolbar switches at a tenth of relativeBeijing's height. With a 600px
                // header, offsets up to 60 keep the toolbar transparent with white icons and no
                // title; 61 and above turn it white with the other icon set and show the title.
                if (i1 <= relativeBeijing.getHeight() / 10) {
                    mToolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imageBack.setBackgroundResource(R.mipmap.icon_back_white);
                    imageLeft.setImageResource(R.mipmap.icon_fenxiang_white);
                    imageRight.setImageResource(R.mipmap.icon_shu_white);
                    tvToolbarTitle.setVisibility(View.GONE);
                } else {
                    imageBack.setBackgroundResource(R.drawable.icon_fanhui);
                    mToolbar.setBackgroundColor(Color.WHITE);
                    imageLeft.setImageResource(R.mipmap.icon_fenxiang_hui);
                    imageRight.setImageResource(R.mipmap.icon_shu_lv);
                    tvToolbarTitle.setVisibility(View.VISIBLE);
                }
                // The count bars switch at half of imageBeijing's height. With a 500px image,
                // offsets up to 250 show relativeJiangshu in the page and anything above shows the
                // relativeJiangshuShang copy, so exactly one of the two is visible after any
                // scroll.
                if (i1 <= imageBeijing.getHeight() / 2) {
                    relativeJiangshuShang.setVisibility(View.GONE);
                    relativeJiangshu.setVisibility(View.VISIBLE);
                } else {
                    relativeJiangshuShang.setVisibility(View.VISIBLE);
                    relativeJiangshu.setVisibility(View.GONE);
                }
            }
        });
        // Registered last in onCreate. With a sticky subscriber, an AudioPosEBMsgEntity already
        // posted as sticky is delivered at once on registration, on the main thread.
        EventBus.getDefault().register(this);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessgeReceived(AudioPosEBMsgEntity audioPosEBMsgEntity) {
        // Only the position is kept, in the static po; nothing in this class reads po.
        po = audioPosEBMsgEntity.getPosition();
    }

    @Override
    public void onScrollChange(View view, int i, int i1, int i2, int i3) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, so the highlighted lesson follows what was last
        // learned elsewhere: /last sets cur_id, then the list loads in the order the label shows.
        if (isok) {
            initXueXiXiaojieYeDaoXuHttp();
        } else {
            // On the first resume after onCreate, isok is still false, so the first list the
            // screen shows comes from this order=1 chain.
            initXueXiXiaojieYeHttp();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register at the end of onCreate, so EventBus stops delivering to an
        // activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }

    //课程小结的网络请求
    private void initKeChengXiaoJieFenYeHttp() {
        OkHttpUtils.get().url("https://api.course-host.example/class/" + idid + "/course?token=" + Constants.getTOKEN(this) + "&order=1&pagesize=50").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "         倒序课程小结分页eeeeeeeee ");

            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println(response + "           倒序课程小结分页网络请求 ");

                // The reply's parsed error code picks the branch.
                int code = Utils.replyCode(response);
                // 10004 shows the login failure dialog, and 10003 and 10002 show toasts, with only
                // 10002 also emptying the list. Any other nonzero code leaves the current list
                // untouched.
                if (code == 10004) {
                    showLoginFailureDialog();
                } else if (code == 10003) {
                    showNormalToast("登录超时");
                } else if (code == 10002) {
                    showNormalToast("无效的参数");
                    initEmptyAdapter();
                } else if (code == 0) {
                    Gson gson = new Gson();
                    keChengXIaoJieEntity = gson.fromJson(response, KeChengXIaoJieEntity.class);

                    Log.d("keChengXIaoJieEntity===", "" + keChengXIaoJieEntity);

                    // A new adapter is built on every reply instead of updating the old one, so
                    // the selection and click handler start fresh with each load.
                    keJiaXiangQingAdapter = new KeJiaXiangQingAdapter(KeChengJiaXiangQingActivity.this, keChengXIaoJieEntity.getData().getData());

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KeChengJiaXiangQingActivity.this);
                    recyclerView.setHasFixedSize(true);
                    // Nested scrolling is off so the list scrolls as part of mNestedScroll, whose
                    // offset drives the toolbar and count bar changes.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(keJiaXiangQingAdapter);
                    // Every row is checked. For cur_id 57 and lesson ids [12, 57, 90], position 1
                    // is selected; with no match, nothing is selected.
                    for (int i = 0; i < keChengXIaoJieEntity.getData().getData().size(); i++) {
                        if (cur_id == keChengXIaoJieEntity.getData().getData().get(i).getId()) {
                            keJiaXiangQingAdapter.selectedItemPosition(i);
                            keJiaXiangQingAdapter.notifyDataSetChanged();
                        }
                    }
                    // Moves the highlight to the tapped row, then acts by type: 1 opens the video
                    // screen and 2 opens the audio player with an upward slide. Any other type
                    // changes only the highlight.
                    keJiaXiangQingAdapter.setXiangQingClick(new KeJiaXiangQingAdapter.XiangQingClick() {
                        @Override
                        public void xiangqingclick(int position, String url, int type, String resource, String title, TextView tvTitle, ImageView imageIcon) {
                            if (keJiaKeChengXiangQingEntity == null) {
                                return;
                            }
                            keJiaXiangQingAdapter.selectedItemPosition(position);
                            keJiaXiangQingAdapter.notifyDataSetChanged();

                            if (type == 1) {
                                Intent intent = new Intent(KeChengJiaXiangQingActivity.this, ShiPinWenGaoActivity.class);
                                // The handler's url argument goes out under "id" here and under
                                // "dangqiankeid" to the player, while resource goes out under
                                // "url".
                                intent.putExtra("url", resource);
                                intent.putExtra("id", url);
                                // Reads the cover from the detail reply; until that reply has
                                // arrived a tap does nothing.
                                intent.putExtra("image", keJiaKeChengXiangQingEntity.getData().getCoverImg());
                                startActivity(intent);
                            } else if (type == 2) {
                                Intent intent = new Intent(KeChengJiaXiangQingActivity.this, YinPinBoFangActivity.class);
                                // The player gets the tapped position within this order=1 list,
                                // the class id idid, and canlearn from the detail reply.
                                intent.putExtra("position", position);
                                intent.putExtra("dangqiankeid", url);
                                intent.putExtra("id", idid);
                                intent.putExtra("title", title);
                                intent.putExtra("image", keJiaKeChengXiangQingEntity.getData().getCoverImg());
                                intent.putExtra("content", keJiaKeChengXiangQingEntity.getData().getTitle());
                                intent.putExtra("canlearn", keJiaKeChengXiangQingEntity.getData().getCanlearn());
                                startActivity(intent);
                                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the class detail once, from onCreate. Any reply hides the skeleton, and a code-0
     * reply is stored for the click handlers and fills the header.
     */
    private void initKeChengXiangQingHttp() {
        OkHttpUtils.get().url("https://api.course-host.example/class/" + idid + "/detail?token=" + Constants.getTOKEN(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "         课程详情eeeeeee");
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println(response + "          课程详情的网络请求");

                hideSkeleton();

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
                    // The cover goes into imageTouxiang only when present; otherwise the layout's
                    // image stays.
                    if (keJiaKeChengXiangQingEntity.getData().getCoverImg() != null) {
                        Glide.with(KeChengJiaXiangQingActivity.this).load(keJiaKeChengXiangQingEntity.getData().getCoverImg()).into(imageTouxiang);
                    }

                    // The background load goes through a listener so the image can be blurred
                    // before it is shown.
                    Glide.with(KeChengJiaXiangQingActivity.this).load(keJiaKeChengXiangQingEntity.getData().getBackImg()).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                            // Returning false lets Glide handle a failed load in its usual way.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                            // 背景图做模糊处理后再显示
                            Bitmap bitmap = ImageFilter.blurBitmap(KeChengJiaXiangQingActivity.this, glideDrawable, 10);
                            imageBeijing.setImageBitmap(bitmap);
                            // Returning true tells Glide the listener has set the image itself, so
                            // the unblurred drawable is not put into imageBeijing afterwards.
                            return true;
                        }
                    }).into(imageBeijing);


                    // Types 1 and 2 set the two media labels and 0 sets "未知". Any other value
                    // leaves the layout's text.
                    if (keJiaKeChengXiangQingEntity.getData().getType() == 1) {
                        tvYinpin.setText("视频");
                    } else if (keJiaKeChengXiangQingEntity.getData().getType() == 2) {
                        tvYinpin.setText("音频");
                    } else if (keJiaKeChengXiangQingEntity.getData().getType() == 0) {
                        tvYinpin.setText("未知");

                    }
                    // The same title feeds the header and the toolbar title that appears once the
                    // page is scrolled.
                    if (keJiaKeChengXiangQingEntity.getData().getTitle() != null) {
                        tvTitle.setText(keJiaKeChengXiangQingEntity.getData().getTitle());
                        tvToolbarTitle.setText(keJiaKeChengXiangQingEntity.getData().getTitle());
                    }
                    // Lecturer and lecturer title are joined with two spaces, and only when both
                    // are present.
                    if (keJiaKeChengXiangQingEntity.getData().getLecturer() != null && keJiaKeChengXiangQingEntity.getData().getLecturer_title() != null) {
                        tvName.setText(keJiaKeChengXiangQingEntity.getData().getLecturer() + "  " + keJiaKeChengXiangQingEntity.getData().getLecturer_title());
                    }
                    // Concatenating with "" always yields a non-null String, so this depends on
                    // over_num alone. over_num "3" with course_count 12 gives "已学习3/12讲".
                    if (keJiaKeChengXiangQingEntity.getData().getOver_num() != null && keJiaKeChengXiangQingEntity.getData().getCourse_count() + "" != null) {
                        tvStudy.setText("已学习" + keJiaKeChengXiangQingEntity.getData().getOver_num() + "/" + keJiaKeChengXiangQingEntity.getData().getCourse_count() + "讲");
                    }
                    // For the same reason both count bars always get the total, for example
                    // "共12讲", so the in-page and pinned copies match.
                    if (keJiaKeChengXiangQingEntity.getData().getCourse_count() + "" != null) {
                        tvZonggongJiangshu.setText("共" + keJiaKeChengXiangQingEntity.getData().getCourse_count() + "讲");

                    }
                    if (keJiaKeChengXiangQingEntity.getData().getCourse_count() + "" != null) {
                        tvZonggongJiangshuShang.setText("共" + keJiaKeChengXiangQingEntity.getData().getCourse_count() + "讲");

                    }
                }
            }
        });
    }

    //课程下所有小结的网络请求
    private void initKeChengXiaoJieHttp() {
        OkHttpUtils.get().url("https://api.course-host.example/class/" + idid + "/all?token=" + Constants.getTOKEN(this)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "           课程下所有小结eeeeeeeeee    ");

            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println(response + "       课程下所有小结的网络请求");
            }
        });
    }

    private void initViewPage() {
    }

    /**
     * Must run after bind. It thickens strokes through each TextView's paint, which is separate
     * from any typeface set in the layout.
     */
    private void initViewZiTi() {
        tvZonggongJiangshu.getPaint().setFakeBoldText(true);
        tvZonggongJiangshuShang.getPaint().setFakeBoldText(true);
        tvBofang.getPaint().setFakeBoldText(true);
        tvBofangShang.getPaint().setFakeBoldText(true);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitleOne.getPaint().setFakeBoldText(true);
        tvTitleTwo.getPaint().setFakeBoldText(true);
        tvTitleThree.getPaint().setFakeBoldText(true);
        tvTitleFour.getPaint().setFakeBoldText(true);
    }


    /**
     * Every listener set by the ViewBinder ends here, and the view id picks the action. Ids with
     * no case, which are the four row containers and image_left, do nothing.
     */
    public void onViewClicked(View view) {


        // A second guard on top of the binder's debouncing: when ClickIntervalUtil.isFastClick()
        // reports a fast repeat, the tap is dropped before any case runs.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_right:
                // Resumes the last listened audio; initLastRecordHttp holds the local and server
                // paths.
                initLastRecordHttp();
                break;
            case R.id.image_xiangqing_right:
                // Opens the introduction screen for the same class, passing idid under "id".
                Intent introIntent = new Intent(this, KeChengJieShaoActivity.class);
                introIntent.putExtra("id", idid);
                startActivity(introIntent);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                break;

            // State and label move together: isok true becomes "倒序" with isok false, and isok
            // false becomes "正序" with isok true. The request then follows the new label: "倒序"
            // loads order=1 directly with the current cur_id, while "正序" first asks /last and then
            // loads order=-1.
            case R.id.tv_bofang:
                // 在正序和倒序之间切换
                if (isok) {
                    imageBofangZheng.setVisibility(View.GONE);
                    imageBofangDao.setVisibility(View.VISIBLE);
                    imageBofangDao.setBackgroundResource(R.mipmap.daoxu);
                    tvBofang.setText("倒序");
                    isok = false;
                } else {
                    imageBofangDao.setVisibility(View.GONE);
                    imageBofangZheng.setVisibility(View.VISIBLE);
                    imageBofangZheng.setBackgroundResource(R.mipmap.zhengxu);
                    tvBofang.setText("正序");
                    isok = true;
                }
                if (tvBofang.getText().equals("倒序")) {
                    initKeChengXiaoJieFenYeHttp();
                } else if (tvBofang.getText().equals("正序")) {
                    initXueXiXiaojieYeDaoXuHttp();
                }
                break;
            // The same toggle for the pinned copy. It flips the shared isok, but this branch
            // updates only tvBofangShang and its two icons.
            case R.id.tv_bofang_shang:
                // 在正序和倒序之间切换
                if (isok) {
                    imageShangBofangZhengxu.setVisibility(View.GONE);
                    imageShangBofangDaoxu.setVisibility(View.VISIBLE);
                    imageShangBofangDaoxu.setBackgroundResource(R.mipmap.daoxu);
                    tvBofangShang.setText("倒序");
                    isok = false;
                } else {
                    imageShangBofangDaoxu.setVisibility(View.GONE);
                    imageShangBofangZhengxu.setVisibility(View.VISIBLE);
                    imageShangBofangZhengxu.setBackgroundResource(R.mipmap.zhengxu);
                    tvBofangShang.setText("正序");
                    isok = true;
                }
                if (tvBofangShang.getText().equals("倒序")) {
                    initKeChengXiaoJieFenYeHttp();
                } else if (tvBofangShang.getText().equals("正序")) {
                    initXueXiXiaojieYeDaoXuHttp();
                    initZhengXuFenYeHttp();
                }
                break;
        }
    }

    /**
     *  学习小结分页的网络请求
     */
    private void initXueXiXiaojieYeDaoXuHttp() {
        OkHttpUtils
                .get()
                .url("https://api.course-host.example/class/" + idid + "/last?token=" + Constants.getTOKEN(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "         学习小结分页eeeeeeeee ");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "           学习小结分页网络请求 ");

                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                            initEmptyAdapter();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            CourseXiaoJieEntity courseXiaoJieEntity = gson.fromJson(response, CourseXiaoJieEntity.class);

                            // A code-0 reply without data, or one Gson parses to null, shows the
                            // empty adapter, and no list request is made.
                            if (courseXiaoJieEntity != null) {
                                if (courseXiaoJieEntity.getData() != null) {
                                    cur_id = courseXiaoJieEntity.getData().getId();
                                    initZhengXuFenYeHttp();
                                } else {
                                    initEmptyAdapter();
                                }
                            } else {
                                initEmptyAdapter();
                            }
                        }

                    }
                });
    }

    /**
     * Local record first: the "lastListenedCourse" preferences are used only when both ids are
     * non-empty and the stored token equals the current one. A record saved under another login
     * falls through to the server request.
     */
    private void initLastRecordHttp() {
        boolean canUseSharedPreferences = true;

        SharedPreferences sPref = getSharedPreferences("lastListenedCourse", MODE_PRIVATE);
        String lastAudioClassId = sPref.getString("id", "");
        String lastAudioCourseId = sPref.getString("dangqiankeid", "");
        String lastToken = sPref.getString("token", "");
        if ("".equals(lastAudioClassId) || "".equals(lastAudioCourseId) || !lastToken.equals(Constants.getTOKEN(this))) {
            canUseSharedPreferences = false;
        }
        if (canUseSharedPreferences) {
            Intent intent = new Intent(this, YinPinBoFangActivity.class);
            // Keys must match the writer's spelling exactly, including "postion"; an absent int
            // key gives the default 0.
            int position = sPref.getInt("postion", 0);
            String title = sPref.getString("title", "");
            String image = sPref.getString("image", "");
            String content = sPref.getString("content", "");
            // A stored lasttime of 95500 becomes the extra "95"; integer division drops the
            // remaining 500.
            int lasttime = sPref.getInt("lasttime", 0);
            int type = sPref.getInt("type", 1);

            intent.putExtra("position", position);
            intent.putExtra("dangqiankeid", lastAudioCourseId);
            intent.putExtra("id", lastAudioClassId);
            intent.putExtra("title", title);
            intent.putExtra("image", image);
            intent.putExtra("content", content);
            // The player reads lasttime as a String of seconds; the record holds milliseconds.
            intent.putExtra("lasttime", "" + lasttime / 1000);
            startActivity(intent);
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        } else {
            // Server fallback: it asks for the last record with type 2 and the current token.
            OkHttpUtils.get().url("https://api.course-host.example/learn/lastlog?token=" + Constants.getTOKEN(this) + "&type=" + 2).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    System.out.println("最后一次记录网络请求=====  " + e);
                }

                @Override
                public void onResponse(String response, int id) {
                    System.out.println("最后一次记录网络请求2=====  " + response);
                    int code = Utils.replyCode(response);
                    if (code == 10004) {
                        showLoginFailureDialog();
                    } else if (code == 10003) {
                        showNormalToast("登录超时");
                    } else if (code == 10002) {
                        showNormalToast("无效的参数");
                    } else if (code == 0) {
                        Gson gson = new Gson();
                        LastRecordEntity lastRecordEntity = gson.fromJson(response, LastRecordEntity.class);
                        // No listening history: the reply carries no data and nothing is resumed.
                        if (lastRecordEntity.getData() == null) {
                            return;
                        }
                        Intent intent = new Intent(KeChengJiaXiangQingActivity.this, YinPinBoFangActivity.class);
                        System.out.println(resource + "         resourceresourceresource");
                        // Position is always 0 on this path. The ids are turned into Strings, the
                        // class title serves as both title and content, and lasttime is passed
                        // exactly as the server sent it.
                        intent.putExtra("position", 0);
                        intent.putExtra("dangqiankeid", lastRecordEntity.getData().getCourse_id() + "");
                        intent.putExtra("id", lastRecordEntity.getData().getClass_id() + "");
                        intent.putExtra("title", lastRecordEntity.getData().getClass_title());
                        intent.putExtra("image", lastRecordEntity.getData().getCoverImg());
                        intent.putExtra("content", lastRecordEntity.getData().getClass_title());
                        intent.putExtra("lasttime", lastRecordEntity.getData().getLasttime());
                        intent.putExtra("canlearn", lastRecordEntity.getData().getCanlearn());
                        startActivity(intent);
                        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                    }
                }
            });



        }
    }

    /*
    课程小结的正序分页请求
     */
    private void initZhengXuFenYeHttp() {
        OkHttpUtils.get().url("https://api.course-host.example/class/" + idid + "/course?token=" + Constants.getTOKEN(this) + "&order=-1&pagesize=50").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "         正序正序正序课程小结分页eeeeeeeee ");
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println(response + "           正序正序正序课程小结分页网络请求 ");

                int code = Utils.replyCode(response);
                if (code == 10004) {
                    showLoginFailureDialog();
                } else if (code == 10003) {
                    showNormalToast("登录超时");
                } else if (code == 10002) {
                    showNormalToast("无效的参数");
                    initEmptyAdapter();
                } else if (code == 0) {
                    Gson gson = new Gson();
                    keChengXIaoJieEntity = gson.fromJson(response, KeChengXIaoJieEntity.class);
                    keJiaXiangQingAdapter = new KeJiaXiangQingAdapter(KeChengJiaXiangQingActivity.this, keChengXIaoJieEntity.getData().getData());
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KeChengJiaXiangQingActivity.this);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(keJiaXiangQingAdapter);
                    // Same highlight rule as the order=1 loader: each row whose id equals cur_id
                    // is selected.
                    for (int i = 0; i < keChengXIaoJieEntity.getData().getData().size(); i++){
                        if (cur_id == keChengXIaoJieEntity.getData().getData().get(i).getId()){
                            keJiaXiangQingAdapter.selectedItemPosition(i);
                            keJiaXiangQingAdapter.notifyDataSetChanged();
                        }
                    }

                    // Unlike the order=1 handler, this one does not move the highlight. It records
                    // the tapped row's title and icon views in tvPlayingTitle and
                    // imagePlayingIcon, and it also passes resource to the player as "url".
                    keJiaXiangQingAdapter.setXiangQingClick(new KeJiaXiangQingAdapter.XiangQingClick() {
                        @Override
                        public void xiangqingclick(int position, String url, int type, String resource, String title, TextView tvTitle, ImageView imageIcon) {
                            if (keJiaKeChengXiangQingEntity == null) {
                                return;
                            }
                            tvPlayingTitle = tvTitle;
                            imagePlayingIcon = imageIcon;
                            if (type == 1) {
                                Intent intent = new Intent(KeChengJiaXiangQingActivity.this, ShiPinWenGaoActivity.class);
                                intent.putExtra("url", resource);
                                intent.putExtra("id", url);
                                intent.putExtra("image", keJiaKeChengXiangQingEntity.getData().getCoverImg());
                                startActivity(intent);
                            } else if (type == 2) {
                                Intent intent = new Intent(KeChengJiaXiangQingActivity.this, YinPinBoFangActivity.class);
                                intent.putExtra("url",resource);
                                intent.putExtra("position", position);
                                // No list: the player loads the class in its own order and finds
                                // the lesson by dangqiankeid, the order its playlist returns to.
                                intent.putExtra("dangqiankeid", url);
                                intent.putExtra("id", idid);
                                intent.putExtra("title", title);
                                intent.putExtra("image", keJiaKeChengXiangQingEntity.getData().getCoverImg());
                                intent.putExtra("content", keJiaKeChengXiangQingEntity.getData().getTitle());
                                intent.putExtra("canlearn", keJiaKeChengXiangQingEntity.getData().getCanlearn());
                                startActivity(intent);
                                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                            }
                        }
                    });
                }


            }
        });
    }

    /**
     *  学习小结分页的网络请求
     */
    private void initXueXiXiaojieYeHttp() {
        OkHttpUtils
                .get()
                .url("https://api.course-host.example/class/" + idid + "/last?token=" + Constants.getTOKEN(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "         学习小结分页eeeeeeeee ");
                        initEmptyAdapter();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "           学习小结分页网络请求 ");

                        if (Utils.replyCode(response) == 0) {
                            Gson gson = new Gson();
                            CourseXiaoJieEntity courseXiaoJieEntity = gson.fromJson(response, CourseXiaoJieEntity.class);

                            if (courseXiaoJieEntity != null) {
                                if (courseXiaoJieEntity.getData() != null) {
                                    cur_id = courseXiaoJieEntity.getData().getId();
                                    resource = courseXiaoJieEntity.getData().getResource();
                                    initKeChengXiaoJieFenYeHttp();
                                } else {
                                    initEmptyAdapter();
                                }
                            } else {
                                initEmptyAdapter();
                            }
                        }

                    }
                });
    }

    /**
     * Used on the error paths. It replaces the shown adapter with one built on a null list, using
     * the same layout settings as a loaded list.
     */
    private void initEmptyAdapter() {
        keJiaXiangQingAdapter = new KeJiaXiangQingAdapter(KeChengJiaXiangQingActivity.this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(KeChengJiaXiangQingActivity.this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(keJiaXiangQingAdapter);
    }

    private void showSkeleton() {
        // Covers rlMainContent with the skeleton layout, without shimmer, until hideSkeleton runs.
        skeletonView = Skeleton.bind(rlMainContent).load(R.layout.layout_skeleton_kecheng_xiangq).shimmer(false).show();
    }

    private void hideSkeleton() {
        // The null check lets a hide run safely even if show never ran.
        if (skeletonView != null) {
            skeletonView.hide();
        }
    }


    /**
     * 在子线程中从URL获取背景图片，模糊处理后交给handlers显示
     */

    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            try {
                String path = keJiaKeChengXiangQingEntity.getData().getBackImg();
                URL url = new URL(path);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Only the connect timeout is set, to 5000 ms; reading uses the connection's
                // default.
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                conn.connect();
                // Any response other than HTTP 200 leaves the background as it is.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // 获取响应的输入流对象
                    InputStream is = conn.getInputStream();
                    Bitmap bm = BitmapFactory.decodeStream(is);
                    Bitmap bitmap = ImageFilter.blurBitmap(KeChengJiaXiangQingActivity.this, bm, 10);
                    //使用bundle 传值
                    Message msg = new Message();
                    Bundle data = new Bundle();
                    data.putParcelable("bitmap", bitmap);
                    msg.setData(data);
                    // The blurred bitmap travels in a Bundle under "bitmap" with what set to 1,
                    // the only value handleMessage acts on.
                    msg.what = 1;
                    handlers.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //    UI Handlers
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // 获取bundle中的数据。接收消息。
                Bitmap bitmap = msg.getData().getParcelable("bitmap");

                imageBeijing.setImageBitmap(bitmap);
            }
        }
    };
}
