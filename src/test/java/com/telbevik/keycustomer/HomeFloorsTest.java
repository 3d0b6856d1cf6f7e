/*
 * Checks the home page's CMS floors from the stub server one at a time. Each test opens the home
 * tab, waits until the floors up to the promotion seckill have arrived, scrolls the wanted floor
 * to the top of the RecyclerView and reads its bound views. Text checks walk the view tree for
 * visible TextViews with a given id. Taps are judged by the data string of the next activity the
 * application was asked to start. Pop-ups are suppressed before each test through
 * HomeTest.noPopups, and the last test parses icon floor JSON without opening the page.
 */
package com.telbevik.keycustomer;

import static com.telbevik.keycustomer.MallSessionRule.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telbevik.android.cms.bean.BannerItemInfo;
import com.telbevik.android.cms.bean.HomeDataParser;
import com.telbevik.android.cms.item.ChannelCombinationItem;
import com.telbevik.android.cms.item.CombinationItem;
import com.telbevik.android.cms.item.IconSingleLineItem;
import com.telbevik.android.cms.item.ImageItem1_1_2;
import com.telbevik.android.cms.item.ImageItem1_2;
import com.telbevik.android.cms.item.ImageItemNXN;
import com.telbevik.android.cms.item.MarketGoodsFlexibleItem;
import com.telbevik.android.cms.item.SeckillFlexibleNewItem;
import com.telbevik.android.cms.item.SeckillFlexibleSdkItem;
import com.telbevik.android.cms.view.BannerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的其余 CMS 楼层：组合楼层（轮播、秒杀、今日必买）、常购商品、图片楼层（1_2、1_1_2、1xN、2xN）、
 * 单行图标、频道楼层与促销样式的秒杀，各自显示服务端的数据，点击经 App 的路由打开楼层的链接
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFloorsTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    /**
     * Started activities are recorded on the application's shadow, so taps are inspected through
     * it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noPopups() {
        // Resets the stored guide, privacy and CMS pop-up state that each test's home page would
        // otherwise react to.
        HomeTest.noPopups();
    }

    /** 登录后打开首页，等服务端的楼层到齐 */
    private static HomeFragment home() throws InterruptedException {
        HomeFragment home = HomeTest.home();
        // The promotion seckill floor is used as the sign that the full floor list has been
        // applied, not just the first items.
        waitUntil(() -> home.adapter.getItemCount() > 0 && position(home, SeckillFlexibleNewItem.class) >= 0);
        // Lets pending main-looper work such as binding run before any floor is read.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * Returns the adapter position of the first item of the given type, or -1 when none is
     * present.
     */
    private static int position(HomeFragment home, Class<?> type) {
        for (int i = 0; i < home.adapter.getItemCount(); i++) {
            if (type.isInstance(home.adapter.getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** 某类楼层（第 n 个）的视图 */
    private static View floor(HomeFragment home, Class<?> type, int n) {
        for (int i = 0; i < home.adapter.getItemCount(); i++) {
            // n counts down only on matching items, and the post-decrement makes n = 0 match the
            // first one, so n = 1 picks the second floor of that type.
            if (type.isInstance(home.adapter.getItem(i)) && n-- == 0) {
                // 滚到该楼层，放在列表顶上
                home.layoutManager.scrollToPositionWithOffset(i, 0);
                // Idling the looper lets the scroll and layout happen so that the holder is bound.
                shadowOf(Looper.getMainLooper()).idle();
                // Only laid-out positions have a holder, and putting the floor at the top is what
                // makes this lookup find one.
                RecyclerView.ViewHolder holder = home.recyclerView.findViewHolderForAdapterPosition(i);
                return holder.itemView;
            }
        }
        // Reached when fewer than n + 1 floors of that type exist.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Collects the texts of visible TextViews with this id in depth-first order, starting with the
     * view itself.
     */
    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        collect(view, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // A hidden group is skipped with all its children, so text under a gone or invisible
        // parent is never reported.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private String tapped(View view) {
        // Clearing first ensures the intent read afterwards came from this click.
        shadowOf(app).clearNextStartedActivities();
        // performClick returns true only when a click listener ran, so a view without a handler
        // fails here.
        assertTrue(view.performClick());
        Intent next = shadowOf(app).getNextStartedActivity();
        // Null when the click started no activity; otherwise the link URI carried in the started
        // intent.
        return next == null ? null : next.getDataString();
    }

    @Test
    public void combinationFloorShowsBannerSeckillAndGoodsAndOpensTheirLinks() throws Throwable {
        HomeFragment home = home();
        View floor = floor(home, CombinationItem.class, 0);
        // style1View being visible shows the floor chose the layout holding the banner, seckill
        // and must-buy parts.
        assertEquals(View.VISIBLE, floor.findViewById(R.id.style1View).getVisibility());
        // 秒杀：土鸡蛋 30枚 的秒杀价
        waitUntil(() -> texts(floor.findViewById(R.id.seckillView1), R.id.tv_price).contains("29.90"));
        // The seckill goods tap carries that goods' id as kill_select_ssu in the floor's link.
        assertEquals("400007", Uri.parse(tapped(goodsOf(floor.findViewById(R.id.seckillView1)))).getQueryParameter("kill_select_ssu"));
        // 今日必买：库存里最便宜的两件（每 3 秒轮换）
        List<String> prices = texts(floor.findViewById(R.id.cmsTodayMustBuy1), R.id.tvCurrentPriceNew);
        // Compared as one ordered string, so both the chosen goods and their order must match.
        assertEquals("[¥32.80/kg, ¥36.00/盒]", prices.toString());
        // The tap target is the lly container inside the first must-buy slot, and it opens the
        // detail link of that slot's goods.
        assertEquals("mall://goods/detail?skuId=300005", tapped(floor.findViewById(R.id.cmsTodayMustBuy1).findViewById(R.id.lly)));
        // 轮播：每个一级分类一页，点开该分类
        ViewGroup banner = floor.findViewById(R.id.banner_home);
        // The banner container's first child holds the pages, and that child's first child is the
        // first page.
        assertEquals("mall://market/?class1=1", tapped(((ViewGroup) banner.getChildAt(0)).getChildAt(0)));
    }

    @Test
    public void usualGoodsFloorShowsTheStoresOrderedGoodsAndOpensTheOrderList() throws Throwable {
        HomeFragment home = home();
        View floor = floor(home, MarketGoodsFlexibleItem.class, 0);
        // llyThreeGoods being visible shows the three-goods layout was chosen, which the count of
        // three prices below confirms.
        assertEquals(View.VISIBLE, floor.findViewById(R.id.llyThreeGoods).getVisibility());
        assertEquals(3, texts(floor, R.id.tvCurrentPrice).size());
        // The price list is the assertion message, so a failure shows what was actually displayed.
        assertTrue(texts(floor, R.id.tvCurrentPrice).toString(), texts(floor, R.id.tvCurrentPrice).contains("¥89.00/袋"));
        ImageView goodsImage = floor.findViewById(R.id.viewFir).findViewById(R.id.ivCommodity);
        // Images load asynchronously, so the tap is checked only after the first goods picture is
        // set.
        waitUntil(() -> goodsImage.getDrawable() != null);
        // A tap on the floor container opens the order list rather than a single goods page.
        assertEquals("mall://order/index", tapped(floor.findViewById(R.id.lly)));
    }

    @Test
    public void imageFloorsShowTheirPicturesAndOpenTheirLinks() throws Throwable {
        HomeFragment home = home();
        ImageView big = floor(home, ImageItem1_2.class, 0).findViewById(R.id.image1_2No0);
        // Waiting for a BitmapDrawable rules out an empty view or a drawable of another type
        // before tapping.
        waitUntil(() -> big.getDrawable() instanceof BitmapDrawable);
        assertEquals("mall://market/?class1=1&class2=11", tapped(big));
        // No3 is the fourth picture of the 1_1_2 floor, and it links to a goods detail page.
        ImageView last = floor(home, ImageItem1_1_2.class, 0).findViewById(R.id.image1_1_2No3);
        waitUntil(() -> last.getDrawable() instanceof BitmapDrawable);
        assertEquals("mall://goods/detail?skuId=300004", tapped(last));
        RecyclerView oneColumn = floor(home, ImageItemNXN.class, 0).findViewById(R.id.rv_image_nxn);
        // The first NxN floor shows one picture; the second shows four, each with its own link.
        assertEquals(1, oneColumn.getChildCount());
        assertEquals("mall://goods/aggregation?activity_id=S9001", tapped(oneColumn.getChildAt(0).findViewById(R.id.iv_image_1x1)));
        RecyclerView twoColumns = floor(home, ImageItemNXN.class, 1).findViewById(R.id.rv_image_nxn);
        assertEquals(4, twoColumns.getChildCount());
        assertEquals("mall://goods/detail?skuId=300006", tapped(twoColumns.getChildAt(0).findViewById(R.id.iv_image_1x1)));
    }

    @Test
    public void goodsIconLineShowsEveryGoodsAndATapOpensIt() throws Throwable {
        HomeFragment home = home();
        RecyclerView icons = floor(home, IconSingleLineItem.class, 0).findViewById(R.id.rc_entrance_icon);
        // The adapter count covers every icon, including those not laid out on screen.
        assertEquals(6, icons.getAdapter().getItemCount());
        // The first icon's title is a goods name, and tapping the icon itself opens that goods.
        assertEquals("[东北大米 25kg]", texts(icons.getChildAt(0), R.id.menu_title).toString());
        assertEquals("mall://goods/detail?skuId=300001", tapped(icons.getChildAt(0)));
    }

    @Test
    public void channelFloorShowsAChannelPerClassAndATapOpensIt() throws Throwable {
        HomeFragment home = home();
        View floor = floor(home, ChannelCombinationItem.class, 0);
        // The third single-channel view is read; it opens the second-level class named in its
        // link.
        View third = floor.findViewById(R.id.singleChannelOneSsuView3);
        assertEquals("[猪肉]", texts(third, R.id.tvTitle).toString());
        assertEquals("[¥32.80/kg]", texts(third, R.id.tvCurrentPriceNew).toString());
        // The link carries both class levels, so the tap lands on that sub-class in the market
        // tab.
        assertEquals("mall://market/?class1=2&class2=21", tapped(third.findViewById(R.id.llySingleLineGoods)));
    }

    @Test
    public void promotionSeckillFloorShowsItsGoodsAndCountDown() throws Throwable {
        HomeFragment home = home();
        View floor = floor(home, SeckillFlexibleNewItem.class, 0);
        assertEquals("[土鸡蛋 30枚]", texts(floor, R.id.goods_name).toString());
        assertEquals("[29.90]", texts(floor, R.id.tv_price).toString());
        TextView hour = floor.findViewById(R.id.tv_timer_hour);
        // The timer fields are filled by a countdown that runs after binding, so the hour must
        // first show two digits.
        waitUntil(() -> hour.getText().toString().matches("\\d\\d"));
        // Replacing each digit with 0 checks the whole row's hh:mm:ss shape without depending on
        // the time left.
        assertEquals("00:00:00", countdown(hour).replaceAll("\\d", "0"));
        // 点商品：打开楼层的链接，带上它的 kill_select_ssu
        assertEquals("400007", Uri.parse(tapped(goodsOf(floor))).getQueryParameter("kill_select_ssu"));
    }

    /** 楼层里第一件商品（价格所在的可点视图） */
    private static View goodsOf(View floor) {
        // Walks up from the price view until a view with a click listener is found; it relies on
        // such an ancestor existing.
        View v = floor.findViewById(R.id.tv_price);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** 倒计时（时所在的一行）读出来的样子：各个字的文本依次连起来 */
    static String countdown(TextView hour) {
        // Every child of the hour's parent is cast to TextView; their texts joined give the
        // displayed time with its separators.
        ViewGroup row = (ViewGroup) hour.getParent();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            out.append(((TextView) row.getChildAt(i)).getText());
        }
        return out.toString();
    }

    @Test
    public void combinationFloorsCountDownShowsInsideItsTitle() throws Throwable {
        View seckill = floor(home(), CombinationItem.class, 0).findViewById(R.id.seckillView1);
        TextView hour = seckill.findViewById(R.id.tv_timer_hour);
        waitUntil(() -> hour.getText().toString().matches("\\d\\d"));
        assertEquals("00:00:00", countdown(hour).replaceAll("\\d", "0"));
        // 计时在标题里、秒杀图右边（左距 375 宽设计稿的 80），整条都看得见
        View title = seckill.findViewById(R.id.title);
        View timer = seckill.findViewById(R.id.ll_timer_down_container);
        // The left edge is 80 units of a 375-wide design scaled to the default 320-pixel screen:
        // 320 * 80 / 375 = 25600 / 375 = 68 in integer division.
        assertEquals(320 * 80 / 375, timer.getLeft());
        // The timer must lie fully inside the title's bounds, in the title's own coordinates.
        assertTrue(timer.getTop() >= 0 && timer.getBottom() <= title.getHeight() && timer.getRight() <= title.getWidth());
        Rect shown = new Rect();
        assertTrue(timer.getGlobalVisibleRect(shown));
        // Comparing the visible rect's size with the full size shows no part of the timer is
        // clipped.
        assertEquals(timer.getWidth() + "x" + timer.getHeight(), shown.width() + "x" + shown.height());
    }

    @Test
    public void seckillFloorShowsTheGoodsNameAndPriceUnderItsPictureOnItsFirstScreen() throws Throwable {
        HomeFragment home = home();
        // 楼层在列表顶上，屏幕是默认的 320x470
        View goods = ((ViewGroup) floor(home, SeckillFlexibleSdkItem.class, 0).findViewById(R.id.ll_goods)).getChildAt(0);
        ImageView picture = goods.findViewById(R.id.hot_goods_image);
        // 服务端的图片到了（占位图只有 4 像素）
        waitUntil(() -> picture.getDrawable().getIntrinsicWidth() > 4);
        // Idling after the image arrives lets the new size be laid out before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // The picture must be no taller than the goods cell is wide, leaving room for the text
        // below it on the first screen.
        assertTrue(picture.getHeight() + " high", picture.getHeight() <= goods.getWidth());
        Rect pictureShown = new Rect();
        picture.getGlobalVisibleRect(pictureShown);
        for (int id : new int[] {R.id.hot_goods_name, R.id.hot_goods_unit_price}) {
            View v = goods.findViewById(id);
            Rect shown = new Rect();
            // Each text view must be fully visible and start at or below the picture's bottom
            // edge.
            assertTrue(v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight() && shown.top >= pictureShown.bottom);
        }
    }

    @Test
    public void combinationBannerTapOpensThePagesOwnLinkWhenAnItemHasNoPicture() throws Throwable {
        HomeFragment home = home();
        View floor = floor(home, CombinationItem.class, 0);
        // The banner data is taken from the floor item at its adapter position and changed in
        // place.
        BannerItemInfo info = ((CombinationItem) home.adapter.getItem(position(home, CombinationItem.class))).combinationBean.getBannerItemInfo();
        // 第一项没有图，不占一页：第一页是第二项
        info.getItems().get(0).setImg(null);
        ((BannerView) floor.findViewById(R.id.bannerView)).setData(info);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup banner = floor.findViewById(R.id.banner_home);
        // The first page now belongs to the second item, and its tap opens that item's action
        // payload.
        assertEquals(info.getItems().get(1).getAction().getPayload(), tapped(((ViewGroup) banner.getChildAt(0)).getChildAt(0)));
    }

    @Test
    public void iconFloorWithoutStyleStillShowsItsIcons() {
        // A minimal icon floor with no style field; parsing must still return icons.
        JsonObject floor = JsonParser.parseString("{\"code\":\"common_icon\",\"id\":\"cms_icons\",\"type\":\"1\","
                + "\"data\":[{\"img\":\"class-11.png\",\"text\":\"鸡蛋\"}]}").getAsJsonObject();
        assertNotNull(HomeDataParser.getIcons(floor, app));
        // The same data under the single-line icon code must parse through the other entry point.
        floor.addProperty("code", "common_icon_platform");
        assertNotNull(HomeDataParser.getSingleLineIcons(floor, app));
    }
}
