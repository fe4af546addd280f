/*
 * Checks how filters build a NotificationQuery and what the DAO's countMatching returns for it.
 * Each QueryFilter writes itself into a NotificationQuery.Builder. The built query's text, date
 * cutoff and package list go to countMatching, which is called through runBlocking because it is a
 * suspend function.
 */
package app.search.filter;

import static allnotifications.AllNotificationsFragmentTest.component;
import static allnotifications.AllNotificationsFragmentTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import appfilter.AppInfo;
import datefilter.DateFilterSelection;
import datefilter.DateRange;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import textfilter.TextFilter;

@RunWith(RobolectricTestRunner.class)
public class NotificationQueryTest {
    /**
     * One day in milliseconds.
     */
    static final long DAY = 86_400_000L;

    /** Counts the stored rows the filters match, the way the list's count does. */
    static int count(QueryFilter... filters) throws Exception {
        NotificationQuery.Builder builder = new NotificationQuery.Builder();
        for (QueryFilter filter : filters) {
            filter.applyTo(builder);
        }
        NotificationQuery query = builder.build();
        // The package list's size is passed along with the list; with no app filter the list is
        // empty and its size is 0.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> component().database.get().notificationDao()
                .countMatching(query.textQuery, query.dateQuery, query.appPackageNames, query.appPackageNames.size(), c));
    }

    @Test
    public void filtersAppliedToTheBuilderMakeTheQuery() {
        NotificationQuery.Builder builder = new NotificationQuery.Builder();
        // The app filters keep their order, mail then chat, even with a date filter between them.
        for (QueryFilter filter : List.of(new AppInfo("com.mail", "Mail"), new DateFilterSelection(DateRange.LAST_ONE_WEEK),
                new AppInfo("com.chat", "Chat"), new TextFilter("bill"))) {
            filter.applyTo(builder);
        }
        NotificationQuery query = builder.build();
        assertEquals(List.of("com.mail", "com.chat"), query.appPackageNames);
        assertEquals("bill", query.textQuery);
        // dateQuery is a cutoff seven days before now, allowed up to two hours of drift (DAY /
        // 12).
        assertTrue(Math.abs(System.currentTimeMillis() - 7 * DAY - query.dateQuery) < DAY / 12);
    }

    @Test
    public void eachDateRangeKeepsTheRowsPostedWithinIt() throws Exception {
        // These rows are 2, 6, 13, 27, 88 and 100 days old. The range with ordinal n must keep
        // exactly n + 1 of them, so the first range's cutoff lies between 2 and 6 days.
        for (long days : new long[]{2, 6, 13, 27, 88, 100}) {
            store("com.mail", "Posted " + days + " days ago", null, days * DAY, false);
        }
        for (DateRange range : DateRange.values()) {
            assertEquals(range.name(), range.ordinal() + 1, count(new DateFilterSelection(range)));
        }
    }

    @Test
    public void textFilterMatchesTitleTextOrAppName() throws Exception {
        store("com.mail", "Zap sale", null, 0, false);
        store("com.mail", "Hi", "a zap here", 0, false);
        store("com.zapper", "Hi", null, 0, false);
        store("com.mail", "Hi", "nothing", 0, false);
        // The filter matches title "Zap sale", text "a zap here" and package "com.zapper", not the
        // "nothing" row, and "Zap" matching "zap" shows the match ignores case.
        assertEquals(3, count(new TextFilter("zap")));
    }
}
