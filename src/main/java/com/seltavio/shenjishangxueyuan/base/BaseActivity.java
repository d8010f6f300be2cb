/*
 * Abstract base for the app's screens: onCreate installs the shared base layout with its title bar
 * and bottom text, adds the activity to MyApp.activities, reads the saved token, applies the
 * BindView annotation and configures ImmersionBar, then calls the subclass hooks initView,
 * initListener and initData in that order. Subclasses then use the protected helpers for the title
 * bar, toasts, the progress dialog, sticky EventBus posts, navigation and runtime permissions.
 * Permission requests call back through permissionSuccess or permissionFail. onDestroy undoes the
 * registration work done in onCreate.
 */
package com.seltavio.shenjishangxueyuan.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.linstener.BindView;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.utils.CacheUtil;
import com.seltavio.shenjishangxueyuan.utils.EventBean;
import com.seltavio.shenjishangxueyuan.utils.MMToast;
import com.seltavio.shenjishangxueyuan.utils.MProgressDialog;
import com.seltavio.shenjishangxueyuan.utils.PermissionUtils;
import com.seltavio.shenjishangxueyuan.utils.SharedPreferencesManager;
import com.seltavio.shenjishangxueyuan.utils.SlideBack;
import com.seltavio.shenjishangxueyuan.utils.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    protected InputMethodManager imm;

    protected String token;

    protected SharedPreferencesManager sharedPreferencesManager;
    protected UserManager mUserManager;

    protected ActivityManager mActivityManager;

    private FrameLayout mBaseFrameLayout; //整体布局
    protected MProgressDialog mProgressDialog; //加载对话框

    protected CacheUtil mCache;

    private MMToast mmToast;

    protected RelativeLayout mTitleBar;//标题栏布局
    private Toolbar mToolBar;//标题栏
    protected TextView mTitleText;//标题栏的标题
    protected LinearLayout mRightButton;//标题栏右边的按钮
    protected LinearLayout mLeftButton, mRight;//标题栏左边的按钮
    protected ImageView mRightImage;
    protected TextView mRightText;
    private TextView mBottomText;//底部的文本
    protected SmartRefreshLayout mRefreshLayout;
    protected String requestTag = "";
    protected String ILL_ID;
    private int REQUEST_CODE_PERMISSION;
    protected View mTitleBarLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clearing the saved support-fragment state stops the FragmentManager from recreating old
        // fragments after the process is restored; this has to happen before super.onCreate,
        // because that call is what reads the bundle.
        if (savedInstanceState != null) {
            //不恢复已保存的Fragment
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        // The base layout must be set before initBaseView, since every findViewById there looks up
        // views in this layout.
        setContentView(R.layout.activity_base);
        // Paired with the removal in onDestroy, so the shared list only holds activities that have
        // not been destroyed.
        MyApp.activities.add(this);
        slideBack();
        mUserManager = UserManager.getInstance(this);
        sharedPreferencesManager = SharedPreferencesManager.getInstance(this);
        // The token is read once per creation; a token saved later is not seen by this instance.
        token = sharedPreferencesManager.getString("token");

        // initBaseView has to run before ImmersionBar.setTitleBar, which needs mToolBar. The
        // subclass hooks run last, so they can use the title bar fields and the token.
        initBaseView();
        initBaseData();
        //状态栏透明和间距处理
        ImmersionBar.with(this)
                .navigationBarColor(R.color.tans)//状态栏底部间距颜色
                .statusBarDarkFont(true)
                .init();
        ImmersionBar.setTitleBar(this, mToolBar);

        initView();
        initListener();
        initData();

    }

    /**
     * Hook for subclasses to set up swipe-back; onDestroy calls SlideBack.unregister in every
     * case.
     */
    protected void slideBack(){

    }
    /**
     * 初始化BaseView
     */
    private void initBaseView() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mTitleBarLine = findViewById(R.id.mTitleBarLine);
        mLeftButton = findViewById(R.id.mBack);
        mTitleText = findViewById(R.id.mTitleText);
        mRight = findViewById(R.id.mRight);
        mRightButton = findViewById(R.id.mRightButton);
        mRightText = findViewById(R.id.mRightText);
        mRightImage = findViewById(R.id.mRightImage);
        mTitleBar = findViewById(R.id.mTitleBar);//标题栏
        mToolBar = findViewById(R.id.mToolBar);//标题栏
        mBottomText = findViewById(R.id.mBottomText);//底部的文本

        // Runs after all title bar fields are assigned, so an annotated subclass's layout and
        // ButterKnife bindings are applied once the base views exist.
        bindView();
    }


    protected void addContentView(int layoutId) {
    }

    protected void addContentView(View v) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    // 图标toast
    public void showToastSuccess(String msg) {
        if (mmToast == null) {
            mmToast = new MMToast.Builder(this)
                    .setMessage(msg)
                    .setSuccess(true)
                    .create();

        } else {
            mmToast.cancel();
            mmToast = new MMToast.Builder(this)
                    .setMessage(msg)
                    .setSuccess(true)
                    .create();
        }
        mmToast.show();
    }

    /**
     * Same replace-then-show rule as showToastSuccess, with the failure style.
     */
    protected void showToastFailure(String msg) {
        if (mmToast == null) {
            mmToast = new MMToast.Builder(this)
                    .setMessage(msg)
                    .setSuccess(false)
                    .create();

        } else {
            mmToast.cancel();
            mmToast = new MMToast.Builder(this)
                    .setMessage(msg)
                    .setSuccess(false)
                    .create();
        }
        mmToast.show();
    }

    //绑定布局
    private void bindView() {
        // getClass returns the concrete subclass, so the annotation is read from the actual screen
        // being created. Without the annotation, no layout is added and ButterKnife is not bound
        // here.
        final Class<? extends BaseActivity> cls = getClass();
        BindView bindView = cls.getAnnotation(BindView.class);
        if (bindView != null) {
            addContentView(bindView.layoutId());
            if (bindView.bindToButterKnife()) {
                ButterKnife.bind(this);
            }
        }
    }


    /**
     * 设置标题栏文本
     */
    protected void setTitleText(String txt) {
        mTitleText.setText(txt);
    }

    /*
    * 设置标题栏右侧按钮的背景
    * */
    protected void setRightButtonBackground(int res) {
        mRightImage.setBackgroundResource(res);
    }

    //设置titlebar的背景颜色
    protected void setTitleBarBackground(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else.
        mTitleBar.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * 设置标题栏右侧文本
     */
    protected void setRightText(String rightTxt) {
        // The right-side image button and the text container are shown one at a time: showing the
        // text hides mRightButton.
        mRightButton.setVisibility(View.GONE);
        mRight.setVisibility(View.VISIBLE);
        mRightText.setText(rightTxt);
    }
    /**
     * 设置右侧控件的背景
     */
    protected void setRightTextBackground(int res){
        mRightButton.setVisibility(View.GONE);
        mRight.setVisibility(View.VISIBLE);
        mRightText.setBackgroundResource(res);
    }
    /**
     * 设置标题栏右侧文本的颜色
     */
    protected void setRightTextColor(String color) {
        mRightText.setTextColor(Color.parseColor(color));
    }

    //隐藏标题栏文本
    protected void hideTitle() {
        mTitleText.setVisibility(View.GONE);
    }

    //隐藏标题栏
    protected void hideTitleBar() {
        // Hides the toolbar view, not the mTitleBar layout that setTitleBarBackground colours.
        mToolBar.setVisibility(View.GONE);
    }
    //隐藏标题栏下面的横线
    protected void hideTitleBarLine(){
        mTitleBarLine.setVisibility(View.GONE);
    }

    //显示底部文本
    protected void showBottomText(String txt) {
        mBottomText.setText(txt);
        mBottomText.setVisibility(View.VISIBLE);
    }

    //设置底部文本颜色
    protected void setBottomTextColor(int color) {
        mBottomText.setTextColor(color);
    }

    //设置底部背景颜色
    protected void setBottomBackground(int color) {
        mBottomText.setBackgroundColor(color);
    }



    protected Object gson(String result, Class cls){
        return 0;
    };

    protected void initEventBus(Context ctx) {
        // onDestroy only unregisters this activity, so registration is cleaned up automatically
        // only when ctx is the activity itself.
        EventBus.getDefault().register(ctx);
    }

    protected void showLog(String msg) {
        Log.e("xxx", msg);
    }

    protected abstract void initView();
    protected abstract void initListener();
    protected abstract void initData();

    protected void permissionSuccess(int code) {

    }

    protected void permissionFail(int code) {

    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Slides the screen out to the left, the mirror of the right-slide used by goTo.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();

    }

    protected boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }


    private void initBaseData(){}

    /**
     * Sticky events stay held by EventBus, so a subscriber registered after the post still
     * receives the last EventBean of that type.
     */
    protected void postSticky(Object obj) {
        EventBus.getDefault().postSticky(new EventBean(obj));
    }

    protected void postSticky(Object obj, String message) {
        EventBus.getDefault().postSticky(new EventBean(obj, message));
    }

    protected void postSticky(Object obj, String message, String extra) {
        EventBus.getDefault().postSticky(new EventBean(obj, message, extra));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the activity goes away avoids a leaked-window error.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        MyApp.activities.remove(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ImmersionBar.with(this).destroy();
        SlideBack.unregister(this);
    }

    /**
     * The message is applied only when the dialog is created; while a dialog exists, later calls
     * just show it again with the old text until hideProgressDialog clears it.
     */
    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog(this, message);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }

    protected void goTo(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    protected void supportToolBar(Toolbar toolbar) {
        ImmersionBar.setTitleBar(this, toolbar);
    }

    /**
     * A zero inset puts the title right next to the navigation icon; the icon routes to
     * onBackPressed, so it gets the same exit animation as the hardware back key.
     */
    protected void supportActionToolBar(Toolbar toolbar) {
        toolbar.setContentInsetStartWithNavigation( 0 );
        setSupportActionBar(toolbar);
        ImmersionBar.setTitleBar(this, toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public void showNormalToast(String str) {
        Toast toast = new Toast(this);
        View view = LayoutInflater.from(this).inflate(R.layout.toast_custom,null);
        ((TextView)view.findViewById(R.id.tv_title)).setText(str);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,0,0);
        toast.show();
    }
    protected void setRefreshEnable(SmartRefreshLayout mRefreshLayout){
    }

    protected void setRefreshEnable(boolean isEnable){

    }
    protected void isHasData(boolean isOver,SmartRefreshLayout mRefreshLayout) {

    }

    protected void finishRefreshOrLoad(SmartRefreshLayout smartRefreshLayout) {

    }

    protected void glide ( String url , ImageView mImageView ) {
        Glide.with(this).load(url).into(mImageView);
    }




    /**
     * Only one request code is kept, so only the most recent request is matched in
     * onRequestPermissionsResult. If every permission is already granted, permissionSuccess runs
     * at once without a system dialog; otherwise only the denied subset is requested. For example,
     * asking for camera and storage with camera already granted requests storage alone.
     */
    public void requestPermission (String[] permisstion , int code) {
        REQUEST_CODE_PERMISSION = code;
        if(PermissionUtils.checkPermissions(this, permisstion)) {
            permissionSuccess(REQUEST_CODE_PERMISSION);
        } else {
            List<String> needPermissions = PermissionUtils.getDeniedPermissions(this, permisstion);
            ActivityCompat.requestPermissions(this, needPermissions.toArray(
                    new String[needPermissions.size()]), REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other code are passed to super only. A denial calls permissionFail first
        // and then offers the settings dialog.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                permissionSuccess(REQUEST_CODE_PERMISSION);
            } else {
                permissionFail(REQUEST_CODE_PERMISSION);
                showTipsDialog();
            }
        }
    }

    protected void hideSoftInput(){
        // The decor view's token is used, so the keyboard is hidden whichever view currently has
        // focus.
        if(imm.isActive()){
            imm.hideSoftInputFromWindow( getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    /**
     * 显示提示对话框
     */
    private void showTipsDialog() {
        // The negative button only closes the dialog; the positive one opens this app's settings
        // page.
        new AlertDialog.Builder(this)
                .setTitle("提示信息")
                .setMessage("当前应用缺少必要权限，该功能暂时无法使用。如若需要，请单击【确定】按钮前往设置中心进行权限授权。")
                .setNegativeButton("取消",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        }).show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the settings screen at this application's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Created lazily on first use and reused afterwards, so repeated token-expiry calls share one
     * dialog.
     */
    private AlertDialog loginFailureDialog;


    //令牌失效提示弹框
    public void showLoginFailureDialog() {
        if (loginFailureDialog == null) {
            loginFailureDialog = new AlertDialog.Builder(this).create();
        }
        // The isShowing check keeps a second call from re-running the setup while the dialog is
        // already visible.
        if (loginFailureDialog != null && !loginFailureDialog.isShowing()) {
            loginFailureDialog.show();
            // The custom layout is set after show(), so it replaces the layout the AlertDialog
            // installs when it is shown.
            loginFailureDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
            loginFailureDialog.setCancelable(false);
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = loginFailureDialog.getWindow().getAttributes();
            // The dialog is sized to 80% of the display width; on a 1080 px wide screen that is
            // 864 px.
            lp.width = (int) (display.getWidth() * 0.8);
            loginFailureDialog.getWindow().setAttributes(lp);
            TextView tv_jihui = loginFailureDialog.getWindow().findViewById(R.id.tv_jihui);
            TextView tv_quxiao = loginFailureDialog.getWindow().findViewById(R.id.tv_quxiao);
            TextView tv_queding = loginFailureDialog.getWindow().findViewById(R.id.tv_queding);
            TextPaint tp_quxiao = tv_quxiao.getPaint();
            TextPaint tp_queding = tv_queding.getPaint();
            TextPaint tp_jihui = tv_jihui.getPaint();
            tp_jihui.setFakeBoldText(true);
            tp_quxiao.setFakeBoldText(true);
            tp_queding.setFakeBoldText(true);
            loginFailureDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Cancel only closes the dialog and leaves the user on the current screen.
                    loginFailureDialog.dismiss();

                }
            });
            loginFailureDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm sends the user to StartActivity and finishes this activity.
                    loginFailureDialog.dismiss();
                    Intent intent=new Intent(BaseActivity.this,StartActivity.class);
                    startActivity(intent);
                    finish();


                }
            });


        }

    }







}
