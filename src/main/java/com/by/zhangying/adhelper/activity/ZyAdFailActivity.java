/*
 * Bare activity: onCreate only calls the superclass, and no layout or logic is set here.
 */
package com.by.zhangying.adhelper.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class ZyAdFailActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
