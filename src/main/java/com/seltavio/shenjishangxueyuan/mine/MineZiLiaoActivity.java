/*
 * On creation the screen binds its views, bolds the headings, and fetches the current profile into
 * the avatar image and the name field. Picking a picture shows it as a circle at once, then
 * compresses and uploads it on a separate client. Only a success reply from that upload stores the
 * returned URL and marks the avatar as changed. Tapping save sends one update for each changed
 * flag through mUserManager, setting requestTag before each call. The reply codes 10004, 10003 and
 * 10002 lead to the same dialog or toasts in both the load path and the save path.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.PhotoEntity;
import com.seltavio.shenjishangxueyuan.entity.UserEntity;
import com.seltavio.shenjishangxueyuan.entity.XiuGaiTouXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.XiuGaiWenZiEntity;
import com.seltavio.shenjishangxueyuan.linstener.CallBack;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.GlideCircleTransform;
import com.seltavio.shenjishangxueyuan.utils.GlideImageLoaderForPicker;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Profile edit screen: loads the user's info, lets the user pick a new avatar and uploads it, then
 * saves the avatar, the nickname or both through mUserManager. Save results come back through
 * CallBack.onSuccess, and requestTag (the last save sent) picks the entity that parses them.
 */
public class MineZiLiaoActivity extends BaseActivity implements CallBack {


    /**
     * Assigned by the view binder during ButterKnife.bind in onCreate and cleared on unbind; they
     * are null before binding runs.
     */
    ImageView imageBack;
    TextView tvZiliao;
    TextView tvSave;
    TextView tvTouxiang;
    TextView tvYonghuming;
    RelativeLayout relativeTouxiang;
    RoundedImageView imageTouxiang;
    EditText etName;
    /**
     * Edit flags: 1 means unchanged and 2 means changed. image turns 2 only once the avatar upload
     * has succeeded. wenzi turns 2 when the name field gets focus or is clicked.
     */
    private int image = 1;
    private int wenzi = 1;
    /**
     * Profile from the load request. It stays null until a code-0 reply arrives, and the save path
     * reads its headpic when there is no upload result.
     */
    private UserEntity userEntity;
    /**
     * Upload reply, set only when the upload's reply code is 0; index 0 of its data is the URL
     * sent as headpic.
     */
    private PhotoEntity photoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder finds every view in the
        // activity's content.
        setContentView(R.layout.activity_mine_zi_liao);
        ButterKnife.bind(this);
        // setFakeBoldText bolds the heading and the save label through their paint, without
        // switching to a bold font.
        tvZiliao.getPaint().setFakeBoldText(true);
        tvSave.getPaint().setFakeBoldText(true);
        // A finger's first tap only focuses the field and does not click it, so focus marks the
        // nickname as edited too.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    wenzi = 2;
                }
            }
        });
        // Loading starts last, after binding, because its reply writes into imageTouxiang and
        // etName.
        initUserHttp();
    }

    /**
     * Fetches the profile with the stored token as a query parameter and routes the reply by its
     * code. 10004 opens the expired-login dialog, 10003 and 10002 show a centered toast, and 0
     * fills the avatar and the name; any other code leaves the screen as it is.
     */
    private void initUserHttp() {
        OkHttpUtils
                .get()
                .url("https://api.sample-host.example/user/info?token=" + Constants.getTOKEN(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load is only printed, leaving userEntity null and the fields as
                        // the layout set them.
                        System.out.println(e + "      读取用户信息eeee");
                    }

                    @Override
                    public void onResponse(String userResponse, int id) {
                        System.out.println(userResponse + "       读取用户信息的网络请求");
                        // A reply that lands after the activity has started finishing is dropped,
                        // so no dialog or view update touches a closing window.
                        if (isFinishing()) {
                            return;
                        }
                        // The reply's parsed error code picks the branch, so an error body is
                        // never parsed as user data.
                        int code = Utils.replyCode(userResponse);
                        if (code == 10004) {   //登录令牌失效
                            // show runs before setContentView because the dialog installs its own
                            // content when first shown, which would replace a layout set earlier.
                            final AlertDialog alertDialog = new AlertDialog.Builder(MineZiLiaoActivity.this).create();
                            alertDialog.show();
                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            // Not cancelable, so back or a tap outside cannot close it; only the
                            // two buttons can.
                            alertDialog.setCancelable(false);
                            Display defaultDisplay = getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                            // The width is 80% of the display width, truncated to an int: on a
                            // 1080 px wide display the dialog is 864 px wide.
                            attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
                            alertDialog.getWindow().setAttributes(attributes);

                            TextView tvJihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tvQuxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                            TextView tvQueding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                            TextPaint paintQuxiao = tvQuxiao.getPaint();
                            TextPaint paintQueding = tvQueding.getPaint();
                            tvJihui.getPaint().setFakeBoldText(true);
                            paintQuxiao.setFakeBoldText(true);
                            paintQueding.setFakeBoldText(true);

                            alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            // Confirm opens StartActivity and finishes this screen, so it is not
                            // left underneath.
                            alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    Intent intent = new Intent(MineZiLiaoActivity.this, StartActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        } else if (code == 10003) {    //登录超时
                            // A toast with a custom view, centered on screen; its text goes into
                            // tv_title of the inflated toast_custom layout.
                            Toast toast = new Toast(MineZiLiaoActivity.this);
                            View toastView = LayoutInflater.from(MineZiLiaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv = toastView.findViewById(R.id.tv_title);
                            tv.setText("登录超时");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {      //无效的参数
                            Toast toast = new Toast(MineZiLiaoActivity.this);
                            View toastView = LayoutInflater.from(MineZiLiaoActivity.this).inflate(R.layout.toast_custom, null);
                            TextView tv = toastView.findViewById(R.id.tv_title);
                            tv.setText("无效的参数");
                            toast.setView(toastView);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            // headpic and nickname are each applied only when non-null, so a
                            // missing value keeps the layout's default image or the empty field.
                            Gson gson = new Gson();
                            userEntity = gson.fromJson(userResponse, UserEntity.class);
                            if (userEntity.getData().getHeadpic() != null) {
                                Glide.with(MineZiLiaoActivity.this)
                                        .load(userEntity.getData().getHeadpic())
                                        .into(imageTouxiang);
                            }
                            if (userEntity.getData().getNickname() != null)
                                etName.setText(userEntity.getData().getNickname());
                        }
                    }
                });
    }

    /**
     * Shared handler for the binder's four click listeners. When ClickIntervalUtil.isFastClick
     * returns true the tap is ignored entirely, including a tap on the name field, which then
     * leaves wenzi unless focus has already set it.
     */
    public void onViewClicked(View view) {
        if(ClickIntervalUtil.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.et_name:
                // Marks the nickname as edited even if the text stays unchanged, so save will
                // still send it.
                wenzi = 2;
                break;
            case R.id.image_back:
                //返回按钮
                finish();
                break;
            case R.id.relative_touxiang:
                //跳转到相册选择图片
                //选择图片--------------------------------------------------------------------------------------
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoaderForPicker());   //设置图片加载器
                imagePicker.setShowCamera(true);                      //显示拍照按钮
                imagePicker.setCrop(false);                           //不裁剪
                imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
                // The focus box and the output sizes are read by the picker's crop step, which
                // setCrop(false) turns off here.
                imagePicker.setFocusHeight(169);
                imagePicker.setFocusWidth(169);
                imagePicker.setCrop(false);
                // With a limit of 1 the result holds the one picked image, which onActivityResult
                // reads at index 0.
                imagePicker.setSelectLimit(1);    //选中数量限制
                imagePicker.setOutPutX(800);//保存文件的宽度。单位像素
                imagePicker.setOutPutY(800);//保存文件的高度。单位像素
                Intent intentPick = new Intent(this, ImageGridActivity.class);
                // Request code 1 is the one onActivityResult checks for the picker result.
                startActivityForResult(intentPick, 1);
                break;
            case R.id.tv_save:
                //保存修改
                if (image == 2) {
                    String headUrl;
                    if (photoEntity == null) {
                        if (userEntity.getData().getHeadpic() != null) {
                            headUrl = userEntity.getData().getHeadpic();
                        } else {
                            headUrl = "";
                        }
                    } else {
                        headUrl = photoEntity.getData().get(0);
                    }
                    System.out.println("imageimageimage");
                    // Set before the call because onSuccess reads requestTag to choose
                    // XiuGaiTouXiangEntity for parsing the reply.
                    requestTag = "image";
                    mUserManager.XiuGaiZiLiao("headpic",headUrl, Constants.getTOKEN(this),this);
                }
              // Checked independently of image, so one tap can send both the headpic update and
              // the nickname update.
              if (wenzi == 2) {
                  System.out.println("wenziwenziwenzi");
                  requestTag = "wenzi";
                  // The text is trimmed first, so leading and trailing spaces never reach the
                  // server, and a blank field sends an empty nickname.
                  mUserManager.XiuGaiZiLiao("nickname",etName.getText().toString().trim(), Constants.getTOKEN(this),this);
              }
                break;
        }
    }

    /**
     * Chooses the headpic the same way as the save branch, then posts nickname, headpic and notice
     * set to 1 in one form to the user info URL. Both outcomes are only printed; no flag or field
     * changes.
     */
    private void initXiuGaiUserHttp() {
        String headUrl;
        if (photoEntity == null) {
            if (userEntity.getData().getHeadpic() != null) {
                headUrl = userEntity.getData().getHeadpic();
            } else {
                headUrl = "";
            }
        } else {
            headUrl = photoEntity.getData().get(0);
        }
        OkHttpUtils
                .post()
                .url("https://api.sample-host.example/user/info?token=" + Constants.getTOKEN(this))
                .addParams("field[nickname]", etName.getText().toString().trim())
                .addParams("field[headpic]", headUrl)
                .addParams("field[notice]", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "        修改个人信息eeeeeeeeee ");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "         修改个人信息保存的网络请求");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data is skipped without a message, and only request code 1, the picker, is handled
        // here.
        if (data != null && requestCode == 1) {
            List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null) {
                // The preview is set before the upload starts, so the avatar changes on screen
                // even if the upload later fails and image stays 1.
                setHeadImage(images.get(0).path);
                uploadFile(images.get(0));
            } else {
                Toast.makeText(MineZiLiaoActivity.this, "图片解析失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Compresses the picked file with Luban, uploads it as multipart field "file", and stores a
     * successful response in photoEntity.
     */
    private void uploadFile(ImageItem imageItem) {
        // 使用鲁班压缩图片
        final File file = new File(imageItem.path);
        // Luban leaves files under 100 KB uncompressed and writes a smaller copy of larger ones.
        // Only onSuccess starts the upload, so a compression error ends the flow with no message.
        Luban.with(MineZiLiaoActivity.this)
                .load(file)                     //传入要压缩的图片
                .ignoreBy(100)                  //忽略不压缩图片的大小
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(final File compressedFile) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        final OkHttpClient mOkHttpClient = new OkHttpClient();
                        MultipartBody mBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("file", compressedFile.getName(), RequestBody.create(MediaType.parse("image/*"), compressedFile))
                                .build();
                        Request request = new Request.Builder()
                                .url("https://api.sample-host.example/upload")
                                .post(mBody)
                                .build();
                        Call call = mOkHttpClient.newCall(request);
                        call.enqueue(new okhttp3.Callback() {
                            @Override
                            public void onFailure(Call call, final IOException e) {   //注意回调的代码仍然在子线程
                                MineZiLiaoActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //上传失败
                                        showNormalToast("上传失败");
                                    }
                                });

                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                MineZiLiaoActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //上传成功
                                    }
                                });
                                // string() can be read only once, so body is the single copy used
                                // for both the code check and the parsing.
                                String body = response.body().string();
                                Gson gson = new Gson();
                                // Only a successful upload replaces the picture to save.
                                if (Utils.replyCode(body) == 0) {
                                    photoEntity = gson.fromJson(body, PhotoEntity.class);
                                    // image becomes 2 together with photoEntity, which the save
                                    // branch relies on when it reads index 0 of the data.
                                    image = 2;
                                }
                                System.out.println(body + "     我的资料上传头像");
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                    }
                }).launch();    //启动压缩
    }

    //将选中的图片以圆形显示到头像上
    private void setHeadImage(String imagePath) {
        // The checks cover a null path and a view that is not yet bound. GlideCircleTransform is
        // applied only here; the profile load shows the headpic without it.
        if (imagePath != null && imageTouxiang != null) {
            Glide.with(MineZiLiaoActivity.this).load(imagePath).transform(new GlideCircleTransform(this)).into(imageTouxiang);
        }
    }


    /**
     * Left empty; this screen does its setup in onCreate instead.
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
     * Handles request code 1. Once the first permission is granted and external storage is
     * mounted, it creates Pictures/image under external storage if missing and opens the camera
     * with a timestamped output file, under request code 100.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 检查sd卡是否已挂载
                if (Objects.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                    File path = new File(Environment.getExternalStorageDirectory() + "/Pictures/image");
                    if (!path.exists()) {
                        path.mkdirs();
                    }
                    // The pattern gives fourteen digits plus .jpg, so two captures within the same
                    // second get the same name.
                    File file = new File(path, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg");
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE")
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                    startActivityForResult(intent, 100);
                }
            }
        }
    }

    /**
     * Parses the save reply as the type named by requestTag: image uses XiuGaiTouXiangEntity,
     * wenzi uses XiuGaiWenZiEntity, and any other tag does nothing. In both branches 10004, 10003
     * and 10002 are handled as in the profile load, and code 0 shows the reply's message and
     * closes the screen.
     */
    @Override
    public void onSuccess(String data) {
        int code = Utils.replyCode(data);
        // A switch on a String needs requestTag to be non-null, so this method relies on the save
        // branch having set it before the call.
        switch (requestTag) {
            case "image":
                System.out.println(data+"    image修改头像");
                if (code == 10004) {   //登录令牌失效
                    final AlertDialog alertDialog = new AlertDialog.Builder(MineZiLiaoActivity.this).create();
                    alertDialog.show();
                    alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                    alertDialog.setCancelable(false);
                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                    attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
                    alertDialog.getWindow().setAttributes(attributes);

                    TextView tvJihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                    TextView tvQuxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                    TextView tvQueding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                    TextPaint paintQuxiao = tvQuxiao.getPaint();
                    TextPaint paintQueding = tvQueding.getPaint();
                    tvJihui.getPaint().setFakeBoldText(true);
                    paintQuxiao.setFakeBoldText(true);
                    paintQueding.setFakeBoldText(true);

                    alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            Intent intent = new Intent(MineZiLiaoActivity.this, StartActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else if (code == 10003) {    //登录超时
                    Toast toast = new Toast(this);
                    View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView tv = toastView.findViewById(R.id.tv_title);
                    tv.setText("登录超时");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 10002) {      //无效的参数
                    Toast toast = new Toast(this);
                    View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView tv = toastView.findViewById(R.id.tv_title);
                    tv.setText("无效的参数");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 0) {
                    Gson gson = new Gson();
                    XiuGaiTouXiangEntity xiuGaiTouXiangEntity = gson.fromJson(data, XiuGaiTouXiangEntity.class);
                    Toast toast = new Toast(this);
                    View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView tv = toastView.findViewById(R.id.tv_title);
                    tv.setText(xiuGaiTouXiangEntity.getMessage());
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // The screen closes right after the toast is shown; the toast stays on screen
                    // after the activity finishes.
                    finish();
                }
                break;
            case "wenzi":
                System.out.println(data+"      wenzi修改用户名文字");
                if (code == 10004) {   //登录令牌失效
                    final AlertDialog alertDialog = new AlertDialog.Builder(MineZiLiaoActivity.this).create();
                    alertDialog.show();
                    alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                    alertDialog.setCancelable(false);
                    Display defaultDisplay = getWindowManager().getDefaultDisplay();
                    WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                    attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
                    alertDialog.getWindow().setAttributes(attributes);

                    TextView tvJihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                    TextView tvQuxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                    TextView tvQueding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                    TextPaint paintQuxiao = tvQuxiao.getPaint();
                    TextPaint paintQueding = tvQueding.getPaint();
                    tvJihui.getPaint().setFakeBoldText(true);
                    paintQuxiao.setFakeBoldText(true);
                    paintQueding.setFakeBoldText(true);

                    alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            Intent intent = new Intent(MineZiLiaoActivity.this, StartActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else if (code == 10003) {    //登录超时
                    Toast toast = new Toast(this);
                    View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView tv = toastView.findViewById(R.id.tv_title);
                    tv.setText("登录超时");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 10002) {      //无效的参数
                    Toast toast = new Toast(this);
                    View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView tv = toastView.findViewById(R.id.tv_title);
                    tv.setText("无效的参数");
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (code == 0) {
                    Gson gson = new Gson();
                    XiuGaiWenZiEntity xiuGaiWenZiEntity = gson.fromJson(data, XiuGaiWenZiEntity.class);
                    Toast toast = new Toast(this);
                    View toastView = LayoutInflater.from(this).inflate(R.layout.toast_custom, null);
                    TextView tv = toastView.findViewById(R.id.tv_title);
                    tv.setText(xiuGaiWenZiEntity.getMessage());
                    toast.setView(toastView);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // Same close-on-success as the avatar branch, but showing the message from the
                    // nickname reply.
                    finish();

                }
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, so a failed save through mUserManager shows nothing and leaves both flags as
     * they are.
     */
    @Override
    public void onFailed(String msg) {

    }

}
