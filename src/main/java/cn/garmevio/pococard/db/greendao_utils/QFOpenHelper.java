/*
 * Supplies the database open helper used to open the greenDAO schema. On any upgrade it hands the
 * database to a migration helper for the movie list table.
 */
package cn.garmevio.pococard.db.greendao_utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import cn.garmevio.pococard.greendao.gen.DaoMaster;
import cn.garmevio.pococard.greendao.gen.MovieListBeanDao;

import org.greenrobot.greendao.database.Database;

public class QFOpenHelper extends DaoMaster.OpenHelper {

    public QFOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The old and new version numbers are not read, so every upgrade runs this same migration.
        MigrationHelper.getInstance().migrate(db, MovieListBeanDao.class);
    }
}
