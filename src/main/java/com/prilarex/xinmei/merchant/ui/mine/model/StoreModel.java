/*
 * A data holder for a store profile whose getters supply defaults for unset fields. Business
 * hours, the two service prices and the specialty text each fall back to fixed values. Business
 * hours are kept as a fastjson JSONArray of objects with "start" and "end" keys, built by
 * newTimeSlot.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class StoreModel {
    //营业时间
    private JSONArray availableBizHours;
    private int cardType;
    private List<Object> imageUrls;//门店形象集合
    private Float dyeHairPrice;//染发价格
    private Float hairCutPrice;//剪发价格
    private String specialty;
    private String briefMemo;//商家简介
    private String id;

    /**
     * Times are plain strings; nothing checks their format or that start comes before end.
     */
    private JSONObject newTimeSlot(String start, String end) {
        JSONObject object = new JSONObject();
        object.put("start", start);
        object.put("end", end);
        return object;
    }

    /**
     * With no hours set, a new array of three slots is built on every call and not stored, so
     * edits to it are lost; call setAvailableBizHours to keep hours.
     */
    public JSONArray getAvailableBizHours() {
        JSONArray hours = availableBizHours;
        if (hours == null) {
            hours = new JSONArray();
            hours.add(newTimeSlot("09:00", "12:00"));
            hours.add(newTimeSlot("13:00", "18:00"));
            hours.add(newTimeSlot("18:00", "23:00"));
        }
        return hours;
    }

    public String getBriefMemo() {
        return briefMemo == null ? "" : briefMemo;
    }

    public int getCardType() {
        return cardType;
    }

    /**
     * A null dye price reads as 388 and a null haircut price as 68, so these getters never return
     * null. They cannot tell a missing price from a real one of that amount.
     */
    public Float getDyeHairPrice() {
        return dyeHairPrice == null ? 388f : dyeHairPrice;
    }

    public Float getHairCutPrice() {
        return hairCutPrice == null ? 68f : hairCutPrice;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public List<Object> getImageUrls() {
        return imageUrls == null ? new ArrayList<Object>() : imageUrls;
    }

    public String getSpecialty() {
        // TextUtils.isEmpty already covers null, so both null and an empty string return the fixed
        // default text.
        return specialty == null || TextUtils.isEmpty(specialty) ? "形象设计、气垫烫、微潮色彩、柔美裁剪" : specialty;
    }

    public void setAvailableBizHours(JSONArray availableBizHours) {
        this.availableBizHours = availableBizHours;
    }

    public void setBriefMemo(String briefMemo) {
        this.briefMemo = briefMemo == null ? "" : briefMemo;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setDyeHairPrice(Float dyeHairPrice) {
        this.dyeHairPrice = dyeHairPrice;
    }

    public void setHairCutPrice(Float hairCutPrice) {
        this.hairCutPrice = hairCutPrice;
    }

    /**
     * Stored as given; getId still maps null to an empty string.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrls(List<Object> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }
}
