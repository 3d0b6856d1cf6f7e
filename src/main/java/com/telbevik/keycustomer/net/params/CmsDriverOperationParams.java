/*
 * Request body with bannerModelKey and city_id under explicit JSON keys. The class has no getters
 * or setters, so both values stay as the constructor set them.
 */
package com.telbevik.keycustomer.net.params;

import com.google.gson.annotations.SerializedName;

public class CmsDriverOperationParams {
    @SerializedName("bannerModelKey")
    private String bannerModelKey;
    @SerializedName("city_id")
    private String city_id;

    public CmsDriverOperationParams(String bannerModelKey, String city_id) {
        this.bannerModelKey = bannerModelKey;
        this.city_id = city_id;
    }

}
