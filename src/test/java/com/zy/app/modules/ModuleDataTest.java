package com.zy.app.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;

import com.blankj.utilcode.util.Utils;
import com.zy.app.phoneclean.init.PhoneCleanInit;
import com.zy.cooking.db.CookingDb;
import com.zy.temporalplanning.util.Constants;
import com.zy.temporalplanning.util.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** A module's clear call deletes what its init or its storage wrote. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModuleDataTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Utils.init(app);
    }

    @Test
    public void initCreatesAndClearDeletesTheModuleData() {
        PhoneCleanInit.getInstance().init();
        PhoneCleanInit.getInstance().delayInit();
        File dir = new File(app.getFilesDir(), PhoneCleanInit.DIR_NAME);
        assertTrue(app.getDatabasePath(PhoneCleanInit.DB_NAME).exists());
        assertTrue(dir.isDirectory());

        PhoneCleanInit.getInstance().clearAll();
        assertFalse(app.getDatabasePath(PhoneCleanInit.DB_NAME).exists());
        assertFalse(dir.exists());
    }

    @Test
    public void deleteAllEmptiesTheModuleDatabase() {
        com.zy.cooking.application.App.initApp();
        ContentValues row = new ContentValues();
        row.put("name", "soup");
        CookingDb.getInstance(app).getWritableDatabase().insert(CookingDb.TABLE, null, row);

        CookingDb.getInstance(app).deleteAll();
        assertEquals(0, DatabaseUtils.queryNumEntries(CookingDb.getInstance(app).getReadableDatabase(), CookingDb.TABLE));
    }

    @Test
    public void clearRemovesTheModuleSettings() {
        SharedPreUtils.getInstance().putBoolean(Constants.TOP_MEMORY, true);
        assertTrue(SharedPreUtils.getInstance().getBoolean(Constants.TOP_MEMORY, false));

        SharedPreUtils.getInstance().clear();
        assertFalse(SharedPreUtils.getInstance().getBoolean(Constants.TOP_MEMORY, false));
    }
}
