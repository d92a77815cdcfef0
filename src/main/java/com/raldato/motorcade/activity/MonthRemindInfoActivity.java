package com.raldato.motorcade.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldato.motorcade.R;
import com.raldato.motorcade.adapter.MonthRemindInfoAdapter;
import com.raldato.motorcade.net.VehicleReminder;
import com.raldato.motorcade.net.VehicleReminderInfo;
import com.raldato.motorcade.presenter.MonthRemindInfoPresenter;
import com.raldato.motorcade.util.SnackbarUtils;
import com.raldato.motorcade.view.MonthRemindInfoView;
import com.raldato.motorcade.widget.EmptyViewHelper;
import com.raldato.motorcade.widget.LinearLayoutDividerItemDecoration;
import com.raldato.motorcade.widget.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cars for one reminder. The reminder arrives as a serialized VehicleReminder under
 * "reminder_key".
 */
public class MonthRemindInfoActivity extends BaseMvpActivity<MonthRemindInfoPresenter> implements MonthRemindInfoView {
    public static final String TAG = MonthRemindInfoActivity.class.getSimpleName();
    public final static String REMINDER_LIST_KEY = "reminder_list_key";

    @Bind(R.id.recyclerReminderInfo)
    protected RecyclerViewEmptySupport recyclerReminderInfo;

    private MonthRemindInfoPresenter warningPresenter;
    /**
     * The adapter wraps this same list instance, so results are copied into it rather than
     * replacing it.
     */
    private List<VehicleReminderInfo.CarListBean> dataList;
    private MonthRemindInfoAdapter adapter;

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerReminderInfo.setLayoutManager(linearLayoutManager);
        LinearLayoutDividerItemDecoration itemDecoration = new LinearLayoutDividerItemDecoration(this, 1);
        itemDecoration.setmDivider(new ColorDrawable(0));//各个item之间透明
        itemDecoration.setBoderSize(getResources().getDimensionPixelSize(R.dimen.warning_item_divider_height));
        recyclerReminderInfo.addItemDecoration(itemDecoration);

        new EmptyViewHelper(recyclerReminderInfo, R.layout.warning_emtry_view);
    }

    @Override
    public MonthRemindInfoPresenter createPresenter() {
        warningPresenter = new MonthRemindInfoPresenter(this, this);
        return warningPresenter;
    }

    @Override
    public void hideWaitDialog() {
        hideDialog();
    }

    public void init() {
        setActionbarTitleText(getString(R.string.month_reminder_info_title));
        this.dataList = new ArrayList<>();
        // Without extras, no request is sent and the list stays empty. The reminder id is sent as
        // a string.
        if (getIntent().getExtras() != null) {
            VehicleReminder vehicleReminder = (VehicleReminder) getIntent().getExtras().getSerializable("reminder_key");
            warningPresenter.getRemindInfoById("" + vehicleReminder.getReminderId(), vehicleReminder.getReminderType());
        }
        setDefaultUI();
        initRecyclerView();
    }

    @Override
    public void loadError(String error) {
        SnackbarUtils.showSnackbar(recyclerReminderInfo, error);
    }

    @Override
    public void loadSuccess(List<VehicleReminderInfo.CarListBean> warnings) {
        // A null result keeps the previous rows, while an empty list clears them.
        if (warnings != null) {
            this.dataList.clear();
            this.dataList.addAll(warnings);
        }
        refreshRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_remind_info);
        ButterKnife.bind(this);
        this.showGobackIcon(false);
        init();
    }

    public void refreshRecyclerView() {
        // The first result creates the adapter. Later results only notify it, which relies on the
        // shared dataList.
        if (adapter == null) {
            adapter = new MonthRemindInfoAdapter(dataList);
            recyclerReminderInfo.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDefaultUI() {

    }

    @Override
    public void showWaitDialog(String msg) {
        showProgressDialog(msg);
    }
}
