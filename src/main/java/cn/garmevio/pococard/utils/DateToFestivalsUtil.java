package cn.garmevio.pococard.utils;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * Names the festival a photo's date falls on: fixed days of the solar calendar and days of the
 * Chinese lunar calendar (New Year's Eve, the first seven days of the year and the other lunar
 * festivals).
 */
public class DateToFestivalsUtil {

    /**
     * Festival names in calendar order, as the search drawer lists them. The first to seventh
     * days of the lunar year are all filed under "春节"; "周末" is the label for a weekend photo
     * with no festival.
     */
    public static final String[] FESTIVAL = {"元旦", "除夕", "春节", "情人节", "元宵节", "妇女节", "劳动节",
            "儿童节", "端午节", "七夕", "中秋节", "国庆节", "重阳节", "平安夜", "圣诞节", "周末"};

    private static final String[] NEW_YEAR_DAYS = {"大年初一", "大年初二", "大年初三", "大年初四",
            "大年初五", "大年初六", "大年初七"};

    /**
     * @param seconds a time stamp in seconds
     * @return the festival's name, or null when the day is none
     */
    public static String dateToFestival(long seconds) {
        Calendar solar = Calendar.getInstance();
        solar.setTimeInMillis(seconds * 1000);
        int month = solar.get(Calendar.MONTH) + 1;
        int day = solar.get(Calendar.DAY_OF_MONTH);
        if (month == 1 && day == 1) return "元旦";
        if (month == 2 && day == 14) return "情人节";
        if (month == 3 && day == 8) return "妇女节";
        if (month == 5 && day == 1) return "劳动节";
        if (month == 6 && day == 1) return "儿童节";
        if (month == 10 && day == 1) return "国庆节";
        if (month == 12 && day == 24) return "平安夜";
        if (month == 12 && day == 25) return "圣诞节";

        ChineseCalendar lunar = new ChineseCalendar(new Date(seconds * 1000));
        boolean leap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        if (!leap) {
            if (lunarMonth == 1 && lunarDay <= 7) return NEW_YEAR_DAYS[lunarDay - 1];
            if (lunarMonth == 1 && lunarDay == 15) return "元宵节";
            if (lunarMonth == 5 && lunarDay == 5) return "端午节";
            if (lunarMonth == 7 && lunarDay == 7) return "七夕";
            if (lunarMonth == 8 && lunarDay == 15) return "中秋节";
            if (lunarMonth == 9 && lunarDay == 9) return "重阳节";
        }
        // New Year's Eve is the last day of the twelfth month, the day before lunar 1-1.
        lunar.add(ChineseCalendar.DAY_OF_MONTH, 1);
        if (lunar.get(ChineseCalendar.MONTH) == 0 && lunar.get(ChineseCalendar.DAY_OF_MONTH) == 1
                && lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 0) {
            return "除夕";
        }
        return null;
    }
}
