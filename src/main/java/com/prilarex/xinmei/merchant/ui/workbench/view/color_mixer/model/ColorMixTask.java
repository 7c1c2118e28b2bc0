/*
 * One color-mixing step, shared by both adapters. MixColorProcessAdapter writes tag, weight and
 * name into it while the user edits; MixColorProgressAdapter reads its status, progress and
 * result. Most getters turn null into an empty string, an empty list or a fixed default so UI code
 * can format fields without null checks. getIsSingle, getProgressRate, getStatus and getTag return
 * the raw field and can be null.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model;

import java.util.ArrayList;
import java.util.List;

public class ColorMixTask {
    private String id;
    private String storeId;
    private String employeeId;
    private String uid;
    private String orderId;

    /**
     * Zero or null means the step is still editable in the adapters; any other value locks it.
     */
    private Integer isExecute;
    private String name;
    /**
     * Mode 1 shows recipe selection and sets the default weight to 30; other modes hide recipes
     * and default to 1.
     */
    private Integer modeVal;
    private String colorId;
    private String colorName;
    private String colorCode;
    private Integer weight;
    private String icon;
    /**
     * Index into the mix_color_labels array; it stays null until bindTagList assigns a default.
     */
    private Integer tag;
    private String recipeName;       // 配方名称
    private String createTime;

    /**
     * showStatus drives getShowStatusStr and the completed check in the progress row; status is
     * returned raw.
     */
    private Integer showStatus;
    private Integer status;
    private String statusName;

    private String deviceId;
    private String deviceName;
    private String deviceCode;
    private String recipeColorId;
    private List<RecipeChoice> recipeChoiceList;
    private Integer progressRate;   // 进行率
    private String executeResult;   // 调色结果
    private String executeTime;
    private boolean hasRecipe;

    private String recipeStr;
    private Integer isSingle;

    public ColorMixTask() {
    }

    /**
     * Used for a newly picked color; weight and tag stay null, so the getters' defaults and
     * bindTagList's default label apply.
     */
    public ColorMixTask(String colorId, String colorName, String icon, int modeVal) {
        this.colorId = colorId;
        this.colorName = colorName;
        this.icon = icon;
        this.modeVal = modeVal;
    }

    public String getColorCode() {
        return colorCode == null ? "" : colorCode;
    }

    public String getColorId() {
        return colorId == null ? "" : colorId;
    }

    public String getColorName() {
        return colorName == null ? "" : colorName;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getDeviceCode() {
        return deviceCode == null ? "" : deviceCode;
    }

    public String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public String getDeviceName() {
        return deviceName == null ? "" : deviceName;
    }

    public String getEmployeeId() {
        return employeeId == null ? "" : employeeId;
    }

    public String getExecuteResult() {
        return executeResult == null ? "" : executeResult;
    }

    public String getExecuteTime() {
        return executeTime == null ? "" : executeTime;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getIsExecute() {
        // A null value reads as 0, so a task without this field is treated as editable.
        return isExecute == null ? 0 : isExecute;
    }

    public Integer getIsSingle() {
        return isSingle;
    }

    public Integer getModeVal() {
        // Null reads as mode 1, which also makes getWeight default to 30.
        return modeVal == null ? 1 : modeVal;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public Integer getProgressRate() {
        return progressRate;
    }

    public List<RecipeChoice> getRecipeChoiceList() {
        // When the list is null, a new empty list is returned on each call and is not stored.
        return recipeChoiceList == null ? new ArrayList<>() : recipeChoiceList;
    }

    public String getRecipeColorId() {
        return recipeColorId == null ? "" : recipeColorId;
    }

    public String getRecipeName() {
        return recipeName == null ? "" : recipeName;
    }

    public String getRecipeStr() {
        return recipeStr == null ? "" : recipeStr;
    }

    public Integer getShowStatus() {
        // Null reads as 0, which getShowStatusStr maps to the failure text.
        return showStatus == null ? 0 : showStatus;
    }

    public String getShowStatusStr() {
        // Unlike ColorMixRecordPage, 11 has its own waiting text here, and unlisted codes give
        // "未执行".
        switch (getShowStatus()) {
            case 0:
                return "执行失败";
            case 11:
                return "等待中";
            case 12:
            case 2:
                return "执行中";
            case 20:
                return "已取消";
            case 13:
                return "待取走";
            case 21:
                return "已完成";
            default:
                return "未执行";
        }
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName == null ? "" : statusName;
    }

    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    public Integer getTag() {
        // Returned raw; MixColorProgressAdapter unboxes it, so it must be set before a progress
        // row is bound.
        return tag;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public Integer getWeight() {
        // Null weight depends on mode: a null or 1 mode gives 30, the first preset, and mode 2
        // gives 1.
        return weight == null ? (getModeVal() == 1 ? 30 : 1) : weight;
    }

    public boolean isHasRecipe() {
        return hasRecipe;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setExecuteResult(String executeResult) {
        this.executeResult = executeResult;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setHasRecipe(boolean hasRecipe) {
        this.hasRecipe = hasRecipe;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExecute(Integer isExecute) {
        this.isExecute = isExecute;
    }

    public void setIsSingle(Integer isSingle) {
        this.isSingle = isSingle;
    }

    public void setModeVal(Integer modeVal) {
        this.modeVal = modeVal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setProgressRate(Integer progressRate) {
        this.progressRate = progressRate;
    }

    public void setRecipeChoiceList(List<RecipeChoice> recipeChoiceList) {
        this.recipeChoiceList = recipeChoiceList;
    }

    public void setRecipeColorId(String recipeColorId) {
        this.recipeColorId = recipeColorId;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public void setRecipeStr(String recipeStr) {
        this.recipeStr = recipeStr;
    }

    public void setShowStatus(Integer showStatus) {
        this.showStatus = showStatus;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTag(Integer tag) {
        // Storing null makes the next bindTagList pick the position-based default again.
        this.tag = tag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWeight(Integer weight) {
        // Storing null brings back the mode-based default from getWeight.
        this.weight = weight;
    }
}
