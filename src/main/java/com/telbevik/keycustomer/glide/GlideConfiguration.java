/*
 * Glide module whose two hooks have empty bodies, so the Glide builder options and the component
 * registry stay at the library's defaults when the module runs.
 */
package com.telbevik.keycustomer.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.Registry;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
