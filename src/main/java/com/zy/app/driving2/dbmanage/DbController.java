/*
 * Wraps one greenDAO session over the "driving.db" SQLite file and runs the app's reads and writes
 * on its DrivingDB table. The constructor opens the database, builds a DaoMaster and a session,
 * and keeps that session's DrivingDBDao, which every other method uses. getInstance hands out one
 * shared instance, created with the first Context it receives. Queries match rows by Key, filter
 * by Type and Subject strings, by Collect equal to "1" or by numeric State values, and every list
 * query sorts by Id ascending.
 */
package com.zy.app.driving2.dbmanage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zy.app.driving2.bean.DrivingDB;
import com.zy.app.driving2.gen.DaoMaster;
import com.zy.app.driving2.gen.DaoSession;
import com.zy.app.driving2.gen.DrivingDBDao;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DbController {

    /**
     * Every query and write goes through this DAO. It is fixed at construction, so the instance
     * stays bound to the session opened then.
     */
    private final DrivingDBDao drivingDBDao;
    private DaoMaster.DevOpenHelper mHelper;
    private Context context;


    private static DbController mDbController;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    public DbController(Context context) {
        this.context = context;
        // DevOpenHelper creates the database file on first use, and null selects the default
        // cursor factory.
        mHelper = new DaoMaster.DevOpenHelper(context, "driving.db", null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        drivingDBDao = mDaoSession.getDrivingDBDao();
    }

    /**
     * Creates the shared instance lazily under a class lock, checking twice so that later calls
     * skip the lock. The Context passed on the first call is the one stored; contexts passed on
     * later calls are ignored.
     */
    public static DbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DbController.class) {
                if (mDbController == null) {
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * Makes a new helper only when it is null; when called from the constructor, the helper was
     * just set, so the one made there is used.
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "driving.db", null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    /**
     * Deletes every row whose Key equals key, and a key with no match deletes nothing. Entities
     * already loaded into the session stay in its cache, so objects read earlier are not detached.
     */
    public void delete(String key) {
        QueryBuilder<DrivingDB> builder = drivingDBDao.queryBuilder()
                .where(DrivingDBDao.Properties.Key.eq(key));

        DeleteQuery<DrivingDB> deleteQuery = builder.buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    public void deleteAll() {
        drivingDBDao.deleteAll();
    }

    public void insertOrReplace(DrivingDB message) {
        drivingDBDao.insertOrReplace(message);
    }

    /**
     * Returns the row whose Key equals key, or null if there is none. greenDAO's unique() throws
     * when more than one row matches, so callers rely on Key being unique.
     */
    public DrivingDB isExist(String key) {
        QueryBuilder<DrivingDB> builder = drivingDBDao.queryBuilder()
                .where(DrivingDBDao.Properties.Key.eq(key));
        Query<DrivingDB> query = builder.build();
        DrivingDB unique = query.unique();
        return unique;
    }

    /**
     * Collect is stored and compared as the string "1", not as a number.
     */
    public List<DrivingDB> searchAllCollect(){
        QueryBuilder<DrivingDB> drivingDBQueryBuilder = drivingDBDao.queryBuilder().
                where(DrivingDBDao.Properties.Collect.eq("1"))
                .orderAsc(DrivingDBDao.Properties.Id);
        List<DrivingDB> list = drivingDBQueryBuilder.list();
        return list;
    }

    public List<DrivingDB> searchAllMistake(){
        QueryBuilder<DrivingDB> drivingDBQueryBuilder = drivingDBDao.queryBuilder().
                where(DrivingDBDao.Properties.State.ge(2))
                .orderAsc(DrivingDBDao.Properties.Id);
        List<DrivingDB> list = drivingDBQueryBuilder.list();
        return list;
    }

    /**
     * where joins Type and Subject with AND, and whereOr adds one OR group that is ANDed with
     * them. For example, state 1 matches rows with State 1 or State 5. Each builder call returns
     * the same builder, so list() on drivingDBQueryBuilder2 runs the full query.
     */
    public List<DrivingDB> searchAllState(String type,String subject,int state){
        QueryBuilder<DrivingDB> drivingDBQueryBuilder2 = drivingDBDao.queryBuilder();
        QueryBuilder<DrivingDB> list = drivingDBQueryBuilder2.where(DrivingDBDao.Properties.Type.eq(type), DrivingDBDao.Properties.Subject.eq(subject))
                .whereOr(DrivingDBDao.Properties.State.eq(state), DrivingDBDao.Properties.State.eq(state + 4))
                .orderAsc(DrivingDBDao.Properties.Id);
        List<DrivingDB> list2 = drivingDBQueryBuilder2.list();
        return list2;
    }

    /**
     * Leaves out rows whose State is -1 or 3, and keeps every other State for the given Type and
     * Subject.
     */
    public List<DrivingDB> searchTypeAll(String type,String subject){
        QueryBuilder<DrivingDB> drivingDBQueryBuilder2 = drivingDBDao.queryBuilder().
                where(DrivingDBDao.Properties.Type.eq(type),DrivingDBDao.Properties.Subject.eq(subject),
                        DrivingDBDao.Properties.State.notIn(-1,3))
                .orderAsc(DrivingDBDao.Properties.Id);
        List<DrivingDB> List2 = drivingDBQueryBuilder2.list();
        return List2;
    }

    /**
     * The ordering does not affect a single-row result. No match returns null, and more than one
     * match makes unique() throw.
     */
    public DrivingDB searchUniqueCollect(String key){
        DrivingDB unique = drivingDBDao.queryBuilder().
                where(DrivingDBDao.Properties.Key.eq(key), DrivingDBDao.Properties.Collect.eq("1"))
                .orderAsc(DrivingDBDao.Properties.Id).unique();
        return unique;
    }

    /**
     * Uses the same State >= 2 filter as the no-argument version, narrowed to one Type and one
     * Subject.
     */
    public List<DrivingDB> searchAllMistake(String type, String subject){
        QueryBuilder<DrivingDB> drivingDBQueryBuilder2 = drivingDBDao.queryBuilder()
                .where(DrivingDBDao.Properties.Type.eq(type), DrivingDBDao.Properties.Subject.eq(subject),
                        DrivingDBDao.Properties.State.ge(2))
                .orderAsc(DrivingDBDao.Properties.Id);
        List<DrivingDB> list2 = drivingDBQueryBuilder2.list();
        return list2;
    }

    public List<DrivingDB> searchAllCollect(String type, String subject){
        QueryBuilder<DrivingDB> drivingDBQueryBuilder = drivingDBDao.queryBuilder().
                where(DrivingDBDao.Properties.Type.eq(type), DrivingDBDao.Properties.Subject.eq(subject),
                        DrivingDBDao.Properties.Collect.eq("1"))
                .orderAsc(DrivingDBDao.Properties.Id);
        List<DrivingDB> list = drivingDBQueryBuilder.list();
        return list;
    }


}
