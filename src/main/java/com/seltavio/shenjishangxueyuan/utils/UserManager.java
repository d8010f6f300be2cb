/*
 * A lazily created singleton that sends account requests and a bookshelf removal to one API host
 * through OkHttpManager. Each method builds a form body from its arguments and picks PUT, POST or
 * DELETE and a path. Where a token is given, it goes into the query string. It then passes the
 * request and the caller's CallBack to OkHttpManager, so results reach the caller only through
 * that callback.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.os.Build;

import com.seltavio.shenjishangxueyuan.linstener.CallBack;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class UserManager extends BaseManager {
    private static UserManager mUserManager;

    private OkHttpManager mOkHttpManager;


    private UserManager(Context context) {
        super(context);
        mOkHttpManager = OkHttpManager.getInstance(context);
    }

    /**
     * The Context from the first call that finds no instance is the one kept; later Contexts are
     * ignored once the instance exists.
     */
    public static UserManager getInstance(Context context) {
        if (mUserManager == null) {
            synchronized (UserManager.class) {
                mUserManager = new UserManager(context);
            }
        }
        return mUserManager;
    }


    public void sendXiuGaiXinPhone(String phone,String token,CallBack mCallBack) {

        RequestBody formBody = new FormBody.Builder()
                .add("mobile", phone)
                .build();
        // The token goes in the query string and the new number in the PUT body.
        mOkHttpManager.sendPutRequest("https://api.app.example"+"/mobile/reset?token="+token, formBody, mCallBack);

    }
    public void sendXiuGaiMiMa(String phone,CallBack mCallBack) {

        RequestBody formBody = new FormBody.Builder()
                .add("mobile", phone)
                .build();
        mOkHttpManager.sendPutRequest("https://api.app.example"+"/repass", formBody, mCallBack);

    }

    public void sendVerify(String phone,CallBack mCallBack) {

        RequestBody formBody = new FormBody.Builder()
                .add("mobile", phone)
                .build();
        // This uses PUT on the same /login path that login posts to; only the method and body
        // fields differ.
        mOkHttpManager.sendPutRequest("https://api.app.example"+"/login", formBody, mCallBack);

    }

    public void sendWangJiVerify(String phone,CallBack mCallBack) {

        RequestBody formBody = new FormBody.Builder()
                .add("mobile", phone)
                .build();
        mOkHttpManager.sendPutRequest("https://api.app.example"+"/verify", formBody, mCallBack);

    }


    public void login(String phone,String type,String code,CallBack mCallBack) {

        RequestBody formBody = new FormBody.Builder()
                .add("mobile", phone)
                .add("type",type)
                .add("code",code)
                .build();
        String mac = Utils.getMacAddress();
        // The MAC address, the type android and Build.MODEL go in device[...] query parameters,
        // e.g. device[type]=android, not in the form body.
        mOkHttpManager.sendPostRequest("https://api.app.example"+"/login"+"?device"+"[mac]="+mac+"&device"+"[type]=android&device["+"model]="+Build.MODEL, formBody, mCallBack);

    }


    public void XiuGaiZiLiao(String field,String value,String token,CallBack mCallBack) {

        RequestBody formBody = new FormBody.Builder()
                .add("field", field)
                .add("value",value)
                .build();
        Utils.getMacAddress();
        mOkHttpManager.sendPostRequest("https://api.app.example"+"/user/info"+"?token="+token, formBody, mCallBack);

    }

    public void sendYiChuKeJia(String bookId,String token,CallBack mCallBack) {

        RequestBody formBody = new FormBody.Builder()
                .add("class_id", bookId)
                .build();
        // Removal uses DELETE with a form body that carries the book id under the class_id field.
        mOkHttpManager.sendDeleteRequest("https://api.app.example"+"/learn/bookrack?token="+token, formBody, mCallBack);

    }

    public void huanbang(String phone,String verify,String token,CallBack mCallBack) {

        RequestBody formBody = new FormBody.Builder()
                .add("mobile", phone)
                .add("code",verify)
                .build();
        Utils.getMacAddress();
        // This uses the same /mobile/reset path as sendXiuGaiXinPhone, but as a POST with mobile
        // and code instead of a PUT with mobile alone.
        mOkHttpManager.sendPostRequest("https://api.app.example"+"/mobile/reset"+"?token="+token, formBody, mCallBack);

    }




}
