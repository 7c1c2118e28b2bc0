package com.prilarex.xinmei.merchant.ui.workbench.view.project_management;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Service items: one tab a category, each listing the store's items of that category; an item's row opens its editor;
 * a long press drags a row, and the rows stand as they were when the store refuses the new order. */
@RunWith(RobolectricTestRunner.class)
public class ServeProjectTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheItemsOfEachCategory() throws Exception {
        Activity activity = cutItems("[{\"id\":\"i1\",\"itemId\":\"i1\",\"name\":\"精剪\",\"price\":68,"
                + "\"originPrice\":88,\"vipPrice\":58,\"type\":1,\"takeType\":0}]");
        View root = activity.getWindow().getDecorView();

        Screen.waitShows(root, "精剪");
        assertTrue(Screen.shows(root, "剪发"));
        assertTrue(Screen.shows(root, "¥68"));
        View row = Screen.row(root, "精剪"); // the whole row, its name and buttons, fits in the list's room
        assertTrue(Screen.onScreen(row) && Screen.onScreen(row.findViewById(R.id.tv_shelf)));
        assertTrue(Screen.shows(row, "会员价")); // the group-buy item's member price carries its caption
        String body = backend.requests("/base/item/item/getStoreItemForApp").get(0).body;
        assertTrue(body, body.contains("\"category\":\"c1\"") && body.contains("\"storeId\":\"s1\""));

        ArrayList<View> close = new ArrayList<>();
        root.findViewsWithText(close, "关闭", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertNotNull(((ImageView) close.get(0)).getDrawable());
        Screen.touch(close.get(0));
        assertFalse(Screen.shows(root, "2、服务项目长按拖拽可改变排序。"));

        Screen.touch(Screen.row(root, "精剪").findViewById(R.id.ll_detail));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateServeProjectActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("i1", edit.getStringExtra("id"));
    }

    @Test
    public void aLongPressAfterAFailedSortMovesNoRow() throws Exception {
        backend.fail("/base/item/item/sortItem", "排序失败");
        Activity activity = cutItems("[{\"itemId\":\"i1\",\"name\":\"精剪\",\"price\":68},"
                + "{\"itemId\":\"i2\",\"name\":\"洗吹\",\"price\":38},{\"itemId\":\"i3\",\"name\":\"造型\",\"price\":48}]");
        View root = activity.getWindow().getDecorView();
        Screen.waitShows(root, "洗吹");
        RecyclerView list = (RecyclerView) Screen.row(root, "精剪").getParent();
        list.scrollToPosition(0);

        dragFirstRow(list, 1); // 精剪 a row down; the store refuses the new order
        Backend.waitFor(() -> ShadowToast.shownToastCount() == 1);
        String body = backend.requests("/base/item/item/sortItem").get(0).body;
        assertTrue(body, body.indexOf("i2") < body.indexOf("i1"));
        dragFirstRow(list, 0); // a long press on 精剪, let go where it was; refused again
        Backend.waitFor(() -> ShadowToast.shownToastCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertTrue(Screen.row(root, "精剪").getTop() < Screen.row(root, "洗吹").getTop()
                && Screen.row(root, "洗吹").getTop() < Screen.row(root, "造型").getTop());
    }

    /** The service items of store s1, whose one category 剪发 holds items (JSON). */
    private Activity cutItems(String items) throws Exception {
        PreferenceUtils.put("storeId", "s1");
        backend.answer("/base/item/item/existItemCategory", "[{\"category\":\"c1\",\"categoryName\":\"剪发\"}]");
        backend.answer("/base/item/item/getStoreItemForApp", items);
        return Robolectric.buildActivity(ServeProjectActivity.class).setup().get();
    }

    /** Long-presses the list's first row, drags it down by rows, and lets go. */
    private static void dragFirstRow(RecyclerView list, int rows) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        float x = first.getWidth() / 2f;
        float y = first.getTop() + first.getHeight() / 2f;
        float to = y + rows * (first.getHeight() + 2);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        for (int step = 1; step <= 4; step++) { // a finger's moves, a quarter of the way each
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x,
                    y + (to - y) * step / 4, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
