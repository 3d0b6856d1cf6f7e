package com.telbevik.keycustomer;

/**
 * H5 里切换门店成功
 */
public class CompanySelectedEvent {
}
