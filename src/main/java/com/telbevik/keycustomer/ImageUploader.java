package com.telbevik.keycustomer;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploader {

	public static String getDeviceId() {
		// Any exception from DensityUtils is swallowed, so callers get an empty string instead of
		// a failure.
		String deviceId = "";
		try {
			deviceId = DensityUtils.getDeviceId(MainApp.getInstance());
		} catch ( Exception e) {
		}
		return deviceId;

	}

	public static String escapeUnicode(String text) {
		StringBuffer retuBuf = new StringBuffer();
		int maxLoop = text.length();
		for (int i = 0; i < maxLoop; i++) {
			char ch = text.charAt(i);
			if (ch > 0x001f && ch < 0x007f) {
				retuBuf.append(ch);
			} else {
				retuBuf.append(String.format("\\u%04x", (int) ch));
			}
		}
		return retuBuf.toString();
	}

	/**
	 * Reports the size given by FileInputStream.available(). An empty path, a missing file or any
	 * exception yields 0.
	 */
	public static long getFileSize(String filePath){
		long size = 0;
		try {
			if(!TextUtils.isEmpty(filePath)) {
				File file = new File(filePath);
				if (file.exists()) {
					try (FileInputStream stream = new FileInputStream(file)) {
						size = stream.available();
					}
				}
			}
		} catch (Exception e) {
		}
		return size;
	}

	/**
	 * 通过uri获取文件的绝对路径
	 */
	public static String getFilePath(Context context, Uri uri) {
		if (uri==null) {
			return null;
		}
		String filePath = null;
		// A null scheme is treated like "file". Schemes other than file and content return null.
		String uriAuthority = uri.getScheme();
		if (uriAuthority == null) {
			filePath = uri.getPath();
		} else if ("file".equals(uriAuthority)) {
			filePath = uri.getPath();
		} else if ("content".equals(uriAuthority)) {
			// Only the first row's DATA column is used. The path stays null when there is no row
			// or no such column, and the cursor is closed either way.
			Cursor cursor = context.getContentResolver().query(uri,
					new String[] { MediaStore.Images.Media.DATA }, null, null,
					null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					int index = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					if (index > -1) {
						filePath = cursor.getString(index);
					}
				}
				cursor.close();
			}
		}
		return filePath;
	}

	public interface UploadCallback{
		/**
		 * 上传结果回调
		 * @param result 0表示失败; 1成功
		 * @param resultInfo 成功时为图片地址, 失败时为错误信息
		 */
		void onResult(int result, String resultInfo);
	}

	public static void uploadImage(String url, String imagePath, UploadCallback uploadCallback) {

		final UploadCallback callback = uploadCallback;

		// newBuilder shares the holder's connection pool and dispatcher, but the 60-second
		// timeouts apply only to this upload's client.
		OkHttpClient.Builder b = HttpClientHolder.getInstance().newBuilder();
		b.connectTimeout(60, TimeUnit.SECONDS);
		b.readTimeout(60, TimeUnit.SECONDS);
		b.writeTimeout(60, TimeUnit.SECONDS);
		final OkHttpClient okClient = b.build();
		LogUtil.debug("===url===" + url + "===imagePath===" + imagePath);

		File file = new File(imagePath);

		RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file
		);

		MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder();
		requestBodyBuilder.setType(MultipartBody.FORM);
		// The image goes under the form name "files", with the escaped path as its file name.
		requestBodyBuilder.addFormDataPart("files", escapeUnicode(imagePath),requestFile);
		requestBodyBuilder.addFormDataPart("_ENV_", escapeUnicode(getDeviceId()));

		MultipartBody requestBody = requestBodyBuilder.build();

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(url);
		requestBuilder.post(requestBody);
		Request request = requestBuilder.build();
		// enqueue returns at once. Both callbacks run on an OkHttp worker thread, so the
		// UploadCallback must not touch UI directly.
		okClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) {
				// These defaults are reported unchanged when the body cannot be read or parsed as
				// JSON.
				String info = "网络异常，请稍后重试";
				int retCode = 0;
				try{
					// string() reads the whole body and closes it.
					JSONObject object = new JSONObject(response.body().string());
					LogUtil.debug("===图片==="+object.toString());
					retCode = object.optInt("ret", 0);
					// Only ret 1 counts as success; a response without the data or error object
					// keeps the default message, and success without data is reported as code 0.
					if(retCode == 1){
						JSONObject data = object.optJSONObject("data");
						if(data != null){
							info = data.optString("imgUrl");
						}else{
							retCode = 0;
						}
					}else{
						JSONObject error = object.optJSONObject("error");
						if(error != null){
							info = error.optString("msg");
						}
					}
				}catch (IOException | JSONException e){
				}
				if(callback != null){
					callback.onResult(retCode, info);
				}
			}
			@Override
			public void onFailure(Call call, IOException e) {
				// Transport failures such as timeouts or no connection always report code 0 with
				// the generic network message.
				LogUtil.debug("===上传失败==="+e.getMessage());
				if(callback != null){
					callback.onResult(0, "网络异常，请稍后重试");
				}
			}
		});
	}

	//转换成照片库的uri地址
	public static Uri getMediaUri(Context context, String srcPath) {
		Cursor cursor = context.getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.DATA + "=? ",
				new String[] { srcPath }, null);
		if (cursor != null && cursor.moveToFirst()) {
			int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
			Uri baseUri = Uri.parse("content://media/external/images/media");
			cursor.close();
			return Uri.withAppendedPath(baseUri, "" + id);
		}
		if (cursor != null) {
			cursor.close();
		}
		// 媒体库中查不到时, 将文件插入媒体库
		if (new File(srcPath).exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, srcPath);
			return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		// Null is returned only when the path is neither in the media store nor on disk.
		return null;
	}
}
