/*
 * Holds an activity_id, an ssu_id and an sbu_name for a request. The constructor sets all three
 * together, and plain accessors read or replace each one. The constructor comes before the field
 * declarations, which Java allows because instance fields are in scope throughout the class.
 * Unlike the annotated param classes, these fields carry no @JsonFieldName keys.
 */
package com.telbevik.keycustomer.net.params;

public class SeckillRemindingParams {
    public SeckillRemindingParams(String activity_id, String ssu_id, String sbu_name) {
        this.activity_id = activity_id;
        this.ssu_id = ssu_id;
        this.sbu_name = sbu_name;
    }

    private String activity_id;
    private String ssu_id;
    private String sbu_name;

    public String getActivity_id() {
        return activity_id;
    }

    public String getSbu_name() {
        return sbu_name;
    }

    public String getSsu_id() {
        return ssu_id;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setSbu_name(String sbu_name) {
        this.sbu_name = sbu_name;
    }

    public void setSsu_id(String ssu_id) {
        this.ssu_id = ssu_id;
    }

    @Override
    public String toString() {
        // Prints all three fields in declaration order.
        return "SeckillRemindingParams{" +
                "activity_id='" + activity_id + '\'' +
                ", ssu_id='" + ssu_id + '\'' +
                ", sbu_name='" + sbu_name + '\'' +
                '}';
    }
}
