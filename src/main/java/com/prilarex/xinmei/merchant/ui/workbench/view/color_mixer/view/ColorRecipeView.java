/*
 * Callbacks that ColorRecipePresenter calls with each API result: a failure message, the device
 * list, a recipe list together with the position and executed flag that requested it, task
 * records, and the save result together with its submit type.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.view;

import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.ColorMixTask;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.DeviceInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model.RecipeChoice;

import java.util.List;

/**
 * Description:染色配方View层
 *
 */
public interface ColorRecipeView {

    void fail(String errorMsg);

    void getDeviceInfo(List<DeviceInfo> deviceInfos);

    void getRecipeList(List<RecipeChoice> recipeChoice, int position, boolean isExecuted);

    void getRecord(List<ColorMixTask> colorMixTasks);

    void save(int submitType, String orderId);
}
