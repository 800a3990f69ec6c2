package cn.garmevio.pococard;

import cn.garmevio.pococard.api.net.ApiConfigManager;
import cn.garmevio.pococard.api.net.BaseUrlSp;
import cn.garmevio.pococard.db.greendao_utils.MovieListDBManager;

import java.lang.reflect.Field;

/**
 * Robolectric gives every test a new MyApplication and database, while MovieListDBManager keeps
 * the DAO of the first one it saw: tests that use the database forget it first.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void resetDatabaseManager() {
        try {
            Field manager = MovieListDBManager.class.getDeclaredField("mManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * ApiConfigManager, a singleton too, keeps the settings of the first Application it saw.
     */
    public static void resetApiConfigManager() {
        try {
            Field settings = ApiConfigManager.class.getDeclaredField("baseUrlSp");
            settings.setAccessible(true);
            settings.set(ApiConfigManager.getInstance(), new BaseUrlSp());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
