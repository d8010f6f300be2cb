/*
 * Shows the user's learning history as a paged list with pull to refresh and pull-up loading.
 * onCreateView binds the views, resets the list and paging state, shows skeleton rows and requests
 * page 1. initHistoryHttp replaces the list with one page, and loadmoreHistoryHttp appends the
 * next one; both read and write the shared curPage and lastPage. The first successful reply
 * creates the adapter and its click handler. A click on a type 2 item opens the audio player, and
 * any other type first fetches the course and then opens the section page with its resource URL.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.LiShiAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.base.BaseFragment;
import com.seltavio.shenjishangxueyuan.entity.LiShiDangQianXiaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.LiShiEntity;
import com.seltavio.shenjishangxueyuan.kechengjia.ShiPinWenGaoActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Registered as both listeners of srlRefresh in initViewView, so the pull and load-more gestures
 * come back through onRefresh and onLoadmore.
 */
public class LiShiFragment extends BaseFragment implements OnRefreshListener, OnLoadmoreListener {
    /**
     * Assigned by the generated binder on bind and set to null on unbind; the list callbacks test
     * srlRefresh for null because a reply can arrive after the view is gone.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout srlRefresh;
    private LiShiAdapter liShiAdapter;
    /**
     * The same list object is handed to the adapter, so requests clear it or append to it and then
     * notify the adapter, instead of passing in a new list.
     */
    private List<LiShiEntity.DataBeanX.DataBean> historyList;
    /**
     * Page number put into the next request URL; it starts at 1, onLoadmore advances it, and each
     * successful reply overwrites it with the server's current_page.
     */
    private int curPage = 1;
    /**
     * Last page as reported by the server; it stays 0 until the first successful reply and is
     * compared with curPage to end load-more.
     */
    private int lastPage = 0;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * Binding has to come first because initViewView configures srlRefresh and recyclerView; the
     * request is sent only after the list, adapter and page have been reset.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.lishi_fragment, container, false);
        ButterKnife.bind(this, view);
        initViewView();
        initHistoryHttp();
        return view;
    }

    /**
     * Requests page curPage and replaces the whole list with it; it serves the first load and
     * every pull to refresh, where onRefresh has already set curPage back to 1 once a list exists.
     */
    private void initHistoryHttp() {
        OkHttpUtils.get()
                .url("https://api.example/learn/log?token=" + Constants.getTOKEN(getContext())+"&page="+curPage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "     历史记录eeeeeee  ");
                        // The view may have been destroyed before the reply arrives; unbind has
                        // then nulled srlRefresh, so the callback stops without touching any view.
                        if (srlRefresh == null) {
                            return;
                        }
                        // The refresh animation is ended only when a pull is in progress; the
                        // first load started from onCreateView has none.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "         历史记录的网络请求");
                        if (srlRefresh == null) {
                            return;
                        }
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.finishRefresh();
                        }
                        // The reply's parsed error code picks the branch.
                        int code = Utils.replyCode(response);
                        // Code 10004 is handed to the host activity, which must be a BaseActivity
                        // for the cast to succeed.
                        if (code == 10004) {
                            ((BaseActivity) getActivity()).showLoginFailureDialog();
                        } else if (code == 10003) {
                            // Codes 10003 and 10002 each show a centered toast built from the
                            // custom toast layout with its own title text; the list keeps whatever
                            // it showed before.
                            Toast toast = new Toast(getContext());
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                            TextView tv_title = view.findViewById(R.id.tv_title);
                            tv_title.setText("登录超时");
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(getContext());
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                            TextView tv_title = view.findViewById(R.id.tv_title);
                            tv_title.setText("无效的参数");
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            // The reply is parsed into the entity only in the code 0 branch, so
                            // the paging and data fields are read from a success reply.
                            LiShiEntity liShiEntity = gson.fromJson(response, LiShiEntity.class);
                            // Paging follows the server: a reply with current_page 1 and last_page
                            // 3 leaves pages 2 and 3 for load-more.
                            curPage=liShiEntity.getData().getCurrent_page();
                            lastPage=liShiEntity.getData().getLast_page();
                            // Clearing before adding makes a refresh show only the returned page
                            // and drops the pages that earlier load-more calls appended.
                            historyList.clear();
                            historyList.addAll(liShiEntity.getData().getData());

                            // The adapter is created on the first successful response of this view
                            // only. Until then a pull up stops at once, a pull to refresh loads again
                            // and the skeleton rows stay visible.
                            if (liShiAdapter == null) {
                                liShiAdapter = new LiShiAdapter(getContext(), historyList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                // Replaces the layout manager set by startSkeleton; setting the
                                // real adapter takes the place of the skeleton rows.
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(liShiAdapter);
                                //点击item处理的业务
                                liShiAdapter.setTiaoZhuanClick(new LiShiAdapter.TiaoZhuanClick() {
                                    @Override
                                    public void tiaozhuanclick(int position, String dangqiankeid, int type, String image, String title, String xiaojiaId, String gerenjinduid) {
                                        // Type 2 items open the audio player directly with the
                                        // item's ids, title and image, using the bottom_in and
                                        // bottom_silent transition; every other type goes through
                                        // a course request first.
                                        if (type == 2) {
                                            //跳转到专门的音频播放的页面
                                            Intent intent = new Intent(getContext(), YinPinBoFangActivity.class);
                                            intent.putExtra("dangqiankeid", dangqiankeid);
                                            intent.putExtra("id", gerenjinduid);
                                            intent.putExtra("title", title);
                                            intent.putExtra("image", image);
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                        } else {
                                            //跳转到小节详情
                                            initXiaoJiaXiangQingHttp(gerenjinduid, dangqiankeid, type, image,title,xiaojiaId);
                                        }
                                    }
                                });
                            }
                            // Runs on every success, so refreshes after the first one redraw the
                            // shared list through the existing adapter.
                            liShiAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Requests page curPage, which onLoadmore has already advanced, and appends its rows;
     * onLoadmore calls this only when an adapter exists.
     */
    private void loadmoreHistoryHttp() {
        OkHttpUtils.get()
                .url("https://api.example/learn/log?token=" + Constants.getTOKEN(getContext())+"&page="+curPage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "     历史记录eeeeeee  ");
                        // The page was not loaded: the next pull asks for it again.
                        curPage -= 1;
                        if (srlRefresh == null) {
                            return;
                        }
                        // Only a load-more that is in progress is finished, and only then is the
                        // end-of-list check made.
                        if (srlRefresh.isLoading()) {
                            srlRefresh.finishLoadmore();
                            // Once the current page reaches the last page, the footer stops
                            // offering load-more. For example, with lastPage 3 and curPage 3, no
                            // further request is made. Here curPage is back at the last page
                            // loaded.
                            if (curPage>=lastPage){
                                srlRefresh.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "         历史记录的网络请求");
                        if (srlRefresh == null) {
                            return;
                        }
                        // The check runs before the reply is parsed, so the requested page is
                        // compared with lastPage from the previous reply: with lastPage 3, the
                        // reply to the request for page 3 turns load-more off.
                        if (srlRefresh.isLoading()) {
                            srlRefresh.finishLoadmore();
                            if (curPage>=lastPage){
                                srlRefresh.setLoadmoreFinished(true);
                            }
                        }
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            // Code 10004 here builds its dialog in place: it cannot be cancelled,
                            // it is sized to 80% of the screen width, and its three labels get
                            // fake bold text.
                            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                            alertDialog.show();
                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            alertDialog.setCancelable(false);
                            //以下是修改宽
                            Display d = getActivity().getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
                            WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
                            // For example, a display 1080 pixels wide gives a dialog 864 pixels
                            // wide.
                            p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
                            alertDialog.getWindow().setAttributes(p);     //设置生效
                            final TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            final TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                            final TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                            TextPaint paintquxiao = tv_quxiao.getPaint();
                            TextPaint paintqueding = tv_queding.getPaint();
                            TextPaint paint = tv_jihui.getPaint();
                            paint.setFakeBoldText(true);
                            paintquxiao.setFakeBoldText(true);
                            paintqueding.setFakeBoldText(true);
                            // Cancelling only closes the dialog and leaves the user on this
                            // screen.
                            alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //退出登录的逻辑
                                    alertDialog.dismiss();
                                    // Confirming opens StartActivity and finishes the host
                                    // activity, so the user cannot return to this screen with
                                    // Back.
                                    Intent intent = new Intent(getContext(), StartActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });
                        } else if (code == 10003) {
                            // As on the first load, codes 10003 and 10002 show a centered custom
                            // toast and leave the list unchanged.
                            Toast toast = new Toast(getContext());
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                            TextView tv_title = view.findViewById(R.id.tv_title);
                            tv_title.setText("登录超时");
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 10002) {
                            Toast toast = new Toast(getContext());
                            View view = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                            TextView tv_title = view.findViewById(R.id.tv_title);
                            tv_title.setText("无效的参数");
                            toast.setView(view);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            LiShiEntity liShiEntity = gson.fromJson(response, LiShiEntity.class);
                            // The server's page numbers replace the local ones, which keeps
                            // curPage in line with what was actually returned.
                            curPage=liShiEntity.getData().getCurrent_page();
                            lastPage=liShiEntity.getData().getLast_page();
                            // Appends without clearing, so the new page's rows follow the rows
                            // already shown.
                            historyList.addAll(liShiEntity.getData().getData());
                            if (liShiAdapter == null) {
                                liShiAdapter = new LiShiAdapter(getContext(), historyList);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                recyclerView.setLayoutManager(linearLayoutManager);
                                recyclerView.setAdapter(liShiAdapter);
                                //点击item处理的业务
                                liShiAdapter.setTiaoZhuanClick(new LiShiAdapter.TiaoZhuanClick() {
                                    @Override
                                    public void tiaozhuanclick(int position, String dangqiankeid, int type, String image, String title, String xiaojiaId, String gerenjinduid) {
                                        if (type == 2) {
                                            //跳转到专门的音频播放的页面
                                            Intent intent = new Intent(getContext(), YinPinBoFangActivity.class);
                                            intent.putExtra("dangqiankeid", dangqiankeid);
                                            intent.putExtra("id", gerenjinduid);
                                            intent.putExtra("title", title);
                                            intent.putExtra("image", image);
                                            startActivity(intent);
                                            getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                                        } else {
                                            //跳转到小节详情
                                            initXiaoJiaXiangQingHttp(gerenjinduid, dangqiankeid, type, image,title,xiaojiaId);
                                        }
                                    }
                                });
                            }
                            // Redraws the whole list so the appended rows appear below the
                            // existing ones.
                            liShiAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    //小节详情
    private void initXiaoJiaXiangQingHttp(String gerenjinduid, final String dangqiankeid, final int type, final String image,String title,String xiaojiaId) {
        // Fetches the course given by dangqiankeid; on code 0 it opens ShiPinWenGaoActivity with
        // the reply's resource URL, the course id and the image, and on a failure or any other
        // code it only prints the result.
        OkHttpUtils.get()
                .url("https://api.example/course/" + dangqiankeid + "?token=" + Constants.getTOKEN(getContext()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "      当前课程的小节eeeeeeeee");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "      当前课程的小节的详情的网络请求");
                        // Stops when the fragment is no longer attached to an activity, since the
                        // intent below needs a context.
                        if (getActivity() == null) {
                            return;
                        }
                        if (Utils.replyCode(response) == 0) {
                            Gson gson = new Gson();
                            LiShiDangQianXiaoJieEntity liShiDangQianXiaoJieEntity = gson.fromJson(response, LiShiDangQianXiaoJieEntity.class);
                            //跳转到小节页面，传入资源地址
                            Intent intent = new Intent(getContext(), ShiPinWenGaoActivity.class);
                            intent.putExtra("url", liShiDangQianXiaoJieEntity.getData().getResource());
                            intent.putExtra("id", dangqiankeid);
                            intent.putExtra("image", image);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * After unbinding, srlRefresh is null, and the list callbacks check for that before they touch
     * the views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Called from onCreateView after binding, so each new view starts from page 1 with an empty
     * list and no adapter.
     */
    private void initViewView() {
        // A fresh list and adapter per view creation, from page 1: the first response sets a new
        // adapter on this list and this view's RecyclerView.
        historyList = new ArrayList<LiShiEntity.DataBeanX.DataBean>();
        liShiAdapter = null;
        curPage = 1;
        //下拉刷新
        srlRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        srlRefresh.setRefreshFooter(new ClassicsFooter(getContext()));
        srlRefresh.setOnRefreshListener(this);
        srlRefresh.setOnLoadmoreListener(this);

        // The skeleton rows stay until a successful reply sets the real adapter on the same
        // RecyclerView.
        startSkeleton();
    }

    /**
     * Names the same layout that onCreateView inflates itself.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.lishi_fragment;
    }

    @Override
    public void onRefresh(final RefreshLayout refreshlayout) {
        // Once a list exists, a refresh restarts at page 1 and turns load-more back on, because a
        // load-more that reached the last page turned it off.
        if (liShiAdapter != null) {
            curPage = 1;
            srlRefresh.setLoadmoreFinished(false);
            initHistoryHttp();
        } else {
            // Nothing listed yet (the first load failed): the pull loads page 1 again.
            initHistoryHttp();
        }
    }

    @Override
    public void onLoadmore(final RefreshLayout refreshlayout) {
        // Load-more is allowed only after the first successful reply has created the adapter and
        // set lastPage.
        if (liShiAdapter != null){
            // Incremented before the request so the URL asks for the next page. The response then
            // sets curPage to the server's current_page; a failed request lowers it again.
            curPage++;
            loadmoreHistoryHttp();
        } else {
            // Nothing listed yet: there is no next page, so the footer stops at once.
            srlRefresh.finishLoadmore();
        }
    }

    /**
     * Shows 8 placeholder rows from skeleton_lishi_layout without shimmer; a linear layout manager
     * is set first so the placeholder rows can be laid out.
     */
    private void startSkeleton(){
        //骨架屏
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Skeleton.bind(recyclerView)
                .shimmer(false)
                .load(R.layout.skeleton_lishi_layout)
                .count(8)
                .show();
    }
}
