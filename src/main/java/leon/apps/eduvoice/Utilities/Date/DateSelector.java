/*
 * Offers several ways to pick dates from an Activity and reports the results through small
 * callback interfaces. selectFullDate wraps a material date picker seeded with a given date or
 * with today. selectDate, selectMonth and selectYear show plain list dialogs. showPeriodSelector
 * opens a custom dialog whose buttons turn presets, or two chained full-date picks, into a start
 * Calendar, an end Calendar and a text summary. Every dialog is built on the stored activity, so
 * these methods belong on the UI thread while that activity is alive. The list selectors and the
 * period selector return without showing anything when given a null callback.
 */
package leon.apps.eduvoice.Utilities.Date;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

import leon.apps.eduvoice.R;

public class DateSelector {

    private Dialog dialog;
    Activity activity;
    public DateSelector(Activity activity){
        this.activity = activity;
    }

    /**
     * Opens the picker at selectedDate, or at today when it is null; the passed Calendar is only
     * read. On a pick, onSelect receives the day, the zero-based month, the year, and a Calendar
     * holding that date.
     */
    public void selectFullDate(Calendar selectedDate, final OnSelectFullDate onSelectFullDate) {
        Calendar cur_calendar = Calendar.getInstance();
        if(selectedDate != null){
            cur_calendar = selectedDate;
        }
        DatePickerDialog datePicker = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Starts from the current moment and overwrites only the date fields, so
                        // the hour, minute, second and millisecond stay at the time of the pick.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        // Forces the pending set() changes to be resolved into a time now. The
                        // returned value is discarded.
                        calendar.getTimeInMillis();
                        onSelectFullDate.onSelect(dayOfMonth, monthOfYear, year, calendar);
                    }
                },
                cur_calendar.get(Calendar.YEAR), // Initial year selection
                cur_calendar.get(Calendar.MONTH), // Initial month selection
                cur_calendar.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        datePicker.setThemeDark(false);
        datePicker.setAccentColor(activity.getResources().getColor(R.color.colorPrimary));
        datePicker.show(
                activity.getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Offers 1 to 31 whatever the month. The chosen row i is reported as day i + 1, so row 0 gives
     * 1.
     */
    public void selectDate(final OnSelectDate onSelectDate){
        if(onSelectDate == null){
            return;
        }
        final String days[] = new String[31];
        for (int i = 1; i <= days.length ; i++) {
            days[i-1] = String.valueOf(i);
        }
        new AlertDialog.Builder(activity)
                .setTitle("Select Date")
                .setItems(days, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        onSelectDate.onSelect(Integer.valueOf(days[i]));
                    }
                })
                .setPositiveButton("Close", null)
                .show();
    }

    public void selectMonth(final OnSelectMonth onSelectMonth){
        if(onSelectMonth == null){
            return;
        }
        final String months[] = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        new AlertDialog.Builder(activity)
                .setTitle("Select Month")
                .setItems(months, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // month_number is the zero-based row, so March is reported as ("March",
                        // 2). This is the same numbering as Calendar.MONTH.
                        onSelectMonth.onSelect(months[i], i);
                    }
                })
                .setPositiveButton("Close", null)
                .show();
    }

    public void selectYear(final OnSelectYear onSelectYear){
        if(onSelectYear == null){
            return;
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int min_year = 2021;
        // Lists years from the current one down to min_year, with year - 2021 + 1 entries. In 2025
        // that is 5 entries: 2025, 2024, 2023, 2022, 2021.
        int years_btwn = year - min_year + 1;
        // Before 2021 the size is zero or negative. In 2020 the list is empty, and in any earlier
        // year this allocation throws NegativeArraySizeException.
        final String years[] = new String[years_btwn];
        for (int j = 0; j < years.length ; j++) {
            years[j] = ""+(year-j);
        }
        new AlertDialog.Builder(activity)
                .setTitle("Select Year")
                .setItems(years, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The year goes out as the displayed string, such as "2024", not as an
                        // int.
                        onSelectYear.onSelect(years[i]);
                    }
                })
                .setPositiveButton("Close", null)
                .show();
    }


    public interface OnSelectDate{
        void onSelect(int date);
    }

    public interface OnSelectMonth{
        void onSelect(String month, int month_number);
    }

    public interface OnSelectYear{
        void onSelect(String year);
    }

    public interface OnSelectFullDate{
        void onSelect(int day, int month, int year, Calendar calendar);
    }

    public interface OnPeriodSelected{
        void onSelect(Calendar calendarFrom, Calendar calendarTo, String summary);
    }



    /**
     * Each of the four buttons builds a range, calls onSelect once the range is complete, and then
     * closes the dialog. Because the dialog is cancellable, pressing back or tapping outside
     * closes it without any callback.
     */
    public void showPeriodSelector(final OnPeriodSelected onPeriodSelected){
        if(onPeriodSelected == null){
            return;
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.item_view_date_period_selector);
        final Button btnToday = dialog.findViewById(R.id.btnToday);
        final Button btnThisWeek = dialog.findViewById(R.id.btnThisWeek);
        final Button btnThisMonth = dialog.findViewById(R.id.btnThisMonth);
        final Button btnCustomDates = dialog.findViewById(R.id.btnCustomDates);

        btnToday.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Get Calendar with defaults
               Calendar calendarFrom = Calendar.getInstance();
               // The range for today runs from 00:00:00 to 23:59:59 on the current date.
               // MILLISECOND is not reset, so both ends keep the clock's current milliseconds.
               calendarFrom.set(Calendar.SECOND, 0);
               calendarFrom.set(Calendar.MINUTE, 0);
               calendarFrom.set(Calendar.HOUR_OF_DAY, 0);

               Calendar calendarTo = Calendar.getInstance();
               calendarTo.set(Calendar.SECOND, 59);
               calendarTo.set(Calendar.MINUTE, 59);
               calendarTo.set(Calendar.HOUR_OF_DAY, 23);

               onPeriodSelected.onSelect(calendarFrom, calendarTo, "Today");
               // The guard skips dismiss when the dialog has already closed, for example through
               // cancellation.
               if(dialog.isShowing()){
                   dialog.dismiss();
               }
           }
       });

        btnThisWeek.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Get Calendar with defaults
               Calendar calendarFrom = Calendar.getInstance();
               calendarFrom.set(Calendar.SECOND, 0);
               calendarFrom.set(Calendar.MINUTE, 0);
               calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
               // Moves the start back to the locale's first weekday within the current week, while
               // the end stays at tonight. On a Thursday in a Monday-first locale, the range is
               // Monday 00:00:00 to Thursday 23:59:59.
               calendarFrom.set(Calendar.DAY_OF_WEEK, calendarFrom.getFirstDayOfWeek());
               Calendar calendarTo = Calendar.getInstance();
               calendarTo.set(Calendar.SECOND, 59);
               calendarTo.set(Calendar.MINUTE, 59);
               calendarTo.set(Calendar.HOUR_OF_DAY, 23);

               onPeriodSelected.onSelect(calendarFrom, calendarTo, "This Week");
               if(dialog.isShowing()){
                   dialog.dismiss();
               }

           }
       });

        btnThisMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Calendar with defaults
                Calendar calendarFrom = Calendar.getInstance();
                calendarFrom.set(Calendar.SECOND, 0);
                calendarFrom.set(Calendar.MINUTE, 0);
                calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
                // The start moves to day 1 of this month. On the 17th, the range is the 1st at
                // 00:00:00 to the 17th at 23:59:59.
                calendarFrom.set(Calendar.DATE, 1);
                Calendar calendarTo = Calendar.getInstance();
                calendarTo.set(Calendar.SECOND, 59);
                calendarTo.set(Calendar.MINUTE, 59);
                calendarTo.set(Calendar.HOUR_OF_DAY, 23);
                onPeriodSelected.onSelect(calendarFrom, calendarTo, "This Month");
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });


        btnCustomDates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chains two pickers, both opened at today. The end picker appears only after a
                // start date is chosen, and cancelling either picker leaves this dialog open with
                // no callback.
                Toast.makeText(activity, "Select Start Date", Toast.LENGTH_SHORT).show();
                selectFullDate(null, new DateSelector.OnSelectFullDate() {
                    @Override
                    public void onSelect(int day, int month, int year, Calendar startCalendar) {
                        Toast.makeText(activity, "Select End Date", Toast.LENGTH_SHORT).show();
                        selectFullDate(null, new DateSelector.OnSelectFullDate() {
                            @Override
                            public void onSelect(int day, int month, int year, Calendar endCalendar) {

                                // Get Calendar with defaults
                                Calendar calendarFrom = startCalendar;
                                // The Calendars handed back by the two pickers are changed in
                                // place to become the range ends: the start goes to midnight and
                                // the end to 23:59:59.
                                calendarFrom.set(Calendar.SECOND, 0);
                                calendarFrom.set(Calendar.MINUTE, 0);
                                calendarFrom.set(Calendar.HOUR_OF_DAY, 0);
                                Calendar calendarTo = endCalendar;
                                calendarTo.set(Calendar.SECOND, 59);
                                calendarTo.set(Calendar.MINUTE, 59);
                                calendarTo.set(Calendar.HOUR_OF_DAY, 23);

                                // The summary joins the two dates with " to ", each formatted by
                                // DateManager.getDateSummaryNoHours.
                                onPeriodSelected.onSelect(calendarFrom, calendarTo, new DateManager().getDateSummaryNoHours(calendarFrom) + " to " + new DateManager().getDateSummaryNoHours(calendarTo));
                                // This dialog stays cancellable while the pickers are open, so it
                                // may already be closed when the end date arrives; the guard
                                // covers that case.
                                if(dialog.isShowing()){
                                    dialog.dismiss();
                                }

                            }
                        });

                    }
                });
            }
        });

        dialog.show();

    }

}
