/*
 * Unchecked, so callers need not declare it; it carries only a message.
 */
package com.telbevik.keycustomer;

/**
 * PageRouter 找不到要打开的页面
 */
public class PageNotFoundException extends RuntimeException {
    public PageNotFoundException(String message) {
        super(message);
    }
}
