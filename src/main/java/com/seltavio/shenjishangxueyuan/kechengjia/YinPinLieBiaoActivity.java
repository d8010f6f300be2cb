/*
 * Shows a class's lessons over the audio player. onCreate reads the class id and the player's
 * lesson index from the intent and requests the class detail. When that detail succeeds, it
 * requests up to 50 lessons in order=1 and fills the RecyclerView. The two replies share the
 * entity fields: the list callbacks read canlearn, cover and title from the detail, and when
 * canlearn is 0 they list only the player's lesson. Tapping a type-2 row hands that lesson back
 * through result code 302 and closes the screen, and a type-1 row opens ShiPinWenGaoActivity. The
 * order toggle re-requests the list in the other order, and a downward swipe at the top, the arrow
 * or back closes the screen with the slide-out animation.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.KeJiaXiangQingAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.AudioCourseEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengXIaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.KeJiaKeChengXiangQingEntity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.SharedPreferencesUtis;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class YinPinLieBiaoActivity extends BaseActivity {

    TextView tvTv;
    ImageView imageXiala;
    TextView tvDaoxu;
    RelativeLayout relativeTitle;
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
    RecyclerView recyclerView;
    ScrollView scrollview;
    /**
     * Touch coordinates from the scroll view: x1 and y1 are recorded on ACTION_DOWN, x2 and y2 on
     * ACTION_UP, and compared to detect a swipe.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    /**
     * Class id from the "id" extra, placed in the path of both the detail request and the list
     * requests.
     */
    private String idid;
    private KeJiaXiangQingAdapter keJiaXiangQingAdapter;
    private KeChengXIaoJieEntity keChengXIaoJieEntity;
    private KeJiaKeChengXiangQingEntity keJiaKeChengXiangQingEntity;
    /**
     * Order toggle state. It starts false, the first tap sets it true with text "正序" and an
     * order=-1 request, and the next tap sets it back to false with text "倒序" and an order=1
     * request.
     */
    private boolean isok = false;
    private List<AudioCourseEntity> xiaojieList;
    private int index;
    int cur_id;
    /**
     * Index of the player's lesson in its list, which is in order=1, as the player loads it.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_pin_lie_biao);
        // Binding must come before initZiTiView and the touch listener below, which dereference
        // the bound views.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        idid = intent.getStringExtra("id");
        // Defaults to 0 when the extra is absent, which selects the first lesson in order=1.
        position = intent.getIntExtra("position", 0);
        System.out.println(idid + "       音频列表接收idid");
        // Created once and then cleared and refilled by each list reply. The adapter built in that
        // reply is given this same list object.
        xiaojieList = new ArrayList<>();
        // The list is requested once the detail has arrived, since it needs its canlearn, cover
        // and title.
        initKeChengXiangQingHttp();
        initZiTiView();
        initViewPage();
        // The listener returns false, so the ScrollView still receives every event and scrolls
        // normally. This code only watches the down and up points.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ///判断左右
                    x2 = event.getX();
                    y2 = event.getY();
                    // The vertical checks run first, so the horizontal branches are reached only
                    // when the vertical travel is 50 px or less each way. For example, down at
                    // y=100 and up at y=180 gives y2-y1=80, which counts as a downward swipe.
                    if (y1 - y2 > 50) {//上滑
                    } else if (y2 - y1 > 50) {//下滑
                        // A downward swipe closes the screen only when the content is scrolled to
                        // the very top. Further down, the gesture just scrolls.
                        if (scrollview.getScrollY() == 0) {
                            finish();
                            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                        }
                    } else if (x1 - x2 > 50) {//左滑
                    } else if (x2 - x1 > 50) {//右滑
                    }
                }
                return false;
            }
        });
    }

    /**
     * Loads course details such as the cover, the title and the canlearn flag, then the list,
     * whose callbacks read them.
     */
    private void initKeChengXiangQingHttp() {
        OkHttpUtils
                .get()
                .url("https://api.book.example/class/" + idid + "/detail?token=" + Constants.getTOKEN(this))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "         课程详情eeeeeee");

            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println(response + "          课程详情的网络请求");
                // Codes are compared with the reply's parsed error code.
                int code = Utils.replyCode(response);
                // Each reply's parsed code picks one branch. 10004 shows the login-failure dialog,
                // 10003 and 10002 show toasts, and only 0 parses the body. Any other code, and any
                // onError, leaves the detail entity null.
                if (code == 10004) {
                    showLoginFailureDialog();
                } else if (code == 10003) {
                    showNormalToast("登录超时");

                } else if (code == 10002) {
                    showNormalToast("无效的参数");

                } else if (code == 0) {
                    Gson gson = new Gson();
                    // The detail is stored before the list request starts, so the list callbacks
                    // normally see it. If it is still null, they list every lesson and ignore
                    // type-2 taps.
                    keJiaKeChengXiangQingEntity = gson.fromJson(response, KeJiaKeChengXiangQingEntity.class);
                    initKeChengXiaoJieFenYeHttp();
                }
            }
        });
    }

    /**
     * Applies a synthetic bold through each TextView's paint, not through a typeface.
     */
    private void initZiTiView() {
        tvDaoxu.getPaint().setFakeBoldText(true);
        tvTitleOne.getPaint().setFakeBoldText(true);
        tvTitleTwo.getPaint().setFakeBoldText(true);
        tvTitleThree.getPaint().setFakeBoldText(true);
    }

    private void initKeChengXiaoJieFenYeHttp() {
        OkHttpUtils
                .get()
                .url("https://api.book.example/class/" + idid + "/course?token=" + Constants.getTOKEN(this) + "&order=" + 1 + "&pagesize=50")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "           课程下所有小结eeeeeeeeee    ");
            }

            @Override
            public void onResponse(String response, int id) {
                System.out.println(response + "       课程下所有小结的网络请求");
                int code = Utils.replyCode(response);
                if (code == 10004) {
                    showLoginFailureDialog();
                } else if (code == 10003) {
                    showNormalToast("登录超时");

                } else if (code == 10002) {
                    showNormalToast("无效的参数");

                } else if (code == 0) {
                    Gson gson = new Gson();
                    keChengXIaoJieEntity = gson.fromJson(response, KeChengXIaoJieEntity.class);
                    // Kept final so the row-click callback can map a tapped row back to its index
                    // in the full reply, even when only one lesson is shown.
                    final List<AudioCourseEntity> lessons = keChengXIaoJieEntity.getData().getData();
                    // The player's lesson; none in an empty class.
                    AudioCourseEntity current = position < lessons.size() ? lessons.get(position) : null;
                    xiaojieList.clear();
                    // With canlearn 0, the list holds just the player's lesson. That lesson is
                    // null when position is not below the reply's size. Any other canlearn value,
                    // or a missing detail, lists every lesson from the reply.
                    if (keJiaKeChengXiangQingEntity != null) {
                        if (keJiaKeChengXiangQingEntity.getData().getCanlearn() == 0) {
                            xiaojieList.add(current);
                        } else {
                            xiaojieList.addAll(keChengXIaoJieEntity.getData().getData());
                        }
                    } else {
                        xiaojieList.addAll(keChengXIaoJieEntity.getData().getData());
                    }
                    // Each reply builds a new adapter and layout manager on the same RecyclerView,
                    // so a toggle replaces the previous adapter and its click callback.
                    keJiaXiangQingAdapter = new KeJiaXiangQingAdapter(YinPinLieBiaoActivity.this, xiaojieList);
                    LinearLayoutManager manager = new LinearLayoutManager(YinPinLieBiaoActivity.this);
                    recyclerView.setHasFixedSize(true);
                    // Nested scrolling is off so the RecyclerView inside the ScrollView does not
                    // scroll on its own and the outer ScrollView moves the whole page.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(keJiaXiangQingAdapter);
                    // Set after setAdapter so the adapter highlights the selected row when it
                    // draws; with one lesson listed, that row is at index 0.
                    keJiaXiangQingAdapter.selectedItemPosition(xiaojieList.indexOf(current));
                    keJiaXiangQingAdapter.notifyDataSetChanged();
                    keJiaXiangQingAdapter.setXiangQingClick(new KeJiaXiangQingAdapter.XiangQingClick() {
                        @Override
                        public void xiangqingclick(int position, String id, int types, String url, String title, TextView textView, ImageView imageView) {

                            if (types == 1) {
                                Intent intent = new Intent(YinPinLieBiaoActivity.this, ShiPinWenGaoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else if (types == 2) {
                                // A type-2 pick needs the cover and title from the detail, so
                                // without the detail the tap does nothing.
                                if (keJiaKeChengXiangQingEntity == null) {
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.putExtra("url", url);
                                // Maps the tapped row back through the full reply. For example,
                                // with canlearn 0 the single row 0 holds the player's lesson, so
                                // lessons.indexOf gives back that lesson's order=1 index.
                                intent.putExtra("position", lessons.indexOf(xiaojieList.get(position)));
                                // Passes the whole parsed page, not just the shown rows, so the
                                // player can step through every lesson even when only one is
                                // listed.
                                intent.putExtra("list", keChengXIaoJieEntity.getData());
                                intent.putExtra("dangqiankeid", id);
                                intent.putExtra("id", idid);
                                intent.putExtra("title", title);
                                intent.putExtra("image", keJiaKeChengXiangQingEntity.getData().getCoverImg());
                                intent.putExtra("content", keJiaKeChengXiangQingEntity.getData().getTitle());
                                // The caller reads these extras through result code 302. The
                                // "position" extra is the tapped lesson's index in the order=1
                                // list, as the player holds it.
                                setResult(302, intent);
                                // Closes the screen right after setResult so the caller receives
                                // the 302 result as the list slides out.
                                finish();
                                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {


    }

    public void onViewClicked(View view) {
        // Returns without acting whenever ClickIntervalUtil.isFastClick() reports true. This check
        // sits on top of the binder's debouncing listener.
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_daoxu:
                // The text is flipped first and then read back, so the request always matches the
                // label now shown. A "倒序" label requests order=1, and a "正序" label requests
                // order=-1.
                if (isok) {
                    tvDaoxu.setText("倒序");
                    isok = false;
                } else {
                    tvDaoxu.setText("正序");
                    isok = true;
                }
                if (tvDaoxu.getText().equals("倒序")) {
                    initKeChengXiaoJieFenYeHttp();
                } else if (tvDaoxu.getText().equals("正序")) {
                    initZhengXuFenYeHttp();
                }
                break;

            // The arrow closes the screen without setting a result, like the swipe and the back
            // key.
            case R.id.image_xiala:
                finish();
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                break;
            case R.id.relative_one:

                // The three rows open YinPinBoFangActivity with a fixed entry from songNames and a
                // "fuhao" tag. Row one uses index 2, row two index 0 and row three index 1.
                Intent intent = new Intent(YinPinLieBiaoActivity.this, YinPinBoFangActivity.class);
                intent.putExtra("url", songNames[2]);
                intent.putExtra("fuhao", "one");
                startActivity(intent);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                // Every row tap stores the same "first" value through SharedPreferencesUtis after
                // starting the player.
                SharedPreferencesUtis.saveFirst(YinPinLieBiaoActivity.this, "first");
                break;

            case R.id.relative_two:
                Intent intent2 = new Intent(YinPinLieBiaoActivity.this, YinPinBoFangActivity.class);
                intent2.putExtra("url", songNames[0]);
                intent2.putExtra("fuhao", "two");
                startActivity(intent2);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                SharedPreferencesUtis.saveFirst(YinPinLieBiaoActivity.this, "first");
                break;
            case R.id.relative_three:
                Intent intent3 = new Intent(YinPinLieBiaoActivity.this, YinPinBoFangActivity.class);
                intent3.putExtra("url", songNames[1]);
                intent3.putExtra("fuhao", "three");
                startActivity(intent3);
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                SharedPreferencesUtis.saveFirst(YinPinLieBiaoActivity.this, "first");
                break;
        }
    }

    /**
     * Same as initKeChengXiaoJieFenYeHttp but with order=-1, used while the toggle reads "正序". The
     * canlearn and position rules are the same, with indices counted from the other end.
     */
    private void initZhengXuFenYeHttp() {
        OkHttpUtils
                .get()
                .url("https://api.book.example/class/" + idid + "/course?token=" + Constants.getTOKEN(this) + "&order=" + -1 + "&pagesize=50")
                .build().execute(new StringCallback() {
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

                } else if (code == 0) {
                    Gson gson = new Gson();
                    keChengXIaoJieEntity = gson.fromJson(response, KeChengXIaoJieEntity.class);
                    final List<AudioCourseEntity> lessons = keChengXIaoJieEntity.getData().getData();
                    // For example, with 5 lessons and position 1, the lesson at reversed index 3
                    // is current. The position < size check still guards the index, because
                    // size-1-position stays in range only while position is below size.
                    AudioCourseEntity current = position < lessons.size() ? lessons.get(lessons.size() - 1 - position) : null;
                    xiaojieList.clear();
                    if (keJiaKeChengXiangQingEntity != null) {
                        if (keJiaKeChengXiangQingEntity.getData().getCanlearn() == 0) {
                            xiaojieList.add(current);
                        } else {
                            xiaojieList.addAll(keChengXIaoJieEntity.getData().getData());
                        }
                    } else {
                        xiaojieList.addAll(keChengXIaoJieEntity.getData().getData());
                    }
                    keJiaXiangQingAdapter = new KeJiaXiangQingAdapter(YinPinLieBiaoActivity.this, xiaojieList);
                    LinearLayoutManager manager = new LinearLayoutManager(YinPinLieBiaoActivity.this);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(keJiaXiangQingAdapter);
                    keJiaXiangQingAdapter.selectedItemPosition(xiaojieList.indexOf(current));
                    keJiaXiangQingAdapter.notifyDataSetChanged();
                    keJiaXiangQingAdapter.setXiangQingClick(new KeJiaXiangQingAdapter.XiangQingClick() {
                        @Override
                        public void xiangqingclick(int position, String id, int types, String url, String title, TextView textView, ImageView imageView) {

                            if (types == 1) {
                                Intent intent = new Intent(YinPinLieBiaoActivity.this, ShiPinWenGaoActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("id", id);
                                startActivity(intent);
                            } else if (types == 2) {
                                if (keJiaKeChengXiangQingEntity == null) {
                                    return;
                                }
                                Intent intent = new Intent();
                                intent.putExtra("url", url);
                                // Converts the tapped row back to an order=1 index. For example,
                                // if the tapped lesson sits at index 3 of a 5-lesson reversed
                                // reply, the result is 5-1-3 = 1.
                                intent.putExtra("position", lessons.size() - 1 - lessons.indexOf(xiaojieList.get(position)));
                                intent.putExtra("list", keChengXIaoJieEntity.getData());
                                intent.putExtra("dangqiankeid", id);
                                intent.putExtra("id", idid);
                                intent.putExtra("title", title);
                                intent.putExtra("image", keJiaKeChengXiangQingEntity.getData().getCoverImg());
                                intent.putExtra("content", keJiaKeChengXiangQingEntity.getData().getTitle());
                                setResult(302, intent);
                                finish();
                                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Handles back by finishing directly so the same slide-out animation plays as for the swipe
     * and the arrow.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//点击返回键时触发
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
            // Both branches return false, and super.onKeyDown is not called for any key.
            return false;
        }
        return false;
    }

    private void initViewPage() {

    }

    /**
     * Fixed audio sources indexed by the three row clicks in onViewClicked. The row order does not
     * match the array order.
     */
    String[] songNames = {
            "http://www.ytmp3.cn/down/51866.mp3",
            "http://www.ytmp3.cn/down/60673.mp3",
            "http://audio.xmcdn.com/group23/M04/63/C5/wKgJNFg2qdLCziiYAGQxcTOSBEw402.m4a",

    };

    private boolean isFirst = true;
}
