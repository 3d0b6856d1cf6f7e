/*
 * Non-instantiable holder for nested parameter classes; ProductListParams passes only its spm
 * value up to ActivityArgsHolder.
 */
package com.telbevik.keycustomer;

/**
 * 页面参数：各页面的 BaseActivity 参数类型
 */
public final class PageParams {
    private PageParams() {
    }

    /**
     * 检疫证明/农残报告的商品列表页（订单号与类型由路由参数 orderId、type 传入）
     */
    public static class ProductListParams extends BaseParams.ActivityArgsHolder {
        public ProductListParams(String spm) {
            super(spm);
        }
    }
}
