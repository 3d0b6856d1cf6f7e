/*
 * Builds WeChat Open SDK share requests from a ShareParams object and sends them through one
 * IWXAPI registered in the constructor. shareByType picks a share method from a numeric type code.
 * Each method fills a media object and a WXMediaMessage, adds a thumbnail where the type has one,
 * then wraps the message in a SendMessageToWX.Req with a timestamped transaction id and the
 * caller's scene. The constructor also writes the application context into the static
 * ShareConfig.appContext, which shareImage reads when it prepares a file path, so constructing
 * another helper replaces that shared value. Bad or missing input is only logged; no method
 * reports an error back to the caller.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXGameVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoFileObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class WXShareHelper {

    public Context context;
    public IWXAPI wxApi;

    public WXShareHelper(Context context, String appId) {
        this.context = context;
        ShareConfig.appContext = context.getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        // Every send method below assumes this registration has already run for the appId.
        wxApi.registerApp(appId);
    }

    /**
     * The concatenation binds inside the else branch, so type "img" at millisecond 12345 gives
     * "img12345", while a null type gives just "12345"; two calls with the same type in the same
     * millisecond produce the same id.
     */
    public final String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
            + System.currentTimeMillis();
    }

    /**
     * Takes the thumbnail from the first source present, in the order raw bytes, file path,
     * bitmap, resource id; every source except raw bytes is scaled to 150x150 and encoded through
     * BitmapUtil.bmpToByteArray. If no source is set, or the path names a missing file, thumbData
     * stays unset, an error is logged, and the caller still sends its message. methodName only
     * labels the log line.
     */
    public final void fillThumbData(WXMediaMessage msg, ShareParams params, String methodName) {
        // Raw bytes are used exactly as given, without scaling or size checks.
        if (params.getThumbData() != null && params.getThumbData().length > 0) {
            msg.thumbData = params.getThumbData();
        } else if (!TextUtils.isEmpty(params.getThumbPath())) {
            String thumbPath = params.getThumbPath();
            // Returns here without falling back to the bitmap or resource-id sources, even when
            // they are set.
            if (!new File(thumbPath).exists()) {
                Log.e("WXShareCore", "shareWeb : thumbPath file not exist");
                return;
            }
            Bitmap thumb = BitmapFactory.decodeFile(thumbPath);
            // Scaling ignores aspect ratio, so a 300x150 image is halved horizontally and left as
            // is vertically. createScaledBitmap can return the same object when no scaling is
            // needed, so the source is recycled only when a new bitmap came back; recycling it
            // otherwise would destroy the bitmap about to be encoded.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            if (thumbBmp != thumb) {
                thumb.recycle();
            }
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        } else if (params.getThumbBitmap() != null) {
            // The caller's own bitmap is recycled once a scaled copy exists, so the caller must
            // not draw it again after this call.
            Bitmap thumb = params.getThumbBitmap();
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            if (thumbBmp != thumb) {
                thumb.recycle();
            }
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        } else if (params.getThumbResId() != 0) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), params.getThumbResId());
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            if (thumbBmp != thumb) {
                thumb.recycle();
            }
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        } else {
            Log.e("WXShareCore", methodName + " : thumbData not set");
        }
    }

    /**
     * Codes map to 1 text, 2 image, 3 music, 4 video URL, 5 webpage, 36 mini program, 38 video
     * file and 39 game video file; any other code returns without sending or logging anything.
     */
    public void shareByType(ShareParams params) {
        switch (params.getShareType()) {
            case 1:
                shareText(params);
                break;
            case 2:
                shareImage(params);
                break;
            case 3:
                shareMusic(params);
                break;
            case 4:
                shareVideoUrl(params);
                break;
            case 5:
                shareWebpage(params);
                break;
            case 36:
                shareMiniProgram(params);
                break;
            case 38:
                shareVideoFile(params);
                break;
            case 39:
                shareGameVideoFile(params);
                break;
            default:
                break;
        }
    }

    /**
     * Carries a local file path together with a video URL and a thumbnail URL; it uses the same
     * "video" transaction prefix and "shareVideo" log label as shareVideoUrl and shareVideoFile.
     */
    public final void shareGameVideoFile(ShareParams params) {
        WXGameVideoFileObject video = new WXGameVideoFileObject();
        video.filePath = params.getVideoFilePath();
        video.videoUrl = params.getVideoUrl();
        video.thumbUrl = params.getVideoThumbUrl();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = video;
        msg.title = params.getTitle();
        msg.description = params.getDescription();
        fillThumbData(msg, params, "shareVideo");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = params.getScene();
        wxApi.sendReq(req);
    }

    /**
     * Takes the image from the first source present: raw bytes, bitmap, resource id, then file
     * path. Each branch builds its own 150x150 thumbnail rather than calling fillThumbData. With
     * no source, or a path to a missing file, it logs and returns before any request is sent.
     */
    public final void shareImage(ShareParams params) {
        WXMediaMessage msg = new WXMediaMessage();
        WXImageObject media;
        if (params.getImageData() != null && params.getImageData().length > 0) {
            media = new WXImageObject(params.getImageData());
            msg.mediaObject = media;
            // The full image bytes go to WXImageObject unchanged; only a decoded copy is scaled
            // for the thumbnail.
            Bitmap thumb = BitmapFactory.decodeByteArray(params.getImageData(), 0, params.getImageData().length);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            if (thumbBmp != thumb) {
                thumb.recycle();
            }
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        } else if (params.getImageBitmap() != null) {
            Bitmap img = params.getImageBitmap();
            media = new WXImageObject(img);
            msg.mediaObject = media;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(img, 150, 150, true);
            if (thumbBmp != img) {
                // Unlike the bytes branch, this recycles the caller's image bitmap itself once a
                // scaled copy exists.
                img.recycle();
            }
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        } else if (params.getImageResId() != 0) {
            Bitmap img = BitmapFactory.decodeResource(context.getResources(), params.getImageResId());
            media = new WXImageObject(img);
            msg.mediaObject = media;
            Bitmap thumbBmp = Bitmap.createScaledBitmap(img, 150, 150, true);
            if (thumbBmp != img) {
                img.recycle();
            }
            msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
        } else {
            if (TextUtils.isEmpty(params.getImagePath())) {
                Log.e("WXShareCore", "shareImage : Image does not setup");
                return;
            } else {
                String imagePath = params.getImagePath();
                if (!new File(imagePath).exists()) {
                    Log.e("WXShareCore", "shareImage : imagePath file not exist");
                    return;
                }
                // The image is handed over through the path prepareImagePath returns, built from
                // the shared application context and ShareConfig.fileProviderAuthority; the
                // thumbnail below is still decoded from the original imagePath.
                String newImgPath =
                    BitmapUtil.prepareImagePath(ShareConfig.appContext, ShareConfig.fileProviderAuthority, imagePath, params.getImageFileName());
                media = new WXImageObject();
                media.setImagePath(newImgPath);
                msg.mediaObject = media;

                Bitmap thumb = BitmapFactory.decodeFile(imagePath);
                Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
                if (thumbBmp != thumb) {
                    thumb.recycle();
                }
                msg.thumbData = BitmapUtil.bmpToByteArray(thumbBmp, true);
            }
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = params.getScene();
        wxApi.sendReq(req);
    }

    /**
     * The mini program target and page come straight from four params fields with no checks. The
     * thumbnail comes from fillThumbData, so without a thumbnail source the request is still sent
     * with thumbData unset.
     */
    public final void shareMiniProgram(ShareParams params) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = params.getWebpageUrl();// 兼容低版本的网页链接
        miniProgramObj.miniprogramType = params.getMiniProgramType();// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = params.getMiniProgramUserName();// 小程序原始id
        miniProgramObj.path = params.getMiniProgramPath();
        // 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = params.getTitle();
        msg.description = params.getDescription();
        fillThumbData(msg, params, "shareMiniProgram");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = params.getScene();
        wxApi.sendReq(req);
    }

    /**
     * Copies the six music fields from params unchecked; any null value reaches the SDK object as
     * it is.
     */
    public final void shareMusic(ShareParams params) {
        WXMusicObject music = new WXMusicObject();
        music.musicUrl = params.getMusicUrl();
        music.musicLowBandUrl = params.getMusicLowBandUrl();
        music.songAlbumUrl = params.getSongAlbumUrl();
        music.songLyric = params.getSongLyric();
        music.musicDataUrl = params.getMusicDataUrl();
        music.musicLowBandDataUrl = params.getMusicLowBandDataUrl();

        WXMediaMessage msg = new WXMediaMessage(music);
        msg.title = params.getTitle();
        msg.description = params.getDescription();
        fillThumbData(msg, params, "shareMusic");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("music");
        req.message = msg;
        req.scene = params.getScene();
        wxApi.sendReq(req);
    }

    /**
     * The only share without a thumbnail. Title and mediaTagName are fixed literals and the
     * description repeats the text, so the title and description in params are ignored here.
     */
    public final void shareText(ShareParams params) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = params.getText();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.title = "Will be ignored";
        msg.description = params.getText();
        msg.mediaTagName = "我是mediaTagName啊";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = params.getScene();
        wxApi.sendReq(req);
    }

    /**
     * Sends only the normal and low-band stream URLs, with a thumbnail from fillThumbData.
     */
    public final void shareVideoUrl(ShareParams params) {
        WXVideoObject video = new WXVideoObject();
        video.videoUrl = params.getVideoUrl();
        video.videoLowBandUrl = params.getVideoLowBandUrl();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = video;
        msg.title = params.getTitle();
        msg.description = params.getDescription();
        fillThumbData(msg, params, "shareVideo");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = params.getScene();
        wxApi.sendReq(req);
    }

    /**
     * Same message shape as shareVideoUrl, but it carries a local file path; unlike the image and
     * thumbnail paths, this one is not checked for existence before sending.
     */
    public final void shareVideoFile(ShareParams params) {
        WXVideoFileObject video = new WXVideoFileObject();
        video.filePath = params.getVideoFilePath();

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = video;
        msg.title = params.getTitle();
        msg.description = params.getDescription();
        fillThumbData(msg, params, "shareVideo");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = params.getScene();
        wxApi.sendReq(req);
    }

    /**
     * The URL goes into a WXWebpageObject passed to the message constructor; title, description
     * and thumbnail follow the same pattern as the music and mini program shares, with transaction
     * prefix "webpage".
     */
    public final void shareWebpage(ShareParams params) {
        WXWebpageObject web = new WXWebpageObject();
        web.webpageUrl = params.getWebpageUrl();
        WXMediaMessage msg = new WXMediaMessage(web);
        msg.title = params.getTitle();
        msg.description = params.getDescription();
        fillThumbData(msg, params, "shareWeb");

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = params.getScene();
        wxApi.sendReq(req);
    }
}
