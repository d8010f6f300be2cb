/*
 * Binds the invitation-rules page's views into the activity's fields. Taps on the back icon, the
 * title and the three text blocks all go to its single onViewClicked, which branches on the view
 * id. bind runs once the layout is set, and unbind clears the same six fields afterwards.
 */
package com.seltavio.shenjishangxueyuan.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.seltavio.shenjishangxueyuan.R;

public class InvitationGuiZeActivity$$ViewBinder<T extends InvitationGuiZeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so binding fails with the quoted description if the layout lacks the
   * id or the view has another type. The view found is cast into its field and then gets a
   * listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = finder.castView(view, R.id.image_back, "field 'imageBack'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click's reset
    // is still pending, before the activity's own fast-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = finder.castView(view, R.id.tv_one, "field 'tvOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = finder.castView(view, R.id.tv_two, "field 'tvTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tvThree' and method 'onViewClicked'");
    target.tvThree = finder.castView(view, R.id.tv_three, "field 'tvThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll view only gets a field, no click listener; the activity attaches its swipe
    // handler to it.
    target.scrollview = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
  }

  /**
   * Nulling the fields drops the activity's references to the view tree, leaving them as they were
   * before bind.
   */
  @Override public void unbind(T target) {
    target.imageBack = null;
    target.tvTitle = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.scrollview = null;
  }
}
