/*
 * Fills UnreadWarningActivity's recyclerWarning field from the view with that id in source, and
 * sets it back to null in unbind.
 */
package com.raldato.motorcade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raldato.motorcade.R;

public class UnreadWarningActivity$$ViewBinder<T extends UnreadWarningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name appears in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.recyclerWarning, "field 'recyclerWarning'");
    target.recyclerWarning = finder.castView(view, R.id.recyclerWarning, "field 'recyclerWarning'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerWarning = null;
  }
}
