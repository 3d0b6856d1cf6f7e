/*
 * Drives the storefront photo flow under Robolectric. The photo list opens the sample page for a
 * result, and the sample page starts a camera or gallery pick. The test writes the picked file
 * itself and, after submission, compares its bytes with what the server state records. Robolectric
 * does not pass results between activities, so each result is handed back with receiveResult:
 * first from the camera to the sample page, then from the sample page to the photo list. The
 * second test shows that a gallery file in an unaccepted format is refused before any upload is
 * made.
 */
package com.telbevik.keycustomer.ui.store.certification.storeimage;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ui.store.GalleryProvider;
import com.telbevik.keycustomer.ui.store.StoreTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StoreArea;

/**
 * 门脸照（mall://store/facade/photos）：点"添加"进入上传要求（示例）页，拍照上传，回到门脸照页提交审核；
 * 示例页不上传 jpg/png 以外的图片
 */
@RunWith(RobolectricTestRunner.class)
public class FacadePhotosTest {
    /**
     * Supplies the logged-in session, waitUntil and the server state that the assertions read
     * back.
     */
    @Rule
    public MallSessionRule session = new MallSessionRule();

    private Application app;

    @Before
    public void router() {
        app = RuntimeEnvironment.getApplication();
        // Installed before any activity is built, because both tests turn the camera output Uri or
        // the gallery Uri back into a real file through GalleryProvider.
        GalleryProvider.install();
        // Granted up front so that the picker actions go straight to the camera and gallery
        // intents, with no permission request in between.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** 门脸照页点门脸照一栏的"添加"，打开示例页 */
    private static FacadePhotosSampleActivity openSample(FacadePhotosActivity photos) {
        RecyclerView list = photos.findViewById(R.id.rvPhotos);
        // RecyclerView binds no view holders until it is measured and laid out. The 1080x2400
        // bounds make position 1 get a holder; otherwise findViewHolderForAdapterPosition would
        // return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        // Position 1 is used as the storefront photo row, and its add button is the one tapped.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvAddPhoto).performClick();
        // Peeks rather than pops, so the same intent is still queued when the test later pops it
        // to forward the sample page's result to the photo list.
        ShadowActivity.IntentForResult next = shadowOf(photos).peekNextStartedActivityForResult();
        // The photo list is expected to start the sample page with request code 2.
        assertEquals(2, next.requestCode);
        FacadePhotosSampleActivity sample = Robolectric.buildActivity(FacadePhotosSampleActivity.class, next.intent).setup().get();
        // Tapping submit on the sample page opens the popup with the take-photo and choose-picture
        // actions, which the tests then read with getLatestPopupWindow.
        sample.findViewById(R.id.tvSubmit).performClick();
        return sample;
    }

    @Test
    public void aDoorPhotoTakenWithTheCameraIsSubmittedForReview() throws Exception {
        FacadePhotosActivity photos = Robolectric.buildActivity(FacadePhotosActivity.class).setup().get();
        // The adapter fills asynchronously. Waiting for four items makes sure position 1 exists
        // before openSample taps it.
        waitUntil(() -> photos.adapter.getItemCount() == 4);
        FacadePhotosSampleActivity sample = openSample(photos);
        assertEquals("门脸照上传要求", ((com.telbevik.lib.ui.widget.TitleActionBar) sample.findViewById(R.id.titleActionBar)).title.getText().toString());

        // Taking a photo starts a camera intent for a result, and its EXTRA_OUTPUT Uri is where
        // the page expects the picture to be.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvTakePhotos).performClick();
        Intent camera = shadowOf(sample).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] content = "door photo".getBytes(StandardCharsets.UTF_8);
        // Known bytes are written to the file behind the output Uri before RESULT_OK is reported,
        // so the upload has fixed content to compare at the end.
        Files.write(GalleryProvider.fileOf(output).toPath(), content);
        shadowOf(sample).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The sample page uploads and then finishes by itself. Waiting for that makes its result
        // code and result intent final before they are forwarded.
        waitUntil(sample::isFinishing);

        // Pops the intent that openSample only peeked, and feeds the sample page's result to the
        // photo list as if that activity had returned.
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivityForResult().intent,
                shadowOf(sample).getResultCode(), shadowOf(sample).getResultIntent());
        // The forwarded result adds exactly one door photo to the list.
        assertEquals(1, photos.doorPhotos.size());
        photos.findViewById(R.id.tvSubmit).performClick();
        waitUntil(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        StoreArea.Store store = StoreArea.storeOf(session.server.state, session.login.getCOMPANY_INFO().getCompany_id());
        // The first stored door picture is fetched and must match the bytes written above, which
        // proves the camera file itself reached the server.
        assertArrayEquals(content, StoreTestSupport.fetch(store.doorPics.get(0)));
        // After submission the status text switches to the under-review wording, which blocks
        // further uploads or edits.
        waitUntil(() -> "修改审核中，不可上传或编辑".equals(((TextView) photos.findViewById(R.id.tvStatus)).getText().toString()));
    }

    @Test
    public void theSamplePageRefusesAWebpFromTheGallery() throws Exception {
        FacadePhotosActivity photos = Robolectric.buildActivity(FacadePhotosActivity.class).setup().get();
        waitUntil(() -> photos.adapter.getItemCount() == 4);
        FacadePhotosSampleActivity sample = openSample(photos);
        // Choosing a picture starts a gallery intent for a result instead of a camera intent.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSelectPic).performClick();
        Intent gallery = shadowOf(sample).getNextStartedActivityForResult().intent;
        // A file with a .webp name and four bytes of content is registered with GalleryProvider,
        // so the Uri returned as the result resolves to it.
        File webp = new File(app.getExternalFilesDir("DCIM"), "door.webp");
        Files.write(webp.toPath(), new byte[]{'R', 'I', 'F', 'F'});
        shadowOf(sample).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(GalleryProvider.add(webp)));
        // The refusal toast is already there right after receiveResult, with no wait.
        assertEquals("上传失败，图片格式不合要求", ShadowToast.getTextOfLatestToast());
        // The upload list stays empty, so the refused file never reached the server.
        assertEquals(0, StoreArea.data(session.server.state).uploads.size());
    }
}
