/*
 * Builds the discovery screen: when its view is created it binds views, shows placeholder
 * skeletons and fires independent HTTP requests for the banner, the featured class, a class list
 * and recommended articles, filling each section as its reply arrives. The featured-class reply
 * chains a second request for that class's course outline. Taps on list items, the banner or
 * header views open other activities, sometimes after one more request. Pull-to-refresh reissues
 * four of the requests and closes the refresh indicator only after all four have answered, tracked
 * by shared boolean flags. Most callbacks that touch views first check whether the view is still
 * bound.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.gson.Gson;
import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.adapter.JingYingRiKeAdapter;
import com.seltavio.shenjishangxueyuan.adapter.ShouTingAdapter;
import com.seltavio.shenjishangxueyuan.adapter.ZhuBianZhaiXuanAdapter;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.base.BaseFragment;
import com.seltavio.shenjishangxueyuan.entity.BannerEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengDaGangEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengLieBiaoEntity;
import com.seltavio.shenjishangxueyuan.entity.KeChengXIaoJieEntity;
import com.seltavio.shenjishangxueyuan.entity.LastRecordEntity;
import com.seltavio.shenjishangxueyuan.entity.ShiFouJiaRuKeChengJiaEntity;
import com.seltavio.shenjishangxueyuan.entity.ShouYeZhuKeEntity;
import com.seltavio.shenjishangxueyuan.entity.TuiJianWenGaoEntity;
import com.seltavio.shenjishangxueyuan.find.BannerKeChengZhuYeActivity;
import com.seltavio.shenjishangxueyuan.find.KeChengZhuYeActivity;
import com.seltavio.shenjishangxueyuan.find.WholeActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.KeChengJiaXiangQingActivity;
import com.seltavio.shenjishangxueyuan.kechengjia.YinPinBoFangActivity;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.seltavio.shenjishangxueyuan.utils.Constants;
import com.seltavio.shenjishangxueyuan.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class FindFragment extends BaseFragment implements OnRefreshListener {

    /**
     * Package-private rather than private because the binder in the same package assigns these
     * eighteen view fields directly; they are null before bind and again after onDestroyView
     * unbinds.
     */
    SmartRefreshLayout srlRefresh;
    TextView tvZhuye;
    TextView tvFind;
    RelativeLayout relativeTitle;
    Banner banner;
    TextView tvTitle;
    ImageView imageKaishi;
    TextView tvShoutingQuanbu;
    TextView tvContent;
    RecyclerView recyclerView;
    TextView tvJingying;
    TextView tvKangengduo;
    RecyclerView recyclerViewJingying;
    TextView tvZhubianZhaixuan;
    RecyclerView recyclerViewZhaixuan;
    RoundedImageView imageTouxiang;
    ImageView imageRight;
    RelativeLayout relativeShoutingQuanbu;
    private ZhuBianZhaiXuanAdapter zhuBianZhaiXuanAdapter;
    private JingYingRiKeAdapter jingYingRiKeAdapter;
    private ShouTingAdapter shouTingAdapter;
    /**
     * Replies are kept in fields because later taps read them: bannerEntity by the banner click,
     * keChengDaGangEntity by the outline item click, and shouYeZhuKeEntity by the outline request,
     * the header clicks and the banner's class link.
     */
    private BannerEntity bannerEntity;
    private KeChengDaGangEntity keChengDaGangEntity;
    private KeChengXIaoJieEntity keChengXIaoJieEntity;
    private ShouYeZhuKeEntity shouYeZhuKeEntity;
    private KeChengLieBiaoEntity keChengFenLeiEntity;
    /**
     * isRefresh is true only while a pull-to-refresh is pending, and each Finish flag turns true
     * when its request answers during that refresh, by error or by response. Whichever of the four
     * replies arrives last sees all four flags true and calls finishRefresh. Outside a refresh the
     * flags are left alone, so the first load never touches the refresh indicator.
     */
    private boolean isRefresh;
    private boolean isBannerFinish;
    private boolean isZhuYeFinish;
    private boolean isWenGaoFinish;
    private boolean isViewwFinish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_fragment, container, false);
        // Binding must come before every following call, since each of them dereferences bound
        // view fields.
        ButterKnife.bind(this, view);
        initZiTiView();
        srlRefresh.setRefreshHeader(new ClassicsHeader(getContext()));
        srlRefresh.setOnRefreshListener(this);

        initViewPage();

        // Not part of the refresh bookkeeping, and onRefresh does not reissue it.
        initKeChengXiaoJieFenYeHttp();

        initBannerHttp();


        // Each section's skeleton is shown before its request is issued, so the reply's stop call
        // has a placeholder to hide; the banner has no skeleton.
        startJingyingRKSkeleton();
        initViewHttp();
        startZhubianZXSkeleton();
        initTuiJianWenGaoHttp();
        startZhukeSkeleton();
        initZhuYeHttp();
        return view;
    }

    /**
     * Placeholders for the featured class: three single-view skeletons that stopZhukeSkeleton
     * hides, and the outline list skeleton, which that method does not hide.
     */
    private ViewSkeletonScreen zhukeImageSkeleton;
    private ViewSkeletonScreen zhukeTitleSkeleton;
    private ViewSkeletonScreen zhukeContentSkeleton;
    private RecyclerViewSkeletonScreen zhukeRVSkeleton;

    /**
     * Loads the featured class. On error it hides the featured placeholders and counts as answered
     * for a refresh. On a code-0 reply it fills the cover, title and lesson count and then
     * requests the outline, which needs the class id from this reply.
     */
    private void initZhuYeHttp() {
        OkHttpUtils.get().url("https://api.learning.example/class/central?token=" + Constants.getTOKEN(getContext()) + "&coursenum=3")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // srlRefresh is null once the view has been unbound, so a late reply stops here
                // without touching released views.
                if (srlRefresh == null) {
                    return;
                }
                stopZhukeSkeleton();
                if (isRefresh) {
                    isZhuYeFinish = true;
                    if (isBannerFinish && isZhuYeFinish && isWenGaoFinish && isViewwFinish) {
                        isRefresh = false;
                        srlRefresh.finishRefresh();
                    }
                }
            }

            @Override
            public void onResponse(String s, int i) {
                if (srlRefresh == null) {
                    return;
                }
                //刷新
                if (isRefresh) {
                    // The refresh flag is set before the code is examined, so even a non-zero code
                    // counts this request as answered.
                    isZhuYeFinish = true;
                    if (isBannerFinish && isZhuYeFinish && isWenGaoFinish && isViewwFinish) {
                        isRefresh = false;
                        srlRefresh.finishRefresh();
                    }
                }
                // The reply's parsed error code is compared with each code in turn.
                int code = Utils.replyCode(s);
                if (code == 10004) {
                    // On these error codes the placeholders are hidden here; on success they stay
                    // until the outline request answers.
                    stopZhukeSkeleton();
                    ((BaseActivity) getActivity()).showLoginFailureDialog();
                } else if (code == 10003) {
                    stopZhukeSkeleton();
                    showNormalToast("登录超时");
                } else if (code == 10002) {
                    stopZhukeSkeleton();
                    showNormalToast("无效的参数");
                } else if (code == 0) {
                    // Only a body whose error code is 0 is parsed as success.
                    Gson gson = new Gson();
                    shouYeZhuKeEntity = gson.fromJson(s, ShouYeZhuKeEntity.class);
                    if (shouYeZhuKeEntity.getData().getCoverImg() != null) {
                        Glide.with(getContext()).load(shouYeZhuKeEntity.getData().getCoverImg()).into(imageTouxiang);
                    }
                    if (shouYeZhuKeEntity.getData().getTitle() != null) {
                        tvTitle.setText(shouYeZhuKeEntity.getData().getTitle());
                    }
                    if (shouYeZhuKeEntity.getData().getCourse_count() + "" != null) {
                        // Example: a course_count of 12 shows 更新至第12讲.
                        tvContent.setText("更新至第" + shouYeZhuKeEntity.getData().getCourse_count() + "讲");

                    }

                    // Must run after shouYeZhuKeEntity is assigned above, because the outline URL
                    // reads its id.
                    initKeChengDaGangHttp();


                }
            }

        });


    }

    /**
     * Loads the outline of the featured class, whose id comes from shouYeZhuKeEntity, and lists it
     * with a click handler that opens the audio player. It is not counted in the refresh flags, so
     * a refresh can finish before the outline arrives.
     */
    private void initKeChengDaGangHttp() {
        OkHttpUtils.get().url("https://api.learning.example/class/" + shouYeZhuKeEntity.getData().getId() + "/course?token=" + Constants.getTOKEN(getContext()))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                System.out.println(e + "    课程大纲eeee   ");
                // Even on failure the featured placeholders are hidden, so that section leaves its
                // loading state.
                stopZhukeSkeleton();
            }

            @Override
            public void onResponse(String s, int i) {
                if (srlRefresh == null) {
                    return;
                }
                System.out.println(s + "       课程大纲的网络请求");
                // The placeholders are hidden on any response, even one whose code is not 0.
                stopZhukeSkeleton();
                if (Utils.replyCode(s) == 0) {
                    Gson gson = new Gson();
                    keChengDaGangEntity = gson.fromJson(s, KeChengDaGangEntity.class);
                    // The adapter receives the parsed list itself; the click handler below later
                    // passes the same list object to the player.
                    shouTingAdapter = new ShouTingAdapter(getContext(), keChengDaGangEntity.getData().getData());
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    recyclerView.setAdapter(shouTingAdapter);
                    shouTingAdapter.setTiaoZhuanClick(new ShouTingAdapter.TiaoZhuanClick() {
                        // position, keId, url and lastTime come from the tapped row; the player's
                        // title and content extras both take the class title from
                        // shouYeZhuKeEntity.
                        @Override
                        public void tiaozhuanclick(int position, String keId, String url, String title, int lastTime) {
                            if (ClickIntervalUtil.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent(getContext(), YinPinBoFangActivity.class);
                            intent.putExtra("url", url);
                            // The cast succeeds only if the parsed list object implements
                            // Serializable, and its elements must be serializable too for the
                            // extra to be written when the activity starts.
                            intent.putExtra("list", (Serializable) keChengDaGangEntity.getData().getData());
                            intent.putExtra("position", position);
                            intent.putExtra("dangqiankeid", "" + keId);
                            intent.putExtra("id", "" + shouYeZhuKeEntity.getData().getId());
                            intent.putExtra("title", shouYeZhuKeEntity.getData().getTitle());
                            intent.putExtra("image", shouYeZhuKeEntity.getData().getCoverImg());
                            intent.putExtra("content", shouYeZhuKeEntity.getData().getTitle());
                            // lastTime is passed unscaled as a String, for example 90 becomes
                            // "90".
                            intent.putExtra("lasttime", "" + lastTime);
                            intent.putExtra("canlearn", shouYeZhuKeEntity.getData().getCanlearn());
                            startActivity(intent);
                            // overridePendingTransition must follow startActivity to apply the
                            // bottom_in and bottom_silent animations to this transition.
                            getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads four recommended articles (number=4) into recyclerViewZhaixuan; like the other
     * sections it hides its title placeholder and counts toward the refresh on both error and
     * response.
     */
    private void initTuiJianWenGaoHttp() {
        OkHttpUtils.get().url("https://api.learning.example/course/recom?token=" + Constants.getTOKEN(getContext()) + "&number=4")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (srlRefresh == null) {
                    return;
                }
                stopZhubianZXSkeleton();
                if (isRefresh) {
                    isWenGaoFinish = true;
                    if (isBannerFinish && isZhuYeFinish && isWenGaoFinish && isViewwFinish) {
                        isRefresh = false;
                        srlRefresh.finishRefresh();
                    }
                }
            }

            @Override
            public void onResponse(String s, int i) {
                if (srlRefresh == null) {
                    return;
                }
                stopZhubianZXSkeleton();
                if (isRefresh) {
                    isWenGaoFinish = true;
                    if (isBannerFinish && isZhuYeFinish && isWenGaoFinish && isViewwFinish) {
                        isRefresh = false;
                        srlRefresh.finishRefresh();
                    }
                }
                if (Utils.replyCode(s) == 0) {
                    // The full returned list is shown; unlike the class grid, nothing is trimmed
                    // here.
                    TuiJianWenGaoEntity tuiJianWenGaoEntity = new Gson().fromJson(s, TuiJianWenGaoEntity.class);
                    zhuBianZhaiXuanAdapter = new ZhuBianZhaiXuanAdapter(getContext(), tuiJianWenGaoEntity.getData());
                    recyclerViewZhaixuan.setLayoutManager(new LinearLayoutManager(getContext()));

                    recyclerViewZhaixuan.setAdapter(zhuBianZhaiXuanAdapter);


                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the banner images without a token and sets up the carousel; this reply counts toward
     * the refresh but has no placeholder.
     */
    private void initBannerHttp() {
        OkHttpUtils.get().url("https://api.learning.example/banner")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (srlRefresh == null) {
                    return;
                }
                if (isRefresh) {
                    isBannerFinish = true;
                    if (isBannerFinish && isZhuYeFinish && isWenGaoFinish && isViewwFinish) {
                        isRefresh = false;
                        srlRefresh.finishRefresh();
                    }
                }
            }

            @Override
            public void onResponse(String s, int i) {
                if (srlRefresh == null) {
                    return;
                }
                if (isRefresh) {
                    isBannerFinish = true;
                    if (isBannerFinish && isZhuYeFinish && isWenGaoFinish && isViewwFinish) {
                        isRefresh = false;
                        srlRefresh.finishRefresh();
                    }
                }
                if (Utils.replyCode(s) == 0) {
                    Gson gson = new Gson();
                    bannerEntity = gson.fromJson(s, BannerEntity.class);
                    List<String> bannerlist = new ArrayList<>();
                    // bannerlist is built in the same order as bannerEntity's data, so a carousel
                    // position indexes the matching entry in the click handler: position 2 is the
                    // third image and the third entry.
                    for (int i2 = 0; i2 < bannerEntity.getData().size(); i2++) {
                        bannerlist.add(bannerEntity.getData().get(i2).getImage());
                    }
                    //设置banner样式
                    banner.setBannerStyle(1);
                    //设置图片加载器
                    banner.setImageLoader(new MyImageLoader());
                    //设置图片集合
                    banner.setImages(bannerlist);
                    //设置轮播间隔时间
                    banner.setDelayTime(5000);
                    //设置点击事件
                    banner.setOnBannerListener(new OnBannerListener() {
                        // The listener reads the bannerEntity field at click time, so after a
                        // refresh, taps use the newest banner data.
                        @Override
                        public void OnBannerClick(int position) {
                            if (ClickIntervalUtil.isFastClick()) {
                                return;
                            }
                            // Type 1 acts only when href is "class". Type 2 passes href to
                            // BannerKeChengZhuYeActivity. Any other type does nothing.
                            if(bannerEntity.getData().get(position).getType() == 1){

                                if (bannerEntity.getData().get(position).getHref().equals("class")){
                                    // The class link needs the featured class id, so it does
                                    // nothing until that reply has been parsed.
                                    if (shouYeZhuKeEntity == null) {
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), KeChengJiaXiangQingActivity.class);
                                    intent.putExtra("id", "" + shouYeZhuKeEntity.getData().getId());
                                    startActivity(intent);
                                }

                            }else if(bannerEntity.getData().get(position).getType() == 2){
                                Intent intent=new Intent(getContext(),BannerKeChengZhuYeActivity.class);
                                // For type 2 the href value itself is sent as the id extra.
                                intent.putExtra("id",bannerEntity.getData().get(position).getHref());
                                startActivity(intent);
                            }
                        }
                    });
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                }
            }
        });
    }

    /**
     * Restarts four of the load requests; isRefresh goes true first and each flag is cleared just
     * before its own request starts, so every reply is counted. initKeChengXiaoJieFenYeHttp is not
     * reissued, the skeletons are not shown again, and the outline follows only from a successful
     * featured-class reply.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isRefresh = true;
        isBannerFinish = false;
        initBannerHttp();
        isViewwFinish = false;
        initViewHttp();
        isWenGaoFinish = false;
        initTuiJianWenGaoHttp();
        isZhuYeFinish = false;
        initZhuYeHttp();


    }

    /**
     * 设置文本的粗体
     */
    private void initZiTiView() {
        //设置文本的粗体
        tvFind.getPaint().setFakeBoldText(true);
        tvTitle.getPaint().setFakeBoldText(true);
        tvJingying.getPaint().setFakeBoldText(true);
        tvZhubianZhaixuan.getPaint().setFakeBoldText(true);
    }

    private void initViewPage() {
    }

    /**
     * Loads the first page of up to 15 classes (page=1, pagesize=15), keeps the first four and
     * shows them in a two-column grid. Tapping an item calls initJiaRuKeChengJiaHttp, whose reply
     * decides which page opens.
     */
    private void initViewHttp() {
        OkHttpUtils.get().url("https://api.learning.example/class?token=" + Constants.getTOKEN(getContext()) + "&order=0&page=1&pagesize=15")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                if (srlRefresh == null) {
                    return;
                }
                stopJingyingRKSkeleton();
                if (isRefresh) {
                    isViewwFinish = true;
                    if (isBannerFinish && isZhuYeFinish && isWenGaoFinish && isViewwFinish) {
                        isRefresh = false;
                        srlRefresh.finishRefresh();
                    }
                }
            }

            @Override
            public void onResponse(String s, int i) {
                if (srlRefresh == null) {
                    return;
                }
                stopJingyingRKSkeleton();
                if (isRefresh) {
                    isViewwFinish = true;
                    if (isBannerFinish && isZhuYeFinish && isWenGaoFinish && isViewwFinish) {
                        isRefresh = false;
                        srlRefresh.finishRefresh();
                    }
                }
                int code = Utils.replyCode(s);
                // Code handling matches the featured-class request, except that the placeholder
                // was already hidden above.
                if (code == 10004) {
                    //退出登录
                    ((BaseActivity) getActivity()).showLoginFailureDialog();
                } else if (code == 10003) {
                    showNormalToast("登录超时");
                } else if (code == 10002) {
                    showNormalToast("无效的参数");
                } else if (code == 0) {

                    Gson gson = new Gson();
                    keChengFenLeiEntity = gson.fromJson(s, KeChengLieBiaoEntity.class);
                    // Each level is checked because any of them may be missing from the parsed
                    // reply; an empty or absent list sets no real adapter on the grid.
                    if (keChengFenLeiEntity != null && keChengFenLeiEntity.getData() != null && keChengFenLeiEntity.getData().getData() != null && keChengFenLeiEntity.getData().getData().size() != 0) {
                        // 只保留前4个
                        if (keChengFenLeiEntity.getData().getData().size() > 4) {
                            // The first four are copied out first because subList is only a view
                            // of the list that retainAll changes. Example: with 15 items,
                            // retainAll removes every element not equal to one of the copied four,
                            // leaving four in the same list object; an element after the fourth
                            // that equals one of them would also stay.
                            List<Object> dataBeanList = new ArrayList<>();
                            dataBeanList.addAll(keChengFenLeiEntity.getData().getData().subList(0, 4));
                            keChengFenLeiEntity.getData().getData().retainAll(dataBeanList);
                        }


                        jingYingRiKeAdapter = new JingYingRiKeAdapter(getContext(), keChengFenLeiEntity.getData().getData());
                        // Two columns, so the four items fill two rows, matching the four-item
                        // placeholder.
                        recyclerViewJingying.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        recyclerViewJingying.setAdapter(jingYingRiKeAdapter);
                        jingYingRiKeAdapter.setTiaoZhuanClick(new JingYingRiKeAdapter.TiaoZhuanClick() {
                            // keId and type come from the tapped item and are passed on unchanged
                            // to the next request.
                            @Override
                            public void tiaozhuanclick(int position, String keId, int type) {
                                if (ClickIntervalUtil.isFastClick()) {
                                    return;
                                }


                                //keid  是否加入课程加
                                initJiaRuKeChengJiaHttp(keId, type);

                            }
                        });
                    }

                }
            }
        });

    }

    /**
     * Asks isbookrack about the tapped class: data 0 opens KeChengZhuYeActivity, data 1 opens
     * KeChengJiaXiangQingActivity and also passes type, and any other value opens nothing.
     */
    private void initJiaRuKeChengJiaHttp(String keid, int type) {
        OkHttpUtils.get().url("https://api.learning.example/learn/isbookrack?token=" + Constants.getTOKEN(getContext()) + "&class_id=" + keid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                System.out.println(e + "    是否加入课程架eeeeeeee");
            }

            @Override
            public void onResponse(String s, int i) {
                // Tests getActivity rather than srlRefresh because this reply only shows a dialog,
                // a toast or a new activity, all of which need the host activity.
                if (getActivity() == null) {
                    return;
                }
                System.out.println(s + "           是否加入课程架的网络请求");
                int code = Utils.replyCode(s);
                if (code == 10004) {
                    //退出登录
                    ((BaseActivity) getActivity()).showLoginFailureDialog();
                } else if (code == 10003) {
                    showNormalToast("登录超时");
                } else if (code == 10002) {
                    showNormalToast("无效的参数");
                } else if (code == 0) {
                    Gson gson = new Gson();
                    ShiFouJiaRuKeChengJiaEntity shiFouJiaRuKeChengJiaEntity = gson.fromJson(s, ShiFouJiaRuKeChengJiaEntity.class);
                    if (shiFouJiaRuKeChengJiaEntity.getData() == 0) {
                        //跳转到没有加入课程加的详情页面
                        Intent intent = new Intent(getContext(), KeChengZhuYeActivity.class);
                        intent.putExtra("id", keid);
                        startActivity(intent);
                    } else if (shiFouJiaRuKeChengJiaEntity.getData() == 1) {
                        Intent intent = new Intent(getContext(), KeChengJiaXiangQingActivity.class);
                        intent.putExtra("id", keid);
                        intent.putExtra("type",type);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * unbind clears the bound fields through the binder, and the callbacks' srlRefresh checks rely
     * on that.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {


    }

    /**
     * Receives clicks from the four views the binder wires up; the fast-click check is a second
     * guard on top of the binder's debouncing.
     */
    public void onViewClicked(View view) {
        if (ClickIntervalUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_zhuye:
                // The featured class may not have loaded yet; in that case the tap does nothing.
                if (shouYeZhuKeEntity == null) {
                    return;
                }
                // The course home page reads the class id; this link names the featured class.
                Intent intent = new Intent(getContext(), KeChengZhuYeActivity.class);
                intent.putExtra("id", "" + shouYeZhuKeEntity.getData().getId());
                startActivity(intent);
                break;
            case R.id.tv_kangengduo:
                // Opens the full list without any data from this screen, so no loaded-data check
                // is needed.
                startActivity(new Intent(getContext(), WholeActivity.class));

                break;
            case R.id.image_right:
                //跳到上次记录  播放
                initLastRecordHttp();

                break;
            // Same destination and id extra as tv_zhuye.
            case R.id.relative_shouting_quanbu:
                if (shouYeZhuKeEntity == null) {
                    return;
                }
                Intent quanbuIntent = new Intent(getContext(), KeChengZhuYeActivity.class);
                quanbuIntent.putExtra("id", "" + shouYeZhuKeEntity.getData().getId());
                startActivity(quanbuIntent);
                break;

        }
    }

    /**
     * Opens the audio player at the last lesson listened to. A locally stored record is used only
     * if it has both ids and was saved under the current token; otherwise the last record is
     * fetched from the server.
     */
    private void initLastRecordHttp() {
        SharedPreferences  preferences = getActivity().getSharedPreferences("lastListenedCourse", Context.MODE_PRIVATE);
        String id = preferences.getString("id", "");
        String dangqiankeid = preferences.getString("dangqiankeid", "");
        String lastListenedToken = preferences.getString("token", "");
        // Example: with id and dangqiankeid both set but a stored token that differs from the
        // current one, the server path is still taken.
        if ("".equals(id) || "".equals(dangqiankeid) || !lastListenedToken.equals(Constants.getTOKEN(getContext()))) {
            // 本地没有当前账号的记录时，从接口获取上次听课记录
            OkHttpUtils.get().url("https://api.learning.example/learn/lastlog?token=" + Constants.getTOKEN(getContext()) + "&type=2")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    System.out.println("最后一次记录网络请求=====  " + e);
                }

                @Override
                public void onResponse(String s, int i) {
                if (getActivity() == null) {
                    return;
                }
                    System.out.println("最后一次记录网络请求2=====  " + s);
                    if (Utils.replyCode(s) == 0) {
                        Gson gson = new Gson();
                        LastRecordEntity lastRecordEntity = gson.fromJson(s, LastRecordEntity.class);
                        if (lastRecordEntity != null && lastRecordEntity.getData() != null) {
                            Intent intent = new Intent(getContext(), YinPinBoFangActivity.class);
                            // The server path starts at position 0 and passes lasttime from the
                            // reply unchanged, while the local path below divides it by 1000.
                            intent.putExtra("position", 0);
                            intent.putExtra("dangqiankeid", "" + lastRecordEntity.getData().getCourse_id());
                            intent.putExtra("id", "" + lastRecordEntity.getData().getClass_id());
                            intent.putExtra("title", lastRecordEntity.getData().getClass_title());
                            intent.putExtra("image", lastRecordEntity.getData().getCoverImg());
                            intent.putExtra("content", lastRecordEntity.getData().getClass_title());
                            intent.putExtra("lasttime", lastRecordEntity.getData().getLasttime());
                            intent.putExtra("canlearn", lastRecordEntity.getData().getCanlearn());
                            startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                        } else {
                            // A code-0 reply without data shows a toast instead of opening the
                            // player; failures and other codes show nothing.
                            showNormalToast("课程纪录为空");
                        }

                    }
                }
            });
        } else {
            Intent intent = new Intent(getContext(), YinPinBoFangActivity.class);
            // Keys are read as stored, including postion; defaults apply when a key is missing,
            // for example position 0 and lasttime 0.
            int lastpostion = preferences.getInt("postion", 0);
            String lasttitle = preferences.getString("title", "");
            String lastimage = preferences.getString("image", "");
            String lastcontent = preferences.getString("content", "");
            // Example: a stored lasttime of 125999 reaches the player as "125", since integer
            // division drops the remainder.
            int lastlasttime = preferences.getInt("lasttime", 0);
            int lasttype = preferences.getInt("type", 1);

            intent.putExtra("position", lastpostion);
            intent.putExtra("dangqiankeid", dangqiankeid);
            intent.putExtra("id", id);
            intent.putExtra("title", lasttitle);
            intent.putExtra("image", lastimage);
            intent.putExtra("content", lastcontent);
            // The player reads lasttime as a String of seconds; the record holds milliseconds.
            intent.putExtra("lasttime", "" + lastlasttime / 1000);

            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);

        }

    }

    /**
     * Fetches up to 50 courses of a fixed class (order=1) and keeps the parsed reply in
     * keChengXIaoJieEntity; it touches no view, so it has no bound-view check.
     */
    private void initKeChengXiaoJieFenYeHttp() {
        //课程小结分页
        OkHttpUtils.get().url("https://api.learning.example/class/1004/course?token=" + Constants.getTOKEN(getContext()) + "&order=1&pagesize=50")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                System.out.println(e + "         倒序课程小结分页eeeeeeeee ");

            }

            @Override
            public void onResponse(String s, int i) {
                System.out.println(s + "           倒序课程小结分页网络请求 ");

                if (Utils.replyCode(s) == 0) {
                    Gson gson = new Gson();
                    keChengXIaoJieEntity = gson.fromJson(s, KeChengXIaoJieEntity.class);
                    Log.d("keChengXIaoJieEntity===", keChengXIaoJieEntity + "");

                }
            }
        });
    }

    /**
     * The banner calls this for each slide; path is one of the image strings from bannerlist, and
     * Glide loads it into the slide's ImageView.
     */
    public class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Returns the same layout that onCreateView inflates directly.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.find_fragment;
    }

    /**
     * Shows non-shimmering placeholders over the cover, title, lesson count and outline list. The
     * list needs a layout manager before the skeleton can lay out its three placeholder rows.
     */
    private void startZhukeSkeleton(){
        zhukeImageSkeleton = Skeleton.bind(imageTouxiang)
                .load(R.layout.layout_skeleton_zhuke_imageview)
                .shimmer(false)
                .show();

        zhukeTitleSkeleton = Skeleton.bind(tvTitle)
                .load(R.layout.layout_skeleton_zhuke_title)
                .shimmer(false)
                .show();
        zhukeContentSkeleton = Skeleton.bind(tvContent)
                .load(R.layout.layout_skeleton_zhuke_content)
                .shimmer(false)
                .show();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        zhukeRVSkeleton = Skeleton.bind(recyclerView)
                .load(R.layout.item_shouting_skeleton)
                .shimmer(false)
                .count(3)
                .show();
    }

    /**
     * Hides only the three single-view placeholders; the outline list placeholder is not hidden
     * here, and a successful outline reply sets the real adapter on that list.
     */
    private void stopZhukeSkeleton(){
        if (zhukeImageSkeleton!=null){
            zhukeImageSkeleton.hide();
        }
        if (zhukeTitleSkeleton!=null){
            zhukeTitleSkeleton.hide();
        }
        if (zhukeContentSkeleton!=null){
            zhukeContentSkeleton.hide();
        }

    }
    private ViewSkeletonScreen jingyingRKTitleSkeleton;
    private RecyclerViewSkeletonScreen jingyingRKRVSkeleton;
    /**
     * Four grid placeholders in two columns, matching the four items the class grid keeps.
     */
    private void startJingyingRKSkeleton(){
        jingyingRKTitleSkeleton = Skeleton.bind(tvJingying)
                .load(R.layout.layout_skeleton_jingyrk_title)
                .shimmer(false)
                .show();

        recyclerViewJingying.setLayoutManager(new GridLayoutManager(getContext(), 2));
        jingyingRKRVSkeleton = Skeleton.bind(recyclerViewJingying)
                .load(R.layout.layout_skeleton_item_jingying)
                .shimmer(false)
                .count(4)
                .show();
    }
    /**
     * Hides the title placeholder only; the grid gets its real adapter from a successful class
     * reply.
     */
    private void stopJingyingRKSkeleton(){
        if (jingyingRKTitleSkeleton!=null){
            jingyingRKTitleSkeleton.hide();
        }
    }

    private ViewSkeletonScreen zhubainZXTitleSkeleton;
    private RecyclerViewSkeletonScreen zhubianZXRVSkeleton;
    /**
     * Reuses the class-grid title placeholder layout for this section's title, with three list
     * rows below it.
     */
    private void startZhubianZXSkeleton(){
        zhubainZXTitleSkeleton = Skeleton.bind(tvZhubianZhaixuan)
                .load(R.layout.layout_skeleton_jingyrk_title)
                .shimmer(false)
                .show();

        recyclerViewZhaixuan.setLayoutManager(new LinearLayoutManager(getContext()));
        zhubianZXRVSkeleton = Skeleton.bind(recyclerViewZhaixuan)
                .load(R.layout.layout_skeleton_item_zhubian_zhaixuan)
                .shimmer(false)
                .count(3)
                .show();
    }
    private void stopZhubianZXSkeleton(){
        if (zhubainZXTitleSkeleton!=null){
            zhubainZXTitleSkeleton.hide();
        }
    }


}
