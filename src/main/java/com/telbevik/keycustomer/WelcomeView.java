/*
 * Operations the welcome screen offers: show or remove a fragment, refresh, and hide the ad view.
 */
package com.telbevik.keycustomer;

import androidx.fragment.app.Fragment;

/**
 * 启动页
 */
public interface WelcomeView {
    void showFragment(Fragment fragment);

    void removeFragment();

    void refresh();

    void hideAdView();
}
