/*
 * Route request built through the no-argument constructor, with preset values: return_type 1, url
 * /, is_preview 0, and version an empty string. only_return_tabbar alone starts null, so it is the
 * one field that Gson, which drops nulls by default, would leave out until it is set.
 */
package com.telbevik.keycustomer.net.params;

public class GetRouteParam {
    private String return_type = "1";
    private String only_return_tabbar;
    private String url = "/";
    private String version = "";
    private String is_preview = "0";

    public String getIs_preview() {
        return is_preview;
    }

    public String getOnly_return_tabbar() {
        return only_return_tabbar;
    }

    public String getReturn_type() {
        return return_type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setIs_preview(String is_preview) {
        this.is_preview = is_preview;
    }

    public void setOnly_return_tabbar(String only_return_tabbar) {
        this.only_return_tabbar = only_return_tabbar;
    }

    public void setReturn_type(String return_type) {
        this.return_type = return_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
