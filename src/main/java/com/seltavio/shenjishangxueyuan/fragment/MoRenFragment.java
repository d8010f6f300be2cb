/*
 * Lists the first page of courses and sends a tapped course to one of two screens. onCreateView
 * builds the list and, unless the stored token is the literal "token", starts the list request;
 * its success callback makes the adapter and hooks the tap listener, which starts the shelf check,
 * whose success callback opens the chosen activity. Both callbacks first drop replies that arrive
 * after the fragment has left its activity, then pass the body through handleCode.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.MoRenAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.base.BaseFragment;
import com.seltavio.shenjishangxueyuan.entity.KeChengLieBiaoEntity;
import com.seltavio.shenjishangxueyuan.entity.ShiFouJiaRuKeChengJiaEntity;
import com.seltavio.shenjishangxueyuan.find.KeChengZhuYeActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.KeChengJiaXiangQingActivity;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 全部课程的“默认”页：按默认顺序(order=0)列出第一页课程。点一门课先问服务器它是否在课程架上，
 * 再打开课程主页或课程架详情，与“最多学习”“最新上架”两页相同。
 */
public class MoRenFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private MoRenAdapter moRenAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same item_kecheng layout that getLayoutId reports is inflated here directly, so the
        // list exists before any request is sent.
        View view = inflater.inflate(R.layout.item_kecheng, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With the stored token equal to "token" no request is sent and the list stays empty; this
        // check runs only when the view is created, so a token saved later has no effect until
        // then.
        if (!Constants.getTOKEN(getContext()).equals("token")) {
            initViewHttp();
        }
        return view;
    }

    private void initViewHttp() {
        // Asks only for page 1 with pagesize 15, so at most 15 courses appear and no later page is
        // ever fetched.
        OkHttpUtils.get().url("https://service.example/class?token=" + Constants.getTOKEN(getContext()) + "&order=0&page=1&pagesize=15").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only printed; the list gets no adapter and the user sees no
                // message.
                System.out.println(e + "    默认课程列表eeeeeee");
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply can come back after the fragment has left its activity; returning here
                // avoids a null context and the BaseActivity cast in handleCode.
                if (getActivity() == null) {
                    return;
                }
                if (handleCode(response)) {
                    KeChengLieBiaoEntity keChengLieBiaoEntity = new Gson().fromJson(response, KeChengLieBiaoEntity.class);
                    moRenAdapter = new MoRenAdapter(getContext(), keChengLieBiaoEntity.getData().getData());
                    // setFocusable(false) keeps the filled list from taking focus, and
                    // setHasFixedSize tells the RecyclerView that adapter changes do not alter its
                    // own size.
                    recyclerView.setFocusable(false);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(moRenAdapter);
                    // Hooked after setAdapter on the same adapter instance; the position is
                    // ignored and only the course id string and type go on to the shelf check.
                    moRenAdapter.setTiaoZhuanClick(new MoRenAdapter.TiaoZhuanClick() {
                        @Override
                        public void tiaozhuanclick(int position, String id, int type) {
                            initJiaRuKeChengJiaHttp(id, type);
                        }
                    });
                }
            }
        });
    }

    /**
     * 0 = not on the shelf: course home page; 1 = on the shelf: shelf detail page.
     */
    private void initJiaRuKeChengJiaHttp(final String idid, final int type) {
        OkHttpUtils.get().url("https://service.example/learn/isbookrack?token=" + Constants.getTOKEN(getContext()) + "&class_id=" + idid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println(e + "    是否加入课程架eeeeeeee");
            }

            @Override
            public void onResponse(String response, int id) {
                // Same guard as the list reply; startActivity needs the fragment to still be
                // attached.
                if (getActivity() == null) {
                    return;
                }
                if (handleCode(response)) {
                    ShiFouJiaRuKeChengJiaEntity entity = new Gson().fromJson(response, ShiFouJiaRuKeChengJiaEntity.class);
                    // A reply without data parses as 0 and so opens the course home page; any
                    // value other than 0 or 1 opens nothing.
                    if (entity.getData() == 0) {
                        Intent intent = new Intent(getContext(), KeChengZhuYeActivity.class);
                        intent.putExtra("id", idid);
                        startActivity(intent);
                    } else if (entity.getData() == 1) {
                        Intent intent = new Intent(getContext(), KeChengJiaXiangQingActivity.class);
                        intent.putExtra("id", idid);
                        // Only the shelf detail screen gets the type; both screens receive the id
                        // as a String extra under "id".
                        intent.putExtra("type", type);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Same error code checks, in the same order, as the other course list pages. Returns true for a
     * success body.
     */
    private boolean handleCode(String response) {
        // Example: code 10003 shows the timeout toast and returns false, code 0 returns true, and
        // an unlisted code such as 500 returns false with no message.
        int code = Utils.replyCode(response);
        // The cast is unchecked, so the host activity must be a BaseActivity.
        if (code == 10004) {
            ((BaseActivity) getActivity()).showLoginFailureDialog();
        } else if (code == 10003) {
            showNormalToast("登录超时");
        } else if (code == 10002) {
            showNormalToast("无效的参数");
        } else {
            return code == 0;
        }
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_kecheng;
    }

    /**
     * Left empty because onCreateView and the request callbacks do all the setup.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}
