/*
 * Shows one vehicle's summary in a bottom-anchored AlertDialog fragment and offers jumps to that
 * vehicle's trace and info screens. newInstance inflates the layout and wires all clicks before
 * any data exists. show(Object) then fills in the texts from a VehicleGps, keeps it in vehicleGps
 * for the button handlers, and shows the fragment. Each button puts that VehicleGps into a Bundle,
 * routes to a path through ArouterUtils and closes the dialog. Tapping the shrink area or outside
 * the dialog also closes it.
 */
package com.raldato.motorcade.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldato.motorcade.R;
import com.raldato.motorcade.activity.VehicleInfoActivity;
import com.raldato.motorcade.activity.VehicleTraceActivity;
import com.raldato.motorcade.net.VehicleGps;
import com.raldato.motorcade.utils.ArouterUtils;

public class VehicleSimpleInfoDialog extends BaseDialogFragment {

    private static final String TAG = VehicleSimpleInfoDialog.class.getSimpleName();

    private Button btnShowTrace;
    private Button btnShowVehicleInfo;
    private AlertDialog dialog;
    /**
     * The current vehicle, set by dataToUI. The trace and info handlers read it at click time, so
     * each show points them at the latest vehicle.
     */
    private VehicleGps vehicleGps;
    private View rootView;
    private LinearLayout viewShrink;

    private TextView textLpn;
    private TextView textVehicleName;
    TextView textVehicleSpeed;
    TextView textLocation;
    TextView textTime;

    @SuppressLint("SetTextI18n")
    private void dataToUI(VehicleGps vehicleGps) {
        this.vehicleGps = vehicleGps;
        textLpn.setText(vehicleGps.getLpnCode());
        // Joins the type and series names with two spaces; string concatenation shows a null part
        // as "null".
        textVehicleName.setText(vehicleGps.getVehicleTypeName() + "  " + vehicleGps.getVehicleSeriesName());
        // Appending "" turns the speed into its string form for setText.
        textVehicleSpeed.setText(vehicleGps.getSpeed() + "");
        textLocation.setText(vehicleGps.getAddress());
        textTime.setText(vehicleGps.getGpsTime());

    }

    private void findViews() {

        confirmButton = (Button) rootView.findViewById(R.id.confirmButton);
        viewShrink = (LinearLayout) rootView.findViewById(R.id.viewShrink);
        textLpn = (TextView) rootView.findViewById(R.id.textLpn);
        textVehicleName = (TextView) rootView.findViewById(R.id.textVehicleName);
        textVehicleSpeed = (TextView) rootView.findViewById(R.id.textVehicleSpeed);
        textLocation = (TextView) rootView.findViewById(R.id.textLocation);
        textTime = (TextView) rootView.findViewById(R.id.textTime);

        btnShowTrace = (Button) rootView.findViewById(R.id.btnShowTrace);
        btnShowVehicleInfo = (Button) rootView.findViewById(R.id.btnShowVehicleInfo);

        viewShrink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismiss() is the base override, so it allows state loss.
                dismiss();
            }
        });
        btnShowTrace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both screens receive the whole VehicleGps under their own key, which
                // putSerializable requires to be Serializable.
                bundle.putSerializable(VehicleTraceActivity.VEHICLE_ID_KEY, vehicleGps);
                ArouterUtils.startActivity(bundle, "/vehicle/trace");
                dismiss();
            }
        });

        btnShowVehicleInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable(VehicleInfoActivity.VEHICLE_ID_KEY, vehicleGps);
                ArouterUtils.startActivity(bundle, "/vehicle/info");
                dismiss();
            }
        });
    }

    private void init() {
        initRootView();
        findViews();
    }

    private void initRootView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_vehicle_simple_info, null);
    }

    public static VehicleSimpleInfoDialog newInstance(Activity context) {
        VehicleSimpleInfoDialog vehicleSimpleInfoDialog = new VehicleSimpleInfoDialog();
        vehicleSimpleInfoDialog.context = context;
        vehicleSimpleInfoDialog.init();
        return vehicleSimpleInfoDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            dialog = builder.create();
            // Shown before its window is changed, so the AlertDialog's own content is already in
            // place when rootView replaces it below.
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // AlertDialog can set FLAG_ALT_FOCUSABLE_IM when it finds no text field; clearing the
            // flag lets the custom view work with the soft keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.animate_dialog_vehicle_info);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Only gravity changes, pinning the window to the bottom of the screen; width and
            // height keep the dialog's defaults.
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            window.setContentView(rootView);


        }

        return dialog;
    }


    @Override
    public void show(Object o) {
        // The argument must be a non-null VehicleGps. A wrong type fails the cast and leaves
        // vehicleGps null, and null fails inside dataToUI.
        vehicleGps = null;
        dataToUI((VehicleGps) o);
        show();
    }
}
