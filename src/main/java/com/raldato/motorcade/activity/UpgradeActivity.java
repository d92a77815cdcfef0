package com.raldato.motorcade.activity;

import android.app.DownloadManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldato.motorcade.R;
import com.raldato.motorcade.util.DownloadUtils;

/**
 * Follows the DownloadManager download whose id comes under downloadId and shows its progress.
 * DownloadService installs the APK (or reports the failure) when the download ends.
 */
public class UpgradeActivity extends BaseActivity {
    public static final String TAG = UpgradeActivity.class.getSimpleName();
    /**
     * Extra key of the download id (a long).
     */
    public static final String downloadId = "download_id";
    private static final long REFRESH_INTERVAL = 500;

    @Bind(R.id.progressUpgrade)
    ProgressBar progressUpgrade;
    @Bind(R.id.textUpgradeProgress)
    TextView textUpgradeProgress;

    private long id;
    private final Handler handler = new Handler();

    /**
     * Reads the bytes so far and the total; runs again until the download has succeeded or failed.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            int[] bytesAndStatus = DownloadUtils.getBytesAndStatus(id);
            if (bytesAndStatus[1] > 0) {
                int percent = (int) (bytesAndStatus[0] * 100L / bytesAndStatus[1]);
                progressUpgrade.setProgress(percent);
                textUpgradeProgress.setText(percent + "%");
            }
            if (bytesAndStatus[2] != DownloadManager.STATUS_SUCCESSFUL && bytesAndStatus[2] != DownloadManager.STATUS_FAILED) {
                handler.postDelayed(this, REFRESH_INTERVAL);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        ButterKnife.bind(this);
        setActionbarTitleText(getString(R.string.upgrade_title));
        id = getIntent().getLongExtra(downloadId, -1);
        handler.post(refreshTask);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(refreshTask);
        super.onDestroy();
    }
}
