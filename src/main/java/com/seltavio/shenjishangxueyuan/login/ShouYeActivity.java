/*
 * Hosts the home screen's three tabs, where the radio group's checked id picks which of three
 * fragments is visible in container_fragment. The fragments are created once and the first is
 * added at startup. Each switch hides the fragment recorded in hideFragment and shows or adds the
 * chosen one, so tab fragments keep their state while hidden. onCreate must build the fragments
 * and register the listener before initDefaultFragment, which sets the fragmentManager and
 * hideFragment that every later switch relies on.
 */
package com.seltavio.shenjishangxueyuan.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltavio.shenjishangxueyuan.R;
import com.seltavio.shenjishangxueyuan.base.BaseActivity;
import com.seltavio.shenjishangxueyuan.fragment.FindFragment;
import com.seltavio.shenjishangxueyuan.fragment.KeJiaFragment;
import com.seltavio.shenjishangxueyuan.fragment.MineFragment;
import com.seltavio.shenjishangxueyuan.utils.ClickIntervalUtil;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ShouYeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @Bind(R.id.container_fragment)
    FrameLayout containerFragment;
    @Bind(R.id.tv_find)
    RadioButton tvFind;
    @Bind(R.id.tv_kejia)
    RadioButton tvKejia;
    @Bind(R.id.tv_mine)
    RadioButton tvMine;
    @Bind(R.id.home_radioGroup)
    RadioGroup homeRadioGroup;

    /**
     * Set in initDefaultFragment; onCheckedChanged dereferences it, so it must be set before any
     * tab is checked.
     */
    private FragmentManager fragmentManager;
    //当前显示的fragment
    private Fragment hideFragment;

    private FindFragment findFragment;
    private KeJiaFragment keJiaFragment;
    private MineFragment mineFragment;
    /**
     * Holds the transaction begun by the latest onCheckedChanged; a committed transaction cannot
     * be reused, so each change begins a new one.
     */
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_ye);
        ButterKnife.bind(this);
        Drawable findIcon=getResources().getDrawable(R.drawable.faxian_selector);
        // DensityUtil.dp2px turns 23dp into pixels; setCompoundDrawables draws a drawable with
        // empty bounds as nothing, so each icon gets a square of this size before it is placed
        // above its button text.
        int iconSize= DensityUtil.dp2px(23);
        findIcon.setBounds(0,0,iconSize,iconSize);
        tvFind.setCompoundDrawables(null,findIcon,null,null);
        Drawable kejiaIcon=getResources().getDrawable(R.drawable.kejia_selector);
        kejiaIcon.setBounds(0,0,iconSize,iconSize);
        tvKejia.setCompoundDrawables(null,kejiaIcon,null,null);
        Drawable mineIcon=getResources().getDrawable(R.drawable.mine_selector);
        mineIcon.setBounds(0,0,iconSize,iconSize);
        tvMine.setCompoundDrawables(null,mineIcon,null,null);
        initinitView();
        //初始化默认加载的fragment
        initDefaultFragment();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {


    }

    /**
     * Creates the three tab fragments before the listener is set, since onCheckedChanged passes
     * them straight to replaceFragment.
     */
    private void initinitView() {
        findFragment = new FindFragment();
        keJiaFragment = new KeJiaFragment();
        mineFragment = new MineFragment();

        homeRadioGroup.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.container_fragment, R.id.tv_find, R.id.tv_kejia, R.id.tv_mine, R.id.home_radioGroup})
    public void onViewClicked(View view) {
        // A fast repeat click is dropped; the tab cases below do nothing, because switching
        // happens in onCheckedChanged.
        if (ClickIntervalUtil.isFastClick()){
            return;
        }
        switch (view.getId()){
            //底部tabLayout
            case R.id.tv_find:
                break;
            case R.id.tv_kejia:
                break;
            case R.id.tv_mine:
                break;
        }

    }


    private void initDefaultFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container_fragment, findFragment);
        transaction.commit();
        hideFragment = findFragment;
    }

    /**
     * If the target was added earlier it is only shown, otherwise it is added to the container,
     * and either way the previous fragment is hidden. Example: the first switch to keJiaFragment
     * adds it, and a later switch back to findFragment just shows it.
     */
    private void replaceFragment(Fragment toFragment, FragmentTransaction transaction) {
        if (toFragment.isAdded()) {
            transaction.hide(hideFragment).show(toFragment).commit();
        } else {
            transaction.hide(hideFragment).add(R.id.container_fragment, toFragment).commit();
        }
        hideFragment = toFragment;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragmentTransaction = fragmentManager.beginTransaction();
        switch (checkedId) {
            //底部tabLayout
            case R.id.tv_find:
                replaceFragment(findFragment, fragmentTransaction);
                break;
            case R.id.tv_kejia:
                replaceFragment(keJiaFragment, fragmentTransaction);
                break;
            case R.id.tv_mine:
               replaceFragment(mineFragment, fragmentTransaction);
               break;
        }

    }
}
