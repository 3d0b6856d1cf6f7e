/*
 * Checks staff editing from store details. router() appends a non-admin member to the store's
 * members in server state, so index 0 is the current user and index 1 is the added one. tapMember
 * opens details, waits for the members item at position 1, lays the list out and taps the given
 * child of the members container. editor() then asserts that the started intent targets
 * StoreEditStaffActivity and builds it. The tests rename and remove the added member as admin and,
 * once the current user's admin flag is cleared, expect only a dialog.
 */
package com.telbevik.keycustomer.ui.store.detail;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.MembersItem;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.ui.store.StoreTestSupport;
import com.telbevik.keycustomer.ui.store.edit.StoreEditStaffActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StoreArea;

/**
 * 门店详情（mall://store/detail）：人员列表，点人员进入编辑（mall://store/edit/staff）改名或删除；
 * 非管理员点别人时只得到提示
 */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailsTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    private List<JsonObject> members;

    @Before
    public void router() {
        // 门店里先有一位店员（此前经邀请加入）
        members = StoreArea.storeOf(session.server.state, session.login.getCOMPANY_INFO().getCompany_id()).members;
        JsonObject clerk = new JsonObject();
        clerk.addProperty("id", 777);
        clerk.addProperty("name", "王五");
        clerk.addProperty("phone", "13900000777");
        clerk.addProperty("is_admin", 0);
        members.add(clerk);
    }

    /** 打开门店详情，点人员列表的第 row 行 */
    private static StoreDetailsActivity tapMember(int row) throws InterruptedException {
        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class).setup().get();
        // Position 1 must be the members item before its holder is looked up.
        waitUntil(() -> details.adapter.getItemCount() > 1 && details.adapter.getItem(1) instanceof MembersItem);
        RecyclerView list = details.findViewById(R.id.rvStoreDetails);
        // Measure and layout create the holders that findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2400);
        ViewGroup rows = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llStoreMembers);
        // Child index row of the members container is the member row that gets tapped; index 1 is
        // used as the member added in router().
        rows.getChildAt(row).performClick();
        return details;
    }

    private static StoreEditStaffActivity editor() {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The target is asserted first, so a wrong navigation fails here instead of building the
        // wrong activity.
        assertEquals(StoreEditStaffActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(StoreEditStaffActivity.class, next).setup().get();
    }

    @Test
    public void theAdminRenamesAClerk() throws Throwable {
        tapMember(1);
        StoreEditStaffActivity edit = editor();
        EditText name = edit.findViewById(R.id.etNameOfStaff);
        assertEquals("王五", name.getText().toString());
        name.setText("");
        // Save is disabled while the name field is empty.
        assertFalse(edit.findViewById(R.id.btnSaveStaff).isEnabled());
        name.setText("王小五");
        edit.findViewById(R.id.btnSaveStaff).performClick();
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The rename lands on the member at index 1.
        assertEquals("王小五", members.get(1).get("name").getAsString());
    }

    @Test
    public void theAdminRemovesAClerk() throws Throwable {
        tapMember(1);
        StoreEditStaffActivity edit = editor();
        // The delete action is the right-hand button in the editor's header, and it must be
        // visible for the admin.
        View delete = edit.findViewById(R.id.headerStoreEdit).findViewById(R.id.tv_head_right);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After removal, only the current user remains.
        assertEquals(1, members.size());
    }

    @Test
    public void aClerkCannotEditAnotherMember() throws Throwable {
        // 当前用户不是管理员
        members.get(0).addProperty("is_admin", 0);
        // Once the admin flag is cleared, tapping another member must not open the editor.
        tapMember(1);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // A dialog appears with the notice to contact the store admin, and no activity is started.
        assertTrue(StoreTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("请联系门店管理员进行人员信息编辑"));
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
