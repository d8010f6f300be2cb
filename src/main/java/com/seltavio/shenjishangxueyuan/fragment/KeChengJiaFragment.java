/*
 * Shows the user's course shelf: a paged list from the bookrack endpoint with pull-to-refresh and
 * load-more, an empty state that offers membership and course search, and popups on each row for
 * sharing and removal. onCreateView binds the views, creates the QQ and WeChat handles and builds
 * three popups: the row menu, the share targets and the remove confirmation. onResume then loads
 * page 1, and the first non-empty page swaps the skeleton for the real adapter. A row's menu
 * callback stores that row's id, title, image and summary in fields, and the share and remove
 * handlers in onClick later read them. Both list requests handle the same reply codes: token
 * invalid, login timeout, bad parameter and success.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.util.Base64;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.KeChengJiaAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseFragment;
import com.seltavio.shenjishangxueyuan.entity.FenXiangEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengJiaLieBiaoEntity;
import com.seltavio.shenjishangxueyuan.entity.YiChuEntity;
import com.seltavio.shenjishangxueyuan.kechengjia.KeChengJiaXiangQingActivity;
import com.seltavio.shenjishangxueyuan.linstener.CallBack;
import com.seltavio.shenjishangxueyuan.login.ShouYeActivity;
import com.seltavio.shenjishangxueyuan.login.StartActivity;
import com.seltavio.shenjishangxueyuan.mine.MineHuiYuanActivity;
import com.seltavio.shenjishangxueyuan.utils.AppUtils;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves as the single click listener for the buttons of all three popups, switching on view id,
 * and as both the refresh and load-more listener of smartRefreshLayout; the CallBack methods only
 * log.
 */
public class KeChengJiaFragment extends BaseFragment implements View.OnClickListener, CallBack, OnRefreshListener, OnLoadmoreListener {

    /**
     * These five fields are package-visible so that the ViewBinder can assign them; they are null
     * from onDestroyView until the next bind.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    ImageView imageHuiyuan;
    RelativeLayout relativeHuiyuan;
    ImageView imageZhaokecheng;
    /**
     * curPage is the page most recently requested. lastPage holds last_page from the latest
     * successful page-1 reply, and both paging requests compare curPage against it to decide when
     * load-more stops.
     */
    private int curPage = 1;
    private int lastPage = 0;
    /**
     * Holds whichever list reply, page 1 or a further page, was parsed last.
     */
    private KeChengJiaLieBiaoEntity keChengJiaLieBiaoEntity;
    /**
     * null means the real list is not showing yet, only the skeleton or the empty state.
     * initViewView sets it back to null for every new view, and onRefresh and onLoadmore branch on
     * it.
     */
    private KeChengJiaAdapter keChengJiaAdapter;
    /**
     * Created together with the adapter and then refilled in place, never replaced, so that
     * notifyDataSetChanged sees each change.
     */
    private List<KeChengJiaLieBiaoEntity.DataBeanX.DataBean> kecjList;
    private PopupWindow popupWindow;
    private TextView tv_title;
    private TextView tv_fenxiang;
    private TextView tv_yichu;
    private TextView tv_quxiao;
    private PopupWindow yichupopupWindow;
    private TextView tv_yichu_title;
    private TextView tv_yichu_quxiao;
    private TextView tv_yichu_queding;
    /**
     * class_id, shanchauposition, titletitle, imageimage and contentcontent are written by the row
     * menu callback. The share, remove and QQ or WeChat handlers read them, so they act on
     * whichever row's menu was opened last.
     */
    private String class_id;
    private PopupWindow fenxiangpopupWindow;
    private TextView tv_fenxiang_quxiao;
    private TextView tv_fenxiang_title;
    private TextView tv_weixin_haoyou;
    private TextView tv_weixin_pengyouquan;
    private TextView tv_qq_haoyou;
    private TextView tv_qq_kongjian;
    private UMShareAPI umShareAPI;
    private UMWeb web;
    private String titletitle;
    private String contentcontent;
    private UMAuthListener umAuthListener;
    private Tencent mTencent;
    /**
     * Static, and replaced each time onCreateView runs regToWx. The share buttons check
     * installation and send through this instance.
     */
    public static IWXAPI iwxapi;
    private static final String APP_ID_WEChat = "YOUR_WECHAT_APP_ID";
    /**
     * null until the first successful share-link reply; the WeChat and QQ buttons read its getData
     * as the shared link.
     */
    private FenXiangEntity fenXiangEntity;
    private UMShareListener umShareListener;
    private int shanchauposition;
    private String imageimage;
    private Bitmap bitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.kechengjia_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.kechengjia_fragment, container, false);
        // Binding has to come before initViewView, which uses smartRefreshLayout and recyclerView
        // straight away.
        ButterKnife.bind(this, view);
        // onActivityResult hands results to this instance, so it must exist before any QQ share
        // starts.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity().getApplicationContext());
        regToWx();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.kejia_popupwindow, null);
        // The popup layouts are inflated without a parent, so their size comes from these
        // arguments: full screen width and the height of their content.
        popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
         // These three buttons, like the ones in the other two popups, report to this fragment's
         // onClick, which tells them apart by id.
         tv_title = inflate.findViewById(R.id.tv_title);
         tv_fenxiang = inflate.findViewById(R.id.tv_fenxiang);
         tv_yichu = inflate.findViewById(R.id.tv_yichu);
         tv_quxiao = inflate.findViewById(R.id.tv_quxiao);
        tv_fenxiang.setOnClickListener(this);
        tv_yichu.setOnClickListener(this);
        tv_quxiao.setOnClickListener(this);
        // setFakeBoldText makes the paint draw synthetic bold strokes, so the text looks bold with
        // the regular font.
        tv_title.getPaint().setFakeBoldText(true);
        tv_fenxiang.getPaint().setFakeBoldText(true);
        tv_yichu.getPaint().setFakeBoldText(true);
        tv_quxiao.getPaint().setFakeBoldText(true);

        // The share popup's title is filled in from the row menu callback each time a row's menu
        // opens.
        View fenxaing = LayoutInflater.from(getContext()).inflate(R.layout.fenxiang_popupwindow, null);
        fenxiangpopupWindow = new PopupWindow(fenxaing, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tv_fenxiang_quxiao = fenxaing.findViewById(R.id.tv_fenxiang_quxiao);
        tv_fenxiang_title = fenxaing.findViewById(R.id.tv_fenxiang_title);
        tv_weixin_haoyou = fenxaing.findViewById(R.id.tv_weixin_haoyou);
        tv_weixin_pengyouquan = fenxaing.findViewById(R.id.tv_weixin_pengyouquan);
        tv_qq_haoyou = fenxaing.findViewById(R.id.tv_qq_haoyou);
        tv_qq_kongjian = fenxaing.findViewById(R.id.tv_qq_kongjian);
        tv_fenxiang_quxiao.setOnClickListener(this);
        tv_weixin_haoyou.setOnClickListener(this);
        tv_weixin_pengyouquan.setOnClickListener(this);
        tv_qq_haoyou.setOnClickListener(this);
        tv_qq_kongjian.setOnClickListener(this);
        tv_fenxiang_quxiao.getPaint().setFakeBoldText(true);
        tv_fenxiang_title.getPaint().setFakeBoldText(true);

        // Remove confirmation popup. Its queding button sends the DELETE request and its quxiao
        // button just closes it.
        View yichupop = LayoutInflater.from(getContext()).inflate(R.layout.yichu_popupwindow, null);
        yichupopupWindow = new PopupWindow(yichupop, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
         tv_yichu_title = yichupop.findViewById(R.id.tv_yichu_title);
         tv_yichu_quxiao = yichupop.findViewById(R.id.tv_yichu_quxiao);
         tv_yichu_queding = yichupop.findViewById(R.id.tv_yichu_queding);
        tv_yichu_quxiao.setOnClickListener(this);
        tv_yichu_queding.setOnClickListener(this);
        tv_yichu_title.getPaint().setFakeBoldText(true);
        tv_yichu_quxiao.getPaint().setFakeBoldText(true);
        tv_yichu_queding.getPaint().setFakeBoldText(true);

        // Only sets up the refresh layout and the skeleton here; the first network load comes from
        // onResume, which runs after onCreateView.
        initViewView();
        return view;
    }

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi = WXAPIFactory.createWXAPI(getActivity(), APP_ID_WEChat, true);

        //将应用的APP_ID注册到微信
        iwxapi.registerApp(APP_ID_WEChat);
    }

    /**
     * Reloads on every resume, so the list reflects removals and returns from the detail screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initKeChengJiaHttp();

    }

    /**
     * Loads the first page of 15 items; the token travels in the query string.
     */
    private void initKeChengJiaHttp() {
        // Resetting to 1 means any load-more after this reload asks for page 2 next.
        curPage = 1;
        OkHttpUtils
                .get()
                .url("https://api.book.example/learn/bookrack?token=" + Constants.getTOKEN(getContext()))
                .addParams("pagesize", "15")
                .addParams("page", "" + curPage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "        课架课程架列表eeeeee ");
                        // The reply can arrive after onDestroyView has nulled the bound views;
                        // returning early avoids touching them.
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "       课架课程架列表的网络请求");
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        // finishRefresh only matters when a pull started this request; a load
                        // started by onResume has no refresh header running.
                        if (smartRefreshLayout.isRefreshing()) {
                            smartRefreshLayout.finishRefresh();
                        }
                        // The reply's parsed error code picks the branch. 10004 means the token
                        // is no longer valid.
                        int code = Utils.replyCode(response);
                        if (code == 10004) {
                            // The dialog is shown before its window gets the custom layout, so
                            // that layout takes the place of the content AlertDialog builds on
                            // first show. setCancelable(false) blocks back presses and outside
                            // taps, so the user has to press one of the two buttons.
                            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                            alertDialog.show();
                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            alertDialog.setCancelable(false);
                            Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                            // On a display 1080 px wide the dialog becomes (int)(1080 * 0.8) = 864
                            // px wide.
                            attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
                            alertDialog.getWindow().setAttributes(attributes);
                            TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                            TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                            TextPaint paintquxiao = tv_quxiao.getPaint();
                            TextPaint paintqueding = tv_queding.getPaint();
                            tv_jihui.getPaint().setFakeBoldText(true);
                            paintquxiao.setFakeBoldText(true);
                            paintqueding.setFakeBoldText(true);
                            alertDialog.getWindow().findViewById(R.id.tv_quxiao).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            // Confirm opens StartActivity and finishes the host activity. Cancel
                            // only closes the dialog and leaves the list as it was.
                            alertDialog.getWindow().findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                    Intent intent = new Intent(getContext(), StartActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();

                                }
                            });
                        } else if (code == 10003) {
                            // These two codes only show a toast; the refresh has already been
                            // ended above.
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            keChengJiaLieBiaoEntity = gson.fromJson(response, KeChengJiaLieBiaoEntity.class);
                            // With last_page 3, curPage 1 < 3 keeps load-more on. With last_page
                            // 1, or 0 for an empty shelf, load-more turns off at once.
                            lastPage = keChengJiaLieBiaoEntity.getData().getLast_page();
                            smartRefreshLayout.setLoadmoreFinished(curPage >= lastPage);
                            if (keChengJiaLieBiaoEntity.getData().getData().size() == 0) {
                                // An empty first page hides the whole refresh layout, so there is
                                // no pull-to-refresh until the next resume reloads. Tapping the
                                // membership banner opens MineHuiYuanActivity.
                                relativeHuiyuan.setVisibility(View.VISIBLE);
                                imageZhaokecheng.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                                relativeHuiyuan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), MineHuiYuanActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                relativeHuiyuan.setVisibility(View.GONE);
                                imageZhaokecheng.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                // The first non-empty page builds the list, the adapter and a
                                // fresh layout manager. setAdapter swaps out the skeleton adapter
                                // from startSkeleton, and the two row callbacks are registered
                                // only here, once for each adapter.
                                if (keChengJiaAdapter == null) {

                                    kecjList = new ArrayList<>();
                                    kecjList.clear();
                                    kecjList.addAll(keChengJiaLieBiaoEntity.getData().getData());
                                    keChengJiaAdapter = new KeChengJiaAdapter(getContext(), kecjList);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    recyclerView.setAdapter(keChengJiaAdapter);
                                    keChengJiaAdapter.setShengLueHaoClick(new KeChengJiaAdapter.ShengLueHaoClick() {
                                        @Override
                                        public void shengluehao(int position, View v, String id, String title, String imge, String content) {
                                            // Saves the tapped row's data for the popup actions
                                            // before the menu opens, then sets that row's title on
                                            // all three popups.
                                            class_id = id;
                                            shanchauposition = position;
                                            titletitle = title;
                                            imageimage=imge;
                                            System.out.println(imageimage+"          imageimage");
                                            contentcontent = content;

                                            System.out.println(id + "        ididididid ");
                                            System.out.println(class_id + "        class_idclass_idclass_id ");
                                            System.out.println(shanchauposition + "        shanchaupositionshanchauposition ");
                                            System.out.println(position + "        positionposition ");
                                            AppUtils.showPopWindow(getActivity(), v, popupWindow);
                                            tv_yichu_title.setText("是否移出《"+title+"》");
                                            tv_fenxiang_title.setText(title);
                                            tv_title.setText(title);
                                        }
                                    });
                                    keChengJiaAdapter.setTiaoZhuanClick(new KeChengJiaAdapter.TiaoZhuanClick() {
                                        @Override
                                        public void tiaozhuanclick(int position, String id, int type) {
                                            // Types 1 and 2 both open the detail activity, passing
                                            // id and type as strings; a row with any other type
                                            // opens nothing.
                                            initJiLuXueXiHttp();
                                            if (type == 1) {
                                                Intent intent = new Intent(getContext(), KeChengJiaXiangQingActivity.class);
                                                intent.putExtra("id", "" + id);
                                                intent.putExtra("type", "" + type);
                                                startActivity(intent);
                                            } else if (type == 2) {
                                                Intent intent = new Intent(getContext(), KeChengJiaXiangQingActivity.class);
                                                intent.putExtra("id", "" + id);
                                                intent.putExtra("type", "" + type);
                                                startActivity(intent);

                                            }
                                        }
                                    });

                                } else {
                                    // Later page-1 loads (resume, refresh, after a removal)
                                    // replace the contents of the same list, so anything loaded by
                                    // load-more is dropped.
                                    kecjList.clear();
                                    kecjList.addAll(keChengJiaLieBiaoEntity.getData().getData());
                                    keChengJiaAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            // Any other code leaves the data untouched and only redraws the rows
                            // already shown.
                            if (keChengJiaAdapter != null) {
                                keChengJiaAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    /**
     * Requests the page that onLoadmore has already stored in curPage. Unlike the page-1 request
     * it neither resets curPage nor changes lastPage.
     */
    private void loadmoreKeChengJiaHttp() {
        OkHttpUtils
                .get()
                .url("https://api.book.example/learn/bookrack?token=" + Constants.getTOKEN(getContext()))
                .addParams("pagesize", "15")
                .addParams("page", "" + curPage)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println(e + "        课架课程架列表eeeeee ");
                        // The page was not loaded: the next pull asks for it again.
                        curPage -= 1;
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        // On failure curPage has already been lowered. With lastPage 3, a failed
                        // request for page 3 puts curPage back to 2, so load-more stays on for
                        // another try.
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadmore();
                            if (curPage >= lastPage) {
                                smartRefreshLayout.setLoadmoreFinished(true);
                            }
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        System.out.println(response + "       课架课程架列表的网络请求");
                        if (smartRefreshLayout == null) {
                            return;
                        }
                        if (smartRefreshLayout.isLoading()) {
                            smartRefreshLayout.finishLoadmore();
                            // After success, reaching lastPage turns load-more off: with lastPage
                            // 3, loading page 3 gives 3 >= 3.
                            if (curPage >= lastPage) {
                                smartRefreshLayout.setLoadmoreFinished(true);
                            }
                        }
                        int code = Utils.replyCode(response);
                        // Same reply-code handling as the page-1 request, including the token
                        // dialog.
                        if (code == 10004) {
                            final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
                            alertDialog.show();
                            alertDialog.getWindow().setContentView(R.layout.token_shixiao_alertdialog);
                            alertDialog.setCancelable(false);
                            Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                            attributes.width = (int) (defaultDisplay.getWidth() * 0.8);
                            alertDialog.getWindow().setAttributes(attributes);
                            TextView tv_jihui = alertDialog.getWindow().findViewById(R.id.tv_jihui);
                            TextView tv_quxiao = alertDialog.getWindow().findViewById(R.id.tv_quxiao);
                            TextView tv_queding = alertDialog.getWindow().findViewById(R.id.tv_queding);
                            TextPaint paintquxiao = tv_quxiao.getPaint();
                            TextPaint paintqueding = tv_queding.getPaint();
                            tv_jihui.getPaint().setFakeBoldText(true);
                            paintquxiao.setFakeBoldText(true);
                            paintqueding.setFakeBoldText(true);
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
                                    Intent intent = new Intent(getContext(), StartActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();

                                }
                            });
                        } else if (code == 10003) {
                            showNormalToast("登录超时");
                        } else if (code == 10002) {
                            showNormalToast("无效的参数");
                        } else if (code == 0) {
                            Gson gson = new Gson();
                            // Replaces the stored reply; lastPage still comes from the last page-1
                            // reply.
                            keChengJiaLieBiaoEntity = gson.fromJson(response, KeChengJiaLieBiaoEntity.class);
                            // An empty further page (the shelf shrank meanwhile) leaves the rows
                            // shown; only an empty shelf shows the membership and find-course views.
                            if (keChengJiaLieBiaoEntity.getData().getData().size() == 0 && keChengJiaAdapter == null) {
                                relativeHuiyuan.setVisibility(View.VISIBLE);
                                imageZhaokecheng.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                relativeHuiyuan.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), MineHuiYuanActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            } else {
                                relativeHuiyuan.setVisibility(View.GONE);
                                imageZhaokecheng.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                if (keChengJiaAdapter == null) {

                                    kecjList = new ArrayList<>();
                                    kecjList.clear();
                                    kecjList.addAll(keChengJiaLieBiaoEntity.getData().getData());
                                    keChengJiaAdapter = new KeChengJiaAdapter(getContext(), kecjList);
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                                    recyclerView.setLayoutManager(linearLayoutManager);
                                    recyclerView.setAdapter(keChengJiaAdapter);
                                    keChengJiaAdapter.setShengLueHaoClick(new KeChengJiaAdapter.ShengLueHaoClick() {
                                        @Override
                                        public void shengluehao(int position, View v, String id, String title, String imge, String content) {
                                            class_id = id;
                                            shanchauposition = position;
                                            titletitle = title;
                                            imageimage=imge;
                                            System.out.println(imageimage+"          imageimage");
                                             contentcontent = content;

                                            System.out.println(id + "        ididididid ");
                                            System.out.println(class_id + "        class_idclass_idclass_id ");
                                            System.out.println(shanchauposition + "        shanchaupositionshanchauposition ");
                                            System.out.println(position + "        positionposition ");
                                            AppUtils.showPopWindow(getActivity(), v, popupWindow);
                                            tv_yichu_title.setText("是否移出《"+title+"》");
                                            tv_fenxiang_title.setText(title);
                                            tv_title.setText(title);
                                        }
                                    });
                                    keChengJiaAdapter.setTiaoZhuanClick(new KeChengJiaAdapter.TiaoZhuanClick() {
                                        @Override
                                        public void tiaozhuanclick(int position, String id, int type) {
                                            initJiLuXueXiHttp();
                                            if (type == 1) {
                                                Intent intent = new Intent(getContext(), KeChengJiaXiangQingActivity.class);
                                                intent.putExtra("id", "" + id);
                                                intent.putExtra("type", "" + type);
                                                startActivity(intent);
                                            } else if (type == 2) {
                                                Intent intent = new Intent(getContext(), KeChengJiaXiangQingActivity.class);
                                                intent.putExtra("id", "" + id);
                                                intent.putExtra("type", "" + type);
                                                startActivity(intent);

                                            }
                                        }
                                    });

                                } else {
                                    // A further page is added below the rows already shown.
                                    kecjList.addAll(keChengJiaLieBiaoEntity.getData().getData());
                                    // Each load-more reply adds its rows once, so the shown list
                                    // grows by up to 15 rows per page.
                                    keChengJiaAdapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            if (keChengJiaAdapter != null) {
                                keChengJiaAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }


    /**
     * Requires the bound views. The skeleton stays until the first non-empty page sets the real
     * adapter on this view's list.
     */
    private void initViewView() {
        // A recreated view has a new RecyclerView, so dropping the old adapter lets the next
        // non-empty first page build one for this view. It also makes onRefresh and onLoadmore
        // treat the fresh view as empty.
        keChengJiaAdapter = null;
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // This fragment itself handles both gestures, through onRefresh and onLoadmore.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadmoreListener(this);
        startSkeleton();
    }

    private void initJiLuXueXiHttp() {

    }

    /**
     * 将string转化成bitmap
     */
    public Bitmap stringtoBitmap(String iconBase64) {
        // Decodes Base64 text into bytes and those bytes into a bitmap. Invalid Base64 or null
        // input raises an exception that is caught, giving null; bytes that are not an image also
        // give null from decodeByteArray.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(iconBase64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    public Bitmap returnBitMap(final String url){
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection)myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }

    /**
     * Downloads and scales the image on a new thread. listener.onFinish or listener.onError runs
     * on that worker thread too, so a listener that touches views must post back to the main
     * thread itself.
     */
    public void getImage(final String urlpath, final HttpCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(urlpath);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection)myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // The decoded image is turned into an 80x80 thumbnail before it reaches the
                    // listener; the original bitmap is not recycled because needRecycle is false.
                    Bitmap bitmap = createBitmapThumbnail(BitmapFactory.decodeStream(is), false);
                    if (listener != null) {
                        listener.onFinish(bitmap);
                    }
                    is.close();
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                    e.printStackTrace();
                }
            }
            // Scales width and height separately to exactly 80x80, so the aspect ratio is not
            // kept: a 400x200 image gets scale factors 0.2 and 0.4.
            public Bitmap createBitmapThumbnail(Bitmap bitMap, boolean needRecycle) {
                int width = bitMap.getWidth();
                int height = bitMap.getHeight();
                // 设置想要的大小
                int newWidth = 80;
                int newHeight = 80;
                // 计算缩放比例
                float scaleWidth = ((float) newWidth) / width;
                float scaleHeight = ((float) newHeight) / height;
                // 取得想要缩放的matrix参数
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                // 得到新的图片
                Bitmap newBitMap = Bitmap.createBitmap(bitMap, 0, 0, width, height,
                        matrix, true);
                if (needRecycle)
                    bitMap.recycle();
                return newBitMap;
            }
        }).start();
    }
    /**
     * Callback for getImage: onFinish receives the thumbnail and onError receives an IOException
     * from the connection or the read.
     */
    public interface HttpCallBackListener {
        void onFinish(Bitmap bitmap);

        void onError(Exception e);
    }
    @Override
    public void onClick(View view) {
        // Handles taps from all three popups. Choosing share or remove closes the row menu; the
        // share popup only opens once the share-link reply arrives.
        switch (view.getId()) {
            case R.id.tv_quxiao:
                popupWindow.dismiss();
                break;
            // The share popup opens once this row's share URL has arrived, since its buttons
            // read fenXiangEntity.
            case R.id.tv_fenxiang:
                //分享课程
                OkHttpUtils
                        .get()
                        .url("https://api.book.example/share/class" + "?token=" + Constants.getTOKEN(getContext()) + "&id=" + class_id)
                        .build()
                        .execute(new StringCallback() {
                            // On failure or a non-zero code nothing opens, and the row menu is
                            // already closed, so the user sees no result.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                System.out.println(e + "         分享课程eee");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                System.out.println(response + "      分享课程的网络请求");
                                if (Utils.replyCode(response) == 0) {
                                    Gson gson = new Gson();
                                    fenXiangEntity = gson.fromJson(response, FenXiangEntity.class);
                                    // The web object takes the link from the reply, the row's
                                    // title and summary, and the app launcher icon as its
                                    // thumbnail.
                                    UMImage image = new UMImage(getContext(), R.drawable.ic_launcher_app);
                                    web = new UMWeb(fenXiangEntity.getData());
                                    web.setTitle(titletitle);
                                    web.setThumb(image);
                                    web.setDescription(contentcontent);
                                    AppUtils.showPopWindow(getActivity(), view, fenxiangpopupWindow);
                                }
                            }
                        });
                // Closes the row menu as soon as the share-link request is sent, without waiting
                // for its reply.
                popupWindow.dismiss();
                break;
            case R.id.tv_fenxiang_quxiao:
                fenxiangpopupWindow.dismiss();
                break;
            // Swaps the row menu for the remove confirmation; both are shown through
            // AppUtils.showPopWindow with the tapped button as the view argument.
            case R.id.tv_yichu:
                popupWindow.dismiss();
                AppUtils.showPopWindow(getActivity(), view, yichupopupWindow);
                break;
            case R.id.tv_yichu_quxiao:
                yichupopupWindow.dismiss();
                break;
            case R.id.tv_yichu_queding:
                //移出课架
                System.out.println(class_id + "      class_idclass_idclass_id");
                // The DELETE is sent with the class_id saved from the last row menu; the
                // confirmation closes without waiting, and the reply reloads the list.
                initYiChuHttp();
                yichupopupWindow.dismiss();
                break;


            case R.id.tv_weixin_haoyou:
                System.out.println(imageimage+"       点击点击");
                System.out.println("微信好友");
               // When WeChat is missing, a centred custom toast appears and the method returns
               // without closing the share popup, so the user can pick another target.
               if(!iwxapi.isWXAppInstalled()){
                Toast toast = new Toast(getContext());
                View customToast = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                TextView tv_title = customToast.findViewById(R.id.tv_title);
                tv_title.setText("您还未安装微信客户端");
                toast.setView(customToast);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;}
                //微信 好友
                WXWebpageObject localWebpage = new WXWebpageObject();
                localWebpage.webpageUrl = fenXiangEntity.getData();
                WXMediaMessage msg = new WXMediaMessage(localWebpage);
                msg.title = titletitle;
                msg.description = contentcontent;


                // The thumbnail comes from Base64-decoding the row's image string;
                // convertStringToIcon gives null when that string is not valid Base64.
                msg.setThumbImage(convertStringToIcon(imageimage));
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction id that WeChat hands
                // back with its answer to this request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession sends to a single chat; the Moments button below uses
                // WXSceneTimeline instead.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                iwxapi.sendReq(req);
                fenxiangpopupWindow.dismiss();

                break;
            case R.id.tv_weixin_pengyouquan:
                System.out.println("微信朋友圈");
                if(!iwxapi.isWXAppInstalled()){
                    Toast toast = new Toast(getContext());
                    View customToast = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                    TextView tv_title = customToast.findViewById(R.id.tv_title);
                    tv_title.setText("您还未安装微信客户端");
                    toast.setView(customToast);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;}
                WXWebpageObject localWebpageq = new WXWebpageObject();
                localWebpageq.webpageUrl = fenXiangEntity.getData();
                WXMediaMessage msgq = new WXMediaMessage(localWebpageq);
                msgq.title = titletitle;
                msgq.description = contentcontent;
                msgq.setThumbImage(convertStringToIcon(imageimage));
                SendMessageToWX.Req reqq = new SendMessageToWX.Req();
                reqq.transaction = String.valueOf(System.currentTimeMillis());
                reqq.message = msgq;
                reqq.scene = SendMessageToWX.Req.WXSceneTimeline;
                iwxapi.sendReq(reqq);
                fenxiangpopupWindow.dismiss();
                break;
            case R.id.tv_qq_haoyou:
                System.out.println("QQ好友");
                Bundle params = new Bundle();
                //设置分享的类型
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                //设置要分享的标题
                params.putString(QQShare.SHARE_TO_QQ_TITLE, titletitle);
                //设置要分享的内容
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, contentcontent);
                //设置要分享内容的连接URL
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://"+fenXiangEntity.getData());
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL,contentcontent);
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME,titletitle);
                // BaseUiListener receives the QQ result, but its handlers do nothing, so success,
                // error and cancel all look the same to the user.
                mTencent.shareToQQ(getActivity(), params, new BaseUiListener());
                fenxiangpopupWindow.dismiss();
               break;
            case R.id.tv_qq_kongjian:
                System.out.println("QQ空间");
                // When QQ is missing, a toast appears and the share popup closes, unlike the
                // WeChat buttons, which leave it open.
                if(!mTencent.isQQInstalled(getActivity())){
                    showNormalToast("您还未安装QQ客户端");
                    fenxiangpopupWindow.dismiss();
                    return;
                }
                ArrayList<String> imgs=new ArrayList<>();
                imgs.add(contentcontent);
                Bundle qzoneParams = new Bundle();
                //设置分享的类型
                qzoneParams.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                //设置要分享的标题
                qzoneParams.putString(QQShare.SHARE_TO_QQ_TITLE, titletitle);
                //设置要分享的内容
                qzoneParams.putString(QQShare.SHARE_TO_QQ_SUMMARY, contentcontent);
                //设置要分享内容的连接URL
                qzoneParams.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://"+fenXiangEntity.getData());
                qzoneParams.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL,imgs);
                qzoneParams.putString(QQShare.SHARE_TO_QQ_APP_NAME,titletitle);
                // shareToQzone takes the images as a string list under the same image key, unlike
                // the single string used for a QQ chat share.
                mTencent.shareToQzone(getActivity(), qzoneParams, new BaseUiListener());

                fenxiangpopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 自定义一个IUiListener的实现类
     */
    private class BaseUiListener implements IUiListener {
        /**
         * Every callback is empty; onComplete forwards to doComplete, which a subclass can
         * override to react to a finished share.
         */
        @Override
        public void onComplete(Object response) {
            doComplete(response);
        }

        protected void doComplete(Object values) {

        }

        @Override
        public void onError(UiError e) {

        }

        @Override
        public void onCancel() {

        }
    }


    /**
     * QQ's share screen reports back through the activity result, and passing it to mTencent lets
     * the SDK deliver it to the BaseUiListener in use.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (mTencent != null) {
            mTencent.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound view fields are null, which is why the network callbacks check
        // smartRefreshLayout before using it.
        ButterKnife.unbind(this);
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 and enables load-more again; before a first non-empty page has created
        // the adapter it only loads page 1 again.
        if (keChengJiaAdapter != null) {
            curPage = 1;
            // Turns load-more back on after it was turned off at the last page; the page-1 reply
            // then works out again whether more pages exist.
            smartRefreshLayout.setLoadmoreFinished(false);
            initKeChengJiaHttp();

        } else {
            // Nothing listed yet (the first load failed): the pull loads page 1 again.
            initKeChengJiaHttp();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // curPage is raised before the request; a failed request lowers it again.
        if (keChengJiaAdapter != null) {
            // Example: with page 1 showing, curPage becomes 2 and page 2 is requested; a failure
            // puts it back to 1.
            curPage++;
            loadmoreKeChengJiaHttp();
        } else {
            // Nothing listed yet: there is no next page, so the footer stops at once.
            smartRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Same decoding as stringtoBitmap, but static and returning null on any exception. The WeChat
     * share buttons use it to make thumbnails from the row's image string.
     */
    public static Bitmap convertStringToIcon(String st) {
        Bitmap bitmap = null;
        try
        {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            return bitmap;
        }
        catch (Exception e)
        {
            return null;
        }
    }
    /**
     * Draws a drawable into a new bitmap of its intrinsic size. An opaque drawable gets RGB_565 at
     * 2 bytes per pixel, any other ARGB_8888 at 4, so a translucent 48x48 icon takes 9216 bytes. A
     * drawable with no intrinsic size reports -1, and createBitmap rejects that.
     */
    public static Bitmap DrawableToBitmap(Drawable drawable) {
            /* 取 drawable 的长宽 */
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

            /* 取 drawable 的颜色格式 */
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
            /* 建立对应 bitmap */
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
            /* 建立对应 bitmap 的画布 */
        Canvas canvas = new Canvas(bitmap);
        // Setting the bounds to the full bitmap makes draw fill the whole canvas rather than the
        // drawable's earlier bounds.
        drawable.setBounds(0, 0, w, h);
            /* 把 drawable 内容画到画布中 */
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Shows 8 placeholder rows without shimmer while the first load runs. The real setAdapter in
     * initKeChengJiaHttp replaces them; an empty or failed first load leaves them in place.
     */
    private void startSkeleton() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Skeleton.bind(recyclerView)
                .shimmer(false)
                .load(R.layout.skeleton_kechengjia_layout)
                .count(8)
                .show();
    }

    private void runOnUiThread(Runnable runnable) {
    }

    /**
     * Uses a plain OkHttpClient so it can send a DELETE with the token and class_id in the query
     * string. Its callbacks run on OkHttp's background threads, so all view work is posted through
     * recyclerView.
     */
    private void initYiChuHttp() {
        System.out.println(shanchauposition+"       aaaaaaaaaashanchauposition");
        // The logging interceptor prints each request and response of this client.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("wys", true))
                .build();
        Request request = new Request.Builder()
                .url("https://api.book.example/learn/bookrack?token="+ Constants.getTOKEN(getContext())+"&class_id="+class_id)
                .delete()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
        // The failure toast is posted to the main thread, since Toast and views must not be
        // touched from OkHttp's thread.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                showNormalToast("请求超时");
            }
        });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as text on the background thread before posting; an OkHttp
                // response body can be read only once.
                final String string = response.body().string();
                System.out.println(string+"      点击移出的网络请求");
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads page 1 whatever the reply says, so the removed row disappears
                        // when the new list arrives, then shows the server's message in a centred
                        // toast.
                        initKeChengJiaHttp();
                        Gson gson = new Gson();
                        YiChuEntity yiChuEntity = gson.fromJson(string, YiChuEntity.class);
                        Toast toast = new Toast(getContext());
                        View customToast = LayoutInflater.from(getContext()).inflate(R.layout.toast_custom, null);
                        TextView tv_title = customToast.findViewById(R.id.tv_title);
                        tv_title.setText(yiChuEntity.getMessage());
                        toast.setView(customToast);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        });
    }

    public void onViewClicked(View view) {
        // ClickIntervalUtil.isFastClick returns true for a tap that follows too soon after the
        // last one, and that tap is ignored.
        if (ClickIntervalUtil.isFastClick()) {//防止连环点击
            return;
        }
        switch (view.getId()) {
            case R.id.image_huiyuan:
                break;
            // The find-course image opens ShouYeActivity; the membership image reaches this switch
            // but starts nothing.
            case R.id.image_zhaokecheng:
                //找课程
                Intent intent = new Intent(getContext(), ShouYeActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * These CallBack methods only print the result; the removal flow handles its own reply in
     * initYiChuHttp.
     */
    @Override
    public void onSuccess(String result) {
        System.out.println(result+"         课程架移出课架的网络请求");

    }

    @Override
    public void onFailed(String result) {
        System.out.println(result+"       课程架移出课架eeeeeeeee");
    }

}
