/*
 * Empty activity that adds nothing to the base AppCompatActivity behaviour.
 */
package com.zy.app.devappcollection.activity;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUsActivity extends AppCompatActivity {
}
