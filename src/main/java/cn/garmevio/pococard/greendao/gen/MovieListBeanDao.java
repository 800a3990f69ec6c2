/*
 * Maps MovieListBean objects to rows of the MOVIE_LIST_BEAN SQLite table for greenDAO. Properties
 * fixes each field's column index and name, and createTable lists the columns in that same order.
 * bindValues writes fields into statement parameters numbered index plus one, while readEntity and
 * readKey read cursor columns at offset plus index. These orders must stay in step: a column added
 * or moved in one place but not the others shifts every later value. After an insert, the new row
 * id is written back into the entity as its key.
 */
package cn.garmevio.pococard.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.garmevio.pococard.db.table.MovieListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MOVIE_LIST_BEAN".
*/
public class MovieListBeanDao extends AbstractDao<MovieListBean, Long> {

    public static final String TABLENAME = "MOVIE_LIST_BEAN";

    /**
     * Properties of entity MovieListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position that readEntity reads at offset plus ordinal and that
         * bindValues binds at ordinal plus one; true marks id as the primary key, stored in column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The field and column are spelled groupTilte and GROUP_TILTE, and queries must use those
         * spellings.
         */
        public final static Property GroupTilte = new Property(1, String.class, "groupTilte", false, "GROUP_TILTE");
        /**
         * The boolean properties are stored as INTEGER 0 or 1; see bindValues and readEntity for
         * the conversion.
         */
        public final static Property IsNewGroup = new Property(2, boolean.class, "isNewGroup", false, "IS_NEW_GROUP");
        public final static Property IsDelete = new Property(3, boolean.class, "isDelete", false, "IS_DELETE");
        public final static Property PhotoList = new Property(4, String.class, "photoList", false, "PHOTO_LIST");
        public final static Property HasPickPhotoList = new Property(5, String.class, "hasPickPhotoList", false, "HAS_PICK_PHOTO_LIST");
        public final static Property Cover = new Property(6, String.class, "cover", false, "COVER");
        public final static Property Location = new Property(7, String.class, "location", false, "LOCATION");
        public final static Property Year = new Property(8, int.class, "year", false, "YEAR");
        public final static Property PhotoCount = new Property(9, int.class, "photoCount", false, "PHOTO_COUNT");
        public final static Property Type = new Property(10, int.class, "type", false, "TYPE");
        public final static Property Festival = new Property(11, String.class, "festival", false, "FESTIVAL");
        public final static Property AlbumTime = new Property(12, long.class, "albumTime", false, "ALBUM_TIME");
        public final static Property ClickedDate = new Property(13, long.class, "clickedDate", false, "CLICKED_DATE");
        public final static Property OrderTime = new Property(14, long.class, "orderTime", false, "ORDER_TIME");
        public final static Property DbNewestUpdateTime = new Property(15, long.class, "dbNewestUpdateTime", false, "DB_NEWEST_UPDATE_TIME");
    }


    public MovieListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor DaoSession uses, which ties the DAO to that session.
     */
    public MovieListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "MOVIE_LIST_BEAN"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id and the TEXT columns may be NULL; every primitive field maps to INTEGER NOT
        // NULL, which matches the unconditional binds in bindValues. _id is INTEGER PRIMARY KEY,
        // so SQLite assigns the row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MOVIE_LIST_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GROUP_TILTE\" TEXT," + // 1: groupTilte
                "\"IS_NEW_GROUP\" INTEGER NOT NULL ," + // 2: isNewGroup
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 3: isDelete
                "\"PHOTO_LIST\" TEXT," + // 4: photoList
                "\"HAS_PICK_PHOTO_LIST\" TEXT," + // 5: hasPickPhotoList
                "\"COVER\" TEXT," + // 6: cover
                "\"LOCATION\" TEXT," + // 7: location
                "\"YEAR\" INTEGER NOT NULL ," + // 8: year
                "\"PHOTO_COUNT\" INTEGER NOT NULL ," + // 9: photoCount
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"FESTIVAL\" TEXT," + // 11: festival
                "\"ALBUM_TIME\" INTEGER NOT NULL ," + // 12: albumTime
                "\"CLICKED_DATE\" INTEGER NOT NULL ," + // 13: clickedDate
                "\"ORDER_TIME\" INTEGER NOT NULL ," + // 14: orderTime
                "\"DB_NEWEST_UPDATE_TIME\" INTEGER NOT NULL );"); // 15: dbNewestUpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOVIE_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MovieListBean entity) {
        // Statements are reused and a null field skips its bind, so without this clear that
        // parameter would keep the previous entity's value instead of being NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupTilte = entity.getGroupTilte();
        if (groupTilte != null) {
            stmt.bindString(2, groupTilte);
        }
        // Booleans are stored as 1 or 0; for example, isNewGroup true binds 1L to parameter 3.
        stmt.bindLong(3, entity.getIsNewGroup() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsDelete() ? 1L: 0L);
 
        String photoList = entity.getPhotoList();
        if (photoList != null) {
            stmt.bindString(5, photoList);
        }
 
        String hasPickPhotoList = entity.getHasPickPhotoList();
        if (hasPickPhotoList != null) {
            stmt.bindString(6, hasPickPhotoList);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }
        // The int fields widen to long and are always bound, 0 included, so these columns never
        // receive NULL.
        stmt.bindLong(9, entity.getYear());
        stmt.bindLong(10, entity.getPhotoCount());
        stmt.bindLong(11, entity.getType());
 
        String festival = entity.getFestival();
        if (festival != null) {
            stmt.bindString(12, festival);
        }
        stmt.bindLong(13, entity.getAlbumTime());
        stmt.bindLong(14, entity.getClickedDate());
        stmt.bindLong(15, entity.getOrderTime());
        stmt.bindLong(16, entity.getDbNewestUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MovieListBean entity) {
        // Does the same binding as the DatabaseStatement version above, for Android's
        // SQLiteStatement; a change to one must be made in the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String groupTilte = entity.getGroupTilte();
        if (groupTilte != null) {
            stmt.bindString(2, groupTilte);
        }
        stmt.bindLong(3, entity.getIsNewGroup() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsDelete() ? 1L: 0L);
 
        String photoList = entity.getPhotoList();
        if (photoList != null) {
            stmt.bindString(5, photoList);
        }
 
        String hasPickPhotoList = entity.getHasPickPhotoList();
        if (hasPickPhotoList != null) {
            stmt.bindString(6, hasPickPhotoList);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
 
        String location = entity.getLocation();
        if (location != null) {
            stmt.bindString(8, location);
        }
        stmt.bindLong(9, entity.getYear());
        stmt.bindLong(10, entity.getPhotoCount());
        stmt.bindLong(11, entity.getType());
 
        String festival = entity.getFestival();
        if (festival != null) {
            stmt.bindString(12, festival);
        }
        stmt.bindLong(13, entity.getAlbumTime());
        stmt.bindLong(14, entity.getClickedDate());
        stmt.bindLong(15, entity.getOrderTime());
        stmt.bindLong(16, entity.getDbNewestUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of the entity's columns, read relative to offset, so with an offset
        // of 3 the _id value comes from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MovieListBean readEntity(Cursor cursor, int offset) {
        // Builds the entity with the all-fields constructor in column order. Nullable columns are
        // checked with isNull first so NULL becomes null, and getShort(...) != 0 turns the stored
        // 1 or 0 back into a boolean, with any nonzero value read as true.
        MovieListBean entity = new MovieListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupTilte
            cursor.getShort(offset + 2) != 0, // isNewGroup
            cursor.getShort(offset + 3) != 0, // isDelete
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // photoList
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hasPickPhotoList
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cover
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // location
            cursor.getInt(offset + 8), // year
            cursor.getInt(offset + 9), // photoCount
            cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // festival
            cursor.getLong(offset + 12), // albumTime
            cursor.getLong(offset + 13), // clickedDate
            cursor.getLong(offset + 14), // orderTime
            cursor.getLong(offset + 15) // dbNewestUpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MovieListBean entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor form
        // above, overwriting every field including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupTilte(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsNewGroup(cursor.getShort(offset + 2) != 0);
        entity.setIsDelete(cursor.getShort(offset + 3) != 0);
        entity.setPhotoList(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHasPickPhotoList(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLocation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setYear(cursor.getInt(offset + 8));
        entity.setPhotoCount(cursor.getInt(offset + 9));
        entity.setType(cursor.getInt(offset + 10));
        entity.setFestival(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAlbumTime(cursor.getLong(offset + 12));
        entity.setClickedDate(cursor.getLong(offset + 13));
        entity.setOrderTime(cursor.getLong(offset + 14));
        entity.setDbNewestUpdateTime(cursor.getLong(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MovieListBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it in the entity lets later updates and
        // deletes find that row by key, and it is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MovieListBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MovieListBean entity) {
        // Unlike getKey, this throws NullPointerException for a null entity; an entity given no id
        // and not yet inserted has no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class issue UPDATE statements for this entity.
        return true;
    }
    
}
