/*
 * Holds one color operation record: the order, the chosen color and icon, the operating employee,
 * a person's profile fields, the item names, an advice image and the operation payload kept as
 * JSON text. Most string getters return an empty string for null, while sex falls back to 0, the
 * mode to 1 and the nickname to a fixed non-empty text. All state is held in these fields, with no
 * logic beyond the getter fallbacks.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.color_mixer.model;

public class OperatorDetail {
    private String orderId;
    private String colorId;
    private String colorCode;
    private String colorName;
    private String colorIcon;
    private String createTime;
    private String bigId;
    private String empId;
    private String nickname;
    private String headImgUrl;
    private String empNickname;
    private String empRealName;
    private String mobile;
    private Integer sex;
    private String itemNames;
    /**
     * Kept as raw text and not parsed here; an empty string means no payload was set.
     */
    private String operationJson;
    private String adviceImg;
    /**
     * Null reads as 1 in getModeVal, the same default ColorMixTask uses, so both treat a missing
     * mode alike.
     */
    private Integer modeVal;

    public OperatorDetail() {
    }

    public String getAdviceImg() {
        return adviceImg == null ? "" : adviceImg;
    }

    public String getBigId() {
        return bigId == null ? "" : bigId;
    }

    public String getColorCode() {
        return colorCode == null ? "" : colorCode;
    }

    public String getColorIcon() {
        return colorIcon == null ? "" : colorIcon;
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

    public String getEmpId() {
        return empId == null ? "" : empId;
    }

    public String getEmpNickname() {
        return empNickname == null ? "" : empNickname;
    }

    public String getEmpRealName() {
        return empRealName == null ? "" : empRealName;
    }

    public String getHeadImgUrl() {
        return headImgUrl == null ? "" : headImgUrl;
    }

    public String getItemNames() {
        return itemNames == null ? "" : itemNames;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public Integer getModeVal() {
        // Returns 1 for null, so callers cannot tell a missing mode from an explicit mode 1.
        return modeVal == null ? 1 : modeVal;
    }

    public String getNickname() {
        // Unlike the other string getters this fallback is non-empty, so TextUtils.isEmpty on the
        // result never detects a missing nickname.
        return nickname == null ? "未知昵称" : nickname;
    }

    public String getOperationJson() {
        return operationJson == null ? "" : operationJson;
    }

    public String getOrderId() {
        return orderId == null ? "" : orderId;
    }

    public Integer getSex() {
        // Null reads as 0, so a missing value and an explicit 0 look the same.
        return sex == null ? 0 : sex;
    }

    public void setAdviceImg(String adviceImg) {
        this.adviceImg = adviceImg;
    }

    public void setBigId(String bigId) {
        this.bigId = bigId;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setColorIcon(String colorIcon) {
        this.colorIcon = colorIcon;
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

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setEmpNickname(String empNickname) {
        this.empNickname = empNickname;
    }

    public void setEmpRealName(String empRealName) {
        this.empRealName = empRealName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setItemNames(String itemNames) {
        this.itemNames = itemNames;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModeVal(Integer modeVal) {
        this.modeVal = modeVal;
    }

    public void setNickname(String nickname) {
        // Passing null brings back the fallback nickname on the next getNickname.
        this.nickname = nickname;
    }

    public void setOperationJson(String operationJson) {
        // Stored as given, with no check that the text is valid JSON.
        this.operationJson = operationJson;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

}
