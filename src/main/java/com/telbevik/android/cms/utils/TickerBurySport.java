/*
 * Collects tracking beans taken from seckill ticker data and flattens their fields into one
 * key-value map. A caller gets a fresh instance from getInstance with a View, then chains the
 * overloaded spmJson setters to store up to five beans. It then calls getMap, which reads each
 * stored bean's fields by reflection and merges them. The View is only checked for null: with a
 * null View, getMap returns null rather than a map. A later call to the same overload replaces the
 * bean stored earlier.
 */
package com.telbevik.android.cms.utils;

import android.view.View;

import com.telbevik.android.cms.bean.SeckillFlexibleItemBean;
import com.telbevik.android.cms.bean.TickerInfoBean;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TickerBurySport {

   private TickerBurySport(View view){
       this.target = view;
   }

    /**
     * Read only by getMap's null check.
     */
    private View target;
    public static TickerBurySport getInstance(View view){
        return new TickerBurySport(view);
    }
    /**
     * Maps each field declared directly on the object's runtime class, private ones included, to
     * its current value. getDeclaredFields does not cover superclasses, so inherited fields are
     * not read. A null object gives an empty map.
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
     * A bean whose reflection fails is logged and adds nothing, while the other beans still merge.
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
        // Merge order settles duplicate keys: goods, add-cart, data bean, data, then the click
        // spmJsonBean, with each putAll overwriting earlier values. So if the goods bean and the
        // click bean both have a field named pos, the click bean's value is kept.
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


    private SeckillFlexibleItemBean.DataBeanXX.DataBeanX.TickerInfoBeanX.GoodsBean.SpmJsonBeanX goodsSpmJson;
    private SeckillFlexibleItemBean.DataBeanXX.DataBeanX.TickerInfoBeanX.AddcartBean.SpmJsonBeanXX addcartSpmJson;
    private SeckillFlexibleItemBean.DataBeanXX.DataBeanX.TickerInfoBeanX.DataBean dataBean;
    private TickerInfoBean.ClickBean.SpmJsonBean spmJsonBean;
    private TickerInfoBean.DataBean data;

    /**
     * Java picks the overload by the argument's static type. A bare null literal does not compile,
     * because all five overloads accept it.
     */
    public TickerBurySport spmJson(SeckillFlexibleItemBean.DataBeanXX.DataBeanX.TickerInfoBeanX.GoodsBean.SpmJsonBeanX spmJson) {
        this.goodsSpmJson = spmJson;
        return TickerBurySport.this;
    }
    public TickerBurySport spmJson(SeckillFlexibleItemBean.DataBeanXX.DataBeanX.TickerInfoBeanX.AddcartBean.SpmJsonBeanXX spmJson) {
        this.addcartSpmJson = spmJson;
        return TickerBurySport.this;
    }

    public TickerBurySport spmJson(SeckillFlexibleItemBean.DataBeanXX.DataBeanX.TickerInfoBeanX.DataBean spmJson) {
        this.dataBean = spmJson;
        return TickerBurySport.this;
    }
    public TickerBurySport spmJson(TickerInfoBean.ClickBean.SpmJsonBean spmJson) {
        this.spmJsonBean = spmJson;
        return TickerBurySport.this;
    }
    public TickerBurySport spmJson(TickerInfoBean.DataBean spmJson) {
        this.data = spmJson;
        return TickerBurySport.this;
    }

}
