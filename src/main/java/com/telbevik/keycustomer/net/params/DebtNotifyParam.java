/*
 * Request holder for utoken and update_flag, with accessors and a toString that prints both values
 * in quotes.
 */
package com.telbevik.keycustomer.net.params;

public class DebtNotifyParam {
    private String utoken;
    private String update_flag;

    public String getUpdate_flag() {
        return update_flag;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUpdate_flag(String update_flag) {
        this.update_flag = update_flag;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    /**
     * Takes update_flag before utoken, the reverse of the field order, so swapping the two string
     * arguments at a call site still compiles.
     */
    public DebtNotifyParam(String update_flag, String utoken) {

        this.update_flag = update_flag;
        this.utoken = utoken;
    }

    @Override
    public String toString() {
        return "DebtNotifyParam{" +
                "update_flag='" + update_flag + '\'' +
                ", utoken='" + utoken + '\'' +
                '}';
    }
}
