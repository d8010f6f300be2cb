/*
 * Sends PUT, POST and DELETE requests through one shared OkHttp client. The public methods only
 * build the request; send enqueues it, and deliver moves each result to the main thread. onFailed
 * gets the IO error's message on transport failure, or the status code and reason for a non-2xx
 * reply. The instance is created once, lazily.
 */
package com.seltavio.shenjishangxueyuan.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seltavio.shenjishangxueyuan.linstener.CallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One OkHttp client for the account requests. Results reach the CallBack on the main thread, since
 * callers update views there: a 2xx reply gives its body to onSuccess, anything else onFailed.
 */
public class OkHttpManager {
    private static OkHttpManager mOkHttpManager;

    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * A handler bound to the main looper, so runnables posted from OkHttp's background threads run
     * on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private OkHttpManager() {
    }

    public static OkHttpManager getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner one stops two racing
        // threads from each creating one.
        if (mOkHttpManager == null) {
            synchronized (OkHttpManager.class) {
                if (mOkHttpManager == null) {
                    mOkHttpManager = new OkHttpManager();
                }
            }
        }
        return mOkHttpManager;
    }

    public void sendPutRequest(String url, RequestBody body, CallBack callBack) {
        send(new Request.Builder().url(url).put(body).build(), callBack);
    }

    public void sendPostRequest(String url, RequestBody body, CallBack callBack) {
        send(new Request.Builder().url(url).post(body).build(), callBack);
    }

    public void sendDeleteRequest(String url, RequestBody body, CallBack callBack) {
        send(new Request.Builder().url(url).delete(body).build(), callBack);
    }

    private void send(Request request, final CallBack callBack) {
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage can be null, and String.valueOf turns that into "null" so onFailed
                // always gets a string.
                deliver(callBack, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status is checked, and string() consumes it, so it
                // can be read only once.
                String body = response.body().string();
                if (response.isSuccessful()) {
                    deliver(callBack, true, body);
                } else {
                    // A not-found reply gives something like "404 Not Found", and the error body
                    // is dropped.
                    deliver(callBack, false, response.code() + " " + response.message());
                }
            }
        });
    }

    private void deliver(final CallBack callBack, final boolean success, final String s) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The success flag chooses which callback gets the string.
                if (success) {
                    callBack.onSuccess(s);
                } else {
                    callBack.onFailed(s);
                }
            }
        });
    }
}
