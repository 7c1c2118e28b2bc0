/*
 * Success and failure callbacks that PlatformSatisfactionPresenter calls with the statistics
 * result or the error message.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.EvaluationStatistics;

public interface PlatformSatisfactionView {

    void statPlatformSatisfactionSucc(EvaluationStatistics result);

    void statPlatformSatisfactionFail(String msg);
}
