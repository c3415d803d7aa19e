/*
 * Tests the message centre's four tabbed lists, paging, read marks and tab dots, plus the detail
 * screens and the headline news list. page finds a tab's fragment in the centre's fragment manager
 * and returns its root view, list takes that tab's recycler view, and dotShown reports whether a
 * tab's unread dot is visible. Lists fill asynchronously, so each test waits on row counts before
 * reading rows. The message tests log in first; the news test does not.
 */
package com.callazo.wanka.msg;

import static com.callazo.wanka.ScreenDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callazo.wanka.R;
import com.callazo.wanka.model.bean.MessageDetails;
import com.callazo.wanka.ui.activity.HomeHeadNewsListActivity;
import com.callazo.wanka.ui.activity.NoticeDetailActivity;
import com.callazo.wanka.ui.activity.NoticeMessageActivity;
import com.callazo.wanka.ui.activity.PumMessageDetailsActivity;
import com.callazo.wanka.ui.fragment.ChoiceActivitiesFragment;
import com.callazo.wanka.ui.fragment.ExclusiveBoonFragment;
import com.callazo.wanka.ui.fragment.MessageFragment;
import com.callazo.wanka.ui.fragment.NoticeFragment;
import com.callazo.wanka.settings.ScreenTestSupport;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The message centre's tabs, read marks and dots, message details, headline news. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest extends ScreenTestSupport {

    /**
     * A missing tab fails the test with AssertionError. requireView also throws if the fragment
     * has no view yet.
     */
    private static View page(NoticeMessageActivity centre, Class<? extends Fragment> tab) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static RecyclerView list(NoticeMessageActivity centre, Class<? extends Fragment> tab) {
        return page(centre, tab).findViewById(R.id.recyclerView);
    }

    private static boolean dotShown(NoticeMessageActivity centre, int tab) {
        // The tab layout's first child holds one view per tab, in tab order.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) centre.findViewById(R.id.tabLayout)).getChildAt(0);
        return tabs.getChildAt(tab).findViewById(R.id.rtv_msg_tip).getVisibility() == View.VISIBLE;
    }

    @Test
    public void eachTabListsItsCategory() {
        login("13800000001", "wanka123");
        NoticeMessageActivity centre = launch(NoticeMessageActivity.class, new Intent().putExtra("category", "SYS"));
        // Expected row counts are 2, 10, 1 and 1 for the four tabs.
        waitFor("four lists", () -> rows(list(centre, MessageFragment.class)) == 2 && rows(list(centre, NoticeFragment.class)) == 10
                && rows(list(centre, ChoiceActivitiesFragment.class)) == 1 && rows(list(centre, ExclusiveBoonFragment.class)) == 1);
        assertEquals("还款提醒", text(row(list(centre, MessageFragment.class), 0), R.id.tv_mes_title));
        assertEquals("系统维护公告", text(row(list(centre, NoticeFragment.class), 0), R.id.tv_mes_title));
        assertEquals("夏日积分翻倍", text(row(list(centre, ChoiceActivitiesFragment.class), 0), R.id.tv_mes_title));
        assertEquals("专属免息券", text(row(list(centre, ExclusiveBoonFragment.class), 0), R.id.tv_mes_title));
        // Opening with category SYS selects the page at index 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) centre.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsOver() {
        login("13800000001", "wanka123");
        NoticeMessageActivity centre = launch(NoticeMessageActivity.class, new Intent().putExtra("category", "SYS"));
        RecyclerView sys = list(centre, NoticeFragment.class);
        waitFor("first page", () -> rows(sys) == 10);
        SmartRefreshLayout pull = page(centre, NoticeFragment.class).findViewById(R.id.refreshLayout);
        // The test waits for the idle state before starting load-more, and asserts that the call
        // started.
        waitFor("refresh settled", () -> pull.getState() == RefreshState.None);
        assertTrue(pull.autoLoadMore());
        // The first page holds 10 rows and load-more adds one, so the server's notice list has 11
        // entries in all.
        waitFor("second page", () -> rows(sys) == 11 && pull.getState() == RefreshState.None);
        assertEquals("服务公告11", text(row(sys, 10), R.id.tv_mes_title));
        waitFor("load-more settled", () -> pull.getState() == RefreshState.None);
        assertTrue(pull.autoRefresh());
        // A refresh drops the appended row and shows the first 10 again.
        waitFor("first page again", () -> rows(sys) == 10);
    }

    @Test
    public void openingAMessageMarksItReadAndItsDotGoes() {
        login("13800000001", "wanka123");
        NoticeMessageActivity centre = launch(NoticeMessageActivity.class, new Intent().putExtra("category", "BONUS"));
        RecyclerView bonus = list(centre, ExclusiveBoonFragment.class);
        // Tab 3 holds the bonus list. Tab 0 also has unread messages, which lets the test check
        // that its dot stays.
        waitFor("bonus list and tab dots", () -> rows(bonus) == 1 && dotShown(centre, 3) && dotShown(centre, 0));
        View item = row(bonus, 0);
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_msg_unread_status).getVisibility());

        // Clicking the row sends the read mark; only the bonus tab's dot is expected to clear.
        click(item);
        waitFor("read mark", () -> !dotShown(centre, 3));
        assertEquals(View.GONE, row(bonus, 0).findViewById(R.id.iv_msg_unread_status).getVisibility());
        assertTrue("other tabs keep their dots", dotShown(centre, 0));

        // the mark is the server's: a new visit lists the message as read
        NoticeMessageActivity again = launch(NoticeMessageActivity.class, new Intent().putExtra("category", "BONUS"));
        RecyclerView bonusAgain = list(again, ExclusiveBoonFragment.class);
        waitFor("reload", () -> rows(bonusAgain) == 1 && dotShown(again, 0));
        assertEquals(View.GONE, row(bonusAgain, 0).findViewById(R.id.iv_msg_unread_status).getVisibility());
        assertTrue(!dotShown(again, 3));
    }

    @Test
    public void detailShowsTheRichText() {
        login("13800000001", "wanka123");
        NoticeMessageActivity centre = launch(NoticeMessageActivity.class, new Intent().putExtra("category", "PUM"));
        RecyclerView pum = list(centre, MessageFragment.class);
        waitFor("service notices", () -> rows(pum) == 2);
        // The detail button, not the row, starts the detail screen and passes the message bean as
        // a serializable extra.
        click(row(pum, 0).findViewById(R.id.notice_detail));
        Intent open = started(centre, PumMessageDetailsActivity.class);
        assertEquals("m101", ((MessageDetails.DataBean.PumDetailsBean) open.getSerializableExtra("pumMessageDetail")).getTableId());

        PumMessageDetailsActivity detail = launch(PumMessageDetailsActivity.class, open);
        waitFor("detail", () -> "还款提醒".equals(text(detail.getWindow().getDecorView(), R.id.tv_mes_title)));
        assertEquals("2024-07-10 09:00:00", text(detail.getWindow().getDecorView(), R.id.tv_mes_time));
        WebView body = detail.findViewById(R.id.tv_mes_content);
        // The body is loaded into a WebView with loadDataWithBaseURL; the shadow keeps the last
        // data so its HTML can be checked.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<b>7月15日</b>"));

        NoticeDetailActivity notice = launch(NoticeDetailActivity.class, new Intent().putExtra("sysMessageDetail",
                sys("m201")));
        waitFor("announcement", () -> "系统维护公告".equals(text(notice.getWindow().getDecorView(), R.id.tv_mes_title)));
    }

    private static MessageDetails.DataBean.SysDetailsBean sys(String tableId) {
        MessageDetails.DataBean.SysDetailsBean bean = new MessageDetails.DataBean.SysDetailsBean();
        bean.setTableId(tableId);
        return bean;
    }

    @Test
    public void headlineNewsListsTheArticles() {
        // This test does not log in first.
        HomeHeadNewsListActivity news = launch(HomeHeadNewsListActivity.class);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor("news", () -> rows(list) == 3);
        assertTrue(text(row(list, 0), R.id.tv_title).endsWith("如何提升信用额度"));
    }
}
