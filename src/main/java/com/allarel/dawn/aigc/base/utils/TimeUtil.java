/*
 * Turns timestamps and durations into display strings, choosing English month names or numeric
 * months from the current app language. gaiTime renders elapsed time as "just now", minutes,
 * hours, month-day or year-month-day, with labels taken from the app context's string resources.
 * timeFormat and timeStamp2Date format absolute times through SimpleDateFormat. The remaining
 * helpers pad clock fields, test the calendar year and count days between two millisecond values.
 * All methods are static and keep no shared state.
 */
package com.allarel.dawn.aigc.base.utils;

import com.allarel.dawn.aigc.base.R;
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 天前显示方式
     * @param time 单位秒或毫秒
     */
    public static String gaiTime(Long time) {
        if (time == null || time.longValue() <= 0){
            return "";
        }

        Long _time = 0L;
        // A value with exactly 10 digits is taken as seconds and scaled to milliseconds, so
        // 1234567890 becomes 1234567890000; any other length is used as milliseconds.
        if (time.toString().length() == 10) {
            _time = time.longValue() * 1000;
        } else{
            _time = time.longValue();
        }
        // Elapsed milliseconds; a future time gives a negative value, which falls into the first
        // "just now" branch.
        Long now = System.currentTimeMillis() - _time;
        Calendar calendarTime = Calendar.getInstance();
        if (time == 0){
            return AppUtil.INSTANCE.getContext().getString(R.string.GAIInfra_String_justNow);
        }else if(now < 60 * 1000) {//一分钟内
            return AppUtil.INSTANCE.getContext().getString(R.string.GAIInfra_String_justNow);
        } else if (now < 60 * 60 * 1000) {// 一个小时内
            calendarTime.setTimeInMillis(now);
            return now / (60 * 1000) + AppUtil.INSTANCE.getContext().getString(R.string.GAIInfra_String_minute);
        } else if (now < 24 * 60 * 60 * 1000) {// 一天内
            long h = now / (60 * 60 * 1000);
            return h + AppUtil.INSTANCE.getContext().getString(R.string.GAIInfra_String_hour);
        } else if (now < 365L * 24 * 60 * 60 * 1000) {// 一年内
            calendarTime.setTimeInMillis(_time);
            int d = calendarTime.get(Calendar.DAY_OF_MONTH);
            String m = "";
            if (GaiLanguageUtils.INSTANCE.isEnglish()) {
                m = calendarTime.getDisplayName(Calendar.MONTH, Calendar.SHORT_FORMAT, Locale.ENGLISH);
            }else{
                int _m = calendarTime.get(Calendar.MONTH) + 1;
                if (_m < 10){
                    m = "0" + _m;
                }else{
                    m = _m + "";
                }
            }
            StringBuffer sb = new StringBuffer();
            if (d < 10) {
                sb.append("0");
                sb.append(d);
            }else{
                sb.append(d);
            }
            return m + "-" + sb;
        } else {// 年
            calendarTime.setTimeInMillis(_time);
            int y = calendarTime.get(Calendar.YEAR);
            String m = "";
            if (GaiLanguageUtils.INSTANCE.isEnglish() && y <= 0) {
                m = calendarTime.getDisplayName(Calendar.MONTH, Calendar.SHORT_FORMAT, Locale.ENGLISH);
            }else{
                int _m = calendarTime.get(Calendar.MONTH) + 1;
                if (_m < 10){
                    m = "0" + _m;
                }else{
                    m = _m + "";
                }
            }

            int d =calendarTime.get(Calendar.DAY_OF_MONTH);
            StringBuffer sb = new StringBuffer();
            if (d < 10) {
                sb.append("0");
                sb.append(d);
            }else{
                sb.append(d);
            }

            return y + "-" + m + "-" + sb;
        }
    }


    public static String timeFormat(long time) {
        String patternDate = "yyyy-MM-dd HH:mm:ss";
        return timeFormat(time, patternDate);
    }
    public static String timeFormat(long time,String pattern) {
        Locale locale = null;
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // When English is active and the pattern has no four-digit year, "MM" becomes "MMM", so
        // "MM-dd" prints an abbreviated English month name instead of a number.
        if (GaiLanguageUtils.INSTANCE.isEnglish() && !pattern.contains("yyyy")) {
            pattern = pattern.replace("MM", "MMM");
            locale = Locale.ENGLISH;
        }else{
            locale = Locale.getDefault();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        return sdf.format(new Date(time));
    }

    public static String timeStamp2Date(String seconds, String pattern) {
        // The literal text "null" is treated like a missing value.
        if (seconds == null || seconds.isEmpty() || seconds.equals("null")) {
            return "";
        }
        if (pattern == null || pattern.isEmpty()) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        Locale locale = null;
        if (GaiLanguageUtils.INSTANCE.isEnglish() && !pattern.contains("yyyy")){
            locale = Locale.ENGLISH;
            pattern = pattern.replace("MM", "MMM");
        }else{
            locale = Locale.getDefault();
        }

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        // Appending "000" turns seconds into milliseconds as text; non-numeric input makes
        // Long.valueOf throw NumberFormatException.
        return sdf.format(new Date(Long.valueOf(seconds + "000")));
    }

    /**
     * 将秒数转成时分秒
     * @param seconds 秒数据
     * @return 保留分秒，小于10，前缀补0
     */
    public static String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int minute = seconds / 60;
        // Under an hour only minutes and seconds appear: 125 gives "02:05".
        if (minute < 60) {
            int second = seconds % 60;
            return unitFormat(minute) + ":" + unitFormat(second);
        }
        int hour = minute / 60;
        // Above 99 hours the result is capped, so 360000 seconds (100 hours) gives "99:59:59".
        if (hour > 99) {
            return "99:59:59";
        }
        minute = minute % 60;
        // For example, 3725 gives hour 1, minute 2 and second 3725 - 3600 - 120 = 5, producing
        // "01:02:05".
        int second = seconds - hour * 3600 - minute * 60;
        return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
    }


    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero; negatives and values of 10 or more are printed
        // unchanged.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    //判断毫秒数是否是今年
    public static Boolean isThisYear(long time) {
        Calendar c = Calendar.getInstance();
        // The current year must be read before setTimeInMillis overwrites the same calendar; both
        // years use the default time zone.
        int nowY =  c.get(Calendar.YEAR);
        c.setTimeInMillis(time);
        int y =  c.get(Calendar.YEAR);
        if (nowY == y){
            return true;
        }
        return false;
    }

    //计算两时间戳的天数
    public static int getDaysDifference(long vipExpireAt, long vipBuyTime) {
        // The arguments are swapped when out of order, so the result does not depend on which one
        // is later.
        if (vipExpireAt <= vipBuyTime){
            long l = vipBuyTime;
            vipBuyTime = vipExpireAt;
            vipExpireAt = l;
        }
        long dur = vipExpireAt - vipBuyTime;
        int day = (int)(dur/(24*1000*60*60));
        // A partial day rounds up: 25 hours is 1 whole day plus a remainder, giving 2; equal
        // inputs give 0.
        if (dur%(24*1000*60*60) != 0){
            day ++;
        }
        return day;
    }
}
