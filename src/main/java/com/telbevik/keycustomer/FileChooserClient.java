/*
 * Connects a web page's file input to an image picker. onShowFileChooser or an openFileChooser
 * overload stores the page's pending callback. On API 23 and up it then checks camera and storage
 * permissions, and either shows a camera/gallery dialog or requests them. The picker result comes
 * back through onActivityResult, which the hosting Activity must forward. That method gives a file
 * Uri to whichever callback is pending and clears it. A non-OK result or a cancelled dialog
 * answers the pending callbacks with null.
 */
package com.telbevik.keycustomer;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.List;

public class FileChooserClient extends WebChromeClient {
    public static final String TAG = "kj2";

    //都是把相册拍照放在actionSheet一起弹出
    public ValueCallback<Uri> fileCallback;                       //单个Uri回调
    /**
     * Uri-array callback set by onShowFileChooser; reset to null after it is answered, like
     * fileCallback.
     */
    public ValueCallback<Uri[]> filePathsCallback;           //Uri数组回调
    public Context context;
    /**
     * Read only by request 201 when the result has no Intent; it is not assigned in this class, so
     * a caller must set it first.
     */
    public Uri cameraUri;


    /**
     * The context must be an Activity, because showChooser and the permission requests cast it.
     */
    public FileChooserClient(Context context) {
        this.context = context;
    }



    /**
     * 取消回调
     */
    public final void cancelFileCallback() {
        // Answering null tells the WebView that no file was chosen; clearing the field stops a
        // later path from answering the same callback again.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(null);
            fileCallback = null;
        }
    }

    /**
     * 取消回调
     */
    public final void cancelFilePathsCallback() {
        if (filePathsCallback != null) {
            filePathsCallback.onReceiveValue(null);
            filePathsCallback = null;
        }
    }

    /**
     * onActivityResult，此处执行回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Read once; it decides whether the Android Q path or the compressed path becomes the
        // result.
        int sdkInt = Build.VERSION.SDK_INT;
        if (resultCode == Activity.RESULT_OK) {
            Uri[] uris = null;
            String cameraPath = "";
            String androidQPath = "";
            switch (requestCode) {
                // Request 909 is the camera request that showChooser starts.
                case 909:
                    //相机拍照选择
                    List<ResultItem> resultsPicture = PictureSelector.obtainMultipleResult(data);
                    // Each item overwrites both paths, so only the last item's paths are used; an
                    // empty list leaves both as "", and that cancels both callbacks.
                    for (ResultItem resultItem : resultsPicture) {
                        Log.i(TAG, "是否压缩:" + resultItem.isCompressed());
                        Log.i(TAG, "压缩:" + resultItem.getCompressPath());
                        Log.i(TAG, "原图路径:" + resultItem.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + resultItem.getAndroidQPath());
                        cameraPath = resultItem.getCompressPath();
                        androidQPath = resultItem.getAndroidQPath();
                    }
                    // API 29 and up use the Android Q path; lower levels use the compressed path.
                    // If the chosen path is empty, both callbacks are cancelled with null.
                    if (sdkInt >= 29) {
                        if (!TextUtils.isEmpty(androidQPath)) {
                            Uri uri = Uri.fromFile(new File(androidQPath));
                            if (uri != null) {
                                // fileCallback is checked first, so if both callbacks are pending
                                // only fileCallback gets the Uri and filePathsCallback stays set.
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(uri);
                                    fileCallback = null;
                                } else if (filePathsCallback != null) {
                                    filePathsCallback.onReceiveValue(new Uri[]{uri});
                                    filePathsCallback = null;
                                }
                            } else {
                                cancelFileCallback();
                                cancelFilePathsCallback();
                            }
                        } else {
                            cancelFileCallback();
                            cancelFilePathsCallback();
                        }
                    } else {
                        if (!TextUtils.isEmpty(cameraPath)) {
                            Uri uri = Uri.fromFile(new File(cameraPath));
                            if (uri != null) {
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(uri);
                                    fileCallback = null;
                                } else if (filePathsCallback != null) {
                                    filePathsCallback.onReceiveValue(new Uri[]{uri});
                                    filePathsCallback = null;
                                }
                            } else {
                                cancelFileCallback();
                                cancelFilePathsCallback();
                            }
                        } else {
                            cancelFileCallback();
                            cancelFilePathsCallback();
                        }
                    }
                    break;
                // Request 188 is the gallery request that showChooser starts; it follows the same
                // last-item and API-29 rules as the camera case.
                case 188:
                    //相册照片选择
                    List<ResultItem> resultsGallery = PictureSelector.obtainMultipleResult(data);
                    for (ResultItem resultItem : resultsGallery) {
                        Log.i(TAG, "是否压缩:" + resultItem.isCompressed());
                        Log.i(TAG, "压缩:" + resultItem.getCompressPath());
                        Log.i(TAG, "原图:" + resultItem.getOriginal());
                        Log.i(TAG, "是否裁剪:" + resultItem.isCut());
                        Log.i(TAG, "裁剪:" + resultItem.getCutPath());
                        Log.i(TAG, "是否开启原图:" + resultItem.isOriginal());
                        Log.i(TAG, "原图路径:" + resultItem.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + resultItem.getAndroidQPath());
                        Log.i(TAG, "宽高: " + resultItem.getWidth() + "x" + resultItem.getHeight());
                        Log.i(TAG, "Size: " + resultItem.getSize());
                        // For gallery picks cameraPath also holds the compressed path; the name
                        // does not limit it to camera shots.
                        cameraPath = resultItem.getCompressPath();
                        androidQPath = resultItem.getAndroidQPath();
                    }
                    if (sdkInt >= 29) {
                        if (!TextUtils.isEmpty(androidQPath)) {
                            Uri uri = Uri.fromFile(new File(androidQPath));
                            if (uri != null) {
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(uri);
                                    fileCallback = null;
                                } else if (filePathsCallback != null) {
                                    filePathsCallback.onReceiveValue(new Uri[]{uri});
                                    filePathsCallback = null;
                                }
                            } else {
                                cancelFileCallback();
                                cancelFilePathsCallback();
                            }
                        } else {
                            cancelFileCallback();
                            cancelFilePathsCallback();
                        }
                    } else {
                        if (!TextUtils.isEmpty(cameraPath)) {
                            Uri uri = Uri.fromFile(new File(cameraPath));
                            if (uri != null) {
                                if (fileCallback != null) {
                                    fileCallback.onReceiveValue(uri);
                                    fileCallback = null;
                                } else if (filePathsCallback != null) {
                                    filePathsCallback.onReceiveValue(new Uri[]{uri});
                                    filePathsCallback = null;
                                }
                            } else {
                                cancelFileCallback();
                                cancelFilePathsCallback();
                            }
                        } else {
                            cancelFileCallback();
                            cancelFilePathsCallback();
                        }
                    }
                    break;
                case 201:
                    //没有返回数据时使用cameraUri
                    if (data == null) {
                        if (cameraUri != null) {
                            if (fileCallback != null) {
                                fileCallback.onReceiveValue(cameraUri);
                                fileCallback = null;
                            } else if (filePathsCallback != null) {
                                filePathsCallback.onReceiveValue(new Uri[]{cameraUri});
                                filePathsCallback = null;
                            }
                        } else {
                            cancelFileCallback();
                            cancelFilePathsCallback();
                        }
                    }
                    break;
                case 202:
                    // The Uri comes from the Intent's data and is wrapped as a one-element array;
                    // the loop only logs it.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            uris = new Uri[]{uri};
                            for (int i = 0, len = uris.length; i < len; i++) {
                                Uri u = uris[i];
                                Log.e(TAG, "系统返回URI：" + u.toString());
                            }
                            // Only the array callback receives this Uri.
                            if (filePathsCallback != null) {
                                filePathsCallback.onReceiveValue(uris);
                                filePathsCallback = null;
                            }
                        } else {
                            cancelFileCallback();
                            cancelFilePathsCallback();
                        }
                    }
                    break;
            }
        } else {
            // Any non-OK result code cancels both callbacks, whatever the request code was.
            cancelFileCallback();
            cancelFilePathsCallback();
        }
    }

    /**
     * Shows a two-item dialog: item 0 opens the camera with request 909, and any other item opens
     * the gallery with 188. Both ask for compressed output, and onActivityResult reads that
     * compressed path below API 29.
     */
    public void showChooser() {
        //调用AlertDialog选择拍照还是选择文件
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        /** 设置对话框标题*/
        dialog.setTitle("选择");
        // Backing out or tapping outside runs FileChooserCancelListener, which answers both
        // callbacks with null instead of leaving the page's input waiting.
        dialog.setOnCancelListener(new FileChooserCancelListener());
        dialog.setItems(new CharSequence[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        //系统相机选择
                        PictureSelector.create((Activity) context)
                                .openCamera(MediaUtils.getMimeType())
                                .setStyle(PickerConfig.getStyle())
                                .isCompress(true)// 是否返回压缩图
                                .forResult(909);// 结果回调onActivityResult code
                        break;
                    default:
                        //系统相册选择
                        PictureSelector.create((Activity) context)
                                .openGallery(MediaUtils.getMimeType())
                                .setStyle(PickerConfig.getStyle())
                                .isCompress(true)// 是否返回压缩图
                                .forResult(188);// 结果回调onActivityResult code
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Inner class, so it reads and clears the outer client's callback fields; it does the same
     * work as the two cancel methods together.
     */
    public class FileChooserCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }
            if (filePathsCallback != null) {
                filePathsCallback.onReceiveValue(null);
                filePathsCallback = null;
            }
        }
    }

    /**
     * Stores the single-Uri callback. If any of camera, read-storage or write-storage is missing,
     * it requests all three with code 512 and shows no chooser now, so the callback stays pending.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        this.fileCallback = valueCallback;
        // Below API 23 permissions are granted at install time, so the chooser opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((PermissionUtil.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                    PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    PermissionUtil.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showChooser();
            } else {
                PermissionCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 512);
            }
        } else {
            showChooser();
        }
    }

    /**
     * acceptType is ignored; this only forwards to the one-argument overload.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        this.fileCallback = valueCallback;
        openFileChooser(valueCallback);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // capture and acceptType are ignored; the call chain runs three, two, then one argument,
        // and each step assigns the same callback again.
        this.fileCallback = valueCallback;
        openFileChooser(valueCallback, acceptType);
    }

    /**
     * Defers to the default alert handling.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        return super.onJsAlert(webView, url, message, result);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Stores the array callback; fileChooserParams is not read, so accept types and capture
        // hints have no effect.
        this.filePathsCallback = filePathCallback;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ((PermissionUtil.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
                    PermissionUtil.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    PermissionUtil.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                showChooser();
            } else {
                PermissionCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 512);
            }
        } else {
            showChooser();
        }
        // Returning true tells the WebView this client owns filePathCallback and will answer it.
        return true;
    }
}
