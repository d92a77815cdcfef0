/*
 * Lists warning types with their unread counts. onCreate sets the layout, binds the views and
 * shows the back icon, then init builds the list and recycler and asks the presenter for data.
 * Results come back through loadSuccess or loadError, and the wait dialog is toggled through
 * showWaitDialog and hideWaitDialog. loadSuccess refills the one list the adapter holds, so
 * refreshRecyclerView creates the adapter once and only notifies it afterwards.
 */
package com.raldato.motorcade.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldato.motorcade.R;
import com.raldato.motorcade.adapter.UnreadWarningListAdapter;
import com.raldato.motorcade.listener.OnRecyclerViewItemClickListener;
import com.raldato.motorcade.net.WarningMonitoring;
import com.raldato.motorcade.presenter.UnreadWarningPresenter;
import com.raldato.motorcade.util.SnackbarUtils;
import com.raldato.motorcade.utils.ArouterUtils;
import com.raldato.motorcade.view.UnreadWarningView;
import com.raldato.motorcade.widget.EmptyViewHelper;
import com.raldato.motorcade.widget.LinearLayoutDividerItemDecoration;
import com.raldato.motorcade.widget.RecyclerViewEmptySupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Warning types with their unread counts. Tapping one opens that type's warnings and clears its
 * count locally.
 */
public class UnreadWarningActivity extends BaseMvpActivity<UnreadWarningPresenter> implements UnreadWarningView {
    public static final String TAG = UnreadWarningActivity.class.getSimpleName();

    @Bind(R.id.recyclerWarning)
    protected RecyclerViewEmptySupport recyclerWarning;

    /**
     * warningMonitoringList is the same list object the adapter reads. It is created once in init
     * and afterwards only cleared and refilled, so notifying the adapter is enough to show new
     * data.
     */
    private UnreadWarningListAdapter adapter;
    private List<WarningMonitoring> warningMonitoringList;

    @Override
    public UnreadWarningPresenter createPresenter() {
        // This runs from BaseMvpActivity.onCreate before setContentView and binding, so the views
        // do not exist yet when the presenter is built.
        return new UnreadWarningPresenter(this, this);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerWarning.setLayoutManager(layoutManager);
        recyclerWarning.addItemDecoration(new LinearLayoutDividerItemDecoration(this, LinearLayoutDividerItemDecoration.VERTICAL_LIST));
        // The helper object is not stored; it is only constructed here with the recycler and the
        // empty layout.
        new EmptyViewHelper(recyclerWarning, R.layout.default_emtry_view);
    }

    public void init() {
        setActionbarTitleText(getString(R.string.unread_warning_title));
        warningMonitoringList = new ArrayList<>();
        // The list is created before the recycler is set up and before the request, because
        // loadSuccess clears warningMonitoringList and needs it to exist.
        initRecyclerView();
        presenter.getWarningMonitoring();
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
    public void loadSuccess(List<WarningMonitoring> warningMonitorings) {
        // A null result counts as empty: the list is still cleared and the adapter refreshed, so
        // old rows disappear.
        warningMonitoringList.clear();
        if (warningMonitorings != null) {
            warningMonitoringList.addAll(warningMonitorings);
        }
        refreshRecyclerView();
    }

    @Override
    public void loadError(String errorMsg) {
        SnackbarUtils.showSnackbar(recyclerWarning, errorMsg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unread_warning);
        // Binding must follow setContentView, because recyclerWarning is found in the inflated
        // layout, and init relies on it.
        ButterKnife.bind(this);
        // Passing false makes the back icon visible.
        showGobackIcon(false);
        init();
    }

    /**
     * The adapter is created on the first call; later calls only notify it.
     */
    public void refreshRecyclerView() {
        if (adapter == null) {
            adapter = new UnreadWarningListAdapter(warningMonitoringList);
            adapter.setClickListener(new OnRecyclerViewItemClickListener<WarningMonitoring>() {
                @Override
                public void onItemClick(View view, int position, WarningMonitoring item) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(WarningActivity.WARNING_KEY, item);
                    ArouterUtils.startActivity(bundle, "/warning/warning");
                    // The opened screen marks the type read on the server; the count is zeroed here.
                    item.setWarningCount(0L);
                    // The adapter exists by now, so this call only notifies it to redraw the
                    // zeroed count.
                    refreshRecyclerView();
                }
            });
            // The recycler has no adapter until the first data arrives.
            recyclerWarning.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
