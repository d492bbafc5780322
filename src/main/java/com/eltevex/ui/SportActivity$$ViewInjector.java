/*
 * Wires the two paging arrows of SportActivity: inject finds each view in source through the
 * finder and sets a click listener that calls target.left() or target.right(). Both views are
 * required, so a missing id throws IllegalStateException before the next listener is set. reset
 * does nothing because no view is stored on the target.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class SportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SportActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.sport_list_left);
    // A null view means the layout lacks this id; failing here makes a missing arrow show up as
    // soon as the screen opens instead of as a dead button.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.sport_list_left
        + "' for method 'left' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.left();
        }
      }
    );
    view = finder.findById(source, R.id.sport_list_right);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" 
        + R.id.sport_list_right
        + "' for method 'right' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.right();
        }
      }
    );
  }
  public static void reset(SportActivity target) {
  }
}
