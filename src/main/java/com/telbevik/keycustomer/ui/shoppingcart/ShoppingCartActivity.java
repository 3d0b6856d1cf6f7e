/*
 * Hosts the shopping cart screen: after the base setup it colours the status bar, loads a
 * single-container layout and places a ShoppingCartFragment built with newInstance(true) into
 * fl_content.
 */
package com.telbevik.keycustomer.ui.shoppingcart;

import android.os.Bundle;

import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ShoppingCartFragment;
import com.telbevik.keycustomer.StatusBarHelper;
import androidx.fragment.app.FragmentTransaction;

public class ShoppingCartActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(this, com.telbevik.keycustomer.R.color.colorPrimaryDark, com.telbevik.keycustomer.R.color.colorPrimaryDark, true);
        setContentView(com.telbevik.keycustomer.R.layout.frame_layout);


        // Replace swaps out any fragment already in fl_content instead of stacking a second one on
        // top.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_content, ShoppingCartFragment.newInstance(true));
        ft.commit();
    }
}
