package cn.garmevio.pococard.db.greendao_utils;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the rows of each listed table across a schema change: copies them to a temp table, drops
 * and recreates the table through its DAO, then copies back the columns both versions have.
 */
public class MigrationHelper {

    private static MigrationHelper instance;

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    @SafeVarargs
    public final void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig daoConfig = new DaoConfig(db, daoClass);
            String tableName = daoConfig.tablename;
            String tempTableName = tableName + "_TEMP";
            boolean hadTable = getColumns(db, tableName).size() > 0;
            if (hadTable) {
                // Clears any leftover temp table so the rename does not run into an existing name.
                db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
                db.execSQL("ALTER TABLE \"" + tableName + "\" RENAME TO \"" + tempTableName + "\"");
            }
            // Called with ifNotExists true; the old table has been renamed away, so this creates
            // it again with the DAO's current columns.
            invoke(daoClass, "createTable", db);
            if (hadTable) {
                List<String> oldColumns = getColumns(db, tempTableName);
                List<String> common = new ArrayList<>();
                // Keeps only the names found in both versions: old columns A, B, C and new columns
                // A, C, D copy A and C, leaving D at its default.
                for (String column : getColumns(db, tableName)) {
                    if (oldColumns.contains(column)) {
                        common.add("\"" + column + "\"");
                    }
                }
                String columns = android.text.TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + tableName + "\" (" + columns + ") SELECT " + columns
                        + " FROM \"" + tempTableName + "\"");
                // Reached only if the copy succeeded; if the insert throws, the temp table keeps
                // the rows.
                db.execSQL("DROP TABLE \"" + tempTableName + "\"");
            }
        }
    }

    private static void invoke(Class<?> daoClass, String methodName, Database db) {
        try {
            // Needs a static method declared on the class itself that takes (Database, boolean);
            // any reflection failure is rethrown as an IllegalStateException.
            Method method = daoClass.getDeclaredMethod(methodName, Database.class, boolean.class);
            method.invoke(null, db, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tableName + "\")", null);
        try {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }
        } finally {
            cursor.close();
        }
        return columns;
    }
}
