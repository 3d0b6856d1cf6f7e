/*
 * A Glide model loader that turns a String model into a Uri and hands loading to a Uri loader for
 * the same data type. parseUri rejects empty strings, treats paths starting with '/' or lacking a
 * scheme as files, and parses the rest as URIs. Each nested factory wraps the Uri loader
 * registered for its data type.
 */
package com.telbevik.keycustomer;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

public class StringLoader<Data> implements ModelLoader<String, Data> {
  public final ModelLoader<Uri, Data> uriLoader;

  public StringLoader(ModelLoader<Uri, Data> uriLoader) {
    this.uriLoader = uriLoader;
  }

  @Override
  public boolean handles(String string) {
    // Accepts every string; unusable ones are turned away later when buildLoadData returns null.
    return true;
  }

  @Override
  public ModelLoader.LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
    Uri uri = parseUri(model);
    // Null tells Glide there is no data for this model, for example for an empty string or a
    // scheme the Uri loader does not handle.
    if (uri == null || !uriLoader.handles(uri)) {
      return null;
    }
    return uriLoader.buildLoadData(uri, width, height, options);
  }

  public static Uri parseUri(String model) {
    Uri uri;

    if (TextUtils.isEmpty(model)) {
      return null;
    } else if (model.charAt(0) == '/') { // Handle a unix style path
      uri = fileToUri(model);
    } else { // Try to parse the String as a URI scheme.
      uri = Uri.parse(model);
      // For example, "images/a.png" has no scheme and becomes a file Uri, while "content:..."
      // keeps its content scheme.
      if (uri.getScheme() == null) { // If we don't have a scheme, assume the path is a file
        uri = fileToUri(model);
      }
    }

    return uri;
  }

  public static Uri fileToUri(String model) {
    return Uri.fromFile(new File(model));
  }

  public static class StreamFactory implements ModelLoaderFactory<String, InputStream> {
    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
      // Asks the multi-factory for the registered Uri-to-InputStream loader and wraps it. The
      // other two factories do the same for their own types.
      return new StringLoader<>(multiFactory.build(Uri.class, InputStream.class));
    }

    @Override
    public void teardown() {
      // 没有要释放的资源
    }
  }

  public static class ParcelFileDescriptorFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {
    @Override
    public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // 没有要释放的资源
    }
  }

  public static final class AssetFileDescriptorFactory
      implements ModelLoaderFactory<String, AssetFileDescriptor> {
    @Override
    public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
      return new StringLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public void teardown() {
      // 没有要释放的资源
    }

  }
}
