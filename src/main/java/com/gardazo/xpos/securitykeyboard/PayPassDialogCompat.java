/*
 * Builds a bottom-anchored payment password dialog around one inflated layout and exposes the
 * PayPassInputView within it. The one-argument constructor creates, shows and styles the dialog
 * immediately. The two-argument constructor only inflates the layout and leaves creation to show()
 * or showCancelable(). Chained setters work on the current AlertDialog and its cached Window, so
 * one must exist first, and dismiss() clears both so a later show builds a new dialog from the
 * stored theme.
 */
package com.gardazo.xpos.securitykeyboard;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;

import com.example.a94585.myapplication.R;

/**
 * 输入支付密码弹出框容易
 */
public class PayPassDialogCompat {
    private Context context;
    private AlertDialog dialog;
    /**
     * Null until a dialog has been shown through the one-argument constructor or show(), and null
     * again after dismiss().
     */
    private Window window;
    /**
     * One inflated tree per instance, reattached to each dialog built after a dismiss.
     */
    private View contentView;
    private int theme;

    public PayPassDialogCompat(Context context) {
        this.context = context;
        theme = R.style.dialog_pay_theme;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.view_paypass_dialog, null);
        dialog = new AlertDialog.Builder(this.context, theme).create();
        dialog.setCancelable(true);
        // The dialog is shown before its window gets the content view, because AlertDialog
        // installs its own layout during show and would replace an earlier one.
        dialog.show();
        dialog.getWindow().setDimAmount(0.4f);
        window = dialog.getWindow();
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        window.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.dialogOpenAnimation);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Leaves dialog and window null, so setAnimationGravity and the size setters fail until show()
     * has run.
     */
    public PayPassDialogCompat(Context context, int theme) {
        this.context = context;
        this.theme = theme;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.view_paypass_dialog, null);
    }

    /**
     * 设置窗口动画和位置
     */
    public PayPassDialogCompat setAnimationGravity(int animation, int gravity) {
        window.setWindowAnimations(animation);
        window.setGravity(gravity);
        return this;
    }

    public PayPassDialogCompat show() {
        if (dialog == null)
            dialog = new AlertDialog.Builder(context, theme).create();
        // Applied on every call, so on a reused dialog it turns an earlier showCancelable(false)
        // back into cancelable.
        dialog.setCancelable(true);
        dialog.show();
        window = dialog.getWindow();
        return this;
    }




    public PayPassInputView getPayView() {
        // Searches contentView directly, so the view is reachable even when no dialog exists.
        return (PayPassInputView) contentView.findViewById(R.id.pay_View);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Cleared only if the dialog was showing; a hidden dialog keeps its references.
            dialog = null;
            window = null;
        }
    }

    public PayPassDialogCompat setSizeAndDimMode(int width, int height, int dimMode, float dim) {

        // dimMode 为 2 时高度自适应
        if (dimMode == 2) {

            dialog.getWindow().setDimAmount(dim);
            window = dialog.getWindow();
            window.setLayout(width, LayoutParams.WRAP_CONTENT);
        }else {
            dialog.getWindow().setDimAmount(dim);
            window = dialog.getWindow();
            window.setLayout(width, height);
        }
        // A dialog built later by show() starts without contentView, so this call is what attaches
        // it.
        window.setContentView(contentView);
        return this;
    }

    public PayPassDialogCompat setSizeAndDim(int width, int height, float dim) {
        dialog.getWindow().setDimAmount(dim);
        window = dialog.getWindow();
        window.setLayout(width, height);
        window.setContentView(contentView);
        return this;
    }

    /**
     * 点击外部是否可以取消
     */
    public PayPassDialogCompat setCancelableOutside(boolean canceledOnTouchOutside) {
        if (canceledOnTouchOutside)
            dialog.setCanceledOnTouchOutside(true);
        else
            dialog.setCanceledOnTouchOutside(false);

        return this;
    }

    public PayPassDialogCompat showCancelable(boolean cancel) {

        if (dialog == null)
            dialog = new AlertDialog.Builder(context, theme).create();
        // The window field is left as it was; only the size setters re-read it.
        dialog.setCancelable(cancel);
        dialog.show();
        return this;
    }


}
