/*
 * Covers the points mall, order confirmation, the result screen and the order details, following
 * each screen to the next through the intent it starts. The mall test answers a score of 150 and
 * three goods at 100, 150 and 200 points and checks which ones can be redeemed; the order test
 * builds the confirmation screen twice from the same intent, first with no address and then with
 * one, places the order, and follows the result to the details of a shipped order and of a waiting
 * one. Each test stores a craftsmanId, a storeId and roleType 0 in fresh preferences.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.row;
import static com.prilarex.xinmei.merchant.testsupport.Screen.rows;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;
import com.prilarex.xinmei.merchant.ui.mine.model.IntegralMallModel;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.ConfirmOrderActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralMallActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.IntegralRecordActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.MineBuyResultActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.integral.MineOrderDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The points mall: goods against the craftsman's score, redeeming one to an address, and the result screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
        PreferenceUtils.put("storeId", "s1");
        PreferenceUtils.put("roleType", 0);
    }

    @Test
    public void onlyGoodsWithinTheScoreCanBeRedeemed() throws Exception {
        // A score of 150 against goods at 100, 150 and 200: two are within reach, one is not.
        backend.answer("/order/market/score/getEmployeeScore", "{\"score\":\"150\"}")
                .answer("/order/market/score/queryScoreGoodsList", "[{\"id\":\"g1\",\"goodsName\":\"梳子\",\"needPoint\":100,"
                        + "\"goodsImgs\":\"http://img/g1.png\"},{\"id\":\"g2\",\"goodsName\":\"吹风机\",\"needPoint\":150,"
                        + "\"goodsImgs\":\"http://img/g2.png\"},{\"id\":\"g3\",\"goodsName\":\"烫发机\",\"needPoint\":200,"
                        + "\"goodsImgs\":\"http://img/g3.png\"}]");
        IntegralMallActivity activity = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        // The list is looked up inside the wait, since it may not exist until the page has loaded.
        Backend.waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view_0451);
            return list != null && rows(list) == 3;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_view_0451);
        assertEquals(0, activity.findViewById(R.id.empty_view).getHeight()); // no blank block behind the goods
        View bar = activity.findViewById(R.id.included_header);
        assertEquals(bar.findViewById(R.id.nav_bar_title_bar).getHeight(), bar.getHeight()); // no blank row under the title
        TextView score = activity.findViewById(R.id.tab_subtitle_text);
        assertEquals("150", score.getText().toString());
        View caption = Screen.find(activity.getWindow().getDecorView(), "当前积分"); // the score says what it is
        assertTrue(caption != null && caption.getParent() == score.getParent());
        // 200 is above 150 and shows "积分不足"; 150 equals the score and already shows "申请购买", so the
        // limit is inclusive.
        assertEquals("积分不足", ((TextView) row(list, "烫发机").findViewById(R.id.tv_exchange)).getText().toString());
        assertEquals("申请购买", ((TextView) row(list, "吹风机").findViewById(R.id.tv_exchange)).getText().toString());
        TextView redeem = row(list, "梳子").findViewById(R.id.tv_exchange);
        assertTrue(Screen.readable(redeem, redeem)); // the white word on the red of goods the points reach

        // Tapping goods the score cannot reach starts nothing.
        tap(row(list, "烫发机").findViewById(R.id.tv_exchange));
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(row(list, "吹风机").findViewById(R.id.tv_exchange)); // the score equals its price
        // The chosen goods travel as the Serializable "data" extra, and its id tells which one was
        // tapped.
        assertEquals("g2", ((IntegralMallModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("data")).getId());
        tap(row(list, "梳子").findViewById(R.id.tv_exchange));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("g1", ((IntegralMallModel) started.getSerializableExtra("data")).getId());
        tap(activity.findViewById(R.id.icon_image)); // the points records
        assertEquals(IntegralRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void redeemingNeedsAnAddressThenOpensTheResult() throws Exception {
        // The goods are parsed from JSON into the model and put in one intent, which both
        // confirmation screens below reuse.
        IntegralMallModel goods = JSON.parseObject("{\"id\":\"g1\",\"goodsName\":\"梳子\",\"needPoint\":100,"
                + "\"goodsImgs\":\"http://img/g1.png\"}", IntegralMallModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("data", goods);

        // No addresses at first, so the screen shows its no-address layout.
        backend.answer("/base/employee/getAddrs", "[]");
        ConfirmOrderActivity noAddress = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        Backend.waitFor(() -> noAddress.findViewById(R.id.noAddressLayout).getVisibility() == View.VISIBLE);
        // A tap on priceText, the view that places the order, only shows "请先选择收货地址" while there is
        // no address, and no createOrder request is recorded.
        tap(noAddress.findViewById(R.id.priceText));
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.requests("/order/market/score/createOrder").isEmpty());

        // One saved address, and createOrder answers with the order id "o9".
        backend.answer("/base/employee/getAddrs", "[{\"id\":\"a1\",\"realname\":\"张三\",\"mobile\":\"13800000000\","
                + "\"areaAddr\":\"广东,深圳,南山\",\"detailAddr\":\"科技园1号\"}]")
                .answer("/order/market/score/createOrder", "\"o9\"");
        ConfirmOrderActivity activity = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        // rootView turning visible marks the point at which the address has loaded.
        Backend.waitFor(() -> activity.findViewById(R.id.rootView).getVisibility() == View.VISIBLE);
        // The total is the goods' needPoint, 100, followed by "积分".
        assertEquals("合计：100积分", ((TextView) activity.findViewById(R.id.card_footer_layout)).getText().toString());
        View points = activity.findViewById(R.id.original_price_text); // the goods' points after their caption
        assertEquals(points.getParent(), Screen.find(activity.getWindow().getDecorView(), "所需积分").getParent());
        tap(activity.findViewById(R.id.priceText));
        Backend.waitFor(activity::isFinishing);
        JSONObject body = JSON.parseObject(backend.requests("/order/market/score/createOrder").get(0).body);
        // The receiver is taken from the address's realname.
        assertEquals("张三", body.getString("receiver"));
        // The receive address joins the area address and the detail address with a comma:
        // "广东,深圳,南山" plus "科技园1号".
        assertEquals("广东,深圳,南山,科技园1号", body.getString("receiveAddr"));
        assertEquals("g1", body.getString("goodsId"));
        // After the order is placed the screen finishes and starts the result screen.
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineBuyResultActivity.class.getName(), result.getComponent().getClassName());

        MineBuyResultActivity resultScreen = Robolectric.buildActivity(MineBuyResultActivity.class, result).setup().get();
        // second_text on the result screen opens the order details, passing the order id that
        // createOrder returned.
        tap(resultScreen.findViewById(R.id.second_text));
        Intent details = shadowOf(resultScreen).getNextStartedActivity();
        assertEquals(MineOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("o9", details.getStringExtra("orderId"));

        // A shipped order shows its tracking number with the copy button; one still waiting shows neither.
        backend.answer("/order/market/score/getScoreOrderDetail", "{\"orderState\":1,\"logisticsName\":\"顺丰\","
                + "\"logisticsNo\":\"SF123\",\"receiveAddr\":\"广东,深圳,南山,科技园1号\"}");
        // Each build of the details page from the same intent loads its order again, so changing
        // the answer gives a page for each order state.
        View shipped = Robolectric.buildActivity(MineOrderDetailsActivity.class, details).setup().get()
                .getWindow().getDecorView();
        Screen.waitShows(shipped, "SF123");
        assertTrue(Screen.shows(shipped, "复制"));
        // Each value shares a parent with its caption: total_text with "快递单号", code_text with
        // "消耗积分".
        assertEquals(shipped.findViewById(R.id.total_text).getParent(), Screen.find(shipped, "快递单号").getParent());
        assertEquals(shipped.findViewById(R.id.code_text).getParent(), Screen.find(shipped, "消耗积分").getParent());
        // orderState 0 with no logistics fields: the page shows "待发货" and no copy button.
        backend.answer("/order/market/score/getScoreOrderDetail", "{\"orderState\":0,"
                + "\"receiveAddr\":\"广东,深圳,南山,科技园1号\"}");
        View waiting = Robolectric.buildActivity(MineOrderDetailsActivity.class, details).setup().get()
                .getWindow().getDecorView();
        Screen.waitShows(waiting, "待发货");
        assertFalse(Screen.shows(waiting, "复制"));
    }
}
