/*
 * Finishes the wrapped activity when a dialog button is clicked or the dialog is cancelled, so one
 * instance can serve as both dialog listeners.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    private final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    private void finishActivity() {
        this.activity.finish();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.finishActivity();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.finishActivity();
    }


}
