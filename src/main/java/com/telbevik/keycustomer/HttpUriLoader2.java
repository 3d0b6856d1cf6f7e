/*
 * Adapts http and https Uris to the loader for UrlModel: a accepts a Uri by its scheme, and b
 * turns the Uri into its string form and delegates the load with the same size and options.
 */
package com.telbevik.keycustomer;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader2 implements vx<Uri, InputStream> {
    /**
     * Scheme matching is exact and case-sensitive, so a capitalised HTTP is rejected; a Uri with
     * no scheme gives null, which the set does not contain.
     */
    public static final Set<String> ALLOWED_SCHEMES =
            Collections.unmodifiableSet(new HashSet<>(
                    Arrays.asList("http", "https")));
    public final vx<UrlModel, InputStream> modelLoader;

    public HttpUriLoader2(vx<UrlModel, InputStream> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public a<InputStream> b(Uri uri, int width, int height, LoadOptions options) {
        return modelLoader.b(new UrlModel(uri.toString()), width, height, options);
    }

    @Override
    public boolean a(Uri Uri) {
        return ALLOWED_SCHEMES.contains(Uri.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from http and https Uris.
     */
    public static class HttpUriLoaderFactory implements wx<Uri, InputStream> {

        @Override
        public vx<Uri, InputStream> b(LoaderRegistry loaderRegistry) {
            // Asks the registry for the UrlModel-to-InputStream loader each time a Uri loader is
            // built.
            return new HttpUriLoader2(loaderRegistry.build(UrlModel.class, InputStream.class));
        }
    }
}
