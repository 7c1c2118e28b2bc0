/*
 * Converts the parts of a marketing activity's gift package into ActivityDetail.GiftItem records:
 * coupons, store items, goods parsed from JSON, a member card, a card-list entry, a privilege
 * card, and custom service and material items. It totals their prices for display and submits the
 * finished activity. Every converter goes through createGiftBean and tags each item with a source
 * type code: 0 for coupons, 1 for the member card, 2 for the card-list entry, 3 for the privilege
 * card, 4 for store items and 5 for JSON goods. The lists the converters produce are the inputs
 * that calculatePrice and createGiftListParams take, and the outcome of createOrUpdateActivity
 * goes to the attached CreateActivityCallback.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.presenter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.common.base.BaseModel;
import com.prilarex.xinmei.merchant.common.base.PresenterHolder;
import com.prilarex.xinmei.merchant.common.net.nethelper.HttpResultObserver;
import com.prilarex.xinmei.merchant.common.utils.CommonUtils;
import com.prilarex.xinmei.merchant.common.utils.TextFormatUtils;
import com.prilarex.xinmei.merchant.api.MerchantApi;
import com.prilarex.xinmei.merchant.config.ApiUrls;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.v.CreateActivityCallback;
import com.prilarex.xinmei.merchant.ui.workbench.view.notification.model.CouponInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.project_management.model.StoreBasicItemModel;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActivityGiftPresenter extends PresenterHolder<CreateActivityCallback> {
    /**
     * Each presenter instance builds its own MerchantApi bound to ApiUrls.apiHost, and every
     * request in this class uses it.
     */
    private final MerchantApi api = new MerchantApi(ApiUrls.apiHost);
    /**
     * Each coupon becomes one gift with sceneType 1 when isFree and 0 otherwise, source type 0,
     * and its total taken from the coupon's count. Original and sell price both get the coupon's
     * discount, but a discountType of 0 or below leaves them at 0. For example, a coupon with
     * discountType 0 and discount 8 adds nothing to calculatePrice's original total. A null or
     * empty list gives an empty list.
     */
    public List<ActivityDetail.GiftItem> createCouponGiftBean(boolean isFree, List<CouponInfo> couponInfos) {
        List<ActivityDetail.GiftItem> multipleItems = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(couponInfos)) {
            for (CouponInfo couponInfo : couponInfos) {
                float price = 0.0f;
                Integer discountType = couponInfo.getDiscountType();
                // 不做折扣券
                if (discountType == null || discountType > 0) {
                    price = couponInfo.getDiscount();
                }
                multipleItems.add(createGiftBean(isFree ? 1 : 0,
                        0, couponInfo.getId(),
                        couponInfo.getCouponFormatName(), null, price, price,
                        couponInfo.getActivityPrice(), couponInfo.getCount(), "", ""));
            }
        }
        return multipleItems;
    }

    /**
     * Uses the same conversion as createCouponGiftBean, but appends to the caller's list in place
     * and fixes every total at 1 instead of the coupon's count. Nothing happens when the target
     * list is null or there are no coupons.
     */
    public void addCouponGiftBean(boolean isFree, List<ActivityDetail.GiftItem> giftMultipleItems, List<CouponInfo> couponInfos) {
        if (giftMultipleItems != null && TextFormatUtils.listIsNotEmpty(couponInfos)) {
            for (CouponInfo couponInfo : couponInfos) {
                float price = 0.0f;
                Integer discountType = couponInfo.getDiscountType();
                // 不做折扣券
                if (discountType == null || discountType > 0) {
                    price = couponInfo.getDiscount();
                }
                giftMultipleItems.add(createGiftBean(isFree ? 1 : 0,
                        0, couponInfo.getId(),
                        couponInfo.getCouponFormatName(), null, price, price,
                        couponInfo.getActivityPrice(), 1, "", ""));
            }
        }
    }

    /**
     * Category, original price and sell price are set only when non-null, so a null keeps whatever
     * default GiftItem holds, while a null activityPrice is stored as null. Callers passing
     * primitive floats have them autoboxed into the Float parameters.
     */
    public ActivityDetail.GiftItem createGiftBean(int sceneType, int sourceType, String sourceId,
                                                  String giftName, String giftCategory, Float originalPrice,
                                                  Float sellPrice, Float activityPrice,
                                                  int total, String discount, String imgUrl) {
        ActivityDetail.GiftItem giftitem = new ActivityDetail.GiftItem();
        giftitem.setSourceId(sourceId);
        giftitem.setSourceType(sourceType);
        giftitem.setSceneType(sceneType);
        giftitem.setGiftName(giftName);
        giftitem.setGiftDiscount(discount);
        giftitem.setImgUrl(imgUrl);
        giftitem.setActivityPrice(activityPrice);
        giftitem.setTotal(total);
        if (giftCategory != null) {
            giftitem.setGiftCategory(giftCategory);
        }
        if (originalPrice != null) {
            giftitem.setOriginalPrice(originalPrice);
        }
        if (sellPrice != null) {
            giftitem.setSellPrice(sellPrice);
        }
        return giftitem;
    }

    /**
     * Sums the original and the activity prices of all selected gifts.
     *
     * @return the original total ("" when zero) and the activity total ("0" when zero)
     */
    public String[] calculatePrice(List<ActivityDetail.GiftItem> goodsGiftList, MemberCardItem cardItem, PrivilegeCardInfo openCardPrivilegeCardDto, CardListModel cardListEntity, List<ActivityDetail.GiftItem> customServiceItems, List<ActivityDetail.GiftItem> customMaterialsItems) {
        float oldPrice = 0, price = 0;
        if (TextFormatUtils.listIsNotEmpty(goodsGiftList)) {
            for (ActivityDetail.GiftItem bean : goodsGiftList) {
                // Goods, custom services and custom materials count sell price times quantity
                // toward the original total. For example, sellPrice 10, activityPrice 8 and total
                // 2 add 20 to oldPrice and 16 to price.
                oldPrice += bean.getSellPrice() * bean.getTotal();
                price += bean.getActivityPrice() * bean.getTotal();
            }
        }
        // The single cards below count once, with no quantity, and a member card uses its recharge
        // amount as its original price.
        if (cardItem != null) {
            oldPrice += cardItem.getRechargeAmount();
            price += cardItem.getActivityPrice();
        }
        if (openCardPrivilegeCardDto != null) {
            PrivilegeCardInfo.PrivilegeCardDto privilegeCardDto = openCardPrivilegeCardDto.getPrivilegeCardDto();
            oldPrice += privilegeCardDto.getSellPrice();
            price += privilegeCardDto.getActivityPrice();
        }
        if (cardListEntity != null) {
            // The total sale price arrives as text and is parsed here; text that is not a number
            // makes Float.parseFloat throw NumberFormatException.
            oldPrice += Float.parseFloat(cardListEntity.getTotalSalePrice());
            price += cardListEntity.getActivityPrice();
        }
        if (TextFormatUtils.listIsNotEmpty(customServiceItems)) {
            for (ActivityDetail.GiftItem bean : customServiceItems) {
                oldPrice += bean.getSellPrice() * bean.getTotal();
                price += bean.getActivityPrice() * bean.getTotal();
            }
        }

        if (TextFormatUtils.listIsNotEmpty(customMaterialsItems)) {
            for (ActivityDetail.GiftItem bean : customMaterialsItems) {
                oldPrice += bean.getSellPrice() * bean.getTotal();
                price += bean.getActivityPrice() * bean.getTotal();
            }
        }
        String[] prices = new String[2];
        prices[0] = oldPrice > 0 ? CommonUtils.getFloatValue(oldPrice) : "";//原价，吊牌
        prices[1] = price > 0 ? CommonUtils.getFloatValue(price) : "0";//活动售价，实付金额
        return prices;
    }

    /**
     * Store items become gifts with scene 0 and source type 4, and each keeps its own category,
     * prices and total.
     */
    public List<ActivityDetail.GiftItem> createItemGifts(List<StoreBasicItemModel.ItemsBean> bean) {
        List<ActivityDetail.GiftItem> multipleItems = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(bean)) {
            for (StoreBasicItemModel.ItemsBean temp : bean) {
                multipleItems.add(createGiftBean(0,
                        4, temp.getId(),
                        temp.getName(), temp.getCategory(), temp.getOriginPrice(),
                        temp.getPrice(), temp.getActivityPrice(), temp.getTotal(), "", ""));
            }
        }
        return multipleItems;
    }

    /**
     * Each JSON object becomes a gift with source type 5. fastjson's getFloatValue yields 0 for a
     * missing originalPrice or price, while getFloat leaves a missing activityPrice null, and a
     * missing total defaults to 1. For example, an object with only itemId and price 5 gives total
     * 1, sell price 5 and original price 0.
     */
    public List<ActivityDetail.GiftItem> createGoodsGifts(JSONArray jsonArray) {
        List<ActivityDetail.GiftItem> gifts = new ArrayList<>();
        if (TextFormatUtils.listIsNotEmpty(jsonArray)) {
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                Integer total = item.getInteger("total");
                gifts.add(createGiftBean(0,
                        5, item.getString("itemId"),
                        item.getString("name"), item.getString("categoryId"),
                        item.getFloatValue("originalPrice"), item.getFloatValue("price"),
                        item.getFloat("activityPrice"), total == null ? 1 : total,
                        "", item.getString("imgUrl")));
            }
        }
        return gifts;
    }

    public List<ActivityDetail.GiftItem> createGiftListParams(int type, int sceneFlag, List<ActivityDetail.GiftItem> goodsGiftList, MemberCardItem cardItem,
                                                              PrivilegeCardInfo openCardPrivilegeCardDto, CardListModel cardListEntity, List<ActivityDetail.GiftItem> customServiceItems, List<ActivityDetail.GiftItem> customMaterialsItems) {
        List<ActivityDetail.GiftItem> giftList = new ArrayList<>();
        // Type 3 keeps only the custom service items and ignores every other input, whatever
        // sceneFlag is.
        if (type == 3) {
            if (TextFormatUtils.listIsNotEmpty(customServiceItems)) {
                giftList.addAll(customServiceItems);
            }
            return giftList;
        }
        // With sceneFlag 0 only goods gifts are kept. Any other flag gathers all inputs in a fixed
        // order: goods, member card (source 1), card-list entry (source 2), privilege card (source
        // 3), custom services, then custom materials.
        if (sceneFlag == 0) {
            if (TextFormatUtils.listIsNotEmpty(goodsGiftList)) {
                giftList.addAll(goodsGiftList);
            }
        } else {
            if (TextFormatUtils.listIsNotEmpty(goodsGiftList)) {
                giftList.addAll(goodsGiftList);
            }
            if (cardItem != null) {
                // The member card's recharge amount serves as both original and sell price, with
                // quantity 1.
                giftList.add(createGiftBean(0,
                        1, cardItem.getId(), cardItem.getCardName(), null,
                        cardItem.getRechargeAmount(), cardItem.getRechargeAmount(),
                        cardItem.getActivityPrice(), 1, cardItem.getGiftDiscount(), ""));
            }
            if (cardListEntity != null) {
                // Both card-list prices are strings converted with Float.valueOf, which throws
                // NumberFormatException on non-numeric text. The original price here comes from
                // the total original price, whereas calculatePrice counts only the total sale
                // price.
                giftList.add(createGiftBean(0,
                        2, cardListEntity.getId(),
                        cardListEntity.getName(), null, Float.valueOf(cardListEntity.getTotalOriginalPrice()),
                        Float.valueOf(cardListEntity.getTotalSalePrice()), cardListEntity.getActivityPrice(),
                        1, cardListEntity.getGiftDiscount(), ""));
            }
            if (openCardPrivilegeCardDto != null) {
                // The privilege card is read from the nested dto, so that dto must be present
                // whenever the wrapper is passed.
                PrivilegeCardInfo.PrivilegeCardDto privilegeCardDto = openCardPrivilegeCardDto.getPrivilegeCardDto();
                giftList.add(createGiftBean(0,
                        3, privilegeCardDto.getId(),
                        privilegeCardDto.getName(), null, privilegeCardDto.getSellPrice(),
                        privilegeCardDto.getSellPrice(), privilegeCardDto.getActivityPrice(),
                        1, privilegeCardDto.getGiftDiscount(), ""));
            }
            if (TextFormatUtils.listIsNotEmpty(customServiceItems)) {
                giftList.addAll(customServiceItems);
            }
            if (TextFormatUtils.listIsNotEmpty(customMaterialsItems)) {
                giftList.addAll(customMaterialsItems);
            }
        }
        return giftList;
    }

    /**
     * Sends the prepared activity map to the server. The view may be detached by the time the
     * response arrives, so each callback checks it and otherwise drops the result.
     */
    public void createOrUpdateActivity(Map<String, Object> params) {
        api.createOrUpdateActivity(params, new HttpResultObserver<BaseModel<Object>>() {

            @Override
            protected void onFailure(String errMsg) {
                if (view != null) {
                    view.onFail(errMsg);
                }
            }

            @Override
            protected void onSuccess(BaseModel<Object> model) {
                if (view != null) {
                    view.onCreateSuccess();
                }
            }
        });
    }
}
