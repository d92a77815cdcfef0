/*
 * Shows a fragment dialog that announces a new version from a VersionInfo. newInstance inflates
 * the layout and wires both buttons; show(Object) fills in the version name, description and
 * upgrade note; and onCreateDialog places that same inflated view in a transparent AlertDialog.
 * Because the views exist from the factory on, show(Object) can fill them before the dialog is
 * built. Confirm only notifies its listener and leaves closing to the caller, while cancel closes
 * the dialog first and then notifies.
 */
package com.raldato.motorcade.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.raldato.motorcade.R;
import com.raldato.motorcade.net.VersionInfo;

public class NewVersionDialog extends BaseDialogFragment {
    private static final String TAG = NewVersionDialog.class.getSimpleName();
    private Dialog dialog;
    private ConfirmClickListener confirmClickListener;
    private CancelClickListener cancelClickListener;

    private View rootView;
    private TextView textNewVersionContent;
    private TextView textNewVersionName;
    private TextView textIsUpgrade;
    private Button cancelButton;

    public NewVersionDialog() {
        fragmentTag = "newVersionDialog";
    }

    /**
     * Requires a non-null versionInfo. The upgrade note is visible only when isUpgrade() is true;
     * otherwise it is GONE and takes no space.
     */
    private void dataToUI(VersionInfo versionInfo){
        textNewVersionName.setText(versionInfo.getVersion());
        textNewVersionContent.setText(versionInfo.getDesc());
        textIsUpgrade.setVisibility(versionInfo.isUpgrade()?View.VISIBLE:View.GONE);


    }

    private void findViews() {
        textNewVersionContent = (TextView) rootView.findViewById(R.id.textNewVersionContent);
        textNewVersionName = (TextView) rootView.findViewById(R.id.textNewVersionName);
        textIsUpgrade = (TextView) rootView.findViewById(R.id.textIsUpgrade);
        confirmButton = (Button) rootView.findViewById(R.id.confirmButton);
        cancelButton = (Button) rootView.findViewById(R.id.cancelButton);
    }

    private void init() {
        initRootView();
        findViews();

        // Confirm clicks go to this class's own no-value listener, and the dialog stays open until
        // the caller closes it.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null) {
                    confirmClickListener.onConfirmClick();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the AlertDialog directly rather than going through the fragment's
                // dismiss().
                dialog.dismiss();
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelClick();
                }

            }
        });
    }

    private void initRootView() {
        // Inflated with no parent, so the layout_ attributes on the layout's root are ignored.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_new_version, null);
    }

    public static NewVersionDialog newInstance(Activity context) {
        NewVersionDialog newVersionDialog = new NewVersionDialog();
        newVersionDialog.context = context;
        newVersionDialog.init();
        return newVersionDialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        if (dialog == null) {
            // Uses getActivity(), so this must run after the fragment is attached, unlike the
            // inflation in initRootView, which uses context.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            dialog = builder.create();
            // show() runs first because AlertDialog installs its own content when it is first
            // shown. Setting rootView afterwards makes it replace that content instead of being
            // replaced by it.
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // A transparent window background, so only what rootView draws itself appears.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setContentView(rootView);
        }

        return dialog;
    }

    public void setCancelClickListener(CancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    public void show(Object object) {
        // The argument must be a VersionInfo: any other type fails the cast, and null fails inside
        // dataToUI.
        VersionInfo versionInfo = (VersionInfo) object;
        dataToUI(versionInfo);
        show();
    }

    public interface CancelClickListener {


        void onCancelClick();
    }

    public interface ConfirmClickListener {
        void onConfirmClick();
    }
}
