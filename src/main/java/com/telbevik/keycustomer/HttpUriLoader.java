/*
 * Lets Glide load http and https Uri models by turning each Uri into a GlideUrl and passing it to
 * the registry's GlideUrl loader. The factory wraps the GlideUrl-to-InputStream loader. Glide
 * calls handles to pick this loader by scheme and then buildLoadData to do the conversion.
 */
package com.telbevik.keycustomer;

import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Scheme matching is exact and case-sensitive, so "HTTP" is not accepted. A Uri with no scheme
     * gives null, which this set never contains.
     */
    public static final Set<String> supportedSchemes =
            Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));

    /**
     * The default factory for {@link HttpUriLoader}s.
     */
    public static class UriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory loaderRegistry) {
            // Asks the registry for whatever loader is registered for GlideUrl to InputStream, so
            // the real network fetch is done by that loader.
            return new HttpUriLoader<>(loaderRegistry.build(GlideUrl.class,
                    InputStream.class));
        }

        @Override
        public void teardown() {
            // 没有要释放的资源
        }
    }

    public final ModelLoader<GlideUrl, Data> delegate;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> urlLoader) {
        this.delegate = urlLoader;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height,
                                            Options options) {
        // The whole Uri string, query included, becomes the URL, so two Uris that differ only in
        // their query load and cache as separate items.
        GlideUrl urlModel = new GlideUrl(model.toString());
        return delegate.buildLoadData(urlModel, width, height, options);
    }

    /**
     * Returns {@code true} if the given uri has an http or https scheme.
     *
     * @param uri A uri to check.
     */
    @Override
    public boolean handles(Uri uri) {
        // Returning false here lets Glide try other loaders for content, file or resource Uris.
        return supportedSchemes.contains(uri.getScheme());
    }
}
