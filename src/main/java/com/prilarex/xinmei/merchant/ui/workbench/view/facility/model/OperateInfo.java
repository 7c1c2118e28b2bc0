/*
 * Holds one operation entry: an operation text, a picture string and a time string. All three
 * setters and getters convert null to an empty string, so callers always receive non-null text. No
 * parsing of the time or picture value happens here.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.facility.model;

/**
* @className: 操作、图片信息
*/
public class OperateInfo {

    private String operate;

    private String operatePic;

    private String operateTime;

    public String getOperate() {
        return operate == null ? "" : operate;
    }

    public String getOperatePic() {
        return operatePic == null ? "" : operatePic;
    }

    public String getOperateTime() {
        return operateTime == null ? "" : operateTime;
    }

    public void setOperate(String operate) {
        this.operate = operate == null ? "" : operate;
    }

    public void setOperatePic(String operatePic) {
        this.operatePic = operatePic == null ? "" : operatePic;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime == null ? "" : operateTime;
    }
}
