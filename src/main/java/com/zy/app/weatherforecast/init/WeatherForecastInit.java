package com.zy.app.weatherforecast.init;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Start-up and data of the weather forecast module: its data is the database weatherforecast.db. */
public class WeatherForecastInit {
    public static final String DB_NAME = "weatherforecast.db";

    private static final WeatherForecastInit INSTANCE = new WeatherForecastInit();

    public static WeatherForecastInit getInstance() {
        return INSTANCE;
    }

    /** Creates the module's database if it is not there yet. */
    public void initData() {
        Utils.getApp().openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null).close();
    }

    /** Deletes the module's stored data. */
    public void cleanAll() {
        Utils.getApp().deleteDatabase(DB_NAME);
    }
}
