/*
 * Keeps one shared current time in seconds, reached through getInstance; a set value replaces the
 * device clock until it is reset to 0.
 */
package com.telbevik.android.cms.config;

/**
 * @descripiton 商城首页配置
 */
public class HomePageConfig {


    /**
     * 当前时间（秒），未设置时取本地时间
     */
    private long nowTime;

    /**
     * The second null check inside the class lock stops two first callers from each creating an
     * instance.
     */
    public static HomePageConfig getInstance() {
        if (mHomePageConfig == null) {
            synchronized (HomePageConfig.class) {
                if (mHomePageConfig == null) {
                    mHomePageConfig = new HomePageConfig();
                }
            }
        }
        return mHomePageConfig;
    }

    public long getNowTime() {
        return nowTime == 0 ? System.currentTimeMillis() / 1000 : nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    private  static  HomePageConfig  mHomePageConfig ;

    private HomePageConfig(){}

}
