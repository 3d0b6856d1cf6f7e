/*
 * Single-method contract that lets a login page ask its host to end the task.
 */
package com.telbevik.keycustomer;

/**
 * 登录页所在任务的结束处理
 */
public interface LoginTaskHandler {
    void finishTask();
}
