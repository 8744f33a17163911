/*
 * Checks that App.init followed by lazyInit, run on HostApp, creates the weather forecast
 * database, the cashbook database and phone clean's directory under the files dir, and that
 * clearAllData removes all three.
 */
package com.zy.app.modules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.Utils;
import com.zhangying.cb.CashbookInit;
import com.zy.app.devappcollection.App;
import com.zy.app.devappcollection.HostApp;
import com.zy.app.phoneclean.init.PhoneCleanInit;
import com.zy.app.weatherforecast.init.WeatherForecastInit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** App's init and lazyInit start the shown modules, and clearAllData deletes what they stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class AppModulesTest {

    @Test
    public void initsAndClearsTheShownModules() {
        App app = (App) RuntimeEnvironment.getApplication();
        // utilcode keeps the first application it sees; each test has a new one
        Utils.init(app);
        app.init();
        app.lazyInit();
        // The path is built once and checked both before and after clearAllData, so both checks
        // look at the same directory.
        File phoneCleanDir = new File(app.getFilesDir(), PhoneCleanInit.DIR_NAME);
        assertTrue(app.getDatabasePath(WeatherForecastInit.DB_NAME).exists());
        assertTrue(app.getDatabasePath(CashbookInit.DB_NAME).exists());
        assertTrue(phoneCleanDir.isDirectory());

        // The assertions after this call expect the two database files and the directory to be
        // gone.
        app.clearAllData();
        assertFalse(app.getDatabasePath(WeatherForecastInit.DB_NAME).exists());
        assertFalse(app.getDatabasePath(CashbookInit.DB_NAME).exists());
        assertFalse(phoneCleanDir.exists());
    }
}
