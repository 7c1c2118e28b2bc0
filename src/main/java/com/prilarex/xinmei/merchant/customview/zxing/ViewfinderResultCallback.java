/*
 * Passes each possible result point that the ZXing decoder reports to the ViewfinderView through
 * addPossibleResultPoint, keeping no state beyond that view.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultCallback implements ResultPointCallback {

    private final ViewfinderView viewfinderView;

    public ViewfinderResultCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        this.viewfinderView.addPossibleResultPoint(point);
    }

}
