/*
 * Groups a list of photos into albums keyed by title, then prepares each kept album's picked
 * photos and cover. classify hands each photo to a priority chain: last-year day, then festivals
 * and New Year crossings, then weekends, then runs of photos taken close together. Each step ends
 * in addToAlbum or classifyByShortTime, which either starts a MovieListBean through
 * createNewMovieList or appends the photo path to its comma-joined list and raises its count.
 * buildFinalMovie then drops albums under four photos, flags ones the database reports deleted,
 * and reconciles the rest with stored albums, picking up to twelve photos through initPlayDatas
 * and pickPhotoRandom. The static counters, mStartSortTime and newestShortTimeTitle are shared by
 * all these calls and reset at the start of classify, so runs must not overlap; the getters are
 * read after a run.
 */
package cn.garmevio.pococard.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.garmevio.pococard.bean.eventbus.NotifyFastEnter;
import cn.garmevio.pococard.bean.eventbus.NotifySortCity;
import cn.garmevio.pococard.bean.eventbus.NotifySortProgress;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.db.table.PhotoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 相册分类归档算法
 */
public class PhotoClassifyUtil {
    /*
    *每个影集最多选择图片的数量
     */
    private static final int MAX_PICK_COUNT = 12;

    /*
    *分类后生成的新影集的数量
     */
    private static int newMovieCount;

    /**
     * Counts albums of four or more photos that buildFinalMovie did not skip as deleted; reset at
     * the start of classify and again before the final build.
     */
    private static int realMovieCount;

    /**
     * Starts at the run's seconds clock and grows by one per photo processed, so LASTYEARDAY
     * albums created later in a run get a larger order time.
     */
    private static long mStartSortTime; //排除时光时光分类的开始时间戳

    /**
     * Title of the latest short-time album; classifyByShortTime only ever extends this one album,
     * so a photo can never join an older short-time run.
     */
    private static String newestShortTimeTitle;

    /**
     * Stored albums are deleted before the insert so the table holds exactly the given list
     * afterwards.
     */
    public static void writeDB(Context context, List<MovieListBean> albums) {
        //1.初始化相册数据
        MovieListDBManager.getInstance().deleteAllMovies();
        //2.开始插入数据
        MovieListDBManager.getInstance().insert(albums);

    }

    /**
     * Maps each location to the distinct years of albums with at least four photos, and "所有" to
     * every such year; e.g. (2020, A, 5 photos), (2021, A, 4), (2021, no location, 6), (2019, B,
     * 3) give 所有 → [2020, 2021] and A → [2020, 2021], while B is skipped. A null or empty list
     * returns an empty map without "所有".
     */
    public static Map<String, List<Integer>> initLocationSortBean(List<MovieListBean> movieList) {
        Map<String, List<Integer>> locationMap = new HashMap<>();
        List<Integer> yearList = new ArrayList<>();
        if (movieList != null && movieList.size() > 0) {
            locationMap.put("所有", yearList);
            for (int i = 0; i < movieList.size(); i++) {
                MovieListBean movie = movieList.get(i);
                if (movie.getPhotoCount() >= 4) {
                    int year = movie.getYear();
                    if (!yearList.contains(year)) {
                        yearList.add(year);
                    }
                    String location = movie.getLocation();
                    if (!TextUtils.isEmpty(location)) {
                        List<Integer> tempYearList = locationMap.get(location);
                        // A list stored here always holds a year, so this only creates the list
                        // for a location seen for the first time; the put below stores it either
                        // way.
                        if (tempYearList == null || tempYearList.size() == 0) {
                            tempYearList = new ArrayList<>();
                        }
                        if (!tempYearList.contains(year)) {
                            tempYearList.add(year);
                        }
                        locationMap.put(location, tempYearList);
                    }
                }
            }
        }
        return locationMap;
    }

    //分类算法,返回Map<影集标题,MovieListBean>，照片数量不足4张的影集会被过滤
    public static Map<String, MovieListBean> classify(Context context, List<PhotoBean> phoneAlbum) {
        // Shared static state is reset so counters and the short-time chain do not carry over from
        // an earlier run.
        newMovieCount = 0;
        realMovieCount = 0;
        mStartSortTime = System.currentTimeMillis() / 1000;
        newestShortTimeTitle = "";
        Map<String, MovieListBean> tempMap;
        Map<String, MovieListBean> earlyMap = null;
        // first_open defaults to true when unset; earlyMap exists only when it reads true here.
        boolean isFirstOpen = (Boolean) SPUtils.get(context, "first_open", true);
        if (isFirstOpen) {
            earlyMap = new TreeMap<String, MovieListBean>();
        }
        tempMap = new TreeMap<String, MovieListBean>();
        int flag = 0;
        // Fewer than four photos cannot fill one album, so stored albums are cleared, first_open
        // goes back to true, and a full progress event is posted before the empty map is returned.
        if (phoneAlbum.size()<4){
            SPUtils.put(context, "first_open", true);
            MovieListDBManager.getInstance().deleteAllMovies();
            EventBus.getDefault().post(new NotifySortProgress(phoneAlbum.size(), phoneAlbum.size()));
            return tempMap;
        }
        // The same progress and fast-enter objects are updated and reposted on each use rather
        // than created per event.
        NotifySortProgress sortProgress = new NotifySortProgress();
        sortProgress.setMax(phoneAlbum.size());
        NotifyFastEnter fastEnter = new NotifyFastEnter();
        fastEnter.setMaxProgress(phoneAlbum.size());
        for (int i = 0; i < phoneAlbum.size(); i++) {
            PhotoBean photo = phoneAlbum.get(i);
            mStartSortTime += 1;
            classifyBySameMonthDay(context, tempMap, photo);
            isFirstOpen = (Boolean) SPUtils.get(context, "first_open", true);
            // On first open the partial result is copied after each photo until it holds ten
            // albums of four or more photos; then it is finalized and posted once with the current
            // index, and flag stops further early builds. E.g. if the tenth full album forms at
            // photo 300 of 1000, the event carries 300 and classification goes on.
            if (isFirstOpen && flag == 0) {
                // putAll copies references, so covers and picks set by buildFinalMovie on earlyMap
                // also change the same beans in tempMap.
                earlyMap.putAll(tempMap);
                List<MovieListBean> movies = new ArrayList<>(earlyMap.values());
                int fullAlbumCount = 0;
                for (int j = 0; j < movies.size(); j++) {
                    if (movies.get(j).getPhotoCount() >= 4) {
                        fullAlbumCount++;
                    }
                }
                if (fullAlbumCount >= 10) {
                    buildFinalMovie(earlyMap, context);
                    fastEnter.setTempMovieList(earlyMap);
                    fastEnter.setProgress(i);
                    EventBus.getDefault().post(fastEnter);
                    flag = 1;
                }

            }
            // The fraction uses float math so it is not truncated to 0; with 200 photos the last
            // value posted is 199/200 = 0.995.
            sortProgress.setProgress(i * 1f / phoneAlbum.size());
            EventBus.getDefault().post(sortProgress);
        }

        // An empty result clears stored albums and resets first_open as in the small-input case;
        // otherwise the map is finalized in place and returned.
        if (tempMap.size() == 0) {
            SPUtils.put(context, "first_open", true);
            MovieListDBManager.getInstance().deleteAllMovies();
        } else {
            // A first open may already have counted these albums in the early build of earlyMap.
            realMovieCount = 0;
            buildFinalMovie(tempMap, context);

        }
        return tempMap;
    }

    /**
     * 过滤掉不满足条件的( 照片数量低于4张)的影集，并赋予每个影集的照片列表和该影集的封面
     *
     * @param albums 刚计算归档完毕后的影集列表
     */

    private static Map<String, MovieListBean> buildFinalMovie(Map<String, MovieListBean> albums, Context context) {
        // Keys are walked with an explicit iterator so short albums can be removed mid-walk; put
        // on an existing key replaces only the value and does not break the iteration.
        Iterator<String> iterator = albums.keySet().iterator();
        while (iterator.hasNext()) {
            String groupTitle = iterator.next();
            MovieListBean movieList = albums.get(groupTitle);
            if (movieList.getPhotoCount() >= 4) {
                if (MovieListDBManager.getInstance().isDeleteMovie(groupTitle)) {
                    movieList.setIsDelete(true);
                    albums.put(groupTitle, movieList);
                    continue;
                }
                // Counted before the database check, so kept, rebuilt and new albums all add to
                // realMovieCount.
                realMovieCount++;
                if (MovieListDBManager.getInstance().isExistMovie(movieList.getGroupTilte())) {
                    MovieListBean movieInDB = MovieListDBManager.getInstance().queryMovieListBeanByTitle(movieList.getGroupTilte());
                    //如果新算出来的影集的照片数量小于数据库影集的照片数量，说明本地有删减过照片
                    if ((movieList.getPhotoCount() <= movieInDB.getPhotoCount()) && ((movieList.getPhotoCount() != movieInDB.getPhotoCount()) || (movieList.getPhotoList().equals(movieInDB.getPhotoList())))) {

                        boolean hasPickPhotoIsDelete = false;
                        List<String> hasPhotoList = Arrays.asList(movieInDB.getHasPickPhotoList().split(","));
                        //判断该相册已选的照片是否已经从本地删除
                        for (int i = 0; i < hasPhotoList.size(); i++) {
                            File file = new File(hasPhotoList.get(i));
                            if (!file.exists()) {
                                hasPickPhotoIsDelete = true;
                                break;
                            }
                        }
                        // If any stored pick's file is gone, fresh picks are drawn and copied onto
                        // movieInDB; otherwise the stored picks are reused as they are.
                        if (hasPickPhotoIsDelete) {
                            initPlayDatas(movieList, null);
                            movieInDB.setHasPickPhotoList(movieList.getHasPickPhotoList());
                            movieInDB.setCover(movieList.getCover());
                        } else {
                            movieList.setHasPickPhotoList(movieInDB.getHasPickPhotoList());
                        }
                        // The cover always comes from movieInDB: after a fresh draw this is the
                        // new cover copied in above, otherwise the stored one; the clicked date is
                        // carried over too.
                        movieList.setCover(movieInDB.getCover());
                        movieList.setClickedDate(movieInDB.getClickedDate());
                        continue;
                    } else {
                        // Rebuilt albums count as new only when it is not a first open; the old
                        // picks are merged into the new selection.
                        boolean isFirstOpen = (Boolean) SPUtils.get(context, "first_open", true);
                        if (!isFirstOpen) {
                            movieList.setIsNewGroup(true);
                            newMovieCount += 1;
                        }
                        initPlayDatas(movieList, movieInDB);
                        continue;
                    }

                } else {
                    boolean isFirstOpen = (Boolean) SPUtils.get(context, "first_open", true);
                    if (!isFirstOpen) {
                        movieList.setIsNewGroup(true);
                        newMovieCount += 1;
                    }
                    initPlayDatas(movieList, null);
                }
            } else {
                // Removal acts on the map passed in, so the caller's own map loses albums under
                // four photos.
                iterator.remove();
            }
        }
        return albums;
    }

    /**
     * 获取新影集的数量
     */
    public static int getNewMovieCount() {
        return newMovieCount;
    }

    /**
     * Only meaningful after classify returns.
     */
    public static int getRealMovieCount() {
        return realMovieCount;
    }

    /**
     * 初始化影集的封面和已选照片列表
     */
    private static void initPlayDatas(MovieListBean movieList, MovieListBean movieInDB) {
        //判断是否重新生成影集（数据库中是否有该影集）
        if (movieInDB != null) {
            /**
             * 重新生成的影集，需要把老的影集已选的照片还保留，新增照片不超上限就是用全部再随机取指定个数照片
             * */
            // This is a copy because Arrays.asList is fixed-size and removeAll below needs a
            // resizable list.
            List<String> photoList = new ArrayList<String>(Arrays.asList(movieList.getPhotoList().split(",")));
            // A rebuilt album of twelve or fewer photos gets all of them in random order and a new
            // cover.
            if (photoList.size() <= MAX_PICK_COUNT) {
                movieList.setHasPickPhotoList(buildPhotosString(pickPhotoRandom(photoList, movieList, photoList.size(), true)));
            } else {
                // Larger albums keep the old picks that still exist, remove them from the
                // candidates, draw up to twelve new photos first, then fill any room from old
                // picks without changing the cover. E.g. 15 photos with 5 old picks: 10 new, then
                // 2 old; 30 photos: 12 new and no old.
                List<String> hasPickPhotos = new ArrayList<String>(Arrays.asList(movieInDB.getHasPickPhotoList().split(",")));
                removeNoExistPhoto(hasPickPhotos);
                photoList.removeAll(hasPickPhotos);
                List<String> newPhotos = pickPhotoRandom(photoList, movieList, photoList.size() > MAX_PICK_COUNT ? MAX_PICK_COUNT : photoList.size(), true);
                if (newPhotos.size() < MAX_PICK_COUNT) {
                    if (hasPickPhotos.size() > 0) {
                        newPhotos.addAll(pickPhotoRandom(hasPickPhotos, movieList, hasPickPhotos.size() > MAX_PICK_COUNT - newPhotos.size() ? MAX_PICK_COUNT - newPhotos.size() : hasPickPhotos.size(), false));
                    }
                }
                movieList.setHasPickPhotoList(buildPhotosString(newPhotos));
            }
        } else {
            // With no stored album, up to twelve photos are drawn; this list is only read, so the
            // fixed-size view suffices.
            List<String> photoList = Arrays.asList(movieList.getPhotoList().split(","));
            movieList.setHasPickPhotoList(buildPhotosString(pickPhotoRandom(photoList, movieList, photoList.size() <= MAX_PICK_COUNT ? photoList.size() : MAX_PICK_COUNT, true)));
        }
    }

    //根据影集已选的照片收集链接并拼装
    private static String buildPhotosString(List<String> pickPhotos) {
        // Joins paths with commas: ["a", "b"] gives "a,b", and an empty list gives "".
        String hasPickPhotoList = "";
        for (int i = 0; i < pickPhotos.size(); i++) {
            if (i == 0) {
                hasPickPhotoList = pickPhotos.get(i);
            } else {
                hasPickPhotoList += "," + pickPhotos.get(i);
            }
        }
        return hasPickPhotoList;
    }

    //根据数据库中招已选照片，在算出来的影集中进进行对比，把已经被删除的照片移除
    private static void removeNoExistPhoto(List<String> photoList) {
        // Paths whose file does not exist are removed in place through the iterator.
        List<String> deleteList = new ArrayList<>();
        Iterator<String> iterator = photoList.iterator();
        while (iterator.hasNext()) {
            String photoPath = iterator.next();
            File file = new File(photoPath);
            if (!file.exists()) {
                iterator.remove();
            }
        }
    }

    /**
     * 随机获取指定个数的相片作为封面和影集已选
     *
     * @param selectList 影集相片列表
     * @param movieList  影集bean
     * @param count      把数量
     * @param isSetCover 是否影集设置封面
     */
    private static List<String> pickPhotoRandom(List<String> selectList, MovieListBean movieList, int count, boolean isSetCover) {
        // Draws random indices with replacement; a path already picked undoes the loop step and
        // draws again. The loop ends once count distinct paths are found or the index reaches the
        // list size. The first draw can never be a repeat, so the cover, when set, is the first
        // element of the result.
        List<String> pickPhotos = new ArrayList<>();
        int pickSize = 0;
        for (int i = 0; i < selectList.size(); i++) {
            Random rd = new Random();
            int index = rd.nextInt(selectList.size());
            String photoPath = selectList.get(index);
            //第一次随机取到的照片作为封面
            if (i == 0 && isSetCover) {
                movieList.setCover(photoPath);
            }
            if (!pickPhotos.contains(photoPath)) {
                pickPhotos.add(photoPath);
                pickSize += 1;
                if (pickSize == count) {
                    break;
                }
            } else {
                // Repeating the step means a count equal to the list size yields every distinct
                // path in a random order.
                i -= 1;
            }

        }
        return pickPhotos;
    }

    /*排除时光分类的总入口
     *@param tempMap 分类中的影集列表
     * @param photo 待分类的照片
     */
    public static void classifyBySameMonthDay(Context context, Map<String, MovieListBean> tempMap, PhotoBean photo) {
        //排除时光分类优先级1：去年的今天（暂且定义去年的今天本年只有一天）
        if (TimeUtils.isLastYearDay(photo.getPhoto_date())) {
            // Last-year-day photos share one album titled by the photo's Chinese date.
            addToAlbum(context, tempMap, MovieListBean.LASTYEARDAY, photo, null);
        } else {
            //排除时光分类优先级2：节假日|| 其他特殊日期
            classifyByFestivals(context, tempMap, photo);

        }
    }

    /**
     * 排除时光分类优先级2：各节假日影集||其他特殊日期(.....)
     *
     * @param tempMap
     * @param photo
     */
    private static void classifyByFestivals(Context context, Map<String, MovieListBean> tempMap, PhotoBean photo) {
        // With no festival, 31 December goes to the New Year crossing check and other days fall to
        // weekend. 除夕 and 大年初一 go to the eve check, 元旦 to the New Year check, 大年初二 to 大年初七 share
        // the year's 春节 album, and any other festival gets its own album.
        String festivalName = DateToFestivalsUtil.dateToFestival(photo.getPhoto_date());
        if (TextUtils.isEmpty(festivalName)) {
            if (TimeUtils.getMonth(photo.getPhoto_date()).equals("12") && TimeUtils.getDay(photo.getPhoto_date()).equals("31")) {
                classifyByNEWYEARSDAY(context, tempMap, photo);
            } else {
                classifyByWeekend(context, tempMap, photo);
            }
        } else {

            if (festivalName.equals("除夕")) {
                classifyByNEWYEARSEVE(context, tempMap, photo, festivalName);
            } else if (festivalName.equals("大年初一")) {
                classifyByNEWYEARSEVE(context, tempMap, photo, festivalName);
            } else if (festivalName.equals("元旦")) {
                classifyByNEWYEARSDAY(context, tempMap, photo);
            } else if (festivalName.equals("大年初一") || festivalName.equals("大年初二") ||
                    festivalName.equals("大年初三") || festivalName.equals("大年初四") ||
                    festivalName.equals("大年初五") || festivalName.equals("大年初六") ||
                    festivalName.equals("大年初七")) {
                addToAlbum(context, tempMap, MovieListBean.FESTIVALS, photo, "春节");
            } else {
                addToAlbum(context, tempMap, MovieListBean.FESTIVALS, photo, festivalName);
            }
        }
    }

    //如果照片时间为元旦，需要判断是否属于跨年影集
    private static void classifyByNEWYEARSDAY(Context context, Map<String, MovieListBean> tempMap, PhotoBean photo) {
        long photoTime = photo.getPhoto_date();
        String month = TimeUtils.getMonth(photoTime);
        String day = TimeUtils.getDay(photoTime);
        int hour = TimeUtils.getHOUR(photoTime);
        // E.g. 23:30 on 31 Dec 2023 and 03:00 on 1 Jan 2024 both land in "2024元旦跨年"; 31 December
        // before 17:00 falls to weekend, and 1 January from 08:00 joins the 元旦 festival album.
        if ((month.equals("12") && day.equals("31") && (hour >= 17 && hour <= 23)) || (month.equals("01") && day.equals("01") && (hour >= 0 && hour <= 7))) {
            addToAlbum(context, tempMap, MovieListBean.NEWYEARSDAY, photo, "元旦跨年");
        } else if (month.equals("12") && day.equals("31") && (hour >= 0 && hour <= 16)) {
            classifyByWeekend(context, tempMap, photo);
        } else {
            addToAlbum(context, tempMap, MovieListBean.FESTIVALS, photo, "元旦");
        }
    }


    //如果照片时间为除夕或初一，需要判断是否属于除夕夜跨年影集
    private static void classifyByNEWYEARSEVE(Context context, Map<String, MovieListBean> tempMap, PhotoBean photo, String festivalName) {
        long photoTime = photo.getPhoto_date();
        int hour = TimeUtils.getHOUR(photoTime);
        // The eve counts from 17:00, and the first day up to 07:59, into one NEWYEARSEVE album.
        if ((festivalName.equals("除夕") && hour >= 17) || (festivalName.equals("大年初一") && (hour >= 0 && hour <= 7))) {
            addToAlbum(context, tempMap, MovieListBean.NEWYEARSEVE, photo, festivalName);
        } else {
            // The first day from 08:00 joins the 春节 album; the eve before 17:00 falls through to
            // weekend or short-time.
            if (festivalName.equals("大年初一")) {
                addToAlbum(context, tempMap, MovieListBean.FESTIVALS, photo, "春节");
            } else {
                classifyByWeekend(context, tempMap, photo);
            }
        }
    }





    /**
     * 排除时光分类优先级5：周末影集(周六、周日)
     *
     * @param albums
     * @param photo 待分类的照片
     */
    private static void classifyByWeekend(Context context, Map<String, MovieListBean> albums, PhotoBean photo) {

        // Anything left that is not on a weekend ends up in a short-time album.
        if (TimeUtils.isWeenkend(photo.getPhoto_date())) {
            addToAlbum(context, albums, MovieListBean.WEEKEND, photo, null);
        } else {
            classifyByShortTime(context, albums, photo);
        }

    }

    /**
     * 排除时光分类优先级6：15分钟内的分类
     * 实现思路：如果前15分钟内有以该类型命名的title，只把该时间段内拍摄的照片归到之前时间段产生的影集中，
     * 否则新建一个以该时间命名的影集title
     *
     * @param albums
     * @param photo
     */
    private static void classifyByShortTime(Context context, Map<String, MovieListBean> albums, PhotoBean photo) {
        long photoTime = photo.getPhoto_date();
        // The title joins the Chinese date with a number computed from the photo time.
        String groupTitle = TimeUtils.getYMDInCN(photoTime) + photoTime / 15 * 60;
        if (TextUtils.isEmpty(newestShortTimeTitle)) {
            MovieListBean movie = createNewMovieList(context, photo, groupTitle, MovieListBean.SHORTIME);
            albums.put(groupTitle, movie);
            newestShortTimeTitle = groupTitle;
            return;
        }
        // Since orderTime moves to each added photo, the window is measured from the last photo
        // added, not the first.
        MovieListBean movie = albums.get(newestShortTimeTitle);
        if (TimeUtils.inner15min(movie.getOrderTime(), photoTime)) {
            movie.setPhotoList(movie.getPhotoList() + "," + photo.getPhoto_local_path());
            movie.setPhotoCount(movie.getPhotoCount() + 1);
            movie.setOrderTime(photoTime);
            if (TextUtils.isEmpty(movie.getLocation())) {
                String location = photo.getCity();
                if (!TextUtils.isEmpty(location)) {
                    EventBus.getDefault().post(new NotifySortCity(location));
                    movie.setLocation(location);
                }
            }
        } else {
            // A photo outside the window starts a new album that becomes the latest; the previous
            // one is never extended again.
            MovieListBean shortTimeMovie = createNewMovieList(context, photo, groupTitle, MovieListBean.SHORTIME);
            newestShortTimeTitle = groupTitle;
            albums.put(groupTitle, shortTimeMovie);
        }

    }


    /**
     * 判断相册中是否已经存在该类型的影集，如果存在只需要把后续相同类型的相片插入到该影集中
     *
     * @param albums
     * @param type  影集类型
     * @param photo     影集里所属的照片
     * @param festivalName 节日名称
     */
    private static void addToAlbum(Context context, Map<String, MovieListBean> albums, Integer type, PhotoBean photo, String festivalName) {
        // The title depends on the type. Saturday photos use the next day's date so a whole
        // weekend shares one album (Sat 9 and Sun 10 March both take the 10th). 31 December
        // crossing photos take the next year.
        long photoTime = photo.getPhoto_date();
        String groupTitle = "";
        if (type == MovieListBean.LASTYEARDAY) {
            groupTitle = TimeUtils.getYMDInCN(photoTime);
        } else if (type == MovieListBean.FESTIVALS) {
            groupTitle = TimeUtils.getYear(photoTime) + festivalName;
        } else if (type == MovieListBean.WEEKEND) {
            groupTitle = TimeUtils.getWeek(photoTime).equals("星期六") ? TimeUtils.getYMDInCN(photoTime + TimeUtils.DAY) : TimeUtils.getYMDInCN(photoTime);
        } else if (type == MovieListBean.NEWYEARSDAY) {
            String month = TimeUtils.getMonth(photoTime);
            String day = TimeUtils.getDay(photoTime);
            if (month.equals("12") && day.equals("31")) {
                groupTitle = (Integer.valueOf(TimeUtils.getYear(photoTime)) + 1) + "元旦跨年";
            } else if (month.equals("01") && day.equals("01")) {
                groupTitle = TimeUtils.getYear(photoTime) + "元旦跨年";
            }
        } else if (type == MovieListBean.NEWYEARSEVE) {
            groupTitle = TimeUtils.getYear(photoTime) + "除夕夜跨年";
        }

        MovieListBean movie = albums.get(groupTitle);
        // A new album records the festival name. An existing one gains the path and one count, and
        // takes its location from the first later photo that has a city.
        if (movie == null) {
            movie = createNewMovieList(context, photo, groupTitle, type);
            if (!TextUtils.isEmpty(festivalName)) {
                movie.setFestival(festivalName);
            }
            albums.put(groupTitle, movie);
        } else {
            if (TextUtils.isEmpty(movie.getLocation())) {
                String location = photo.getCity();
                if (!TextUtils.isEmpty(location)) {
                    EventBus.getDefault().post(new NotifySortCity(location));
                    movie.setLocation(location);
                }
            }
            movie.setPhotoList(movie.getPhotoList() + "," + photo.getPhoto_local_path());
            movie.setPhotoCount(movie.getPhotoCount() + 1);
        }
    }


    /**
     * 创建新影集
     *
     * @param photo
     * @param groupTitle 影集标题
     * @param type 影集类型
     */
    private static MovieListBean createNewMovieList(Context context, PhotoBean photo, String groupTitle, int type) {
        // Count is one more than the bean's starting value, and the year is parsed from the photo
        // time; a city found posts NotifySortCity and becomes the location.
        long photoTime = photo.getPhoto_date();
        MovieListBean movie = new MovieListBean();
        movie.setGroupTilte(groupTitle);
        movie.setPhotoList(photo.getPhoto_local_path());
        movie.setPhotoCount(movie.getPhotoCount() + 1);
        movie.setAlbumTime(photoTime);
        // LASTYEARDAY albums are ordered by the run clock, not by when the photo was taken.
        movie.setOrderTime(type == MovieListBean.LASTYEARDAY ? mStartSortTime : photoTime);
        String location = photo.getCity();
        if (!TextUtils.isEmpty(location)) {
            EventBus.getDefault().post(new NotifySortCity(location));
            movie.setLocation(location);
        }
        movie.setYear(Integer.valueOf(TimeUtils.getYear(photoTime)));
        movie.setType(type);
        return movie;
    }
}
