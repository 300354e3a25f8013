/*
 * Turns epoch-millisecond timestamps, given as long values or decimal strings, into display text:
 * fixed date patterns, Chinese month, day and weekday strings, and relative phrases such as
 * minutes or days ago. It also offers same-day and same-year tests, day and month boundaries, and
 * a progress ratio between two dates. Most string overloads go through toLong, which maps
 * unparseable text to 0, so bad input formats as the epoch instant instead of throwing. Some
 * methods call Long.valueOf directly instead, and those either throw or catch and return a
 * placeholder. The relative-time methods read string resources through MainApplication.context, so
 * that static context must be set before they run. Every pattern uses the device's default time
 * zone and locale.
 */
package cc.block.one.tool;

import android.content.Context;
import android.util.Log;

import cc.block.one.Dao.CustomerHabbitDao;
import cc.block.one.MainApplication;
import cc.block.one.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    private static final ThreadLocal<SimpleDateFormat> dateFormater = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    /**
     * Per-thread yyyy-MM-dd formatter read by isToday; SimpleDateFormat keeps mutable parsing and
     * calendar state, so a ThreadLocal gives each thread its own instance instead of sharing one
     * across concurrent calls.
     */
    private static final ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * Null or non-numeric text becomes 0 through toLong, so invalid input prints the month and day
     * of the epoch instant in the local zone instead of failing.
     */
    public static String timestampMDDate(String data) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(new Date(toLong(data)));
    }

    public static String timestampMDDate(long data) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(new Date(data));
    }

    public static String timestampYMDDate(String data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(toLong(data)));
    }

    public static String timestampYMDDate(long data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(data));
    }

    public static String timestampYMDZHDate(long data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(new Date(data));
    }

    /**
     * The pattern holds a literal newline after the year, so the year and the month-day render on
     * two separate lines.
     */
    public static String timestampYMDDate2(long data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-\nMM-dd");
        return format.format(new Date(data));
    }

    public static String specicaltimestampYMDDate(String data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(new Date(toLong(data)));
    }

    public static String timestampHMSDate(String data) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(toLong(data)));
    }

    public static String timestampHMSDate(long data) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(new Date(data));
    }

    public static String timestampHMDate(String data) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(toLong(data)));
    }

    /**
     * Splits a millisecond duration into whole hours, minutes and seconds, each padded to two
     * digits; hours are not wrapped at 24. Example: 3,725,000 ms is 3725 s, giving 3725/3600 = 1,
     * (3725%3600)/60 = 2 and 125%60 = 5, so the result is 01:02:05.
     */
    public static String countdownHMS(long data) {
        DecimalFormat df = new DecimalFormat("00");
        long time = data / 1000;
        String hms = new StringBuffer().append(df.format(time / 3600)).append(":")
                .append(df.format((time % 3600) / 60)).append(":")
                .append(df.format((time % 3600) % 60)).toString();
        return hms;
    }

    public static String timestampHMDate(long data) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(data));
    }

    /**
     * A value of 0 is treated as "no time" and shown as the " - - " placeholder instead of the
     * epoch.
     */
    public static String timestampMDHmDate(long data) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        if (data != 0) {
            return format.format(new Date(data));
        }
        return " - - ";
    }
    /**
     * Long.valueOf throws NumberFormatException for null or non-numeric text; that exception is
     * caught here and mapped to the same placeholder, unlike the toLong-based overloads.
     */
    public static String timestampMDHmDate(String t) {
        Long data;
        try {
            data = Long.valueOf(t);
        }catch (Exception E){
            return " - - ";
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        if (data != 0) {
            return format.format(new Date(data));
        }
        return " - - ";
    }

    /**
     * Parses a millisecond count as an int, then floors it to minutes and then to whole hours.
     * Example: "7200000" gives 120 minutes, which becomes 2. Text outside the int range throws
     * NumberFormatException, and this method does not catch it.
     */
    public static int getMM(String minus) {
        long data = Integer.valueOf(minus).intValue() / 1000 / 60;
        return (int) (data / 60);
    }

    public static String timestampALLDate(String data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(toLong(data)));
    }

    public static String timestampALLDate(long data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(data));
    }

    public static String timestampYMHMDate(long data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM HH:mm");
        return format.format(new Date(data));
    }

    /**
     * The boxed Long is unboxed when the Date is built, so a null argument throws
     * NullPointerException.
     */
    public static String timestampYMDHMDate(Long data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(new Date(data));
    }

    public static String timestampYMDHMDateTypeTwo(Long data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return format.format(new Date(data));
    }

    public static String timestampYMDate(String data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(new Date(toLong(data)));
    }

    /**
     * 格式化时间：01/09 13:53
     *
     * @param data
     * @return
     */
    public static String timestampAlertsDate(String data) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm");
        // Month and day are zero-padded by the MM and dd letters, matching the two-digit form in
        // the comment above.
        return format.format(new Date(toLong(data)));
    }

    /**
     * Handles ISO-8601 UTC text whose milliseconds are followed by a literal Z. Replacing Z with "
     * UTC" lets the pattern's Z letter parse it as a general time-zone name. The instant is then
     * re-printed in the local zone without milliseconds. Text missing the milliseconds or
     * otherwise off-pattern yields "--". A null argument throws from replace before the try block
     * is reached.
     */
    public static String timestampNation(String date) {
        String time = date.replace("Z", " UTC");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");//注意是空格+UTC
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String finalTime;
        try {
            finalTime = format2.format(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
            finalTime = "--";
        }
        return finalTime;
    }

    /**
     * Any failure, including null, returns 0. Callers therefore cannot tell a literal "0" from
     * invalid text.
     */
    public static long toLong(String obj) {
        try {
            return Long.parseLong(obj);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Takes seconds rather than milliseconds and scales by 1000 before formatting; 86400 becomes
     * 86,400,000 ms. An input of 0 returns an empty string.
     */
    public static String format10Data(long data) {
        if (data == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(data * 1000));
    }


    /**
     * Describes a timestamp relative to now using the largest non-zero unit, with separate
     * resource strings for past and future. Anything more than 7 whole days away returns an empty
     * string. Example: 90 minutes ago gives diff 5,400,000, so days 0, hours 1, minutes 30 and
     * seconds 0, which produces "1" followed by the Information_hourago resource. The
     * ParseException is declared but comes only from re-parsing text this method formatted itself.
     */
    public static final String dateFormatSevenDay(String templateTime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String today = format.format(new Date(toLong(templateTime)));
        SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日");
        String month = format1.format(new Date(toLong(templateTime)));
        // Formatting to seconds precision and parsing back drops the milliseconds, so the
        // difference is measured from a whole-second instant.
        Date today_d = format.parse(today);

        // A future timestamp gives a negative difference; it is negated and flagged so the later
        // branches stay positive and pick the "after" wording.
        long diff = System.currentTimeMillis() - today_d.getTime();
        boolean isAfter = false;
        if (diff < 0) {
            diff = today_d.getTime() - System.currentTimeMillis();
            isAfter = true;
        }
        // Each unit is the remainder left after the larger units are removed, so hours stay in
        // 0-23, and minutes and seconds stay in 0-59. The day divisor 86,400,000 still fits in int
        // arithmetic.
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff / (1000 * 60 * 60) - days * 24);
        long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
        long second = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
        long[] times = {days, hours, minutes, second};
        if (isAfter) {
            // Exactly 7 whole days still prints "7"; only 8 or more days fall through to the empty
            // result.
            if (times[0] > 0) {
                if (times[0] > 7) {
                    return "";
                }
                return times[0] + MainApplication.context.getResources().getString(R.string.Information_day_after);
            } else if (times[1] > 0) {
                return times[1] + MainApplication.context.getResources().getString(R.string.Informatin_hour_after);
            } else if (times[2] > 0) {
                return times[2] + MainApplication.context.getResources().getString(R.string.Information_min_after);
            } else {
                return times[3] + MainApplication.context.getResources().getString(R.string.Information_second_after);
            }
        } else {
            if (times[0] > 0) {
                if (times[0] > 7) {
                    return "";
                }
                return times[0] + MainApplication.context.getResources().getString(R.string.Information_dayago);
            } else if (times[1] > 0) {
                return times[1] + MainApplication.context.getResources().getString(R.string.Information_hourago);
            } else if (times[2] > 0) {
                return times[2] + MainApplication.context.getResources().getString(R.string.Information_minago);
            } else {
                return times[3] + MainApplication.context.getResources().getString(R.string.Information_secondago);
            }
        }

    }

    /**
     * Picks a phrase by calendar bucket. Same day within an hour shows minutes, later the same day
     * shows hours. Yesterday and the day before show a prefix plus HH:mm. Within a week it shows
     * days, then MM-dd for the rest of the year, and the full year form for other years. The
     * midnight anchor comes from resetting the hour, minute and second fields of the current time.
     */
    public static final String formatTime(Long templateTime) {
        String result = "";
        //当天凌晨
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        //昨天凌晨
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(today.getTimeInMillis());
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        //前日凌晨
        Calendar dayBeforeYesterday = Calendar.getInstance();
        dayBeforeYesterday.setTimeInMillis(today.getTimeInMillis());
        dayBeforeYesterday.add(Calendar.DAY_OF_MONTH, -2);
        //一周前
        Calendar weekBefore = Calendar.getInstance();
        weekBefore.setTimeInMillis(today.getTimeInMillis());
        weekBefore.add(Calendar.DAY_OF_MONTH, -7);
        //要比较的时间
        Calendar templateMillis = Calendar.getInstance();
        templateMillis.setTimeInMillis(templateTime);

        Calendar now = Calendar.getInstance();

        //发送的消息是当年的消息
        if (templateMillis.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            Long nowTime = Long.valueOf(now.getTimeInMillis());
            Long minus = nowTime - templateTime;
            // The elapsed seconds are truncated to int. A future timestamp gives a negative c,
            // which lands in the under-an-hour branch and is clamped to 1 minute.
            int c = (int) (minus / 1000);
            //当天的消息
            if (templateMillis.get(Calendar.MONTH) == now.get(Calendar.MONTH) &&
                    templateMillis.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH)) {
                //当前时间和发送时间相差 是否为一小时内
                if (c < 60 * 60) {
                    // Minutes are floored and clamped to at least 1. Example: 30 seconds ago shows
                    // 1, and 59 minutes 59 seconds ago shows 59.
                    int min = c / 60;
                    if (min < 1) {
                        min = 1;
                    }
                    result = min + MainApplication.context.getResources().getString(R.string.Information_minago);
                } else {
                    //一小时以外 一天以内
                    int hours = c / 60 / 60;
                    if (hours < 1) {
                        hours = 1;
                    }
                    result = hours + MainApplication.context.getResources().getString(R.string.Information_hourago);

                }
            } else {
                //发送的消息是当年的 非当天的消息
                //昨天的消息
                if (templateMillis.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH) &&
                        templateMillis.get(Calendar.DAY_OF_MONTH) == yesterday.get(Calendar.DAY_OF_MONTH)) {
                    result = "昨天 " + new SimpleDateFormat("HH:mm").format(new Date(templateTime));
                } else if (templateMillis.get(Calendar.MONTH) == dayBeforeYesterday.get(Calendar.MONTH) &&
                        templateMillis.get(Calendar.DAY_OF_MONTH) == dayBeforeYesterday.get(Calendar.DAY_OF_MONTH)) {
                    result = "前天 " + new SimpleDateFormat("HH:mm").format(new Date(templateTime));
                } else {
                    //一周内的消息
                    if (templateTime >= weekBefore.getTimeInMillis()) {
                        int day = c / 60 / 60 / 24;
                        if (day < 1) {
                            day = 1;
                        }
                        result = day + MainApplication.context.getResources().getString(R.string.Information_dayago);
                    } else {
                        //更一周多的消息
                        result = new SimpleDateFormat("MM-dd").format(new Date(templateTime));
                    }
                }
            }
        } else {
            //不是当年的消息
            result = new SimpleDateFormat("yyyy年MM月dd").format(new Date(templateTime));
        }
        return result;
    }

    /**
     * Same year prints month-day-time, otherwise the full date. toLong is used for formatting but
     * Long.valueOf for the year check, so non-numeric text throws inside the try block and the
     * method returns an empty string.
     */
    public static final String formatDateAndTime(String templateTime) {
        // 同一年显示MM-dd HH:mm，否则显示yyyy-MM-dd HH:mm
        String f = "";
        String f2 = "";
        int year1 = 0;
        int year2 = 0;
        try {
            f = new SimpleDateFormat("MM-dd HH:mm").format(new Date(toLong(templateTime)));
            f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(toLong(templateTime)));
            final Calendar today = Calendar.getInstance();
            Calendar compareDay = Calendar.getInstance();
            compareDay.setTimeInMillis(Long.valueOf(templateTime));
            year1 = today.get(Calendar.YEAR);
            year2 = compareDay.get(Calendar.YEAR);
        } catch (Exception e) {
            return "";
        }
        if (year1 != year2) {
            return f2;
        }
        return f;
    }

    /**
     * 当今年和时间戳是同一年时显示MM-dd，否则显示yyyy-MM-dd
     */
    public static final String formatDate(String templateTime) {
        String f = "";
        String f2 = "";
        int year1 = 0;
        int year2 = 0;
        try {
            f = new SimpleDateFormat("MM-dd").format(new Date(toLong(templateTime)));
            f2 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(toLong(templateTime)));
            final Calendar today = Calendar.getInstance();
            Calendar compareDay = Calendar.getInstance();
            // Long.valueOf here throws for null or non-numeric text, which sends the method to the
            // catch block and an empty result.
            compareDay.setTimeInMillis(Long.valueOf(templateTime));
            year1 = today.get(Calendar.YEAR);
            year2 = compareDay.get(Calendar.YEAR);
        } catch (Exception e) {
            return "";
        }
        if (year1 != year2) {
            return f2;
        }
        return f;

    }

    /**
     * Uses the same unit breakdown and past or future wording as dateFormatSevenDay. Beyond 7 days
     * it returns the Chinese month-day form, or the year-month-day form when the year differs from
     * the current one.
     */
    public static final String dateFormatHowLongBefore(String templateTime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String today = format.format(new Date(toLong(templateTime)));
        SimpleDateFormat format1 = new SimpleDateFormat("MM月dd日");
        String month = format1.format(new Date(toLong(templateTime)));
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy年MM月dd日");
        String year = format2.format(new Date(toLong(templateTime)));
        Date today_d = format.parse(today);

        long diff = System.currentTimeMillis() - today_d.getTime();
        boolean isAfter = false;
        if (diff < 0) {
            diff = today_d.getTime() - System.currentTimeMillis();
            isAfter = true;
        }
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff / (1000 * 60 * 60) - days * 24);
        long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
        long second = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
        long[] times = {days, hours, minutes, second};
        if (isAfter) {
            if (times[0] > 0) {
                if (times[0] > 7) {
                    Calendar today1 = Calendar.getInstance();
                    Calendar compareDay = Calendar.getInstance();
                    // Non-numeric input reaches this point as the epoch, since toLong mapped it to
                    // 0 and it lies more than 7 days back. Long.valueOf then throws
                    // NumberFormatException, which is unchecked and not covered by the declared
                    // ParseException.
                    compareDay.setTimeInMillis(Long.valueOf(templateTime));
                    int year1 = today1.get(Calendar.YEAR);
                    int year2 = compareDay.get(Calendar.YEAR);
                    if (year1 != year2) {
                        return year;
                    } else {
                        return month;
                    }
                }
                return times[0] + MainApplication.context.getResources().getString(R.string.Information_day_after);
            } else if (times[1] > 0) {
                return times[1] + MainApplication.context.getResources().getString(R.string.Informatin_hour_after);
            } else if (times[2] > 0) {
                return times[2] + MainApplication.context.getResources().getString(R.string.Information_min_after);
            } else {
                return times[3] + MainApplication.context.getResources().getString(R.string.Information_second_after);
            }
        } else {
            if (times[0] > 0) {
                if (times[0] > 7) {
                    Calendar today1 = Calendar.getInstance();
                    Calendar compareDay = Calendar.getInstance();
                    compareDay.setTimeInMillis(Long.valueOf(templateTime));
                    int year1 = today1.get(Calendar.YEAR);
                    int year2 = compareDay.get(Calendar.YEAR);
                    if (year1 != year2) {
                        return year;
                    } else {
                        return month;
                    }
                }
                return times[0] + MainApplication.context.getResources().getString(R.string.Information_dayago);
            } else if (times[1] > 0) {
                return times[1] + MainApplication.context.getResources().getString(R.string.Information_hourago);
            } else if (times[2] > 0) {
                return times[2] + MainApplication.context.getResources().getString(R.string.Information_minago);
            } else {
                return times[3] + MainApplication.context.getResources().getString(R.string.Information_secondago);
            }
        }
    }

    /**
     * Reads the local hour of the current time. At 17:00 or later it calls
     * CustomerHabbitDao.delete and stores "show" under the recent_state key. Earlier in the day it
     * only stores "clear". The hour is also written to the error log.
     */
    public static final void isBefore24H() {
        Date now = new Date();
        int hours = now.getHours();
        Log.e("hours", hours + "hhh");
        if (hours >= 17) {
            CustomerHabbitDao.getInstance().delete();
            SharedPreferences.getInstance().putString("recent_state", "show");
        } else {
            SharedPreferences.getInstance().putString("recent_state", "clear");
        }

    }


    /**
     * toDate turns invalid text into the epoch instead of null, so the null check matters only if
     * the re-parse fails. The two instants are compared as yyyy-MM-dd strings from the per-thread
     * formatter, which makes the test local-calendar-day based.
     */
    public static boolean isToday(String rData) {
        boolean b = false;
        Date time = TimeUtils.toDate(rData);
        Date today = new Date();
        if (time != null) {
            String nowDate = dateFormater2.get().format(today);
            String timeDate = dateFormater2.get().format(time);
            if (nowDate.equals(timeDate)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Compares year, month and day of month in the default zone, so two instants a minute apart
     * across local midnight are different days. Null arguments throw NullPointerException when
     * unboxed.
     */
    public static boolean isSameDay(Long token, Long time) {
        boolean b = false;
        Calendar aCalendar = Calendar.getInstance();
        Calendar bCalendar = Calendar.getInstance();
        aCalendar.setTimeInMillis(token);
        bCalendar.setTimeInMillis(time);
        int aYear = aCalendar.get(Calendar.YEAR);
        int aMonth = aCalendar.get(Calendar.MONTH);
        int aDay = aCalendar.get(Calendar.DAY_OF_MONTH);
        int bYear = bCalendar.get(Calendar.YEAR);
        int bMonth = bCalendar.get(Calendar.MONTH);
        int bDay = bCalendar.get(Calendar.DAY_OF_MONTH);
        if (aYear == bYear &&
                aMonth == bMonth &&
                aDay == bDay) {
            b = true;
        }
        return b;
    }

    /**
     * Long.valueOf throws NumberFormatException for null or non-numeric text, and this method does
     * not catch it.
     */
    public static boolean isSameDay(String token, String time) {
        boolean b = false;
        Calendar aCalendar = Calendar.getInstance();
        Calendar bCalendar = Calendar.getInstance();
        aCalendar.setTimeInMillis(Long.valueOf(token));
        bCalendar.setTimeInMillis(Long.valueOf(time));
        int aYear = aCalendar.get(Calendar.YEAR);
        int aMonth = aCalendar.get(Calendar.MONTH);
        int aDay = aCalendar.get(Calendar.DAY_OF_MONTH);
        int bYear = bCalendar.get(Calendar.YEAR);
        int bMonth = bCalendar.get(Calendar.MONTH);
        int bDay = bCalendar.get(Calendar.DAY_OF_MONTH);
        if (aYear == bYear &&
                aMonth == bMonth &&
                aDay == bDay) {
            b = true;
        }
        return b;
    }

    /**
     * Only the calendar year in the default zone is compared; instants on either side of local New
     * Year's midnight differ.
     */
    public static boolean isSameYear(Long token, Long time) {
        boolean b = false;
        Calendar aCalendar = Calendar.getInstance();
        Calendar bCalendar = Calendar.getInstance();
        aCalendar.setTimeInMillis(token);
        bCalendar.setTimeInMillis(time);
        int aYear = aCalendar.get(Calendar.YEAR);
        int bYear = bCalendar.get(Calendar.YEAR);
        if (aYear == bYear) {
            b = true;
        }
        return b;
    }

    public static boolean isSameYear(String token, String time) {
        boolean b = false;
        Calendar aCalendar = Calendar.getInstance();
        Calendar bCalendar = Calendar.getInstance();
        aCalendar.setTimeInMillis(Long.valueOf(token));
        bCalendar.setTimeInMillis(Long.valueOf(time));
        int aYear = aCalendar.get(Calendar.YEAR);
        int bYear = bCalendar.get(Calendar.YEAR);
        if (aYear == bYear) {
            b = true;
        }
        return b;
    }

    /**
     * Formats the instant to whole seconds and parses it back, so the returned Date is truncated
     * to the second. Example: 1,500 ms comes back as 1,000 ms. Invalid text yields the epoch
     * through toLong.
     */
    public static Date toDate(String rData) {
        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String today = formatter.format(new Date(toLong(rData)));
        try {
            date = formatter.parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Parses both yyyy-MM-dd strings to local midnight. It returns 1 when the first is on or after
     * the second and -1 when it is earlier. If either string is null or fails to parse, it prints
     * the stack trace and returns -2.
     */
    public static int compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() >= dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return -2;
    }

    /**
     * Both sides are rendered with second precision and parsed back before comparing. The result
     * is 1 when now is at or after the given millisecond timestamp and -1 when the timestamp is in
     * the future. Invalid text becomes the epoch, so it returns 1.
     */
    public static int compareToday(String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            String rData = TimeUtils.timestampALLDate(DATE2);
            Date dt1 = df.parse(TimeUtils.getNowTime());
            Date dt2 = df.parse(rData);
            if (dt1.getTime() >= dt2.getTime()) {
                System.out.println("dt1 在dt2前");
                return 1;
            } else if (dt1.getTime() < dt2.getTime()) {
                System.out.println("dt1在dt2后");
                return -1;
            } else {
                return 0;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return -2;
    }

    public static String getNowTime() {
        String time;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        time = format.format(new Date(System.currentTimeMillis()));
        return time;
    }

    public static String getYMDNowTime() {
        String time;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        time = format.format(new Date(System.currentTimeMillis()));
        return time;
    }

    public static String getYMNowTime() {
        String time;
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        time = format.format(new Date(System.currentTimeMillis()));
        return time;
    }


    /**
     * The pattern comes from the caller; an invalid pattern makes the SimpleDateFormat constructor
     * throw IllegalArgumentException.
     */
    public static String getSelectNowTime(String pattern) {
        String time;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        time = format.format(new Date(System.currentTimeMillis()));
        return time;
    }

    /**
     * 将字符串转为时间戳
     *
     * @param user_time
     * @return
     */
    public static long ConvertStringTimestamp(String user_time) {
        String re_time = "";
        // Parses text in the 年月日时分 pattern to local time. It then keeps the first 10 digits of the
        // millisecond value, which for 13-digit millisecond values equals whole seconds. On a
        // parse failure re_time stays empty, and toLong turns it into 0.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
        Date d;
        try {
            d = sdf.parse(user_time);
            long l = d.getTime();
            re_time = String.valueOf(l).substring(0, 10);
        } catch (ParseException e) {
        }
        return toLong(re_time);
    }

    public static String formStringToTimestamp(String date) {
        String re_time = "";
        // The parsed date is local midnight. Taking the first 13 characters keeps all digits of a
        // 13-digit millisecond value. A ParseException leaves the empty string as the result.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d;
        try {
            d = sdf.parse(date);
            long l = d.getTime();
            re_time = String.valueOf(l).substring(0, 13);
        } catch (ParseException e) {
        }
        return String.valueOf(re_time);
    }

    /**
     * Calendar.add rolls across month and year borders, so subtracting 3 days from the 2nd lands
     * in the previous month. A negative argument gives a date in the future.
     */
    public static String getStatetime(int day) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -day);
        time = dateFormat.format(calendar.getTime());
        return time;
    }

    /**
     * 获取星期几
     *
     * @param day
     * @return
     */
    public static String getWeekDay(int day) {
        String weekDay = new String("");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        int dayForWeek = 0;
        dayForWeek = c.get(Calendar.DAY_OF_WEEK) - day;
        if (dayForWeek < 0)
            dayForWeek = dayForWeek + 7;
        switch (dayForWeek % 7) {
            case 0:
                weekDay = "周六";
                break;
            case 1:
                weekDay = "周日";
                break;
            case 2:
                weekDay = "周一";
                break;
            case 3:
                weekDay = "周二";
                break;
            case 4:
                weekDay = "周三";
                break;
            case 5:
                weekDay = "周四";
                break;
            case 6:
                weekDay = "周五";
                break;
            default:
                break;
        }
        return weekDay;
    }

    /**
     * Maps Calendar's Sunday-first DAY_OF_WEEK values 1 to 7 directly to Chinese weekday labels;
     * any other value leaves the result empty.
     */
    public static String getZhWeek(Calendar c) {
        String weekDay = new String("");
        int dayForWeek = 0;
        dayForWeek = c.get(Calendar.DAY_OF_WEEK);
        switch (dayForWeek) {
            case 1:
                weekDay = "周日";
                break;
            case 2:
                weekDay = "周一";
                break;
            case 3:
                weekDay = "周二";
                break;
            case 4:
                weekDay = "周三";
                break;
            case 5:
                weekDay = "周四";
                break;
            case 6:
                weekDay = "周五";
                break;
            case 7:
                weekDay = "周六";
                break;
            default:
                break;
        }
        return weekDay;
    }

    /**
     * 获取时间戳 当月第一天的时间
     *
     * @param time
     * @return
     */
    public static Long getMonthBegin(Date time) {
        // Only the day-of-month field changes, so the hour, minute, second and millisecond of the
        // input carry over; the result is day 1 at the input's time of day, not at midnight.
        // Adding 0 months leaves the date as it is.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取时间戳 当月最后一天的时间
     *
     * @param time
     * @return
     */
    public static Long getMonthEnd(Date time) {
        // getActualMaximum accounts for month length and leap years, for example 29 for February
        // in a leap year. The input's time of day is kept.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTimeInMillis();
    }

    /**
     * 获取一个月天数
     *
     * @param time
     * @return
     */
    public static int getDaysOfMonth(Date time) {
        // Returns a value from 28 to 31, depending on the month and on leap years, in the default
        // calendar.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Same relative breakdown as dateFormatSevenDay, except that beyond 7 days it returns the
     * MM-dd form from timestampMDDate instead of an empty string.
     */
    public static final String dateFormatIFO(String templateTime) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String today = format.format(new Date(toLong(templateTime)));
        String month = timestampMDDate(templateTime);
        Date today_d = format.parse(today);

        long diff = System.currentTimeMillis() - today_d.getTime();
        boolean isAfter = false;
        if (diff < 0) {
            diff = today_d.getTime() - System.currentTimeMillis();
            isAfter = true;
        }
        long days = diff / (1000 * 60 * 60 * 24);
        long hours = (diff / (1000 * 60 * 60) - days * 24);
        long minutes = (diff / (1000 * 60) - days * 24 * 60 - hours * 60);
        long second = (diff / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60);
        long[] times = {days, hours, minutes, second};
        if (isAfter) {
            if (times[0] > 0) {
                if (times[0] > 7) {
                    return month;
                }
                return times[0] + MainApplication.context.getResources().getString(R.string.Information_day_after);
            } else if (times[1] > 0) {
                return times[1] + MainApplication.context.getResources().getString(R.string.Informatin_hour_after);
            } else if (times[2] > 0) {
                return times[2] + MainApplication.context.getResources().getString(R.string.Information_min_after);
            } else {
                return times[3] + MainApplication.context.getResources().getString(R.string.Information_second_after);
            }
        } else {
            if (times[0] > 0) {
                if (times[0] > 7) {
                    return month;
                }
                return times[0] + MainApplication.context.getResources().getString(R.string.Information_dayago);
            } else if (times[1] > 0) {
                return times[1] + MainApplication.context.getResources().getString(R.string.Information_hourago);
            } else if (times[2] > 0) {
                return times[2] + MainApplication.context.getResources().getString(R.string.Information_minago);
            } else {
                return times[3] + MainApplication.context.getResources().getString(R.string.Information_secondago);
            }
        }
    }

    /**
     * 根据时间戳显示对应的日期 如，显示为5月20日  星期三，非今年时带年份
     *
     * @param date
     * @return
     */
    public static final String getDateAndWeek(String date) {
        //当今日期
        Calendar today = Calendar.getInstance();
        //要比较的时间
        Calendar templateBefor = Calendar.getInstance();
        // Long.valueOf throws NumberFormatException for null or non-numeric text, and this method
        // does not catch it.
        templateBefor.setTimeInMillis(Long.valueOf(date));

        String result = new String("");
        //是否为今年
        if (templateBefor.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            result = result + String.valueOf(templateBefor.get(Calendar.YEAR)) + "年";
        }
        //获取月份
        result += String.valueOf(templateBefor.get(Calendar.MONTH) + 1) + "月";

        result += String.valueOf(templateBefor.get(Calendar.DAY_OF_MONTH)) + "日";

        switch (templateBefor.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                result += "  星期日";
                break;
            case Calendar.MONDAY:
                result += "  星期一";
                break;
            case Calendar.TUESDAY:
                result += "  星期二";
                break;
            case Calendar.WEDNESDAY:
                result += "  星期三";
                break;
            case Calendar.THURSDAY:
                result += "  星期四";
                break;
            case Calendar.FRIDAY:
                result += "  星期五";
                break;
            case Calendar.SATURDAY:
                result += "  星期六";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 根据时间戳显示对应的日期 如，显示为5月20日  星期三，非今年时带年份
     *
     * @param date
     * @return
     */
    public static final String getDateAndWeek(long date) {
        //当今日期
        Calendar today = Calendar.getInstance();
        //要比较的时间
        Calendar templateBefor = Calendar.getInstance();
        // Unlike the String overload, this one cannot fail on parsing; the year prefix is added
        // only when the timestamp falls outside the current year.
        templateBefor.setTimeInMillis(date);

        String result = new String("");
        //是否为今年
        if (templateBefor.get(Calendar.YEAR) != today.get(Calendar.YEAR)) {
            result = result + String.valueOf(templateBefor.get(Calendar.YEAR)) + "年";
        }
        //获取月份
        result += String.valueOf(templateBefor.get(Calendar.MONTH) + 1) + "月";

        result += String.valueOf(templateBefor.get(Calendar.DAY_OF_MONTH)) + "日";

        switch (templateBefor.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                result += "  星期日";
                break;
            case Calendar.MONDAY:
                result += "  星期一";
                break;
            case Calendar.TUESDAY:
                result += "  星期二";
                break;
            case Calendar.WEDNESDAY:
                result += "  星期三";
                break;
            case Calendar.THURSDAY:
                result += "  星期四";
                break;
            case Calendar.FRIDAY:
                result += "  星期五";
                break;
            case Calendar.SATURDAY:
                result += "  星期六";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 根据时间戳显示对应的日期 如，显示为yyyy年M月d日  星期三
     *
     * @param date
     * @return
     */
    public static final String getYMDAndWeek(long date) {
        //当今日期
        Calendar today = Calendar.getInstance();
        //要比较的时间
        Calendar templateBefor = Calendar.getInstance();
        // The year is always included here, with no comparison against the current year.
        templateBefor.setTimeInMillis(date);

        String result = new String("");
        result += String.valueOf(templateBefor.get(Calendar.YEAR)) + "年";
        //获取月份
        result += String.valueOf(templateBefor.get(Calendar.MONTH) + 1) + "月";
        result += String.valueOf(templateBefor.get(Calendar.DAY_OF_MONTH)) + "日";

        switch (templateBefor.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                result += "  星期日";
                break;
            case Calendar.MONDAY:
                result += "  星期一";
                break;
            case Calendar.TUESDAY:
                result += "  星期二";
                break;
            case Calendar.WEDNESDAY:
                result += "  星期三";
                break;
            case Calendar.THURSDAY:
                result += "  星期四";
                break;
            case Calendar.FRIDAY:
                result += "  星期五";
                break;
            case Calendar.SATURDAY:
                result += "  星期六";
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * 如果时间是今年，则格式为 2月24日，如果不是今年，则格式为 2016年2月24日
     *
     * @param templateTime 比较时间
     */
    public static final String formatDateZh(Long templateTime) {
            //当今日期
            Calendar today = Calendar.getInstance();
            //要比较的时间
            Calendar compareDay = Calendar.getInstance();
            // The boxed Long is unboxed here, so null throws NullPointerException. Choosing
            // between the two helpers is the only step that depends on the current year.
            compareDay.setTimeInMillis(templateTime);
            String result = "";

            if (today.get(Calendar.YEAR) == compareDay.get(Calendar.YEAR)) {
                result = TimeUtils.timestampMDDateZh(templateTime);
            } else {
                result = TimeUtils.timestampYMDDateZh(templateTime);
            }
            return result;
    }

    /**
     * M月d日
     *
     * @param
     * @return
     */
    public static final String timestampMDDateZh(Long data) {
        // The local variable year holds the one-based month. Both branches of each if append the
        // same text, so output is unpadded; month 3, day 7 gives 3月7日.
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTimeInMillis(data);
        int year = aCalendar.get(Calendar.MONTH)+1;
        String result = "";
        if (year < 10) {
            result += year + "月";
        } else {
            result += year + "月";
        }
        int day = aCalendar.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            result += day + "日";
        } else {
            result += day + "日";
        }
        return result;
    }

    /**
     * yyyy年M月d日
     *
     * @param
     * @return
     */
    public static final String timestampYMDDateZh(Long data) {
        // Output is the calendar year followed by unpadded month and day in the Chinese date form,
        // for example a month of 3 prints as 3月.
        Calendar aCalendar = Calendar.getInstance();
        aCalendar.setTimeInMillis(data);
        String result = "";
        int year = aCalendar.get(Calendar.YEAR);
        result += (year + "年");
        int month = aCalendar.get(Calendar.MONTH) + 1;
        if (month < 10) {
            result += (month + "月");
        } else {
            result += (month + "月");
        }
        int day = aCalendar.get(Calendar.DAY_OF_MONTH);
        if (day < 10) {
            result += (day + "日");
        } else {
            result += (day + "日");
        }
        return result;
    }

    public static Long getTodayTimeStampZero() {
        // Clears hour, minute, second and millisecond, so the result is the exact local midnight
        // that starts the current day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.getTimeInMillis();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static Long getLongTimeStampZero(Long now) {
        // When Utils.isNull reports the argument as null, 0 is returned instead of a midnight
        // value. Otherwise the result is local midnight of the given instant's day.
        if (Utils.isNull(now)) {
            return 0L;
        }
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.getTimeInMillis();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 当天显示今天，昨天、前天显示昨天、前天，当年显示 MM-dd，今年之前的显示yyyy-MM-dd
     *
     * @param context
     * @param now
     * @return
     */
    public static String zhTimestampMDDate(Context context, Long now) {
        String result = "";
        if (Utils.isNull(now)) {
            return result;
        }
        Calendar c = Calendar.getInstance();
        // Yesterday's and the day before's boundaries are found by subtracting fixed 24-hour spans
        // from today's midnight, not by calendar arithmetic. On a day when daylight saving shifts,
        // these boundaries can be an hour off the true local midnights.
        Long todayZero = getLongTimeStampZero(c.getTimeInMillis());
        Long ysZero = todayZero - (60L * 60 * 24 * 1000);
        Long btZero = ysZero - (60L * 60 * 24 * 1000);
        if (isSameDay(todayZero, now)) {
            result = context.getResources().getString(R.string.today);
        } else {
            //前天开始到今天开始之间
            if (now < todayZero && now >= btZero) {
                if (now >= ysZero) {
                    result = "昨天";
                } else {
                    result = "前天";
                }
            } else {
                result = timestampMDWithYearDate(now);
            }
        }
        return result;
    }

    /**
     * 当年显示MM-dd，否则显示yyyy-MM-dd
     *
     * @param data
     * @return
     */
    public static String timestampMDWithYearDate(Long data) {
        //当今日期
        Calendar today = Calendar.getInstance();
        //要比较的时间
        Calendar compareDay = Calendar.getInstance();
        compareDay.setTimeInMillis(data);
        String result = "";
        if (today.get(Calendar.YEAR) == compareDay.get(Calendar.YEAR)) {
            // The Long is unboxed into the long overloads, so null throws NullPointerException.
            result = timestampMDDate(data);
        } else {
            result = timestampYMDDate(data);
        }
        return result;
    }

    public static String getShortTime() {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Returns the share of whole days elapsed from start to now, out of the whole days from start
     * to end. Both dates are parsed as local midnight. Example: a 10-day span with now 4.5 days
     * after start gives 4/10 = 0.4. The result is not clamped, so it can be negative or above 1. A
     * parse failure returns 0, and equal dates divide by zero, giving NaN or Infinity.
     */
    public static double getDifferenceTime(String startTime, String endTimeText) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        double result = 0;
        try {
            Date endTime = sdf.parse(endTimeText);
            Date startDate = sdf.parse(startTime);
            Date now = new Date(System.currentTimeMillis());
            long totals = endTime.getTime() - startDate.getTime();
            long elapsed = now.getTime() - startDate.getTime();
            long totalDays = totals / (1000 * 60 * 60 * 24);
            long days = elapsed / (1000 * 60 * 60 * 24);
            result = (double) days * 1.0 / ((double) totalDays * 1.0) * 1.0;
        } catch (Exception e) {
        }
        Log.i("", "" + result);
        return result;
    }

    /**
     * Returns false only when the stamp lies strictly within the past 24 hours. A stamp equal to
     * or later than now counts as true, as does any stamp 24 or more hours old. Null throws
     * NullPointerException on unboxing.
     */
    public static boolean moreThan24H(Long stamp) {
        Long now = Calendar.getInstance().getTimeInMillis();
        if (now <= stamp || (now - stamp) >= (1000l * 60 * 60 * 24)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Under one hour prints minutes and under 24 hours prints hours, with 0 or less (a stamp a
     * little ahead of the clock) shown as 1. Example: 150,000 ms ago gives 2分钟前. Beyond that it
     * prints MM-dd HH:mm for the current year and the yyyy-MM HH:mm pattern otherwise.
     */
    public static String commentTimeFormat(Long stamp) {
        if (Utils.isNull(stamp)) {
            return "";
        }
        Long now = new Date().getTime();
        if (now - stamp < 1000l * 60 * 60) {
            // The cast applies to the difference before the division. The difference fits in an
            // int here because it is under an hour, and in the next branch because it is under
            // 86,400,000.
            int min = (int) (now - stamp) / (1000 * 60);
            return (min < 1 ? 1 : min) + "分钟前";
        } else if (now - stamp < 1000l * 60 * 60 * 24) {
            int hour = (int) (now - stamp) / (1000 * 60 * 60);

            return (hour == 0 ? 1 : hour) + "小时前";
        } else {
            // Uses the Long overload of isSameYear, comparing calendar years in the default zone.
            if (isSameYear(now, stamp)) {
                return timestampMDHmDate(stamp);
            }
            return timestampYMHMDate(stamp);
        }
    }
}
