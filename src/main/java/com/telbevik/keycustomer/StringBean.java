/*
 * Holder of nine public string fields, all null except version, which starts as "2".
 */
package com.telbevik.keycustomer;

public class StringBean {
    public String value;
    public String code;
    public String tag;
    public String label;
    public String note;
    public String key;
    public String version = "2";
    public String remark;
    public String extra;
}
