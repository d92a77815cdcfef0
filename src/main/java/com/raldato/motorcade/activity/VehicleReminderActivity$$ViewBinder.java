/*
 * Fills VehicleReminderActivity's recyclerReminder field from the view with that id in source, and
 * sets it back to null in unbind.
 */
package com.raldato.motorcade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raldato.motorcade.R;

public class VehicleReminderActivity$$ViewBinder<T extends VehicleReminderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name appears in the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.recyclerReminder, "field 'recyclerReminder'");
    target.recyclerReminder = finder.castView(view, R.id.recyclerReminder, "field 'recyclerReminder'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerReminder = null;
  }
}
