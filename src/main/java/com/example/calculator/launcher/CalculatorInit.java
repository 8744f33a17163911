package com.example.calculator.launcher;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Start-up and data of the calculator module: its data is the database calculator.db. */
public class CalculatorInit {
    public static final String DB_NAME = "calculator.db";

    private static final CalculatorInit INSTANCE = new CalculatorInit();

    public static CalculatorInit getInstance() {
        return INSTANCE;
    }

    /** Deletes the module's stored data. */
    public void clearAll() {
        Utils.getApp().deleteDatabase(DB_NAME);
    }
}
