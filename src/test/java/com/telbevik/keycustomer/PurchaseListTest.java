package com.telbevik.keycustomer;

import static org.junit.Assert.assertEquals;

import com.telbevik.keycustomer.net.params.AttentionParam;
import com.telbevik.keycustomer.net.result.AttentionResult;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.MineGetInviteCodeResponse;
import com.telbevik.keycustomer.net.result.PurchaseCategoryWithSkuIdsResult;
import com.telbevik.keycustomer.ui.purchase.api.PurchaseService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 常购清单（job 6）：按分类列出常购商品，关注/取消关注，删除；删除不在清单中的商品得到服务端的提示；邀请链接
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseListTest {

    @Rule
    public final MallSessionRule session = new MallSessionRule();

    @Test
    public void listFollowUnfollowDeleteAndInviteLink() throws Throwable {
        PurchaseService service = MallSessionRule.service(PurchaseService.class);
        PurchaseCategoryWithSkuIdsResult list = MallSessionRule.await(service.getPurchaseSchema(new HashMap<String, String>()));
        assertEquals(1, list.getRet());
        assertEquals(2, list.getData().getClass1_list().size());

        AttentionParam unfollow = new AttentionParam();
        unfollow.setStatus(0);
        unfollow.setId("300001");
        unfollow.setClass1Code("1");
        AttentionResult result = MallSessionRule.await(service.attention(unfollow));
        assertEquals(0, result.getData().getStatus());
        assertEquals("已取消关注", result.getData().getTips());

        Map<String, List<String>> delete = Collections.singletonMap("sku_ids", Collections.singletonList("300005"));
        assertEquals(1, MallSessionRule.await(service.deletePurchaseSku(delete)).getRet());
        BaseResult again = MallSessionRule.await(service.deletePurchaseSku(delete));
        assertEquals(0, again.getRet());
        assertEquals("商品不在常购清单中", again.getError().getMsg());

        MineGetInviteCodeResponse invite = MallSessionRule.await(service.getBypassAccoutGuideCode());
        assertEquals("http://127.0.0.1/invite?company_id=20001", invite.getData().getUrl());
    }
}
