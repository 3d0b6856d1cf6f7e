/*
 * Stand-in for the Baidu Map search SDK, which can't be had (no registry serves it): the stand-in's own small place list, which the POI search, the reverse geocoder and the
 * district search answer from (no map data can be had).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class Places {
    private static final List<PoiInfo> PLACES = new ArrayList<>();
    /** city name → centre */
    private static final List<Object[]> CITIES = new ArrayList<>();

    static {
        city("北京市", 39.9042, 116.4074);
        city("上海市", 31.2304, 121.4737);
        city("天津市", 39.0842, 117.2009);
        city("广州市", 23.1291, 113.2644);
        place("p1", "东门大街商业广场", "东城区东门大街1号", "北京市", "东城区", 39.915, 116.404);
        place("p2", "东门菜市场", "东城区东门大街18号", "北京市", "东城区", 39.917, 116.409);
        place("p3", "西门大街美食城", "西城区西门大街2号", "北京市", "西城区", 39.912, 116.366);
        place("p4", "西单购物中心", "西城区西单北大街120号", "北京市", "西城区", 39.909, 116.374);
        place("p5", "朝阳门外饭店街", "朝阳区朝外大街9号", "北京市", "朝阳区", 39.921, 116.435);
        place("p6", "望京美食广场", "朝阳区望京街10号", "北京市", "朝阳区", 39.996, 116.481);
        place("p7", "南京路步行街", "黄浦区南京东路300号", "上海市", "黄浦区", 31.235, 121.480);
        place("p8", "徐家汇美食中心", "徐汇区虹桥路1号", "上海市", "徐汇区", 31.194, 121.437);
        place("p9", "滨江道商业街", "和平区滨江道200号", "天津市", "和平区", 39.120, 117.197);
        place("p10", "北京路步行街", "越秀区北京路88号", "广州市", "越秀区", 23.125, 113.269);
    }

    private Places() {
    }

    private static void city(String name, double lat, double lng) {
        CITIES.add(new Object[]{name, new LatLng(lat, lng)});
    }

    private static void place(String uid, String name, String address, String city, String area, double lat, double lng) {
        PoiInfo p = new PoiInfo();
        p.uid = uid;
        p.name = name;
        p.address = address;
        p.city = city;
        p.area = area;
        p.location = new LatLng(lat, lng);
        PLACES.add(p);
    }

    private static boolean sameCity(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String x = a.endsWith("市") ? a.substring(0, a.length() - 1) : a;
        String y = b.endsWith("市") ? b.substring(0, b.length() - 1) : b;
        return x.equals(y);
    }

    /** Places of the city (all cities when cityLimit is false) whose name or address holds the keyword. */
    public static List<PoiInfo> search(String city, String keyword, boolean cityLimit, int capacity) {
        List<PoiInfo> out = new ArrayList<>();
        if (keyword == null || keyword.isEmpty()) {
            return out;
        }
        for (PoiInfo p : PLACES) {
            if (cityLimit && !sameCity(city, p.city)) {
                continue;
            }
            if (p.name.contains(keyword) || p.address.contains(keyword)) {
                out.add(p);
                if (capacity > 0 && out.size() >= capacity) {
                    break;
                }
            }
        }
        return out;
    }

    /** Places within radius metres of the point, nearest first. */
    public static List<PoiInfo> near(final LatLng point, int radius, int max) {
        List<PoiInfo> out = new ArrayList<>();
        for (PoiInfo p : PLACES) {
            if (p.location.distanceTo(point) <= radius) {
                out.add(p);
            }
        }
        Collections.sort(out, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(a.location.distanceTo(point), b.location.distanceTo(point));
            }
        });
        return max > 0 && out.size() > max ? new ArrayList<>(out.subList(0, max)) : out;
    }

    /** The centre of a city of the list, or null. */
    public static LatLng cityCentre(String city) {
        for (Object[] c : CITIES) {
            if (sameCity(city, (String) c[0])) {
                return (LatLng) c[1];
            }
        }
        return null;
    }

    /** The city of the list nearest to the point. */
    public static String nearestCity(LatLng point) {
        String best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Object[] c : CITIES) {
            double d = ((LatLng) c[1]).distanceTo(point);
            if (d < bestDistance) {
                bestDistance = d;
                best = (String) c[0];
            }
        }
        return best;
    }
}
