package com.telbevik.keycustomer;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 所有页面 Activity 的根类
 */
public abstract class ActivityBase extends AppCompatActivity {
}
