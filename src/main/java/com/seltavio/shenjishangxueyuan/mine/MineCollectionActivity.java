/*
 * Shows the user's collected courses in a paged list with pull-to-refresh and load-more. It also
 * removes a collection after a confirm dialog and opens a video or audio player for a tapped item.
 * onCreate binds the views, sets up the refresh layout and then fetches the first page. The first
 * successful list reply creates the adapter and registers its delete and open callbacks. curPage,
 * lastPage and collectList are shared by both paths: refresh replaces the list and load-more
 * appends to it. A successful delete triggers a refresh, and an audio item goes through a detail
 * request before its player opens.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.MineCollectionAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.entity.QuXiaoShouCangEntity;
import com.seltavio.shenjishangxueyuan.entity.ShiPinKeXhengXiangQingEntity;
import com.seltavio.shenjishangxueyuan.entity.ShouCangLieBiaoEntity;
import com.seltavio.shenjishangxueyuan.kechengjia.ShiPinWenGaoActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MineCollectionActivity extends BaseActivity implements OnRefreshListener, OnLoadmoreListener{
    @Bind(R.id.image_back)
    ImageView imageBack;
    @Bind(R.id.tv_collection)
    TextView tvCollection;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number to request next or last confirmed by the server. onLoadmore increments it before
     * the request, and it is rolled back when no page arrives.
     */
    private int curPage = 1;
    /**
     * Last page number from the most recent successful list reply. It stays 0 until then, but
     * load-more only runs after a successful reply has set it.
     */
    private int lastPage = 0;
    /**
     * Item list handed to the adapter. After onCreate it is only cleared and refilled in place,
     * never reassigned.
     */
    private List<ShouCangLieBiaoEntity.DataBeanX.DataBean> collectList;
    private MineCollectionAdapter mineCollectionAdapter;
    /**
     * State copied from the last tapped item. initKeShiJieMianHttp reads it later, when its reply
     * arrives.
     */
    private String jiangshuid;
    private ShiPinKeXhengXiangQingEntity shiPinKeXhengXiangQingEntity;
    private String imageimage;
    private String kechengidkechengid;
    private String titletitle;
    private String contentcontent;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collection);
        // Binding comes first because initViewPage and every callback use the bound views.
        ButterKnife.bind(this);
        // The list must exist before the first request, whose reply clears and fills it.
        collectList = new ArrayList<>();

        initViewPage();
        initShouCangHttp();
        tvCollection.getPaint().setFakeBoldText(true);


    }

    /**
     * Fetches the page held in curPage and replaces the list with its items. This path serves the
     * first load, pull-down refresh and the reload after a delete.
     */
    private void initShouCangHttp() {
        //获取收藏列表分页网络请求
        OkHttpUtils
                .get()
                .url("https://api.learning.example/learn/collect?token=" + Constants.getTOKEN(this) + "&page=" + curPage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("demo", "收藏列表1====" + e);
                        // Stops the pull-down spinner on failure, otherwise the header keeps
                        // spinning. On the first load nothing is refreshing, so nothing happens.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "        收藏列表的网络请求");
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // The reply's parsed error code picks the branch; any other code does
                        // nothing.
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            ShouCangLieBiaoEntity shouCangLieBiaoEntity = gson.fromJson(response, ShouCangLieBiaoEntity.class);
                            // The server's current_page overwrites curPage, so load-more continues
                            // from the page actually returned.
                            curPage = shouCangLieBiaoEntity.getData().getCurrent_page();
                            lastPage = shouCangLieBiaoEntity.getData().getLast_page();
                            // Clearing before adding makes a refresh replace the list rather than
                            // append a duplicate first page.
                            collectList.clear();
                            collectList.addAll(shouCangLieBiaoEntity.getData().getData());
                            // The adapter, layout manager and click handlers are set up only on
                            // the first successful response. Until then onLoadmore does nothing.
                            if (mineCollectionAdapter == null) {
                                mineCollectionAdapter = new MineCollectionAdapter(MineCollectionActivity.this, collectList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MineCollectionActivity.this);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(mineCollectionAdapter);
                                mineCollectionAdapter.notifyDataSetChanged();
                                //删除
                                mineCollectionAdapter.setDeleteClick(new MineCollectionAdapter.DeleteClick() {
                                    @Override
                                    public void deleteclick(int type, final int id) {
                                        final AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(MineCollectionActivity.this).create();
                                        // The custom layout is set on the window after show(), so
                                        // it replaces the dialog's own content.
                                        alertDialog.show();
                                        Window window = alertDialog.getWindow();
                                        window.setContentView(R.layout.delete_layout);
                                        alertDialog.setCancelable(false);
                                        //设置宽度
                                        Display d = getWindowManager().getDefaultDisplay();
                                        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
                                        // Dialog width is 80% of the display width, e.g. 1080 px
                                        // wide gives 864 px.
                                        p.width = (int) (d.getWidth() * 0.80);
                                        alertDialog.getWindow().setAttributes(p);
                                        //加粗
                                        TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                                        TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                                        TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                                        tv_jihui.getPaint().setFakeBoldText(true);
                                        tv_quxiao.getPaint().setFakeBoldText(true);
                                        tv_queding.getPaint().setFakeBoldText(true);
                                        // With setCancelable(false), back and outside touches do
                                        // nothing; only these two buttons close the dialog.
                                        alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                alertDialog.dismiss();
                                            }
                                        });
                                        alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog closes first; the server reply is
                                                // handled in initDeleteHttp.
                                                alertDialog.dismiss();
                                                //再次显示一个文本显示已取消收藏
                                                initDeleteHttp(String.valueOf(id));
                                            }
                                        });
                                    }
                                });
                                //条转
                                mineCollectionAdapter.setTiaoZhuanClick(new MineCollectionAdapter.TiaoZhuanClick() {
                                    @Override
                                    public void tiaozhuanclick(int type, String imagetype, final int id, String keshijiemianid, String kechengids, String titletitle, String contenttiontion) {
                                        // These fields are stored before initKeShiJieMianHttp
                                        // runs, because it builds its URL from jiangshuid and
                                        // reads the rest when its reply arrives.
                                        jiangshuid = keshijiemianid;
                                        imageimage = imagetype;
                                        kechengidkechengid = kechengids;
                                        MineCollectionActivity.this.titletitle = titletitle;
                                        contentcontent = contenttiontion;
                                        if (id == 1) {
                                            // A video item opens directly with the tapped item's
                                            // id and image, with no further request.
                                            Intent videoIntent = new Intent(MineCollectionActivity.this, ShiPinWenGaoActivity.class);
                                            videoIntent.putExtra("url", "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
                                            videoIntent.putExtra("id", keshijiemianid);
                                            videoIntent.putExtra("image", imagetype);
                                            startActivity(videoIntent);
                                        } else if (id == 2) {
                                            //音频课时记录
                                            initKeShiJieMianHttp();
                                            System.out.println("嘿嘿嘿嘿嘿嘿");
                                        }
                                    }
                                });
                            }
                            // Runs on every successful reply, so a refresh redraws the list that
                            // was just refilled.
                            mineCollectionAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * Requests the page onLoadmore has already put in curPage and appends its items to the list.
     */
    private void loadmoreShouCangHttp() {
        //获取收藏列表分页网络请求
        OkHttpUtils
                .get()
                .url("https://api.learning.example/learn/collect?token=" + Constants.getTOKEN(this) + "&page=" + curPage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("demo", "收藏列表1====" + e);
                        // The page was not loaded: the next pull asks for it again.
                        curPage -= 1;
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadmore();
                            // The check runs after the rollback. For example, curPage 3 rolled
                            // back to 2 with lastPage 3 gives 2 >= 3 false, so load-more stays
                            // enabled for a retry.
                            if (curPage >= lastPage) {
                                smartRefreshLayout.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "        收藏列表的网络请求");
                        if (Utils.replyCode(response) != 0) {
                            // An error reply loaded no page either: the next pull asks for it again.
                            curPage -= 1;
                        }
                        // The check uses the lastPage from the previous reply. For example,
                        // curPage raised from 2 to 3 with lastPage 3 succeeds, 3 >= 3 holds, and
                        // the footer stops offering more pages.
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadmore();
                            if (curPage >= lastPage) {
                                smartRefreshLayout.setLoadmoreFinished(true);
                            }
                        }
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            final Gson gson = new Gson();
                            ShouCangLieBiaoEntity shouCangLieBiaoEntity = gson.fromJson(response, ShouCangLieBiaoEntity.class);
                            // current_page and last_page from the reply replace the local values
                            // for the next load-more.
                            curPage = shouCangLieBiaoEntity.getData().getCurrent_page();
                            lastPage = shouCangLieBiaoEntity.getData().getLast_page();
                            // Appends without clearing, so earlier pages stay in the list.
                            collectList.addAll(shouCangLieBiaoEntity.getData().getData());
                            if (mineCollectionAdapter == null) {
                                mineCollectionAdapter = new MineCollectionAdapter(MineCollectionActivity.this, collectList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MineCollectionActivity.this);
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(mineCollectionAdapter);
                                mineCollectionAdapter.notifyDataSetChanged();
                                //删除
                                mineCollectionAdapter.setDeleteClick(new MineCollectionAdapter.DeleteClick() {
                                    @Override
                                    public void deleteclick(int type, final int id) {
                                        final AlertDialog alertDialog = new android.support.v7.app.AlertDialog.Builder(MineCollectionActivity.this).create();
                                        alertDialog.show();
                                        Window window = alertDialog.getWindow();
                                        window.setContentView(R.layout.delete_layout);
                                        alertDialog.setCancelable(false);
                                        //设置宽度
                                        Display d = getWindowManager().getDefaultDisplay();
                                        WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();
                                        p.width = (int) (d.getWidth() * 0.80);
                                        alertDialog.getWindow().setAttributes(p);
                                        //加粗
                                        TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                                        TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                                        TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                                        tv_jihui.getPaint().setFakeBoldText(true);
                                        tv_quxiao.getPaint().setFakeBoldText(true);
                                        tv_queding.getPaint().setFakeBoldText(true);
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
                                                //再次显示一个文本显示已取消收藏
                                                initDeleteHttp(String.valueOf(id));
                                            }
                                        });
                                    }
                                });
                                //条转
                                mineCollectionAdapter.setTiaoZhuanClick(new MineCollectionAdapter.TiaoZhuanClick() {
                                    @Override
                                    public void tiaozhuanclick(int type, String imagetype, final int id, String keshijiemianid, String kechengids, String titletitle, String contenttiontion) {
                                        jiangshuid = keshijiemianid;
                                        imageimage = imagetype;
                                        kechengidkechengid = kechengids;
                                        MineCollectionActivity.this.titletitle = titletitle;
                                        contentcontent = contenttiontion;
                                        if (id == 1) {
                                            Intent videoIntent = new Intent(MineCollectionActivity.this, ShiPinWenGaoActivity.class);
                                            videoIntent.putExtra("url", "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4");
                                            videoIntent.putExtra("id", keshijiemianid);
                                            videoIntent.putExtra("image", imagetype);
                                            startActivity(videoIntent);
                                        } else if (id == 2) {
                                            //音频课时记录
                                            initKeShiJieMianHttp();
                                            System.out.println("嘿嘿嘿嘿嘿嘿");
                                        }
                                    }
                                });
                            }
                            // Redraws the list after the append.
                            mineCollectionAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Sends a DELETE for the given course id through a plain OkHttp client. Its callbacks arrive
     * off the main thread, so every UI step is posted back through imageBack.
     */
    private void initDeleteHttp(final String id) {

        //取消收藏
        OkHttpClient okHttpDelete = new OkHttpClient();
        final Request request = new Request.Builder()
                .url("https://api.learning.example/learn/collect?token=" +
                        Constants.getTOKEN(this) + "&course_id=" + id)
                .delete()
                .build();
        Call call = okHttpDelete.newCall(request);
        //加入队列 异步操作
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println(e + "       点击取消收藏eeee ");
                // imageBack is null once the views are unbound, so the toast is skipped when the
                // screen is gone.
                if (imageBack == null) {
                    return;
                }
                imageBack.post(new Runnable() {
                    @Override
                    public void run() {
                        showNormalToast("请求超时");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here, on the callback thread, before the result is handed
                // to the main thread.
                final String string = response.body().string();
                System.out.println(string + "      点击取消收藏的网络请求");
                if (imageBack == null) {
                    return;
                }
                imageBack.post(new Runnable() {
                    @Override
                    public void run() {
                        // Same error-code branches as the list requests.
                        int code = Utils.replyCode(string);
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            // onRefresh reloads the list from page 1 and re-enables load-more once
                            // the adapter exists; the server's message is then shown as a toast.
                            QuXiaoShouCangEntity quXiaoShouCangEntity = gson.fromJson(string, QuXiaoShouCangEntity.class);
                            // Reloads from page 1, as a pull-down refresh does.
                            onRefresh(smartRefreshLayout);
                            showNormalToast(quXiaoShouCangEntity.getMessage());
                        }
                    }
                });
            }
        });

    }

    /**
     * Fetches the details of the course in jiangshuid. On success it opens the audio player with
     * the resource URL and canlearn value from the reply, plus the fields stored when the item was
     * tapped.
     */
    private void initKeShiJieMianHttp() {
        //收藏课时详情
        OkHttpUtils
                .get()
                .url("https://api.learning.example/course/" + jiangshuid + "?token=" + Constants.getTOKEN(this))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; no player opens and the user sees no
                        // message.
                        System.out.println(e + "        音频课时详情界面eeeeeeee  ");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "         音频课时详情界面的网络请求 ");
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            showLoginFailureDialog();
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            shiPinKeXhengXiangQingEntity = gson.fromJson(response, ShiPinKeXhengXiangQingEntity.class);
                            Intent audioIntent = new Intent(MineCollectionActivity.this, YinPinBoFangActivity.class);
                            // The detail entity is kept in a field, but only its resource and
                            // canlearn values are passed on.
                            audioIntent.putExtra("url", shiPinKeXhengXiangQingEntity.getData().getResource());
                            audioIntent.putExtra("dangqiankeid", jiangshuid);
                            audioIntent.putExtra("id", kechengidkechengid);
                            audioIntent.putExtra("title", titletitle);
                            audioIntent.putExtra("image", imageimage);
                            audioIntent.putExtra("content", contentcontent);
                            audioIntent.putExtra("canlearn", shiPinKeXhengXiangQingEntity.getData().getCanlearn());
                            startActivity(audioIntent);
                            // The slide-in animation takes effect because it is set right after
                            // startActivity.
                            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                        }
                    }
                });

    }

    /**
     * Sets the header and footer styles and registers this activity for both pull gestures. Load-more
     * stays inert until the adapter exists.
     */
    private void initViewPage() {
        //设置刷新及刷新样式
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置加载样式
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Registering this activity sends both pull gestures to onRefresh and onLoadmore.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * Static, so one set is shared by every instance of this activity for the life of the process.
     */
    private static HashSet<Activity> hashSet = new HashSet<>();

    public void exit() {
        //模块的不同需要finish掉
        try {
            // Finishes each non-null activity in the set; an exception stops the loop and is only
            // printed.
            for (Activity activity : hashSet) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound to three view ids, but only the back button has an action.
     */
    @OnClick({R.id.image_back, R.id.tv_collection, R.id.recyclerView})
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            // 快速点击的话，就不执行操作
            return;
        }
        // Clicks on the title or the list match no case and do nothing.
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
        }
    }

    /**
     * Before the adapter exists, the first page is simply requested again with curPage unchanged.
     * After that, curPage is reset to 1. initDeleteHttp also calls this method directly after a
     * successful delete.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (mineCollectionAdapter != null) {
            curPage = 1;
            // Re-enables load-more, which an earlier load may have turned off on reaching the last
            // page.
            smartRefreshLayout.setLoadmoreFinished(false);
        }
        initShouCangHttp();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Only asks for the next page once a first page has loaded. Before that, the footer is
        // closed at once with no request.
        if (mineCollectionAdapter != null) {
            curPage += 1;
            loadmoreShouCangHttp();
        } else {
            smartRefreshLayout.finishLoadmore();
        }
    }
}
