/*
 * Serves MediaStore's authority inside Robolectric from a static list of files that tests add. A
 * file's id is its 1-based position in IMAGES, so add, image and query agree on ids without
 * storing them. add also registers an input stream for the Uri with the shadow ContentResolver, so
 * reading the Uri yields the file's bytes. install must run in each test before add, because it
 * clears the list left by earlier tests and registers the provider.
 */
package com.telbevik.keycustomer.ui.store;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 测试用：设备的相册（MediaStore 的图片表），只有测试放进去的文件；按 id 或按路径查，按 Uri 读内容
 */
public class GalleryProvider extends ContentProvider {
    /**
     * Static so that the static add and the provider instance Robolectric creates share one list;
     * only install ever removes entries.
     */
    private static final List<File> IMAGES = new ArrayList<>();

    public static void install() {
        IMAGES.clear();
        // Registered under MediaStore.AUTHORITY, so the app's MediaStore image queries reach this
        // provider.
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
    }

    /** 放进相册，返回相册选图时交回的 Uri（读它得到文件的内容） */
    public static Uri add(File file) {
        IMAGES.add(file);
        // The id is the new list size, e.g. the first file gets id 1 appended to the external
        // images Uri and the second gets id 2.
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGES.size());
        // The supplier opens the file at each read, not at add, so a photo written later through
        // insert is still seen; a missing file surfaces as IllegalStateException.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    private static File image(Uri uri) {
        String last = uri.getLastPathSegment();
        // A numeric last segment no larger than the list size maps to the file at index id - 1;
        // any other Uri gives null.
        if (last != null && last.matches("\\d+") && Integer.parseInt(last) <= IMAGES.size()) {
            return IMAGES.get(Integer.parseInt(last) - 1);
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA});
        for (int i = 0; i < IMAGES.size(); i++) {
            File f = IMAGES.get(i);
            // A file matches either by the Uri's id or by the first selection argument equalling
            // its path; the selection text, projection and sortOrder are not used.
            boolean byId = f.equals(image(uri));
            boolean byPath = selectionArgs != null && selectionArgs.length > 0 && f.getPath().equals(selectionArgs[0]);
            if (byId || byPath) {
                // Row id is i + 1, the same id that add put into the Uri.
                cursor.addRow(new Object[]{i + 1, f.getPath()});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every Uri reports image/png, whatever the file.
        return "image/png";
    }

    /** 相机拍照前新建的一行：相机把照片写进这个文件 */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The next file is named IMG_<n>.jpg, where n is the id it is about to get; the file need
        // not exist yet, since its stream opens only when read.
        return add(new File(getContext().getExternalFilesDir("DCIM"), "IMG_" + (IMAGES.size() + 1) + ".jpg"));
    }

    /** Uri 对应的文件（相机写照片用） */
    public static File fileOf(Uri uri) {
        return image(uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Changes nothing and reports zero rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Like delete, this changes nothing and reports zero rows.
        return 0;
    }
}
