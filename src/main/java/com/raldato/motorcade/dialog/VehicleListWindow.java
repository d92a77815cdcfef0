/*
 * A PopupWindow subclass that never shows itself. Its constructor inflates the vehicle list layout
 * into a second, inner PopupWindow sized to its content, and show(anchor) drops that inner popup
 * below the anchor. The superclass is built from the Context argument, while inflation uses the
 * Activity.
 */
package com.raldato.motorcade.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raldato.motorcade.R;

public class VehicleListWindow extends PopupWindow {


    private PopupWindow popupWindow;
    private View rootView;
    private Activity context;

    public VehicleListWindow(Context context, Activity activity) {
        super(context);
        this.context = activity;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_vehicle_list, null);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.animate_dialog);

    }

    /**
     * Shows the inner popup that the constructor built.
     */
    public void show(View anchor){
        popupWindow.showAsDropDown(anchor);
    }
}
