/*
 * Response type whose Data payload carries a page of CategoryGoodsListResult.SkuInfo rows together
 * with an is_last_page integer, and whose toString prints both for logging.
 */
package com.telbevik.keycustomer.net.result;

import java.util.List;

public class AllGoodsListResult extends BaseResult<AllGoodsListResult.Data>{
   public static class Data{
       private List<CategoryGoodsListResult.SkuInfo> rows;
       /**
        * Kept as an int rather than a boolean, so callers compare it against the values the server
        * sends; it reads 0 until set.
        */
       private int is_last_page;

       public int getIs_last_page() {
           return is_last_page;
       }

       public List<CategoryGoodsListResult.SkuInfo> getRows() {
           return rows;
       }

       public void setIs_last_page(int is_last_page) {
           this.is_last_page = is_last_page;
       }

       public void setRows(List<CategoryGoodsListResult.SkuInfo> rows) {
           this.rows = rows;
       }

       @Override
       public String toString() {
           return "Data{" +
                   "rows=" + rows +
                   ", is_last_page=" + is_last_page +
                   '}';
       }
   }
}
