package com.telbevik.keycustomer;

import android.net.Uri;

import com.telbevik.keycustomer.domain.MainBaseBean;
import com.telbevik.keycustomer.domain.MainBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AppUrlMapper {
    // Replaces the bean's app url with a numeric page code and stores the url's query as click params
    public static void convertAppUrl(MainBaseBean bean){
        // Only MainBean carries the link; any other MainBaseBean subtype is left unchanged.
        if(bean instanceof MainBean){
            final MainBean app = (MainBean) bean;
            String url1 = app.getAppUrl();
            if(url1!=null){
                // Trimmed so that surrounding whitespace cannot defeat the startsWith checks or
                // the exact case labels.
                url1=url1.trim();
            }
            String params = null;
            // Stays 0 when no rule matches, so unrecognised links end up as "0".
            int url =0;
            if(url1!=null&&url1.startsWith("mall://")){
                // Exact labels only catch bare links; a link with a query or an extra path falls
                // through to default.
                switch (url1){
                    case "mall://account/set":
                        url = 6;
                        break;
                    case "mall://profile":
                        url = 11;
                        break;
                    case "mall://index":
                        url = 10;
                        break;
                    case "mall://account/login":
                        url = 1;
                        break;
                    case "mall://user/sobot":
                        url = 15;
                        break;
                    case "mall://user/service":
                        url = 17;
                        break;
                    case "mall://goods/search":
                        url = 19;
                        break;
                    case "mall://order/index":
                        url = 13;
                        break;
                    case "mall://shopcart":
                        url = 18;
                        break;
                    case "mall://purchase-list":
                        url = 26;
                        break;
                    default:
                        url = 0;
                        int index = url1.lastIndexOf("?");
                        if(index>0){
                            String query = url1.substring(index);
                            Uri uri = Uri.parse(url1);
                            Map<String ,String > map = new HashMap<>();
                            if(url1.contains("mall://goods/detail")){
                                url = 3;
                                map.put("cid",uri.getQueryParameter("id"));
                            }else if(url1.contains("mall://order/detail")){
                                url = 8;
                                map.put("orderId",uri.getQueryParameter("id"));
                                map.put("companyId",uri.getQueryParameter("company_id"));
                            }else if(url1.contains("mall://market")){
                                url = 4;
                                // These are substring checks on the raw query, so a link with
                                // class2 but no class1 adds nothing to the map.
                                boolean class1 = query.contains("class1");
                                boolean class2 = query.contains("class2");
                                if(class1&&class2){
                                    map.put("class1",uri.getQueryParameter("class1"));
                                    map.put("class2",uri.getQueryParameter("class2"));
                                }else if(class1){
                                    map.put("class1",uri.getQueryParameter("class1"));
                                }
                            }else if(url1.contains("mall://order/index")){
                                url = 13;
                                map.put("status",uri.getQueryParameter("status"));
                            }else if(url1.contains("mall://order/logistics")){
                                url = 44;
                                // Logistics and newShopcart links copy every query parameter under
                                // its own name.
                                Set<String> queries = uri.getQueryParameterNames();
                                for(String key : queries){
                                    map.put(key,uri.getQueryParameter(key));
                                }
                            }else if(url1.contains("mall://newShopcart")){
                                url = 18;
                                Set<String> queries = uri.getQueryParameterNames();
                                for(String key : queries){
                                    map.put(key,uri.getQueryParameter(key));
                                }
                            }
                            // This runs even when no prefix matched, so params is set from an
                            // empty map while the code stays 0.
                            JsonConverter converter = new JsonConverter();
                            params = converter.toJson(map);
                        }else if(url1.contains("mall://goods/detail")){
                            url = 3;
                        }else if(url1.contains("mall://order/detail")){
                            url = 8;
                        }else if(url1.contains("mall://market")){
                            url = 4;
                        }else if(url1.contains("mall://order/index")){
                            url = 13;
                        }
                        break;
                }
                // The code is stored as a decimal string, for example "13".
                app.setAppUrl(url+"");
                app.setClickParams(params);
            }else if(url1 !=null&&url1.startsWith("http")){
                // Built from getAppUrl(), the untrimmed value, not url1.
                app.setClickParams("{ url:'"+app.getAppUrl()+"'}");
                app.setAppUrl(9+"");
            }else if(url1!=null&&url1.startsWith("tel://")) {
                app.setClickParams("{ url:'" + app.getAppUrl().substring(6) + "'}");
                app.setAppUrl(25 + "");
            } else {
                app.setAppUrl(url+"");
            }
        }
    }
}
