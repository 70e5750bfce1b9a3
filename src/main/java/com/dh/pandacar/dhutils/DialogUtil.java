/*
 * Keeps one shared loading dialog and one shared progress dialog in static fields, so at most one
 * of each exists at a time. The show methods build a dialog only while its field is null, and the
 * matching dismiss method cancels it and clears the field so the next show builds a fresh one.
 * Each show needs a later dismiss, and the calls belong on the UI thread, as Android dialogs
 * require.
 */
package com.dh.pandacar.dhutils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import com.dh.pandacar.R;

public class DialogUtil {

    /**
     * Shortcut that lets a touch outside the dialog close it.
     */
    public static void showLoading(String loadingMsg, Context context) {
        showLoadingDialog(loadingMsg, context, true);
    }

    /**
     * Shared by showLoadingDialog and showLoadingPopup; non-null means a loading dialog has been
     * built and not yet dismissed.
     */
    private static Dialog loadingDialog = null;

    private static ProgressDialog progressDialog;

    public static void showLoadingDialog(String loadingMsg, Context context,
                                         boolean canceledOnTouchOutside) {
        // An existing dialog is reused as it is, so a new message or context passed while one
        // exists is not applied.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.dialog);
            loadingDialog.setContentView(R.layout.loading_process_dialog);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // A null or empty message falls back to the default label text.
            if (loadingMsg != null && loadingMsg.length() > 0) {
                ((TextView) loadingDialog.findViewById(R.id.loading_msg))
                        .setText(loadingMsg);
            } else {
                ((TextView) loadingDialog.findViewById(R.id.loading_msg))
                        .setText("正在加载");
            }
        }

        // When the dialog is already on screen, it is cancelled and built again through
        // showLoading, which passes true for canceledOnTouchOutside.
        if (loadingDialog.isShowing()) {
            dismissLoading();
            showLoading(loadingMsg, context);
        } else {
            loadingDialog.show();
        }

    }

    /***
     * 弹出的Loading窗口
     *
     * @param loadingMsg             ：获取正在加载的内容，如果不填，则呈现初始值“正在加载”
     * @param canceledOnTouchOutside ：外面能否点击消失(true是能）
     */
    public static void showLoadingPopup(String loadingMsg, Context context,
                                        boolean canceledOnTouchOutside) {
        // Same flow as showLoadingDialog, but with the loading_collect_dialog layout and its
        // loading_msg_text view.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(context, R.style.dialog);
            loadingDialog.setContentView(R.layout.loading_collect_dialog);
            loadingDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            if (loadingMsg != null && loadingMsg.length() > 0) {
                ((TextView) loadingDialog.findViewById(R.id.loading_msg_text))
                        .setText(loadingMsg);
            } else {
                ((TextView) loadingDialog.findViewById(R.id.loading_msg_text))
                        .setText("正在加载");
            }
        }

        if (loadingDialog.isShowing()) {
            dismissLoading();
            showLoading(loadingMsg, context);
        } else {
            loadingDialog.show();
        }
    }

    public static void dismissLoading() {
        try {
            // Any exception from cancel is caught and ignored, so dismissing when nothing is shown
            // is a no-op.
            if (loadingDialog != null) {
                loadingDialog.cancel();
                loadingDialog = null;
            }
        } catch (Exception e) {

        }
    }

    public static void showProgress(String msg, Context context) {
        showProgressDialog(msg, context, true, null);
    }

    public static void showProgressDialog(String msg, Context context,
                                          boolean cancelable, final DialogInterface.OnCancelListener listener) {

        // Only the first call builds and shows the dialog; while one exists, later calls change
        // neither its message nor its listener. A touch outside never cancels it, and the back key
        // cancels it only when cancelable is true.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context,
                    ProgressDialog.THEME_HOLO_LIGHT);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setTitle("");
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(cancelable);
            progressDialog.setOnCancelListener(listener);
            progressDialog.show();

        }
    }

    public static void dismissProgress() {
        try {
            if (progressDialog != null) {
                // Clearing the field lets the next showProgressDialog create a new dialog.
                progressDialog.cancel();
                progressDialog = null;
            }
        } catch (Exception e) {

        }
    }
}
