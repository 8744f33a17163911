/*
 * Builds the DrivingDBDao for one unit of work from a copy of the master's config and registers it
 * under the DrivingDB entity class. The identity cache that this session owns lives in that copied
 * config, and clear empties it.
 */
package com.zy.app.driving2.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.zy.app.driving2.bean.DrivingDB;

/**
 * Session of DrivingDBDao, in the shape greenDAO's generator gives it.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig drivingDBDaoConfig;

    private final DrivingDBDao drivingDBDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone means initIdentityScope only sets up this session's cache and leaves the
        // shared config in the master's map untouched.
        drivingDBDaoConfig = daoConfigMap.get(DrivingDBDao.class).clone();
        drivingDBDaoConfig.initIdentityScope(type);

        drivingDBDao = new DrivingDBDao(drivingDBDaoConfig, this);

        registerDao(DrivingDB.class, drivingDBDao);
    }

    public void clear() {
        // Only cached objects are dropped; the rows in the database stay as they are.
        drivingDBDaoConfig.clearIdentityScope();
    }

    public DrivingDBDao getDrivingDBDao() {
        return drivingDBDao;
    }

}
