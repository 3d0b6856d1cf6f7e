package com.telbevik.keycustomer;

/*
 * application生命周期回调
 * */
public interface AppLifecycleListener {
    /*
     * @desc 回调在application 启动时
     * */
    void onAppStart();
    /*
     * @desc 回调在application 退出时
     * */
    void onAppExit();
}
