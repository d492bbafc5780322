/*
 * ButterKnife binder for VideoActivity. inject looks up the two paging buttons in source and
 * routes their clicks to target.left() and target.right(). It throws IllegalStateException when
 * either button is missing. reset is empty because no view fields are bound.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class VideoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.VideoActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.video_list_left);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131100120' for method 'left' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.left();
        }
      });
    view = finder.findById(source, R.id.video_list_right);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131100125' for method 'right' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.right();
        }
      });
  }

  public static void reset(com.eltevex.ui.VideoActivity target) {
  }
}
