/*
 * Maps DrivingDB objects to the 15 columns of the DRIVING_DB table. The Properties ordinals 0–14
 * match three other sequences: the column order in createTable, the cursor offsets that readEntity
 * reads, and one less than the statement positions that bindValues writes. The _id column is the
 * key: an insert leaves it to SQLite when the entity has no id, then updateKeyAfterInsert writes
 * the new row id back into the entity. Reordering columns means changing all four places together.
 */
package com.zy.app.driving2.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zy.app.driving2.bean.DrivingDB;

/**
 * DAO for table "DRIVING_DB", in the shape greenDAO's generator gives it.
 */
public class DrivingDBDao extends AbstractDao<DrivingDB, Long> {

    public static final String TABLENAME = "DRIVING_DB";

    /**
     * Properties of entity DrivingDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, 0 here, must equal the column's position in createTable and its offset in
         * readEntity; the column name "_id" is what the SQL uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * KEY is declared UNIQUE, so two rows with the same non-null key cannot both be stored.
         */
        public final static Property Key = new Property(1, String.class, "key", false, "KEY");
        public final static Property Question = new Property(2, String.class, "question", false, "QUESTION");
        public final static Property Option1 = new Property(3, String.class, "option1", false, "OPTION1");
        public final static Property Option2 = new Property(4, String.class, "option2", false, "OPTION2");
        public final static Property Option3 = new Property(5, String.class, "option3", false, "OPTION3");
        public final static Property Option4 = new Property(6, String.class, "option4", false, "OPTION4");
        public final static Property Answer = new Property(7, String.class, "answer", false, "ANSWER");
        public final static Property Explain = new Property(8, String.class, "explain", false, "EXPLAIN");
        public final static Property Pic = new Property(9, String.class, "pic", false, "PIC");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Subject = new Property(11, String.class, "subject", false, "SUBJECT");
        public final static Property SelectAnswer = new Property(12, String.class, "selectAnswer", false, "SELECT_ANSWER");
        /**
         * state and collect are int properties and NOT NULL columns, so they are always written
         * and read as numbers, never null.
         */
        public final static Property State = new Property(13, int.class, "state", false, "STATE");
        public final static Property Collect = new Property(14, int.class, "collect", false, "COLLECT");
    }

    public DrivingDBDao(DaoConfig config) {
        super(config);
    }

    public DrivingDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true produces "CREATE TABLE IF NOT EXISTS \"DRIVING_DB\" (...",
        // while false produces "CREATE TABLE \"DRIVING_DB\" (...".
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With AUTOINCREMENT, SQLite never reuses the id of a deleted row; an insert that repeats
        // an existing KEY fails on the UNIQUE constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVING_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"KEY\" TEXT UNIQUE ," + // 1: key
                "\"QUESTION\" TEXT," + // 2: question
                "\"OPTION1\" TEXT," + // 3: option1
                "\"OPTION2\" TEXT," + // 4: option2
                "\"OPTION3\" TEXT," + // 5: option3
                "\"OPTION4\" TEXT," + // 6: option4
                "\"ANSWER\" TEXT," + // 7: answer
                "\"EXPLAIN\" TEXT," + // 8: explain
                "\"PIC\" TEXT," + // 9: pic
                "\"TYPE\" TEXT," + // 10: type
                "\"SUBJECT\" TEXT," + // 11: subject
                "\"SELECT_ANSWER\" TEXT," + // 12: selectAnswer
                "\"STATE\" INTEGER NOT NULL ," + // 13: state
                "\"COLLECT\" INTEGER NOT NULL );"); // 14: collect
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVING_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrivingDB entity) {
        // Statements are reused from one entity to the next, and a null field is skipped instead
        // of being bound. Without clearing, a skipped position would keep the previous entity's
        // value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 unbound, so _id is NULL and SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // columns 2 to 13, in the order of the table; a null leaves its column NULL
        String[] texts = {entity.getKey(), entity.getQuestion(), entity.getOption1(), entity.getOption2(),
                entity.getOption3(), entity.getOption4(), entity.getAnswer(), entity.getExplain(), entity.getPic(),
                entity.getType(), entity.getSubject(), entity.getSelectAnswer()};
        // The bind position is the array index plus 2. For example, index 0 (key) goes to position
        // 2 and index 11 (selectAnswer) goes to position 13.
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 2, texts[i]);
            }
        }
        // These are bound without a null check, which matches their NOT NULL columns at positions
        // 14 and 15.
        stmt.bindLong(14, entity.getState());
        stmt.bindLong(15, entity.getCollect());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrivingDB entity) {
        // Wraps the raw Android statement so that both statement types go through the same binding
        // code.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the key is read from offset
        // + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DrivingDB readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches the column order.
        // Each text column that is NULL becomes a null field.
        DrivingDB entity = new DrivingDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // question
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // option1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // option2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // option3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // option4
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // answer
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // explain
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // subject
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // selectAnswer
            cursor.getInt(offset + 13), // state
            cursor.getInt(offset + 14) // collect
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DrivingDB entity, int offset) {
        // Overwrites every field of an object that already exists, instead of creating a new one,
        // using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOption1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOption2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOption3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOption4(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswer(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExplain(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSubject(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSelectAnswer(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setState(cursor.getInt(offset + 13));
        entity.setCollect(cursor.getInt(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(DrivingDB entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the row id returned by the insert is the _id value,
        // so the entity now carries its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DrivingDB entity) {
        // Returns null both for a null entity and for an entity that has not been saved yet.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DrivingDB entity) {
        // The entity must not be null here; the result becomes true once the id has been set by a
        // load or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
