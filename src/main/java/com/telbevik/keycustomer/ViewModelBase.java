package com.telbevik.keycustomer;
import androidx.lifecycle.ViewModel;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * viewModel基础类，包含application
 */
public class ViewModelBase extends ViewModel {
    @SuppressLint("StaticFieldLeak")
    public Application application;

    public ViewModelBase(Application application) {
        this.application = application;
    }

    /**
     * The cast is unchecked. Asking for the wrong subtype fails with ClassCastException where the
     * result is assigned.
     */
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
