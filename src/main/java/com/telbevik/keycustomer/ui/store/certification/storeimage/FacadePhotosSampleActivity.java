/*
 * Shows the upload rules and a sample image for a storefront or an in-store photo, then lets the
 * user take or pick one image, checks it and uploads it. The submit button opens a popup, and its
 * callbacks go to the camera or the gallery after Android runtime permission checks. User prefs
 * remember when a permission was permanently denied. onActivityResult works out a file path that
 * depends on the SDK level and passes it through checkImageFormat, checkImageSize and uploadImage,
 * and ImageUploader then calls onResult, which hands the server response back to the caller.
 * photoUri is shared state: takePhoto sets it, the gallery branch clears it, and uploadImage reads
 * it on Android 10 and up.
 */
package com.telbevik.keycustomer.ui.store.certification.storeimage;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.ToastUtil;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.PermissionCompat;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.UrlMap;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.PermissionChecker;
import com.telbevik.keycustomer.StringUtils;
import kotlin.text.StringsKt;
import com.telbevik.keycustomer.ColorUtils;
import com.telbevik.keycustomer.Logger2;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import com.telbevik.keycustomer.PhotoSelectPopup;
import com.telbevik.keycustomer.PermissionRationale;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.UriFileConverter;
import com.telbevik.keycustomer.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import com.telbevik.keycustomer.ImageUploader;
import kotlin.jvm.internal.Lambda;
import com.telbevik.keycustomer.RequirementItemView;
import com.telbevik.keycustomer.PermissionDialog;
import com.telbevik.lib.ui.widget.TitleActionBar;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class FacadePhotosSampleActivity extends BaseActivity<FacadePhotosSampleActivity.PageArgs>
		implements PhotoSelectPopup.PhotoSelectListener, ImageUploader.UploadCallback {

	/**
	 * Camera output target set by takePhoto: a new MediaStore row above Android 9, a FileProvider
	 * uri on API 24 to 28, and a plain file uri on older versions.
	 */
	public Uri photoUri;
	/**
	 * Holds the file made in uploadImage above Android 9 so that onResult can delete it after the
	 * upload.
	 */
	public File photoFile;
	/**
	 * Created on first use by findViewCached; keyed by view id.
	 */
	public HashMap viewCache;

	/**
	 * Read from the page args once, on first access; true selects the storefront sample and false
	 * the in-store sample.
	 */
	public final Lazy facePhotoFlag = LazyKt.lazy(new Function0<Boolean>() {
		@Override
		public Boolean invoke() {
			return getPageParams().isFacePhoto();
		}
	});

	/**
	 * Evaluated once per activity instance, so takePhoto and the camera branch of onActivityResult
	 * on API 24 to 28 both see the same timestamped file.
	 */
	public final Lazy tempPhotoFileLazy = LazyKt.lazy(TempPhotoFileFactory.INSTANCE);
	/**
	 * Only the first column (the file path) is read when resolving a captured photo.
	 */
	public final String[] imageProjection = {MediaStore.Images.ImageColumns.DATA,
			MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
			MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

	/**
	 * Static bridge that lets the anonymous click listener in setupViews open the popup.
	 */
	public static final void openPhotoSourceMenu(FacadePhotosSampleActivity activity) {
		activity.showSelectPopup();
	}

	public final boolean isFacePhotoSample() {
		return (Boolean) facePhotoFlag.getValue();
	}

	public final File getTempPhotoFile() {
		return (File) tempPhotoFileLazy.getValue();
	}

	/**
	 * Inserts an empty image row and returns its uri; the camera writes the picture into that row.
	 */
	public final Uri createImageUri() {
		return Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted") ? getContentResolver()
				.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()) : getContentResolver()
				.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
	}

	/**
	 * Clearing the requirement list first keeps a repeated call from adding duplicate rows.
	 */
	public final void setupViews() {
		((LinearLayout) findViewCached(com.telbevik.keycustomer.R.id.llRequirement)).removeAllViews();
		if (isFacePhotoSample()) {
			((TitleActionBar) findViewCached(com.telbevik.keycustomer.R.id.titleActionBar)).setTitle("门脸照上传要求");
			((ImageView) findViewCached(com.telbevik.keycustomer.R.id.ivImageSample)).setImageResource(com.telbevik.keycustomer.R.drawable.store_facade_sample_door);
			((LinearLayout) findViewCached(com.telbevik.keycustomer.R.id.llRequirement)).addView(new RequirementItemView(this, "需拍出完整门边和门框"));
			((LinearLayout) findViewCached(com.telbevik.keycustomer.R.id.llRequirement)).addView(new RequirementItemView(this, "需在餐厅开门营业状态下完成拍摄"));
			((LinearLayout) findViewCached(com.telbevik.keycustomer.R.id.llRequirement)).addView(new RequirementItemView(this, "建议正对门店2米处拍摄"));
			((LinearLayout) findViewCached(com.telbevik.keycustomer.R.id.llRequirement)).addView(new RequirementItemView(this,
					"图片格式可使用JPG/JPEG/PNG格式，图片大小不超过5M"));
		} else {
			((TitleActionBar) findViewCached(com.telbevik.keycustomer.R.id.titleActionBar)).setTitle("店内照上传要求");
			((ImageView) findViewCached(com.telbevik.keycustomer.R.id.ivImageSample)).setImageResource(com.telbevik.keycustomer.R.drawable.store_facade_sample_shop);
			((LinearLayout) findViewCached(com.telbevik.keycustomer.R.id.llRequirement)).addView(new RequirementItemView(this, "需真实反映用餐环境（收银台、用餐桌椅等）"));
			((LinearLayout) findViewCached(com.telbevik.keycustomer.R.id.llRequirement)).addView(new RequirementItemView(this,
					"图片格式可使用JPG/JPEG/PNG格式，图片大小不超过5M"));
		}

		((TitleActionBar) findViewCached(com.telbevik.keycustomer.R.id.titleActionBar)).setOnBackClickListener(new TitleActionBar.OnBackClickListener() {
			@Override
			public void onBackClick() {
				finish();
			}
		});
		((TextView) findViewCached(com.telbevik.keycustomer.R.id.tvSubmit)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Logs an analytics event for the tap before opening the photo source menu.
				EventBuilder eventBuilder = getPageInfo().createEvent();
				eventBuilder.setEventKey("n.3924.7797.0");
				eventBuilder.send();
				FacadePhotosSampleActivity.openPhotoSourceMenu(FacadePhotosSampleActivity.this);
			}
		});
	}

	@Override
	public final void onClickSelectPictures(View view) {

		Intrinsics.checkNotNullParameter(view, "view");
		// Runtime permissions exist only from API 23; older versions go straight to the gallery.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (PermissionChecker.hasPermission(this, "android.permission.READ_EXTERNAL_STORAGE") && PermissionChecker
					.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
				MainApp app = MainApp.getInstance();
				Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
				// Permission is held now, so the permanent-denial flag is reset and later denials
				// are judged afresh.
				app.getUserPrefs().mcStorage().set(Boolean.FALSE);
				this.pickPhotoFromGallery();
			} else {
				MainApp app = MainApp.getInstance();
				Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
				Object deniedBefore = app.getUserPrefs().mcStorage().get();
				Intrinsics.checkNotNullExpressionValue(deniedBefore, "MainApp.getInstance().userPrefs.mcStorage().get()");
				// True only after onRequestPermissionsResult found a permanent denial; the system
				// dialog would not show, so the user is sent to settings instead.
				if ((Boolean) deniedBefore) {
					ToastUtil.showLong(this, "您没有存储权限，请在设置中打开授权");
				} else {
					(new PermissionDialog(this, "存储", "用于上传门脸照，商品图片等", new PermissionDialog.OnGoItListener() {
						@Override
						public final void getGoItCallBack() {
							FacadePhotosSampleActivity.this.requestStoragePermission();
						}
					})).show();
				}
			}
		} else {
			this.pickPhotoFromGallery();
		}

	}

	@Override
	public final void onClickTakePhotos(View view) {

		Intrinsics.checkNotNullParameter(view, "view");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// Same flow as onClickSelectPictures, but using the camera permission and the mcCamera
			// flag.
			if (PermissionChecker.hasPermission(this, "android.permission.CAMERA")) {
				MainApp app = MainApp.getInstance();
				Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
				app.getUserPrefs().mcCamera().set(Boolean.FALSE);
				this.takePhoto();
			} else {
				MainApp app = MainApp.getInstance();
				Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
				Object deniedBefore = app.getUserPrefs().mcCamera().get();
				Intrinsics.checkNotNullExpressionValue(deniedBefore, "MainApp.getInstance().userPrefs.mcCamera().get()");
				if ((Boolean) deniedBefore) {
					ToastUtil.showLong(this, "您没有拍照权限，请在设置中打开授权");
				} else {
					(new PermissionDialog(this, "拍照", "用于上传门脸照，商品图片等", new PermissionDialog.OnGoItListener() {
						@Override
						public final void getGoItCallBack() {
							FacadePhotosSampleActivity.this.requestCameraPermission();
						}
					})).show();
				}
			}
		} else {
			this.takePhoto();
		}

	}

	@Override
	public final void onClickReupload(View view) {

		Intrinsics.checkNotNullParameter(view, "view");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarHelper.setStatusBarColor(this, com.telbevik.keycustomer.R.color.color_FFFFFF, com.telbevik.keycustomer.R.color.color_FFFFFF, false);
		// The layout must be set before setupViews, because every findViewCached lookup depends on
		// it.
		setContentView(com.telbevik.keycustomer.R.layout.activity_facade_photos_sample);
		setupViews();
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode, String[] permissions, int[] grantResults) {
		Intrinsics.checkNotNullParameter(permissions, "permissions");
		Intrinsics.checkNotNullParameter(grantResults, "grantResults");
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 2048: camera permission request, 2304: storage permission request
		if (requestCode == 2048 && permissions.length == grantResults.length) {
			// Only the first result decides; for storage that is the read permission, the first
			// entry of the request.
			if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				MainApp app = MainApp.getInstance();
				Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
				app.getUserPrefs().mcCamera().set(Boolean.FALSE);
				this.takePhoto();
			} else {
				if (permissions.length != 0) {
					String permission = permissions[0];
					if (permission == null) {
						Intrinsics.throwNpe();
						throw null;
					}
					// When a permanent denial is detected, the flag is stored and the method
					// returns with no toast; the next tap shows the settings hint instead.
					if (PermissionRationale.isPermanentlyDenied(this, permission)) {
						MainApp app = MainApp.getInstance();
						Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
						app.getUserPrefs().mcCamera().set(Boolean.TRUE);
						return;
					}
				}
				// Reached on an ordinary denial, or when permissions came back empty.
				DialogHelper.showToast("您没有相机权限，请在设置中打开授权");
			}
		} else if (requestCode == 2304 && permissions.length == grantResults.length) {
			if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				MainApp app = MainApp.getInstance();
				Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
				app.getUserPrefs().mcStorage().set(Boolean.FALSE);
				this.pickPhotoFromGallery();
			} else {
				if (permissions.length != 0) {
					String permission = permissions[0];
					if (permission == null) {
						Intrinsics.throwNpe();
						throw null;
					}
					if (PermissionRationale.isPermanentlyDenied(this, permission)) {
						MainApp app = MainApp.getInstance();
						Intrinsics.checkNotNullExpressionValue(app, "MainApp.getInstance()");
						app.getUserPrefs().mcStorage().set(Boolean.TRUE);
						return;
					}
				}
				DialogHelper.showToast("您没有存储权限，请在设置中打开授权");
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent imgData) {

		super.onActivityResult(requestCode, resultCode, imgData);
		String picPath;
		// A cancelled capture or pick leaves the activity unchanged.
		if (resultCode == RESULT_OK) {
			switch(requestCode) {
				// photo taken with the camera
				case 11:

					// Above Android 9 the photo lives in a MediaStore row, so its path is read
					// from the row's data column.
					if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
						Uri capturedUri = this.photoUri;
						if (capturedUri == null) {
							Intrinsics.throwNpe();
							throw null;
						}
						Cursor cursor = this.getContentResolver()
								.query(capturedUri, imageProjection, null, null, null, null);
						// An empty cursor or a null cursor gives an empty path; checkImageFormat
						// then shows the format error as well.
						if (cursor != null && true == cursor.moveToFirst()) {
							picPath = cursor.getString(cursor.getColumnIndexOrThrow(imageProjection[0]));
							cursor.close();
						} else {
							if (cursor != null) {
								cursor.close();
							}

							ToastUtil.show(this, "获取图片存储路径失败");
							picPath = "";
						}
					} else {
						Uri capturedUri;
						// API 24 to 28 wrote to the temp file through FileProvider, so the real
						// file path is used. API 23 and below used a file uri, whose encoded path
						// is the file path.
						switch(Build.VERSION.SDK_INT) {
							case 24:
							case 25:
							case 26:
							case 27:
							case 28:
								picPath = this.getTempPhotoFile().toString();
								break;
							case 23:
								capturedUri = this.photoUri;
								if (capturedUri == null) {
									Intrinsics.throwNpe();
									throw null;
								}

								picPath = capturedUri.getEncodedPath();
								break;
							default:
								capturedUri = this.photoUri;
								if (capturedUri == null) {
									Intrinsics.throwNpe();
									throw null;
								}

								picPath = capturedUri.getEncodedPath();
						}

						// A null encoded path becomes empty, so checkImageFormat rejects it rather
						// than failing on null.
						if (picPath == null) {
							picPath = "";
						}
					}

					Intrinsics.checkNotNullExpressionValue(picPath, "picPath");
					this.checkImageFormat(picPath);
					break;
				// photo picked from the gallery
				case 12:

					// With no result data the uri is null and is passed on to
					// ImageUploader.getFilePath as null.
					Uri selectedUri = imgData != null ? imgData.getData() : null;
					this.photoUri = null;
					picPath = ImageUploader.getFilePath(this, selectedUri);
					Logger2.d("O_O SELECT_PHOTOS_REQUEST_CODE picPath:" + picPath);
					Intrinsics.checkNotNullExpressionValue(picPath, "picPath");
					this.checkImageFormat(picPath);
				default:
			}
		}

	}

	public final void pickPhotoFromGallery() {
		Logger2.d("O_O onClickSelectPictures");
		// Generic pick intent limited to image types; the result comes back as request code 12.
		Intent intent = new Intent("android.intent.action.PICK");
		intent.setType("image/*");
		this.startActivityForResult(intent, 12);
	}

	public final void requestStoragePermission() {
		// Both storage permissions must already be granted to skip the request; code 2304 routes
		// the answer in onRequestPermissionsResult.
		if (ColorUtils.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
				&& ColorUtils.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
			this.pickPhotoFromGallery();
		} else {
			PermissionCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
					"android.permission.WRITE_EXTERNAL_STORAGE"}, 2304);
		}
	}

	public final void requestCameraPermission() {
		// Request code 2048 matches the camera branch of onRequestPermissionsResult.
		if (ColorUtils.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
			PermissionCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 2048);
		} else {
			this.takePhoto();
		}
	}

	public final void takePhoto() {

		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		// Picks the output target by SDK level; onActivityResult case 11 reads the path back using
		// the same ranges.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
			this.photoUri = this.createImageUri();
		} else if (Build.VERSION_CODES.P >= Build.VERSION.SDK_INT && Build.VERSION_CODES.M < Build.VERSION.SDK_INT) {
			// The authority must match a provider declared for the app, or getUriForFile throws.
			this.photoUri = FileProvider.getUriForFile(this, "com.telbevik.keycustomer.provider", this.getTempPhotoFile());
			// Flag value 1 is the grant-read-uri-permission flag, so the camera app can read the
			// shared uri.
			Intent flagged = intent.addFlags(1);
			Intrinsics.checkNotNullExpressionValue(flagged, "intent.addFlags(Intent.F…RANT_READ_URI_PERMISSION)");
		} else {
			this.photoUri = Uri.fromFile(this.getTempPhotoFile());
		}

		// The key is the standard extra output key, so the camera writes the full image to
		// photoUri.
		intent.putExtra("output", this.photoUri);
		// Flag value 2 grants the camera app write access to photoUri.
		intent.addFlags(2);
		this.startActivityForResult(intent, 11);
	}

	public final void showSelectPopup() {
		PhotoSelectPopup popup = new PhotoSelectPopup(this, 0);
		popup.setOnPhotoSelectListener(this);
		popup
				.showAtLocation((ConstraintLayout) findViewCached(com.telbevik.keycustomer.R.id.clFacadePhotosSample), 0, 0, 0);
	}

	public final void checkImageFormat(String picPath) {
		// Accepts paths ending in one of the six listed suffixes; an empty path, such as one from
		// a failed lookup, gets the format error.
		if (!TextUtils.isEmpty(picPath) && (StringUtils.endsWith(
				picPath, ".JPG", false, 2, null) || StringUtils.endsWith(picPath, ".jpg", false, 2, null) || StringUtils.endsWith(
				picPath, ".JPEG", false, 2, null) || StringUtils.endsWith(picPath, ".jpeg", false, 2, null) || StringUtils.endsWith(
				picPath, ".PNG", false, 2, null) || StringUtils.endsWith(picPath, ".png", false, 2, null))) {
			this.checkImageSize(picPath);
		} else {
			ToastUtil.show(this, "上传失败，图片格式不合要求");
		}

	}

	public final void checkImageSize(String picPath) {
		// 10 MB limit
		if (ImageUploader.getFileSize(picPath) > 10485760) {
			ToastUtil.show(this, "上传失败，图片大小超过限制");
		} else {
			this.uploadImage(picPath);
		}

	}

	public final void uploadImage(String picPath) {
		// Loading stays visible until onResult hides it.
		this.showLoading();
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
			// photoUri is only looked up from the path when it is null. A gallery pick clears it
			// first, so the chosen image is used.
			if (this.photoUri == null) {
				this.photoUri = ImageUploader.getMediaUri(this, picPath);
			}

			String separator = File.separator;
			Intrinsics.checkNotNullExpressionValue(separator, "File.separator");
			String[] delimiters = new String[]{separator};
			List fileNames = StringsKt.split(picPath, delimiters, false, 0);
			// Takes the last path segment as the name; for example, splitting "/sdcard/DCIM/a.jpg"
			// on "/" gives "a.jpg".
			String fileName = !fileNames.isEmpty() ? (String)fileNames.get(fileNames.size() - 1) : System.currentTimeMillis() + ".jpg";
			Uri uri = this.photoUri;
			if (uri == null) {
				Intrinsics.throwNpe();
				throw null;
			}

			// The file obtained from photoUri and fileName replaces picPath; when it is null the
			// upload is sent an empty path.
			File file = UriFileConverter.uriToFile(uri, fileName);
			this.photoFile = file;
			if (file != null) {
				picPath = file.getPath();
				if (picPath == null) {
					picPath = "";
				}
			} else {
				picPath = "";
			}
		}

		// The activity is the upload callback, so the result arrives at onResult.
		ImageUploader.uploadImage(
				UrlMap.mallApiUrl + "/dmall/api/image/upload-img-files", picPath, this);
	}

	@Override
	public void onResult(int resultCode, String responseMsg) {

		hideLoading();
		// Deletes only the file made in uploadImage; on older versions the original photo is left
		// in place.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
			File file = this.photoFile;
			if (file != null && file.exists()) {
				file.delete();
			}
		}

		Intent data = new Intent();
		data.putExtra("IMAGE_PATH", responseMsg);
		data.putExtra("IMAGE_UPLOAD_RESULT_KEY", resultCode);
		// RESULT_OK is sent even when the upload fails; the caller has to read
		// IMAGE_UPLOAD_RESULT_KEY to tell the outcome.
		this.setResult(-1, data);
		this.finish();
	}

	@Override
	public PageInfo getPageInfo() {
		// Page id 3924 matches the middle part of the event key sent from setupViews.
		return new PageInfo(3924, "https://portal.example/image upload");
	}

	/**
	 * Caches each lookup by id; an id whose view is not found is stored as null and looked up
	 * again on the next call.
	 */
	public View findViewCached(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View)this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	/**
	 * Shared singleton factory for the temp photo file; each call makes a new timestamped name in
	 * the app's external pictures directory.
	 */
	public static final class TempPhotoFileFactory extends Lambda<File> implements Function0<File> {
		public static final TempPhotoFileFactory INSTANCE;

		@Override
		public final File invoke() {
			return new File(MainApp.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + System.currentTimeMillis() + ".jpg");
		}

		public TempPhotoFileFactory() {
			super(0);
		}

		static {
			TempPhotoFileFactory factory = new TempPhotoFileFactory();
			INSTANCE = factory;
		}
	}

	/**
	 * Launch arguments for this page; isFacePhoto chooses the storefront or the in-store variant.
	 */
	public static final class PageArgs extends BaseParams.ActivityArgsHolder {
		private final boolean isFacePhoto;

		public final boolean isFacePhoto() {
			return this.isFacePhoto;
		}

		public PageArgs(String spm, boolean isFacePhoto) {
			super(spm);
			this.isFacePhoto = isFacePhoto;
		}
	}
}
