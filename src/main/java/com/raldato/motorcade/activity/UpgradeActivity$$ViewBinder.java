/*
 * Binds UpgradeActivity's progress bar and percentage text from source by id, then sets both
 * fields back to null in unbind so the activity no longer holds the views.
 */
package com.raldato.motorcade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raldato.motorcade.R;

public class UpgradeActivity$$ViewBinder<T extends UpgradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required view is looked up and then cast to the field's type, and the quoted name is
    // used in any error message.
    view = finder.findRequiredView(source, R.id.progressUpgrade, "field 'progressUpgrade'");
    target.progressUpgrade = finder.castView(view, R.id.progressUpgrade, "field 'progressUpgrade'");
    view = finder.findRequiredView(source, R.id.textUpgradeProgress, "field 'textUpgradeProgress'");
    target.textUpgradeProgress = finder.castView(view, R.id.textUpgradeProgress, "field 'textUpgradeProgress'");
  }

  @Override public void unbind(T target) {
    target.progressUpgrade = null;
    target.textUpgradeProgress = null;
  }
}
