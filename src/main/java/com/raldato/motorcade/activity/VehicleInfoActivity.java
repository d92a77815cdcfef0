/*
 * Shows one vehicle's details. onCreate binds the views and calls init, which reads the VehicleGps
 * extra, shows its plate at once and asks the presenter for the full record by vehicle id.
 * dataToUI then fills all eight text views, overwriting the plate, and loadError shows the message
 * in a snackbar.
 */
package com.raldato.motorcade.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldato.motorcade.R;
import com.raldato.motorcade.net.VehicleGps;
import com.raldato.motorcade.net.VehicleInfo;
import com.raldato.motorcade.presenter.VehicleInfoPresenter;
import com.raldato.motorcade.util.SnackbarUtils;
import com.raldato.motorcade.view.VehicleInfoView;

/**
 * Details of the vehicle passed as a VehicleGps under "vehicle_id_key", loaded by its id.
 */
public class VehicleInfoActivity extends BaseMvpActivity<VehicleInfoPresenter> implements VehicleInfoView {
    public static final String TAG = VehicleInfoActivity.class.getSimpleName();
    public static final String VEHICLE_ID_KEY = "vehicle_id_key";

    @Bind(R.id.textVehicleLpn)
    TextView textVehicleLpn;
    @Bind(R.id.textVehicleType)
    TextView textVehicleType;
    @Bind(R.id.textDeptName)
    TextView textDeptName;
    @Bind(R.id.textPrincipalName)
    TextView textPrincipalName;
    @Bind(R.id.textPrincipalMobile)
    TextView textPrincipalMobile;
    @Bind(R.id.textCurrentMileage)
    TextView textCurrentMileage;
    @Bind(R.id.textMaintenanceInterval)
    TextView textMaintenanceInterval;
    @Bind(R.id.textInspectionDate)
    TextView textInspectionDate;

    @Override
    public VehicleInfoPresenter createPresenter() {
        return new VehicleInfoPresenter(this, this);
    }

    public void init() {
        setActionbarTitleText(getString(R.string.vehicle_info_title));
        // Precondition: the intent carries a VehicleGps under VEHICLE_ID_KEY; neither getExtras()
        // nor the extra is checked for null.
        VehicleGps vehicleGps = (VehicleGps) getIntent().getExtras().getSerializable(VEHICLE_ID_KEY);
        // The plate is known already; the rest waits for the request.
        textVehicleLpn.setText(vehicleGps.getLpnCode());
        // Appending "" turns the id into its string form before it goes to the presenter.
        presenter.getVehicleInfo(vehicleGps.getVehicleId() + "");
    }

    @Override
    public void dataToUI(VehicleInfo vehicleInfo) {
        textVehicleLpn.setText(vehicleInfo.getLpnCode());
        // Type and series names are joined with no separator, so "Truck" and "X5" give "TruckX5";
        // a null name is printed as "null".
        textVehicleType.setText(vehicleInfo.getVehicleTypeName() + vehicleInfo.getVehicleSeriesName());
        textDeptName.setText(vehicleInfo.getDeptName());
        textPrincipalName.setText(vehicleInfo.getPrincipalName());
        textPrincipalMobile.setText(vehicleInfo.getPrincipalMobile());
        // Appending "" hands setText a string whatever type the getter returns.
        textCurrentMileage.setText(vehicleInfo.getCurrentMileage() + "");
        textMaintenanceInterval.setText(vehicleInfo.getMaintenanceInterval() + "");
        textInspectionDate.setText(vehicleInfo.getInspectionDate());
    }

    @Override
    public void setDefaultUI() {
    }

    @Override
    public void loadError(String errorMsg) {
        // The snackbar is anchored on the plate view, which is bound by the time any request can
        // fail.
        SnackbarUtils.showSnackbar(textVehicleLpn, errorMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_info);
        ButterKnife.bind(this);
        showGobackIcon(false);
        init();
    }
}
