/*
 * Formats timestamps and derives age and zodiac sign from dates. The two formatters always use the
 * Asia/Shanghai zone with a Chinese locale, whatever the device setting. getAge and the zodiac
 * methods read fields through the device's default Calendar.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static String formatTimestamp(long timestamp, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(timestamp);
    }

    public static String formatDefault(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(timestamp);
    }

    /**
     * Subtracts the birth year from the current year, then takes one off when this year's birthday
     * has not come yet. For example, someone born in March and measured in February thirty
     * calendar years later gets 30 - 1 = 29. A null birthday gives 0.
     */
    public static int getAge(Date birthday) {
        if (birthday != null) {
            Calendar today = Calendar.getInstance();
            int nowYear = today.get(Calendar.YEAR);
            int nowMonth = today.get(Calendar.MONTH) + 1;
            int nowDayOfMonth = today.get(Calendar.DAY_OF_MONTH);

            // The same Calendar is reused for the birthday, so the current fields must be read
            // before this line.
            today.setTime(birthday);
            int birthYear = today.get(Calendar.YEAR);
            int birthMonth = today.get(Calendar.MONTH) + 1;
            int birthDayOfMonth = today.get(Calendar.DAY_OF_MONTH);

            int age = nowYear - birthYear;
            if (age <= 0) {
                age = 0;
            }
            if (nowMonth < birthMonth || (nowMonth == birthMonth && nowDayOfMonth < birthDayOfMonth)) {
                age--;
            }
            return age;
        }
        return 0;
    }

    public static String getZodiac(Date date) {
        return getZodiacOfTime(date.getTime());
    }

    /**
     * Month is converted from Calendar's zero-based value to 1 to 12 before the lookup.
     */
    public static String getZodiacOfTime(long time) {
        Calendar birthCalendar = Calendar.getInstance();
        birthCalendar.setTimeInMillis(time);
        int month = birthCalendar.get(Calendar.MONTH) + 1;
        int day = birthCalendar.get(Calendar.DATE);
        return getZodiacSign(month, day);
    }

    /**
     * 由日期获得星座
     *
     * @param month 月
     * @param day   日
     * @return 返回星座
     */
    public static String getZodiacSign(int month, int day) {
        String[] zodiacSign = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
                "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
                "天蝎座", "射手座", "摩羯座"};

        // splitDay[m - 1] is the first day of month m that belongs to the later sign. A day before
        // it steps month back by one, and month is then the index into the 13-entry table whose
        // ends share a sign. March 15 is below 21, giving index 2, 双鱼座; January 10 gives index 0;
        // December 25 gives index 12. month must be 1 to 12.
        int[] splitDay = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        //判断当日在分割点前后，确定星座，点前减1
        if (day < splitDay[month - 1]) {
            month = month - 1;
        }
        return zodiacSign[month];
    }


}
