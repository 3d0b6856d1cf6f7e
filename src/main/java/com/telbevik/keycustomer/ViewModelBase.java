/*
 * AndroidViewModel subclass that keeps the application in a public field. getApplication casts it
 * unchecked to whatever type the caller expects, so a wrong type fails with ClassCastException
 * where the result is used.
 */
package com.telbevik.keycustomer;
import androidx.lifecycle.AndroidViewModel;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * viewModel基础类，包含application
 */
public class ViewModelBase extends AndroidViewModel {
    @SuppressLint("StaticFieldLeak")
    public Application application;

    public ViewModelBase(Application application) {
        super(application);
        this.application = application;
    }

    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
