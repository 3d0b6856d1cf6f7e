/*
 * Pager adapter backed directly by the given fragment list: the page count is its size and page n
 * is its nth fragment.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

@SuppressLint("WrongConstant")
public final class AgreementPagerAdapter extends FragmentStatePagerAdapter {

    public final List<Fragment> fragments;

    public AgreementPagerAdapter(FragmentManager fm, List<? extends Fragment> list) {
        super(fm,
            1);
        // The list is cast, not copied, so later changes to it alter what getCount and getItem
        // return.
        this.fragments = (List<Fragment>) list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
