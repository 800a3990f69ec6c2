/*
 * Queries the device's MediaStore images, keeps the JPEG and PNG files that exist, enriches each
 * with EXIF position and capture time, and hands them to a listener, sorted oldest first, together
 * with year, festival and city filter lists. The constructor starts a loader through the
 * activity's LoaderManager, onCreateLoader builds the cursor query, and onLoadFinished processes
 * the first delivered cursor on a new thread. That thread fills the shared yearList, festivalList
 * and cityMap, then posts back to the UI thread to call OnImagesListener and destroy both loaders.
 * City names come from an SPUtils cache keyed by rounded coordinates, with LocationUtil used on a
 * cache miss.
 */
package cn.garmevio.pococard.ui.photo.pick;

import android.database.Cursor;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import cn.garmevio.pococard.db.table.PhotoBean;
import cn.garmevio.pococard.ui.photo.bean.QuerySqlBean;
import cn.garmevio.pococard.utils.DateToFestivalsUtil;
import cn.garmevio.pococard.utils.FileUtil;
import cn.garmevio.pococard.utils.LocationUtil;
import cn.garmevio.pococard.utils.SPUtils;
import cn.garmevio.pococard.utils.TimeUtils;
import cn.garmevio.pococard.wedget.search.SearchItemBean;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ImageSourceLoader implements LoaderManager.LoaderCallbacks<Cursor> {

    private String TAG = "ImageSourceLoader";
    private FragmentActivity activity;
    /**
     * Columns are read by position below: [0] id, [1] file path, [2] MIME type, [3] DATE_ADDED in
     * seconds, which also orders the query.
     */
    private final String[] IMAGE_PROJECTION = {
        MediaStore.Images.Media._ID,    //主键
        MediaStore.Images.Media.DATA,   //图片路径
        MediaStore.Images.Media.MIME_TYPE, //图片格式
        MediaStore.Images.Media.DATE_ADDED,
        MediaStore.Images.Media.LONGITUDE,
        MediaStore.Images.Media.LATITUDE
    };
    /**
     * Last loader built by onCreateLoader; for any other id it is returned as it stands, so null
     * before the first known id.
     */
    CursorLoader cursorLoader = null;
    /**
     * Loader ids: ALL queries every image, CATEGORY only images whose path contains the folder
     * string from the bundle.
     */
    public static final int LOADER_ALL = 0x0;
    public static final int LOADER_CATEGORY = 0x1;
    /**
     * Filled only by the worker thread in onLoadFinished and passed to QuerySqlBean after the
     * scan.
     */
    private List<SearchItemBean> festivalList;
    private List<SearchItemBean> yearList;
    /**
     * City name to its filter item; each further photo resolved to the same name adds one to that
     * item's photo count.
     */
    private Map<String, SearchItemBean> cityMap;
    private LoaderManager loaderManager;
    /**
     * Set before the worker starts, so a second onLoadFinished delivery, such as after the
     * cursor's data changes, does not start another scan.
     */
    private boolean isLoadFinish = false;

    /**
     * Defaults to the public DCIM directory, so this constructor goes through the CATEGORY loader
     * and only finds images whose path contains that directory.
     */
    public ImageSourceLoader(FragmentActivity activity, OnImagesListener loadedListener) {
        this(activity, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), loadedListener);

    }

    public ImageSourceLoader(FragmentActivity activity, String path, OnImagesListener loadedListener) {
        this.activity = activity;
        this.loadedListener = loadedListener;
        festivalList = new ArrayList<>();
        yearList = new ArrayList<>();
        cityMap = new HashMap<>();
        // initLoader makes LoaderManager call onCreateLoader with the same id and bundle, then
        // onLoadFinished once the cursor is ready; a null path selects the unfiltered query.
        loaderManager = activity.getSupportLoaderManager();
        if (path == null) {
            loaderManager.initLoader(LOADER_ALL, null, this);
        } else {
            // The folder travels in the bundle under "path", read back in onCreateLoader.
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            loaderManager.initLoader(LOADER_CATEGORY, bundle, this);
        }
    }

    private OnImagesListener loadedListener;

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Log.i(TAG, "loader开始");
        // Newest first by DATE_ADDED; the final list is re-sorted by the worker anyway.
        if (id == LOADER_ALL) {
            cursorLoader = new CursorLoader(activity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    null,
                    null, IMAGE_PROJECTION[3] + " DESC");
        }
        // The path becomes the LIKE pattern %path%, so any DATA value containing it matches,
        // subfolders included.
        if (id == LOADER_CATEGORY) {
            cursorLoader = new CursorLoader(activity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    IMAGE_PROJECTION,
                    IMAGE_PROJECTION[1] + " like ?",
                    new String[]{"%" + args.getString("path") + "%"},
                    IMAGE_PROJECTION[3] + " DESC");
        }
        return cursorLoader;
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor cursor) {

        // Both are final so the worker runnable and the UI runnable can capture them.
        final List<PhotoBean> allPhotoBean = new ArrayList<>();
        final QuerySqlBean querySqlBean = new QuerySqlBean();
        if (isLoadFinish == false) {
            isLoadFinish = true;
            // EXIF reads and address lookups happen off the main thread; only the listener call is
            // posted back.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "Runnable: " + this);
                    if (cursor != null) {
                        // The loop also stops if the cursor is closed while the thread is still
                        // reading.
                        while (cursor != null && !cursor.isClosed() && cursor.moveToNext()) {
                            //判断activiy时候还存在
                            if (activity == null) {
                                break;
                            }
                            //获取图片信息
                            int id = cursor.getInt(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                            String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                            File file = new File(path);
                            // Rows whose file is gone or empty are dropped before any EXIF work.
                            if (!file.exists() || file.length() <= 0) {
                                continue;
                            }
                            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                            // DATE_ADDED is in seconds; it stays the photo's date unless the EXIF
                            // DateTime parses.
                            long date = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                            // Only JPEG and PNG, per isSupportMimeType, reach the EXIF step.
                            if (FileUtil.fileExists(path) && isSupportMimeType(mimeType)) {
                                //获取经纬度
                                double longitude = 0.0;
                                double latitude = 0.0;
                                try {
                                    ExifInterface exifInterface = new ExifInterface(path);
                                    String longitudeTag = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
                                    String latitudeTag = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
                                    // A missing GPS tag yields 0.0 for that axis. South and west
                                    // (the reference tags) are negative.
                                    latitude = dmsToDecimal(latitudeTag);
                                    longitude = dmsToDecimal(longitudeTag);
                                    if ("S".equals(exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF))) {
                                        latitude = -latitude;
                                    }
                                    if ("W".equals(exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF))) {
                                        longitude = -longitude;
                                    }
                                    // EXIF DateTime uses colons in the date part too, so it is
                                    // split on the space and on colons and rebuilt with dashes for
                                    // the pattern below. A value with no space or fewer than three
                                    // parts throws ArrayIndexOutOfBoundsException, which is
                                    // caught, so the photo keeps its DATE_ADDED.
                                    String dateStr = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                                    if (!TextUtils.isEmpty(dateStr)) {

                                        String dateTimeParts[] = dateStr.split(" ");
                                        if (dateTimeParts == null || dateTimeParts[0] == null || dateTimeParts[1] == null) {
                                            continue;
                                        }
                                        String dateParts[] = dateTimeParts[0].split(":");
                                        String timeParts[] = dateTimeParts[1].split(":");
                                        if (dateParts == null || timeParts == null) {
                                            continue;
                                        }
                                        String formattedDateTime = dateParts[0] + "-" + dateParts[1] + "-" + dateParts[2] + " " + timeParts[0] + ":" + timeParts[1] + ":" + timeParts[2];
                                        // Parsed in the device's default time zone; the result is
                                        // divided by 1000 to match the seconds of DATE_ADDED.
                                        Date exifDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(formattedDateTime);
                                        if (cursor == null) {
                                            continue;
                                        }
                                        //精确日期
                                        date = exifDate.getTime() / 1000;

                                    }
                                } catch (IOException e) {
                                    // Failures are only logged; coordinates or date already
                                    // assigned are kept and the photo is still added.
                                    e.printStackTrace();
                                } catch (ArrayIndexOutOfBoundsException e) {

                                    e.printStackTrace();
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                //获取节日
                                String festival = DateToFestivalsUtil.dateToFestival(date);
                                if (festival == null && TimeUtils.isWeenkend(date)) {
                                    festival = "周末";
                                }
                                //获取年份和月份
                                String year = TimeUtils.getYear(date);
                                String month = TimeUtils.getMonth(date);

                                //添加到list
                                if (!TextUtils.isEmpty(year)) {
                                    SearchItemBean searchItemBean = new SearchItemBean(year + "年", date, SearchItemBean.SearchItemType.YEAR, false);
                                    if (!yearList.contains(searchItemBean)) {
                                        yearList.add(searchItemBean);
                                    }

                                }

                                if (!TextUtils.isEmpty(festival)) {
                                    // The seven lunar new year days collapse into one 春节 entry.
                                    if (festival.equals("大年初一") || festival.equals("大年初二") || festival.equals("大年初三") || festival.equals("大年初四") || festival.equals("大年初五") || festival.equals("大年初六") || festival.equals("大年初七")) {
                                        festival = "春节";
                                    }
                                    SearchItemBean searchItemBean = null;
                                    // The item's second value is the festival's index in
                                    // DateToFestivalsUtil.FESTIVAL.
                                    for (int i = 0; i < DateToFestivalsUtil.FESTIVAL.length; i++) {
                                        if (DateToFestivalsUtil.FESTIVAL[i].equals(festival)) {
                                            searchItemBean = new SearchItemBean(festival, i, SearchItemBean.SearchItemType.FESTIVAL, false);
                                            break;
                                        }
                                    }
                                    if (!festivalList.contains(searchItemBean)) {
                                        festivalList.add(searchItemBean);
                                    }
                                }


                                //将图片封装进bean
                                PhotoBean photoBean = new PhotoBean();
                                // Each photo starts unselected with a pick count of zero.
                                photoBean.setPhoto_local_id(id);
                                photoBean.setPhoto_local_path(path);
                                photoBean.setPhoto_date(date);

                                photoBean.setPhoto_item_isSel(false);
                                photoBean.setLongitude(longitude);
                                photoBean.setLatitude(latitude);
                                photoBean.setPickNum(0);
                                photoBean.setFestival(festival);
                                photoBean.setYear(year);
                                photoBean.setMonth(month);


                                //获取图片城市信息
                                if (latitude != 0.0 && longitude != 0.0) {
                                    // Locale.US keeps the decimal point so Double.valueOf can
                                    // parse the rounded text. Example: 31.25 and 121.5 format as
                                    // 31.25 and 121.50, times 100 give 3125.0 and 12150.0, halved
                                    // 1562.5 and 6075.0, so the key is "1562.56075.0". Photos
                                    // within the same hundredth of a degree share a key.
                                    DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
                                    double roundedLatitude = Double.valueOf(df.format(latitude));
                                    double roundedLongitude = Double.valueOf(df.format(longitude));
                                    double latitudeTimes100 = roundedLatitude * 100;
                                    double longitudeTimes100 = roundedLongitude * 100;
                                    double halfLatitude = latitudeTimes100 / 2;
                                    double halfLongitude = longitudeTimes100 / 2;
                                    String latitudeKeyPart = String.valueOf(halfLatitude);
                                    String longitudeKeyPart = String.valueOf(halfLongitude);
                                    //判断经纬度是否存在
                                    String cityCacheKey = latitudeKeyPart + longitudeKeyPart;

                                    // Cache hit: no lookup is made, and the stored name is reused
                                    // and counted.
                                    String city = (String) SPUtils.get(activity, cityCacheKey, "");
                                    if (!TextUtils.isEmpty(city)) {
                                        SearchItemBean searchItemBean = cityMap.get(city);
                                        if (searchItemBean == null) {
                                            searchItemBean = new SearchItemBean(city, date, 1, SearchItemBean.SearchItemType.CITY, false);
                                            //不存在添加
                                            cityMap.put(city, searchItemBean);
                                        } else {
                                            //存在+数量
                                            searchItemBean.setPhotoCount(searchItemBean.getPhotoCount() + 1);

                                        }
                                        photoBean.setCity(city);
                                    } else {
                                        //查询城市信息
                                        String addressInfo = LocationUtil.getLocationAddress(activity, latitude, longitude);
                                        photoBean.setCity(addressInfo);
                                        //将未出现过的数据缓存
                                        if (!TextUtils.isEmpty(addressInfo)) {
                                            // Stored under the coordinate key so later photos near
                                            // this spot, in this scan or later ones, hit the
                                            // cache.
                                            SPUtils.put(activity, cityCacheKey, addressInfo);
                                            SearchItemBean searchItemBean = cityMap.get(addressInfo);
                                            if (searchItemBean == null) {
                                                //第一次出现
                                                searchItemBean = new SearchItemBean(addressInfo, date, 1, SearchItemBean.SearchItemType.CITY, false);
                                                //添加
                                                cityMap.put(addressInfo, searchItemBean);
                                            } else {
                                                // Another key already found this city: its count goes on.
                                                searchItemBean.setPhotoCount(searchItemBean.getPhotoCount() + 1);
                                            }
                                        }


                                    }

                                }
                                //添加进入全局的photolist 为了日期排序
                                allPhotoBean.add(photoBean);
                            }
                        }

                    }

                    if (activity != null) {
                        // Sorted oldest first by photo_date, which may be the EXIF time, so the
                        // DESC order of the query is not kept.
                        Collections.sort(allPhotoBean, new Comparator<PhotoBean>() {
                            @Override
                            public int compare(PhotoBean o1, PhotoBean o2) {
                                if (o1.getPhoto_date() < o2.getPhoto_date()) {
                                    return -1;
                                }
                                if (o1.getPhoto_date() == o2.getPhoto_date()) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                        });
                    }

                    // The 全部 entries are added after the scan with extreme numeric values and a
                    // true flag; cityMap's values come out in no set order.
                    cityMap.put("全部", new SearchItemBean("全部", Integer.MAX_VALUE, SearchItemBean.SearchItemType.CITY, true));
                    querySqlBean.setCitys(new ArrayList<SearchItemBean>(cityMap.values()));
                    //节日
                    festivalList.add(new SearchItemBean("全部", Integer.MIN_VALUE, SearchItemBean.SearchItemType.FESTIVAL, true));
                    querySqlBean.setFestival(festivalList);
                    //年份
                    yearList.add(new SearchItemBean("全部", Long.MAX_VALUE, SearchItemBean.SearchItemType.YEAR, true));
                    querySqlBean.setYears(yearList);
                    Log.i(TAG, "图片类已生成");
                    if (activity != null) {

                        // The listener call and loader teardown run on the UI thread; destroying
                        // both ids covers whichever one the constructor started.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (loadedListener != null) {
                                    loadedListener.onImagesLoaded(allPhotoBean, querySqlBean);
                                    isLoadFinish = true;
                                }
                                loaderManager.destroyLoader(LOADER_CATEGORY);
                                loaderManager.destroyLoader(LOADER_ALL);
                            }
                        });
                    }

                }
            };
            new Thread(runnable).start();
        }

    }

    /**
     * Case-insensitive match on image/jpeg and image/png; null or empty gives false.
     */
    private boolean isSupportMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) {
            return false;
        }
        if (mimeType.equalsIgnoreCase("image/jpeg")) {
            return true;
        }
        if (mimeType.equalsIgnoreCase("image/png")) {
            return true;
        }
        return false;
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Called on the UI thread after the scan, with photos sorted oldest first and the filter lists
     * in the QuerySqlBean.
     */
    public interface OnImagesListener {
        void onImagesLoaded(List<PhotoBean> allPhotos, QuerySqlBean querySqlBean);
    }

    /**
     * 将经纬度转换为 十进制小数
     */
    private double dmsToDecimal(String dms) {
        // EXIF GPS values are three rationals for degrees, minutes and seconds, such as
        // "31/1,15/1,0/1". Part i is divided by 60 to the power i, giving 31 + 15/60 + 0/3600 =
        // 31.25. Null returns 0.0.
        if (dms == null) {
            return 0.0;
        }
        double decimal = 0.0;
        String parts[] = dms.split(",");
        for (int i = 0; i < parts.length; i++) {
            String fraction[] = parts[i].split("/");
            double numerator = Double.parseDouble(fraction[0]);
            // A part without a slash throws ArrayIndexOutOfBoundsException here, which the caller
            // catches, leaving any coordinate not yet assigned at 0.0.
            double denominator = Double.parseDouble(fraction[1]);
            decimal += numerator / denominator / Math.pow(60, i);
        }
        return decimal;
    }


}
