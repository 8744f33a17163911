/*
 * Shows the plain module layout with its title set to the add-schedule string; nothing is read
 * from the launching intent or saved.
 */
package com.zy.temporalplanning.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jiaozhkosdyi.pj.R;

/** Edits a schedule entry: a plain titled page. */
public class AddScheduleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, or the title lookup returns null.
        setContentView(R.layout.module_plain);
        ((TextView) findViewById(R.id.module_title)).setText(R.string.module_add_schedule);
    }
}
