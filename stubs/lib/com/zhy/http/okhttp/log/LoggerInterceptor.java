// Stand-in for okhttputils 2.6.x LoggerInterceptor: logs each request and its reply under the given tag.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // Unlike okhttputils, no headers are logged and bodies print whatever their content type.
        Log.d(tag, response.code() + " " + request.url()
                + (showResponse ? " " + response.peekBody(Long.MAX_VALUE).string() : ""));
        return response;
    }
}
