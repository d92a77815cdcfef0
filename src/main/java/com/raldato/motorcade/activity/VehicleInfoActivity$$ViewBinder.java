/*
 * Binds the eight text views that VehicleInfoActivity fills with vehicle details. Each one is
 * looked up by its id in source and cast to the field's type, and unbind sets all eight fields
 * back to null.
 */
package com.raldato.motorcade.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.raldato.motorcade.R;

public class VehicleInfoActivity$$ViewBinder<T extends VehicleInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for every lookup, and each cast result is stored on target
    // before the next lookup.
    View view;
    // findRequiredView does not hand back null for a missing view; it fails with the quoted field
    // name in its message, so binding stops at the first id the layout lacks.
    view = finder.findRequiredView(source, R.id.textVehicleLpn, "field 'textVehicleLpn'");
    target.textVehicleLpn = finder.castView(view, R.id.textVehicleLpn, "field 'textVehicleLpn'");
    view = finder.findRequiredView(source, R.id.textVehicleType, "field 'textVehicleType'");
    target.textVehicleType = finder.castView(view, R.id.textVehicleType, "field 'textVehicleType'");
    view = finder.findRequiredView(source, R.id.textDeptName, "field 'textDeptName'");
    target.textDeptName = finder.castView(view, R.id.textDeptName, "field 'textDeptName'");
    view = finder.findRequiredView(source, R.id.textPrincipalName, "field 'textPrincipalName'");
    target.textPrincipalName = finder.castView(view, R.id.textPrincipalName, "field 'textPrincipalName'");
    view = finder.findRequiredView(source, R.id.textPrincipalMobile, "field 'textPrincipalMobile'");
    target.textPrincipalMobile = finder.castView(view, R.id.textPrincipalMobile, "field 'textPrincipalMobile'");
    // Mileage, maintenance interval and inspection date are bound in the same way as the text
    // fields above them; each needs its own id in the layout.
    view = finder.findRequiredView(source, R.id.textCurrentMileage, "field 'textCurrentMileage'");
    target.textCurrentMileage = finder.castView(view, R.id.textCurrentMileage, "field 'textCurrentMileage'");
    view = finder.findRequiredView(source, R.id.textMaintenanceInterval, "field 'textMaintenanceInterval'");
    target.textMaintenanceInterval = finder.castView(view, R.id.textMaintenanceInterval, "field 'textMaintenanceInterval'");
    view = finder.findRequiredView(source, R.id.textInspectionDate, "field 'textInspectionDate'");
    target.textInspectionDate = finder.castView(view, R.id.textInspectionDate, "field 'textInspectionDate'");
  }

  /**
   * After unbind, every one of these fields is null, so any code that touches them after this
   * point has no view to work with.
   */
  @Override public void unbind(T target) {
    target.textVehicleLpn = null;
    target.textVehicleType = null;
    target.textDeptName = null;
    target.textPrincipalName = null;
    target.textPrincipalMobile = null;
    target.textCurrentMileage = null;
    target.textMaintenanceInterval = null;
    target.textInspectionDate = null;
  }
}
