/*
 * Connects ShareActivity's two paging controls through ButterKnife. It finds share_list_left and
 * share_list_right in the given source and sets click listeners that call target.left() and
 * target.right(). If either view is missing, it throws IllegalStateException, because both
 * bindings are required. reset does nothing because no fields are bound.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class ShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.eltevex.ui.ShareActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.share_list_left);
    // A missing view fails immediately in this check, not later when the view is clicked.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131100076' for method 'left' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          
          target.left();
        }
      }
    );
    view = finder.findById(source, R.id.share_list_right);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131100087' for method 'right' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          
          target.right();
        }
      }
    );
  }

  public static void reset(com.eltevex.ui.ShareActivity target) {
  }
}
