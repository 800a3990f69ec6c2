package cn.garmevio.pococard.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Confirmation dialogs.
 */
public class DialogUtils {

    /**
     * Builds (does not show) a dialog with the message and a cancel and a confirm button. Either
     * button closes the dialog after its callback; every close ends in onDialogDissmiss.
     */
    public static Dialog confirmDialog(Activity activity, String msg, final ConfirmDialog listener) {
        return new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancleClick((Dialog) dialog);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOKClick((Dialog) dialog);
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        listener.onDialogDissmiss();
                    }
                })
                .create();
    }

    public interface ConfirmDialog {
        void onOKClick(Dialog dialog);

        void onCancleClick(Dialog dialog);

        void onDialogDissmiss();
    }
}
