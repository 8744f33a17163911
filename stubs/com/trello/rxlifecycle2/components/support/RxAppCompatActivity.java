/*
 * Replacement for rxlifecycle2's RxAppCompatActivity (the served 2.x extends the old support-library
 * activity): the same base class on AndroidX. The project calls none of its lifecycle binding members.
 */
package com.trello.rxlifecycle2.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
