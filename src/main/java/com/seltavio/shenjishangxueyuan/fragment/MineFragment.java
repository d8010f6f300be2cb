/*
 * Shows the user's profile page and sends its taps on to other screens. onCreateView inflates and
 * binds the views, bolds the title and requests a course-section page; each onResume fetches user
 * info and fills in nickname, study days, the avatar and a blurred copy of it as background. Every
 * bound click goes to onViewClicked, which either starts an activity or, for image_right, opens
 * the audio player with the last listened lesson, from the SharedPreferences record when it
 * matches the current token or else from the server. Bound views exist only between onCreateView
 * and onDestroyView.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.base.BaseFragment;
import com.seltavio.shenjishangxueyuan.entity.KeChengXIaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.LastRecordEntity;
import com.seltavio.shenjishangxueyuan.entity.UserEntity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.mine.InvitationActivity;
import com.seltavio.shenjishangxueyuan.mine.MessageTongZhiActivity;
import com.seltavio.shenjishangxueyuan.mine.MineCollectionActivity;
import com.seltavio.shenjishangxueyuan.mine.MineHuiYuanActivity;
import com.seltavio.shenjishangxueyuan.mine.MineZiLiaoActivity;
import com.seltavio.shenjishangxueyuan.mine.SettingActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.ImageFilter;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.Call;

public class MineFragment extends BaseFragment {

    /**
     * Assigned by MineFragment$$ViewBinder during ButterKnife.bind in onCreateView and set back to
     * null in onDestroyView; between those points they refer to views of the current layout.
     */
    TextView tvTitle;
    TextView tvTime;
    TextView tvShoucang;
    TextView tvMessage;
    TextView tvYaoqing;
    TextView tvSetting;
    TextView tvMineVip;
    TextView tvChakan;
    ImageView imageRightZiliao;
    RelativeLayout relativeHuiyuan;
    RoundedImageView imageTouxiang;
    ImageView imageBeijing;
    ImageView imageRight;

    /**
     * Holds the parsed course-section page; stays null until a reply with code 0 arrives.
     */
    private KeChengXIaoJieEntity keChengXIaoJieEntity;

    /**
     * Avatar URL copied from the latest user-info reply; networkTask downloads from it, so it must
     * be set before that task runs.
     */
    String imagesurl = "";

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is the same mine_fragment that getLayoutId reports; binding must
        // come before initZiTiView because that method dereferences tvTitle.
        View view = inflater.inflate(R.layout.mine_fragment, container, false);
        ButterKnife.bind(this, view);
        initZiTiView();
        //大章节小结分页数据
        initKeChengXiaoJieFenYeHttp();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the header is refetched every time the fragment returns to the
        // foreground, not only when its view is created.
        initUserHttp();
    }

    private void initUserHttp() {
        OkHttpUtils
                .get()
                .url("https://api.app.example/user/info?token=" + Constants.getTOKEN(getContext()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "      读取用户信息eeee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "       读取用户信息的网络请求");
                        // The reply can arrive after the fragment has left its activity; returning
                        // here keeps the BaseActivity cast and the view updates below from running
                        // without a host.
                        if (getActivity() == null) {
                            return;
                        }
                        // The reply's parsed error code picks the branch.
                        int code = Utils.replyCode(response);
                        // 10004 and 10002 both open the host's login-failure dialog, which
                        // requires the activity to be a BaseActivity; 10003 only shows a toast;
                        // any other nonzero code changes nothing.
                        if (code == 10004) {
                            ((BaseActivity) getActivity()).showLoginFailureDialog();
                        } else if (code == 10003) {

                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            ((BaseActivity) getActivity()).showLoginFailureDialog();
                        } else {
                            if (code == 0) {
                                Gson gson = new Gson();
                                UserEntity userEntity = gson.fromJson(response, UserEntity.class);

                                // Saved even when null; the Glide load below has its own null
                                // check.
                                imagesurl = userEntity.getData().getHeadpic();
                                if (userEntity.getData().getHeadpic() != null) {
                                    // Glide loads the avatar into imageTouxiang, and the listener
                                    // blurs the same drawable with radius 10 into imageBeijing;
                                    // returning false from both callbacks lets Glide go on to set
                                    // the image or handle the failure itself.
                                    Glide.with(getContext()).load(userEntity.getData().getHeadpic()).listener(new RequestListener<String, GlideDrawable>() {
                                        @Override
                                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                            //高斯模糊
                                            Bitmap bitmap = ImageFilter.blurBitmap(getActivity(), resource, 10f);
                                            imageBeijing.setImageBitmap(bitmap);
                                            return false;
                                        }

                                        @Override
                                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                                            return false;
                                        }
                                    }).into(imageTouxiang);
                                }
                                if (userEntity.getData().getCreate_days() + "" != null) {
                                    tvTime.setText("你已学习" + userEntity.getData().getCreate_days() + "天");
                                }
                                // A null nickname leaves tvTitle showing whatever text it already
                                // had.
                                if (userEntity.getData().getNickname() != null) {
                                    tvTitle.setText(userEntity.getData().getNickname());
                                }
                            }
                        }
                    }
                });
    }

    //Base64转bitmap
    public Bitmap stringToBitmap(String string) {
        // Decodes Base64 with DEFAULT flags, then reads the bytes as an image; returns null when
        // decoding throws, such as on malformed Base64, or when BitmapFactory cannot read the
        // bytes as an image.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void initZiTiView() {
        // Fake bold thickens the strokes through the paint rather than switching to a bold
        // typeface.
        tvTitle.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the thirteen bound fields through the binder's unbind; they are set again only
        // when onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // A click ClickIntervalUtil counts as too fast is dropped entirely; otherwise the view id
        // picks the action, a second filter on top of the binder's debouncing listener.
        if (ClickIntervalUtil.isFastClick()) {
        } else {
            switch (view.getId()) {
                // Title and study-days taps reach here but take no action.
                case R.id.tv_title:
                    break;
                case R.id.tv_time:
                    break;
                case R.id.tv_shoucang:
                    startActivity(new Intent(getContext(), MineCollectionActivity.class));
                    break;
                case R.id.tv_message:
                    startActivity(new Intent(getContext(), MessageTongZhiActivity.class));
                    break;
                case R.id.tv_yaoqing:
                    startActivity(new Intent(getContext(), InvitationActivity.class));
                    break;
                case R.id.tv_setting:
                    startActivity(new Intent(getContext(), SettingActivity.class));
                    break;
                case R.id.image_right_ziliao:
                    startActivity(new Intent(getContext(), MineZiLiaoActivity.class));
                    break;
                case R.id.relative_huiyuan:
                    startActivity(new Intent(getContext(), MineHuiYuanActivity.class));
                    break;
                // The avatar opens the same profile screen as image_right_ziliao.
                case R.id.image_touxiang:
                    startActivity(new Intent(getContext(), MineZiLiaoActivity.class));
                    break;
                case R.id.image_right:
                    // Resumes the last listened lesson in the audio player rather than opening a
                    // fixed screen.
                    initLastRecordHttp();
                    break;
            }
        }
    }


    private void initLastRecordHttp() {
        //shareprefernce存储关于最后一次的数
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("lastListenedCourse", Context.MODE_PRIVATE);

        // Missing keys default to empty strings, so token is never null and its equals call below
        // cannot throw.
        String lastzhangid = sharedPreferences.getString("id", "");

        String dangqiankeid = sharedPreferences.getString("dangqiankeid", "");

        String token = sharedPreferences.getString("token", "");

        // The cached record is used only when both ids are present and it was saved under the
        // current token. Example: both ids are present but the stored token differs from the
        // current one, so the third test is true and the server's last record is requested
        // instead.
        if (("").equals(lastzhangid) || ("").equals(dangqiankeid) || !token.equals(Constants.getTOKEN(getContext()))) {
            OkHttpUtils
                    .get()
                    .url("https://api.app.example/learn/lastlog?token=" + Constants.getTOKEN(getContext()) + "&type=2")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            System.out.println("最后一次记录网络请求=====  " + e);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            System.out.println("最后一次记录网络请求2=====  " + response);
                            if (getActivity() == null) {
                                return;
                            }
                            // Any nonzero code, like onError, ends the tap without opening
                            // anything.
                            if (Utils.replyCode(response) == 0) {
                                Gson gson = new Gson();
                                LastRecordEntity lastRecordEntity = gson.fromJson(response, LastRecordEntity.class);
                                // No audio lesson heard yet: the reply carries no record, so nothing opens.
                                if (lastRecordEntity.getData() == null) {
                                    return;
                                }
                                //跳转的部分
                                Intent intent = new Intent(getContext(), YinPinBoFangActivity.class);
                                // The server path always starts at position 0 and reuses the class
                                // title for both title and content; appending "" makes the ids
                                // Strings, the same extra type the cached branch passes.
                                intent.putExtra("position", 0);
                                intent.putExtra("dangqiankeid", lastRecordEntity.getData().getCourse_id() + "");
                                intent.putExtra("id", lastRecordEntity.getData().getClass_id() + "");
                                intent.putExtra("title", lastRecordEntity.getData().getClass_title());
                                intent.putExtra("image", lastRecordEntity.getData().getCoverImg());
                                intent.putExtra("content", lastRecordEntity.getData().getClass_title());
                                intent.putExtra("lasttime", lastRecordEntity.getData().getLasttime());
                                startActivity(intent);
                                // Must follow startActivity so the bottom_in and bottom_silent
                                // animations apply to that launch.
                                getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

                            }
                        }
                    });
        } else {
            Intent intent = new Intent(getContext(), YinPinBoFangActivity.class);

            // Defaults here (position 0, lasttime 0, empty strings) apply when the stored record
            // lacks a key.
            int currentPosition = sharedPreferences.getInt("postion", 0);

            String title = sharedPreferences.getString("title", "");

            String image = sharedPreferences.getString("image", "");

            String content = sharedPreferences.getString("content", "");

            int type = sharedPreferences.getInt("type", 1);

            int lasttime = sharedPreferences.getInt("lasttime", 0);

            intent.putExtra("position", currentPosition);
            intent.putExtra("dangqiankeid", dangqiankeid);
            intent.putExtra("id", lastzhangid);
            intent.putExtra("title", title);
            intent.putExtra("image", image);
            intent.putExtra("content", content);
            // The player reads lasttime as a String of seconds; the record holds milliseconds.
            intent.putExtra("lasttime", "" + lasttime / 1000);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
        }
    }


    /**
     * Requests class 1004's courses with order=1 and pagesize=50; a code-0 reply is parsed into
     * keChengXIaoJieEntity and logged, and nothing on screen changes, so this callback needs no
     * getActivity check.
     */
    private void initKeChengXiaoJieFenYeHttp() {
        OkHttpUtils
                .get()
                .url("https://api.app.example/class/1004/course?token=" + Constants.getTOKEN(getContext()) + "&order=1&pagesize=50")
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
                            keChengXIaoJieEntity = gson.fromJson(response, KeChengXIaoJieEntity.class);
                            Log.d("keChengXIaoJieEntity===", "" + keChengXIaoJieEntity);
                        }
                    }
                });
    }

    //网络线程：下载头像并模糊后交给主线程
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Blocking HttpURLConnection work belongs on a worker thread, since network access
                // on the main thread throws NetworkOnMainThreadException; a malformed imagesurl
                // makes the URL constructor throw, and the catch below prints it.
                URL url = new URL(imagesurl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Only the connect phase is limited, to 5000 ms.
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                // Any status other than 200 ends the task with no message sent.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    //网络连接成功
                    InputStream input = conn.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(input);
                    Bitmap bitmapblur = ImageFilter.blurBitmap(getContext(), bitmap, 10f);
                    //把图片传给主UI线程
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bitmap", bitmapblur);
                    message.setData(bundle);
                    message.what = 0x01;
                    handlers.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * handleMessage runs there and can set imageBeijing; messages with any other what value are
     * ignored.
     */
    Handler handlers = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x01) {
                Bundle bundle = msg.getData();
                Bitmap bitmap = bundle.getParcelable("bitmap");
                imageBeijing.setImageBitmap(bitmap);
            }
        }
    };

}
