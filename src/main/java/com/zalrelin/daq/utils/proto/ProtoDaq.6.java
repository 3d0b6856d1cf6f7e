package com.zalrelin.daq.utils.proto;

import com.telbevik.keycustomer.a01;
import com.telbevik.keycustomer.gy0;
import com.telbevik.keycustomer.gz0;
import com.telbevik.keycustomer.i01;
import com.telbevik.keycustomer.jz0;
import com.telbevik.keycustomer.py0;
import com.telbevik.keycustomer.xy0;
import com.telbevik.keycustomer.zz0;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

public final class ProtoDaq {

    public interface DaqOrBuilder extends a01 {

        @Override
        zz0 getDefaultInstanceForType();

        Daq.Dot getDot(int index);

        int getDotCount();

        List<Daq.Dot> getDotList();

        Daq.Risk getRisk(int index);

        int getRiskCount();

        List<Daq.Risk> getRiskList();

        @Override
        boolean isInitialized();
    }
    public static final class Daq extends gz0<Daq, Daq.Builder> implements DaqOrBuilder {

        private static final Daq DEFAULT_INSTANCE = new Daq();
        private static volatile i01<Daq> PARSER;


        public static final class Dot extends gz0<Dot, Dot.Builder> implements DotOrBuilder {

            private static final Dot DEFAULT_INSTANCE;
            public static final int APP_ID_FIELD_NUMBER = 3;
            private int appId_;
            public static final int APP_RUNTIME_FIELD_NUMBER = 8;
            private String appRuntime_;
            public static final int APP_SYSTEM_FIELD_NUMBER = 15;
            private String appSystem_;
            public static final int APP_VERSION_FIELD_NUMBER = 7;
            private String appVersion_;
            public static final int AREA_ID_FIELD_NUMBER = 26;
            private int areaId_;
            public static final int BU_ID_FIELD_NUMBER = 2;
            private int buId_;
            public static final int CITY_ID_FIELD_NUMBER = 25;
            private int cityId_;
            public static final int DEVICE_ID_FIELD_NUMBER = 4;
            private String deviceId_;
            public static final int EVENT_FIELD_NUMBER = 1;
            private int event_;
            public static final int EXTRA_FIELD_NUMBER = 30;
            private String extra_;
            public static final int LATITUDE_FIELD_NUMBER = 27;
            private String latitude_;
            public static final int LONGITUDE_FIELD_NUMBER = 28;
            private String longitude_;
            public static final int MNO_FIELD_NUMBER = 24;
            private String mno_;
            public static final int NET_FIELD_NUMBER = 23;
            private String net_;
            public static final int OPEN_ID_FIELD_NUMBER = 16;
            private String openId_;
            public static final int OS_FIELD_NUMBER = 21;
            private String os_;
            public static final int OS_VERSION_FIELD_NUMBER = 22;
            private String osVersion_;
            public static final int PAGE_ID_FIELD_NUMBER = 11;
            private int pageId_;
            public static final int PARAMS_FIELD_NUMBER = 29;
            private String params_;
            public static final int PASSPORT_ID_FIELD_NUMBER = 17;
            private long passportId_;
            public static final int REFERRER_FIELD_NUMBER = 20;
            private String referrer_;
            public static final int REFER_ID_FIELD_NUMBER = 33;
            private String referId_;
            public static final int SDK_VER_FIELD_NUMBER = 14;
            private String sdkVer_;
            public static final int SEQ_ID_FIELD_NUMBER = 31;
            private String seqId_;
            public static final int SESSION_ID_FIELD_NUMBER = 32;
            private String sessionId_;
            public static final int SN_FIELD_NUMBER = 18;
            private String sn_;
            public static final int SPM_FIELD_NUMBER = 10;
            private String spm_;
            public static final int TID_FIELD_NUMBER = 5;
            private String tid_;
            public static final int TS_FIELD_NUMBER = 12;
            private long ts_;
            public static final int TS_OFFSET_FIELD_NUMBER = 13;
            private long tsOffset_;
            public static final int TYPE_FIELD_NUMBER = 9;
            private int type_;
            public static final int UID_FIELD_NUMBER = 6;
            private int uid_;
            public static final int URL_FIELD_NUMBER = 19;
            private String url_;
            private static volatile i01<Dot> PARSER;

            private Dot() {
                this.deviceId_ = "";
                this.tid_ = "";
                this.appVersion_ = "";
                this.appRuntime_ = "";
                this.spm_ = "";
                this.sdkVer_ = "";
                this.appSystem_ = "";
                this.openId_ = "";
                this.sn_ = "";
                this.url_ = "";
                this.referrer_ = "";
                this.os_ = "";
                this.osVersion_ = "";
                this.net_ = "";
                this.mno_ = "";
                this.latitude_ = "";
                this.longitude_ = "";
                this.params_ = "";
                this.extra_ = "";
                this.seqId_ = "";
                this.sessionId_ = "";
                this.referId_ = "";
            }

            public int getEvent() {
                return this.event_;
            }

            private void setEvent(int value) {
                this.event_ = value;
            }

            private void clearEvent() {
                this.event_ = 0;
            }

            public int getBuId() {
                return this.buId_;
            }

            private void setBuId(int value) {
                this.buId_ = value;
            }

            private void clearBuId() {
                this.buId_ = 0;
            }

            public int getAppId() {
                return this.appId_;
            }

            private void setAppId(int value) {
                this.appId_ = value;
            }

            private void clearAppId() {
                this.appId_ = 0;
            }

            public String getDeviceId() {
                return this.deviceId_;
            }

            public py0 getDeviceIdBytes() {
                return py0.copyFromUtf8(this.deviceId_);
            }

            private void setDeviceId(String value) {
                Objects.requireNonNull(value);
                this.deviceId_ = value;
            }

            private void clearDeviceId() {
                this.deviceId_ = getDefaultInstance().getDeviceId();
            }

            private void setDeviceIdBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.deviceId_ = value.toStringUtf8();
            }

            public String getTid() {
                return this.tid_;
            }

            public py0 getTidBytes() {
                return py0.copyFromUtf8(this.tid_);
            }

            private void setTid(String value) {
                Objects.requireNonNull(value);
                this.tid_ = value;
            }

            private void clearTid() {
                this.tid_ = getDefaultInstance().getTid();
            }

            private void setTidBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.tid_ = value.toStringUtf8();
            }

            public int getUid() {
                return this.uid_;
            }

            private void setUid(int value) {
                this.uid_ = value;
            }

            private void clearUid() {
                this.uid_ = 0;
            }

            public String getAppVersion() {
                return this.appVersion_;
            }

            public py0 getAppVersionBytes() {
                return py0.copyFromUtf8(this.appVersion_);
            }

            private void setAppVersion(String value) {
                Objects.requireNonNull(value);
                this.appVersion_ = value;
            }

            private void clearAppVersion() {
                this.appVersion_ = getDefaultInstance().getAppVersion();
            }

            private void setAppVersionBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.appVersion_ = value.toStringUtf8();
            }

            public String getAppRuntime() {
                return this.appRuntime_;
            }

            public py0 getAppRuntimeBytes() {
                return py0.copyFromUtf8(this.appRuntime_);
            }

            private void setAppRuntime(String value) {
                Objects.requireNonNull(value);
                this.appRuntime_ = value;
            }

            private void clearAppRuntime() {
                this.appRuntime_ = getDefaultInstance().getAppRuntime();
            }

            private void setAppRuntimeBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.appRuntime_ = value.toStringUtf8();
            }

            public int getType() {
                return this.type_;
            }

            private void setType(int value) {
                this.type_ = value;
            }

            private void clearType() {
                this.type_ = 0;
            }

            public String getSpm() {
                return this.spm_;
            }

            public py0 getSpmBytes() {
                return py0.copyFromUtf8(this.spm_);
            }

            private void setSpm(String value) {
                Objects.requireNonNull(value);
                this.spm_ = value;
            }

            private void clearSpm() {
                this.spm_ = getDefaultInstance().getSpm();
            }

            private void setSpmBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.spm_ = value.toStringUtf8();
            }

            public int getPageId() {
                return this.pageId_;
            }

            private void setPageId(int value) {
                this.pageId_ = value;
            }

            private void clearPageId() {
                this.pageId_ = 0;
            }

            public long getTs() {
                return this.ts_;
            }

            private void setTs(long value) {
                this.ts_ = value;
            }

            private void clearTs() {
                this.ts_ = 0L;
            }

            public long getTsOffset() {
                return this.tsOffset_;
            }

            private void setTsOffset(long value) {
                this.tsOffset_ = value;
            }

            private void clearTsOffset() {
                this.tsOffset_ = 0L;
            }

            public String getSdkVer() {
                return this.sdkVer_;
            }

            public py0 getSdkVerBytes() {
                return py0.copyFromUtf8(this.sdkVer_);
            }

            private void setSdkVer(String value) {
                Objects.requireNonNull(value);
                this.sdkVer_ = value;
            }

            private void clearSdkVer() {
                this.sdkVer_ = getDefaultInstance().getSdkVer();
            }

            private void setSdkVerBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.sdkVer_ = value.toStringUtf8();
            }

            public String getAppSystem() {
                return this.appSystem_;
            }

            public py0 getAppSystemBytes() {
                return py0.copyFromUtf8(this.appSystem_);
            }

            private void setAppSystem(String value) {
                Objects.requireNonNull(value);
                this.appSystem_ = value;
            }

            private void clearAppSystem() {
                this.appSystem_ = getDefaultInstance().getAppSystem();
            }

            private void setAppSystemBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.appSystem_ = value.toStringUtf8();
            }

            public String getOpenId() {
                return this.openId_;
            }

            public py0 getOpenIdBytes() {
                return py0.copyFromUtf8(this.openId_);
            }

            private void setOpenId(String value) {
                Objects.requireNonNull(value);
                this.openId_ = value;
            }

            private void clearOpenId() {
                this.openId_ = getDefaultInstance().getOpenId();
            }

            private void setOpenIdBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.openId_ = value.toStringUtf8();
            }

            public long getPassportId() {
                return this.passportId_;
            }

            private void setPassportId(long value) {
                this.passportId_ = value;
            }

            private void clearPassportId() {
                this.passportId_ = 0L;
            }

            public String getSn() {
                return this.sn_;
            }

            public py0 getSnBytes() {
                return py0.copyFromUtf8(this.sn_);
            }

            private void setSn(String value) {
                Objects.requireNonNull(value);
                this.sn_ = value;
            }

            private void clearSn() {
                this.sn_ = getDefaultInstance().getSn();
            }

            private void setSnBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.sn_ = value.toStringUtf8();
            }

            public String getUrl() {
                return this.url_;
            }

            public py0 getUrlBytes() {
                return py0.copyFromUtf8(this.url_);
            }

            private void setUrl(String value) {
                Objects.requireNonNull(value);
                this.url_ = value;
            }

            private void clearUrl() {
                this.url_ = getDefaultInstance().getUrl();
            }

            private void setUrlBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.url_ = value.toStringUtf8();
            }

            public String getReferrer() {
                return this.referrer_;
            }

            public py0 getReferrerBytes() {
                return py0.copyFromUtf8(this.referrer_);
            }

            private void setReferrer(String value) {
                Objects.requireNonNull(value);
                this.referrer_ = value;
            }

            private void clearReferrer() {
                this.referrer_ = getDefaultInstance().getReferrer();
            }

            private void setReferrerBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.referrer_ = value.toStringUtf8();
            }

            public String getOs() {
                return this.os_;
            }

            public py0 getOsBytes() {
                return py0.copyFromUtf8(this.os_);
            }

            private void setOs(String value) {
                Objects.requireNonNull(value);
                this.os_ = value;
            }

            private void clearOs() {
                this.os_ = getDefaultInstance().getOs();
            }

            private void setOsBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.os_ = value.toStringUtf8();
            }

            public String getOsVersion() {
                return this.osVersion_;
            }

            public py0 getOsVersionBytes() {
                return py0.copyFromUtf8(this.osVersion_);
            }

            private void setOsVersion(String value) {
                Objects.requireNonNull(value);
                this.osVersion_ = value;
            }

            private void clearOsVersion() {
                this.osVersion_ = getDefaultInstance().getOsVersion();
            }

            private void setOsVersionBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.osVersion_ = value.toStringUtf8();
            }

            public String getNet() {
                return this.net_;
            }

            public py0 getNetBytes() {
                return py0.copyFromUtf8(this.net_);
            }

            private void setNet(String value) {
                Objects.requireNonNull(value);
                this.net_ = value;
            }

            private void clearNet() {
                this.net_ = getDefaultInstance().getNet();
            }

            private void setNetBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.net_ = value.toStringUtf8();
            }

            public String getMno() {
                return this.mno_;
            }

            public py0 getMnoBytes() {
                return py0.copyFromUtf8(this.mno_);
            }

            private void setMno(String value) {
                Objects.requireNonNull(value);
                this.mno_ = value;
            }

            private void clearMno() {
                this.mno_ = getDefaultInstance().getMno();
            }

            private void setMnoBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.mno_ = value.toStringUtf8();
            }

            public int getCityId() {
                return this.cityId_;
            }

            private void setCityId(int value) {
                this.cityId_ = value;
            }

            private void clearCityId() {
                this.cityId_ = 0;
            }

            public int getAreaId() {
                return this.areaId_;
            }

            private void setAreaId(int value) {
                this.areaId_ = value;
            }

            private void clearAreaId() {
                this.areaId_ = 0;
            }

            public String getLatitude() {
                return this.latitude_;
            }

            public py0 getLatitudeBytes() {
                return py0.copyFromUtf8(this.latitude_);
            }

            private void setLatitude(String value) {
                Objects.requireNonNull(value);
                this.latitude_ = value;
            }

            private void clearLatitude() {
                this.latitude_ = getDefaultInstance().getLatitude();
            }

            private void setLatitudeBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.latitude_ = value.toStringUtf8();
            }

            public String getLongitude() {
                return this.longitude_;
            }

            public py0 getLongitudeBytes() {
                return py0.copyFromUtf8(this.longitude_);
            }

            private void setLongitude(String value) {
                Objects.requireNonNull(value);
                this.longitude_ = value;
            }

            private void clearLongitude() {
                this.longitude_ = getDefaultInstance().getLongitude();
            }

            private void setLongitudeBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.longitude_ = value.toStringUtf8();
            }

            public String getParams() {
                return this.params_;
            }

            public py0 getParamsBytes() {
                return py0.copyFromUtf8(this.params_);
            }

            private void setParams(String value) {
                Objects.requireNonNull(value);
                this.params_ = value;
            }

            private void clearParams() {
                this.params_ = getDefaultInstance().getParams();
            }

            private void setParamsBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.params_ = value.toStringUtf8();
            }

            public String getExtra() {
                return this.extra_;
            }

            public py0 getExtraBytes() {
                return py0.copyFromUtf8(this.extra_);
            }

            private void setExtra(String value) {
                Objects.requireNonNull(value);
                this.extra_ = value;
            }

            private void clearExtra() {
                this.extra_ = getDefaultInstance().getExtra();
            }

            private void setExtraBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.extra_ = value.toStringUtf8();
            }

            public String getSeqId() {
                return this.seqId_;
            }

            public py0 getSeqIdBytes() {
                return py0.copyFromUtf8(this.seqId_);
            }

            private void setSeqId(String value) {
                Objects.requireNonNull(value);
                this.seqId_ = value;
            }

            private void clearSeqId() {
                this.seqId_ = getDefaultInstance().getSeqId();
            }

            private void setSeqIdBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.seqId_ = value.toStringUtf8();
            }

            public String getSessionId() {
                return this.sessionId_;
            }

            public py0 getSessionIdBytes() {
                return py0.copyFromUtf8(this.sessionId_);
            }

            private void setSessionId(String value) {
                Objects.requireNonNull(value);
                this.sessionId_ = value;
            }

            private void clearSessionId() {
                this.sessionId_ = getDefaultInstance().getSessionId();
            }

            private void setSessionIdBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.sessionId_ = value.toStringUtf8();
            }

            public String getReferId() {
                return this.referId_;
            }

            public py0 getReferIdBytes() {
                return py0.copyFromUtf8(this.referId_);
            }

            private void setReferId(String value) {
                Objects.requireNonNull(value);
                this.referId_ = value;
            }

            private void clearReferId() {
                this.referId_ = getDefaultInstance().getReferId();
            }

            private void setReferIdBytes(py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                this.referId_ = value.toStringUtf8();
            }

            public static Dot getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Dot parseFrom(ByteBuffer data) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static i01<Dot> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public final Object dynamicMethod(gz0.f method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Dot();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        // Field names in field-number order, matched to the encoded schema descriptor below
                        Object[] objects = new Object[]{"event_", "buId_", "appId_", "deviceId_", "tid_", "uid_", "appVersion_", "appRuntime_", "type_", "spm_", "pageId_", "ts_", "tsOffset_", "sdkVer_", "appSystem_", "openId_", "passportId_", "sn_", "url_", "referrer_", "os_", "osVersion_", "net_", "mno_", "cityId_", "areaId_", "latitude_", "longitude_", "params_", "extra_", "seqId_", "sessionId_", "referId_",};
                        String info = "\u0000!\u0000\u0000\u0001!!\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0208\t\u0004\n\u0208\u000b\u0004\f\u0002\r\u0002\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0002\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0208\u0018\u0208\u0019\u0004\u001a\u0004\u001b\u0208\u001c\u0208\u001d\u0208\u001e\u0208\u001f\u0208 \u0208!\u0208";
                        return gz0.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        i01<Dot> parser = PARSER;
                        if (parser == null) {
                            synchronized (Dot.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new gz0.b<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }

                        return parser;
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    default:
                        throw new UnsupportedOperationException();
                }
            }


            static {
                DEFAULT_INSTANCE = new Dot();
                gz0.registerDefaultInstance(Dot.class, DEFAULT_INSTANCE);
            }

            public static Dot.Builder newBuilder() {
                return (Dot.Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Dot.Builder newBuilder(Dot prototype) {
                return (Dot.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Dot parseDelimitedFrom(InputStream input) throws jz0 {
                return gz0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Dot parseDelimitedFrom(InputStream input, xy0 extensionRegistry) throws jz0 {
                return gz0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

        }
    }
}
