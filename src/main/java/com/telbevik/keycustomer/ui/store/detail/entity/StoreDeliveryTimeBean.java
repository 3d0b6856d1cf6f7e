/*
 * Holds the delivery-time choices as am and pm lists of TimeBean. Each TimeBean pairs one start
 * time with the end times allowed for it, so the end choices shown depend on the start that was
 * picked.
 */
package com.telbevik.keycustomer.ui.store.detail.entity;

import java.util.List;

/**
 * 可选的收货时间（dmall/api/company/receive-time）：上午、下午各一组开始时间，每个开始时间对应可选的结束时间
 */
public class StoreDeliveryTimeBean {
    private List<TimeBean> am;
    private List<TimeBean> pm;

    public List<TimeBean> getAm() {
        return am;
    }

    public List<TimeBean> getPm() {
        return pm;
    }

    public static class TimeBean {
        private String start;
        private List<String> end;

        public String getStart() {
            return start;
        }

        public List<String> getEnd() {
            return end;
        }
    }
}
