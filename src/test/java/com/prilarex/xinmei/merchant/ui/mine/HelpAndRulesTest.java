/*
 * Checks the help-centre and platform-rules screens against canned answers from the Backend rule,
 * reading both the bound views and the queries the screens send. The help-centre test follows one
 * sequence of taps on the same category: the first load has no categoryId, the first tap adds
 * categoryId=c2, and a second tap drops the filter again, with the answer emptied so the empty
 * view appears. The rules test opens and closes one category's nested article list and checks that
 * a category with no articles has no click listener. Before each test the preferences are reset
 * and a craftsmanId is stored.
 */
package com.prilarex.xinmei.merchant.ui.mine;

import static com.prilarex.xinmei.merchant.testsupport.Screen.gap;
import static com.prilarex.xinmei.merchant.testsupport.Screen.scrollTo;
import static com.prilarex.xinmei.merchant.testsupport.Screen.rows;
import static com.prilarex.xinmei.merchant.testsupport.Screen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.common.utils.PreferenceUtils;
import com.prilarex.xinmei.merchant.testsupport.Backend;
import com.prilarex.xinmei.merchant.ui.common.CommonWebViewActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.CommonProblemActivity;
import com.prilarex.xinmei.merchant.ui.mine.view.RulesPlatformActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The help centre (categories filter the questions, a question opens its page) and the platform rules (a category
 * opens and closes its articles).
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndRulesTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void login() {
        PreferenceUtils.removeAll();
        PreferenceUtils.put("craftsmanId", "e1");
    }

    @Test
    public void categoryFiltersQuestionsAndAQuestionOpensItsPage() throws Exception {
        // Two categories and one question; the question answer serves every getSysHelps request
        // until it is replaced further down.
        backend.answer("/op/employe/sysHelp/querySysHelpCategoryList", "[{\"id\":\"c1\",\"cateName\":\"收银\"},"
                + "{\"id\":\"c2\",\"cateName\":\"排班\"}]")
                .answer("/op/employe/sysHelp/getSysHelps", "[{\"id\":\"q1\",\"title\":\"如何结账\"}]");
        CommonProblemActivity activity = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        RecyclerView questions = activity.findViewById(R.id.rv_common_problem);
        ViewGroup categories = activity.findViewById(R.id.flowLayout);
        // Waits until both lists are bound: one question row and two category chips.
        Backend.waitFor(() -> rows(questions) == 1 && categories.getChildCount() == 2);
        assertEquals(0, gap(categories, questions)); // the questions start under the categories, no blank band
        // The first load carries no category filter but does carry postType=1.
        assertFalse(backend.requests("/op/employe/sysHelp/getSysHelps").get(0).query.contains("categoryId"));
        assertTrue(backend.requests("/op/employe/sysHelp/getSysHelps").get(0).query.contains("postType=1"));

        // The tap goes to the chip's inner text view, item_tv_flowlayout, which selects category
        // c2.
        tap(categories.getChildAt(1).findViewById(R.id.item_tv_flowlayout));
        // A second getSysHelps request shows that the tap reloaded the questions.
        Backend.waitFor(() -> backend.requests("/op/employe/sysHelp/getSysHelps").size() == 2);
        assertTrue(backend.requests("/op/employe/sysHelp/getSysHelps").get(1).query.contains("categoryId=c2"));

        // From here every question request is answered with an empty list, so the next reload must
        // show the empty view.
        backend.answer("/op/employe/sysHelp/getSysHelps", "[]");
        // Tapping the selected chip again clears the choice: the third request carries no
        // categoryId.
        tap(categories.getChildAt(1).findViewById(R.id.item_tv_flowlayout));
        Backend.waitFor(() -> activity.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertFalse(backend.requests("/op/employe/sysHelp/getSysHelps").get(2).query.contains("categoryId"));
        // The empty text must match the app's own string resource.
        assertEquals(activity.getString(R.string.data_common_problem_empty),
                ((TextView) activity.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void questionOpensItsPage() throws Exception {
        // Only the questions are answered here; the category list gets no registered answer.
        backend.answer("/op/employe/sysHelp/getSysHelps", "[{\"id\":\"q1\",\"title\":\"如何结账\"}]");
        CommonProblemActivity activity = Robolectric.buildActivity(CommonProblemActivity.class).setup().get();
        RecyclerView questions = activity.findViewById(R.id.rv_common_problem);
        Backend.waitFor(() -> rows(questions) == 1);
        // scrollTo brings row 0 into the list's laid-out views so its item can be tapped.
        tap(scrollTo(questions, 0).findViewById(R.id.item));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The web page URL carries the question's id, q1, in the detail page's hash route.
        assertTrue(page.getStringExtra("url").contains("question-detail.html#/?id=q1"));
    }

    @Test
    public void ruleCategoryOpensAndClosesItsArticles() throws Exception {
        // Two categories: the first holds two articles, the second holds an empty list.
        backend.answer("/op/employe/sysHelp/getSysHelpVo", "[{\"cateName\":\"服务规范\",\"list\":["
                + "{\"id\":\"r1\",\"title\":\"着装\"},{\"id\":\"r2\",\"title\":\"礼仪\"}]},{\"cateName\":\"空分类\",\"list\":[]}]");
        RulesPlatformActivity activity = Robolectric.buildActivity(RulesPlatformActivity.class).setup().get();
        RecyclerView rules = activity.findViewById(R.id.recycler_view);
        // One row per category, however many articles each holds.
        Backend.waitFor(() -> rows(rules) == 2);
        View category = scrollTo(rules, 0);
        assertTrue(gap(activity.findViewById(R.id.tab_bar_image), category) >= 0); // the picture stands above the rules
        // Each category row holds its own nested RecyclerView of articles.
        RecyclerView articles = category.findViewById(R.id.recycler_view);
        assertEquals(2, articles.getAdapter().getItemCount());
        // The rules request asks for type=1.
        assertTrue(backend.requests("/op/employe/sysHelp/getSysHelpVo").get(0).query.contains("type=1"));

        // Each tap on the category name toggles its articles: the first hides them (GONE), the
        // second shows them again.
        tap(category.findViewById(R.id.tv_cate_name));
        assertEquals(View.GONE, articles.getVisibility());
        tap(category.findViewById(R.id.tv_cate_name));
        assertEquals(View.VISIBLE, articles.getVisibility());
        // A category with no articles gets no click listener on its name, so it cannot be toggled.
        assertFalse(scrollTo(rules, 1).findViewById(R.id.tv_cate_name).hasOnClickListeners());
    }
}
