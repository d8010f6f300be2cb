/*
 * Connects the fragment's layout to its view fields: bind looks up eighteen views by resource id
 * in the inflated source, casts each to its field's type and stores it on the target. Four of them
 * (tv_zhuye, tv_kangengduo, image_right and relative_shouting_quanbu) also get a click listener
 * that forwards to the target's onViewClicked. unbind sets the same eighteen fields back to null.
 * bind must therefore run before the fragment touches any of these fields, and after unbind they
 * read as null.
 */
package com.seltavio.shenjishangxueyuan.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

/**
 * Writes straight into the target's fields, so each bound field in FindFragment must be visible to
 * this class from the same package rather than private.
 */
public class FindFragment$$ViewBinder<T extends com.seltavio.shenjishangxueyuan.fragment.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each setOnClickListener call comes right after its own
    // lookup, before the next lookup overwrites view, so each listener lands on the intended view.
    View view;
    // The Finder raises an error carrying the description text if no view with this id exists in
    // source, so a layout lacking any of these ids fails at bind time rather than later with a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_zhuye, "field 'tvZhuye' and method 'onViewClicked'");
    // castView fails with the description if the found view cannot be cast to the field's type,
    // for example if tv_zhuye were not a TextView.
    target.tvZhuye = finder.castView(view, R.id.tv_zhuye, "field 'tvZhuye'");
    // The debouncing listener absorbs rapid repeat clicks before doClick runs; doClick hands the
    // clicked view to onViewClicked, which picks its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find, "field 'tvFind'");
    target.tvFind = finder.castView(view, R.id.tv_find, "field 'tvFind'");
    view = finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'");
    target.relativeTitle = finder.castView(view, R.id.relative_title, "field 'relativeTitle'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.image_kaishi, "field 'imageKaishi'");
    target.imageKaishi = finder.castView(view, R.id.image_kaishi, "field 'imageKaishi'");
    view = finder.findRequiredView(source, R.id.tv_shouting_quanbu, "field 'tvShoutingQuanbu'");
    target.tvShoutingQuanbu = finder.castView(view, R.id.tv_shouting_quanbu, "field 'tvShoutingQuanbu'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_jingying, "field 'tvJingying'");
    target.tvJingying = finder.castView(view, R.id.tv_jingying, "field 'tvJingying'");
    view = finder.findRequiredView(source, R.id.tv_kangengduo, "field 'tvKangengduo' and method 'onViewClicked'");
    target.tvKangengduo = finder.castView(view, R.id.tv_kangengduo, "field 'tvKangengduo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView_jingying, "field 'recyclerViewJingying'");
    target.recyclerViewJingying = finder.castView(view, R.id.recyclerView_jingying, "field 'recyclerViewJingying'");
    view = finder.findRequiredView(source, R.id.tv_zhubian_zhaixuan, "field 'tvZhubianZhaixuan'");
    target.tvZhubianZhaixuan = finder.castView(view, R.id.tv_zhubian_zhaixuan, "field 'tvZhubianZhaixuan'");
    view = finder.findRequiredView(source, R.id.recyclerView_zhaixuan, "field 'recyclerViewZhaixuan'");
    target.recyclerViewZhaixuan = finder.castView(view, R.id.recyclerView_zhaixuan, "field 'recyclerViewZhaixuan'");
    view = finder.findRequiredView(source, R.id.image_touxiang, "field 'imageTouxiang'");
    target.imageTouxiang = finder.castView(view, R.id.image_touxiang, "field 'imageTouxiang'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onViewClicked'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_shouting_quanbu, "field 'relativeShoutingQuanbu' and method 'onViewClicked'");
    target.relativeShoutingQuanbu = finder.castView(view, R.id.relative_shouting_quanbu, "field 'relativeShoutingQuanbu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // srlRefresh is the field that the fragment's network callbacks test for null to tell whether
    // its view is still bound.
    view = finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the references to the destroyed view hierarchy; a reply arriving
    // afterwards finds srlRefresh null and returns early.
    target.tvZhuye = null;
    target.tvFind = null;
    target.relativeTitle = null;
    target.banner = null;
    target.tvTitle = null;
    target.imageKaishi = null;
    target.tvShoutingQuanbu = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.tvJingying = null;
    target.tvKangengduo = null;
    target.recyclerViewJingying = null;
    target.tvZhubianZhaixuan = null;
    target.recyclerViewZhaixuan = null;
    target.imageTouxiang = null;
    target.imageRight = null;
    target.relativeShoutingQuanbu = null;
    target.srlRefresh = null;
  }
}
