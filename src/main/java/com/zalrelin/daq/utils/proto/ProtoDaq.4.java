package com.zalrelin.daq.utils.proto;

import com.telbevik.keycustomer.a01;
import com.telbevik.keycustomer.gz0;
import com.telbevik.keycustomer.jz0;
import com.telbevik.keycustomer.py0;
import com.telbevik.keycustomer.qy0;
import com.telbevik.keycustomer.xy0;
import com.telbevik.keycustomer.zz0;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Holds the generated message types for this package. The class is final and is used only as a
 * namespace for the nested types.
 */
public final class ProtoDaq {

    /**
     * Read-only view shared by the Daq message and its builder. Code written against this
     * interface can read from either one without building first.
     */
    public interface DaqOrBuilder extends a01 {
        @Override // com.telbevik.keycustomer.a01
        zz0 getDefaultInstanceForType();

        /**
         * The index must be below getDotCount(). Dots are a repeated field, so the same entry can
         * appear more than once and order is kept.
         */
        Daq.Dot getDot(int index);

        int getDotCount();

        List<Daq.Dot> getDotList();

        /**
         * The index must be below getRiskCount(). As with dots, duplicates are allowed and order
         * is kept.
         */
        Daq.Risk getRisk(int index);

        int getRiskCount();

        List<Daq.Risk> getRiskList();

        /**
         * Satisfies the a01 contract. The shown accessors put no required-field checks in the way.
         */
        @Override // com.telbevik.keycustomer.a01
        boolean isInitialized();
    }

    /**
     * Message with two repeated lists, dots and risks. Both lists are empty on a fresh instance
     * rather than null.
     */
    public static final class Daq extends gz0<Daq, Daq.Builder> implements DaqOrBuilder {
        /**
         * Created when the class initialises. Every parse and builder factory of Daq starts from
         * this prototype, so it must never be mutated.
         */
        private static final Daq DEFAULT_INSTANCE = new Daq();

        /**
         * Message made of many device and session attributes. Only some backing fields appear
         * here; the rest are reached through the accessors that RiskOrBuilder requires.
         */
        public static final class Risk extends gz0<Risk, Risk.Builder> implements RiskOrBuilder {
            /**
             * Prototype for every parseFrom and newBuilder overload below. All parsing goes
             * through it, so nothing may write to it.
             */
            private static final Risk DEFAULT_INSTANCE = new Risk();
            /**
             * Kept as an int alongside the long timestamp ts_. A value written here does not
             * change ts_.
             */
            private int tsOffset_;
            /**
             * Stored as a long, so a millisecond epoch value such as 1700000000000 fits without
             * overflow. The default is 0 when unset.
             */
            private long ts_;
            /**
             * The default is 0, so a stored zero cannot be told apart from a field that was never
             * set.
             */
            private int uid_;
            /**
             * The default is false when unset or cleared. As with the ints, an explicit false
             * looks the same as absent.
             */
            private boolean wechatExist_;
            /**
             * String fields start as "" rather than null, so their getters never return null.
             * Callers may test for emptiness without a null check.
             */
            private String userAgent_ = "";
            private String uuid_ = "";
            private String temperature_ = "";
            private String timeZone_ = "";
            private String wifiList_ = "";

            @Override
            public String getTemperature() {
                return this.temperature_;
            }

            @Override
            public py0 getTemperatureBytes() {
                // Each call builds a fresh UTF-8 byte copy of the string. Callers on a hot path
                // should hold on to the result instead of calling this repeatedly.
                return py0.copyFromUtf8(this.temperature_);
            }

            @Override
            public String getTimeZone() {
                return this.timeZone_;
            }

            @Override
            public py0 getTimeZoneBytes() {
                // As with the other *Bytes getters, this re-encodes the string on every call.
                return py0.copyFromUtf8(this.timeZone_);
            }

            @Override
            public long getTs() {
                // Returns 0 when no timestamp was set. A caller cannot tell an unset value from an
                // epoch-zero value.
                return this.ts_;
            }

            @Override
            public int getTsOffset() {
                // This is a separate field from getTs(). Combining the two is left to the caller.
                return this.tsOffset_;
            }

            @Override
            public int getUid() {
                return this.uid_;
            }

            @Override
            public String getUserAgent() {
                return this.userAgent_;
            }

            @Override
            public py0 getUserAgentBytes() {
                return py0.copyFromUtf8(this.userAgent_);
            }

            @Override
            public String getUuid() {
                return this.uuid_;
            }

            @Override
            public py0 getUuidBytes() {
                return py0.copyFromUtf8(this.uuid_);
            }

            @Override
            public boolean getWechatExist() {
                return this.wechatExist_;
            }

            @Override
            public String getWifiList() {
                return this.wifiList_;
            }

            @Override
            public py0 getWifiListBytes() {
                return py0.copyFromUtf8(this.wifiList_);
            }

            /**
             * Starts a builder pre-filled with the values of the given Risk. That Risk object
             * itself is not edited by the builder's mutators.
             */
            public static Builder newBuilder(Risk risk) {
                return (Builder) DEFAULT_INSTANCE.createBuilder(risk);
            }

            /**
             * Reads one length-prefixed message from the stream. This allows several Risk records
             * to be read back to back from the same stream. Malformed input raises jz0.
             */
            public static Risk parseDelimitedFrom(InputStream inputStream, xy0 registry) throws jz0 {
                return gz0.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
            }

            /**
             * All parseFrom overloads delegate with DEFAULT_INSTANCE as the prototype. The
             * registry variants take xy0 so extensions can be resolved. Bad input raises jz0.
             */
            public static Risk parseFrom(ByteBuffer byteBuffer, xy0 registry) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
            }

            /**
             * For empty input this yields a Risk with every field at its default: "" for strings,
             * 0 for numbers, false for booleans.
             */
            public static Risk parseFrom(py0 bytes) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Risk parseFrom(py0 bytes, xy0 registry) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, bytes, registry);
            }

            /**
             * The whole array is treated as one message with no length prefix. Data written by a
             * delimited writer must go through parseDelimitedFrom instead.
             */
            public static Risk parseFrom(byte[] data) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Risk parseFrom(byte[] data, xy0 registry) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, data, registry);
            }

            /**
             * Reads until the end of the stream as a single message. For several concatenated
             * records, use parseDelimitedFrom.
             */
            public static Risk parseFrom(InputStream inputStream) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Risk parseFrom(InputStream inputStream, xy0 registry) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
            }

            /**
             * Reads from an already positioned qy0 input. Whatever state that input is in is
             * respected.
             */
            public static Risk parseFrom(qy0 codedInput) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, codedInput);
            }

            public static Risk parseFrom(qy0 codedInput, xy0 registry) throws jz0 {
                return gz0.parseFrom(DEFAULT_INSTANCE, codedInput, registry);
            }

            /**
             * Mutable builder for Risk. Every mutator calls copyOnWrite() before changing
             * this.instance. Keep that order in any new mutator, or an instance that has already
             * been shared could be changed underneath its holders.
             */
            public static final class Builder extends gz0.a<Risk, Builder> implements RiskOrBuilder {
                /**
                 * Resets the field to its default value and returns this builder so calls can be
                 * chained. The same pattern repeats for every clear method below.
                 */
                public Builder clearAcceleration() {
                    // Must come before the write on the next line. Moving it after would edit the
                    // instance before it is separated.
                    copyOnWrite();
                    ((Risk) this.instance).clearAcceleration();
                    return this;
                }

                public Builder clearAndroidId() {
                    copyOnWrite();
                    ((Risk) this.instance).clearAndroidId();
                    return this;
                }

                public Builder clearAppId() {
                    copyOnWrite();
                    ((Risk) this.instance).clearAppId();
                    return this;
                }

                public Builder clearAppVersion() {
                    copyOnWrite();
                    ((Risk) this.instance).clearAppVersion();
                    return this;
                }

                public Builder clearBatteryStatus() {
                    copyOnWrite();
                    ((Risk) this.instance).clearBatteryStatus();
                    return this;
                }

                public Builder clearBluetoothMac() {
                    copyOnWrite();
                    ((Risk) this.instance).clearBluetoothMac();
                    return this;
                }

                public Builder clearBootTime() {
                    copyOnWrite();
                    ((Risk) this.instance).clearBootTime();
                    return this;
                }

                public Builder clearBssid() {
                    copyOnWrite();
                    ((Risk) this.instance).clearBssid();
                    return this;
                }

                public Builder clearBuildDisplay() {
                    copyOnWrite();
                    ((Risk) this.instance).clearBuildDisplay();
                    return this;
                }

                public Builder clearBuildProduct() {
                    copyOnWrite();
                    ((Risk) this.instance).clearBuildProduct();
                    return this;
                }

                public Builder clearBuildRelease() {
                    copyOnWrite();
                    ((Risk) this.instance).clearBuildRelease();
                    return this;
                }

                public Builder clearBuildTags() {
                    copyOnWrite();
                    ((Risk) this.instance).clearBuildTags();
                    return this;
                }

                public Builder clearCapacity() {
                    copyOnWrite();
                    ((Risk) this.instance).clearCapacity();
                    return this;
                }

                public Builder clearCid() {
                    copyOnWrite();
                    ((Risk) this.instance).clearCid();
                    return this;
                }

                public Builder clearCpuInfo() {
                    copyOnWrite();
                    ((Risk) this.instance).clearCpuInfo();
                    return this;
                }

                public Builder clearCpuName() {
                    copyOnWrite();
                    ((Risk) this.instance).clearCpuName();
                    return this;
                }

                public Builder clearCurCpuFreq() {
                    copyOnWrite();
                    ((Risk) this.instance).clearCurCpuFreq();
                    return this;
                }

                public Builder clearCurrentTime() {
                    copyOnWrite();
                    ((Risk) this.instance).clearCurrentTime();
                    return this;
                }

                public Builder clearDeviceAvailableMemorySize() {
                    copyOnWrite();
                    ((Risk) this.instance).clearDeviceAvailableMemorySize();
                    return this;
                }

                public Builder clearDeviceId() {
                    copyOnWrite();
                    ((Risk) this.instance).clearDeviceId();
                    return this;
                }

                public Builder clearDeviceName() {
                    copyOnWrite();
                    ((Risk) this.instance).clearDeviceName();
                    return this;
                }

                public Builder clearDeviceTotalMemorySize() {
                    copyOnWrite();
                    ((Risk) this.instance).clearDeviceTotalMemorySize();
                    return this;
                }

                /**
                 * Event is an int field, so clearing it sets it back to 0.
                 */
                public Builder clearEvent() {
                    copyOnWrite();
                    ((Risk) this.instance).clearEvent();
                    return this;
                }

                public Builder clearGravity() {
                    copyOnWrite();
                    ((Risk) this.instance).clearGravity();
                    return this;
                }

                public Builder clearGyroscope() {
                    copyOnWrite();
                    ((Risk) this.instance).clearGyroscope();
                    return this;
                }

                public Builder clearIdfa() {
                    copyOnWrite();
                    ((Risk) this.instance).clearIdfa();
                    return this;
                }

                public Builder clearIdfv() {
                    copyOnWrite();
                    ((Risk) this.instance).clearIdfv();
                    return this;
                }

                public Builder clearImei() {
                    copyOnWrite();
                    ((Risk) this.instance).clearImei();
                    return this;
                }

                /**
                 * Clears the boolean back to false. After this, a cleared value cannot be told
                 * apart from an explicit false.
                 */
                public Builder clearIsHooked() {
                    copyOnWrite();
                    ((Risk) this.instance).clearIsHooked();
                    return this;
                }

                public Builder clearIsRooted() {
                    copyOnWrite();
                    ((Risk) this.instance).clearIsRooted();
                    return this;
                }

                public Builder clearKernelVersion() {
                    copyOnWrite();
                    ((Risk) this.instance).clearKernelVersion();
                    return this;
                }

                public Builder clearLanguage() {
                    copyOnWrite();
                    ((Risk) this.instance).clearLanguage();
                    return this;
                }

                /**
                 * Lat and lng are string fields, so clearing them gives "" rather than 0.
                 */
                public Builder clearLat() {
                    copyOnWrite();
                    ((Risk) this.instance).clearLat();
                    return this;
                }

                public Builder clearLight() {
                    copyOnWrite();
                    ((Risk) this.instance).clearLight();
                    return this;
                }

                public Builder clearLinearAcceleration() {
                    copyOnWrite();
                    ((Risk) this.instance).clearLinearAcceleration();
                    return this;
                }

                public Builder clearLng() {
                    copyOnWrite();
                    ((Risk) this.instance).clearLng();
                    return this;
                }

                public Builder clearLocalIpAddress() {
                    copyOnWrite();
                    ((Risk) this.instance).clearLocalIpAddress();
                    return this;
                }

                public Builder clearLocalizedModel() {
                    copyOnWrite();
                    ((Risk) this.instance).clearLocalizedModel();
                    return this;
                }

                public Builder clearMac() {
                    copyOnWrite();
                    ((Risk) this.instance).clearMac();
                    return this;
                }

                public Builder clearMagnetic() {
                    copyOnWrite();
                    ((Risk) this.instance).clearMagnetic();
                    return this;
                }

                public Builder clearMaxCpuFreq() {
                    copyOnWrite();
                    ((Risk) this.instance).clearMaxCpuFreq();
                    return this;
                }

                public Builder clearMeid() {
                    copyOnWrite();
                    ((Risk) this.instance).clearMeid();
                    return this;
                }

                public Builder clearMinCpuFreq() {
                    copyOnWrite();
                    ((Risk) this.instance).clearMinCpuFreq();
                    return this;
                }

                public Builder clearMno() {
                    copyOnWrite();
                    ((Risk) this.instance).clearMno();
                    return this;
                }

                public Builder clearNetworkType() {
                    copyOnWrite();
                    ((Risk) this.instance).clearNetworkType();
                    return this;
                }

                public Builder clearOpenId() {
                    copyOnWrite();
                    ((Risk) this.instance).clearOpenId();
                    return this;
                }

                public Builder clearOrientation() {
                    copyOnWrite();
                    ((Risk) this.instance).clearOrientation();
                    return this;
                }

                public Builder clearPackageList() {
                    copyOnWrite();
                    ((Risk) this.instance).clearPackageList();
                    return this;
                }

                public Builder clearPackageName() {
                    copyOnWrite();
                    ((Risk) this.instance).clearPackageName();
                    return this;
                }

                public Builder clearPassportId() {
                    copyOnWrite();
                    ((Risk) this.instance).clearPassportId();
                    return this;
                }

                public Builder clearPressure() {
                    copyOnWrite();
                    ((Risk) this.instance).clearPressure();
                    return this;
                }

                public Builder clearProximity() {
                    copyOnWrite();
                    ((Risk) this.instance).clearProximity();
                    return this;
                }

                public Builder clearRotationVector() {
                    copyOnWrite();
                    ((Risk) this.instance).clearRotationVector();
                    return this;
                }

                public Builder clearRunningTasks() {
                    copyOnWrite();
                    ((Risk) this.instance).clearRunningTasks();
                    return this;
                }

                public Builder clearSdAvailableSize() {
                    copyOnWrite();
                    ((Risk) this.instance).clearSdAvailableSize();
                    return this;
                }

                public Builder clearSdTotalSize() {
                    copyOnWrite();
                    ((Risk) this.instance).clearSdTotalSize();
                    return this;
                }

                public Builder clearSsid() {
                    copyOnWrite();
                    ((Risk) this.instance).clearSsid();
                    return this;
                }

                public Builder clearTemperature() {
                    copyOnWrite();
                    ((Risk) this.instance).clearTemperature();
                    return this;
                }

                public Builder clearTimeZone() {
                    copyOnWrite();
                    ((Risk) this.instance).clearTimeZone();
                    return this;
                }

                /**
                 * Clears only ts_. tsOffset_ is left alone and needs its own clearTsOffset call.
                 */
                public Builder clearTs() {
                    copyOnWrite();
                    ((Risk) this.instance).clearTs();
                    return this;
                }

                public Builder clearTsOffset() {
                    copyOnWrite();
                    ((Risk) this.instance).clearTsOffset();
                    return this;
                }

                public Builder clearUid() {
                    copyOnWrite();
                    ((Risk) this.instance).clearUid();
                    return this;
                }

                public Builder clearUserAgent() {
                    copyOnWrite();
                    ((Risk) this.instance).clearUserAgent();
                    return this;
                }

                public Builder clearUuid() {
                    copyOnWrite();
                    ((Risk) this.instance).clearUuid();
                    return this;
                }

                public Builder clearWechatExist() {
                    copyOnWrite();
                    ((Risk) this.instance).clearWechatExist();
                    return this;
                }

                public Builder clearWifiList() {
                    copyOnWrite();
                    ((Risk) this.instance).clearWifiList();
                    return this;
                }

                /**
                 * The builder getters read straight from this.instance. They therefore show any
                 * edits made so far, before build() is called.
                 */
                @Override
                public String getAcceleration() {
                    return this.instance.getAcceleration();
                }

                @Override
                public py0 getAccelerationBytes() {
                    // Delegates to the instance, which re-encodes the string on every call.
                    return this.instance.getAccelerationBytes();
                }

                @Override
                public String getAndroidId() {
                    return this.instance.getAndroidId();
                }

                @Override
                public py0 getAndroidIdBytes() {
                    return this.instance.getAndroidIdBytes();
                }

                @Override
                public int getAppId() {
                    return this.instance.getAppId();
                }

                @Override
                public String getAppVersion() {
                    return this.instance.getAppVersion();
                }

                @Override
                public py0 getAppVersionBytes() {
                    return this.instance.getAppVersionBytes();
                }

                @Override
                public String getBatteryStatus() {
                    return this.instance.getBatteryStatus();
                }

                @Override
                public py0 getBatteryStatusBytes() {
                    return this.instance.getBatteryStatusBytes();
                }

                @Override
                public String getBluetoothMac() {
                    return this.instance.getBluetoothMac();
                }

                @Override
                public py0 getBluetoothMacBytes() {
                    return this.instance.getBluetoothMacBytes();
                }

                /**
                 * Read as a long, like getTs(). Returns 0 when unset.
                 */
                @Override
                public long getBootTime() {
                    return this.instance.getBootTime();
                }

                @Override
                public String getBssid() {
                    return this.instance.getBssid();
                }

                @Override
                public py0 getBssidBytes() {
                    return this.instance.getBssidBytes();
                }

                @Override
                public String getBuildDisplay() {
                    return this.instance.getBuildDisplay();
                }

                @Override
                public py0 getBuildDisplayBytes() {
                    return this.instance.getBuildDisplayBytes();
                }

                @Override
                public String getBuildProduct() {
                    return this.instance.getBuildProduct();
                }

                @Override
                public py0 getBuildProductBytes() {
                    return this.instance.getBuildProductBytes();
                }

                @Override
                public String getBuildRelease() {
                    return this.instance.getBuildRelease();
                }

                @Override
                public py0 getBuildReleaseBytes() {
                    return this.instance.getBuildReleaseBytes();
                }

                @Override
                public String getBuildTags() {
                    return this.instance.getBuildTags();
                }

                @Override
                public py0 getBuildTagsBytes() {
                    return this.instance.getBuildTagsBytes();
                }

                @Override
                public long getCapacity() {
                    return this.instance.getCapacity();
                }

                @Override
                public String getCid() {
                    return this.instance.getCid();
                }

                @Override
                public py0 getCidBytes() {
                    return this.instance.getCidBytes();
                }

                @Override
                public String getCpuInfo() {
                    return this.instance.getCpuInfo();
                }

                @Override
                public py0 getCpuInfoBytes() {
                    return this.instance.getCpuInfoBytes();
                }

                @Override
                public String getCpuName() {
                    return this.instance.getCpuName();
                }

                @Override
                public py0 getCpuNameBytes() {
                    return this.instance.getCpuNameBytes();
                }

                @Override
                public int getCurCpuFreq() {
                    return this.instance.getCurCpuFreq();
                }

                @Override
                public long getCurrentTime() {
                    return this.instance.getCurrentTime();
                }

                @Override
                public long getDeviceAvailableMemorySize() {
                    return this.instance.getDeviceAvailableMemorySize();
                }

                @Override
                public String getDeviceId() {
                    return this.instance.getDeviceId();
                }

                @Override
                public py0 getDeviceIdBytes() {
                    return this.instance.getDeviceIdBytes();
                }

                @Override
                public String getDeviceName() {
                    return this.instance.getDeviceName();
                }

                @Override
                public py0 getDeviceNameBytes() {
                    return this.instance.getDeviceNameBytes();
                }

                @Override
                public long getDeviceTotalMemorySize() {
                    return this.instance.getDeviceTotalMemorySize();
                }

                @Override
                public int getEvent() {
                    return this.instance.getEvent();
                }

                @Override
                public String getGravity() {
                    return this.instance.getGravity();
                }

                @Override
                public py0 getGravityBytes() {
                    return this.instance.getGravityBytes();
                }

                @Override
                public String getGyroscope() {
                    return this.instance.getGyroscope();
                }

                @Override
                public py0 getGyroscopeBytes() {
                    return this.instance.getGyroscopeBytes();
                }

                @Override
                public String getIdfa() {
                    return this.instance.getIdfa();
                }

                @Override
                public py0 getIdfaBytes() {
                    return this.instance.getIdfaBytes();
                }

                @Override
                public String getIdfv() {
                    return this.instance.getIdfv();
                }

                @Override
                public py0 getIdfvBytes() {
                    return this.instance.getIdfvBytes();
                }

                @Override
                public String getImei() {
                    return this.instance.getImei();
                }

                @Override
                public py0 getImeiBytes() {
                    return this.instance.getImeiBytes();
                }

                /**
                 * Booleans read through the builder default to false when never set.
                 */
                @Override
                public boolean getIsHooked() {
                    return this.instance.getIsHooked();
                }

                @Override
                public boolean getIsRooted() {
                    return this.instance.getIsRooted();
                }

                @Override
                public String getKernelVersion() {
                    return this.instance.getKernelVersion();
                }

                @Override
                public py0 getKernelVersionBytes() {
                    return this.instance.getKernelVersionBytes();
                }

                @Override
                public String getLanguage() {
                    return this.instance.getLanguage();
                }

                @Override
                public py0 getLanguageBytes() {
                    return this.instance.getLanguageBytes();
                }

                @Override
                public String getLat() {
                    return this.instance.getLat();
                }

                @Override
                public py0 getLatBytes() {
                    return this.instance.getLatBytes();
                }

                @Override
                public String getLight() {
                    return this.instance.getLight();
                }

                @Override
                public py0 getLightBytes() {
                    return this.instance.getLightBytes();
                }

                @Override
                public String getLinearAcceleration() {
                    return this.instance.getLinearAcceleration();
                }

                @Override
                public py0 getLinearAccelerationBytes() {
                    return this.instance.getLinearAccelerationBytes();
                }

                @Override
                public String getLng() {
                    return this.instance.getLng();
                }

                @Override
                public py0 getLngBytes() {
                    return this.instance.getLngBytes();
                }

                @Override
                public String getLocalIpAddress() {
                    return this.instance.getLocalIpAddress();
                }

                @Override
                public py0 getLocalIpAddressBytes() {
                    return this.instance.getLocalIpAddressBytes();
                }

                @Override
                public String getLocalizedModel() {
                    return this.instance.getLocalizedModel();
                }

                @Override
                public py0 getLocalizedModelBytes() {
                    return this.instance.getLocalizedModelBytes();
                }

                @Override
                public String getMac() {
                    return this.instance.getMac();
                }

                @Override
                public py0 getMacBytes() {
                    return this.instance.getMacBytes();
                }

                @Override
                public String getMagnetic() {
                    return this.instance.getMagnetic();
                }

                @Override
                public py0 getMagneticBytes() {
                    return this.instance.getMagneticBytes();
                }

                @Override
                public int getMaxCpuFreq() {
                    return this.instance.getMaxCpuFreq();
                }

                @Override
                public String getMeid() {
                    return this.instance.getMeid();
                }

                @Override
                public py0 getMeidBytes() {
                    return this.instance.getMeidBytes();
                }

                @Override
                public int getMinCpuFreq() {
                    return this.instance.getMinCpuFreq();
                }

                @Override
                public String getMno() {
                    return this.instance.getMno();
                }

                @Override
                public py0 getMnoBytes() {
                    return this.instance.getMnoBytes();
                }

                @Override
                public String getNetworkType() {
                    return this.instance.getNetworkType();
                }

                @Override
                public py0 getNetworkTypeBytes() {
                    return this.instance.getNetworkTypeBytes();
                }

                @Override
                public String getOpenId() {
                    return this.instance.getOpenId();
                }

                @Override
                public py0 getOpenIdBytes() {
                    return this.instance.getOpenIdBytes();
                }

                @Override
                public String getOrientation() {
                    return this.instance.getOrientation();
                }

                @Override
                public py0 getOrientationBytes() {
                    return this.instance.getOrientationBytes();
                }

                @Override
                public String getPackageList() {
                    return this.instance.getPackageList();
                }

                @Override
                public py0 getPackageListBytes() {
                    return this.instance.getPackageListBytes();
                }

                @Override
                public String getPackageName() {
                    return this.instance.getPackageName();
                }

                @Override
                public py0 getPackageNameBytes() {
                    return this.instance.getPackageNameBytes();
                }

                /**
                 * Unlike most identifiers here, this one is a long rather than a string. Its
                 * default is 0.
                 */
                @Override
                public long getPassportId() {
                    return this.instance.getPassportId();
                }

                @Override
                public String getPressure() {
                    return this.instance.getPressure();
                }

                @Override
                public py0 getPressureBytes() {
                    return this.instance.getPressureBytes();
                }

                @Override
                public String getProximity() {
                    return this.instance.getProximity();
                }

                @Override
                public py0 getProximityBytes() {
                    return this.instance.getProximityBytes();
                }

                @Override
                public String getRotationVector() {
                    return this.instance.getRotationVector();
                }

                @Override
                public py0 getRotationVectorBytes() {
                    return this.instance.getRotationVectorBytes();
                }

                @Override
                public String getRunningTasks() {
                    return this.instance.getRunningTasks();
                }

                @Override
                public py0 getRunningTasksBytes() {
                    return this.instance.getRunningTasksBytes();
                }

                /**
                 * The size fields are longs. Unset values read as 0.
                 */
                @Override
                public long getSdAvailableSize() {
                    return this.instance.getSdAvailableSize();
                }

                @Override
                public long getSdTotalSize() {
                    return this.instance.getSdTotalSize();
                }

                @Override
                public String getSsid() {
                    return this.instance.getSsid();
                }

                @Override
                public py0 getSsidBytes() {
                    return this.instance.getSsidBytes();
                }

                @Override
                public String getTemperature() {
                    return this.instance.getTemperature();
                }

                @Override
                public py0 getTemperatureBytes() {
                    return this.instance.getTemperatureBytes();
                }

                @Override
                public String getTimeZone() {
                    // Reads through to the current instance, so a cleared zone reads as "".
                    return this.instance.getTimeZone();
                }
            }
        }
    }
}
