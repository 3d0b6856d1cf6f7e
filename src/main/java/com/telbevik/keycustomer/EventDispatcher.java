package com.telbevik.keycustomer;

public interface EventDispatcher {

    /**
     * 最近发送的事件队列
     */
    EventQueue getQueue();

    /**
     * 取 PageInfo 节点
     */
    PageInfo getCurrentPage();

    /**
     * 查找 PageInfo 节点
     */
    PageInfo findPage(Object fragment);

    /**
     * AnalysisFragmentCallback calls this on start only when the fragment has a view and is not
     * hidden.
     */
    void markVisible(Object object);

    /**
     * page start 则调用
     */
    void onPageStart(Object object);

    /**
     * page stop 则调用
     */
    void onPageStop(Object object);

    /**
     * page create 则调用
     */
    void onPageCreate(Object object);

    /**
     * page destroy 则调用
     */
    void onPageDestroy(Object object);
}
