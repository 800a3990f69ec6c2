/*
 * Wraps the greenDAO data access object for movie list rows behind a lazily created singleton, so
 * every caller shares one DAO taken from the application's session. Most queries filter on the
 * delete flag plus location, year or click date. Updates look a row up by its title, change one
 * field and save it back. Rows are marked deleted by updateDeleteState rather than removed, and
 * deleteAllMovies is the one call that clears the table.
 */
package cn.garmevio.pococard.db.greendao_utils;

import android.text.TextUtils;

import cn.garmevio.pococard.MyApplication;
import cn.garmevio.pococard.db.table.MovieListBean;
import cn.garmevio.pococard.greendao.gen.MovieListBeanDao;

import java.util.List;

public class MovieListDBManager {
    /**
     * Takes the DAO from the application's session, so that session must be available before the
     * first getInstance call.
     */
    private MovieListDBManager() {
        movieListDao = MyApplication.getInstances().getDaoSession().getMovieListBeanDao();
    }

    private MovieListBeanDao movieListDao;

    private static MovieListDBManager mManager;

    /**
     * The outer null check skips the lock once the manager exists, and the inner check stops two
     * threads that both saw null from each building a manager.
     */
    public static MovieListDBManager getInstance() {
        if (null == mManager) {
            synchronized (MovieListDBManager.class) {
                if (null == mManager) {
                    mManager = new MovieListDBManager();
                }
            }
        }
        return mManager;
    }

    public void save(MovieListBean entity) {
        // greenDAO's save inserts when the entity's id is null and updates the existing row
        // otherwise.
        movieListDao.save(entity);
    }

    public void insert(List<MovieListBean> list) {
        // The whole list is written in one transaction, and a row whose key already exists is
        // replaced instead of causing a conflict.
        movieListDao.insertOrReplaceInTx(list);
    }

    public List<MovieListBean> queryAll() {
        // Returns every row not flagged deleted, in no stated order.
        return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.IsDelete.eq(false)).build().list();
    }

    /**
     * 查询同城的所有电影
     * @param location 城市
     */
    public List<MovieListBean> queryMovieListByLocation(String location) {
        return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.Location.eq(location), MovieListBeanDao.Properties.IsDelete.eq(false)).build().list();
    }

    /**
     * 查询同城同年份的所有电影
     * @param location 城市
     * @param year 年份
     */
    public List<MovieListBean> queryMovieListByLocationAndYear(String location, int year) {
        return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.Location.eq(location), MovieListBeanDao.Properties.Year.eq(year), MovieListBeanDao.Properties.IsDelete.eq(false)).build().list();
    }

    /**
     * 查询同一年份的所有电影
     */
    public List<MovieListBean> queryMovieListByYear(int year) {
        return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.Year.eq(year), MovieListBeanDao.Properties.IsDelete.eq(false)).build().list();
    }

    /**
     * 根据照片日期，倒序排序查询同城的所有电影
     * @param location 城市
     */
    public List<MovieListBean> queryMoviesOrderByOrderTime(String location) {
        // A null or empty location drops the location filter instead of matching rows with an
        // empty location. Both branches keep only never-clicked rows (ClickedDate 0), newest
        // OrderTime first.
        if (TextUtils.isEmpty(location)) {
            return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.IsDelete.eq(false),MovieListBeanDao.Properties.ClickedDate.eq(0)).orderDesc(MovieListBeanDao.Properties.OrderTime).build().list();
        }
        return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.Location.eq(location), MovieListBeanDao.Properties.IsDelete.eq(false), MovieListBeanDao.Properties.ClickedDate.eq(0)).orderDesc(MovieListBeanDao.Properties.OrderTime).build().list();
    }

    /**
     * 通过点击时间排序查询同城的所有电影
     * @param location 城市
     */
    public List<MovieListBean> queryMoviesOrderByClickTime(String location) {
        // Keeps only clicked rows (ClickedDate above 0), earliest click first; a null or empty
        // location again means any location.
        if (TextUtils.isEmpty(location)) {
            return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.IsDelete.eq(false), MovieListBeanDao.Properties.ClickedDate.gt(0)).orderAsc(MovieListBeanDao.Properties.ClickedDate).build().list();
        }
        return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.Location.eq(location), MovieListBeanDao.Properties.IsDelete.eq(false),MovieListBeanDao.Properties.ClickedDate.gt(0)).orderAsc(MovieListBeanDao.Properties.ClickedDate).build().list();
    }

    /**
     * 查询同城的照片电影总数
     */
    public int queryLocationResultCount(String location){
        // Counts by loading the full matching list and taking its size.
        return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.Location.eq(location),MovieListBeanDao.Properties.IsDelete.eq(false)).build().list().size();
    }

    /**
     * 根据标题查询是否已存在当前电影
     */
    public MovieListBean queryMovieListBeanByTitle(String title) {
        // Ignores the delete flag, so a deleted movie is still found. unique() returns null when
        // nothing matches and throws if more than one row has this title.
        return movieListDao.queryBuilder().where(MovieListBeanDao.Properties.GroupTilte.eq(title)).build().unique();
    }

    /**
     * 根据电影标题判断数据库是否存在当前group
     *
     * @return true:存在、false:不存在
     */
    public boolean isExistMovie(String title) {
        // Also true for movies flagged deleted, since the title lookup does not check IsDelete.
        return null != queryMovieListBeanByTitle(title);
    }

    /**
     * 判断当前成片是否被删除状态
     */
    public boolean isDeleteMovie(String title) {
        return null != movieListDao.queryBuilder().where(MovieListBeanDao.Properties.GroupTilte.eq(title),MovieListBeanDao.Properties.IsDelete.eq(true)).build().unique();
    }

    /**
     * 清楚成片列表
     */
    public void deleteAllMovies() {
        movieListDao.deleteAll();
    }

    /**
     * 根据标题更新最新点击时间
     * @param title 标题
     */
    public void updateClickTime(String title) {
        MovieListBean movieListBean = queryMovieListBeanByTitle(title);
        if (null != movieListBean) {
            // Stores seconds, truncated by integer division: 12345 ms gives 12. Any non-zero value
            // moves the row out of queryMoviesOrderByOrderTime's results and into
            // queryMoviesOrderByClickTime's.
            movieListBean.setClickedDate(System.currentTimeMillis() / 1000);
            movieListBean.setIsNewGroup(false);
            movieListDao.save(movieListBean);
        }
    }

    /**
     * 更新删除状态
     */
    public void updateDeleteState(String title) {
        MovieListBean movieListBean = queryMovieListBeanByTitle(title);
        if (null != movieListBean) {
            // The row stays in the table, so title lookups still find it, but every query that
            // requires IsDelete false skips it.
            movieListBean.setIsDelete(true);
            movieListDao.save(movieListBean);
        }
    }

    /**
     * 更新数据库所有的成片更新标志
     */
    public void updateAllNewMovieState() {
        // Loads only rows still flagged new, deleted ones included. It clears the flag in memory,
        // then writes them all back in one transaction.
        List<MovieListBean> movieListBeans = movieListDao.queryBuilder().where(MovieListBeanDao.Properties.IsNewGroup.eq(true)).build().list();
        if (null == movieListBeans) return;
        for (int i = 0; i < movieListBeans.size(); i++) {
            movieListBeans.get(i).setIsNewGroup(false);
        }
        movieListDao.updateInTx(movieListBeans);
    }

}
