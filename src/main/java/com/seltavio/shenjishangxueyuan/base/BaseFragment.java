/*
 * Abstract base fragment: onCreateView inflates the layout from getLayoutId, binds ButterKnife to
 * it, gets the cache and user manager from the host activity, then calls initView, initListener
 * and initData in order. It offers helpers that mirror BaseActivity's toasts, progress dialog,
 * sticky EventBus posts and navigation. onDestroyView unregisters the fragment from EventBus, so
 * registration is tied to the view's lifetime.
 */
package com.seltavio.shenjishangxueyuan.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.utils.CacheUtil;
import com.seltavio.shenjishangxueyuan.utils.EventBean;
import com.seltavio.shenjishangxueyuan.utils.MMToast;
import com.seltavio.shenjishangxueyuan.utils.MProgressDialog;
import com.seltavio.shenjishangxueyuan.utils.SharedPreferencesManager;
import com.seltavio.shenjishangxueyuan.utils.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    private MMToast mmToast;
    protected UserManager mUserManager;
    protected String requestTag;
    protected String ILL_ID;
    protected String token;
    protected CacheUtil mCache;
    protected SharedPreferencesManager sharedPreferencesManager;

    protected MProgressDialog mProgressDialog;
    protected SmartRefreshLayout mRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the init hooks, so bound views are ready when initView runs.
        ButterKnife.bind(this, view);
        // getActivity is available here because onCreateView runs only while the fragment is
        // attached.
        mCache = CacheUtil.get(getActivity());
        mUserManager = UserManager.getInstance(getActivity());

        initView();
        initListener();
        initData();

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 图标toast
     */
    public void showToastSuccess(String msg) {
        // Each call cancels the previous toast and builds a new one, so messages replace each
        // other instead of queuing.
        if (mmToast == null) {
            mmToast = new MMToast.Builder(getContext())
                    .setMessage(msg)
                    .setSuccess(true)
                    .create();
        } else {
            mmToast.cancel();
            mmToast = new MMToast.Builder(getContext())
                    .setMessage(msg)
                    .setSuccess(true)
                    .create();
        }
        mmToast.show();
    }

    protected void showToastFailure(String msg) {
        if (mmToast == null) {
            mmToast = new MMToast.Builder(getContext())
                    .setMessage(msg)
                    .setSuccess(false)
                    .create();

        } else {
            mmToast.cancel();
            mmToast = new MMToast.Builder(getContext())
                    .setMessage(msg)
                    .setSuccess(false)
                    .create();
        }
        mmToast.show();
    }


    protected void isHasData(final boolean isOver, SmartRefreshLayout mRefreshLayout) {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view is destroyed means a fragment that registers in initView or
        // initData is registered again each time its view is recreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The message is used only when the dialog is first created; an existing dialog is shown again
     * with its old text until hideProgressDialog clears it.
     */
    public void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new MProgressDialog(getActivity(), message);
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

    /**
     * 打印类似android.util.log.e之类的信息
     *
     * @param msg 消息
     */
    protected void showLog(String msg) {
        Log.e("xxxxxx", msg);
    }

    protected void finishFreshOrLoad(SmartRefreshLayout mRefreshLayout) {

    }

    protected void finishRefreshOrLoad(SmartRefreshLayout mRefreshLayout) {

    }

    protected void setRefresh
            (boolean isRefresh, SmartRefreshLayout mRefreshLayout) {

    }

    protected void glide(String url, ImageView mImageView) {

    }

    protected void postSticky(Object obj) {
        EventBus.getDefault().postSticky(new EventBean(obj));
    }

    protected void postSticky(Object obj, String message) {
        EventBus.getDefault().postSticky(new EventBean(obj, message));
    }

    protected void postSticky(Object obj, String message, String extra) {
        EventBus.getDefault().postSticky(new EventBean(obj, message, extra));
    }



    /**
     * Must be called while attached, since both the intent and the right-slide animation use the
     * host activity.
     */
    protected void goTo(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    protected void toast(String msg) {
        // Uses LENGTH_LONG, unlike BaseActivity's toast, which uses LENGTH_SHORT.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    protected boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    protected void supportToolBar(Toolbar toolbar) {
        ImmersionBar.setTitleBar(getActivity(), toolbar);
    }

    public void showNormalToast(String str) {
        Toast toast = new Toast(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom,null);
        ((TextView)view.findViewById(R.id.tv_title)).setText(str);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL,0,0);
        toast.show();
    }

    /**
     * Called on every view creation; it must return a valid layout resource for inflate.
     */
    protected abstract int getLayoutId();


    protected abstract void initView();

    /**
     * Optional hook with an empty default, unlike BaseActivity, where initListener is abstract.
     */
    protected void initListener() {

    }


    protected abstract void initData();

}
