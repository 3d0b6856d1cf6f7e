/* Stand-in for the Baidu Map search SDK, which can't be had (no registry serves it): receives district answers. */
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
    void onGetDistrictResult(DistrictResult result);
}
