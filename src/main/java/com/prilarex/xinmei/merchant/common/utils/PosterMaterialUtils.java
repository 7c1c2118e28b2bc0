/*
 * Builds the JSON strings that fill poster templates from card and activity data. The three card
 * builders each assemble a name, a price-and-selling-point line and a bulleted rights text, then
 * pass them to buildPosterJson with their own source code. createActivityJson builds its own
 * activity-poster object with name, discount and gift entries. Bullet lines are joined with a
 * literal backslash-n pair. Name lists are cut to the first three entries followed by a total
 * count.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.MemberCardItem;
import com.prilarex.xinmei.merchant.ui.workbench.view.customer.model.PrivilegeCardInfo;
import com.prilarex.xinmei.merchant.ui.workbench.view.marketing_activities.model.ActivityDetail;
import com.prilarex.xinmei.merchant.ui.workbench.view.second_card_set.m.CardListModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PosterMaterialUtils {
    /**
     * Time-count card. Its rights list validity, up to three items with their counts, and total
     * uses. For example, five items A×2, B×3, C×1, D, E with total 10 give "A 2次、B 3次、C
     * 1次等5个项目共10次".
     */
    public static String createTimeCardMaterial(CardListModel cardListModel) {
        String cardName = cardListModel.getName();
        int totalCount = cardListModel.getTotalCount();
        List<CardListModel.CardItemsBean> itemList = cardListModel.getCardItems();
        StringBuilder cardRights = new StringBuilder();
        // A valid-day value of "0" is shown as permanent; any other value is shown as that many
        // days after claiming.
        cardRights.append(String.format("- 有效期：%s",
                cardListModel.getValidDay().equals("0") ? "永久有效" : MessageFormat.format("领取后{0}天", cardListModel.getValidDay())));
        // Appends the two characters backslash and n, not a newline character, as the separator
        // between rights lines.
        cardRights.append("\\n");
        cardRights.append("- 适用项目：");
        //服务商品
        int itemNum = itemList.size();
        for (int i = 0; i < itemNum; i++) {
            CardListModel.CardItemsBean item = itemList.get(i);
            if (i < 3) {
                cardRights.append(String.format("%s %s次", item.getItemName(), item.getTotal()));
                cardRights.append("、");
            }
        }
        // Each listed item is followed by "、", so dropping the last character removes the trailing
        // separator.
        cardRights.deleteCharAt(cardRights.length() - 1);
        // The item count and total uses are appended only when some items were left out of the
        // list.
        if (itemNum > 3) {
            cardRights.append(String.format("等%s个项目", itemNum));
            cardRights.append(String.format("共%s次", totalCount));
        }
        cardRights.append("\\n");
        cardRights.append(String.format("- 可用次数：%s次", totalCount));

        String cardPriceAndSellingPoint = String.format("¥%s指定项目%s次",
                CommonUtils.getDecimal2PointValue(cardListModel.getTotalSalePrice()), totalCount);
        return buildPosterJson(2, cardListModel.getId(), cardName, cardPriceAndSellingPoint, cardRights.toString());
    }

    //私人定制
    public static String createPrivilegeCardMaterial(PrivilegeCardInfo privilegeCardInfo) {
        // Privilege card. Its selling point and rights show either a discount rate or the lowest
        // item price, depending on the discount type.
        PrivilegeCardInfo.PrivilegeCardDto model = privilegeCardInfo.getPrivilegeCardDto();
        String cardName = model.getName();
        Integer discountType = model.getDiscountType();
        //指定项目
        List<PrivilegeCardInfo.PcItem> itemList = privilegeCardInfo.getPcList();
        String projectNames = "";
        // Zero doubles as "not yet set". The first price is taken, then each smaller price
        // replaces it, so prices 50, 30, 40 yield 30.
        float minPrivilegePrice = 0;
        if (TextFormatUtils.listIsNotEmpty(itemList)) {
            int itemNum = itemList.size();
            StringBuilder itemNames = new StringBuilder();
            for (int i = 0; i < itemNum; i++) {
                PrivilegeCardInfo.PcItem item = itemList.get(i);
                //最多显示3个项目
                if (i < 3) {
                    itemNames.append(String.format("%s", item.getItemName()));
                    itemNames.append("、");
                }
                // The lowest price is tracked only for discount type 1; a null item price counts
                // as 0.
                if (discountType == 1) {
                    float privilegePrice = item.getPrivilegePrice() == null ? 0 : item.getPrivilegePrice();
                    if (minPrivilegePrice == 0) {
                        minPrivilegePrice = privilegePrice;
                    } else {
                        if (privilegePrice < minPrivilegePrice) {
                            minPrivilegePrice = privilegePrice;
                        }
                    }
                }
            }
            itemNames.deleteCharAt(itemNames.length() - 1);
            // The count suffix starts above three items, after the first three names.
            if (itemNum > 3) {
                itemNames.append(String.format("等%s个项目", itemNum));
            }
            projectNames = itemNames.toString();
        }
        //优惠折扣
        String discount = CommonUtils.getFloatValue(model.getDiscount());
        // Discount type 0 shows the discount rate followed by "折". Any other type shows the lowest
        // item price in yuan, which stays 0 when the item list is empty.
        String cardPrivilegeDiscount = "指定项目低至" + (discountType == 0 ? discount + "折" : CommonUtils.getFloatValue(minPrivilegePrice) + "元");
        String cardPriceAndSellingPoint = String.format("售价%s元%s", CommonUtils.getFloatValue(model.getSellPrice()), cardPrivilegeDiscount);
        StringBuilder cardRights = new StringBuilder();
        // Valid type 1 shows days after claiming; every other valid type is shown as permanent.
        cardRights.append(String.format("- 有效期：%s", model.getValidType() == 1 ? String.format("领取后%s天", model.getValidDay()) : "永久有效"));
        cardRights.append("\\n");
        cardRights.append("- 优惠折扣：");
        cardRights.append(cardPrivilegeDiscount);
        // projectNames stays empty when the card has no items, so the applicable-items line is
        // then left out.
        if (!TextUtils.isEmpty(projectNames)) {
            cardRights.append("\\n");
            cardRights.append("-  适用项目：");
            cardRights.append(projectNames);
        }
        return buildPosterJson(6, model.getId(), cardName, cardPriceAndSellingPoint, cardRights.toString());
    }

    //会员卡
    public static String createVipCardMaterial(MemberCardItem model) {
        // Member card. Its rights text lists gifted coupons, then gifted service items, then a
        // fixed all-items line.
        String cardName = model.getCardName();
        //充值amount
        String rechargeAmount = CommonUtils.getFloatValue(model.getRechargeAmount());
        //赠送amount
        float giftAmount = model.getGiftAmount();
        // The gift and discount parts are added only when positive. With a discount of 0 the "享…折"
        // part is left out, and the line reads "充<recharge>送<gift>".
        String giftValue = giftAmount > 0 ? "送" + CommonUtils.getFloatValue(model.getGiftAmount()) : "";
        //优惠discount
        float discount = model.getDiscount();
        String discountValue = discount > 0 ? "享" + CommonUtils.getFloatValue(discount) + "折" : "";
        String cardPriceAndSellingPoint = String.format("充%s%s%s", rechargeAmount, giftValue, discountValue);
        StringBuilder cardRights = new StringBuilder();
        //赠送优惠券
        List<String> couponList = model.getGiveCouponInfo();
        // All coupon names are listed, each followed by "、", and the trailing separator is removed
        // afterwards.
        if (TextFormatUtils.listIsNotEmpty(couponList)) {
            cardRights.append("- 赠送优惠券：");
            for (String coupon : couponList) {
                cardRights.append(coupon);
                cardRights.append("、");
            }
            cardRights.deleteCharAt(cardRights.length() - 1);
        }
        //赠送项目
        String itemNames = "";
        //服务商品
        List<MemberCardItem.GiftItem> giftItems = model.getGiftCardItemList();
        if (TextFormatUtils.listIsNotEmpty(giftItems)) {
            int itemNum = giftItems.size();
            StringBuilder str = new StringBuilder();
            // Up to three gift items are listed with their counts. Beyond three, only the item
            // total is appended, with no total of uses, unlike the time-count card.
            for (int i = 0; i < itemNum; i++) {
                if (i < 3) {
                    MemberCardItem.GiftItem item = giftItems.get(i);
                    str.append(String.format("%s %s次", item.getItemName(), item.getTotal()));
                    str.append("、");
                }
            }
            str.deleteCharAt(str.length() - 1);
            if (itemNum > 3) {
                str.append(String.format("等%s个项目", itemNum));
            }
            itemNames = str.toString();
        }
        if (!TextUtils.isEmpty(itemNames)) {
            // A separator is inserted only when an earlier line exists, so the text never starts
            // with one.
            if (cardRights.length() > 0) {
                cardRights.append("\\n");
            }
            cardRights.append("- 赠送服务项目：");
            cardRights.append(itemNames);
        }
        if (cardRights.length() > 0) {
            cardRights.append("\\n");
        }
        // This line is always present and always last, so the rights text is never empty.
        cardRights.append("- 适用项目：全部项目可用");
        return buildPosterJson(3, model.getId(), cardName, cardPriceAndSellingPoint, cardRights.toString());

    }

    /**
     * 店内活动
     */
    public static String createActivityJson(ActivityDetail item) {
        JSONObject jsonObject = new JSONObject();
        // Activity poster. It uses its own "activityPosters" type and sends source 7 with the
        // activity id and an optional goods image in params.
        jsonObject.put("type", "activityPosters");
        JSONArray data = new JSONArray();

        //活动名称
        data.add(new JSONObject().fluentPut("replaceKey", "activityName").fluentPut("content", item.getName()));

        //活动优惠
        String discount;
        // Get type 0 is a free claim. Other types show the sale price, plus the original price
        // when the rebate flag is not 1.
        if (item.getGetType() == 0) {
            discount = item.getIsRebate() == 1 ? "邀请好友领券，可得丰厚奖励" : "免费领取";
        } else {
            String originPrice = CommonUtils.getFloatValue(item.getOriginalPrice());
            String salePrice = CommonUtils.getFloatValue(item.getSellPrice());
            discount = item.getIsRebate() == 1 ? String.format("现时售%s元，邀请好友得奖励", salePrice) : String.format("原价%s元，限时只需%s元", originPrice, salePrice);
        }
        data.add(new JSONObject().fluentPut("replaceKey", "activityDiscount").fluentPut("content", discount));

        //活动赠送
        StringBuilder giftTextBuilder = new StringBuilder();
        List<String> couponList = new ArrayList<>();
        List<String> cardList = new ArrayList<>();
        List<String> goodsList = new ArrayList<>();
        String timesCard = "";
        String multiCard = "";
        String exchangeCard = "";
        String img = "";
        boolean isSet = false;
        // Sorts gifts by source type. Types 0, 4 and 5 collect names into lists. Types 1, 2 and 3
        // keep one line each, so a later gift of the same type overwrites an earlier one. Coupons
        // count only when their scene type is 0, and unknown types are dropped.
        for (ActivityDetail.GiftItem subItem : item.getActivityGiftList()) {
            switch (subItem.getSourceType()) {
                case 0:
                    if (subItem.getSceneType() == 0) {
                        couponList.add(subItem.getGiftName());
                    }
                    break;
                case 1:
                    timesCard = "- " + subItem.getGiftName();
                    break;
                case 2:
                    multiCard = "- " + subItem.getGiftName();
                    break;
                case 3:
                    exchangeCard = "- " + subItem.getGiftName();
                    break;
                case 4:
                    cardList.add(subItem.getGiftName());
                    break;
                case 5:
                    // Only the first goods gift's image is kept, even if later goods gifts carry
                    // images.
                    if (!isSet) {
                        img = subItem.getImgUrl();
                        isSet = true;
                    }
                    goodsList.add(subItem.getGiftName());
                    break;
                default:
                    break;
            }
        }
        //代金券
        if (TextFormatUtils.listIsNotEmpty(couponList)) {
            giftTextBuilder.append("- ");
            int couponListSize = couponList.size();
            giftTextBuilder.append(couponList.get(0));
            if (couponListSize > 1) {
                giftTextBuilder.append(String.format("等%s张券", couponListSize));
            }
        }
        //服务商品
        if (TextFormatUtils.listIsNotEmpty(cardList)) {
            if (giftTextBuilder.length() > 0) {
                giftTextBuilder.append("\\n");
            }
            giftTextBuilder.append("- ");
            int cardListSize = cardList.size();
            giftTextBuilder.append(cardList.get(0));
            if (cardListSize > 1) {
                giftTextBuilder.append(String.format("等%s个服务项目", cardListSize));
            }
        }
        //外卖商品
        if (TextFormatUtils.listIsNotEmpty(goodsList)) {
            if (giftTextBuilder.length() > 0) {
                giftTextBuilder.append("\\n");
            }
            giftTextBuilder.append("- ");
            int goodsListSize = goodsList.size();
            giftTextBuilder.append(goodsList.get(0));
            if (goodsListSize > 1) {
                giftTextBuilder.append(String.format("等%s个外卖商品", goodsListSize));
            }
        }
        //计次卡
        if (!TextUtils.isEmpty(timesCard)) {
            if (giftTextBuilder.length() > 0) {
                giftTextBuilder.append("\\n");
            }
            giftTextBuilder.append(timesCard);
        }
        //兑换券
        if (!TextUtils.isEmpty(exchangeCard)) {
            if (giftTextBuilder.length() > 0) {
                giftTextBuilder.append("\\n");
            }
            giftTextBuilder.append(exchangeCard);
        }
        //套餐卡
        if (!TextUtils.isEmpty(multiCard)) {
            if (giftTextBuilder.length() > 0) {
                giftTextBuilder.append("\\n");
            }
            giftTextBuilder.append(multiCard);
        }
        data.add(new JSONObject().fluentPut("replaceKey", "activityGift").fluentPut("content", giftTextBuilder.toString()));
        // The image value may hold several comma-separated URLs; only the first is sent, and an
        // empty string is sent when no goods gift had an image.
        jsonObject.fluentPut("posterData", data).fluentPut("params",
                new JSONObject().fluentPut("source", 7)
                        .fluentPut("sourceId", item.getId())
                        .fluentPut("ordinaryGoodsImg", !TextUtils.isEmpty(img) ? img.split(",")[0] : ""));

        return jsonObject.toJSONString();
    }

    /**
     * Shared wrapper for the card posters. params carries the caller's source code and id, and
     * posterData lists the three replaceKey/content pairs in fixed order before serialising to a
     * JSON string.
     */
    private static String buildPosterJson(int source, String id, String cardName, String cardPriceAndSellingPoint, String cardRights) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "cardPosters");
        jsonObject.put("params", new JSONObject().fluentPut("source", source).fluentPut("sourceId", id));
        JSONArray data = new JSONArray();
        data.add(new JSONObject().fluentPut("replaceKey", "cardName").fluentPut("content", cardName));
        data.add(new JSONObject().fluentPut("replaceKey", "cardPriceAndSellingPoint").fluentPut("content", cardPriceAndSellingPoint));
        data.add(new JSONObject().fluentPut("replaceKey", "cardRights").fluentPut("content", cardRights));
        jsonObject.put("posterData", data);
        return jsonObject.toJSONString();
    }

}
