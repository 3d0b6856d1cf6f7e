/*
 * Holds app-wide CMS settings in one lazily created instance. The public fields are set through
 * setters and read directly, next to two fixed type names.
 */
package com.telbevik.android.cms.utils;

public class CmsConfig {
    private static CmsConfig cmsConfig;
    public String currentEnvironment;

    public static final String BUSINESS = "business";
    public static final String MODULE = "module";
    /**
     * The constructor is public, so separate instances can exist beside the shared one.
     */
    public CmsConfig() {

    }
    public String tickets;

    public String route;

    // 单例模式获取对象
    public static CmsConfig getInstance() {
        if ( cmsConfig == null ) {
            synchronized ( CmsConfig.class ) {
                if ( cmsConfig == null ) {
                    cmsConfig = new CmsConfig();
                }
            }
        }
        return cmsConfig;
    }
    public void setCurrentEnvironment( String currentEnvironment ) {
        this.currentEnvironment = currentEnvironment;
    }
    public void setRoute( String route ) {
        this.route = route;
    }
    public void setTickets( String tickets ) {
        this.tickets = tickets;
    }
}
