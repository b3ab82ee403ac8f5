/*
 * Wraps a platform Dialog that shows an inflated loading layout with an animated indicator and a
 * message line. The constructor builds everything up front. The setters return this for chaining,
 * and show, dismiss and isShowing forward straight to the wrapped dialog, so the message can be
 * changed before or while the dialog is shown.
 */
package com.valrobex.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.valrobex.baselib.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog {

    private TextView loadingMsg;
    private AVLoadingIndicatorView imgLoading;
    private Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.LoadDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        LinearLayout loadingRoot = view.findViewById(R.id.loadingRoot);

        loadingMsg = view.findViewById(R.id.tv_loading);

        imgLoading = view.findViewById(R.id.img_loading);

        // By default the back key can cancel the dialog but a tap outside cannot; both can be
        // changed through the setters below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(view);

        // Applied after setContentView, once the root sits in the dialog's content frame. It fixes
        // the root to a 100 by 100 dp square, converted to pixels for the current screen density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(SizeUtils.dp2px(100), SizeUtils.dp2px(100));
        loadingRoot.setLayoutParams(layoutParams);

    }

    public LoadingDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }
    public LoadingDialog setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        dialog.setOnCancelListener(onCancelListener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * A null or empty message falls back to the default Chinese loading text.
     */
    public void setLoadingMassage(String message) {
        loadingMsg.setText(TextUtils.isEmpty(message) ? "正在加载" : message);
    }
    public boolean isShowing(){

        return dialog.isShowing();
    }
}
