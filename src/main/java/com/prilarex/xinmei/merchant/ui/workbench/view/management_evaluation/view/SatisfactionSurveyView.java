/*
 * Receives the outcome of SatisfactionSurveyPresenter's record request: the page of surveys on
 * success, or the error message on failure.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.management_evaluation.bean.Survey;

import java.util.List;

/**
 * @description: 满意度调查
 */

public interface SatisfactionSurveyView {


    void satisfactionSurveyRecordsSucc(List<Survey> result);

    void satisfactionSurveyRecordsFail(String msg);
}
