/*
 * Attaches click handlers for five views of a HomeListActivity. For each of five view ids it looks
 * the view up in source through the ButterKnife finder and throws IllegalStateException if the
 * view is absent. Otherwise it sets a click listener that calls the matching activity method:
 * bind, right, share, left or seeyou. The lookups run in a fixed order, so a missing view stops
 * the wiring part way: earlier views keep their listeners and later ones get none.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class HomeListActivity$$ViewInjector {
  /**
   * Must run after the target's layout is in place, since every lookup is by id in source. The
   * single view variable is reused for each of the five lookups.
   */
  public static void inject(final ButterKnife.Finder finder, final HomeListActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131099826);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131099826' for method 'bind' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures target, so a click calls the activity method directly and ignores the
    // clicked view.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.bind();
      }
    });
    view = finder.findById(source, 2131099825);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131099825' for method 'right' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.right();
      }
    });
    view = finder.findById(source, 2131099827);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131099827' for method 'share' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.share();
      }
    });
    view = finder.findById(source, 2131099822);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131099822' for method 'left' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.left();
      }
    });
    view = finder.findById(source, 2131099820);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131099820' for method 'seeyou' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.seeyou();
      }
    });
  }

  public static void reset(HomeListActivity target) {
  }
}
