/*
 * Walks the add-store flow against the session rule's server. A store-less account logs in with a
 * ticket, lands on SelectStoreActivity, opens AddStoreActivity, fills the four required fields,
 * picks a district through CitySelectDialog, and the test checks the application that the server
 * recorded. A second test switches province while the lower level still shows stale rows and
 * checks that the final area holds none of them. A third checks that the join option opens the
 * guide page. Every launch is read back from Robolectric's started-activity queue and rebuilt from
 * that intent.
 */
package com.telbevik.keycustomer.ui.store.add;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telbevik.keycustomer.CitySelectDialog;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.LogoutHelper;
import com.telbevik.keycustomer.MallSessionRule;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StoreStatus;
import com.telbevik.keycustomer.ui.login.LoginTmpActivity;
import com.telbevik.keycustomer.ui.store.StoreTestSupport;
import com.telbevik.keycustomer.ui.store.select.SelectStoreActivity;

import com.telbevik.loginlibrary.bean.LoginResultBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.StoreArea;

/**
 * 新增门店（mall://store/add，没有门店的账号登录后在无门店页点"新增门店"）：四项必填（缺一项提交按钮不可点），
 * 地区经省/市/区选择框选出；
 * 无门店时选择门店页的"加入已有门店"打开入驻引导（mall://store/add/guide）
 */
@RunWith(RobolectricTestRunner.class)
public class AddStoreTest {
    @Rule
    public MallSessionRule session = new MallSessionRule();

    /** 点选择框当前一页的第 row 行，等下一级载入 */
    private static void pick(CitySelectDialog dialog, ItemAdapter<?> level, int row) throws InterruptedException {
        waitUntil(() -> level.getItemCount() > row);
        // tabTitles.size() - 1 selects the newest tab, so consecutive picks move down one level
        // each.
        RecyclerView list = dialog.tabViews.get(dialog.tabTitles.size() - 1).findViewById(R.id.city_select_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void anAccountWithoutStoresAppliesForOneWithItsDistrict() throws Throwable {
        // 没有门店的账号登录：passport 给了票据，商城的票据登录答 1012005（不开会话），进入无门店页，点新增门店
        LogoutHelper.clearUserData(true);
        // The ticket is issued by the server for the store-less account and passed straight to
        // onLoginSuccess, which skips the passport screens.
        LoginResultBean passport = new LoginResultBean();
        passport.setTicket(session.server.state.issueTicket(session.server.state.accountByPhone("13800000003")));
        LoginTmpActivity entry = Robolectric.buildActivity(LoginTmpActivity.class).setup().get();
        // Cleared before login, so the next started activity is the store-status page opened after
        // the login entry finishes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        entry.onLoginSuccess(passport);
        // Polled because the ticket login completes asynchronously.
        waitUntil(entry::isFinishing);
        Intent status = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Row 0 of the rebuilt select page holds the add-store button, whose click queues the
        // AddStoreActivity intent read next.
        SelectStoreActivity select = Robolectric.buildActivity(SelectStoreActivity.class, status).setup().get();
        StoreTestSupport.row(select.findViewById(R.id.rvCompanyList), 0).findViewById(R.id.tvAddStore).performClick();
        Intent add = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AddStoreActivity activity = Robolectric.buildActivity(AddStoreActivity.class, add).setup().get();

        ((EditText) activity.findViewById(R.id.etStoreName)).setText("二号店");
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13900000222");
        ((EditText) activity.findViewById(R.id.etAddress)).setText("东直门大街1号");
        // 地区未选：按钮不可点
        assertFalse(activity.findViewById(R.id.tvAddStore).isEnabled());

        // Idling the main looper for 300 ms runs posted and delayed work, so the dialog exists
        // before getLatestDialog is called.
        activity.findViewById(R.id.etArea).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CitySelectDialog dialog = (CitySelectDialog) ShadowDialog.getLatestDialog();
        // Province 0, city 0 and district 2 give 北京市-北京市-朝阳区, which the server records as
        // county_id 110105.
        pick(dialog, dialog.provinceAdapter, 0);
        pick(dialog, dialog.cityAdapter, 0);
        pick(dialog, dialog.areaAdapter, 2);
        assertEquals("北京市-北京市-朝阳区", ((EditText) activity.findViewById(R.id.etArea)).getText().toString());

        activity.findViewById(R.id.tvAddStore).performClick();
        // Success is awaited through the toast because submitting is asynchronous.
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 0 is the only application submitted in this test.
        List<JsonObject> applications = StoreArea.data(session.server.state).applications;
        assertEquals("110105", applications.get(0).get("county_id").getAsString());
        assertEquals("二号店", applications.get(0).get("name").getAsString());
    }

    @Test
    public void aCityRowTappedWhileTheNewProvinceLoadsIsIgnored() throws Throwable {
        AddStoreActivity activity = Robolectric.buildActivity(AddStoreActivity.class).setup().get();
        activity.findViewById(R.id.etArea).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        CitySelectDialog dialog = (CitySelectDialog) ShadowDialog.getLatestDialog();
        pick(dialog, dialog.provinceAdapter, 0);
        pick(dialog, dialog.cityAdapter, 0);
        // Beijing's districts load before the switch, so the city tab still shows a Beijing row
        // when Shanghai is tapped.
        waitUntil(() -> dialog.areaAdapter.getItemCount() > 0);
        // 改选上海，上海的城市未到时点仍显示着的北京市
        RecyclerView provinces = dialog.tabViews.get(0).findViewById(R.id.city_select_recycler_view);
        provinces.measure(0, 0);
        provinces.layout(0, 0, 1080, 1800);
        // Position 1 is tapped through its view holder directly, because pick always acts on the
        // last tab, not the province tab.
        provinces.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView cities = dialog.tabViews.get(1).findViewById(R.id.city_select_recycler_view);
        // This tap lands on the Beijing row still shown before Shanghai's cities arrive, and it
        // must be ignored.
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The two polls confirm that Shanghai's cities and then its districts loaded; the final
        // text shows that the stale tap left no Beijing level in the result.
        waitUntil(() -> "上海市".equals(dialog.cityList.isEmpty() ? null : dialog.cityList.get(0).getName()));
        pick(dialog, dialog.cityAdapter, 0);
        waitUntil(() -> "黄浦区".equals(dialog.areaList.isEmpty() ? null : dialog.areaList.get(0).getName()));
        pick(dialog, dialog.areaAdapter, 0);
        assertEquals("上海市-上海市-黄浦区", ((EditText) activity.findViewById(R.id.etArea)).getText().toString());
    }

    @Test
    public void anAccountWithoutStoresIsGuidedToJoinOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectStoreActivity.class);
        // The no-store status alone makes the list show the no-store row with its join button,
        // without any login.
        intent.putExtra("status", StoreStatus.INSTANCE.getNoStoreType());
        SelectStoreActivity select = Robolectric.buildActivity(SelectStoreActivity.class, intent).setup().get();
        RecyclerView list = select.findViewById(R.id.rvCompanyList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvUseStore).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checked by class name before the guide page is built from the same intent.
        assertEquals(AddStoreGuideActivity.class.getName(), next.getComponent().getClassName());
        AddStoreGuideActivity guide = Robolectric.buildActivity(AddStoreGuideActivity.class, next).setup().get();
        // Compared with the string resource, so the check does not depend on the wording.
        assertEquals(guide.getString(R.string.store_add_guide_text), ((TextView) guide.findViewById(R.id.tvAddStoreGuide)).getText().toString());
    }
}
