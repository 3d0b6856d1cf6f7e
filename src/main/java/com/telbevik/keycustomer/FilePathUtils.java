/*
 * Turns an Android Uri into a filesystem path string, returning null whenever no path can be
 * found. getFilePath chooses by scheme: file Uris give their own path, while content Uris go to
 * getDocumentPath on KitKat and newer or to getContentPath on older systems. getDocumentPath tells
 * document Uris apart by provider authority (media, downloads, external storage) and otherwise
 * treats the Uri as a plain content or file Uri. Every database lookup ends in getDataColumn,
 * which reads the _data column of the first result row; the class keeps no state.
 */
package com.telbevik.keycustomer;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class FilePathUtils {
    /**
     * Queries only the _data column and reads the first row; a null cursor, an empty result or any
     * exception (including a missing column, which getColumnIndexOrThrow reports by throwing) all
     * give null, and the finally block closes the cursor on every path.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String path = null;
        String[] projection = new String[]{"_data"};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                path = cursor.getString(columnIndex);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return path;
    }

    /**
     * 根据Uri获取文件绝对路径，解决Android4.4以上版本Uri转换
     */
    public static String getFilePath(Context context, Uri uri){
        String imagePath = null;
        // A null scheme, or any scheme other than content and file, leaves the result null.
        if("content".equalsIgnoreCase(uri.getScheme())){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                imagePath = getDocumentPath(context,uri);
            }else {
                imagePath = getContentPath(context,uri);
            }
        }else if("file".equalsIgnoreCase(uri.getScheme())){
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    /**
     * 4.4及以上系统使用这个方法获取路径
     */
    @SuppressLint("NewApi")
    public static String getDocumentPath(Context context, Uri uri) {
        String path = null;
        if(DocumentsContract.isDocumentUri(context,uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                Uri contentUri = null;
                String selection = null;
                String[] selectionArgs = null;
                // A media document id has the form type:id, so image:42 gives itemType image and
                // itemId 42, which becomes the _ID selection argument; an id without a colon makes
                // the index 1 lookup throw.
                String itemId = documentId.split(":")[1];
                String itemType = documentId.split(":")[0];
                if (itemType.equals("image")){
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }else if (itemType.equals("video")){
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }else if (itemType.equals("audio")){
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // MediaStore's _ID is the same shared column name in the image, video and audio
                // tables, so one selection serves all three.
                selection = MediaStore.Images.Media._ID + "=?";
                selectionArgs = new String[]{itemId};
                path = getDataColumn(context,contentUri,selection,selectionArgs);
            }else if(isDownloadsDocument(uri)){
                // Long.valueOf throws NumberFormatException for a non-numeric id; such an id
                // gives null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                    path = getDataColumn(context,contentUri,null,null);
                } catch (NumberFormatException e) {
                }
            }else if(isExternalStorageDocument(uri)){
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                // Only the primary volume is mapped: primary:DCIM/a.jpg becomes the external
                // storage directory plus /DCIM/a.jpg, and ids for other volumes leave the path
                // null.
                if ("primary".equalsIgnoreCase(split[0])) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            }
        }else if("content".equalsIgnoreCase(uri.getScheme())){
            path = getDataColumn(context, uri, null, null);
        }else if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        }
        return path;
    }

    /**
     * 4.4以下版本系统获取路径的方法
     */
    public static String getContentPath(Context context, Uri uri) {
        return getDataColumn(context,uri,null,null);
    }

    /**
     * 下载的文件夹
     */
    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * 在外部存储设备的目录下
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * 多媒体文件夹
     */
    public static boolean isMediaDocument(Uri uri){
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

}
