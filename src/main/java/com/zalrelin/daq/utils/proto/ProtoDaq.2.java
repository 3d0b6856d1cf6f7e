package com.zalrelin.daq.utils.proto;

import com.telbevik.keycustomer.a01;
import com.telbevik.keycustomer.gz0;
import com.telbevik.keycustomer.i01;
import com.telbevik.keycustomer.jz0;
import com.telbevik.keycustomer.py0;
import com.telbevik.keycustomer.zz0;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

/**
 * Outer holder for the message classes. It is final and declares no members of its own.
 */
public final class ProtoDaq {

    /**
     * Read-only view shared by Daq and its builder. It exposes the repeated dot and risk lists
     * without allowing changes.
     */
    public interface DaqOrBuilder extends a01 {

        @Override // com.telbevik.keycustomer.a01
        zz0 getDefaultInstanceForType();

        /**
         * The index must fall within 0 to getDotCount() - 1.
         */
        Daq.Dot getDot(int index);

        int getDotCount();

        List<Daq.Dot> getDotList();

        /**
         * The index must fall within 0 to getRiskCount() - 1.
         */
        Daq.Risk getRisk(int index);

        int getRiskCount();

        List<Daq.Risk> getRiskList();

        @Override // com.telbevik.keycustomer.a01
        boolean isInitialized();
    }

    /**
     * Daq message carrying repeated Dot and Risk entries. Instances are built through Daq.Builder.
     */
    public static final class Daq extends gz0<Daq, Daq.Builder> implements DaqOrBuilder {
        /**
         * Shared empty message, created when the class initialises. It serves as the prototype for
         * builders and parsing.
         */
        private static final Daq DEFAULT_INSTANCE = new Daq();
        /**
         * Volatile so that a parser assigned on one thread is seen complete by others. It stays
         * null until first requested.
         */
        private static volatile i01<Daq> PARSER;

        /**
         * Risk message holding one device and app snapshot as flat scalar and string fields. It is
         * mutated only through its private setters and clear methods, which Risk.Builder is
         * expected to drive.
         */
        public static final class Risk extends gz0<Risk, Risk.Builder> implements RiskOrBuilder {
            /**
             * Field number constants are the tags written on the wire. Changing one breaks reading
             * of data already encoded with the old number.
             */
            public static final int LNG_FIELD_NUMBER = 12;
            public static final int LOCALIZED_MODEL_FIELD_NUMBER = 27;
            public static final int LOCAL_IP_ADDRESS_FIELD_NUMBER = 16;
            public static final int MAC_FIELD_NUMBER = 8;
            public static final int MAGNETIC_FIELD_NUMBER = 34;
            public static final int MAX_CPU_FREQ_FIELD_NUMBER = 53;
            public static final int MEID_FIELD_NUMBER = 24;
            public static final int MIN_CPU_FREQ_FIELD_NUMBER = 54;
            public static final int MNO_FIELD_NUMBER = 6;
            public static final int NETWORK_TYPE_FIELD_NUMBER = 17;
            public static final int OPEN_ID_FIELD_NUMBER = 65;
            public static final int ORIENTATION_FIELD_NUMBER = 35;
            public static final int PACKAGE_LIST_FIELD_NUMBER = 59;
            public static final int PACKAGE_NAME_FIELD_NUMBER = 13;
            /**
             * Declared between the field-number constants, but the position has no effect. It is
             * still only a lazily filled, volatile cache.
             */
            private static volatile i01<Risk> PARSER = null;
            public static final int PASSPORT_ID_FIELD_NUMBER = 64;
            public static final int PRESSURE_FIELD_NUMBER = 38;
            public static final int PROXIMITY_FIELD_NUMBER = 40;
            public static final int ROTATION_VECTOR_FIELD_NUMBER = 43;
            public static final int RUNNING_TASKS_FIELD_NUMBER = 58;
            public static final int SD_AVAILABLE_SIZE_FIELD_NUMBER = 52;
            public static final int SD_TOTAL_SIZE_FIELD_NUMBER = 51;
            public static final int SSID_FIELD_NUMBER = 9;
            public static final int TEMPERATURE_FIELD_NUMBER = 39;
            public static final int TIME_ZONE_FIELD_NUMBER = 46;
            public static final int TS_FIELD_NUMBER = 61;
            public static final int TS_OFFSET_FIELD_NUMBER = 62;
            public static final int UID_FIELD_NUMBER = 63;
            public static final int USER_AGENT_FIELD_NUMBER = 20;
            public static final int UUID_FIELD_NUMBER = 25;
            public static final int WECHAT_EXIST_FIELD_NUMBER = 60;
            public static final int WIFI_LIST_FIELD_NUMBER = 66;
            /**
             * Must be created before the static block below registers it. Textual order in the
             * class guarantees that.
             */
            private static final Risk DEFAULT_INSTANCE = new Risk();
            /**
             * Numeric and boolean fields default to 0 or false. With proto3-style scalars, an
             * unset value cannot be told apart from an explicit zero.
             */
            private long bootTime_;
            private long capacity_;
            private int curCpuFreq_;
            private long currentTime_;
            private long deviceAvailableMemorySize_;
            private long deviceTotalMemorySize_;
            private int event_;
            private boolean isHooked_;
            private boolean isRooted_;
            private int maxCpuFreq_;
            private int minCpuFreq_;
            private long passportId_;
            private long sdAvailableSize_;
            private long sdTotalSize_;
            private int tsOffset_;
            private long ts_;
            private int uid_;
            private boolean wechatExist_;
            /**
             * String fields start as "" rather than null. Every getter therefore returns a
             * non-null value, and the setters keep that rule by rejecting null.
             */
            private String deviceId_ = "";
            private String deviceName_ = "";
            private String idfa_ = "";
            private String idfv_ = "";
            private String mno_ = "";
            private String imei_ = "";
            private String mac_ = "";
            private String ssid_ = "";
            private String bssid_ = "";
            private String lat_ = "";
            private String lng_ = "";
            private String packageName_ = "";
            private String appVersion_ = "";
            /**
             * appId_ is an int field declared in the middle of the strings. Its clear method
             * resets it to 0 like the other numerics.
             */
            private int appId_;
            private String localIpAddress_ = "";
            private String networkType_ = "";
            private String cid_ = "";
            private String bluetoothMac_ = "";
            private String userAgent_ = "";
            private String androidId_ = "";
            private String meid_ = "";
            private String uuid_ = "";
            private String kernelVersion_ = "";
            private String localizedModel_ = "";
            private String buildRelease_ = "";
            private String buildDisplay_ = "";
            private String buildProduct_ = "";
            private String buildTags_ = "";
            private String acceleration_ = "";
            private String magnetic_ = "";
            private String orientation_ = "";
            private String gyroscope_ = "";
            private String light_ = "";
            private String pressure_ = "";
            private String temperature_ = "";
            private String proximity_ = "";
            private String gravity_ = "";
            private String linearAcceleration_ = "";
            private String rotationVector_ = "";
            private String batteryStatus_ = "";
            private String language_ = "";
            private String timeZone_ = "";
            private String cpuInfo_ = "";
            private String cpuName_ = "";
            private String runningTasks_ = "";
            private String packageList_ = "";
            private String openId_ = "";
            private String wifiList_ = "";

            static {
                // Registers the prototype with the base class so that generic parsing and builder
                // creation can find Risk by its Class. Without it, lookups for this type would
                // have no instance to start from.
                gz0.registerDefaultInstance(Daq.Risk.class, DEFAULT_INSTANCE);
            }

            /**
             * Private, so outside code gets instances only through getDefaultInstance, newBuilder
             * or the parse methods.
             */
            private Risk() {
            }

            /**
             * Each string clear copies the value from the default instance, which is "", instead
             * of assigning null. This keeps the non-null rule for getters.
             */
            private void clearAcceleration() {
                this.acceleration_ = getDefaultInstance().getAcceleration();
            }

            private void clearAndroidId() {
                this.androidId_ = getDefaultInstance().getAndroidId();
            }

            /**
             * Numeric and boolean clears assign the literal zero or false directly, matching the
             * defaults in the field declarations.
             */
            private void clearAppId() {
                this.appId_ = 0;
            }

            private void clearAppVersion() {
                this.appVersion_ = getDefaultInstance().getAppVersion();
            }

            private void clearBatteryStatus() {
                this.batteryStatus_ = getDefaultInstance().getBatteryStatus();
            }

            private void clearBluetoothMac() {
                this.bluetoothMac_ = getDefaultInstance().getBluetoothMac();
            }

            private void clearBootTime() {
                this.bootTime_ = 0;
            }

            private void clearBssid() {
                this.bssid_ = getDefaultInstance().getBssid();
            }

            private void clearBuildDisplay() {
                this.buildDisplay_ = getDefaultInstance().getBuildDisplay();
            }

            private void clearBuildProduct() {
                this.buildProduct_ = getDefaultInstance().getBuildProduct();
            }

            private void clearBuildRelease() {
                this.buildRelease_ = getDefaultInstance().getBuildRelease();
            }

            private void clearBuildTags() {
                this.buildTags_ = getDefaultInstance().getBuildTags();
            }

            private void clearCapacity() {
                this.capacity_ = 0;
            }

            private void clearCid() {
                this.cid_ = getDefaultInstance().getCid();
            }

            private void clearCpuInfo() {
                this.cpuInfo_ = getDefaultInstance().getCpuInfo();
            }

            private void clearCpuName() {
                this.cpuName_ = getDefaultInstance().getCpuName();
            }

            private void clearCurCpuFreq() {
                this.curCpuFreq_ = 0;
            }

            private void clearCurrentTime() {
                this.currentTime_ = 0;
            }

            private void clearDeviceAvailableMemorySize() {
                this.deviceAvailableMemorySize_ = 0;
            }

            private void clearDeviceId() {
                this.deviceId_ = getDefaultInstance().getDeviceId();
            }

            private void clearDeviceName() {
                this.deviceName_ = getDefaultInstance().getDeviceName();
            }

            private void clearDeviceTotalMemorySize() {
                this.deviceTotalMemorySize_ = 0;
            }

            private void clearEvent() {
                this.event_ = 0;
            }

            private void clearGravity() {
                this.gravity_ = getDefaultInstance().getGravity();
            }

            private void clearGyroscope() {
                this.gyroscope_ = getDefaultInstance().getGyroscope();
            }

            private void clearIdfa() {
                this.idfa_ = getDefaultInstance().getIdfa();
            }

            private void clearIdfv() {
                this.idfv_ = getDefaultInstance().getIdfv();
            }

            private void clearImei() {
                this.imei_ = getDefaultInstance().getImei();
            }

            private void clearIsHooked() {
                this.isHooked_ = false;
            }

            private void clearIsRooted() {
                this.isRooted_ = false;
            }

            private void clearKernelVersion() {
                this.kernelVersion_ = getDefaultInstance().getKernelVersion();
            }

            private void clearLanguage() {
                this.language_ = getDefaultInstance().getLanguage();
            }

            private void clearLat() {
                this.lat_ = getDefaultInstance().getLat();
            }

            private void clearLight() {
                this.light_ = getDefaultInstance().getLight();
            }

            private void clearLinearAcceleration() {
                this.linearAcceleration_ = getDefaultInstance().getLinearAcceleration();
            }

            private void clearLng() {
                this.lng_ = getDefaultInstance().getLng();
            }

            private void clearLocalIpAddress() {
                this.localIpAddress_ = getDefaultInstance().getLocalIpAddress();
            }

            private void clearLocalizedModel() {
                this.localizedModel_ = getDefaultInstance().getLocalizedModel();
            }

            private void clearMac() {
                this.mac_ = getDefaultInstance().getMac();
            }

            private void clearMagnetic() {
                this.magnetic_ = getDefaultInstance().getMagnetic();
            }

            private void clearMaxCpuFreq() {
                this.maxCpuFreq_ = 0;
            }

            private void clearMeid() {
                this.meid_ = getDefaultInstance().getMeid();
            }

            private void clearMinCpuFreq() {
                this.minCpuFreq_ = 0;
            }

            private void clearMno() {
                this.mno_ = getDefaultInstance().getMno();
            }

            private void clearNetworkType() {
                this.networkType_ = getDefaultInstance().getNetworkType();
            }

            private void clearOpenId() {
                this.openId_ = getDefaultInstance().getOpenId();
            }

            private void clearOrientation() {
                this.orientation_ = getDefaultInstance().getOrientation();
            }

            private void clearPackageList() {
                this.packageList_ = getDefaultInstance().getPackageList();
            }

            private void clearPackageName() {
                this.packageName_ = getDefaultInstance().getPackageName();
            }

            private void clearPassportId() {
                this.passportId_ = 0;
            }

            private void clearPressure() {
                this.pressure_ = getDefaultInstance().getPressure();
            }

            private void clearProximity() {
                this.proximity_ = getDefaultInstance().getProximity();
            }

            private void clearRotationVector() {
                this.rotationVector_ = getDefaultInstance().getRotationVector();
            }

            private void clearRunningTasks() {
                this.runningTasks_ = getDefaultInstance().getRunningTasks();
            }

            private void clearSdAvailableSize() {
                this.sdAvailableSize_ = 0;
            }

            private void clearSdTotalSize() {
                this.sdTotalSize_ = 0;
            }

            private void clearSsid() {
                this.ssid_ = getDefaultInstance().getSsid();
            }

            private void clearTemperature() {
                this.temperature_ = getDefaultInstance().getTemperature();
            }

            private void clearTimeZone() {
                this.timeZone_ = getDefaultInstance().getTimeZone();
            }

            private void clearTs() {
                this.ts_ = 0;
            }

            private void clearTsOffset() {
                this.tsOffset_ = 0;
            }

            private void clearUid() {
                this.uid_ = 0;
            }

            private void clearUserAgent() {
                this.userAgent_ = getDefaultInstance().getUserAgent();
            }

            private void clearUuid() {
                this.uuid_ = getDefaultInstance().getUuid();
            }

            private void clearWechatExist() {
                this.wechatExist_ = false;
            }

            private void clearWifiList() {
                this.wifiList_ = getDefaultInstance().getWifiList();
            }

            /**
             * Always returns the same shared instance. Callers must treat it as immutable, because
             * the clear methods read their reset values from it.
             */
            public static Daq.Risk getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Builders start from the empty prototype, so every field begins at 0, false or "".
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.createBuilder();
            }

            /**
             * Reads a length-prefixed message from the stream and stops after that many bytes.
             * This allows several messages to be read in sequence from one stream. Malformed input
             * raises jz0.
             */
            public static Daq.Risk parseDelimitedFrom(InputStream inputStream) throws jz0 {
                return (Daq.Risk) gz0.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            /**
             * Parses the remaining bytes of the buffer as one message. Malformed input raises jz0.
             */
            public static Daq.Risk parseFrom(ByteBuffer byteBuffer) throws jz0 {
                return (Daq.Risk) gz0.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            /**
             * Returns the parser held by the default instance, which is the same object for every
             * call after it is first created.
             */
            public static i01<Daq.Risk> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            /**
             * A null value throws NullPointerException before the field is touched, so the
             * previous value is kept.
             */
            private void setAcceleration(String value) {
                Objects.requireNonNull(value);
                this.acceleration_ = value;
            }

            /**
             * The bytes are checked as valid UTF-8 before decoding. Invalid input throws and
             * leaves the field unchanged, rather than storing a string with replacement
             * characters.
             */
            private void setAccelerationBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.acceleration_ = bytes.toStringUtf8();
            }

            private void setAndroidId(String value) {
                Objects.requireNonNull(value);
                this.androidId_ = value;
            }

            private void setAndroidIdBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.androidId_ = bytes.toStringUtf8();
            }

            /**
             * No range check is made. Any int, including negative values, is stored as given.
             */
            private void setAppId(int value) {
                this.appId_ = value;
            }

            private void setAppVersion(String value) {
                Objects.requireNonNull(value);
                this.appVersion_ = value;
            }

            private void setAppVersionBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.appVersion_ = bytes.toStringUtf8();
            }

            private void setBatteryStatus(String value) {
                Objects.requireNonNull(value);
                this.batteryStatus_ = value;
            }

            private void setBatteryStatusBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.batteryStatus_ = bytes.toStringUtf8();
            }

            private void setBluetoothMac(String value) {
                Objects.requireNonNull(value);
                this.bluetoothMac_ = value;
            }

            private void setBluetoothMacBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.bluetoothMac_ = bytes.toStringUtf8();
            }

            /**
             * Stored unchecked. Any unit or epoch interpretation is left to the caller.
             */
            private void setBootTime(long value) {
                this.bootTime_ = value;
            }

            private void setBssid(String value) {
                Objects.requireNonNull(value);
                this.bssid_ = value;
            }

            private void setBssidBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.bssid_ = bytes.toStringUtf8();
            }

            private void setBuildDisplay(String value) {
                Objects.requireNonNull(value);
                this.buildDisplay_ = value;
            }

            private void setBuildDisplayBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.buildDisplay_ = bytes.toStringUtf8();
            }

            private void setBuildProduct(String value) {
                Objects.requireNonNull(value);
                this.buildProduct_ = value;
            }

            private void setBuildProductBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.buildProduct_ = bytes.toStringUtf8();
            }

            private void setBuildRelease(String value) {
                Objects.requireNonNull(value);
                this.buildRelease_ = value;
            }

            private void setBuildReleaseBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.buildRelease_ = bytes.toStringUtf8();
            }

            private void setBuildTags(String value) {
                Objects.requireNonNull(value);
                this.buildTags_ = value;
            }

            private void setBuildTagsBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.buildTags_ = bytes.toStringUtf8();
            }

            private void setCapacity(long value) {
                this.capacity_ = value;
            }

            private void setCid(String value) {
                Objects.requireNonNull(value);
                this.cid_ = value;
            }

            private void setCidBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.cid_ = bytes.toStringUtf8();
            }

            private void setCpuInfo(String value) {
                Objects.requireNonNull(value);
                this.cpuInfo_ = value;
            }

            private void setCpuInfoBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.cpuInfo_ = bytes.toStringUtf8();
            }

            private void setCpuName(String value) {
                Objects.requireNonNull(value);
                this.cpuName_ = value;
            }

            private void setCpuNameBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.cpuName_ = bytes.toStringUtf8();
            }

            private void setCurCpuFreq(int value) {
                this.curCpuFreq_ = value;
            }

            private void setCurrentTime(long value) {
                this.currentTime_ = value;
            }

            private void setDeviceAvailableMemorySize(long value) {
                this.deviceAvailableMemorySize_ = value;
            }

            private void setDeviceId(String value) {
                Objects.requireNonNull(value);
                this.deviceId_ = value;
            }

            private void setDeviceIdBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.deviceId_ = bytes.toStringUtf8();
            }

            private void setDeviceName(String value) {
                Objects.requireNonNull(value);
                this.deviceName_ = value;
            }

            private void setDeviceNameBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.deviceName_ = bytes.toStringUtf8();
            }

            private void setDeviceTotalMemorySize(long value) {
                this.deviceTotalMemorySize_ = value;
            }

            private void setEvent(int value) {
                this.event_ = value;
            }

            private void setGravity(String value) {
                Objects.requireNonNull(value);
                this.gravity_ = value;
            }

            private void setGravityBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.gravity_ = bytes.toStringUtf8();
            }

            private void setGyroscope(String value) {
                Objects.requireNonNull(value);
                this.gyroscope_ = value;
            }

            private void setGyroscopeBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.gyroscope_ = bytes.toStringUtf8();
            }

            private void setIdfa(String value) {
                Objects.requireNonNull(value);
                this.idfa_ = value;
            }

            private void setIdfaBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.idfa_ = bytes.toStringUtf8();
            }

            private void setIdfv(String value) {
                Objects.requireNonNull(value);
                this.idfv_ = value;
            }

            private void setIdfvBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.idfv_ = bytes.toStringUtf8();
            }

            private void setImei(String value) {
                Objects.requireNonNull(value);
                this.imei_ = value;
            }

            private void setImeiBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.imei_ = bytes.toStringUtf8();
            }

            /**
             * Plain flag. False is also the cleared state, so an unset flag cannot be told apart
             * from one set to false.
             */
            private void setIsHooked(boolean value) {
                this.isHooked_ = value;
            }

            private void setIsRooted(boolean value) {
                this.isRooted_ = value;
            }

            private void setKernelVersion(String value) {
                Objects.requireNonNull(value);
                this.kernelVersion_ = value;
            }

            private void setKernelVersionBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.kernelVersion_ = bytes.toStringUtf8();
            }

            private void setLanguage(String value) {
                Objects.requireNonNull(value);
                this.language_ = value;
            }

            private void setLanguageBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.language_ = bytes.toStringUtf8();
            }

            private void setLat(String value) {
                Objects.requireNonNull(value);
                this.lat_ = value;
            }

            private void setLatBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.lat_ = bytes.toStringUtf8();
            }

            private void setLight(String value) {
                Objects.requireNonNull(value);
                this.light_ = value;
            }

            private void setLightBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.light_ = bytes.toStringUtf8();
            }

            private void setLinearAcceleration(String value) {
                Objects.requireNonNull(value);
                this.linearAcceleration_ = value;
            }

            private void setLinearAccelerationBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.linearAcceleration_ = bytes.toStringUtf8();
            }

            private void setLng(String value) {
                Objects.requireNonNull(value);
                this.lng_ = value;
            }

            private void setLngBytes(py0 bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.lng_ = bytes.toStringUtf8();
            }

            /**
             * Unlike most string fields shown here, this one has no Bytes variant. The value can
             * only be supplied as a String.
             */
            private void setLocalIpAddress(String value) {
                Objects.requireNonNull(value);
                this.localIpAddress_ = value;
            }

            /**
             * As with setLocalIpAddress, only a String form is provided. Null is rejected.
             */
            private void setLocalizedModel(String value) {
                Objects.requireNonNull(value);
                this.localizedModel_ = value;
            }
        }
    }
}
