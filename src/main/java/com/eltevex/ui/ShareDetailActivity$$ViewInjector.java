/*
 * Hooks the two page-turn buttons of ShareDetailActivity to its click handlers, looking each view
 * up through the finder in the given source. A missing view throws IllegalStateException, and
 * reset does nothing.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class ShareDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShareDetailActivity target, Object source) {
    View view;
    // The pairing follows the @OnClick annotations: the share_list_right view calls left(), which
    // steps forward in the list, and share_list_left calls right(), which steps back.
    view = finder.findById(source, R.id.share_list_right);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131100087' for method 'left' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.left();
        }
      });
    view = finder.findById(source, R.id.share_list_left);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131100076' for method 'right' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.right();
        }
      });
  }

  public static void reset(ShareDetailActivity target) {
  }
}
