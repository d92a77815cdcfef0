/*
 * Shows a list of VehicleGps items in a drop-down PopupWindow that toggles. show opens it under an
 * anchor with a fresh copy of the given items, and a second show while it is open closes it
 * instead. newInstance builds everything once, in order: the layout, a RecyclerView with a
 * vertical layout and transparent spaced dividers, an adapter given one internal list, and the
 * popup. notifyAllVehicle and show refill that internal list in place and then notify the adapter,
 * rather than handing it a new list. The check and Lpn click listeners are forwarded straight to
 * the adapter.
 */
package com.raldato.motorcade.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raldato.motorcade.R;
import com.raldato.motorcade.adapter.VehicleListAdapter;
import com.raldato.motorcade.listener.OnRecyclerViewItemClickListener;
import com.raldato.motorcade.net.VehicleGps;
import com.raldato.motorcade.widget.LinearLayoutDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VehicleListDialog {


    private static final String TAG = VehicleListDialog.class.getSimpleName();

    private RecyclerView recyclerVehicle;
    private VehicleListAdapter vehicleListAdapter;
    private PopupWindow popupWindow;
    private View rootView;
    private Activity context;
    private List<VehicleGps> vehicleGpsList;
    private OnRecyclerViewItemClickListener<VehicleGps> vehicleCheckListener;
    private OnRecyclerViewItemClickListener<VehicleGps> vehicleLpnClickListener;

    private void findViews() {

        recyclerVehicle = (RecyclerView) rootView.findViewById(R.id.recyclerVehicle);
    }

    /**
     * Order matters: findViews needs rootView, initRecyclerView and initAdapter need the
     * RecyclerView that findViews finds, and initWindow needs rootView.
     */
    private void init() {
        // Created before initAdapter, which receives this same list object. It is never reassigned
        // afterwards; refills change only its contents.
        vehicleGpsList = new ArrayList<>();
        initRootView();
        findViews();
        initRecyclerView();
        initAdapter();
        initWindow();
    }

    private void initAdapter() {
        vehicleListAdapter = new VehicleListAdapter(vehicleGpsList);
        recyclerVehicle.setAdapter(vehicleListAdapter);
    }

    private void initRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerVehicle.setLayoutManager(linearLayoutManager);

        LinearLayoutDividerItemDecoration linearLayoutDividerItemDecoration =
                new LinearLayoutDividerItemDecoration(context, LinearLayoutDividerItemDecoration.VERTICAL_LIST);
        // The divider is drawn transparent, so between rows only the spacing set from the
        // dimension below shows.
        linearLayoutDividerItemDecoration.setmDivider(new ColorDrawable(Color.TRANSPARENT));
        linearLayoutDividerItemDecoration.setBoderSize(context.getResources()
                .getDimensionPixelSize(R.dimen.vehicle_list_item_divider_height));
        recyclerVehicle.addItemDecoration(linearLayoutDividerItemDecoration);
    }

    private void initRootView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_vehicle_list, null);
    }

    private void initWindow() {
        // The popup wraps its width to the content and fills the parent's height.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(R.style.animate_dialog);
        // With a background set and outside-touchable on, a touch outside the popup closes it.
        popupWindow.setOutsideTouchable(true);

    }

    public static VehicleListDialog newInstance(Activity context, View view) {
        VehicleListDialog vehicleListDialog = new VehicleListDialog();

        vehicleListDialog.context = context;
        vehicleListDialog.init();
        return vehicleListDialog;
    }

    /**
     * Copies the caller's items, so later changes to the caller's list do not show until the next
     * refill. A null argument throws at addAll.
     */
    public void notifyAllVehicle(List<VehicleGps> vehicleGpsList) {
        this.vehicleGpsList.clear();
        this.vehicleGpsList.addAll(vehicleGpsList);
        vehicleListAdapter.notifyDataSetChanged();
    }

    /**
     * position is an adapter position in the current list.
     */
    public void notifyItem(int position) {
        vehicleListAdapter.notifyItemChanged(position);
    }

    public void refreshRecyclerView() {
        if (vehicleListAdapter == null) {
            initAdapter();
        } else {
            vehicleListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be called after newInstance, because it forwards straight to the adapter built there;
     * the field keeps its own reference to the listener.
     */
    public void setVehicleCheckListener(OnRecyclerViewItemClickListener<VehicleGps> vehicleCheckListener) {
        this.vehicleCheckListener = vehicleCheckListener;
        vehicleListAdapter.setVehicleCheckListener(vehicleCheckListener);
    }

    public void setVehicleLpnClickListener(OnRecyclerViewItemClickListener<VehicleGps> vehicleLpnClickListener) {
        this.vehicleLpnClickListener = vehicleLpnClickListener;
        vehicleListAdapter.setVehicleLpnClickListener(vehicleLpnClickListener);
    }

    public void show(List<VehicleGps> vehicleGpsList, View view) {
        // A show while the popup is open acts as a toggle: it only closes the popup and ignores
        // the new list.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;

        } else {
            this.vehicleGpsList.clear();
            this.vehicleGpsList.addAll(vehicleGpsList);
            refreshRecyclerView();
            // Made focusable so the popup receives key input, such as the back key that closes it.
            popupWindow.setFocusable(true);
            // Drops the popup 20 pixels below the anchor's bottom edge, with no horizontal offset.
            popupWindow.showAsDropDown(view, 0, 20);
        }

    }
}
