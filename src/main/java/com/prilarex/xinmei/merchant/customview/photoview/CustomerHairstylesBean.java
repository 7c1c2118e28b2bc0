/*
 * Holds one customer hairstyle photo record, with order, employee and timestamp fields plus
 * selection and upload flags. The sort field codes the photo direction: getSortStr and getSortRes
 * turn it into a label and a drawable, and genDefaultData builds the three direction slots with
 * the first one selected. The class is Serializable, and its list field nests further records of
 * the same type.
 */
package com.prilarex.xinmei.merchant.customview.photoview;

import com.prilarex.xinmei.merchant.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class CustomerHairstylesBean implements Serializable {
    
    private String createTime;
    private String currentOrderId;
    private String currentTime;
    private String employeeId;
    private String employeeNickname;
    private String id;
    private Integer isDel;
    private Integer isTop;
    private String orderId;
    private Integer type;
    private String uid;
    private String updateTime;
    /**
     * Starts at 0 rather than null, unlike the other Integer fields, so getServiceStatus returns 0
     * until set.
     */
    private Integer serviceStatus = 0;
    private boolean isSelected;
    private boolean isUploading;
    private String url;
    /**
     * Direction code read by getSortStr and getSortRes: 1 is the right side, 2 the back, 3 the
     * left side.
     */
    private int sort;
    private List<CustomerHairstylesBean> list;

    public CustomerHairstylesBean() {

    }

    /**
     * The type argument is stored in sort, not in the type field, which stays null.
     */
    public CustomerHairstylesBean(int type, boolean isSelected) {
        this.sort = type;
        this.isSelected = isSelected;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentOrderId() {
        return currentOrderId;
    }

    public void setCurrentOrderId(String currentOrderId) {
        this.currentOrderId = currentOrderId;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeNickname() {
        return employeeNickname;
    }

    public void setEmployeeNickname(String employeeNickname) {
        this.employeeNickname = employeeNickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public void setIsDel(Integer isDel) {
        this.isDel = isDel;
    }

    public Integer getIsTop() {
        return isTop;
    }

    public void setIsTop(Integer isTop) {
        this.isTop = isTop;
    }

    public List<CustomerHairstylesBean> getList() {
        return list;
    }

    public void setList(List<CustomerHairstylesBean> list) {
        this.list = list;
    }

    public String getOrderId() {
        // Returns an empty string instead of null, so callers can use the result without a null
        // check.
        return orderId == null ? "" : orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public Integer getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Any code other than 1, 2 or 3, including the default 0, gives an empty label.
     */
    public String getSortStr() {
        int type = getSort();
        String str = "";
        switch (type) {
            case 1:
                str = "右侧面";
                break;
            case 2:
                str = "背面";
                break;
            case 3:
                str = "左侧面";
                break;
        }
        return str;
    }

    public int getSortRes() {
        int type = getSort();
        int imgId;
        // Unlike getSortStr, every code except 2 and 3 falls to the default, so both 0 and 1 give
        // the right-side drawable.
        switch (type) {
            case 2:
                imgId = R.drawable.customer_direction_back_selected;
                break;
            case 3:
                imgId = R.drawable.customer_direction_left_selected;
                break;
            default:
                imgId = R.drawable.customer_direction_right_selected;
                break;
        }
        return imgId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public boolean isUploading() {
        return isUploading;
    }

    public void setUploading(boolean uploading) {
        isUploading = uploading;
    }

    /**
     * Arrays.asList returns a fixed-size list: set works, but add or remove throws
     * UnsupportedOperationException. Each call creates new beans, with code 1 selected and codes 2
     * and 3 not selected.
     */
    public static List<CustomerHairstylesBean> genDefaultData() {
        return Arrays.asList(new CustomerHairstylesBean(1, true),
                new CustomerHairstylesBean(2, false),
                new CustomerHairstylesBean(3, false));
    }

}
