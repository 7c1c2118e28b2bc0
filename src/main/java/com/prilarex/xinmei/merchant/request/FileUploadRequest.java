/*
 * Holds one multipart file part plus metadata for a file upload. Each constructor builds the part
 * through CommonUtils.getUpImageUtils, either from a path resolved from a Uri by
 * UriFileUtils.getFilePath or from raw bytes. The metadata fields are not touched by any
 * constructor, so callers fill them through the setters and read them back through the getters.
 */
package com.prilarex.xinmei.merchant.request;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.UriFileUtils;

import okhttp3.MultipartBody;

/**文件上传请求类*/
public class FileUploadRequest {
    private MultipartBody.Part part;
    private String filePath;
    private int returnType;
    private int bucketNameType;
    private int serviceType;
    private int serviceStatus;
    private String uid;
    private String hairStyleId;
    private String orderId;
    private String fileName;//图片名

    /**
     * Returns the constant "file" whichever constructor built the request.
     */
    public String getName(){
        return "file";
    }
    /**
     * Resolves the Uri with flag 1 but does not keep the path, so getFilePath returns "" for
     * requests built here. A null Uri or an empty resolved path leaves part null.
     */
    public FileUploadRequest(Activity activity, Uri uri){
        if(uri!=null){
            String path = UriFileUtils.getFilePath(activity, uri, 1);
            if(TextUtils.isEmpty(path)){
            }else {
                this.setPart(CommonUtils.getUpImageUtils(path));
            }
        }

    }
    /**
     * Same as the other Uri constructor, except that it resolves with flag 0 and stores the path
     * in filePath. Only this constructor sets filePath.
     */
    public FileUploadRequest(Uri uri, Activity activity){
        if(uri!=null){
            this.filePath = UriFileUtils.getFilePath(activity, uri, 0);
            if(TextUtils.isEmpty(this.filePath)){
            }else {
                this.setPart(CommonUtils.getUpImageUtils(this.filePath));
            }
        }

    }
    /**
     * A null array leaves part null, so getPart then returns null.
     */
    public FileUploadRequest(byte[] file){
        if(file!=null){
            this.setPart(CommonUtils.getUpImageUtils(file));
        }
    }

    private void setPart(MultipartBody.Part part) {
        this.part = part;
    }

    public MultipartBody.Part getPart() {
        return part;
    }

    public void setBucketNameType(int bucketNameType) {
        this.bucketNameType = bucketNameType;
    }

    public int getBucketNameType() {
        return bucketNameType;
    }
    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public int getServiceType() {
        return serviceType;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }


    public void setHairStyleId(String hairStyleId) {
        this.hairStyleId = hairStyleId;
    }

    public String getHairStyleId() {
        return hairStyleId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getFileName() {
        return fileName;
    }

    /**
     * The setter name differs from getFileName. This is the only place fileName is assigned.
     */
    public void setmFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Never returns null. An unset path comes back as "", so callers can test TextUtils.isEmpty
     * without a null check.
     */
    public String getFilePath() {
        return this.filePath==null?"":this.filePath;
    }
}
