/*
 * Turns tracking beans from market-goods ticker data into a single flat map of field names to
 * values. getInstance wraps a View in a new instance, and the five spmJson overloads each store
 * one bean type and return the same instance for chaining. getMap then reflects over every stored
 * bean and merges the results, returning null instead when the View is null. Stored beans stay
 * until the same overload is called again with a replacement.
 */
package com.telbevik.android.cms.utils;

import android.view.View;

import com.telbevik.android.cms.bean.MarketGoodsBean;
import com.telbevik.android.cms.bean.TickerInfoBean;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TodayMustByTickerBurySport {

   private TodayMustByTickerBurySport(View view){
       this.target = view;
   }

    /**
     * Only its nullness matters here; getMap is its sole reader.
     */
    private View target;
    public static TodayMustByTickerBurySport getInstance(View view){
        return new TodayMustByTickerBurySport(view);
    }
    /**
     * Uses getDeclaredFields, so only fields written on the bean's own class are included,
     * whatever their access. setAccessible lets private values be read. Null input gives an empty
     * map.
     */
    private static Map<String, Object> objectToMap(Object obj) throws IllegalAccessException {
        Map<String, Object> map = new HashMap<>();

        if (obj == null) {
            return map;
        }
        Class<?> clazz = obj.getClass();
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            map.put(field.getName(), field.get(obj));
        }
        return map;
    }
    /**
     * Each bean is converted in its own try block, so an IllegalAccessException drops only that
     * bean's fields after printing the stack trace.
     */
    public Map<String,Object> getMap(){
        if (null == target){
            return null;
        }
        Map<String, Object> goodsMap = new HashMap<>();
        if (goodsSpmJson!=null){
            try {
                goodsMap = objectToMap(goodsSpmJson);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> addCartMap = new HashMap<>();
        if (addcartSpmJson!=null){
            try {
                addCartMap = objectToMap(addcartSpmJson);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> dataMap = new HashMap<>();
        if (dataBean!=null){
            try {
                dataMap = objectToMap(dataBean);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> dataMap2 = new HashMap<>();
        if (data!=null){
            try {
                dataMap2 = objectToMap(data);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> spmJsonBeanMap = new HashMap<>();
        if (spmJsonBean!=null){
            try {
                spmJsonBeanMap = objectToMap(spmJsonBean);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Later maps win on shared keys. The order is goods, add-cart, data bean, data, then click
        // spmJsonBean, so a name field on both the data bean and the click bean ends up with the
        // click bean's value.
        Map<String, Object> spmJsonMap = new HashMap<>();
        if (null !=goodsMap && goodsMap.size()>0){
            spmJsonMap.putAll(goodsMap);
        }
        if (null !=addCartMap && addCartMap.size()>0){
            spmJsonMap.putAll(addCartMap);
        }
        if (null !=dataMap && dataMap.size()>0){
            spmJsonMap.putAll(dataMap);
        }
        if (null !=dataMap2 && dataMap2.size()>0){
            spmJsonMap.putAll(dataMap2);
        }
        if (null !=spmJsonBeanMap && spmJsonBeanMap.size()>0){
            spmJsonMap.putAll(spmJsonBeanMap);
        }
        return spmJsonMap;
    }


    private MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX.GoodsBean.SpmJsonBeanX goodsSpmJson;
    private MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX.AddcartBean.SpmJsonBeanXX addcartSpmJson;
    private MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX.DataBean dataBean;
    private TickerInfoBean.ClickBean.SpmJsonBean spmJsonBean;
    private TickerInfoBean.DataBean data;

    /**
     * Overload choice follows the compile-time type of the argument. Passing a literal null is
     * ambiguous and will not compile.
     */
    public TodayMustByTickerBurySport spmJson(MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX.GoodsBean.SpmJsonBeanX spmJson) {
        this.goodsSpmJson = spmJson;
        return TodayMustByTickerBurySport.this;
    }
    public TodayMustByTickerBurySport spmJson(MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX.AddcartBean.SpmJsonBeanXX spmJson) {
        this.addcartSpmJson = spmJson;
        return TodayMustByTickerBurySport.this;
    }

    public TodayMustByTickerBurySport spmJson(MarketGoodsBean.DataBeanXX.DataBeanX.TickerInfoBeanX.DataBean spmJson) {
        this.dataBean = spmJson;
        return TodayMustByTickerBurySport.this;
    }
    public TodayMustByTickerBurySport spmJson(TickerInfoBean.ClickBean.SpmJsonBean spmJson) {
        this.spmJsonBean = spmJson;
        return TodayMustByTickerBurySport.this;
    }
    public TodayMustByTickerBurySport spmJson(TickerInfoBean.DataBean spmJson) {
        this.data = spmJson;
        return TodayMustByTickerBurySport.this;
    }

}
