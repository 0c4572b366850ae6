/*
 * Checks the period, month, year and day pickers of DateSelector, the formatting of DateManager
 * and the network checks of ConnectionManager, with a login screen serving only as the host the
 * dialogs need. The helper period() taps one preset button and reads back the start, end and
 * summary that the listener received. The helper pickDate() drives the date picker fragment
 * directly, since custom dates open two pickers in turn. The timezone test changes the JVM default
 * and puts it back in a finally block, and the network test sets a shadow NetworkInfo for each
 * connection type before asking each question.
 */
package leon.apps.eduvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import leon.apps.eduvoice.Activities.LoginActivity;
import leon.apps.eduvoice.Utilities.Connection.ConnectionManager;
import leon.apps.eduvoice.Utilities.Date.DateManager;
import leon.apps.eduvoice.Utilities.Date.DateSelector;

public class DatesAndConnectionTest extends AppTestBase {
    /**
     * Supplies the window and the fragment manager that the selector's dialogs and date pickers
     * attach to.
     */
    private LoginActivity activity;
    private DateSelector selector;
    /**
     * Collects the values the listeners hand back, in order; period() clears it, but summaries
     * stay at index 2 until the next call.
     */
    private final List<Object> picked = new ArrayList<>();

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        selector = new DateSelector(activity);
    }

    private Calendar[] period(int button) {
        picked.clear();
        // The listener adds start, end and summary, so after one call index 0 and 1 hold the
        // bounds and index 2 the summary.
        selector.showPeriodSelector((from, to, summary) -> {
            picked.add(from);
            picked.add(to);
            picked.add(summary);
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        // A preset tap must both dismiss the dialog and call the listener before performClick
        // returns, or the reads below fail with an IndexOutOfBoundsException.
        assertFalse(dialog.isShowing());
        return new Calendar[]{(Calendar) picked.get(0), (Calendar) picked.get(1)};
    }

    private static void assertTime(Calendar calendar, int hour, int minute, int second) {
        assertEquals(hour, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, calendar.get(Calendar.MINUTE));
        assertEquals(second, calendar.get(Calendar.SECOND));
    }

    @Test
    public void presetPeriodsRunFromMidnightOfTheirFirstDayToTheEndOfToday() {
        Calendar today = Calendar.getInstance();
        // Every preset starts at 00:00:00 and ends at 23:59:59 today, and its start never falls
        // after its end.
        for (int button : new int[]{R.id.btnToday, R.id.btnThisWeek, R.id.btnThisMonth}) {
            Calendar[] bounds = period(button);
            assertTime(bounds[0], 0, 0, 0);
            assertTime(bounds[1], 23, 59, 59);
            assertEquals(today.get(Calendar.DAY_OF_YEAR), bounds[1].get(Calendar.DAY_OF_YEAR));
            assertFalse(bounds[0].after(bounds[1]));
        }
        // After the loop, index 2 holds the summary from the last button, This Month.
        assertEquals("This Month", picked.get(2));
        assertEquals(1, period(R.id.btnThisMonth)[0].get(Calendar.DAY_OF_MONTH));
        Calendar weekStart = period(R.id.btnThisWeek)[0];
        // The week starts on the calendar's own first day of the week, which depends on the
        // locale, so the test compares against it instead of fixing a day.
        assertEquals(weekStart.getFirstDayOfWeek(), weekStart.get(Calendar.DAY_OF_WEEK));
        assertEquals(today.get(Calendar.DAY_OF_YEAR), period(R.id.btnToday)[0].get(Calendar.DAY_OF_YEAR));
        assertEquals("Today", picked.get(2));
    }

    private void pickDate(int year, int month, int day) {
        // Runs the pending transaction so that the picker shown by the selector can be found by
        // its tag.
        activity.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Selecting a day and then notifying the listener does what the picker's OK button would
        // do.
        picker.onDayOfMonthSelected(year, month, day);
        picker.notifyOnDateListener();
        picker.dismiss();
        // Dismissing and then running transactions lets the second picker, opened by the first
        // one's listener, be looked up fresh.
        activity.getFragmentManager().executePendingTransactions();
    }

    @Test
    public void customDatesChainTwoPickersIntoOnePeriod() {
        Calendar[] bounds = new Calendar[2];
        selector.showPeriodSelector((from, to, summary) -> {
            bounds[0] = from;
            bounds[1] = to;
            picked.add(summary);
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnCustomDates).performClick();
        pickDate(2026, Calendar.MARCH, 3);
        // The first pick only fixes the start, so no period is reported yet.
        assertTrue(picked.isEmpty());
        // The second pick gives the end; Calendar.MARCH is month index 2, and the two days, 3 and
        // 9, frame the period.
        pickDate(2026, Calendar.MARCH, 9);

        assertEquals(1, picked.size());
        // The summary joins the two dates, without hours, with " to ".
        assertEquals(new DateManager().getDateSummaryNoHours(bounds[0]) + " to "
                + new DateManager().getDateSummaryNoHours(bounds[1]), picked.get(0));
        assertEquals(3, bounds[0].get(Calendar.DAY_OF_MONTH));
        assertEquals(9, bounds[1].get(Calendar.DAY_OF_MONTH));
        assertTime(bounds[0], 0, 0, 0);
        assertTime(bounds[1], 23, 59, 59);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listSelectorsHandBackTheTappedItem() {
        selector.selectMonth((month, number) -> picked.add(month + "/" + number));
        // Item 2 is the third month, and the listener is given its name and the zero-based number,
        // so it yields March/2.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        selector.selectYear(year -> picked.add(year));
        AlertDialog years = ShadowAlertDialog.getLatestAlertDialog();
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The years run from the current one down to 2021, both included, so a current year of
        // 2021 + 4 would give five items, with the current year at index 0 and 2021 at index 4.
        assertEquals(thisYear - 2021 + 1, years.getListView().getAdapter().getCount());
        assertEquals(String.valueOf(thisYear), years.getListView().getAdapter().getItem(0));
        assertEquals("2021", years.getListView().getAdapter().getItem(thisYear - 2021));
        // Item 1 is the year before the current one.
        shadowOf(years).clickOnItem(1);
        selector.selectDate(date -> picked.add(date));
        AlertDialog dates = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(31, dates.getListView().getAdapter().getCount());
        // The day list has 31 items, and item 4 hands back day 5 as an int, which autoboxes to
        // match the 5 expected below.
        shadowOf(dates).clickOnItem(4);

        assertEquals("March/2", picked.get(0));
        assertEquals(String.valueOf(thisYear - 1), picked.get(1));
        assertEquals(5, picked.get(2));
    }

    @Test
    public void formatDateTurnsTheApisUtcTimestampIntoTheLocalDayAndSummariesShowTheTwentyFourHourTime() {
        // An ISO timestamp with microseconds and Z is read as UTC and shown as a two-digit day,
        // short month and year; a string not in that form comes back unchanged.
        assertEquals("05 Feb 2024", DateManager.formatDate("2024-02-05T09:30:00.000000Z"));
        assertEquals("2024-02-05 09:30:00", DateManager.formatDate("2024-02-05 09:30:00"));
        TimeZone home = TimeZone.getDefault();
        // New York is UTC minus five in February, so 02:00Z and 04:50Z on 5 Feb fall at 21:00 and
        // 23:50 on 4 Feb local time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals("04 Feb 2024", DateManager.formatDate("2024-02-05T02:00:00.000000Z"));
            assertEquals("04 Feb 2024", DateManager.formatDate("2024-02-05T04:50:00.999999Z"));
        } finally {
            // Restores the default zone, which is shared by the whole JVM, so later tests see the
            // original one.
            TimeZone.setDefault(home);
        }
        Calendar afternoon = Calendar.getInstance();
        afternoon.set(2025, Calendar.MARCH, 15, 15, 30);
        // The summary shows the 24-hour time, 15:30, before the date.
        assertEquals("15:30 hours on 15 Mar 2025", new DateManager().getDateSummary(afternoon));
    }

    @Test
    public void connectionManagerFollowsTheNetworks() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectionManager connection = new ConnectionManager();
        // Mobile is down and WiFi is up, so the device counts as connected through WiFi alone.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, false));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, true));
        assertTrue(connection.connected(context));
        assertTrue(connection.connectedWifi(context));
        assertFalse(connection.connectedMobile(context));
        assertNotNull(connection.wifiInfo(context));

        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, false));
        assertFalse(connection.connected(context));
        // With both networks down, the WiFi info comes back as null.
        assertNull(connection.wifiInfo(context));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, true));
        assertTrue(connection.connected(context));
        assertTrue(connection.connectedMobile(context));
    }

    private static NetworkInfo network(int type, boolean connected) {
        // The detailed state and the state are set to match, with subtype 0 and the network marked
        // available.
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
