/*
 * Static helpers that turn second-level Unix timestamps into display strings and calendar facts
 * using SimpleDateFormat or Calendar, so results follow the device's default time zone and, unless
 * a locale is given, its default locale. Several methods compare the current time with a target by
 * formatting both with the same pattern and comparing the strings. The day comparison in
 * timeFormate and isSameDay works this way, and so does the month-day comparison in isLastYearDay.
 * The constants below hold durations in seconds and are shared by oldtimeFormate and inner15min.
 */
package cn.garmevio.pococard.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class TimeUtils {

    private final static String TAG=TimeUtils.class.getSimpleName();
    /**
     * Durations are counted in seconds. MOUNTH is a fixed 30 days (2592000) and YEAR a fixed 365
     * days (31536000), not calendar lengths.
     */
    public static int SECOND = 1;
    public static int MINUTE = SECOND * 60;
    public static int HOUR = MINUTE * 60;
    public static int DAY = HOUR * 24;
    public static int WEEK =DAY*7;
    public static int MOUNTH =DAY*30;
    public static int YEAR =DAY*365;

    public static final int MORING = 0;
    public static final int AFTERROON = 1;
    public static final int EVENING = 2;

    /**
     *时间戳转换成字符串
     *
     * @param seconds 秒级时间戳
     */
    public static String timeFormate(int seconds) {

        long nowSeconds=System.currentTimeMillis()/1000;

        Date nowDate=new Date(nowSeconds*1000);
        Date targetDate=new Date(seconds*1000L);
        SimpleDateFormat yearSDF=new SimpleDateFormat("yyyy");
        String nowYear= yearSDF.format(nowDate).trim();
        String targetYear=yearSDF.format(targetDate).trim();


        SimpleDateFormat todaySDF=new SimpleDateFormat("yyyy-MM-dd");
        String nowDay=todaySDF.format(nowDate).trim();
        String targetDay=todaySDF.format(targetDate).trim();


        SimpleDateFormat timeSDF=new SimpleDateFormat("MM-dd");//获取时间戳中的月+日
        String targetDayTime=timeSDF.format(targetDate);

        SimpleDateFormat timeHHMMSDF = new SimpleDateFormat("HH:mm");
        String targetDayHHmm=timeHHMMSDF.format(targetDate);

        // The target's date decides the format. If it is today, the result is only the time, e.g.
        // "09:05". If it falls on another day this year, the result is month and day, e.g.
        // "03-14". Any other year gives the full "yyyy-MM-dd".
        if (nowDay.equals(targetDay)){
            return targetDayHHmm;
        }else {
            if (nowYear.equals(targetYear)){
                return  targetDayTime;
            }else {
                return targetDay;
            }
        }

    }

    /**
     * 字符串形式的秒级时间戳转换成字符串
     */
    public static String timeFormate(String seconds) {
        // A null or empty string gives "" rather than a formatted date.
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long times = 0;
        // A string that does not parse leaves times at 0, so the epoch (1970-01-01 in UTC) gets
        // formatted.
        try {
            times = Long.parseLong(seconds);
        } catch (Exception e) {
        }
        return timeFormate((int) times);
    }

    //时间戳转成yyyy-mm-dd 指定格式
    public static String ymdTimeFormate(int seconds){
        Date date=new Date(seconds*1000L);
        SimpleDateFormat dayS=new SimpleDateFormat("yyyy-MM-dd");
        return dayS.format(date).trim();

    }


    /**
     * 时间戳转换成大于三小时的时间
     * @param timestamp 秒级时间戳
     */
    public static String oldtimeFormate(int timestamp){
        long currentTimeStamp = System.currentTimeMillis() / 1000;

        // A positive difference means the target lies in the past. A negative one, meaning a
        // future target, falls through to the full date format below.
        long difference = currentTimeStamp - timestamp;

        SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm");
        Date date = new Date (timestamp * 1000L);
        String time = format.format(date);

        // Each boundary is exclusive. A difference of 7200 is not above 10800 but is above 3600,
        // so 7200/3600 gives "2小时前". Exactly 3600 is not above HOUR, so it gives 3600/60 =
        // "60分钟前". Anything of 60 seconds or less gives "刚刚".
        if (difference > HOUR * 3 || difference < 0){
            //不在三小时内，时间设置为 M月d日 HH:mm
            return time;
        }else if (difference > HOUR){
            //大于1小时
            long hour = difference / HOUR;
            return String.format("%d小时前", hour);
        }else if (difference > MINUTE){
            long minute = difference / MINUTE;
            return String.format("%d分钟前", minute);
        }else {
            return "刚刚";
        }
    }


    /**
     * @param targetMillis 毫秒级时间戳
     * @return 是不是在同一天
     */
    public static boolean isSameDay(long targetMillis){
        // Unlike the other methods, this takes milliseconds and passes them straight to Date
        // without scaling.
        Date nowDate=new Date(System.currentTimeMillis());
        Date targetDate=new Date(targetMillis);
        SimpleDateFormat todaySDF=new SimpleDateFormat("yyyy-MM-dd");
        String nowDay=todaySDF.format(nowDate).trim();
        String targetDay=todaySDF.format(targetDate).trim();
        if (nowDay.equals(targetDay)){
            return true;
        }else {
            return false;
        }
    }


    /**
     * 判断时间是否是往年中与今天同月同日的一天
     * @param targetSeconds 秒级时间戳
     */
    public static boolean  isLastYearDay(long targetSeconds){
        long nowSeconds=System.currentTimeMillis()/1000;
        Date nowDate=new Date(nowSeconds*1000);
        Date targetDate=new Date(targetSeconds*1000L);
        String nowyear=getYear(nowSeconds);
        String targetyear=getYear(targetSeconds);

        // Any other year counts, earlier or later, as long as the "MM-dd" string matches today's.
        // A target in the current year always gives false, even on today's date.
        if (!nowyear.equals(targetyear)){

            SimpleDateFormat todaySDF=new SimpleDateFormat("MM-dd");
            String nowDay=todaySDF.format(nowDate);
            String targetDay=todaySDF.format(targetDate);

            if (nowDay.equals(targetDay)){
                return true;
            }else {
                return false;
            }

        }else {
            return false;
        }



    }
    /**
     * @param targetSeconds 秒级时间戳
     * @return 是不是星期周末
     */
    public static boolean isWeenkend(long targetSeconds){
        Calendar calendar;
        calendar=Calendar.getInstance();//实例化
        calendar.setTime(new Date(targetSeconds*1000L));
        // Calendar.getInstance uses the default time zone, so whether a timestamp falls on a
        // weekend depends on the device's zone.
        int dayOfWeek=calendar.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek==Calendar.SUNDAY||dayOfWeek==Calendar.SATURDAY){
            return true;
        }else {
            return false;
        }
    }

    /**
     *两个时间秒内误差15分钟超出15分钟
     * @param startSeconds
     * @param nowSeconds
     * @return true :在标准差15分钟内，false：超过标准差
     */
    public static boolean inner15min(long startSeconds,long nowSeconds){
        long  difference=0;
        // Both branches compute the absolute gap, and the bound is inclusive. A gap of 900 seconds
        // returns true and 901 returns false. Equal inputs take the else branch with a gap of 0
        // and return true.
        if (nowSeconds>startSeconds){
            difference=nowSeconds-startSeconds;
            if (difference>TimeUtils.MINUTE*15){
              return false;
            }else {
                return true;
            }
        }else {
            difference=startSeconds-nowSeconds;
            if (difference>TimeUtils.MINUTE*15){
                return false;
            }else {
                return true;
            }
        }
    }


    /**
     * 获取小时
     */
    public static int getHOUR(long seconds) {
        // "HH" yields a zero-padded 00–23 in the default time zone, and Integer.valueOf turns it
        // into 0–23. getMinute below works the same way for 0–59.
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        Date curDate = new Date(seconds * 1000);
        return Integer.valueOf(formatter.format(curDate));
    }



    /**
     * 获取分钟
     */
    public static int getMinute(long seconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm");
        Date curDate = new Date(seconds * 1000);
        return Integer.valueOf(formatter.format(curDate));
    }
    /**
     * 获取年份
     */
    public static String getYear(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        return sdf.format(date).trim();
    }

    /**
     * 获取月份
     */
    public static String getMonth(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("MM");
        return sdf.format(date).trim();
    }


    /**
     * 获取天
     */
    public static String getDay(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("dd");
        return sdf.format(date).trim();
    }

    /**
     * 获取中文形式的年月
     */
    public static String getYMInCN(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月");
        return sdf.format(date).trim();
    }

    /**
     * 获取中文形式的年月日
     */
    public static String getYMDInCN(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(date).trim();
    }


    //通过秒级时间戳获取是星期几
    public static String getWeek(long seconds){
        Calendar calendar = Calendar.getInstance();
        // The timestamp is scaled from seconds to milliseconds here. The checks that follow map
        // Calendar's DAY_OF_WEEK onto the Chinese weekday name.
        calendar.setTimeInMillis(seconds*1000);
        String weekDay = "";
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            weekDay = "星期六";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            weekDay = "星期日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            weekDay = "星期一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            weekDay = "星期二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            weekDay = "星期三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            weekDay = "星期四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            weekDay = "星期五";
        }
        return weekDay;
    }







    /**
     * @param millis 毫秒数
     * @return 将毫秒数转成类似：Mon, 06 Jan 2020 15:47:43 +0800的时间字符串
     */
    public static String ezLong2Str(long millis){
        // Locale.ENGLISH keeps the day and month names in English whatever the device language is.
        // Z writes the default zone's offset, such as +0800.
        SimpleDateFormat format=new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        return format.format(new Date(millis));
    }

    /**
     *  将类似Mon, 06 Jan 2020 17:18:52 +0800类似的时间字符串转成毫秒时间戳，解析失败返回0
     * @param str
     */
    public static long ezStr2Long(String str){
        SimpleDateFormat sdf=new SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss Z",Locale.ENGLISH);
        // The result stays 0 when parsing throws ParseException; the exception is only printed.
        long time=0;
        try {
             time=sdf.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  time;
    }

}
