/*
 * Shows the transcript of one course item, whose id arrives as the intent extra id, and lets the
 * user share it or mark it as collected. onCreate binds the layout and registers the QQ and WeChat
 * SDKs. It then loads the course JSON and turns each jsonStr block into a TextView or ImageView in
 * the content layout. The parsed yinPinWenGaoEntity is shared state: share and collect taps are
 * ignored until it holds data, and the share popup reads its fields. Each reply is sorted by
 * Utils.replyCode: 10004 opens a login dialog, 10003 and 10002 show a toast, and 0 takes the
 * normal path.
 */
package com.seltavio.shenjishangxueyuan.kechengjia;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.FenXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.QuXiaoShouCangEntity;
import com.seltavio.shenjishangxueyuan.entity.WenGaoMsgEntity;
import com.seltavio.shenjishangxueyuan.entity.YinPinWenGaoEntity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.utils.AppUtils;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class YinPinWenGaoActivity extends BaseActivity {


    /**
     * These view fields are package-visible so the generated ViewBinder can assign them directly.
     * They are null until ButterKnife.bind runs in onCreate, and null again after unbind.
     */
    TextView tvTv;
    ImageView imageXiala;
    ImageView imageFenxiang;
    RelativeLayout relativeTitle;
    TextView tvTitle;
    TextView tvNeiTitle;
    TextView tvTime;
    RelativeLayout relative;
    TextView tvContent;
    ScrollView scrollview;
    ImageView imageShoucang;
    RelativeLayout relativeDibu;
    RoundedImageView imageTouxiang;
    LinearLayout content;
    TextView tvStudy;
    private boolean isok = false;
    private String id;
    private YinPinWenGaoEntity yinPinWenGaoEntity;
    /**
     * URLs of the image blocks, in the order they appear in jsonStr. The list is created when the
     * first image block arrives.
     */
    private List<String> images;
    /**
     * Running count of image blocks. Each new ImageView is tagged with the value after the
     * increment, so the tags start at 1.
     */
    private int position = 0;
    /**
     * Built once, on the first successful share reply, and reused for every later one.
     */
    private PopupWindow fenxiangpopupWindow;
    private static final String APP_ID_WEChat = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so the instance registered by the most recent onCreate of this class is the one all
     * its pages use.
     */
    public static IWXAPI iwxapi;
    private Tencent mTencent;

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * 注册QQ与微信
     */
    private void regToWx() {
        //第一个参数：APP_ID。第二个参数：Context上下文
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(this, APP_ID_WEChat, true);
        // 将应用的appId注册到微信
        iwxapi.registerApp(APP_ID_WEChat);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder's required lookups throw for
        // any id they cannot find. Every later step in this method uses the bound fields.
        setContentView(R.layout.activity_yin_pin_wen_gao);
        ButterKnife.bind(this);
        // Runs before any share tap can happen, because the popup's buttons use iwxapi and
        // mTencent directly.
        regToWx();

        // Letter spacing is measured in ems, so 0.1 adds a tenth of the text size between
        // characters.
        tvContent.setLetterSpacing((float) 0.1);
        tvTitle.getPaint().setFakeBoldText(true);
        tvNeiTitle.getPaint().setFakeBoldText(true);

        // Posted on the default EventBus with true before the load starts. Any subscriber
        // registered for WenGaoMsgEntity receives it.
        EventBus.getDefault().post(new WenGaoMsgEntity(true));

        // When the extra is absent, id is null, and string concatenation then puts the text null
        // into each request URL and form field that uses it.
        id = getIntent().getStringExtra("id");
        System.out.println(id + "     音频文稿界面接收的id");

        // The load is asynchronous. The touch listener below is installed at once, before any
        // content arrives.
        initYinPinWenGaoHttp();
        // Classifies a gesture from its ACTION_DOWN and ACTION_UP positions. The x1, y1, x2 and y2
        // fields carry the press point from one event to the next.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = motionEvent.getX();
                    y1 = motionEvent.getY();
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    x2 = motionEvent.getX();
                    y2 = motionEvent.getY();
                    // Vertical checks come first, so a diagonal drag counts as vertical. For
                    // example, a press at y1 = 200 and a release at y2 = 320 give y2 - y1 = 120 >
                    // 50, which closes the page only when getScrollY() is 0. Upward and sideways
                    // drags fall into empty branches.
                    if (y1 - y2 > 50) {
                    } else if (y2 - y1 > 50) {
                        // 内容已在顶部时下滑关闭页面
                        if (scrollview.getScrollY() == 0) {
                            finish();
                            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                        }
                    } else if (x1 - x2 > 50) {
                    } else if (x2 - x1 > 50) {
                    }
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });

    }

    /**
     * Loads the transcript for id and fills the page. This callback's onResponse is delivered on
     * the main thread by OkHttpUtils, so views are changed directly; a page closed meanwhile is
     * left alone.
     */
    private void initYinPinWenGaoHttp() {
        // The token from Constants.getTOKEN travels as a query parameter on the course URL built
        // from id.
        OkHttpUtils.get()
                .url("https://api.course-platform.example/course/" + id + "?token=" + Constants.getTOKEN(YinPinWenGaoActivity.this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // A failed request only prints the exception. The page keeps its empty
                        // views.
                        System.out.println(e + "          音频文稿eeeeeee");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        if (isFinishing()) {
                            return;
                        }
                        System.out.println(s + "          音频文稿的网络请求");

                        // The reply's parsed error code picks the branch: the login dialog, a
                        // toast, or a parse of the body.
                        int code = Utils.replyCode(s);
                        // The dialog is shown first, then given the custom layout and a width of
                        // 80% of the display, for example 864 px on a 1080 px wide screen.
                        // setCancelable(false) means back or an outside tap cannot dismiss it.
                        if (code == 10004) {
                            AlertDialog alertDialog = new AlertDialog.Builder(YinPinWenGaoActivity.this).create();
                            alertDialog.show();
                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            alertDialog.setCancelable(false);
                            Display display = getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                            params.width = (int) (display.getWidth() * 0.8);
                            alertDialog.getWindow().setAttributes(params);

                            TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                            TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);

                            TextPaint quxiaoPaint = tv_quxiao.getPaint();
                            TextPaint quedingPaint = tv_queding.getPaint();

                            TextPaint jihuiPaint = tv_jihui.getPaint();
                            jihuiPaint.setFakeBoldText(true);

                            quxiaoPaint.setFakeBoldText(true);
                            quedingPaint.setFakeBoldText(true);

                            // Cancel only closes the dialog, which leaves this page open with
                            // nothing loaded.
                            alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            // Confirm opens StartActivity and finishes this page, so pressing back
                            // from there does not return here.
                            alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    Intent intent = new Intent(YinPinWenGaoActivity.this, StartActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else if (code == 10003) {
                            // Codes 10003 and 10002 each show a centered custom toast with a fixed
                            // message and leave the page empty.
                            Toast toast = new Toast(YinPinWenGaoActivity.this);
                            View toastView = LayoutInflater.from(YinPinWenGaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_toast_title = toastView.findViewById(R.id.tv_title);
                            tv_toast_title.setText("登录超时");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(YinPinWenGaoActivity.this);
                            View toastView = LayoutInflater.from(YinPinWenGaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_toast_title = toastView.findViewById(R.id.tv_title);
                            tv_toast_title.setText("无效的参数");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            // The parsed entity is kept in a field because onViewClicked and the
                            // share popup read it later. A reply with no data returns before any
                            // view is filled, and share and collect taps then stay ignored.
                            yinPinWenGaoEntity = gson.fromJson(s, YinPinWenGaoEntity.class);
                            if (yinPinWenGaoEntity.getData() == null) {
                                return;
                            }
                            // The same title fills both the header tvTitle and the inner heading
                            // tvNeiTitle.
                            if (yinPinWenGaoEntity.getData().getTitle() != null) {
                                tvTitle.setText(yinPinWenGaoEntity.getData().getTitle());//文稿标题
                            }
                            if (yinPinWenGaoEntity.getData() != null && yinPinWenGaoEntity.getData().getClass_coverImg() != null) {
                                Glide.with(YinPinWenGaoActivity.this).load(yinPinWenGaoEntity.getData().getClass_coverImg()).into(imageTouxiang);//头像图片
                            }
                            if (yinPinWenGaoEntity.getData().getTitle() != null) {
                                tvNeiTitle.setText(yinPinWenGaoEntity.getData().getTitle());//文稿内部标题
                            }
                            // Both parts are needed. For example, time 12:30 and class title A
                            // give 时长12:30 | A. If either is null, tvTime keeps its layout text.
                            if (yinPinWenGaoEntity.getData().getTimelong_formart() != null && yinPinWenGaoEntity.getData().getClass_title() != null) {
                                tvTime.setText("时长" + yinPinWenGaoEntity.getData().getTimelong_formart() + " | " + yinPinWenGaoEntity.getData().getClass_title());//文稿时长
                            }
                            System.out.println(yinPinWenGaoEntity.getData().getIs_collect() + "           aaaaaaaaaaaaaa");
                            // Only 1 and 0 change the icon. Any other value keeps the layout's
                            // image, and onViewClicked then ignores collect taps as well.
                            if (yinPinWenGaoEntity.getData().getIs_collect() == 1) {
                                imageShoucang.setImageResource(R.mipmap.icon_shoucang_true);
                            } else if (yinPinWenGaoEntity.getData().getIs_collect() == 0) {
                                imageShoucang.setImageResource(R.mipmap.icon_shoucang_false);
                            }
                            if (yinPinWenGaoEntity.getData().getViews() + "" != null) {
                                // Shows the view count followed by a fixed suffix.
                                tvStudy.setText(yinPinWenGaoEntity.getData().getViews() + "人学过");//学习次数
                            }

                            // Blocks are appended in list order, so text and pictures appear in
                            // the order the server sent them. A block whose type is exactly text
                            // becomes a TextView, and any other type is treated as an image URL.
                            List<YinPinWenGaoEntity.DataBean.JsonStrBean> jsonStr = yinPinWenGaoEntity.getData().getJsonStr();
                            if (jsonStr != null && jsonStr.size() > 0) {
                                for (int j = 0; j < jsonStr.size(); j++) {
                                    if (jsonStr.get(j).getType().equals("text")) {
                                        TextView textView = new TextView(YinPinWenGaoActivity.this);
                                        // The text is trimmed, selectable so it can be copied,
                                        // 16sp, half-transparent black, and followed by a 12dp
                                        // bottom gap.
                                        textView.setText(jsonStr.get(j).getValue().trim());
                                        textView.setTextIsSelectable(true);
                                        textView.setTextSize(16f);
                                        textView.setTextColor(Color.parseColor("#80000000"));
                                        //LineSpacingExtra的值是行间距的数据
                                        //LineSpacingMultiplier  从类TextView的方法setLineSpacing(float add, float mult)，
                                        //第一个参数add为行间距增加值，第二个参数mult为行间距的倍数。这里选择不增加行间距
                                        //但是将行间距设为之前的1.5倍。注意是倍数，不是值。

                                        textView.setLineSpacing(0, 1.5f);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        layoutParams.setMargins(0, 0, 0, UIUtils.dp2px(YinPinWenGaoActivity.this, 12));
                                        textView.setLayoutParams(layoutParams);
                                        content.addView(textView);
                                    } else {
                                        // Incrementing before tagging makes the tags 1-based. For
                                        // example, blocks text, image, text, image give the two
                                        // images tags 1 and 2, which match their 1-based positions
                                        // in images.
                                        position++;
                                        if (images == null || images.size() <= 0) {
                                            images = new ArrayList<>();
                                        }
                                        images.add(jsonStr.get(j).getValue());
                                        ImageView imageView = new ImageView(YinPinWenGaoActivity.this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        layoutParams.setMargins(0, 0, 0, UIUtils.dp2px(YinPinWenGaoActivity.this, 10));
                                        imageView.setLayoutParams(layoutParams);
                                        // FIT_XY stretches the picture to fill the full-width view
                                        // without keeping its aspect ratio.
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        glide(jsonStr.get(j).getValue(), imageView);
                                        imageView.setTag(position);//设定tag标记
                                        content.addView(imageView);
                                    }
                                }
                            }

                        }
                    }
                });
    }

    /**
     * Touch coordinates shared by the scroll listener. ACTION_DOWN stores x1 and y1, and ACTION_UP
     * stores x2 and y2 before the two are compared.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;

    /**
     * The ViewBinder attaches this handler to imageXiala, imageFenxiang, tvTitle and
     * imageShoucang. A tap for which ClickIntervalUtil.isFastClick returns true is dropped before
     * the switch. tvTitle matches no case, so its taps do nothing.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.image_xiala:
                // Closes the page with the same exit animation as the swipe-down and the back key.
                // overridePendingTransition must follow finish for the animation to apply to this
                // exit.
                finish();
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                break;
            case R.id.image_fenxiang:
                // 课程数据尚未加载成功时不处理分享
                if (yinPinWenGaoEntity == null || yinPinWenGaoEntity.getData() == null) {
                    break;
                }
                // Each tap fetches a fresh share link for id, and the popup appears only after
                // that reply arrives.
                OkHttpUtils.get()
                        .url("https://api.course-platform.example/share/course?token=" + Constants.getTOKEN(YinPinWenGaoActivity.this) + "&id=" + id)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                System.out.println(e + "         分享课程eee");
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                System.out.println(s + "      分享课程的网络请求");
                                // The share popup opens on a reply with error code 0. It is
                                // anchored to the share button that was tapped.
                                if (Utils.replyCode(s) == 0) {
                                    Gson gson = new Gson();
                                    FenXiangEntity fenXiangEntity = gson.fromJson(s, FenXiangEntity.class);
                                    showShareWindow(view, fenXiangEntity);
                                }
                            }
                        });
                break;
            case R.id.image_shoucang:
                // 课程数据尚未加载成功时不处理收藏
                if (yinPinWenGaoEntity == null || yinPinWenGaoEntity.getData() == null) {
                    break;
                }
                // The stored flag and the icon flip at once, before the request returns. The reply
                // only produces a toast or the login dialog and never restores the previous state.
                if (yinPinWenGaoEntity.getData().getIs_collect() == 0) {
                    initShouCangHttp();
                    yinPinWenGaoEntity.getData().setIs_collect(1);
                    imageShoucang.setImageResource(R.mipmap.icon_shoucang_true);
                } else if (yinPinWenGaoEntity.getData().getIs_collect() == 1) {
                    initQuXiaoShouCangHttp();
                    yinPinWenGaoEntity.getData().setIs_collect(0);
                    imageShoucang.setImageResource(R.mipmap.icon_shoucang_false);
                }
                break;
        }
    }

    /**
     * Adds the course to the collection by POSTing course_id as a form parameter, with the token
     * in the query. The reply is handled like the course load: 10004 opens the login dialog, 10003
     * and 10002 show fixed toasts, and 0 shows the server's message from QuXiaoShouCangEntity in a
     * toast.
     */
    private void initShouCangHttp() {
        OkHttpUtils.post()
                .url("https://api.course-platform.example/learn/collect?token=" + Constants.getTOKEN(YinPinWenGaoActivity.this))
                .addParams("course_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        System.out.println(e + "       点击收藏eeeee ");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        System.out.println(s + "        点击收藏的网络请求");
                        int code = Utils.replyCode(s);
                        if (code == 10004) {
                            AlertDialog alertDialog = new AlertDialog.Builder(YinPinWenGaoActivity.this).create();
                            alertDialog.show();
                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            alertDialog.setCancelable(false);
                            Display display = getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                            // Uses the same 80%-of-display-width sizing as the course-load dialog.
                            params.width = (int) (display.getWidth() * 0.8);
                            alertDialog.getWindow().setAttributes(params);

                            TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                            TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);

                            TextPaint quxiaoPaint = tv_quxiao.getPaint();
                            TextPaint quedingPaint = tv_queding.getPaint();

                            TextPaint jihuiPaint = tv_jihui.getPaint();
                            jihuiPaint.setFakeBoldText(true);

                            quxiaoPaint.setFakeBoldText(true);
                            quedingPaint.setFakeBoldText(true);

                            alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    Intent intent = new Intent(YinPinWenGaoActivity.this, StartActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else if (code == 10003) {
                            Toast toast = new Toast(YinPinWenGaoActivity.this);
                            View toastView = LayoutInflater.from(YinPinWenGaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_toast_title = toastView.findViewById(R.id.tv_title);
                            tv_toast_title.setText("登录超时");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(YinPinWenGaoActivity.this);
                            View toastView = LayoutInflater.from(YinPinWenGaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_toast_title = toastView.findViewById(R.id.tv_title);
                            tv_toast_title.setText("无效的参数");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            QuXiaoShouCangEntity quXiaoShouCangEntity = gson.fromJson(s, QuXiaoShouCangEntity.class);
                            Toast toast = new Toast(YinPinWenGaoActivity.this);
                            View toastView = LayoutInflater.from(YinPinWenGaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_toast_title = toastView.findViewById(R.id.tv_title);
                            tv_toast_title.setText(quXiaoShouCangEntity.getMessage());
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
    }

    /**
     * Removes the collection on the same endpoint initShouCangHttp uses for adding, but as an HTTP
     * DELETE with the course id in a form body. It is sent through a fresh OkHttpClient instead of
     * OkHttpUtils, so its callbacks run on a worker thread and hand the reply to the main thread.
     */
    private void initQuXiaoShouCangHttp() {
        final Request request;
        FormBody formBody = new FormBody.Builder()
                .add("course_id", id)
                .build();
        // A new client is created for each call, so it shares no connection pool or settings with
        // the OkHttpUtils requests.
        OkHttpClient okHttpClient = new OkHttpClient();
        request = new Request.Builder()
                .url("https://api.course-platform.example/learn/collect?token=" + Constants.getTOKEN(YinPinWenGaoActivity.this))
                .delete(formBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only printed. The icon already flipped in onViewClicked stays as it
                // is.
                System.out.println(e + "       点击取消收藏eeee ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's worker thread, because string() blocks on I/O
                // and can be read only once. Only the finished string crosses to the UI thread.
                final String bodyData = response.body().string();
                System.out.println(bodyData + "      点击取消收藏的网络请求");
                // Dialogs, toasts and views may be touched only on the main thread, which is why
                // the reply goes through runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int code = Utils.replyCode(bodyData);
                        if (code == 10004) {
                            AlertDialog alertDialog = new AlertDialog.Builder(YinPinWenGaoActivity.this).create();
                            alertDialog.show();
                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            alertDialog.setCancelable(false);
                            Display display = getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
                            params.width = (int) (display.getWidth() * 0.8);
                            alertDialog.getWindow().setAttributes(params);

                            TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                            TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);

                            TextPaint quxiaoPaint = tv_quxiao.getPaint();
                            TextPaint quedingPaint = tv_queding.getPaint();

                            TextPaint jihuiPaint = tv_jihui.getPaint();
                            jihuiPaint.setFakeBoldText(true);

                            quxiaoPaint.setFakeBoldText(true);
                            quedingPaint.setFakeBoldText(true);

                            alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    Intent intent = new Intent(YinPinWenGaoActivity.this, StartActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else if (code == 10003) {
                            Toast toast = new Toast(YinPinWenGaoActivity.this);
                            View toastView = LayoutInflater.from(YinPinWenGaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_toast_title = toastView.findViewById(R.id.tv_title);
                            tv_toast_title.setText("登录超时");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(YinPinWenGaoActivity.this);
                            View toastView = LayoutInflater.from(YinPinWenGaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_toast_title = toastView.findViewById(R.id.tv_title);
                            tv_toast_title.setText("无效的参数");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            QuXiaoShouCangEntity quXiaoShouCangEntity = gson.fromJson(bodyData, QuXiaoShouCangEntity.class);
                            Toast toast = new Toast(YinPinWenGaoActivity.this);
                            View toastView = LayoutInflater.from(YinPinWenGaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv_toast_title = toastView.findViewById(R.id.tv_title);
                            tv_toast_title.setText(quXiaoShouCangEntity.getMessage());
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
            }
        });
    }

    /**
     * The back key finishes the page with the slide-out animation. Every key, back included,
     * returns false, so none is reported as consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
                break;
        }
        return false;
    }

    /**
     * Builds the share popup on the first call and shows it anchored to view through
     * AppUtils.showPopWindow on every call. The listeners are wired only during that first build
     * and capture the fenXiangEntity passed then, so later calls keep sharing the first reply's
     * link.
     */
    private void showShareWindow(View view, final FenXiangEntity fenXiangEntity) {
        if (fenxiangpopupWindow == null) {
            //1.得到contentView
            View contentView = LayoutInflater.from(this).inflate(R.layout.fenxiang_popupwindow, null);
            //2.设置contentView
            fenxiangpopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView tv_fenxiang_quxiao = contentView.findViewById(R.id.tv_fenxiang_quxiao);
            TextView tv_fenxiang_title = contentView.findViewById(R.id.tv_fenxiang_title);
            TextView tv_weixin_haoyou = contentView.findViewById(R.id.tv_weixin_haoyou);
            TextView tv_weixin_pengyouquan = contentView.findViewById(R.id.tv_weixin_pengyouquan);
            TextView tv_qq_haoyou = contentView.findViewById(R.id.tv_qq_haoyou);
            TextView tv_qq_kongjian = contentView.findViewById(R.id.tv_qq_kongjian);
            tv_fenxiang_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fenxiangpopupWindow != null) {
                        if (fenxiangpopupWindow.isShowing()) {
                            fenxiangpopupWindow.dismiss();
                        }
                    }
                }
            });
            // Shares to a WeChat chat. It checks that the client is installed, compresses the
            // displayed cover drawable through LubanUtils for a thumbnail, then sends a webpage
            // message carrying the share link, title and description.
            tv_weixin_haoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!iwxapi.isWXAppInstalled()) {
                        showNormalToast("您还未安装微信客户端");
                        return;
                    }
                    LubanUtils.compress(YinPinWenGaoActivity.this, imageTouxiang.getDrawable(), new LubanUtils.OnCompressCompleted() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = fenXiangEntity.getData();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = yinPinWenGaoEntity.getData().getTitle();
                            msg.description = yinPinWenGaoEntity.getData().getDescription();
                            // A null bitmap still sends the message, just without a thumbnail.
                            if (bitmap != null) {
                                msg.setThumbImage(bitmap);
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // WXSceneSession sends to a chat. The Moments button below differs
                            // only in using WXSceneTimeline.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            req.message = msg;
                            // The current time in milliseconds serves as the transaction string
                            // for this request.
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            iwxapi.sendReq(req);
                            // The popup closes only after compression reports success, so it stays
                            // open until then.
                            fenxiangpopupWindow.dismiss();
                        }
                    });
                }
            });
            tv_weixin_pengyouquan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!iwxapi.isWXAppInstalled()) {
                        showNormalToast("您还未安装微信客户端");
                        return;
                    }
                    LubanUtils.compress(YinPinWenGaoActivity.this, imageTouxiang.getDrawable(), new LubanUtils.OnCompressCompleted() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            WXWebpageObject webpage = new WXWebpageObject();
                            webpage.webpageUrl = fenXiangEntity.getData();
                            WXMediaMessage msg = new WXMediaMessage(webpage);
                            msg.title = yinPinWenGaoEntity.getData().getTitle();
                            msg.description = yinPinWenGaoEntity.getData().getDescription();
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
                    });
                }
            });
            tv_qq_haoyou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Bundle params = new Bundle();
                    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, yinPinWenGaoEntity.getData().getTitle());
                    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, yinPinWenGaoEntity.getData().getDescription());
                    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());//这条分享消息被好友点击后的跳转URL。
                    params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, yinPinWenGaoEntity.getData().getCoverImg());//分享的图片URL
                    params.putString(QQShare.SHARE_TO_QQ_APP_NAME, yinPinWenGaoEntity.getData().getTitle());//手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
                    mTencent.shareToQQ(YinPinWenGaoActivity.this, params, new BaseUiListener());
                    fenxiangpopupWindow.dismiss();
                }
            });
            tv_qq_kongjian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When QQ is missing, the popup closes along with the toast. The WeChat
                    // buttons leave it open in that case.
                    if (!mTencent.isQQInstalled(YinPinWenGaoActivity.this)) {
                        showNormalToast("您还未安装QQ客户端");
                        fenxiangpopupWindow.dismiss();
                        return;
                    }
                    // Qzone takes image URLs as a list, which here holds only the class cover
                    // image.
                    ArrayList<String> shareImages = new ArrayList<String>();
                    shareImages.add(yinPinWenGaoEntity.getData().getClass_coverImg());
                    final Bundle params = new Bundle();
                    params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
                    params.putString(QzoneShare.SHARE_TO_QQ_TITLE, yinPinWenGaoEntity.getData().getTitle());//标题
                    params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, yinPinWenGaoEntity.getData().getDescription());//内容
                    params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, "http://" + fenXiangEntity.getData());//这条分享消息被好友点击后的跳转URL。
                    params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, shareImages);
                    params.putString(QzoneShare.SHARE_TO_QQ_APP_NAME, yinPinWenGaoEntity.getData().getTitle());//手Q客户端顶部，替换“返回”按钮文字，如果为空，用返回代替
                    mTencent.shareToQzone(YinPinWenGaoActivity.this, params, new BaseUiListener());
                    fenxiangpopupWindow.dismiss();
                }
            });
            // Bold styling is applied once, during the first build, and persists on the reused
            // popup.
            tv_fenxiang_quxiao.getPaint().setFakeBoldText(true);
            tv_fenxiang_title.getPaint().setFakeBoldText(true);
        }
        AppUtils.showPopWindow(this, view, fenxiangpopupWindow);
    }

    /**
     * Receives QQ and Qzone share results. Only an error reaches the user, as a toast with the
     * SDK's message; completion and cancel do nothing.
     */
    private class BaseUiListener implements IUiListener {

        protected void doComplete(Object values) {

        }

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError e) {
            showNormalToast("分享失败：" + e.errorMessage);
        }

        @Override
        public void onCancel() {

        }

    }


}
