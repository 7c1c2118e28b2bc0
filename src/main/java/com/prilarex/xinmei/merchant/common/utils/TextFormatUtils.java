/*
 * Static helpers that turn raw values into display text. They split and join separated lists, hide
 * digits of phone-like numbers, ID and bank card numbers and names with stars, and shorten names.
 * They map integer status, pay, sex and discount codes to Chinese labels and format counts, prices
 * and dates. A few view helpers add an emoji input filter and an inline trailing image. The class
 * has no fields, so calls share no state. The digit-masking methods all go through one regex
 * replace helper, and two overloads deep-copy collections by a serialization round trip.
 */
package com.prilarex.xinmei.merchant.common.utils;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    /**
     * 把字符串按指定分隔符进行分割
     */
    public static List<String> str2List(String strLogo,String separator) {
        List<String> listLogo;
        // split treats the separator as a regex, so characters such as "|" or "." must be escaped.
        // Trailing empty pieces are dropped, so "a,b," gives [a, b]. Wrapping the result in an
        // ArrayList makes the list resizable, unlike Arrays.asList alone.
        String[] arrLogo = strLogo.split(separator);
        listLogo = new ArrayList<>(Arrays.asList(arrLogo));
        return listLogo;
    }

    /**
     * 将List<String>转成String 输出的格式为逗号拼接的字符串
     */
    public static String list2Str(List<String> stringList){
        // An empty list yields "", and a null list throws on size(). The builder starts from
        // element 0 so no leading comma appears, e.g. [a, b] gives "a,b".
        if (stringList.size() > 0) {
            StringBuilder builder = null;
            for (int i=0;i<stringList.size();i++) {
                if (i==0) {
                    builder = new StringBuilder(stringList.get(i));
                } else {
                    builder.append(",");
                    builder.append(stringList.get(i));
                }
            }
            return builder.toString();
        }
        return "";
    }


    /**
     * list 非空校验
     * */
    public static boolean  listIsNotEmpty(List list){
        if(list!=null && list.size()>0)
            return true;
        return false;
    }

    /**
     * 文本处理字符串在区间段的隐藏
     */

    public static String userNumReplaceWithStar(String intact) {
        if (intact == null) {
            intact = "";
        }
        // The lookarounds star each digit that has enough digits on both sides, and the kept
        // counts grow with length. For 11 digits, three stay at the start and four at the end, so
        // 13812345678 becomes 138****5678. For 2 digits the first is starred. Lengths 0 or 1
        // return a single star. Only digit characters are matched.
        int len = intact.length();
        if (len <= 1) {
            return "*";
        } else if (len == 2) {
            return replaceByRegex(intact, "(?<=\\d{0})\\d(?=\\d{1})");
        } else if (len <= 6) {
            return replaceByRegex(intact, "(?<=\\d{1})\\d(?=\\d{1})");
        } else if (len == 7) {
            return replaceByRegex(intact, "(?<=\\d{1})\\d(?=\\d{2})");
        } else if (len == 8) {
            return replaceByRegex(intact, "(?<=\\d{2})\\d(?=\\d{2})");
        } else if (len == 9) {
            return replaceByRegex(intact, "(?<=\\d{2})\\d(?=\\d{3})");
        } else if (len == 10) {
            return replaceByRegex(intact, "(?<=\\d{3})\\d(?=\\d{3})");
        } else {
            return replaceByRegex(intact, "(?<=\\d{3})\\d(?=\\d{4})");
        }
    }

    /**
     * replaceAll checks the lookarounds against the unmodified input, so earlier stars do not
     * change later matches.
     */
    private static String replaceByRegex(String intact,String countRegex) {
        return intact.replaceAll(countRegex, "*");
    }

    public static String userNameReplace(String intact, int length) {
        if (TextUtils.isEmpty(intact)) {
            intact = "--";
        }

        // Keeps the first length characters and adds an ellipsis, so "abcdef" with length 4 gives
        // "abcd...". Null or empty input shows "--".
        if (intact.length() > length) {
            intact = intact.substring(0, length) + "...";
        }

        return intact;
    }

    public static String storeNameReplace(String intact, int length) {
        if (TextUtils.isEmpty(intact)) {
            intact = "--";
        }

        if (intact.length() > length) {
            // Unlike userNameReplace, this keeps only length - 1 characters before the ellipsis:
            // "abcdef" with 4 gives "abc...".
            intact = intact.substring(0, length - 1) + "...";
        }

        return intact;
    }

    public static String getPayType(Integer payType) {
        if (payType == null) {
            return "未知";
        }
        // Switching on an Integer unboxes it, so the null check above is what prevents a
        // NullPointerException.
        switch (payType) {
            case 0:
                return "微信小程序";
            case 1:
                return "优惠全额抵扣";
            case 2:
                return "微信二维码";
            case 3:
                return "支付宝二维码";
            case 4:
                return "现金";
            default:
                return "未知";
        }
    }

    public static String getServiceType(int orderStatus) {
        // Codes not listed, such as 1, keep the initial label.
        String str = "服务前";
        switch (orderStatus) {
            case 0:
                str = "服务前";
                break;
            case 2:
                str = "服务中";
                break;

            case 3:
                str = "服务后";
                break;
            case -2:
                str = "服务前";
                break;
        }
        return str;
    }

	/**
	 * Clones by writing the list out and reading it back, so the list and every element must be
	 * Serializable. Any IOException, including NotSerializableException, or a
	 * ClassNotFoundException yields a new empty list instead of a copy.
	 */
	public static <E> List<E> deepCopyList(List<E> src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            @SuppressWarnings("unchecked")
            List<E> dest = (List<E>) in.readObject();
            return dest;
        } catch (IOException e) {
            return new ArrayList<>();
        } catch (ClassNotFoundException e) {
            return new ArrayList<>();
        }
    }

    public static String getAddress(String intact) {
        StringBuilder addressBuilder = new StringBuilder("");
        StringBuilder tempBuilder = new StringBuilder("");

        if (TextUtils.isEmpty(intact)) {
            return "";
        }

        // Joins up to the first four comma parts, each followed by a space. The second part is
        // dropped when it equals the first, so "A,A,B" gives "A B ". Parts after the fourth are
        // ignored.
        String[] addressArray = intact.split(",");
        if (addressArray.length >= 1) {
            tempBuilder.append(addressArray[0]);
            addressBuilder.append(String.format("%s ", addressArray[0]));
        }
        if (addressArray.length >= 2) {
            if (!tempBuilder.toString().equals(addressArray[1])) {
                tempBuilder.append(addressArray[1]);
                addressBuilder.append(String.format("%s ", addressArray[1]));
            }
        }
        if (addressArray.length >= 3) {
            tempBuilder.append(addressArray[2]);
            addressBuilder.append(String.format("%s ", addressArray[2]));
        }
        if (addressArray.length >= 4) {
            tempBuilder.append(addressArray[3]);
            addressBuilder.append(String.format("%s ", addressArray[3]));
        }

        return addressBuilder.toString();
    }

    public static String getSex(int sex) {
        String str = "未知";
        if (sex == 1) {
            str = "男";
        } else if (sex == 2) {
            str = "女";
        }
        return str;
    }

    public static String getQueuedStatus(int state) {
        // Codes -1 and -4 share the same label. Any unlisted code returns an empty string.
        switch (state) {
            case 0:
                return "待服务";
            case 1:
                return "叫号中";
            case 2:
                return "服务中";
            case 3:
                return "已完成";
            case -1:
                return "已取消";
            case -2:
                return "已过号";
            case -3:
                return "已撤单";
            case -4:
                return "已取消";
            case -5:
                return "已转让";
        }
        return "";
    }

    public static String getOrderStatus(int type, int reserveState) {
        String str = "";
        // Negative reserveState values from -1 to -5 take priority over type. Only otherwise is
        // type mapped, and any unlisted type, such as 4 or 5, gets the completed label.
        if (reserveState == -5) {
            return "已转让";
        }
        if (reserveState == -4) {
            return "已取消";
        }
        if (reserveState == -3) {
            return "已撤单";
        }
        if (reserveState == -2) {
            return "已过号";
        }
        if (reserveState == -1) {
            return "已取消";
        }
        switch (type) {
            case -1:
                str = "已取消";
                break;
            case 0:
                str = "待服务";
                break;
            case 1:
                str = "服务中";
                break;
            case 2:
                str = "收银中";
                break;
            case 3:
                str = "待支付";
                break;
            case 6:
                str = "退款中";
                break;
            case 7:
                str = "已退款";
                break;
            default:
                str = "已完成";
                break;
        }
        return str;
    }

    public static String get4Num(String str) {
        String numStr = "";
        if (TextUtils.isEmpty(str)) {
            return numStr;
        }
        // 取后面4个数值
        if (str.length() >= 4) {
            // Returns the last four characters, e.g. "6222021234" gives "1234". Input shorter than
            // four characters gives "".
            numStr = str.substring(str.length() - 4);
        }
        return numStr;
    }

    public static String getIconUrls(String iconUrl) {
        String url = "";
        if (!TextUtils.isEmpty(iconUrl)) {
            // A leading tilde is stripped. Null or empty input falls back to a fixed default image
            // address.
            if (iconUrl.startsWith("~")) {
                url = iconUrl.substring(1);
            } else {
                url = iconUrl;
            }
        } else {
            url = "http://static.example/2020/12/30/09/9c6f2882058045e2bf42eec29777e74f.png";
        }
        return url;
    }

    public static String getWebUrls(String iconUrl) {
        String url = "";
        // A string containing "http" anywhere is kept as it is; otherwise the http scheme is
        // prefixed. Null input throws.
        if (iconUrl.contains("http")) {
            url = iconUrl;
        } else {
            url = "http://" + iconUrl;
        }
        return url;
    }

    public static String getNumberFormat(int numValue) {
        if (numValue < 10000) {
            return String.valueOf(numValue);
        }
        // From 10000 up the value is divided by ten thousand, e.g. 12345 becomes 1.2345, which
        // CommonUtils.getDecimal2PointValue formats before the 万 suffix is added.
        return CommonUtils.getDecimal2PointValue(String.valueOf((float) numValue / 10000)) + "万";
    }

    public static String getDiscountsType(int type, int payType, String orderTypeStr) {
        String valueType = "";
        // A type of 0 selects the discount suffix and any other value selects the payment suffix.
        // An unlisted payType, including 4, returns the suffix alone.
        String userInfoType = type == 0 ? "优惠" : "支付";

        switch (payType) {
            case 0:
                valueType = "改价";
                break;
            case 1:
                valueType = "优惠券";
                break;
            case 2:
                valueType = "次卡";
                break;
            case 3:
                valueType = "会员卡";
                break;
            case 5:
                valueType = "美团团购";
                break;
            case 6:
                valueType = "口碑团购";
                break;
            case 7:
                valueType = "大众点评团购";
                break;
            case 8:
                valueType = "特权卡";
                break;
            case 9:
                valueType = "微信";
                break;
            case 10:
                valueType = "支付宝";
                break;
            case 11:
                valueType = "现金";
                break;
        }
        return valueType + userInfoType;
    }

    public static String getFormatFloat(String pattern, float values) {
        DecimalFormat decimalFormat=new DecimalFormat(pattern);//使用Decimal  Format格式化
        String str=decimalFormat.format(values);//format 返回的是字符串
        // Formats with the pattern, then parses back to float, so trailing zeros vanish: pattern
        // "0.00" with 1.5 gives "1.50" and then "1.5".
        return Float.parseFloat(str) + "";
    }

    public static String md5(String str) {
        byte[] digest = null;
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            // The digest is taken over the UTF-8 bytes. If the algorithm is unavailable, the input
            // string is returned unchanged.
            digest = md.digest(str.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return str;
        }

        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking with 0xff maps the signed byte to 0..255. Values below 16 get a leading
            // zero, so each byte becomes exactly two lowercase hex digits, for 32 characters in
            // all.
            int v = b & 0xff;
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        str = sb.toString();
        return str;
    }


    /**
     * 获取int型固定长度字符串
     *
     * @param intValue 数值
     * @return 如09  07  12
     */
    public static String addZero(int intValue) {
        String intStr;
        if (intValue < 10) {
            intStr = "0" + intValue;
        } else {
            intStr = String.valueOf(intValue);
        }
        return intStr;
    }

    /**
     * 掩码处理，纯数字
     */
    public static String idCardReplaceWithStar(String intact) {
        if (intact.isEmpty()) {
            return null;
        }
        // Keeps four digits at each end and stars the rest, so an 18-digit number shows 4 digits,
        // 10 stars, 4 digits. An empty string returns null rather than "".
        String countRegex = "(?<=\\d{4})\\d(?=\\d{4})";
        return replaceByRegex(intact, countRegex);
    }

    /**
     * 掩码处理，纯数字
     */
    public static String bankCardReplaceWithStar(String intact) {
        if (intact.isEmpty()) {
            return null;
        }
        // Stars every digit followed by at least four more digits, so only the last four remain:
        // 6222021234567 becomes *********4567.
        String countRegex = "(?<=\\d{0})\\d(?=\\d{4})";
        return replaceByRegex(intact, countRegex);
    }


    /**
     * 为EditText 添加表情符过滤
     */
    public static void setEmojiFilter(EditText et) {
        InputFilter emoji = new InputFilter() {

            // When any character in the inserted text matches, the filter returns "", so the whole
            // inserted chunk is rejected, not just the emoji. Returning null accepts the input as
            // typed.
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = emoji.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces the whole filter array, so any earlier filter on this EditText, such
        // as a length limit, is dropped.
        et.setFilters(new InputFilter[]{emoji});
    }

    /**
     * 显示金额
     *
     * @param price 金额字符串
     */
    public static String addComma(String price) {
        DecimalFormat df = new DecimalFormat(",###");
        // The string is parsed as a float and formatted with grouping and no decimals, so
        // "1234567" gives "1,234,567" and any fraction is rounded away.
        float floatPrice = Float.parseFloat(price);
        price = df.format(floatPrice);
        return price;
    }

    /**
     * 在文本末尾添加图片
     * @param mAc Activity
     */
    public static void addDrawableInEnd(TextView tv, Activity mAc, Drawable drawable, String text) {
        if (drawable == null) {
            return;
        }

        Paint.FontMetrics fm = tv.getPaint().getFontMetrics();
        // The image height follows the font from top to descent, minus 3 px. The width keeps the
        // drawable's aspect ratio, so a 40x20 drawable at height 30 gets width 60 before the 2 px
        // trim.
        int height = (int) Math.ceil(fm.descent - fm.top) - 3;
        int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        drawable.setBounds(0, CommonUtils.dip2px(mAc, 1), width - 2, height);//0,0在左顶点为原点
        ImageSpan imageSpan = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
        // The appended space is the character the ImageSpan replaces, so the image shows after all
        // of the text.
        text = text + " ";
        int length = text.length();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(imageSpan, length - 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString.subSequence(0, length));
    }

    /**
     * 获取验证码
     */
    public static String getyzm(String content, int n) {
        // The quoted braces in MessageFormat become literal braces, giving
        // (?<![0-9])([0-9]{6})(?![0-9]) for n = 6. This finds the first run of exactly n digits
        // with no digit on either side.
        String regex = MessageFormat.format("(?<![0-9])([0-9]'{'{0}'}')(?![0-9])", n);
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        if (m.find()) {
            System.out.println(m.group());
            return m.group(0);
        } else {
            return null;
        }
    }

    public static String getNames(String str) {
        if (TextUtils.isEmpty(str)) {
            return "*";
        }
        // Names longer than seven characters are cut to six plus an ellipsis. A name of exactly
        // seven characters is kept whole.
        return str.length() > 7 ? str.substring(0, 6) + "..." : str;
    }

    /**
     * 员工接单状态
     *
     * @param workStatus 员工状态
     */

    public static String getBarberStatus(Integer workStatus) {
        // Unboxing means a null status throws. Any code other than 0, 1 or 2 maps to the
        // queue-order label.
        switch (workStatus) {
            case 0:
                return "接所有单";
            case 1:
                return "暂停服务";
            case 2:
                return "接预约单";
            default:
                return "接排队单";
        }
    }

    /**
     * 获取排队理发师名
     *
     * @param intact 原始值
     */
    public static String getBarberName(String intact) {
        String names;
        // Removes every bracket character, not only an outer pair, so "[A, B]" becomes "A, B".
        names = intact.replace("[", "");
        names = names.replace("]", "");
        return names;
    }


    /**
     * 截取symbol之前的部分
     */
    public static String getStringNumber(String value, String symbol) {
        if (!value.contains(symbol)) {
            return value;
        }

        // Returns the text before the first occurrence, e.g. "12.50" with "." gives "12".
        return value.substring(0, value.indexOf(symbol));
    }

    /**
     * 订单预约日期 yyyy-MM-dd 转为 MM.dd
     */
    public static String getYyDd(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Only ten-character values are converted. Characters 5 to 9 of a yyyy-MM-dd value hold
        // month and day, and the dash between them becomes a dot. Values of any other length are
        // returned unchanged.
        if (value.length() == 10) {
            value = value.substring(5, 10).replace("-", ".");
        }
        return value;

    }

    /**
     * 用分隔符拼接列表
     *
     * @param strings
     * @param separator
     * @return String
     */
    public static String listToString(List<String> strings, String separator) {
        StringBuilder result = new StringBuilder();
        // Unlike list2Str, a null list yields null and an empty list yields "". The flag skips the
        // separator before the first element.
        if (strings != null) {
            boolean flag = true;
            for (String string : strings) {
                if (flag) {
                    flag = false;
                } else {
                    result.append(separator);

                }
                result.append(string);
            }
            return result.toString();
        }
        return null;
    }

    /**
     * 返佣提现状态名
     */
    public static String getCashTypeNmae(int state) {
        String typeName = "";
        switch (state) {
            // Any state not listed, including 0, maps to the pending label.
            case 1:
                typeName = "已返佣";
                break;
            case 2:
                typeName = "已申请提现";
                break;
            case 3:
                typeName = "已提现到账";
                break;
            case 4:
                typeName = "减扣返佣";
                break;
            case 5:
                typeName = "申请被拒绝";
                break;
            default:
                typeName = "待返佣";
                break;
        }
        return typeName;
    }

    /**
     * 客户性别
     *
     * @param sex 1男 2女 other 未知
     */
    public static String getCusSex(int sex) {
        String cusSex = "未知";
        if (sex == 1) {
            cusSex = "先生";
        } else if (sex == 2) {
            cusSex = "女士";
        }
        return cusSex;
    }

    public static String getCusSexOrEmpty(int sex) {
        String cusSex = "";
        if (sex == 1) {
            cusSex = "先生";
        } else if (sex == 2) {
            cusSex = "女士";
        }
        return cusSex;
    }

    public static int getSexInt(String sex) {
        // Inverse of getCusSexOrEmpty: unrecognised text maps to 0.
        int s = 0;
        if ("先生".equals(sex)) {
            s = 1;
        } else if ("女士".equals(sex)) {
            s = 2;
        }
        return s;
    }

    /**
     * Uses the same serialization round trip as the List overload. The array and its elements must
     * be Serializable, and a failure yields a new empty JSONArray.
     */
    public static JSONArray deepCopyList(JSONArray src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);

            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream in = new ObjectInputStream(byteIn);
            return (JSONArray) in.readObject();
        } catch (IOException e) {
            return new JSONArray();
        } catch (ClassNotFoundException e) {
            return new JSONArray();
        }
    }

    /**
     * 用户名中间部分替换为星号
     * */
    public static String userNameReplaceWithStar(String intact) {
        if (TextUtils.isEmpty(intact)) {
            return "*";
        }
        int len = intact.length();
        // A three-character name keeps its first two characters before three stars. Shorter names
        // keep all characters and get three stars appended. Four or more keep the first two and
        // last characters, so "abcdef" becomes "ab***f".
        if (len < 4) {
            if (len == 3) {
                return new StringBuilder(intact.substring(0, 2)).append("***").toString();
            } else {
                return new StringBuilder(intact).append("***").toString();
            }
        } else {
            return intact.substring(0, 2) + "***" + intact.substring(len - 1);
        }
    }
}
