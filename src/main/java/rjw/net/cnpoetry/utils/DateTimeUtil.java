/*
 * Formats and parses dates and times with SimpleDateFormat patterns in the default locale and time
 * zone. It also turns second counts into minute-and-second text, describes a past timestamp
 * relative to now, and builds Monday-first lists of the seven days around a given time. Most
 * helpers are static and create a fresh formatter on each call. The few instance methods only read
 * the current clock through the lazily created singleton. The week helpers and the midnight helper
 * step in fixed 24-hour units of M24HOURMS, not through Calendar arithmetic.
 */
package rjw.net.cnpoetry.utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {
    private static DateTimeUtil instance;
    private DateTimeUtil(){

    }

    /**
     * Creates the instance on the first call and returns that same one afterwards; it has no
     * fields, so its instance methods depend only on the clock.
     */
    public static DateTimeUtil getInstance(){
        if(instance == null){
            instance = new DateTimeUtil();
        }
        return instance;
    }

    /**
     * Pattern strings used by the static helpers; they are public and not final, so a change made
     * by any caller applies to every later call that reads them.
     */
    public static String format_y_m_d = "yyyy年MM月dd日";
    public static String format_y_m_d_hms = "yyyy年MM月dd日 HH:mm:ss";
    public static String format_y_m_d_hms_ = "yyyy-MM-dd HH:mm:ss";

    public static String format_task_date = "yyyy.MM.dd";
    public static String format_task_time = "HH:mm";

    public static String format_y = "yyyy";
    public static String format_m_d = "MM月dd日";
    public static String format_m = "MM";
    public static String format_d = "dd";
    public static String format_md = "MM-dd";

    public static String format_task_date_submit = "yyyy-MM-dd";
    public static String format_task_time_submit = "HH:mm:ss";

    /**
     * 获取当前的日期
     */
    public String getCurrentDate() {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取当前的日期 by freestyle
     */
    public String getCurrentDateByFreeStyle() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    /**
     * 获取指定时间的日期
     */
    public String getCurrentDate(long longTime) {
        return new SimpleDateFormat("yyyy年MM月dd日").format(new Date(longTime));
    }

    /**
     * Gives zero-padded minutes and seconds: 125 gives 02分05秒. Minutes of 100 or more keep all
     * digits, because minutes / 10 is printed whole, so 6000 gives 100分00秒.
     */
    public static String NumToTime(int i) {
        int minutes = i / 60;
        int seconds = i % 60;
        return String.valueOf(minutes / 10) + String.valueOf(minutes % 10) + "分" + String.valueOf(seconds / 10) + String.valueOf(seconds % 10) + "秒";
    }

    /**
     * Unpadded variant: 125 gives 2分5秒 and 120 gives 2分0秒. Under a minute only seconds are shown,
     * so 45 gives 45秒 and 0 gives 0秒.
     */
    public static String NumToTime_fix(int i) {
        int minutes = i / 60;
        int seconds = i % 60;
        if (minutes>0)
            return seconds==0? minutes+"分0秒":minutes+"分"+seconds+"秒";
        return seconds+"秒";
    }

    /**
     * 把date转string
     */
    public static String convertDate(SimpleDateFormat sdf, long time) {
        // The caller's formatter decides both the pattern and the time zone; time is in epoch
        // milliseconds.
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String convertDate_ymd(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(format_y_m_d);
        return convertDate(sdf, time);
    }

    /**
     * 转时间戳
     */
    public static long convertStamp(SimpleDateFormat sdf, String s) {
        Date date = null;
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A failed parse leaves date null, which gives 0.
        return date == null ? 0 : date.getTime();
    }

    public static String convertStamp_md(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(format_m_d);
        return convertDate(sdf, time);
    }

    /**
     * Parses only the hyphenated date-time shape; text in any other shape yields 0 through
     * convertStamp.
     */
    public static long convertStamp_ymdhms(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return convertStamp(sdf, s);
    }

    /**
     * Milliseconds in a fixed 24-hour day, 86,400,000; it fits in an int, and the multiples of up
     * to 6 used below stay in range.
     */
    private static int M24HOURMS = 60 * 60 * 24 * 1000;

    /**
     * Relative description that falls back to MM-dd for times more than seven days old.
     */
    public static String getStandardDate(String timeStr) {

        return getStandardDate(timeStr, new SimpleDateFormat(format_md));

    }

    /**
     * 日期：把时间戳转化为相对当前时间的描述 <p>
     * 如：3天前、6小时前、20分钟前、45秒前、刚刚 <p>
     * 超过7天则按 sdf 格式输出日期 <p>
     */
    public static String getStandardDate(String timeStr, SimpleDateFormat sdf) {

        StringBuffer sb = new StringBuffer();

        // timeStr must be decimal epoch milliseconds; anything else makes Long.parseLong throw
        // NumberFormatException.
        long t = Long.parseLong(timeStr);
        long time = System.currentTimeMillis() - t;
        // Each unit is rounded up from the elapsed milliseconds. A gap of 90,000 ms gives 90
        // seconds, 2 minutes, 1 hour and 1 day, and the branches below pick the largest unit above
        // 1, here 2分钟前.
        long mill = (long) Math.ceil(time / 1000);//秒前

        long minute = (long) Math.ceil(time / 60 / 1000.0f);// 分钟前

        long hour = (long) Math.ceil(time / 60 / 60 / 1000.0f);// 小时

        long day = (long) Math.ceil(time / 24 / 60 / 60 / 1000.0f);// 天前

        // Rounded-up days of 8 or more switch to an absolute date; a gap of 7.5 days rounds to 8
        // and takes this path.
        if (day - 7 > 0) {
            return sb.append(convertDate(sdf, t)).toString();
        }

        // A unit equal to 1 falls through to the next smaller unit. A future timestamp makes every
        // unit 0 or negative and ends at 刚刚. The checks for 24 hours, 60 minutes and 60 seconds
        // keep a value that rounded up to the next unit from showing as 24小时 or 60分钟.
        if (day - 1 > 0) {
            sb.append(day + "天");
        } else if (hour - 1 > 0) {
            if (hour >= 24) {
                sb.append("1天");
            } else {
                sb.append(hour + "小时");
            }
        } else if (minute - 1 > 0) {
            if (minute == 60) {
                sb.append("1小时");
            } else {
                sb.append(minute + "分钟");
            }
        } else if (mill - 1 > 0) {
            if (mill == 60) {
                sb.append("1分钟");
            } else {
                sb.append(mill + "秒");
            }
        } else {
            sb.append("刚刚");
        }

        // Every relative text except 刚刚 gets the 前 suffix, so 3天 becomes 3天前.
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }

        return sb.toString();


    }

    /**
     * 获取某天的零点
     *
     * @param time
     * @return
     */
    public static long getZeroClockTimestamp(long time) {
        // Subtracts the part of the local day already passed. With a raw offset of 28,800,000
        // (UTC+8) and time 86,400,000, (86,400,000 + 28,800,000) % 86,400,000 is 28,800,000, which
        // gives 57,600,000, local midnight.
        long zeroTimeStamp = time - (time + TimeZone.getDefault().getRawOffset()) % M24HOURMS;
        return zeroTimeStamp;
    }

    /**
     * 比较两个时间是否是同一天
     *
     * @param time1
     * @param time2
     * @return
     */
    public static boolean isSameData(long time1, long time2) {
        // Formats each time to whole seconds and parses it back, then compares calendar days in
        // the default time zone; any exception along the way returns false.
        try {
            Calendar pre = Calendar.getInstance();
            Calendar predate = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            String date = sdf.format(time1);
            String date1 = sdf1.format(time2);

            Date todate = sdf.parse((date));
            Date todate1 = sdf1.parse((date1));

            pre.setTime(todate);
            predate.setTime(todate1);
            return isSameDay(pre, predate);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSameDay(Calendar pre, Calendar predate) {
        if (pre != null && predate != null) {
            // The two match when era, year and day of year agree. Null on either side gives false.
            return pre.get(Calendar.ERA) == predate.get(Calendar.ERA) && pre.get(Calendar.YEAR) == predate.get(Calendar.YEAR) && pre.get(Calendar.DAY_OF_YEAR) == predate.get(Calendar.DAY_OF_YEAR);
        }
        return false;
    }



    /**
     * Tomorrow at 08:00:00 by the local calendar; the milliseconds of the current time are kept,
     * since MILLISECOND is not reset.
     */
    public static Date getNextDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND,0);
        return calendar.getTime();
    }

    // 以周一为起点取连续7天的时间戳
    public static List<Long> getAWeekList(Long timeInMillis) {
        List<Long> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int w = calendar.get(Calendar.DAY_OF_WEEK);// 获取本周第几天
        Log.e("本周第几天", w + "");
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so stepping back (w + 5) % 7 days lands
        // on Monday at the same time of day. On a Sunday that is 6 days, back to the Monday
        // before.
        Long monday = timeInMillis - ((w + 5) % 7) * M24HOURMS;
        // Seven timestamps exactly 24 hours apart, each at the input's time of day; for a
        // Wednesday (w = 4) the list starts 2 days earlier.
        for (int i = 0; i < 7; i++) {
            list.add(i * M24HOURMS + monday);
        }
        return list;
    }

    // 以周一为起点取连续7天的日（dd）
    public static List<String> getWeekDayList(Long timeInMillis) {
        // Returns only the day-of-month strings for the same seven days as getAWeekList; formatDay
        // drops the leading zero, so the 5th gives 5.
        List<Long> list = new ArrayList<>();
        List<String> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int w = calendar.get(Calendar.DAY_OF_WEEK);// 获取本周第几天
        Log.e("本周第几天", w + "");
        Long monday = timeInMillis - ((w + 5) % 7) * M24HOURMS;
        for (int i = 0; i < 7; i++) {
            long time = i * M24HOURMS + monday;
            list.add(time);
            dateList.add(formatDay(time,"dd"));
        }
        return dateList;
    }

    // 以周一为起点取连续7天的日期（yyyy-MM-dd）
    public static List<String> getHMDList(Long timeInMillis) {
        List<Long> list = new ArrayList<>();
        List<String> dateList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int w = calendar.get(Calendar.DAY_OF_WEEK);// 获取本周第几天
        Long monday = timeInMillis - ((w + 5) % 7) * M24HOURMS;
        // Same Monday-first week as getAWeekList, with each day formatted as yyyy-MM-dd and its
        // leading zeros kept.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (int i = 0; i < 7; i++) {
            long time = i * M24HOURMS + monday;
            list.add(time);
            dateList.add(convertDate(sdf,time));
        }
        return dateList;
    }

    /**
     * Formats with the given pattern and reparses the result as an int, so the pattern must
     * produce digits only. dd on the 5th gives 5, while a pattern with letters or separators makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static String formatDay(Long day, String s) {
        SimpleDateFormat hms = new SimpleDateFormat(s);
        String str = hms.format(day);
        String now = hms.format(System.currentTimeMillis());
        return String.valueOf(Integer.parseInt(str));
    }

    public String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    public String getCurrentTimeHHMM() {
        return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
    }

    public String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }

    public static String getCurrentDate_d(long stamp){
        return new SimpleDateFormat(format_d).format(new Date(stamp));
    }

    public static String getCurrentDate_YMD(long stamp){
        return new SimpleDateFormat(format_task_date_submit).format(new Date(stamp));
    }

    public static String getCurrentDate_MD(long stamp){
        return new SimpleDateFormat("MM-dd").format(new Date(stamp));
    }

    public String getCurrentDateEnglish() {
        // Uses English month abbreviations whatever the device locale is.
        return new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH).format(new Date(System.currentTimeMillis()));
    }

    /**
     * A type of 2 selects English names and any other value selects Chinese names, both for
     * today's day of week in the default time zone.
     */
    public String getCurrentWeekDay(int type) {
        Calendar calendar = Calendar.getInstance();
        int a = calendar.get(Calendar.DAY_OF_WEEK);
        String currentWeekDay = "";
        if (type == 2) {
            switch (a) {
                case Calendar.SUNDAY:
                    currentWeekDay = "Sunday";
                    break;
                case Calendar.MONDAY:
                    currentWeekDay = "Monday";
                    break;
                case Calendar.TUESDAY:
                    currentWeekDay = "Tuesday";
                    break;
                case Calendar.WEDNESDAY:
                    currentWeekDay = "Wednesday";
                    break;
                case Calendar.THURSDAY:
                    currentWeekDay = "Thursday";
                    break;
                case Calendar.FRIDAY:
                    currentWeekDay = "Friday";
                    break;
                case Calendar.SATURDAY:
                    currentWeekDay = "Saturday";
                default:
                    break;
            }
        } else {
            switch (a) {
                case Calendar.SUNDAY:
                    currentWeekDay = "星期日";
                    break;
                case Calendar.MONDAY:
                    currentWeekDay = "星期一";
                    break;
                case Calendar.TUESDAY:
                    currentWeekDay = "星期二";
                    break;
                case Calendar.WEDNESDAY:
                    currentWeekDay = "星期三";
                    break;
                case Calendar.THURSDAY:
                    currentWeekDay = "星期四";
                    break;
                case Calendar.FRIDAY:
                    currentWeekDay = "星期五";
                    break;
                case Calendar.SATURDAY:
                    currentWeekDay = "星期六";
                default:
                    break;
            }
        }
        return currentWeekDay;
    }
}
