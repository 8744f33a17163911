/*
 * Puts one schedule row and one memorial-day row straight into the controllers' writable
 * databases. It then calls temporal planning's App.clear twice. With the host App.sDelData false
 * both rows must survive, and with it true both tables must be empty. The false case must run
 * first, or there would be nothing left to keep.
 */
package com.zy.app.modules;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentValues;

import com.blankj.utilcode.util.Utils;
import com.zy.app.devappcollection.App;
import com.zy.temporalplanning.db.DbMemoryDayController;
import com.zy.temporalplanning.db.DbScheduleController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Logout's "keep" box (App.sDelData false) keeps the schedule and memorial days; otherwise they go. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TemporalPlanningClearTest {

    @Test
    public void clearDeletesPlansOnlyWhenAsked() {
        Application app = RuntimeEnvironment.getApplication();
        // Registers this test's application with utilcode; clear() itself is passed no context.
        Utils.init(app);
        ContentValues schedule = new ContentValues();
        schedule.put("title", "dentist");
        // Only the title is set, and the insert's return value is not checked; the later searchAll
        // assertions catch a failed insert.
        DbScheduleController.getInstance(app).getWritableDatabase().insert(DbScheduleController.TABLE, null, schedule);
        ContentValues day = new ContentValues();
        day.put("title", "wedding");
        DbMemoryDayController.getInstance(app).getWritableDatabase().insert(DbMemoryDayController.TABLE, null, day);

        // sDelData is a static field on the host App, and clear() reads it.
        App.sDelData = false;
        com.zy.temporalplanning.application.App.clear();
        // get(0) relies on this being the only schedule row.
        assertEquals("dentist", DbScheduleController.getInstance(app).searchAll().get(0).title);
        assertEquals(1, DbMemoryDayController.getInstance(app).searchAll().size());

        App.sDelData = true;
        com.zy.temporalplanning.application.App.clear();
        assertEquals(0, DbScheduleController.getInstance(app).searchAll().size());
        assertEquals(0, DbMemoryDayController.getInstance(app).searchAll().size());
    }
}
