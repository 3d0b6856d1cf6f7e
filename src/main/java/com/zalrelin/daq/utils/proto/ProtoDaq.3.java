package com.zalrelin.daq.utils.proto;

import com.telbevik.keycustomer.a01;
import com.telbevik.keycustomer.gy0;
import com.telbevik.keycustomer.gz0;
import com.telbevik.keycustomer.i01;
import com.telbevik.keycustomer.py0;
import com.telbevik.keycustomer.zz0;
import java.util.List;
import java.util.Objects;

public final class ProtoDaq {

    public interface DaqOrBuilder extends a01 {

        @Override
        zz0 getDefaultInstanceForType();

        List<Daq.Risk>
        getRiskList();

        Daq.Risk getRisk(int index);

        int getRiskCount();

        List<Daq.Dot>
        getDotList();

        Daq.Dot getDot(int index);

        int getDotCount();

        @Override
        boolean isInitialized();
    }

    public static final class Daq extends
            gz0<Daq, Daq.Builder> implements
            DaqOrBuilder {
        private static volatile i01<Daq> PARSER;
        private static final Daq DEFAULT_INSTANCE = new Daq();

        public static final class Risk extends
                gz0<Risk, Risk.Builder> implements
                RiskOrBuilder {
            private int event_;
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
            private int appId_;
            private String appVersion_ = "";
            private String localIpAddress_ = "";
            private String networkType_ = "";
            private String cid_ = "";
            private String bluetoothMac_ = "";
            private String userAgent_ = "";
            private boolean isRooted_;
            private boolean isHooked_;
            private String androidId_ = "";
            private String meid_ = "";
            private String uuid_ = "";
            private String kernelVersion_ = "";
            private String localizedModel_ = "";
            private long capacity_;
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
            private long bootTime_;
            private long currentTime_;
            private long deviceTotalMemorySize_;
            private long deviceAvailableMemorySize_;
            private long sdTotalSize_;
            private long sdAvailableSize_;
            private int maxCpuFreq_;
            private int minCpuFreq_;
            private int curCpuFreq_;
            private String cpuInfo_ = "";
            private String cpuName_ = "";
            private String runningTasks_ = "";
            private String packageList_ = "";
            private boolean wechatExist_;
            private long ts_;
            private int tsOffset_;
            private int uid_;
            private long passportId_;
            private String openId_ = "";
            private String wifiList_ = "";

            @Override
            public final Object dynamicMethod(
                    gz0.f method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Risk();
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[]{
                                "event_",
                                "deviceId_",
                                "deviceName_",
                                "idfa_",
                                "idfv_",
                                "mno_",
                                "imei_",
                                "mac_",
                                "ssid_",
                                "bssid_",
                                "lat_",
                                "lng_",
                                "packageName_",
                                "appId_",
                                "appVersion_",
                                "localIpAddress_",
                                "networkType_",
                                "cid_",
                                "bluetoothMac_",
                                "userAgent_",
                                "isRooted_",
                                "isHooked_",
                                "androidId_",
                                "meid_",
                                "uuid_",
                                "kernelVersion_",
                                "localizedModel_",
                                "capacity_",
                                "buildRelease_",
                                "buildDisplay_",
                                "buildProduct_",
                                "buildTags_",
                                "acceleration_",
                                "magnetic_",
                                "orientation_",
                                "gyroscope_",
                                "light_",
                                "pressure_",
                                "temperature_",
                                "proximity_",
                                "gravity_",
                                "linearAcceleration_",
                                "rotationVector_",
                                "batteryStatus_",
                                "language_",
                                "timeZone_",
                                "bootTime_",
                                "currentTime_",
                                "deviceTotalMemorySize_",
                                "deviceAvailableMemorySize_",
                                "sdTotalSize_",
                                "sdAvailableSize_",
                                "maxCpuFreq_",
                                "minCpuFreq_",
                                "curCpuFreq_",
                                "cpuInfo_",
                                "cpuName_",
                                "runningTasks_",
                                "packageList_",
                                "wechatExist_",
                                "ts_",
                                "tsOffset_",
                                "uid_",
                                "passportId_",
                                "openId_",
                                "wifiList_",
                        };
                        String info =
                                "\u0000B\u0000\u0000\u0001B\u0042\u0000\u0000\u0000\u0001\u0004\u0002\u0208\u0003" +
                                        "\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0208\n\u0208\u000b\u0208\f" +
                                        "\u0208\r\u0208\u000e\u0004\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0013\u0208\u0014" +
                                        "\u0208\u0015\u0007\u0016\u0007\u0017\u0208\u0018\u0208\u0019\u0208\u001a\u0208\u001b\u0208" +
                                        "\u001c\u0002\u001d\u0208\u001e\u0208\u001f\u0208 \u0208!\u0208\"\u0208#\u0208$\u0208%\u0208" +
                                        "&\u0208'\u0208(\u0208)\u0208*\u0208+\u0208,\u0208-\u0208.\u0208/\u00020\u00021\u00022\u0002" +
                                        "3\u00024\u00025\u00046\u00047\u00048\u02089\u0208:\u0208;\u0208<\u0007=\u0002>\u0004" +
                                        "?\u0004@\u0002A\u0208B\u0208";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        i01<Risk> parser = PARSER;
                        if (parser == null) {
                            synchronized (Risk.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new gz0.b<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                    case GET_MEMOIZED_IS_INITIALIZED: {
                        return (byte) 1;
                    }
                    case SET_MEMOIZED_IS_INITIALIZED: {
                        return null;
                    }
                }
                throw new UnsupportedOperationException();
            }

            private static final Risk DEFAULT_INSTANCE = new Risk();

            private static volatile i01<Risk> PARSER;

            /**
             * <code>string acceleration = 33;</code>
             *
             * @return The acceleration.
             */
            @Override
            public String getAcceleration() {
                return acceleration_;
            }

            /**
             * <code>string acceleration = 33;</code>
             *
             * @return The bytes for acceleration.
             */
            @Override
            public py0
            getAccelerationBytes() {
                return py0.copyFromUtf8(acceleration_);
            }

            /**
             * <code>string android_id = 23;</code>
             *
             * @return The androidId.
             */
            @Override
            public String getAndroidId() {
                return androidId_;
            }

            /**
             * <code>string android_id = 23;</code>
             *
             * @return The bytes for androidId.
             */
            @Override
            public py0
            getAndroidIdBytes() {
                return py0.copyFromUtf8(androidId_);
            }

            /**
             * <code>int32 app_id = 14;</code>
             * @return The appId.
             */
            @Override
            public int getAppId() {
                return appId_;
            }

            /**
             * <code>string app_version = 15;</code>
             * @return The appVersion.
             */
            @Override
            public String getAppVersion() {
                return appVersion_;
            }
            /**
             * <code>string app_version = 15;</code>
             * @return The bytes for appVersion.
             */
            @Override
            public py0
            getAppVersionBytes() {
                return py0.copyFromUtf8(appVersion_);
            }

            /**
             * <code>string battery_status = 44;</code>
             * @return The batteryStatus.
             */
            @Override
            public String getBatteryStatus() {
                return batteryStatus_;
            }
            /**
             * <code>string battery_status = 44;</code>
             * @return The bytes for batteryStatus.
             */
            @Override
            public py0
            getBatteryStatusBytes() {
                return py0.copyFromUtf8(batteryStatus_);
            }

            /**
             * <code>string bluetooth_mac = 19;</code>
             * @return The bluetoothMac.
             */
            @Override
            public String getBluetoothMac() {
                return bluetoothMac_;
            }
            /**
             * <code>string bluetooth_mac = 19;</code>
             * @return The bytes for bluetoothMac.
             */
            @Override
            public py0
            getBluetoothMacBytes() {
                return py0.copyFromUtf8(bluetoothMac_);
            }

            /**
             * <code>int64 boot_time = 47;</code>
             * @return The bootTime.
             */
            @Override
            public long getBootTime() {
                return bootTime_;
            }

            /**
             * <code>string bssid = 10;</code>
             * @return The bssid.
             */
            @Override
            public String getBssid() {
                return bssid_;
            }
            /**
             * <code>string bssid = 10;</code>
             * @return The bytes for bssid.
             */
            @Override
            public py0
            getBssidBytes() {
                return py0.copyFromUtf8(bssid_);
            }

            /**
             * <code>string build_display = 30;</code>
             * @return The buildDisplay.
             */
            @Override
            public String getBuildDisplay() {
                return buildDisplay_;
            }
            /**
             * <code>string build_display = 30;</code>
             * @return The bytes for buildDisplay.
             */
            @Override
            public py0
            getBuildDisplayBytes() {
                return py0.copyFromUtf8(buildDisplay_);
            }

            /**
             * <code>string build_product = 31;</code>
             * @return The buildProduct.
             */
            @Override
            public String getBuildProduct() {
                return buildProduct_;
            }
            /**
             * <code>string build_product = 31;</code>
             * @return The bytes for buildProduct.
             */
            @Override
            public py0
            getBuildProductBytes() {
                return py0.copyFromUtf8(buildProduct_);
            }

            /**
             * <code>string build_release = 29;</code>
             * @return The buildRelease.
             */
            @Override
            public String getBuildRelease() {
                return buildRelease_;
            }
            /**
             * <code>string build_release = 29;</code>
             * @return The bytes for buildRelease.
             */
            @Override
            public py0
            getBuildReleaseBytes() {
                return py0.copyFromUtf8(buildRelease_);
            }

            /**
             * <code>string build_tags = 32;</code>
             * @return The buildTags.
             */
            @Override
            public String getBuildTags() {
                return buildTags_;
            }
            /**
             * <code>string build_tags = 32;</code>
             * @return The bytes for buildTags.
             */
            @Override
            public py0
            getBuildTagsBytes() {
                return py0.copyFromUtf8(buildTags_);
            }

            /**
             * <code>int64 capacity = 28;</code>
             * @return The capacity.
             */
            @Override
            public long getCapacity() {
                return capacity_;
            }

            /**
             * <code>string cid = 18;</code>
             * @return The cid.
             */
            @Override
            public String getCid() {
                return cid_;
            }
            /**
             * <code>string cid = 18;</code>
             * @return The bytes for cid.
             */
            @Override
            public py0
            getCidBytes() {
                return py0.copyFromUtf8(cid_);
            }

            /**
             * <code>string cpu_info = 56;</code>
             * @return The cpuInfo.
             */
            @Override
            public String getCpuInfo() {
                return cpuInfo_;
            }
            /**
             * <code>string cpu_info = 56;</code>
             * @return The bytes for cpuInfo.
             */
            @Override
            public py0
            getCpuInfoBytes() {
                return py0.copyFromUtf8(cpuInfo_);
            }

            /**
             * <code>string cpu_name = 57;</code>
             * @return The cpuName.
             */
            @Override
            public String getCpuName() {
                return cpuName_;
            }
            /**
             * <code>string cpu_name = 57;</code>
             * @return The bytes for cpuName.
             */
            @Override
            public py0
            getCpuNameBytes() {
                return py0.copyFromUtf8(cpuName_);
            }

            /**
             * <code>int32 cur_cpu_freq = 55;</code>
             * @return The curCpuFreq.
             */
            @Override
            public int getCurCpuFreq() {
                return curCpuFreq_;
            }

            /**
             * <code>int64 current_time = 48;</code>
             * @return The currentTime.
             */
            @Override
            public long getCurrentTime() {
                return currentTime_;
            }

            /**
             * <code>int64 device_available_memory_size = 50;</code>
             * @return The deviceAvailableMemorySize.
             */
            @Override
            public long getDeviceAvailableMemorySize() {
                return deviceAvailableMemorySize_;
            }

            /**
             * <code>string device_id = 2;</code>
             * @return The deviceId.
             */
            @Override
            public String getDeviceId() {
                return deviceId_;
            }
            /**
             * <code>string device_id = 2;</code>
             * @return The bytes for deviceId.
             */
            @Override
            public py0
            getDeviceIdBytes() {
                return py0.copyFromUtf8(deviceId_);
            }

            /**
             * <code>string device_name = 3;</code>
             * @return The deviceName.
             */
            @Override
            public String getDeviceName() {
                return deviceName_;
            }
            /**
             * <code>string device_name = 3;</code>
             * @return The bytes for deviceName.
             */
            @Override
            public py0
            getDeviceNameBytes() {
                return py0.copyFromUtf8(deviceName_);
            }

            /**
             * <code>int64 device_total_memory_size = 49;</code>
             * @return The deviceTotalMemorySize.
             */
            @Override
            public long getDeviceTotalMemorySize() {
                return deviceTotalMemorySize_;
            }

            /**
             * <code>int32 event = 1;</code>
             * @return The event.
             */
            @Override
            public int getEvent() {
                return event_;
            }

            /**
             * <code>string gravity = 41;</code>
             * @return The gravity.
             */
            @Override
            public String getGravity() {
                return gravity_;
            }
            /**
             * <code>string gravity = 41;</code>
             * @return The bytes for gravity.
             */
            @Override
            public py0
            getGravityBytes() {
                return py0.copyFromUtf8(gravity_);
            }

            /**
             * <code>string gyroscope = 36;</code>
             * @return The gyroscope.
             */
            @Override
            public String getGyroscope() {
                return gyroscope_;
            }
            /**
             * <code>string gyroscope = 36;</code>
             * @return The bytes for gyroscope.
             */
            @Override
            public py0
            getGyroscopeBytes() {
                return py0.copyFromUtf8(gyroscope_);
            }

            /**
             * <code>string idfa = 4;</code>
             * @return The idfa.
             */
            @Override
            public String getIdfa() {
                return idfa_;
            }
            /**
             * <code>string idfa = 4;</code>
             * @return The bytes for idfa.
             */
            @Override
            public py0
            getIdfaBytes() {
                return py0.copyFromUtf8(idfa_);
            }

            /**
             * <code>string idfv = 5;</code>
             * @return The idfv.
             */
            @Override
            public String getIdfv() {
                return idfv_;
            }
            /**
             * <code>string idfv = 5;</code>
             * @return The bytes for idfv.
             */
            @Override
            public py0
            getIdfvBytes() {
                return py0.copyFromUtf8(idfv_);
            }

            /**
             * <code>string imei = 7;</code>
             * @return The imei.
             */
            @Override
            public String getImei() {
                return imei_;
            }
            /**
             * <code>string imei = 7;</code>
             * @return The bytes for imei.
             */
            @Override
            public py0
            getImeiBytes() {
                return py0.copyFromUtf8(imei_);
            }

            /**
             * <code>bool is_hooked = 22;</code>
             * @return The isHooked.
             */
            @Override
            public boolean getIsHooked() {
                return isHooked_;
            }

            /**
             * <code>bool is_rooted = 21;</code>
             * @return The isRooted.
             */
            @Override
            public boolean getIsRooted() {
                return isRooted_;
            }

            /**
             * <code>string kernel_version = 26;</code>
             * @return The kernelVersion.
             */
            @Override
            public String getKernelVersion() {
                return kernelVersion_;
            }
            /**
             * <code>string kernel_version = 26;</code>
             * @return The bytes for kernelVersion.
             */
            @Override
            public py0
            getKernelVersionBytes() {
                return py0.copyFromUtf8(kernelVersion_);
            }

            /**
             * <code>string language = 45;</code>
             * @return The language.
             */
            @Override
            public String getLanguage() {
                return language_;
            }
            /**
             * <code>string language = 45;</code>
             * @return The bytes for language.
             */
            @Override
            public py0
            getLanguageBytes() {
                return py0.copyFromUtf8(language_);
            }

            /**
             * <code>string lat = 11;</code>
             * @return The lat.
             */
            @Override
            public String getLat() {
                return lat_;
            }
            /**
             * <code>string lat = 11;</code>
             * @return The bytes for lat.
             */
            @Override
            public py0
            getLatBytes() {
                return py0.copyFromUtf8(lat_);
            }

            /**
             * <code>string light = 37;</code>
             * @return The light.
             */
            @Override
            public String getLight() {
                return light_;
            }
            /**
             * <code>string light = 37;</code>
             * @return The bytes for light.
             */
            @Override
            public py0
            getLightBytes() {
                return py0.copyFromUtf8(light_);
            }

            /**
             * <code>string linear_acceleration = 42;</code>
             * @return The linearAcceleration.
             */
            @Override
            public String getLinearAcceleration() {
                return linearAcceleration_;
            }
            /**
             * <code>string linear_acceleration = 42;</code>
             * @return The bytes for linearAcceleration.
             */
            @Override
            public py0
            getLinearAccelerationBytes() {
                return py0.copyFromUtf8(linearAcceleration_);
            }

            /**
             * <code>string lng = 12;</code>
             * @return The lng.
             */
            @Override
            public String getLng() {
                return lng_;
            }
            /**
             * <code>string lng = 12;</code>
             * @return The bytes for lng.
             */
            @Override
            public py0
            getLngBytes() {
                return py0.copyFromUtf8(lng_);
            }

            /**
             * <code>string local_ip_address = 16;</code>
             * @return The localIpAddress.
             */
            @Override
            public String getLocalIpAddress() {
                return localIpAddress_;
            }
            /**
             * <code>string local_ip_address = 16;</code>
             * @return The bytes for localIpAddress.
             */
            @Override
            public py0
            getLocalIpAddressBytes() {
                return py0.copyFromUtf8(localIpAddress_);
            }

            /**
             * <code>string localized_model = 27;</code>
             * @return The localizedModel.
             */
            @Override
            public String getLocalizedModel() {
                return localizedModel_;
            }
            /**
             * <code>string localized_model = 27;</code>
             * @return The bytes for localizedModel.
             */
            @Override
            public py0
            getLocalizedModelBytes() {
                return py0.copyFromUtf8(localizedModel_);
            }
            /**
             * <code>string localized_model = 27;</code>
             * @param value The bytes for localizedModel to set.
             */
            @SuppressWarnings("unused")
            private void setLocalizedModelBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);

                localizedModel_ = value.toStringUtf8();
            }

            /**
             * <code>string mac = 8;</code>
             * @return The mac.
             */
            @Override
            public String getMac() {
                return mac_;
            }
            /**
             * <code>string mac = 8;</code>
             * @return The bytes for mac.
             */
            @Override
            public py0
            getMacBytes() {
                return py0.copyFromUtf8(mac_);
            }
            /**
             * <code>string mac = 8;</code>
             * @param value The mac to set.
             */
            private void setMac(
                    String value) {
                Objects.requireNonNull(value);
                mac_ = value;
            }
            /**
             * <code>string mac = 8;</code>
             * @param value The bytes for mac to set.
             */
            private void setMacBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                mac_ = value.toStringUtf8();
            }

            /**
             * <code>string magnetic = 34;</code>
             * @return The magnetic.
             */
            @Override
            public String getMagnetic() {
                return magnetic_;
            }
            /**
             * <code>string magnetic = 34;</code>
             * @return The bytes for magnetic.
             */
            @Override
            public py0
            getMagneticBytes() {
                return py0.copyFromUtf8(magnetic_);
            }
            /**
             * <code>string magnetic = 34;</code>
             * @param value The magnetic to set.
             */
            private void setMagnetic(
                    String value) {
                Objects.requireNonNull(value);
                magnetic_ = value;
            }
            /**
             * <code>string magnetic = 34;</code>
             * @param value The bytes for magnetic to set.
             */
            private void setMagneticBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                magnetic_ = value.toStringUtf8();
            }

            /**
             * <code>int32 max_cpu_freq = 53;</code>
             * @return The maxCpuFreq.
             */
            @Override
            public int getMaxCpuFreq() {
                return maxCpuFreq_;
            }
            /**
             * <code>int32 max_cpu_freq = 53;</code>
             * @param value The maxCpuFreq to set.
             */
            private void setMaxCpuFreq(int value) {

                maxCpuFreq_ = value;
            }

            /**
             * <code>string meid = 24;</code>
             * @return The meid.
             */
            @Override
            public String getMeid() {
                return meid_;
            }
            /**
             * <code>string meid = 24;</code>
             * @return The bytes for meid.
             */
            @Override
            public py0
            getMeidBytes() {
                return py0.copyFromUtf8(meid_);
            }
            /**
             * <code>string meid = 24;</code>
             * @param value The meid to set.
             */
            private void setMeid(
                    String value) {
                Objects.requireNonNull(value);
                meid_ = value;
            }
            /**
             * <code>string meid = 24;</code>
             * @param value The bytes for meid to set.
             */
            private void setMeidBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                meid_ = value.toStringUtf8();
            }

            /**
             * <code>int32 min_cpu_freq = 54;</code>
             * @return The minCpuFreq.
             */
            @Override
            public int getMinCpuFreq() {
                return minCpuFreq_;
            }
            /**
             * <code>int32 min_cpu_freq = 54;</code>
             * @param value The minCpuFreq to set.
             */
            private void setMinCpuFreq(int value) {

                minCpuFreq_ = value;
            }

            /**
             * <code>string mno = 6;</code>
             * @return The mno.
             */
            @Override
            public String getMno() {
                return mno_;
            }
            /**
             * <code>string mno = 6;</code>
             * @return The bytes for mno.
             */
            @Override
            public py0
            getMnoBytes() {
                return py0.copyFromUtf8(mno_);
            }
            /**
             * <code>string mno = 6;</code>
             * @param value The mno to set.
             */
            private void setMno(
                    String value) {
                Objects.requireNonNull(value);
                mno_ = value;
            }
            /**
             * <code>string mno = 6;</code>
             * @param value The bytes for mno to set.
             */
            private void setMnoBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                mno_ = value.toStringUtf8();
            }

            /**
             * <code>string network_type = 17;</code>
             * @return The networkType.
             */
            @Override
            public String getNetworkType() {
                return networkType_;
            }
            /**
             * <code>string network_type = 17;</code>
             * @return The bytes for networkType.
             */
            @Override
            public py0
            getNetworkTypeBytes() {
                return py0.copyFromUtf8(networkType_);
            }
            /**
             * <code>string network_type = 17;</code>
             * @param value The networkType to set.
             */
            private void setNetworkType(
                    String value) {
                Objects.requireNonNull(value);
                networkType_ = value;
            }
            /**
             * <code>string network_type = 17;</code>
             * @param value The bytes for networkType to set.
             */
            private void setNetworkTypeBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                networkType_ = value.toStringUtf8();
            }

            /**
             * <code>string open_id = 65;</code>
             * @return The openId.
             */
            @Override
            public String getOpenId() {
                return openId_;
            }
            /**
             * <code>string open_id = 65;</code>
             * @return The bytes for openId.
             */
            @Override
            public py0
            getOpenIdBytes() {
                return py0.copyFromUtf8(openId_);
            }
            /**
             * <code>string open_id = 65;</code>
             * @param value The openId to set.
             */
            @SuppressWarnings("unused")
            private void setOpenId(
                    String value) {
                Objects.requireNonNull(value);
                openId_ = value;
            }
            /**
             * <code>string open_id = 65;</code>
             * @param value The bytes for openId to set.
             */
            private void setOpenIdBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                openId_ = value.toStringUtf8();
            }

            /**
             * <code>string orientation = 35;</code>
             * @return The orientation.
             */
            @Override
            public String getOrientation() {
                return orientation_;
            }
            /**
             * <code>string orientation = 35;</code>
             * @return The bytes for orientation.
             */
            @Override
            public py0
            getOrientationBytes() {
                return py0.copyFromUtf8(orientation_);
            }
            /**
             * <code>string orientation = 35;</code>
             * @param value The orientation to set.
             */
            private void setOrientation(
                    String value) {
                Objects.requireNonNull(value);
                orientation_ = value;
            }
            /**
             * <code>string orientation = 35;</code>
             * @param value The bytes for orientation to set.
             */
            private void setOrientationBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                orientation_ = value.toStringUtf8();
            }

            /**
             * <code>string package_list = 59;</code>
             * @return The packageList.
             */
            @Override
            public String getPackageList() {
                return packageList_;
            }
            /**
             * <code>string package_list = 59;</code>
             * @return The bytes for packageList.
             */
            @Override
            public py0
            getPackageListBytes() {
                return py0.copyFromUtf8(packageList_);
            }
            /**
             * <code>string package_list = 59;</code>
             * @param value The packageList to set.
             */
            private void setPackageList(
                    String value) {
                Objects.requireNonNull(value);
                packageList_ = value;
            }
            /**
             * <code>string package_list = 59;</code>
             * @param value The bytes for packageList to set.
             */
            private void setPackageListBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                packageList_ = value.toStringUtf8();
            }

            /**
             * <code>string package_name = 13;</code>
             * @return The packageName.
             */
            @Override
            public String getPackageName() {
                return packageName_;
            }
            /**
             * <code>string package_name = 13;</code>
             * @return The bytes for packageName.
             */
            @Override
            public py0
            getPackageNameBytes() {
                return py0.copyFromUtf8(packageName_);
            }
            /**
             * <code>string package_name = 13;</code>
             * @param value The packageName to set.
             */
            private void setPackageName(
                    String value) {
                Objects.requireNonNull(value);
                packageName_ = value;
            }
            /**
             * <code>string package_name = 13;</code>
             * @param value The bytes for packageName to set.
             */
            private void setPackageNameBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                packageName_ = value.toStringUtf8();
            }

            /**
             * <code>int64 passport_id = 64;</code>
             * @return The passportId.
             */
            @Override
            public long getPassportId() {
                return passportId_;
            }
            /**
             * <code>int64 passport_id = 64;</code>
             * @param value The passportId to set.
             */
            @SuppressWarnings("unused")
            private void setPassportId(long value) {

                passportId_ = value;
            }

            /**
             * <code>string pressure = 38;</code>
             * @return The pressure.
             */
            @Override
            public String getPressure() {
                return pressure_;
            }
            /**
             * <code>string pressure = 38;</code>
             * @return The bytes for pressure.
             */
            @Override
            public py0
            getPressureBytes() {
                return py0.copyFromUtf8(pressure_);
            }
            /**
             * <code>string pressure = 38;</code>
             * @param value The pressure to set.
             */
            @SuppressWarnings("unused")
            private void setPressure(
                    String value) {
                Objects.requireNonNull(value);

                pressure_ = value;
            }
            /**
             * <code>string pressure = 38;</code>
             * @param value The bytes for pressure to set.
             */
            private void setPressureBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);

                pressure_ = value.toStringUtf8();
            }

            /**
             * <code>string proximity = 40;</code>
             * @return The proximity.
             */
            @Override
            public String getProximity() {
                return proximity_;
            }
            /**
             * <code>string proximity = 40;</code>
             * @return The bytes for proximity.
             */
            @Override
            public py0
            getProximityBytes() {
                return py0.copyFromUtf8(proximity_);
            }
            /**
             * <code>string proximity = 40;</code>
             * @param value The proximity to set.
             */
            @SuppressWarnings("unused")
            private void setProximity(
                    String value) {
                Objects.requireNonNull(value);

                proximity_ = value;
            }
            /**
             * <code>string proximity = 40;</code>
             * @param value The bytes for proximity to set.
             */
            private void setProximityBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);

                proximity_ = value.toStringUtf8();
            }

            /**
             * <code>string rotation_vector = 43;</code>
             * @return The rotationVector.
             */
            @Override
            public String getRotationVector() {
                return rotationVector_;
            }
            /**
             * <code>string rotation_vector = 43;</code>
             * @return The bytes for rotationVector.
             */
            @Override
            public py0
            getRotationVectorBytes() {
                return py0.copyFromUtf8(rotationVector_);
            }
            /**
             * <code>string rotation_vector = 43;</code>
             * @param value The rotationVector to set.
             */
            private void setRotationVector(
                    String value) {
                Objects.requireNonNull(value);

                rotationVector_ = value;
            }
            /**
             * <code>string rotation_vector = 43;</code>
             * @param value The bytes for rotationVector to set.
             */
            private void setRotationVectorBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);

                rotationVector_ = value.toStringUtf8();
            }

            /**
             * <code>string running_tasks = 58;</code>
             * @return The runningTasks.
             */
            @Override
            public String getRunningTasks() {
                return runningTasks_;
            }
            /**
             * <code>string running_tasks = 58;</code>
             * @return The bytes for runningTasks.
             */
            @Override
            public py0
            getRunningTasksBytes() {
                return py0.copyFromUtf8(runningTasks_);
            }
            /**
             * <code>string running_tasks = 58;</code>
             * @param value The runningTasks to set.
             */
            private void setRunningTasks(
                    String value) {
                Objects.requireNonNull(value);
                runningTasks_ = value;
            }
            /**
             * <code>string running_tasks = 58;</code>
             * @param value The bytes for runningTasks to set.
             */
            private void setRunningTasksBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                runningTasks_ = value.toStringUtf8();
            }

            /**
             * <code>int64 sd_available_size = 52;</code>
             * @return The sdAvailableSize.
             */
            @Override
            public long getSdAvailableSize() {
                return sdAvailableSize_;
            }
            /**
             * <code>int64 sd_available_size = 52;</code>
             * @param value The sdAvailableSize to set.
             */
            @SuppressWarnings("unused")
            private void setSdAvailableSize(long value) {

                sdAvailableSize_ = value;
            }

            /**
             * <code>int64 sd_total_size = 51;</code>
             * @return The sdTotalSize.
             */
            @Override
            public long getSdTotalSize() {
                return sdTotalSize_;
            }
            /**
             * <code>int64 sd_total_size = 51;</code>
             * @param value The sdTotalSize to set.
             */
            @SuppressWarnings("unused")
            private void setSdTotalSize(long value) {

                sdTotalSize_ = value;
            }

            /**
             * <code>string ssid = 9;</code>
             * @return The ssid.
             */
            @Override
            public String getSsid() {
                return ssid_;
            }
            /**
             * <code>string ssid = 9;</code>
             * @return The bytes for ssid.
             */
            @Override
            public py0
            getSsidBytes() {
                return py0.copyFromUtf8(ssid_);
            }
            /**
             * <code>string ssid = 9;</code>
             * @param value The ssid to set.
             */
            @SuppressWarnings("unused")
            private void setSsid(
                    String value) {
                Objects.requireNonNull(value);

                ssid_ = value;
            }
            /**
             * <code>string ssid = 9;</code>
             * @param value The bytes for ssid to set.
             */
            private void setSsidBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);

                ssid_ = value.toStringUtf8();
            }

            /**
             * <code>string temperature = 39;</code>
             * @param value The temperature to set.
             */
            private void setTemperature(
                    String value) {
                Objects.requireNonNull(value);
                temperature_ = value;
            }
            /**
             * <code>string temperature = 39;</code>
             * @param value The bytes for temperature to set.
             */
            private void setTemperatureBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                temperature_ = value.toStringUtf8();
            }

            /**
             * <code>string time_zone = 46;</code>
             * @param value The timeZone to set.
             */
            @SuppressWarnings("unused")
            private void setTimeZone(
                    String value) {
                Objects.requireNonNull(value);
                timeZone_ = value;
            }
            /**
             * <code>string time_zone = 46;</code>
             * @param value The bytes for timeZone to set.
             */
            private void setTimeZoneBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                timeZone_ = value.toStringUtf8();
            }

            /**
             * <code>int64 ts = 61;</code>
             * @param value The ts to set.
             */
            private void setTs(long value) {

                ts_ = value;
            }

            /**
             * <code>int32 ts_offset = 62;</code>
             * @param value The tsOffset to set.
             */
            private void setTsOffset(int value) {

                tsOffset_ = value;
            }

            /**
             * <code>int32 uid = 63;</code>
             * @param value The uid to set.
             */
            private void setUid(int value) {

                uid_ = value;
            }

            /**
             * <code>string user_agent = 20;</code>
             * @param value The userAgent to set.
             */
            private void setUserAgent(
                    String value) {
                Objects.requireNonNull(value);
                userAgent_ = value;
            }
            /**
             * <code>string user_agent = 20;</code>
             * @param value The bytes for userAgent to set.
             */
            private void setUserAgentBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                userAgent_ = value.toStringUtf8();
            }

            /**
             * <code>string uuid = 25;</code>
             * @param value The uuid to set.
             */
            private void setUuid(
                    String value) {
                Objects.requireNonNull(value);
                uuid_ = value;
            }
            /**
             * <code>string uuid = 25;</code>
             * @param value The bytes for uuid to set.
             */
            private void setUuidBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                uuid_ = value.toStringUtf8();
            }

            /**
             * <code>bool wechat_exist = 60;</code>
             * @param value The wechatExist to set.
             */
            @SuppressWarnings("unused")
            private void setWechatExist(boolean value) {

                wechatExist_ = value;
            }

            /**
             * <code>string wifi_list = 66;</code>
             * @param value The wifiList to set.
             */
            private void setWifiList(
                    String value) {
                Objects.requireNonNull(value);
                wifiList_ = value;
            }
            /**
             * <code>string wifi_list = 66;</code>
             * @param value The bytes for wifiList to set.
             */
            private void setWifiListBytes(
                    py0 value) {
                Objects.requireNonNull(value);
                gy0.checkByteStringIsUtf8(value);
                wifiList_ = value.toStringUtf8();
            }
        }
    }
}
