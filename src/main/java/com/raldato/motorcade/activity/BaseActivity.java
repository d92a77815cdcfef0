package com.raldato.motorcade.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.raldato.motorcade.R;
import com.raldato.motorcade.util.DialogUtil;
import com.raldato.motorcade.utils.AppManager;

/**
 * Base of every screen: registers with AppManager, drives the shared title bar
 * (layout_title_bar, looked up after setContentView) and shows the loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        hideDialog();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Sets the text of the title bar's title.
     */
    public void setActionbarTitleText(String title) {
        ((TextView) findViewById(R.id.textToolBarTitle)).setText(title);
    }

    /**
     * The back icon is hidden until this is called with false; a tap on it calls goBack().
     */
    public void showGobackIcon(boolean hide) {
        View imageGoBack = findViewById(R.id.imageGoBack);
        imageGoBack.setVisibility(hide ? View.GONE : View.VISIBLE);
        imageGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    /**
     * Leaves the screen; the back key and the back icon both come here.
     */
    protected void goBack() {
        finishWithAnim();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Finishes with a slide-out transition.
     */
    public void finishWithAnim() {
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Shows the loading dialog (R.layout.progress_bar) with msg; an empty msg keeps the layout's text.
     */
    public void showProgressDialog(String msg) {
        hideDialog();
        progressDialog = DialogUtil.createLoadingDialog(this, msg);
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
