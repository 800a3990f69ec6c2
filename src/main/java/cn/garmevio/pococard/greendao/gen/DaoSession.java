/*
 * Builds the session that owns the single MovieListBeanDao: the constructor copies the shared
 * config for that DAO, gives the copy its own identity scope, wraps it in the DAO and registers it
 * under MovieListBean so the session can route entity operations to it, and clear() empties that
 * scope.
 */
package cn.garmevio.pococard.greendao.gen;

import cn.garmevio.pococard.db.table.MovieListBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig movieListBeanDaoConfig;

    private final MovieListBeanDao movieListBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps identity-scope state in this session's copy rather than in the shared map
        // entry; if the map has no entry for MovieListBeanDao, get returns null and the clone call
        // throws.
        movieListBeanDaoConfig = daoConfigMap.get(MovieListBeanDao.class).clone();
        movieListBeanDaoConfig.initIdentityScope(type);

        movieListBeanDao = new MovieListBeanDao(movieListBeanDaoConfig, this);

        registerDao(MovieListBean.class, movieListBeanDao);
    }
    
    public void clear() {
        // Drops the cached entities, so later loads build new objects from the rows instead of
        // returning instances cached earlier.
        movieListBeanDaoConfig.clearIdentityScope();
    }

    public MovieListBeanDao getMovieListBeanDao() {
        return movieListBeanDao;
    }

}
