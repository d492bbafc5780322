/*
 * Connects two click handlers of MyOrderActivity to views that finder looks up by id in source:
 * one forwards clicks to next and the other to last. inject throws IllegalStateException when
 * either view is missing, and reset does nothing.
 */
package com.eltevex.ui;

import android.view.View;

import butterknife.ButterKnife;

public class MyOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyOrderActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131099971);
    // Both views are required, so a layout without this id stops injection here, before any
    // listener is set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131099971' for method 'next' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
              target.next(view);
        }
      });
    view = finder.findById(source, 2131099970);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131099970' for method 'last' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
              target.last(view);
        }
      });
  }

  public static void reset(MyOrderActivity target) {
  }
}
