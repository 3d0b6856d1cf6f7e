/*
 * Response type whose Data payload wraps a single GoodsDetailResult.Ssu; its toString delegates to
 * that object's own toString and prints null when the ssu is unset.
 */
package com.telbevik.keycustomer.net.result;

public class GoodsDetailSsuResult extends BaseResult<GoodsDetailSsuResult.Data> {

   public static class Data {
       private GoodsDetailResult.Ssu ssu;

       public GoodsDetailResult.Ssu getSsu() {
           return ssu;
       }

       public void setSsu(GoodsDetailResult.Ssu ssu) {
           this.ssu = ssu;
       }

       @Override
       public String toString() {
           return "Data{" +
                   "ssu=" + ssu +
                   '}';
       }
   }
}
