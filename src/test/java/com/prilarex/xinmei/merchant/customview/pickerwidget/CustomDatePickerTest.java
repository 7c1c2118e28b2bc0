/*
 * Exercises CustomDatePicker on a bare Activity that has the app theme, and collects every
 * confirmed value through picked::add. Each test sets a range in the constructor, chooses the
 * shown columns and opens the picker at a start time. Some tests then move a wheel with
 * onWheelSelected, giving a column index and a value. confirm taps the dialog's confirm button and
 * expects the dialog to close.
 */
package com.prilarex.xinmei.merchant.customview.pickerwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.prilarex.xinmei.merchant.R;
import com.prilarex.xinmei.merchant.testsupport.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The picker keeps the chosen time inside the range its caller gives, and hands it back in the
 * format of the columns shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomDatePickerTest {
    private Activity activity;
    private final List<String> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    /**
     * Works on the latest dialog, so it must follow the show call it confirms.
     */
    private void confirm() throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screen.tap(dialog.findViewById(R.id.date_picker_confirm));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void initialTimeOutsideRangeIsClampedToItsEnds() throws InterruptedException {
        CustomDatePicker picker = new CustomDatePicker(activity, picked::add, "2015-01-01 00:00", "2020-06-15 18:30");
        picker.setIsLoop(false);
        // A start before the range is raised to the range start, and a start after it is lowered
        // to the range end. With all columns shown, the result has the full date and time even
        // though the first start has no time part.
        picker.show("2014-03-01");
        confirm();
        picker.show("2021-01-01 08:00");
        confirm();
        assertEquals(List.of("2015-01-01 00:00", "2020-06-15 18:30"), picked);
    }

    @Test
    public void changingMonthKeepsDayWithinRangeAndMonth() throws InterruptedException {
        CustomDatePicker picker = new CustomDatePicker(activity, picked::add, "2015-01-01 00:00", "2020-03-15 23:59");
        picker.showSpecificTime(false);
        picker.show("2020-01-31");
        // Column 1 is the month wheel. In the range's last year, day 31 moved to month 03 is cut
        // to the end day 15. In an earlier non-leap year, day 31 moved to month 02 is cut to that
        // month's 28 days.
        picker.onWheelSelected(1, "03");
        confirm();
        picker.show("2019-01-31");
        picker.onWheelSelected(1, "02");
        confirm();
        assertEquals(List.of("2020-03-15", "2019-02-28"), picked);
    }

    @Test
    public void changingYearKeepsDayWithinTheClampedMonth() throws InterruptedException {
        CustomDatePicker picker = new CustomDatePicker(activity, picked::add, "2015-01-01 00:00", "2020-02-15 23:59");
        picker.showSpecificTime(false);
        picker.show("2019-12-31");
        // Column 0 is the year wheel: moving to the range's last year pulls month 12 back to the
        // end month 02, and then day 31 down to the end day 15, not just to February's length.
        picker.onWheelSelected(0, "2020");
        confirm();
        assertEquals(List.of("2020-02-15"), picked);
    }

    @Test
    public void formatFollowsShownColumns() throws InterruptedException {
        CustomDatePicker months = new CustomDatePicker(activity, picked::add, "2015-01-01 00:00", "2026-12-15 10:00");
        // Hiding the day and time columns gives year-month. Hiding year and month while showing
        // time gives hour:minute, and the start before the range start is raised to its 10:31.
        months.showDayHMTime(false);
        months.show("2026-07-20 00:00");
        confirm();
        CustomDatePicker times = new CustomDatePicker(activity, picked::add, "2026-12-15 10:31", "2028-12-31 23:59");
        times.showYearAndMonth(false);
        times.showSpecificTime(true);
        times.show("2026-12-15");
        confirm();
        assertEquals(List.of("2026-07", "10:31"), picked);
    }

    @Test
    public void minuteColumnOffersOnlyGivenMinutes() throws InterruptedException {
        CustomDatePicker picker = new CustomDatePicker(activity, picked::add, "2015-01-01 00:00", "2026-12-15 21:45");
        picker.showYearAndMonth(false);
        List<String> minutes = new ArrayList<>();
        minutes.add("00");
        // With only 00 offered on the minute wheel, a start minute of 20 cannot be kept, so the
        // result falls to 00 in the same hour.
        picker.isTwoMinute(minutes);
        picker.show("2026-12-15 09:20");
        confirm();
        assertEquals(List.of("09:00"), picked);
    }
}
