/*
 * Drives the business-licence page against the session rule's server, with GalleryProvider serving
 * as the device gallery. pick opens the page and waits for its first licence load, then writes the
 * photo file and clicks through the upload area and the popup's gallery option. It then answers
 * the gallery request with that file's Uri, from which the page reads the bytes. Tests check the
 * submitted licence in the server's store state, a form filled from a stored licence, and that a
 * gif never reaches the server's upload list.
 */
package com.telbevik.keycustomer.ui.store.certification.license;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StoreBusinessLicenseViewModel;
import com.telbevik.keycustomer.ui.store.GalleryProvider;
import com.telbevik.keycustomer.ui.store.StoreTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.server.StoreArea;

/**
 * 营业执照（mall://store/business/license）：从相册选照片上传，填名称、注册号、有效期后提交审核；
 * 不是 jpg/png 的照片不上传；页面打开时显示门店存着的执照
 */
@RunWith(RobolectricTestRunner.class)
public class StoreBusinessLicenseTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    private Application app;

    @Before
    public void router() {
        app = RuntimeEnvironment.getApplication();
        // install runs per test, so gallery ids restart at 1 and no file from an earlier test is
        // found.
        GalleryProvider.install();
        // Storage permissions are granted before any page opens, so picking from the gallery
        // passes the page's permission checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** 打开营业执照页，等它载入门店存着的执照（用户在页面载入后才选照片） */
    private static StoreBusinessLicenseActivity open() throws InterruptedException {
        StoreBusinessLicenseActivity activity = Robolectric.buildActivity(StoreBusinessLicenseActivity.class).setup().get();
        StoreBusinessLicenseViewModel model = new ViewModelProvider(activity).get(StoreBusinessLicenseViewModel.class);
        // Either a loaded licence or the network-error flag ends the wait; ViewModelProvider on
        // the activity returns the same model the page uses.
        waitUntil(() -> model.licenseResult().getValue() != null || Boolean.TRUE.equals(model.networkError().getValue()));
        return activity;
    }

    /** 点上传区，在弹出的选择中点"从相册选择"，相册交回 name 这张照片 */
    private StoreBusinessLicenseActivity pick(String name, byte[] content) throws Exception {
        StoreBusinessLicenseActivity activity = open();
        // Only the file name and content differ between the png and gif tests; the file is written
        // before GalleryProvider.add makes its Uri.
        File photo = new File(app.getExternalFilesDir("DCIM"), name);
        Files.write(photo.toPath(), content);
        activity.findViewById(R.id.clUploadBusinessLicense).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvSelectPic).performClick();
        // The page's gallery request must be ACTION_PICK; receiveResult then delivers RESULT_OK
        // with the gallery Uri, as a gallery app would.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(GalleryProvider.add(photo)));
        return activity;
    }

    @Test
    public void anUploadedLicenceIsSubmittedForReview() throws Exception {
        // The bytes are plain text, not an image; the test later checks that they arrive unchanged
        // at the uploaded URL.
        byte[] content = "licence photo".getBytes(StandardCharsets.UTF_8);
        StoreBusinessLicenseActivity activity = pick("licence.png", content);
        waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.etCompanyName)).setText("张记餐饮有限公司");
        ((EditText) activity.findViewById(R.id.etCompanyNum)).setText("91110101MA0000000X");
        // The date picker's 确定 is pressed without changes, and the server ends up with expire_type
        // 2, the value the stored-licence test shows as 永久.
        activity.findViewById(R.id.tvSelectValidDate).performClick();
        StoreTestSupport.withText(shadowOf(app).getLatestPopupWindow().getContentView(), "确定").performClick();
        activity.findViewById(R.id.tvSaveBusinessLicense).performClick();
        waitUntil(() -> "提交成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));

        StoreArea.Store store = StoreArea.storeOf(session.server.state, session.login.getCOMPANY_INFO().getCompany_id());
        JsonObject licence = store.license;
        assertEquals("张记餐饮有限公司", licence.get("license_name").getAsString());
        assertEquals("2", licence.get("expire_type").getAsString());
        assertEquals(StoreArea.REVIEWING, store.licenseStatus);
        // Reading the license_pic URL back proves the server stored the picked file byte for byte.
        assertArrayEquals(content, StoreTestSupport.fetch(licence.get("license_pic").getAsString()));
    }

    @Test
    public void thePageOpensOnTheStoredLicence() throws Exception {
        // 门店还没有执照：空表单，不是网络异常
        StoreBusinessLicenseActivity empty = open();
        // With no stored licence the load still succeeds, so the network-status view stays GONE.
        assertEquals(View.GONE, empty.findViewById(R.id.networkStatus).getVisibility());

        // 存着一张审核通过的永久执照
        StoreArea.Store store = StoreArea.storeOf(session.server.state, session.login.getCOMPANY_INFO().getCompany_id());
        // The server's store state is edited directly before a second open, so this page loads the
        // new licence with licenseStatus 2.
        store.license.addProperty("license_name", "张记餐饮有限公司");
        store.license.addProperty("reg_num", "91110101MA0000000X");
        store.license.addProperty("expire_type", "2");
        store.licenseStatus = 2;
        StoreBusinessLicenseActivity stored = open();
        assertEquals("张记餐饮有限公司", ((EditText) stored.findViewById(R.id.etCompanyName)).getText().toString());
        assertEquals("91110101MA0000000X", ((EditText) stored.findViewById(R.id.etCompanyNum)).getText().toString());
        // expire_type 2 is shown as 永久 in the date field.
        assertEquals("永久", ((TextView) stored.findViewById(R.id.tvSelectValidDate)).getText().toString());
    }

    @Test
    public void aGifIsNotUploaded() throws Exception {
        // A .gif file whose bytes start with GIF must be refused. The failure toast is read right
        // after pick without waiting, and the server's uploads list stays empty.
        pick("licence.gif", new byte[]{'G', 'I', 'F'});
        assertEquals("上传失败，图片格式不合要求", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StoreArea.data(session.server.state).uploads.size());
    }
}
