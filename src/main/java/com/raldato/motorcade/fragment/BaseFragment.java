package com.raldato.motorcade.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.raldato.motorcade.util.DialogUtil;

/**
 * Base of the fragments: keeps the host activity, names the fragment's transaction tag and shows
 * the loading dialog.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, set when the fragment is attached.
     */
    protected Activity activity;

    private Dialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Tag the host adds and finds this fragment by (ReportActivity appends the tab's index).
     */
    public String getMyTag() {
        return getClass().getSimpleName();
    }

    /**
     * Asks the fragment to load its data; data is what the host passes (e.g. a tab index).
     */
    public abstract void requestData(Object data);

    public void showProgressDialog(String msg) {
        hideDialog();
        progressDialog = DialogUtil.createLoadingDialog(activity, msg);
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
