package com.telbevik.keycustomer;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

import java.util.List;

@SuppressLint("WrongConstant")
public final class AgreementPagerAdapter extends mj {

    public final List<Fragment> fragments;

    public AgreementPagerAdapter(ij fm, List<? extends Fragment> list) {
        super(fm,
            1);
        this.fragments = (List<Fragment>) list;
    }

    @Override
    public int d() {
        return fragments.size();
    }

    @Override
    public Fragment t(int position) {
        return fragments.get(position);
    }
}
