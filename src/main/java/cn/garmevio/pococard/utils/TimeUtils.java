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
     * Durations in seconds: MINUTE 60, HOUR 3600, DAY 86400, WEEK 604800, MOUNTH 2592000 (30
     * days), YEAR 31536000 (365 days).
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

        long s=System.currentTimeMillis()/1000;

        Date nowDate=new Date(s*1000);
        // The 1000L makes this a long multiply; seconds*1000 in int overflows for any present-day
        // timestamp.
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
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long times = 0;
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
        String dayTime=dayS.format(date).trim();
        return dayTime;

    }


    /**
     * 时间戳转换成大于三小时的时间
     * @param timestamp 秒级时间戳
     */
    public static String oldtimeFormate(int timestamp){
        long currentTimeStamp = System.currentTimeMillis() / 1000;

        long difference = currentTimeStamp - timestamp;

        SimpleDateFormat format = new SimpleDateFormat("M月d日 HH:mm");
        Date date = new Date (timestamp * 1000L);
        String time = format.format(date);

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
     * @param targetSeconds 毫秒级时间戳
     * @return 是不是在同一天
     */
    public static boolean isSameDay(long targetSeconds){
        long s=System.currentTimeMillis();

        Date nowDate=new Date(s);
        Date targetDate=new Date(targetSeconds);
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
        long s=System.currentTimeMillis()/1000;
        Date nowDate=new Date(s*1000);
        Date targetDate=new Date(targetSeconds*1000L);
        String nowyear=getYear(s);
        String targetyear=getYear(targetSeconds);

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
        Calendar mCal;
        mCal=Calendar.getInstance();//实例化
        mCal.setTime(new Date(targetSeconds*1000L));
        int dayOfWeek=mCal.get(Calendar.DAY_OF_WEEK);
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
        long  cha=0;
        if (nowSeconds>startSeconds){
            cha=nowSeconds-startSeconds;
            if (cha>TimeUtils.MINUTE*15){
              return false;
            }else {
                return true;
            }
        }else {
            cha=startSeconds-nowSeconds;
            if (cha>TimeUtils.MINUTE*15){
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
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        Date curDate = new Date(seconds * 1000);
        String hour = formatter.format(curDate);
        return Integer.valueOf(hour);
    }



    /**
     * 获取分钟
     */
    public static int getMinute(long seconds) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm");
        Date curDate = new Date(seconds * 1000);
        String min = formatter.format(curDate);
        return Integer.valueOf(min);
    }
    /**
     * 获取年份
     */
    public static String getYear(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy");
        String year=sdf.format(date).trim();

        return year;
    }

    /**
     * 获取月份
     */
    public static String getMonth(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("MM");
        String month=sdf.format(date).trim();

        return month;
    }


    /**
     * 获取天
     */
    public static String getDay(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("dd");
        String day=sdf.format(date).trim();

        return day;
    }

    /**
     * 获取中文形式的年月
     */
    public static String getYMInCN(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月");
        String yearMonth=sdf.format(date).trim();

        return yearMonth;
    }

    /**
     * 获取中文形式的年月日
     */
    public static String getYMDInCN(long seconds) {
        Date date=new Date(seconds*1000L);
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy年MM月dd日");
        String yearMonth=sdf.format(date).trim();

        return yearMonth;
    }


    //通过秒级时间戳获取是星期几
    public static String getWeek(long seconds){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds*1000);
        String mWay = "";
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            mWay = "星期六";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            mWay = "星期日";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            mWay = "星期一";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
            mWay = "星期二";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
            mWay = "星期三";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
            mWay = "星期四";
        }
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
            mWay = "星期五";
        }
        return mWay;
    }







    /**
     * @param str 毫秒数
     * @return 将毫秒数转成类似：Mon, 06 Jan 2020 15:47:43 +0800的时间字符串
     */
    public static String ezLong2Str(long str){
        // Locale.ENGLISH keeps the day and month names English whatever the device locale. Z is
        // the offset of the default zone, e.g. +0800.
        SimpleDateFormat format=new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        String milliStr=format.format(new Date(str));
        return milliStr;
    }

    /**
     *  将类似Mon, 06 Jan 2020 17:18:52 +0800类似的时间字符串转成毫秒时间戳，解析失败返回0
     * @param str
     */
    public static long ezStr2Long(String str){
        SimpleDateFormat sdf=new SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss Z",Locale.ENGLISH);
        long time=0;
        try {
             time=sdf.parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  time;
    }

}
