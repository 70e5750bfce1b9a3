/*
 * Shows a dialog that the back key cannot close, with a progress bar and a cancel button, then
 * downloads an APK on a DownloadThread and installs it. Background work reports through handler,
 * an UpdateHandler that reads progress, progressBar and context from this object and calls
 * installApk on message 2. buildApkName has to run before installApk, because installApk looks for
 * apkFileName inside downloadDir.
 */
package com.dh.pandacar.dhutils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.dh.pandacar.R;
import com.dh.pandacar.storage.StoragePaths;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("HandlerLeak")
public class UpdateDialog {

    /**
     * Latest download progress; the handler copies it into progressBar on message 1.
     */
    int progress;
    ProgressBar progressBar;
    /**
     * Built with the Looper of the constructing thread, so an UpdateDialog must be created on a
     * thread that has one, normally the UI thread, and its messages are handled there.
     */
    Handler handler = new UpdateHandler(this);
    Dialog dialog;
    Context context;
    String downloadDir = StoragePaths.downloadDir;
    String downloadUrl = StoragePaths.rootDir;
    boolean cancelled = false;
    String apkFileName = null;
    boolean forced = false;

    public UpdateDialog(Context context) {
        this.context = context;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void showUpdateDialog(String downloadUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.update_status,
                null);
        progressBar = (ProgressBar) layout.findViewById(R.id.update_progress);
        Button cancelBtn = (Button) layout.findViewById(R.id.update_cancel);
        builder.setView(layout);
        // The back key cannot dismiss this dialog.
        builder.setCancelable(false);
        cancelBtn.setOnClickListener(new DismissClickListener(this));

        dialog = builder.create();
        dialog.show();
        // The URL argument, not the downloadUrl field, goes to the download thread.
        downloadApk(downloadUrl);
    }

    private void downloadApk(String downloadUrl) {
        new DownloadThread(this, downloadUrl).start();
    }

    /**
     * Names the file after the current date in yyyy-MM-dd form, so downloads made on the same day
     * share one name, and stores the name in apkFileName for installApk.
     */
    @SuppressLint("SimpleDateFormat")
    final String buildApkName() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = format.format(new Date(System.currentTimeMillis()));
        apkFileName = "pandacar-" + date + ".apk";
        return apkFileName;
    }

    final void installApk() {
        File apkfile = new File(downloadDir, apkFileName);
        // A missing file sends message 4, which the handler shows as a download-failure toast.
        if (!apkfile.exists()) {
            handler.sendEmptyMessage(4);
            return;
        }
        Intent i = new Intent();
        // NEW_TASK lets startActivity work when context is not an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        context.startActivity(i);
    }
}
