/*
 * Callbacks for a helper subscription screen, reporting the result of loading subscription entries
 * and the result of switching one on or off, with the requested state passed back.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view;

import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.ui.workbench.model.HelpResult;

import java.util.List;

public interface HelperSubscribeView {
    void helperSubscribeSuccess(BaseModel<List<HelpResult.HelpEntry>> result);

    void helperSubscribeFail(String msg);

    void helperSubscribeChangeSuccess(BaseModel<Boolean> result, boolean isOpen);

    void helperSubscribeChangeFail(String msg);
}
