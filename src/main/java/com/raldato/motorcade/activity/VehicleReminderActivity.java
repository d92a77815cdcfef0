/*
 * Lists the reminders of one type and lets the user open or ignore each one. init reads the
 * VehicleReminderCount extra for the title and type, sets up the recycler with a swipe helper, and
 * requests the reminders of that type. loadSuccess refills the single reminderList that the
 * adapter holds. Rows come in two forms, and both the click handler and the swipe drawing choose
 * by form: clicks go to one of two detail routes, and ItemTouchHelperCallback slides the row's
 * content to uncover its delete button.
 */
package com.raldato.motorcade.activity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.loopeer.itemtouchhelperextension.ItemTouchHelperExtension;
import com.raldato.motorcade.R;
import com.raldato.motorcade.adapter.ReminderAdapter;
import com.raldato.motorcade.listener.OnRecyclerViewItemButtonClickListener;
import com.raldato.motorcade.listener.OnRecyclerViewItemClickListener;
import com.raldato.motorcade.net.VehicleReminder;
import com.raldato.motorcade.net.VehicleReminderCount;
import com.raldato.motorcade.presenter.VehicleReminderPresenter;
import com.raldato.motorcade.util.SnackbarUtils;
import com.raldato.motorcade.utils.ArouterUtils;
import com.raldato.motorcade.view.VehicleReminderView;
import com.raldato.motorcade.widget.EmptyViewHelper;
import com.raldato.motorcade.widget.LinearLayoutDividerItemDecoration;
import com.raldato.motorcade.widget.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Reminders of one type (the VehicleReminderCount passed under "reminder_key"). Swiping a row
 * reveals its delete button, which ignores that reminder; a row opens its detail.
 */
public class VehicleReminderActivity extends BaseMvpActivity<VehicleReminderPresenter> implements VehicleReminderView {
    public static final String TAG = VehicleReminderActivity.class.getSimpleName();
    public static final String REMINDER_KEY = "reminder_key";

    @Bind(R.id.recyclerReminder)
    protected RecyclerViewEmptySupport recyclerReminder;

    /**
     * reminderCount is set once in init and supplies the title, the request type and the adapter's
     * row-form argument, so refreshRecyclerView must not run before init.
     */
    private VehicleReminderCount reminderCount;
    private List<VehicleReminder> reminderList;
    private ReminderAdapter adapter;

    @Override
    public VehicleReminderPresenter createPresenter() {
        return new VehicleReminderPresenter(this, this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerReminder.setLayoutManager(layoutManager);
        // The divider drawable is transparent, and its size comes from
        // warning_item_divider_height.
        LinearLayoutDividerItemDecoration decoration = new LinearLayoutDividerItemDecoration(this, LinearLayoutDividerItemDecoration.VERTICAL_LIST);
        decoration.setmDivider(new ColorDrawable(Color.TRANSPARENT));
        decoration.setBoderSize(getResources().getDimensionPixelSize(R.dimen.warning_item_divider_height));
        recyclerReminder.addItemDecoration(decoration);
        new EmptyViewHelper(recyclerReminder, R.layout.warning_emtry_view);
        // The helper is attached here and not stored; its callback decides how far a swiped row
        // moves.
        new ItemTouchHelperExtension(new ItemTouchHelperCallback()).attachToRecyclerView(recyclerReminder);
    }

    public void init() {
        reminderList = new ArrayList<>();
        // Precondition: the intent carries a VehicleReminderCount under REMINDER_KEY. It is used
        // without a null check and supplies both the title and the request type.
        reminderCount = (VehicleReminderCount) getIntent().getExtras().getSerializable(REMINDER_KEY);
        setActionbarTitleText(reminderCount.getReminderDesc());
        initRecyclerView();
        // The type is sent as a string built by appending "".
        presenter.getReminderListByType(reminderCount.getReminderType() + "");
    }

    @Override
    public void setDefaultUI() {
    }

    @Override
    public void showWaitDialog(String message) {
        showProgressDialog(message);
    }

    @Override
    public void hideWaitDialog() {
        hideDialog();
    }

    @Override
    public void loadSuccess(List<VehicleReminder> reminders) {
        // A null result counts as empty, so the list is cleared and the old rows disappear.
        reminderList.clear();
        if (reminders != null) {
            reminderList.addAll(reminders);
        }
        refreshRecyclerView();
    }

    @Override
    public void loadError(String errorMsg) {
        SnackbarUtils.showSnackbar(recyclerReminder, errorMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_reminder);
        ButterKnife.bind(this);
        showGobackIcon(false);
        init();
    }

    /**
     * The adapter (row form chosen by the count's reminderDesc) is created on the first call;
     * later calls only notify it.
     */
    @SuppressWarnings("unchecked")
    public void refreshRecyclerView() {
        if (adapter == null) {
            adapter = new ReminderAdapter(reminderList, reminderCount.getReminderDesc());
            adapter.setClickListener(new OnRecyclerViewItemClickListener<VehicleReminder>() {
                @Override
                public void onItemClick(View view, int position, VehicleReminder item) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(REMINDER_KEY, item);
                    // Month-form rows open the month detail route, and every other row opens the
                    // general reminder route. The same bundle key is used for both.
                    if (adapter.getItemViewType(position) == ReminderAdapter.reminder_type_month) {
                        ArouterUtils.startActivity(bundle, "/warning/monthReminderInfo");
                    } else {
                        ArouterUtils.startActivity(bundle, "/warning/reminderInfo");
                    }
                }
            });
            adapter.setDeleteClickListener(new OnRecyclerViewItemButtonClickListener<VehicleReminder>() {
                @Override
                public void onItemClick(View view, VehicleReminder item, int position) {
                    // The row is removed at once, without waiting for the ignore request's result.
                    // Its index is looked up again, as earlier removals shift the bound positions.
                    item.setView(0);
                    presenter.ignoreReminder(item.getReminderId() + "");
                    // indexOf finds the row by equals() and returns -1 if the item is no longer in
                    // reminderList, and remove(-1) throws; so the item must still be listed.
                    int index = reminderList.indexOf(item);
                    reminderList.remove(index);
                    // Only the removed row is notified, so the rows below move up without a full
                    // rebind.
                    adapter.notifyItemRemoved(index);
                }
            });
            recyclerReminder.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Rows swipe toward the start only and are never removed by the swipe itself: the content
     * slides at most the width of the row's delete container.
     */
    public class ItemTouchHelperCallback extends ItemTouchHelperExtension.Callback {

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // With no drag flags (0) and swipe toward START only, rows cannot be reordered and
            // move only toward the start edge.
            return makeMovementFlags(0, ItemTouchHelperExtension.START);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Returning false rejects every move; with no drag flags set, none should be
            // requested.
            return false;
        }

        /**
         * Left empty, so a completed swipe never removes the row; deletion happens only through
         * the delete button.
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            View actionContainer;
            View container;
            // The two row forms are separate holder classes that expose the same two views. Any
            // holder that is not the month form is cast to ReminderHodler.
            if (viewHolder instanceof ReminderAdapter.ReminderMonthHodler) {
                ReminderAdapter.ReminderMonthHodler holder = (ReminderAdapter.ReminderMonthHodler) viewHolder;
                actionContainer = holder.getViewActionContainer();
                container = holder.getViewContainer();
            } else {
                ReminderAdapter.ReminderHodler holder = (ReminderAdapter.ReminderHodler) viewHolder;
                actionContainer = holder.getViewActionContainer();
                container = holder.getViewContainer();
            }
            // dX is negative for a swipe toward the start, and max caps it at minus the action
            // container's width. With a 200-pixel container, a dX of -350 gives -200 and a dX of
            // -80 stays -80. Only the content view is translated, which uncovers the action
            // container.
            container.setTranslationX(Math.max(dX, -actionContainer.getWidth()));
        }
    }
}
