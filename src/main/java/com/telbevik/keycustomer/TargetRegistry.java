/*
 * Keeps two maps from ApiResponse to ApiRequest, one for persistent and one for regular requests.
 * The request's own isPersistent() flag picks the map when storing and removing, so lookups must
 * pass the matching flag.
 */
package com.telbevik.keycustomer;

import java.util.HashMap;
import java.util.Map;

public final class TargetRegistry {
    public final Map<ApiResponse, ApiRequest<?>> regularMap = new HashMap<>();
    public final Map<ApiResponse, ApiRequest<?>> persistentMap = new HashMap<>();

    public final Map<ApiResponse, ApiRequest<?>> getMap(boolean isPersistent) {
        return isPersistent ? persistentMap : regularMap;
    }

    public ApiRequest<?> getTarget(ApiResponse response,boolean isPersistent) {
        return getMap(isPersistent).get(response);
    }

    public void put2(ApiResponse response,ApiRequest<?> request) {
        // A later put for the same response replaces the earlier request.
        getMap(request.isPersistent()).put(response, request);
    }

    public void remove(ApiResponse response,ApiRequest<?> request) {
        Map<ApiResponse, ApiRequest<?>> ApiRequests = getMap(request.isPersistent());
        // Removes the entry only when the stored request equals the given one, so a request that
        // has already been replaced for this response leaves the newer entry intact.
        if (request.equals(ApiRequests.get(response))) {
            ApiRequests.remove(response);
        }
    }
}
