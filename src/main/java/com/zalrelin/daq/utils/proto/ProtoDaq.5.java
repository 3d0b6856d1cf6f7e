package com.zalrelin.daq.utils.proto;

import com.telbevik.keycustomer.a01;
import com.telbevik.keycustomer.gz0;
import com.telbevik.keycustomer.py0;
import com.telbevik.keycustomer.zz0;
import java.util.List;

/**
 * Outer holder for the Daq message types. It is final and only nests types; it is never
 * instantiated itself.
 */
public final class ProtoDaq {

    /**
     * Read-only view of a Daq. Both Daq and anything else that implements it share these
     * accessors, so code that only reads can accept either.
     */
    public interface DaqOrBuilder extends a01 {

        @Override
        zz0 getDefaultInstanceForType();

        /**
         * Two parallel ways to read each repeated field. getRiskList() gives the whole list, while
         * getRisk(i) with getRiskCount() give indexed access. For indexed access, i is expected to
         * lie in 0 to getRiskCount() - 1.
         */
        List<Daq.Risk> getRiskList();

        Daq.Risk getRisk(int i);

        int getRiskCount();

        /**
         * Same pattern as the Risk accessors. Valid indexes for getDot(i) run from 0 to
         * getDotCount() - 1.
         */
        List<Daq.Dot> getDotList();

        Daq.Dot getDot(int i);

        int getDotCount();

        @Override
        boolean isInitialized();
    }

    /**
     * Message type carrying the repeated Risk and Dot entries. DEFAULT_INSTANCE is built once when
     * the class loads and is shared by every caller that asks for the default.
     */
    public static final class Daq extends gz0<Daq, Daq.Builder> implements DaqOrBuilder {
        private static final Daq DEFAULT_INSTANCE = new Daq();
    
        /**
         * One Risk record: device, build, sensor, network and location details, each kept as a
         * separate field. Many fields come as a String plus a py0 "Bytes" twin, and the two forms
         * address the same field.
         */
        public static final class Risk extends gz0<Risk, Risk.Builder> implements RiskOrBuilder {
            private static final Risk DEFAULT_INSTANCE = new Risk();

            /**
             * Mutable builder for Risk. Every setter returns this so calls can be chained, for
             * example builder.setAppId(1).setUid(2).
             */
            public static final class Builder extends gz0.a<Risk, Builder> implements RiskOrBuilder {

                /**
                 * The String setter and setAccelerationBytes write the same field. Whichever is
                 * called last wins, and the same holds for every other String/Bytes pair below.
                 */
                public Builder setAcceleration(String str) {
                    // Every setter calls copyOnWrite() before it touches instance, and that order
                    // must be kept in any new setter. Moving the call after the write, or leaving
                    // it out, would change instance without whatever copyOnWrite() does first.
                    copyOnWrite();
                    instance.setAcceleration(str);
                    return this;
                }

                public Builder setAccelerationBytes(py0 value) {
                    copyOnWrite();
                    instance.setAccelerationBytes(value);
                    return this;
                }

                public Builder setAndroidId(String str) {
                    copyOnWrite();
                    instance.setAndroidId(str);
                    return this;
                }

                public Builder setAndroidIdBytes(py0 value) {
                    copyOnWrite();
                    instance.setAndroidIdBytes(value);
                    return this;
                }

                public Builder setAppId(int value) {
                    copyOnWrite();
                    instance.setAppId(value);
                    return this;
                }

                public Builder setAppVersion(String str) {
                    copyOnWrite();
                    instance.setAppVersion(str);
                    return this;
                }

                public Builder setAppVersionBytes(py0 value) {
                    copyOnWrite();
                    instance.setAppVersionBytes(value);
                    return this;
                }

                public Builder setBatteryStatus(String str) {
                    copyOnWrite();
                    instance.setBatteryStatus(str);
                    return this;
                }

                public Builder setBatteryStatusBytes(py0 value) {
                    copyOnWrite();
                    instance.setBatteryStatusBytes(value);
                    return this;
                }

                public Builder setBluetoothMac(String str) {
                    copyOnWrite();
                    instance.setBluetoothMac(str);
                    return this;
                }

                public Builder setBluetoothMacBytes(py0 value) {
                    copyOnWrite();
                    instance.setBluetoothMacBytes(value);
                    return this;
                }

                /**
                 * setBootTime takes a long, unlike the String sensor fields. The value is passed
                 * through unchanged, with no range check in this builder.
                 */
                public Builder setBootTime(long value) {
                    copyOnWrite();
                    instance.setBootTime(value);
                    return this;
                }

                public Builder setBssid(String str) {
                    copyOnWrite();
                    instance.setBssid(str);
                    return this;
                }

                public Builder setBssidBytes(py0 value) {
                    copyOnWrite();
                    instance.setBssidBytes(value);
                    return this;
                }

                public Builder setBuildDisplay(String str) {
                    copyOnWrite();
                    instance.setBuildDisplay(str);
                    return this;
                }

                public Builder setBuildDisplayBytes(py0 value) {
                    copyOnWrite();
                    instance.setBuildDisplayBytes(value);
                    return this;
                }

                public Builder setBuildProduct(String str) {
                    copyOnWrite();
                    instance.setBuildProduct(str);
                    return this;
                }

                public Builder setBuildProductBytes(py0 value) {
                    copyOnWrite();
                    instance.setBuildProductBytes(value);
                    return this;
                }

                public Builder setBuildRelease(String str) {
                    copyOnWrite();
                    instance.setBuildRelease(str);
                    return this;
                }

                public Builder setBuildReleaseBytes(py0 value) {
                    copyOnWrite();
                    instance.setBuildReleaseBytes(value);
                    return this;
                }

                public Builder setBuildTags(String str) {
                    copyOnWrite();
                    instance.setBuildTags(str);
                    return this;
                }

                public Builder setBuildTagsBytes(py0 value) {
                    copyOnWrite();
                    instance.setBuildTagsBytes(value);
                    return this;
                }

                /**
                 * The numeric size and memory setters (capacity, memory, SD sizes) take long
                 * values and pass them on as given. This layer does no unit conversion and no
                 * clamping.
                 */
                public Builder setCapacity(long value) {
                    copyOnWrite();
                    instance.setCapacity(value);
                    return this;
                }

                public Builder setCid(String str) {
                    copyOnWrite();
                    instance.setCid(str);
                    return this;
                }

                public Builder setCidBytes(py0 value) {
                    copyOnWrite();
                    instance.setCidBytes(value);
                    return this;
                }

                public Builder setCpuInfo(String str) {
                    copyOnWrite();
                    instance.setCpuInfo(str);
                    return this;
                }

                public Builder setCpuInfoBytes(py0 value) {
                    copyOnWrite();
                    instance.setCpuInfoBytes(value);
                    return this;
                }

                public Builder setCpuName(String str) {
                    copyOnWrite();
                    instance.setCpuName(str);
                    return this;
                }

                public Builder setCpuNameBytes(py0 value) {
                    copyOnWrite();
                    instance.setCpuNameBytes(value);
                    return this;
                }

                /**
                 * The CPU frequency fields (current, max, min) are int. The builder does not check
                 * that min <= current <= max.
                 */
                public Builder setCurCpuFreq(int value) {
                    copyOnWrite();
                    instance.setCurCpuFreq(value);
                    return this;
                }

                public Builder setCurrentTime(long value) {
                    copyOnWrite();
                    instance.setCurrentTime(value);
                    return this;
                }

                public Builder setDeviceAvailableMemorySize(long value) {
                    copyOnWrite();
                    instance.setDeviceAvailableMemorySize(value);
                    return this;
                }

                public Builder setDeviceId(String str) {
                    copyOnWrite();
                    instance.setDeviceId(str);
                    return this;
                }

                public Builder setDeviceIdBytes(py0 value) {
                    copyOnWrite();
                    instance.setDeviceIdBytes(value);
                    return this;
                }

                public Builder setDeviceName(String str) {
                    copyOnWrite();
                    instance.setDeviceName(str);
                    return this;
                }

                public Builder setDeviceNameBytes(py0 value) {
                    copyOnWrite();
                    instance.setDeviceNameBytes(value);
                    return this;
                }

                public Builder setDeviceTotalMemorySize(long value) {
                    copyOnWrite();
                    instance.setDeviceTotalMemorySize(value);
                    return this;
                }

                public Builder setEvent(int value) {
                    copyOnWrite();
                    instance.setEvent(value);
                    return this;
                }

                public Builder setGravity(String str) {
                    copyOnWrite();
                    instance.setGravity(str);
                    return this;
                }

                public Builder setGravityBytes(py0 value) {
                    copyOnWrite();
                    instance.setGravityBytes(value);
                    return this;
                }

                public Builder setGyroscope(String str) {
                    copyOnWrite();
                    instance.setGyroscope(str);
                    return this;
                }

                public Builder setGyroscopeBytes(py0 value) {
                    copyOnWrite();
                    instance.setGyroscopeBytes(value);
                    return this;
                }

                public Builder setIdfa(String str) {
                    copyOnWrite();
                    instance.setIdfa(str);
                    return this;
                }

                public Builder setIdfaBytes(py0 value) {
                    copyOnWrite();
                    instance.setIdfaBytes(value);
                    return this;
                }

                public Builder setIdfv(String str) {
                    copyOnWrite();
                    instance.setIdfv(str);
                    return this;
                }

                public Builder setIdfvBytes(py0 value) {
                    copyOnWrite();
                    instance.setIdfvBytes(value);
                    return this;
                }

                public Builder setImei(String str) {
                    copyOnWrite();
                    instance.setImei(str);
                    return this;
                }

                public Builder setImeiBytes(py0 value) {
                    copyOnWrite();
                    instance.setImeiBytes(value);
                    return this;
                }

                /**
                 * The boolean flags here (isHooked, isRooted, and wechatExist below) are passed
                 * straight through. This builder adds no default beyond whatever instance already
                 * holds.
                 */
                public Builder setIsHooked(boolean value) {
                    copyOnWrite();
                    instance.setIsHooked(value);
                    return this;
                }

                public Builder setIsRooted(boolean value) {
                    copyOnWrite();
                    instance.setIsRooted(value);
                    return this;
                }

                public Builder setKernelVersion(String str) {
                    copyOnWrite();
                    instance.setKernelVersion(str);
                    return this;
                }

                public Builder setKernelVersionBytes(py0 value) {
                    copyOnWrite();
                    instance.setKernelVersionBytes(value);
                    return this;
                }

                public Builder setLanguage(String str) {
                    copyOnWrite();
                    instance.setLanguage(str);
                    return this;
                }

                public Builder setLanguageBytes(py0 value) {
                    copyOnWrite();
                    instance.setLanguageBytes(value);
                    return this;
                }

                /**
                 * Latitude and longitude are kept as Strings, not numbers. Whatever text the
                 * caller gives is stored without parsing, so formatting is up to the caller.
                 */
                public Builder setLat(String str) {
                    copyOnWrite();
                    instance.setLat(str);
                    return this;
                }

                public Builder setLatBytes(py0 value) {
                    copyOnWrite();
                    instance.setLatBytes(value);
                    return this;
                }

                public Builder setLight(String str) {
                    copyOnWrite();
                    instance.setLight(str);
                    return this;
                }

                public Builder setLightBytes(py0 value) {
                    copyOnWrite();
                    instance.setLightBytes(value);
                    return this;
                }

                public Builder setLinearAcceleration(String str) {
                    copyOnWrite();
                    instance.setLinearAcceleration(str);
                    return this;
                }

                public Builder setLinearAccelerationBytes(py0 value) {
                    copyOnWrite();
                    instance.setLinearAccelerationBytes(value);
                    return this;
                }

                public Builder setLng(String str) {
                    copyOnWrite();
                    instance.setLng(str);
                    return this;
                }

                public Builder setLngBytes(py0 value) {
                    copyOnWrite();
                    instance.setLngBytes(value);
                    return this;
                }

                public Builder setLocalIpAddress(String str) {
                    copyOnWrite();
                    instance.setLocalIpAddress(str);
                    return this;
                }

                public Builder setLocalIpAddressBytes(py0 value) {
                    copyOnWrite();
                    instance.setLocalIpAddressBytes(value);
                    return this;
                }

                public Builder setLocalizedModel(String str) {
                    copyOnWrite();
                    instance.setLocalizedModel(str);
                    return this;
                }

                public Builder setLocalizedModelBytes(py0 value) {
                    copyOnWrite();
                    instance.setLocalizedModelBytes(value);
                    return this;
                }

                public Builder setMac(String str) {
                    copyOnWrite();
                    instance.setMac(str);
                    return this;
                }

                public Builder setMacBytes(py0 value) {
                    copyOnWrite();
                    instance.setMacBytes(value);
                    return this;
                }

                public Builder setMagnetic(String str) {
                    copyOnWrite();
                    instance.setMagnetic(str);
                    return this;
                }

                public Builder setMagneticBytes(py0 value) {
                    copyOnWrite();
                    instance.setMagneticBytes(value);
                    return this;
                }

                public Builder setMaxCpuFreq(int value) {
                    copyOnWrite();
                    instance.setMaxCpuFreq(value);
                    return this;
                }

                public Builder setMeid(String str) {
                    copyOnWrite();
                    instance.setMeid(str);
                    return this;
                }

                public Builder setMeidBytes(py0 value) {
                    copyOnWrite();
                    instance.setMeidBytes(value);
                    return this;
                }

                public Builder setMinCpuFreq(int value) {
                    copyOnWrite();
                    instance.setMinCpuFreq(value);
                    return this;
                }

                public Builder setMno(String str) {
                    copyOnWrite();
                    instance.setMno(str);
                    return this;
                }

                public Builder setMnoBytes(py0 value) {
                    copyOnWrite();
                    instance.setMnoBytes(value);
                    return this;
                }

                public Builder setNetworkType(String str) {
                    copyOnWrite();
                    instance.setNetworkType(str);
                    return this;
                }

                public Builder setNetworkTypeBytes(py0 value) {
                    copyOnWrite();
                    instance.setNetworkTypeBytes(value);
                    return this;
                }

                public Builder setOpenId(String str) {
                    copyOnWrite();
                    instance.setOpenId(str);
                    return this;
                }

                public Builder setOpenIdBytes(py0 value) {
                    copyOnWrite();
                    instance.setOpenIdBytes(value);
                    return this;
                }

                public Builder setOrientation(String str) {
                    copyOnWrite();
                    instance.setOrientation(str);
                    return this;
                }

                public Builder setOrientationBytes(py0 value) {
                    copyOnWrite();
                    instance.setOrientationBytes(value);
                    return this;
                }

                public Builder setPackageList(String str) {
                    copyOnWrite();
                    instance.setPackageList(str);
                    return this;
                }

                public Builder setPackageListBytes(py0 value) {
                    copyOnWrite();
                    instance.setPackageListBytes(value);
                    return this;
                }

                public Builder setPackageName(String str) {
                    copyOnWrite();
                    instance.setPackageName(str);
                    return this;
                }

                public Builder setPackageNameBytes(py0 value) {
                    copyOnWrite();
                    instance.setPackageNameBytes(value);
                    return this;
                }

                /**
                 * passportId is a long, while uid and appId are int. Callers must pick the
                 * matching setter type, because a long does not narrow to int without an explicit
                 * cast.
                 */
                public Builder setPassportId(long value) {
                    copyOnWrite();
                    instance.setPassportId(value);
                    return this;
                }

                public Builder setPressure(String str) {
                    copyOnWrite();
                    instance.setPressure(str);
                    return this;
                }

                public Builder setPressureBytes(py0 value) {
                    copyOnWrite();
                    instance.setPressureBytes(value);
                    return this;
                }

                public Builder setProximity(String str) {
                    copyOnWrite();
                    instance.setProximity(str);
                    return this;
                }

                public Builder setProximityBytes(py0 value) {
                    copyOnWrite();
                    instance.setProximityBytes(value);
                    return this;
                }

                public Builder setRotationVector(String str) {
                    copyOnWrite();
                    instance.setRotationVector(str);
                    return this;
                }

                public Builder setRotationVectorBytes(py0 value) {
                    copyOnWrite();
                    instance.setRotationVectorBytes(value);
                    return this;
                }

                public Builder setRunningTasks(String str) {
                    copyOnWrite();
                    instance.setRunningTasks(str);
                    return this;
                }

                public Builder setRunningTasksBytes(py0 value) {
                    copyOnWrite();
                    instance.setRunningTasksBytes(value);
                    return this;
                }

                public Builder setSdAvailableSize(long value) {
                    copyOnWrite();
                    instance.setSdAvailableSize(value);
                    return this;
                }

                public Builder setSdTotalSize(long value) {
                    copyOnWrite();
                    instance.setSdTotalSize(value);
                    return this;
                }

                public Builder setSsid(String str) {
                    copyOnWrite();
                    instance.setSsid(str);
                    return this;
                }

                public Builder setSsidBytes(py0 value) {
                    copyOnWrite();
                    instance.setSsidBytes(value);
                    return this;
                }

                public Builder setTemperature(String str) {
                    copyOnWrite();
                    instance.setTemperature(str);
                    return this;
                }

                public Builder setTemperatureBytes(py0 value) {
                    copyOnWrite();
                    instance.setTemperatureBytes(value);
                    return this;
                }

                /**
                 * Getters on the builder read straight from instance and never call copyOnWrite(),
                 * so reading a field does not trigger that step.
                 */
                @Override
                public py0 getTimeZoneBytes() {
                    return instance.getTimeZoneBytes();
                }

                public Builder setTimeZone(String str) {
                    copyOnWrite();
                    instance.setTimeZone(str);
                    return this;
                }

                public Builder setTimeZoneBytes(py0 value) {
                    copyOnWrite();
                    instance.setTimeZoneBytes(value);
                    return this;
                }

                /**
                 * The Risk builder exposes getters only for the fields from timeZone onward. The
                 * earlier fields have setters here but are read through RiskOrBuilder on a built
                 * instance.
                 */
                @Override
                public long getTs() {
                    return instance.getTs();
                }

                /**
                 * ts and tsOffset are separate fields: ts is a long and tsOffset is an int.
                 * Setting one never changes the other.
                 */
                public Builder setTs(long value) {
                    copyOnWrite();
                    instance.setTs(value);
                    return this;
                }

                @Override
                public int getTsOffset() {
                    return instance.getTsOffset();
                }

                public Builder setTsOffset(int value) {
                    copyOnWrite();
                    instance.setTsOffset(value);
                    return this;
                }

                @Override
                public int getUid() {
                    return instance.getUid();
                }

                public Builder setUid(int value) {
                    copyOnWrite();
                    instance.setUid(value);
                    return this;
                }

                @Override
                public String getUserAgent() {
                    return instance.getUserAgent();
                }

                @Override
                public py0 getUserAgentBytes() {
                    return instance.getUserAgentBytes();
                }

                public Builder setUserAgent(String str) {
                    copyOnWrite();
                    instance.setUserAgent(str);
                    return this;
                }

                public Builder setUserAgentBytes(py0 value) {
                    copyOnWrite();
                    instance.setUserAgentBytes(value);
                    return this;
                }

                @Override
                public String getUuid() {
                    return instance.getUuid();
                }

                @Override
                public py0 getUuidBytes() {
                    return instance.getUuidBytes();
                }

                public Builder setUuid(String str) {
                    copyOnWrite();
                    instance.setUuid(str);
                    return this;
                }

                public Builder setUuidBytes(py0 value) {
                    copyOnWrite();
                    instance.setUuidBytes(value);
                    return this;
                }

                @Override
                public boolean getWechatExist() {
                    return instance.getWechatExist();
                }

                public Builder setWechatExist(boolean value) {
                    copyOnWrite();
                    instance.setWechatExist(value);
                    return this;
                }

                @Override
                public String getWifiList() {
                    return instance.getWifiList();
                }

                @Override
                public py0 getWifiListBytes() {
                    return instance.getWifiListBytes();
                }

                public Builder setWifiList(String str) {
                    copyOnWrite();
                    instance.setWifiList(str);
                    return this;
                }

                public Builder setWifiListBytes(py0 value) {
                    copyOnWrite();
                    instance.setWifiListBytes(value);
                    return this;
                }

                /**
                 * The private constructor means a Builder can only be created from within Risk. It
                 * always starts from Risk.DEFAULT_INSTANCE, so every field begins at that
                 * instance's values.
                 */
                private Builder() {
                    super(Risk.DEFAULT_INSTANCE);
                }
            }
        }

        /**
         * Read-only view shared by Risk and its Builder. Every field has a typed getter, and text
         * fields also have a py0 getter for the same value.
         */
        public interface RiskOrBuilder extends a01 {

        String getAcceleration();

        py0 getAccelerationBytes();

        String getAndroidId();

        py0 getAndroidIdBytes();

        int getAppId();

        String getAppVersion();

        py0 getAppVersionBytes();

        String getBatteryStatus();

        py0 getBatteryStatusBytes();

        String getBluetoothMac();

        py0 getBluetoothMacBytes();

        long getBootTime();

        String getBssid();

        py0 getBssidBytes();

        String getBuildDisplay();

        py0 getBuildDisplayBytes();

        String getBuildProduct();

        py0 getBuildProductBytes();

        String getBuildRelease();

        py0 getBuildReleaseBytes();

        String getBuildTags();

        py0 getBuildTagsBytes();

        long getCapacity();

        String getCid();

        py0 getCidBytes();

        String getCpuInfo();

        py0 getCpuInfoBytes();

        String getCpuName();

        py0 getCpuNameBytes();

        int getCurCpuFreq();

        long getCurrentTime();

        /**
         * Returns the shared default Risk, typed as zz0 here. Callers needing the concrete type
         * must cast.
         */
        @Override
        zz0 getDefaultInstanceForType();

        long getDeviceAvailableMemorySize();

        String getDeviceId();

        py0 getDeviceIdBytes();

        String getDeviceName();

        py0 getDeviceNameBytes();

        long getDeviceTotalMemorySize();

        int getEvent();

        String getGravity();

        py0 getGravityBytes();

        String getGyroscope();

        py0 getGyroscopeBytes();

        String getIdfa();

        py0 getIdfaBytes();

        String getIdfv();

        py0 getIdfvBytes();

        String getImei();

        py0 getImeiBytes();

        boolean getIsHooked();

        boolean getIsRooted();

        String getKernelVersion();

        py0 getKernelVersionBytes();

        String getLanguage();

        py0 getLanguageBytes();

        String getLat();

        py0 getLatBytes();

        String getLight();

        py0 getLightBytes();

        String getLinearAcceleration();

        py0 getLinearAccelerationBytes();

        String getLng();

        py0 getLngBytes();

        String getLocalIpAddress();

        py0 getLocalIpAddressBytes();

        String getLocalizedModel();

        py0 getLocalizedModelBytes();

        String getMac();

        py0 getMacBytes();

        String getMagnetic();

        py0 getMagneticBytes();

        int getMaxCpuFreq();

        String getMeid();

        py0 getMeidBytes();

        int getMinCpuFreq();

        String getMno();

        py0 getMnoBytes();

        String getNetworkType();

        py0 getNetworkTypeBytes();

        String getOpenId();

        py0 getOpenIdBytes();

        String getOrientation();

        py0 getOrientationBytes();

        String getPackageList();

        py0 getPackageListBytes();

        String getPackageName();

        py0 getPackageNameBytes();

        long getPassportId();

        String getPressure();

        py0 getPressureBytes();

        String getProximity();

        py0 getProximityBytes();

        String getRotationVector();

        py0 getRotationVectorBytes();

        String getRunningTasks();

        py0 getRunningTasksBytes();

        long getSdAvailableSize();

        long getSdTotalSize();

        String getSsid();

        py0 getSsidBytes();

        String getTemperature();

        py0 getTemperatureBytes();

        String getTimeZone();

        py0 getTimeZoneBytes();

        long getTs();

        int getTsOffset();

        int getUid();

        String getUserAgent();

        py0 getUserAgentBytes();

        String getUuid();

        py0 getUuidBytes();

        boolean getWechatExist();

        String getWifiList();

        py0 getWifiListBytes();

        /**
         * Declared again to satisfy a01. The Risk shown here declares no required-field checks of
         * its own.
         */
        @Override
        boolean isInitialized();
    }
    }
}
