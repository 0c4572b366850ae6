/*
 * Collects date and time helpers for an Android app: reading the current clock, naming days and
 * months, finding week bounds in the current month, formatting Date and Calendar values as text,
 * and converting to and from slash-separated server timestamps. The class keeps no fields, and
 * each current-time method reads android.text.format.Time or Calendar afresh on every call.
 * Day-of-month helpers such as dateName(int), weekStartdate and weekEnddate take year and month
 * from today and rely on lenient Calendar rollover for days outside the month. getCurrentDate,
 * getDate and getDateFromServer pass the full calendar year to the deprecated setYear, so
 * getYear() on their results returns that year, and getDateToServer and getDateNoHoursSummary
 * print getYear() as it stands. The elapsed-time methods split one millisecond difference into
 * 365-day years, then days, hours, minutes and seconds.
 */
package leon.apps.eduvoice.Utilities.Date;

import android.text.format.Time;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateManager {
    // 2018-06-01T00:53:36.005000Z
    public static String formatDate(String date)
    {
        // The text is read as UTC up to the seconds; the fraction and 'Z' after them are left
        // unread. The day is shown in the device's time zone, the month abbreviation in the
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss",
                Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        SimpleDateFormat displayFormat = new SimpleDateFormat(
                "dd MMM yyyy",
                Locale.getDefault());

        try {
            Date dat = dateFormat.parse(date);
            return displayFormat.format(dat);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Input that does not parse, for example without the 'T', is returned unchanged.
        return  date;
    }
    /**
     * Current second, 0 to 59, in the device's time zone.
     */
    public int second() {
        final Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();

        return today.second;
    }

    /**
     * Takes a zero-based month number as text ("0" is January, "11" is December). Text that starts
     * with no digit leaves the result null.
     */
    public String monthName(String month) {

        String monthi = month;
        String string_time_month = null;
        // The checks run in order and a later match overwrites an earlier one. "10" and "11" first
        // match "1" (February) and are then replaced by November or December, so the two-digit
        // checks must stay last.
        if (monthi.startsWith("0"))
            string_time_month = "January";
        if (monthi.startsWith("1"))
            string_time_month = "February";
        if (monthi.startsWith("2"))
            string_time_month = "March";
        if (monthi.startsWith("3"))
            string_time_month = "April";
        if (monthi.startsWith("4"))
            string_time_month = "May";
        if (monthi.startsWith("5"))
            string_time_month = "June";
        if (monthi.startsWith("6"))
            string_time_month = "July";
        if (monthi.startsWith("7"))
            string_time_month = "August";
        if (monthi.startsWith("8"))
            string_time_month = "September";
        if (monthi.startsWith("9"))
            string_time_month = "October";
        if (monthi.startsWith("10"))
            string_time_month = "November";
        if (monthi.startsWith("11"))
            string_time_month = "December";

        return string_time_month;
    }
    /**
     * Day of month, 1 to 31, taken from the Date that getCurrentDate builds.
     */
    public int date() {
        return getCurrentDate().getDate();

    }

    /**
     * Copies the current Time fields one by one into a new Date; milliseconds stay as new Date()
     * set them.
     */
    public Date getCurrentDate() {
        final Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();

        Date date = new Date();
        date.setSeconds(today.second);
        date.setMinutes(today.minute);
        date.setHours(today.hour);
        date.setDate(today.monthDay);
        date.setMonth(today.month);
        // setYear adds 1900 to its argument, so passing Time's full year makes getYear() on this
        // Date return the full year, the form the other Date helpers here expect.
        date.setYear(today.year);
        return date;
    }


    /**
     * Hour of day from Calendar, 0 to 23: 0–11 Morning, 12–16 Afternoon, 17–19 Evening, 20–23
     * Night.
     */
    public String timeOfDay() {

        String timeofday = null;
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 12) {
            timeofday = "Morning";
        } else if (hour >= 12 && hour < 17) {
            timeofday = "Afternoon";
        } else if (hour >= 17 && hour < 20) {
            timeofday = "Evening";
        } else if (hour >= 20 && hour <= 24) {
            timeofday = "Night";
        } else {

            timeofday = "Day";
        }
        return timeofday;

    }

    public int year() {

        final Calendar days = Calendar.getInstance();
        return days.get(Calendar.YEAR);

    }

    /**
     * Zero-based current month from Time, so January is 0; month(int) and monthName(String) take
     * this numbering.
     */
    public int month() {

        final Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        return today.month;

    }

    /**
     * Index 0 to 11 picks the label; any other value throws ArrayIndexOutOfBoundsException.
     */
    public String month(int month) {
        String[] monthnames = new String[]{"Jan", "Feb", "Mar", "Apr", "May",
                "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"};
        return monthnames[month];
    }

    /**
     * Get today's day-of-week name
     *
     * @return String full day name, e.g. "Monday"
     */
    String dateName() {
        final Calendar days = Calendar.getInstance();

        String[] strDays = new String[]{"Sunday", "Monday", "Tuesday",
                "Wednesday", "Thursday", "Friday", "Saturday"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one to index the
        // array.
        String dayofweek = strDays[days.get(Calendar.DAY_OF_WEEK) - 1];
        Log.i("date", dayofweek);

        return dayofweek;

    }

    /**
     * month is zero-based as in Calendar. The lenient Calendar rolls an out-of-range day into the
     * next or previous month before the weekday is read.
     */
    String dateName(int day, int month, int year) {
        final Calendar days = Calendar.getInstance();
        // set changes only year, month and day; the time of day stays the current one, which does
        // not affect the weekday.
        days.set(year, month, day);

        String[] strDays = new String[]{"Sunday", "Monday", "Tuesday",
                "Wednesday", "Thursday", "Friday", "Saturday"};
        String dayofweek = strDays[days.get(Calendar.DAY_OF_WEEK) - 1];
        Log.i("date", dayofweek);

        return dayofweek;

    }

    /**
     * Joins current values with fixed separators and no padding: hour 9 and minute 5 give "9 _ 5."
     * followed by the day, the full month name and the year.
     */
    public String dateSummary() {
        return hour() + " _ " + minute() + "." + date() + " _ " + monthName()
                + " _ " + year();

    }

    public int monthDays() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

    }

    public int monthDays(int month, int year) {
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set so today's day of month cannot roll the month over; on the 31st, setting a
        // 30-day month with today's day would move into the next month.
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

    }

    /**
     * Logs today's weekday name and returns Calendar's week of the month, whose numbering follows
     * the default locale's first day of week.
     */
    public int weekOfMonth() {

        final Calendar days = Calendar.getInstance();

        String[] strDays = new String[]{"Sunday", "Monday", "Tuesday",
                "Wednesday", "Thursday", "Friday", "Saturday"};
        String dayofweek = strDays[days.get(Calendar.DAY_OF_WEEK) - 1];
        Log.i("date", dayofweek);
        return days.get(Calendar.WEEK_OF_MONTH);

    }

    /**
     * Week of the current month that contains the given day of month; time of day comes from now.
     */
    public int weekOfMonth(int date) {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        cal.set(Calendar.DATE, date);
        return cal.get(Calendar.WEEK_OF_MONTH);

    }

    /**
     * Walks back from today until dateName(int) reports a Monday. Example: Wednesday the 10th
     * steps 10, 9, 8 and returns 8.
     */
    int weekStartdate() {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        int startDate = date();
        while (dateName(startDate).startsWith("Mon") == false)
            startDate--;
        cal.set(Calendar.DATE, startDate);
        // A day of 0 or less means the Monday lies in the previous month, where dateName(int)
        // rolled over; today's day is returned instead. Example: Wednesday the 2nd steps 2, 1, 0,
        // -1 and returns 2.
        if (startDate > 0)
            return startDate;
        else
            return date();
    }

    int weekEnddate() {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        int endDate = date();
        // Walks forward to Sunday. The found day is returned only when it is in this month;
        // otherwise today's day of month is returned.
        while (dateName(endDate).startsWith("Sun") == false)
            endDate++;
        cal.set(Calendar.DATE, endDate);
        if (endDate <= monthDays())
            return endDate;
        else
            return date();
    }

    /**
     * Same Sunday walk as weekEnddate(), started from day d of the current month; when the Sunday
     * falls past this month's last day, d itself is returned.
     */
    int weekEnddate(int d) {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        int endDate = d;
        while (dateName(endDate).startsWith("Sun") == false)
            endDate++;
        if (endDate <= monthDays())
            return endDate;
        else
            return d;
    }

    /**
     * Monday walk of weekStartdate(), started from day d; a result of 0 or less gives d back.
     */
    public int weekStartdate(int d) {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        int startDate = d;
        while (dateName(startDate).startsWith("Mon") == false)
            startDate--;
        cal.set(Calendar.DATE, startDate);
        if (startDate > 0)
            return startDate;
        else
            return d;
    }

    /**
     * Weekday name of the given day in the current month and year. Days such as 0 or 32 roll into
     * the neighbouring month through the lenient Calendar, which the week walks rely on.
     */
    String dateName(int date) {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        cal.set(Calendar.DATE, date);
        String[] strDays = new String[]{"Sunday", "Monday", "Tuesday",
                "Wednesday", "Thursday", "Friday", "Saturday"};
        return strDays[cal.get(Calendar.DAY_OF_WEEK) - 1];

    }

    String dateName(Date d) {
        Time t = new Time();
        t.setToNow();
        // Time.set takes day, month, year in that order; the year comes straight from d.getYear(),
        // so d must hold the full year as the Dates built in this class do.
        t.set(d.getDate(), d.getMonth(), d.getYear());
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        // Day, month and year all come from d.
        cal.set(Calendar.DATE, d.getDate());
        String[] strDays = new String[]{"Sunday", "Monday", "Tuesday",
                "Wednesday", "Thursday", "Friday", "Saturday"};
        return strDays[cal.get(Calendar.DAY_OF_WEEK) - 1];

    }

    /**
     * Builds "<weekday> <day> <month name> <year>" for a day of the current month; month and year
     * are read again from the clock.
     */
    String dateNamefull(int date) {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        cal.set(Calendar.DATE, date);
        String[] strDays = new String[]{"Sunday", "Monday", "Tuesday",
                "Wednesday", "Thursday", "Friday", "Saturday"};
        return strDays[cal.get(Calendar.DAY_OF_WEEK) - 1] + " "
                + date + " " + monthName() + " " + year();
    }

    /**
     * Short form of dateNamefull: three-letter weekday and the monthNickName label before the
     * year.
     */
    String dateNickNamefull(int date) {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        cal.set(Calendar.DATE, date);
        String[] strDays = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu",
                "Fri", "Sat"};
        return strDays[cal.get(Calendar.DAY_OF_WEEK) - 1] + " "
                + date + " " + monthNickName() + " " + year();
    }

    public String dateNickName(int date) {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        cal.set(Calendar.DATE, date);
        String[] strDays = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu",
                "Fri", "Sat"};
        return strDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public String dateNickName(int date, int year) {
        Time t = new Time();
        t.setToNow();
        Calendar cal = new GregorianCalendar();
        cal.set(Calendar.YEAR, t.year);
        cal.set(Calendar.MONTH, t.month);
        cal.set(Calendar.DATE, date);
        // The year is replaced after the day is set, so the weekday is that of the given day in
        // the current month of the given year.
        cal.set(Calendar.YEAR, year);
        String[] strDays = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu",
                "Fri", "Sat"};
        return strDays[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Full name of the current month; the three Time values are only logged, and the zero-based
     * month is turned into text and matched as in monthName(String).
     */
    public String monthName() {
        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();

        int date = today.monthDay;
        int month = today.month;
        int year = today.year;
        Log.i("time", "date=" + date);
        Log.i("time", "year=" + year);
        Log.i("time", "month=" + month);

        String monthi = String.valueOf(month);
        String string_time_month = null;
        if (monthi.startsWith("0"))
            string_time_month = "January";
        if (monthi.startsWith("1"))
            string_time_month = "February";
        if (monthi.startsWith("2"))
            string_time_month = "March";
        if (monthi.startsWith("3"))
            string_time_month = "April";
        if (monthi.startsWith("4"))
            string_time_month = "May";
        if (monthi.startsWith("5"))
            string_time_month = "June";
        if (monthi.startsWith("6"))
            string_time_month = "July";
        if (monthi.startsWith("7"))
            string_time_month = "August";
        if (monthi.startsWith("8"))
            string_time_month = "September";
        if (monthi.startsWith("9"))
            string_time_month = "October";
        if (monthi.startsWith("10"))
            string_time_month = "November";
        if (monthi.startsWith("11"))
            string_time_month = "December";
        return string_time_month;
    }

    public int hour() {

        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();

        return today.hour;

    }

    public int minute() {

        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();

        return today.minute;
    }

    /**
     * Short label of the current month; same matching as monthName(), where later checks overwrite
     * earlier ones.
     */
    public String monthNickName() {
        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();

        int date = today.monthDay;
        int month = today.month;
        int year = today.year;
        Log.i("time", "date=" + date);
        Log.i("time", "year=" + year);
        Log.i("time", "month=" + month);

        String monthi = String.valueOf(month);
        String string_time_month = null;
        if (monthi.startsWith("0"))
            string_time_month = "Jan";
        if (monthi.startsWith("1"))
            string_time_month = "Feb";
        if (monthi.startsWith("2"))
            string_time_month = "Mar";
        if (monthi.startsWith("3"))
            string_time_month = "Apr";
        if (monthi.startsWith("4"))
            string_time_month = "May";
        if (monthi.startsWith("5"))
            string_time_month = "June";
        if (monthi.startsWith("6"))
            string_time_month = "July";
        if (monthi.startsWith("7"))
            string_time_month = "Aug";
        if (monthi.startsWith("8"))
            string_time_month = "Sep";
        if (monthi.startsWith("9"))
            string_time_month = "Oct";
        if (monthi.startsWith("10"))
            string_time_month = "Nov";
        if (monthi.startsWith("11"))
            string_time_month = "Dec";
        return string_time_month;
    }

    public String getTimeOnly(Date date) {
        String t = "";
        if (date == null)
            return t;
        // Under the full-year rule a getYear() below 1000 still holds the usual offset from 1900;
        // raising it changes the caller's Date. Example: 9:05 gives "09:05 hrs " with a trailing
        // space.
        if (date.getYear() < 1000)
            date.setYear(date.getYear() + 1900);
        String min = date.getMinutes() + "";
        if (min.length() == 1)
            min = "0" + min;
        String hr = date.getHours() + "";
        if (hr.length() == 1)
            hr = "0" + hr;
        t = hr + ":" + min + " hrs ";

        return t;
    }

    public String getDateSummaryMonthYear(Date date) {
        String t = "";
        if (date == null)
            return t;
        // This changes the caller's Date. Only the month abbreviation and the year are returned.
        if (date.getYear() < 1000)
            date.setYear(date.getYear() + 1900);
        return month(date.getMonth()) + " " + date.getYear();
    }

    /**
     * Example: 9:05 on day 7 of June gives "09:05 hrs 07 Jun"; the year is not shown, but the
     * caller's Date may have its year changed as in getTimeOnly.
     */
    public String getDateSummary(Date date) {
        String t = "";
        if (date == null)
            return t;
        if (date.getYear() < 1000)
            date.setYear(date.getYear() + 1900);
        String min = date.getMinutes() + "";
        if (min.length() == 1)
            min = "0" + min;
        String hr = date.getHours() + "";
        if (hr.length() == 1)
            hr = "0" + hr;
        t = hr + ":" + min + " hrs ";
        String dayonmonth = date.getDate() + "";
        if (dayonmonth.length() == 1)
            dayonmonth = "0" + dayonmonth;
        return t + dayonmonth + " " + month(date.getMonth());
    }

    /**
     * Describe the time elapsed between two dates
     *
     * @param startDate  the older date
     * @param endDate    the newer date
     * @return the elapsed time as readable text, or "0 days" if either date is null
     */
    public String getDateVsCurrent(Date startDate, Date endDate) {
        // safe-guard when either date is null
        if (startDate == null || endDate == null)
            return "0 days";

        // The first four values are recomputed below from the remainder after whole 365-day years.
        // Example: 400 days gives 1 year and a remainder of 35 days; 35 / 30 is 1, so "1 year 1
        // month".
        long diff = endDate.getTime() - startDate.getTime();

        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);
        long diffYears = diff / (365l * 24 * 60 * 60 * 1000);
        long remDays = diff % (365l * 24 * 60 * 60 * 1000);
        diffDays = remDays / (24 * 60 * 60 * 1000);
        remDays = remDays % (24 * 60 * 60 * 1000);
        diffHours = remDays / (60 * 60 * 1000);
        remDays = remDays % (60 * 60 * 1000);
        diffMinutes = remDays / (60 * 1000);
        remDays = remDays % (60 * 1000);
        diffSeconds = remDays / (1000);

        // With years: a remainder under 30 days is shown in days ("1 year 5 days" for 370 days),
        // larger ones in 30-day months, and exactly 365 days gives "1 year " with no remainder.
        if (diffYears > 0) {
            if (diffDays > 0) {
                if (diffDays < 30) {
                    return diffYears + " year" + (diffYears > 1 ? "s " : " " )+ diffDays + " days";
                }
                int month = (int) ((diffDays / 30));
                return diffYears + " year" + (diffYears > 1 ? "s " : " " ) + month + ((month > 1) ? " months" : " month");
            } else {
                return  diffYears + " year" + (diffYears > 1 ? "s " : " " );
            }
        } else if (diffDays > 0) {
            if (diffHours > 0) {
                if (diffDays < 30) {
                    return diffDays + " day" + (diffDays > 1 ? "s " : " " ) + diffHours + " hours";
                }
                // Months are counted as 30 days. Example: 45 days and 3 hours gives month 1 and
                // days 15, so "1 month 15 days".
                int month = (int) ((diffDays / 30));
                int days = (int) (diffDays - (30 * month));
                if (days > 0)
                    return month + ((month > 1) ? " months" : " month") + " " + days + " day" + (days > 1 ? "s" : "");

                return month + ((month > 1) ? " months" : " month");
            } else {
                if (diffDays < 30) {
                    if(diffHours > 0)
                        return diffDays + " day" + (diffDays > 1 ? "s " : " " ) + diffHours + " hours";
                    else
                        return diffDays + " day" + (diffDays > 1 ? "s" : "");
                }
                int month = (int) ((diffDays / 30));
                int days = (int) (diffDays - (30 * month));
                if (days > 0)
                    return month + ((month > 1) ? " months" : " month") + " " + days + " day" + (days > 1 ? "s" : "");

                return month + ((month > 1) ? " months" : " month");
            }
        } else if (diffHours > 0) {
            // Under a day only hours and minutes are shown: 2 h 5 min gives "2 hours 5 minutes".
            return diffHours + " hour" + ((diffHours > 1) ? "s " : " " ) + diffMinutes + " minutes";
        } else if (diffMinutes > 0) {
            return diffMinutes + " minute" + (diffMinutes > 1 ? "s " : " " ) + diffSeconds + " seconds";
        } else {
            return diffSeconds + " seconds";
        }

    }

    /**
     * Returns only the minutes part, 0 to 59, not the total: a gap of 2 h 5 min gives 5. A null
     * date throws NullPointerException.
     */
    public int getMinutesBetween(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();

        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);
        long diffYears = diff / (365l * 24 * 60 * 60 * 1000);
        long remDays = diff % (365l * 24 * 60 * 60 * 1000);
        diffDays = remDays / (24 * 60 * 60 * 1000);
        remDays = remDays % (24 * 60 * 60 * 1000);
        diffHours = remDays / (60 * 60 * 1000);
        remDays = remDays % (60 * 60 * 1000);
        diffMinutes = remDays / (60 * 1000);
        remDays = remDays % (60 * 1000);
        diffSeconds = remDays / (1000);
        return (int) diffMinutes;
    }

    /**
     * Returns only the hours part after whole days, 0 to 23: a gap of 1 day 3 h gives 3. A null
     * date throws NullPointerException.
     */
    public int getHoursBetween(Date startDate, Date endDate) {
        long diff = endDate.getTime() - startDate.getTime();

        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);
        long diffYears = diff / (365l * 24 * 60 * 60 * 1000);
        long remDays = diff % (365l * 24 * 60 * 60 * 1000);
        diffDays = remDays / (24 * 60 * 60 * 1000);
        remDays = remDays % (24 * 60 * 60 * 1000);
        diffHours = remDays / (60 * 60 * 1000);
        remDays = remDays % (60 * 60 * 1000);
        diffMinutes = remDays / (60 * 1000);
        remDays = remDays % (60 * 1000);
        diffSeconds = remDays / (1000);
        return (int) diffHours;
    }

    /**
     * Whole 365-day periods between the two instants, truncated toward zero; -1 when either date
     * is null.
     */
    public int getYearsBetween(Date startDate, Date endDate) {
        // safe-guard when either date is null
        if (startDate == null || endDate == null)
            return -1;

        long diff = endDate.getTime() - startDate.getTime();

        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);
        long diffYears = diff / (365l * 24 * 60 * 60 * 1000);
        long remDays = diff % (365l * 24 * 60 * 60 * 1000);
        diffDays = remDays / (24 * 60 * 60 * 1000);
        remDays = remDays % (24 * 60 * 60 * 1000);
        diffHours = remDays / (60 * 60 * 1000);
        remDays = remDays % (60 * 60 * 1000);
        diffMinutes = remDays / (60 * 1000);
        remDays = remDays % (60 * 1000);
        diffSeconds = remDays / (1000);
        return (int) diffYears;
    }

    // Calculate the difference in months respective of the year
    // and in case of equal months, check that the against day aginst the initial
    public int monthsBetweenDates(Date startDate, Date endDate) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);

        int months = 0;
        int startDays = startCalendar.get(Calendar.DATE);
        int endDays = endCalendar.get(Calendar.DATE);
        int days = endDays - startDays;
        if (days < 0) {
            int borrow = endCalendar.getActualMaximum(Calendar.DATE);
            days = (endDays + borrow) - (startDays);
            months--;
            if (days > 0) {
                months++;
            }
        } else {
            months++;
        }
        months = months + (endCalendar.get(Calendar.MONTH) - startCalendar
                .get(Calendar.MONTH));
        months = months
                + ((endCalendar.get(Calendar.YEAR) - startCalendar
                .get(Calendar.YEAR)) * 12);
        return months;
    }

    /**
     * Days left after whole 365-day periods, so 400 days gives 35, not 400; -1 when either date is
     * null.
     */
    public int getDaysBetween(Date startDate, Date endDate) {
        // safe-guard when either date is null
        if (startDate == null || endDate == null)
            return -1;

        long diff = endDate.getTime() - startDate.getTime();

        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);
        long diffYears = diff / (365l * 24 * 60 * 60 * 1000);
        long remDays = diff % (365l * 24 * 60 * 60 * 1000);
        diffDays = remDays / (24 * 60 * 60 * 1000);
        remDays = remDays % (24 * 60 * 60 * 1000);
        diffHours = remDays / (60 * 60 * 1000);
        remDays = remDays % (60 * 60 * 1000);
        diffMinutes = remDays / (60 * 1000);
        remDays = remDays % (60 * 1000);
        diffSeconds = remDays / (1000);
        return (int) diffDays;
    }

    /**
     * Example: 9:05 on day 7 of June gives "09:05 hours on 7 Jun" and the year; the day is not
     * zero-padded.
     */
    public String getDateSummary(Calendar calendar) {
        String t = "";
        if (calendar == null)
            return t;
        String min = calendar.get(Calendar.MINUTE) + "";
        if (min.length() == 1)
            min = "0" + min;
        String hr = calendar.get(Calendar.HOUR_OF_DAY) + "";
        if (hr.length() == 1)
            hr = "0" + hr;
        t = hr + ":" + min + " hours on ";

        return t + calendar.get(Calendar.DAY_OF_MONTH) + " "
                + month(calendar.get(Calendar.MONTH)) + " "
                + calendar.get(Calendar.YEAR);
    }

    /**
     * Day, month label and year of the calendar; an empty string for null.
     */
    public String getDateSummaryNoHours(Calendar calendar) {
        String t = "";
        if (calendar == null)
            return t;

        return calendar.get(Calendar.DAY_OF_MONTH) + " "
                + month(calendar.get(Calendar.MONTH)) + " "
                + calendar.get(Calendar.YEAR);
    }

    /**
     * getYear() is printed as it stands, so the full year appears only for Dates that follow the
     * full-year rule of getDateFromServer and getCurrentDate.
     */
    public String getDateNoHoursSummary(Date date) {
        String t = "";
        if (date == null)
            return t;

        return date.getDate() + " "
                + month(date.getMonth()) + " "
                + date.getYear();
    }

    /**
     * setYear receives Calendar.YEAR itself, so getYear() on the result returns that year, the
     * form getDateToServer prints. Milliseconds keep the value new Date() gave.
     */
    public static Date getDate(Calendar calendar) {
        Date date = new Date();
        // Each deprecated Date setter normalizes right away, so day 1 is set first and the day of
        // month last; today's day cannot then roll the date into another month.
        date.setDate(1);
        date.setMonth(calendar.get(Calendar.MONTH));
        date.setYear(calendar.get(Calendar.YEAR));
        date.setDate(calendar.get(Calendar.DAY_OF_MONTH));
        date.setMinutes(calendar.get(Calendar.MINUTE));
        date.setHours(calendar.get(Calendar.HOUR_OF_DAY));
        date.setSeconds(calendar.get(Calendar.SECOND));
        return date;
    }

    public Date getDateFromServer(String date)
    {
        if(date == null)
            return null;

        // Input of ten characters or fewer is taken as date only and gets noon appended, so
        // "yyyy-MM-dd" becomes "yyyy-MM-dd 12:00:00".
        if(date.length() <= 10)
            date += " 12:00:00";

        // Dashes become slashes, so both "yyyy-MM-dd" and "yyyy/MM/dd" split on "/" below.
        if(date.contains("-"))
            date = date.replace("-", "/");

        try
        {
            Date date1 = new Date();
            // Day 1 first, so that today's day cannot roll the month set below into the next one.
            date1.setDate(1);
            // Text before the first space is year/month/day; with no space indexOf gives -1,
            // substring throws, and the general catch leads to the fallback.
            String dates = date.substring(0, date.indexOf(" "));
            String[] datesparts = dates.split("/");
            // The full year goes to setYear, so getYear() later returns it; the month is turned
            // from 1-based to zero-based.
            date1.setYear(Integer.valueOf(datesparts[0]));
            date1.setMonth(Integer.valueOf(datesparts[1])-1);
            date1.setDate(Integer.valueOf(datesparts[2]));
            // Time after the space is split on ":" and must have three parts, else the index
            // exception is caught.
            String[] timesparts = date.substring(date.indexOf(" ")+1, date.length()).split(":");
            date1.setHours(Integer.valueOf(timesparts[0]));
            date1.setMinutes(Integer.valueOf(timesparts[1]));
            date1.setSeconds(Integer.valueOf(timesparts[2]));
            return date1;
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            e.printStackTrace();
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Any failure while parsing ends here with a fixed fallback Date built from these
        // arguments, never null.
        return new Date(1999, 1, 1, 1, 0, 0);
    }

    /**
     * Writes "year/MM/dd HH:mm:ss" with the month turned back to 1-based, the form
     * getDateFromServer reads. The year is getYear() unpadded, so the Date must follow the
     * full-year rule.
     */
    public static String getDateToServer(Date date)
    {
        if(date == null)
            return "";

        Log.e("Date before", new DateManager().getDateNoHoursSummary(date));

        // Each part below gets one leading zero when it has a single digit, so 7 becomes "07".
        String d = date.getDate()+"";
        if(d.length() == 1)
            d = "0"+d;

        String m = (date.getMonth()+1)+"";
        if(m.length() == 1)
            m = "0"+m;

        String h = date.getHours()+"";
        if(h.length() == 1)
            h = "0"+h;

        String mm = date.getMinutes()+"";
        if(mm.length() == 1)
            mm = "0"+mm;

        String s = date.getSeconds()+"";
        if(s.length() == 1)
            s = "0"+s;

        String l = (date.getYear())+"/"+m+"/"+d+" "+h+":"+mm+":"+s;
        Log.e("Date after", l);

        return l;
    }
}
