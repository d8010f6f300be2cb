/*
 * Connects InvitationActivity's layout to its view fields. bind looks up each required view by id
 * in source, casts it into the matching field on target, and gives the six clickable ones a
 * DebouncingOnClickListener that forwards to target.onViewClicked. unbind nulls the same twelve
 * fields. bind must therefore run before the activity reads any of them, and after unbind every
 * one is null again.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class InvitationActivity$$ViewBinder<T extends InvitationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused so each id is looked up only once: the same object is stored in the field and
    // then given the click listener.
    View view;
    // findRequiredView fails with this description text when the id is absent from source's view
    // tree. Every id bound here must therefore exist in the activity's layout; the text names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    // All six listeners call the same onViewClicked, which tells the views apart by id. The
    // debouncing base class ignores rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = finder.castView(view, R.id.tv_invitation, "field 'tvInvitation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jingyingke, "field 'tvJingyingke' and method 'onViewClicked'");
    target.tvJingyingke = finder.castView(view, R.id.tv_jingyingke, "field 'tvJingyingke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_english_jingying, "field 'tvEnglishJingying' and method 'onViewClicked'");
    target.tvEnglishJingying = finder.castView(view, R.id.tv_english_jingying, "field 'tvEnglishJingying'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_fenxiang, "field 'tvFenxiang' and method 'onViewClicked'");
    target.tvFenxiang = finder.castView(view, R.id.tv_fenxiang, "field 'tvFenxiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen' and method 'onViewClicked'");
    target.tvJifen = finder.castView(view, R.id.tv_jifen, "field 'tvJifen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These six are bound as fields only, with no click handler. castView checks that the found
    // view fits the field's declared type.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.srrollview = finder.castView(finder.findRequiredView(source, R.id.srrollview, "field 'srrollview'"), R.id.srrollview, "field 'srrollview'");
    target.relativeVip = finder.castView(finder.findRequiredView(source, R.id.relative_vip, "field 'relativeVip'"), R.id.relative_vip, "field 'relativeVip'");
    target.tvTv = finder.castView(finder.findRequiredView(source, R.id.tv_tv, "field 'tvTv'"), R.id.tv_tv, "field 'tvTv'");
    target.relativeTitle = finder.castView(finder.findRequiredView(source, R.id.relative_title, "field 'relativeTitle'"), R.id.relative_title, "field 'relativeTitle'");
    target.ivShareTag = finder.castView(finder.findRequiredView(source, R.id.iv_share_tag, "field 'ivShareTag'"), R.id.iv_share_tag, "field 'ivShareTag'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the views be collected after unbind; any later read of them gets
    // null.
    target.imageBack = null;
    target.tvInvitation = null;
    target.tvJingyingke = null;
    target.tvEnglishJingying = null;
    target.tvFenxiang = null;
    target.tvJifen = null;
    target.recyclerView = null;
    target.srrollview = null;
    target.relativeVip = null;
    target.tvTv = null;
    target.relativeTitle = null;
    target.ivShareTag = null;
  }
}
