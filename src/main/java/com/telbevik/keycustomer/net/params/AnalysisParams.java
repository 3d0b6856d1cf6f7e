/*
 * Holds a batch of analytics log records, each an AnalysisParam with device, user, location, page,
 * timing and network fields. The outer class only wraps the list. Records are filled through
 * setters, since AnalysisParam has only the implicit no-argument constructor. Three int fields
 * start with preset values (as 2, app_id 1, bu_id 2), other numbers start at 0 and strings at null
 * until set. The inner record is Serializable while the wrapper is not.
 */
package com.telbevik.keycustomer.net.params;

import java.io.Serializable;
import java.util.List;

public class AnalysisParams {

    /**
     * With no annotations here, a field-based serializer such as Gson writes this list under the
     * key logs and writes the inner fields under their names as declared.
     */
    private List<AnalysisParam> logs;

    public AnalysisParams(List<AnalysisParam> logs) {
        // Keeps the list passed in, not a copy, so records added to it afterwards change this
        // batch; null is stored as is.
        this.logs = logs;
    }

    public List<AnalysisParam> getLogs() {
        // Returns the stored list itself, so callers can append records to the batch through it.
        return logs;
    }

    /**
     * Replaces the whole list reference; records in the old list are not carried over.
     */
    public void setLogs(List<AnalysisParam> logs) {
        this.logs = logs;
    }

    /**
     * Serializable with no serialVersionUID declared, so the JVM computes one from the class
     * shape, and adding or removing fields changes it.
     */
    public static class AnalysisParam implements Serializable{

        private String device_id;
        private String uid;
        private String area_id;
        private String url;
        private String city_id;
        /**
         * type defaults to 0, so a record that never had setType called carries 0.
         */
        private int type;
        private String spm;
        /**
         * Starts at 2 for every record and changes only through setAs.
         */
        private int as = 2;
        private String av;
        private String referrer;
        private String page_id;
        private String params;
        private String extra;
        /**
         * c_t and its offset, like ts and ts_offset below, are long fields, so they hold values
         * past the int range without overflow.
         */
        private long c_t_offset;
        private long c_t;
        private String passport_id;
        /**
         * Starts at 1 for every record; setApp_id replaces it.
         */
        private int app_id = 1;
        private long ts;
        private long ts_offset;
        private String sdk_ver;
        private String os;
        private String os_ver;
        private String imei;
        private String sn;
        private String mac;
        private String net;
        private String mno;
        /**
         * sc_h and sc_w are ints that stay 0 unless setSc_h and setSc_w are called.
         */
        private int sc_h;
        private int sc_w;
        /**
         * latitude and longitude are kept as strings, so their format and precision are whatever
         * the caller passes in.
         */
        private String latitude;
        private String longitude;
        /**
         * Starts at 2 for every record; setBu_id replaces it.
         */
        private int bu_id = 2;

        public int getApp_id() {
            return app_id;
        }

        public String getArea_id() {
            return area_id;
        }

        public int getAs() {
            return as;
        }

        public String getAv() {
            return av;
        }

        public int getBu_id() {
            return bu_id;
        }

        public long getC_t() {
            return c_t;
        }

        public long getC_t_offset() {
            return c_t_offset;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public String getExtra() {
            return extra;
        }

        public String getImei() {
            return imei;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getMac() {
            return mac;
        }

        public String getMno() {
            return mno;
        }

        public String getNet() {
            return net;
        }

        public String getOs() {
            return os;
        }

        public String getOs_ver() {
            return os_ver;
        }

        public String getPage_id() {
            return page_id;
        }

        public String getParams() {
            return params;
        }

        public String getPassport_id() {
            return passport_id;
        }

        public String getReferrer() {
            return referrer;
        }

        public int getSc_h() {
            return sc_h;
        }

        public int getSc_w() {
            return sc_w;
        }

        public String getSdk_ver() {
            return sdk_ver;
        }

        public String getSn() {
            return sn;
        }

        public String getSpm() {
            return spm;
        }

        public long getTs() {
            return ts;
        }

        public long getTs_offset() {
            return ts_offset;
        }

        public int getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getUrl() {
            return url;
        }

        public void setApp_id(int app_id) {
            // Replaces the preset 1 with any int, without a check.
            this.app_id = app_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public void setAs(int as) {
            // Replaces the preset 2; there is no range check, so any int is stored.
            this.as = as;
        }

        public void setAv(String av) {
            this.av = av;
        }

        public void setBu_id(int bu_id) {
            // Replaces the preset 2 with any int, without a check.
            this.bu_id = bu_id;
        }

        public void setC_t(long c_t) {
            this.c_t = c_t;
        }

        public void setC_t_offset(long c_t_offset) {
            this.c_t_offset = c_t_offset;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setMno(String mno) {
            this.mno = mno;
        }

        public void setNet(String net) {
            this.net = net;
        }

        public void setOs(String os) {
            this.os = os;
        }

        public void setOs_ver(String os_ver) {
            this.os_ver = os_ver;
        }

        public void setPage_id(String page_id) {
            this.page_id = page_id;
        }

        public void setParams(String params) {
            this.params = params;
        }

        public void setPassport_id(String passport_id) {
            this.passport_id = passport_id;
        }

        public void setReferrer(String referrer) {
            this.referrer = referrer;
        }

        public void setSc_h(int sc_h) {
            this.sc_h = sc_h;
        }

        public void setSc_w(int sc_w) {
            this.sc_w = sc_w;
        }

        public void setSdk_ver(String sdk_ver) {
            this.sdk_ver = sdk_ver;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setSpm(String spm) {
            this.spm = spm;
        }

        public void setTs(long ts) {
            this.ts = ts;
        }

        public void setTs_offset(long ts_offset) {
            this.ts_offset = ts_offset;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Builds a readable dump that starts with bu_id and then lists the other fields except
            // latitude and longitude. String values are wrapped in quotes, so a null string shows
            // as 'null' and cannot be told apart from the text null.
            return "AnalysisParam{" +
                    "bu_id=" + bu_id +
                    ", device_id='" + device_id + '\'' +
                    ", uid='" + uid + '\'' +
                    ", area_id='" + area_id + '\'' +
                    ", url='" + url + '\'' +
                    ", city_id='" + city_id + '\'' +
                    ", type=" + type +
                    ", spm='" + spm + '\'' +
                    ", as=" + as +
                    ", av='" + av + '\'' +
                    ", referrer='" + referrer + '\'' +
                    ", params='" + params + '\'' +
                    ", extra='" + extra + '\'' +
                    ", c_t_offset=" + c_t_offset +
                    ", c_t=" + c_t +
                    ", passport_id='" + passport_id + '\'' +
                    ", app_id=" + app_id +
                    ", ts=" + ts +
                    ", ts_offset=" + ts_offset +
                    ", sdk_ver='" + sdk_ver + '\'' +
                    ", os='" + os + '\'' +
                    ", os_ver='" + os_ver + '\'' +
                    ", imei='" + imei + '\'' +
                    ", sn='" + sn + '\'' +
                    ", mac='" + mac + '\'' +
                    ", net='" + net + '\'' +
                    ", mno='" + mno + '\'' +
                    ", sc_h=" + sc_h +
                    ", sc_w=" + sc_w +
                    ", page_id='" + page_id + '\'' +
                    '}';
        }
    }
}
