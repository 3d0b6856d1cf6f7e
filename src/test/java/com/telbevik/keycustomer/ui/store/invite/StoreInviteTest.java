/*
 * Runs the staff-invite screen in Robolectric against the session rule's server. The main test
 * fills in a name and a phone, then asks for an SMS code. It reads the code the server recorded
 * for that phone and submits it. Last, it looks for the phone among the members of the logged-in
 * company's store. The other test only checks the toast that a seven-digit phone gets.
 */
package com.telbevik.keycustomer.ui.store.invite;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StoreArea;

/**
 * 邀请门店人员（mall://store/invite）：姓名、手机号、短信验证码
 */
@RunWith(RobolectricTestRunner.class)
public class StoreInviteTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    /**
     * Builds the screen with a branch-name extra and takes it through setup, so its views exist
     * before a test types into them.
     */
    private static StoreInviteActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreInviteActivity.class);
        intent.putExtra("storeBranchName", "一号店");
        return Robolectric.buildActivity(StoreInviteActivity.class, intent).setup().get();
    }

    private static void type(StoreInviteActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void anInviteeWithTheSmsCodeJoinsTheStore() throws Throwable {
        String phone = "13900000123";
        StoreInviteActivity activity = open();
        type(activity, R.id.etNameOfInviter, "李四");
        type(activity, R.id.etInviteePhoneNum, phone);
        activity.findViewById(R.id.tvSendInviteeVerificationCode).performClick();
        // The wait below polls this data for the phone's code. The code typed next is the one
        // stored there.
        StoreArea.Data data = StoreArea.data(session.server.state);
        waitUntil(() -> data.inviteCodes.containsKey(phone));
        type(activity, R.id.etInviteVerificationCode, data.inviteCodes.get(phone));
        activity.findViewById(R.id.btnAddStaff).performClick();
        // 发码的回答可能晚到，它的提示会盖过最后一条，所以查所有提示
        waitUntil(() -> ShadowToast.showedToast("添加成功 ^_^"));
        boolean joined = false;
        // The store is looked up by the logged-in company's id. joined turns true if any member's
        // phone matches, and the |= keeps it true through the members that follow.
        for (JsonObject member : data.stores.get(session.login.getCOMPANY_INFO().getCompany_id()).members) {
            joined |= phone.equals(member.get("phone").getAsString());
        }
        assertTrue(joined);
    }

    @Test
    public void anIncompletePhoneGetsNoCode() {
        StoreInviteActivity activity = open();
        type(activity, R.id.etInviteePhoneNum, "1390000");
        activity.findViewById(R.id.tvSendInviteeVerificationCode).performClick();
        assertEquals("请输入完整的11位手机号后，再点击发送验证码", ShadowToast.getTextOfLatestToast());
    }
}
