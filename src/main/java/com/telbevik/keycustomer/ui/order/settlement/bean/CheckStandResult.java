/*
 * A BaseResult whose data holds a method string and a list of KeyValue pairs. Both getters return
 * the stored values, which are null when unset.
 */
package com.telbevik.keycustomer.ui.order.settlement.bean;

import androidx.annotation.Keep;

import com.telbevik.keycustomer.domain.KeyValue;
import com.telbevik.keycustomer.net.result.BaseResult;

import java.util.List;

/**
 * 收银台：H5 收银台的路径（method）和它的参数
 */
@Keep
public class CheckStandResult extends BaseResult<CheckStandResult.Data> {

    public static class Data {
        private String method;
        private List<KeyValue> param;

        public String getMethod() {
            return method;
        }

        public List<KeyValue> getParam() {
            return param;
        }
    }
}
