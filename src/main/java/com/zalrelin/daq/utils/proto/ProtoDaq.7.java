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
 * Holds the Daq message type, its Dot entries and the read-only views both expose. Everything here
 * is built on gz0 and its nested builder base.
 */
public final class ProtoDaq {
  /**
   * Read-only view shared by Daq and anything that builds one. Code that only inspects Dot and
   * Risk entries can accept this interface instead of the concrete class.
   */
  public interface DaqOrBuilder extends
      a01 {

    @Override
    zz0 getDefaultInstanceForType();

    /**
     * The list view and the index accessor read the same entries, so getDot(i) matches
     * getDotList().get(i) for 0 <= i < getDotCount().
     */
    List<Daq.Dot> 
        getDotList();
    Daq.Dot getDot(int index);
    int getDotCount();

    /**
     * Risk entries follow the same list, index and count pattern as Dot entries, and are kept
     * separately from them.
     */
    List<Daq.Risk> 
        getRiskList();
    Daq.Risk getRisk(int index);
    int getRiskCount();

    @Override
    boolean isInitialized();
  }
  /**
   * Message type carrying the repeated Dot and Risk entries. Its builder type is Daq.Builder, the
   * second type argument to gz0.
   */
  public static final class Daq extends
      gz0<
        Daq, Daq.Builder> implements
      DaqOrBuilder {
    /**
     * Single shared prototype for Daq. It is created once when the class loads and serves as the
     * starting point for Daq operations that need an empty message.
     */
    private static final Daq DEFAULT_INSTANCE = new Daq();

    /**
     * Read-only view of one Dot. Each string field has a String getter and a matching py0 getter,
     * so callers can take either the text form or the raw form without converting it themselves.
     */
    public interface DotOrBuilder extends
        a01 {

      @Override
      zz0 getDefaultInstanceForType();

      /**
       * getTs and getTsOffset are separate longs, so a reader has to combine them itself if both
       * matter.
       */
      long getTs();

      long getTsOffset();

      String getDeviceId();
      py0
          getDeviceIdBytes();

      String getOpenId();
      py0
          getOpenIdBytes();

      long getPassportId();

      String getOs();
      py0
          getOsBytes();

      String getOsVersion();
      py0
          getOsVersionBytes();

      String getSdkVer();
      py0
          getSdkVerBytes();

      String getAppVersion();
      py0
          getAppVersionBytes();

      String getMno();
      py0
          getMnoBytes();

      String getNet();
      py0
          getNetBytes();

      String getSn();
      py0
          getSnBytes();

      String getLongitude();
      py0
          getLongitudeBytes();

      String getLatitude();
      py0
          getLatitudeBytes();

      String getSessionId();
      py0
          getSessionIdBytes();

      String getSeqId();
      py0
          getSeqIdBytes();

      String getTid();
      py0
          getTidBytes();

      String getSpm();
      py0
          getSpmBytes();

      String getUrl();
      py0
          getUrlBytes();

      String getReferrer();
      py0
          getReferrerBytes();

      int getUid();

      int getEvent();

      int getType();

      String getExtra();
      py0
          getExtraBytes();

      String getAppSystem();
      py0
          getAppSystemBytes();

      String getAppRuntime();
      py0
          getAppRuntimeBytes();

      int getBuId();

      int getCityId();

      int getAreaId();

      int getAppId();

      String getReferId();
      py0
          getReferIdBytes();

      String getParams();
      py0
          getParamsBytes();

      @Override
      boolean isInitialized();
    }
    /**
     * One recorded entry in a Daq. It is made of string, int and long fields, and every field has
     * a getter, a setter and a clear method on Builder.
     */
    public static final class Dot extends
        gz0<
          Dot, Dot.Builder> implements
        DotOrBuilder {
      /**
       * Shared prototype passed to every parseFrom overload below. Parsing goes through this
       * instance rather than a new one, so it must never be changed after construction.
       */
      private static final Dot DEFAULT_INSTANCE = new Dot();

      /**
       * Parses a Dot from a ByteBuffer, using the given registry for extensions. Failures surface
       * as jz0, which callers must handle.
       */
      public static Dot parseFrom(
          ByteBuffer data,
          xy0 extensionRegistry)
          throws jz0 {
        return gz0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      /**
       * Parses from a py0 value without an extension registry. Any extension data is handled
       * however gz0 handles it when no registry is given.
       */
      public static Dot parseFrom(py0 data)
          throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Dot parseFrom(
          py0 data,
          xy0 extensionRegistry)
          throws jz0 {
        return gz0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      /**
       * Parses a Dot from a whole byte array. The array has to contain one complete encoded Dot,
       * because this overload takes no offset or length.
       */
      public static Dot parseFrom(byte[] data)
          throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, data);
      }
      public static Dot parseFrom(byte[] data, xy0 extensionRegistry)
          throws jz0 {
        return gz0.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Reads a Dot from an InputStream. A malformed or cut-off stream is reported as jz0, even
       * though that is not an IOException type in this signature.
       */
      public static Dot parseFrom(InputStream input)
          throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Dot parseFrom(
          InputStream input,
          xy0 extensionRegistry)
          throws jz0 {
        return gz0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      /**
       * Parses from a qy0 input. This is the overload to use when the caller already holds a qy0
       * and wants to avoid converting it to bytes or a stream first.
       */
      public static Dot parseFrom(
          qy0 input)
          throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, input);
      }
      public static Dot parseFrom(
          qy0 input,
          xy0 extensionRegistry)
          throws jz0 {
        return gz0.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Reads delegate to the wrapped instance; every change copies it first.
       */
      public static final class Builder extends
          gz0.a<
            Dot, Builder> implements
          DotOrBuilder {
        /**
         * The constructor is private, so a Builder can only come from inside this class. It always
         * starts from the shared DEFAULT_INSTANCE.
         */
        private Builder() {
          // The builder first wraps the shared prototype. Because of that, every mutator below has
          // to call copyOnWrite before it touches instance, or the prototype that all parseFrom
          // calls rely on would be changed.
          super(DEFAULT_INSTANCE);
        }

        /**
         * Getters read the wrapped instance directly without copying, so reading a field never
         * changes the prototype or the builder's state.
         */
        @Override
        public long getTs() {
          return instance.getTs();
        }
        public Builder setTs(long value) {
          // Must come before instance.setTs. Reversing the order would write into an instance that
          // may still be DEFAULT_INSTANCE.
          copyOnWrite();
          instance.setTs(value);
          return this;
        }
        /**
         * Clear methods also copy first, because clearing a field is a write, even when the field
         * is already empty.
         */
        public Builder clearTs() {
          copyOnWrite();
          instance.clearTs();
          return this;
        }

        @Override
        public long getTsOffset() {
          return instance.getTsOffset();
        }
        /**
         * The same copy-then-write order as setTs applies here and to every other setter in this
         * Builder.
         */
        public Builder setTsOffset(long value) {
          copyOnWrite();
          instance.setTsOffset(value);
          return this;
        }
        public Builder clearTsOffset() {
          copyOnWrite();
          instance.clearTsOffset();
          return this;
        }

        @Override
        public String getDeviceId() {
          return instance.getDeviceId();
        }
        @Override
        public py0
            getDeviceIdBytes() {
          return instance.getDeviceIdBytes();
        }
        /**
         * Sets the text form of the field, which getDeviceIdBytes also reflects. It returns this,
         * so setter calls can be chained.
         */
        public Builder setDeviceId(
            String value) {
          copyOnWrite();
          instance.setDeviceId(value);
          return this;
        }
        /**
         * Sets the same field as setDeviceId, but from a py0 value. Whichever of the two setters
         * runs last decides the value.
         */
        public Builder setDeviceIdBytes(
            py0 value) {
          copyOnWrite();
          instance.setDeviceIdBytes(value);
          return this;
        }
        /**
         * Resets the field in the wrapped copy. Values already read from other instances are
         * unaffected.
         */
        public Builder clearDeviceId() {
          copyOnWrite();
          instance.clearDeviceId();
          return this;
        }

        @Override
        public String getOpenId() {
          return instance.getOpenId();
        }
        @Override
        public py0
            getOpenIdBytes() {
          return instance.getOpenIdBytes();
        }
        public Builder setOpenId(
            String value) {
          copyOnWrite();
          instance.setOpenId(value);
          return this;
        }
        public Builder setOpenIdBytes(
            py0 value) {
          copyOnWrite();
          instance.setOpenIdBytes(value);
          return this;
        }
        public Builder clearOpenId() {
          copyOnWrite();
          instance.clearOpenId();
          return this;
        }

        @Override
        public long getPassportId() {
          return instance.getPassportId();
        }
        /**
         * PassportId is a long, unlike Uid, AppId and the other ids below, which are ints. Values
         * outside the int range only fit here.
         */
        public Builder setPassportId(long value) {
          copyOnWrite();
          instance.setPassportId(value);
          return this;
        }
        public Builder clearPassportId() {
          copyOnWrite();
          instance.clearPassportId();
          return this;
        }

        @Override
        public String getOs() {
          return instance.getOs();
        }
        @Override
        public py0
            getOsBytes() {
          return instance.getOsBytes();
        }
        public Builder setOs(
            String value) {
          copyOnWrite();
          instance.setOs(value);
          return this;
        }
        public Builder setOsBytes(
            py0 value) {
          copyOnWrite();
          instance.setOsBytes(value);
          return this;
        }
        public Builder clearOs() {
          copyOnWrite();
          instance.clearOs();
          return this;
        }

        @Override
        public String getOsVersion() {
          return instance.getOsVersion();
        }
        @Override
        public py0
            getOsVersionBytes() {
          return instance.getOsVersionBytes();
        }
        public Builder setOsVersion(
            String value) {
          copyOnWrite();
          instance.setOsVersion(value);
          return this;
        }
        public Builder setOsVersionBytes(
            py0 value) {
          copyOnWrite();
          instance.setOsVersionBytes(value);
          return this;
        }
        public Builder clearOsVersion() {
          copyOnWrite();
          instance.clearOsVersion();
          return this;
        }

        @Override
        public String getSdkVer() {
          return instance.getSdkVer();
        }
        @Override
        public py0
            getSdkVerBytes() {
          return instance.getSdkVerBytes();
        }
        public Builder setSdkVer(
            String value) {
          copyOnWrite();
          instance.setSdkVer(value);
          return this;
        }
        public Builder setSdkVerBytes(
            py0 value) {
          copyOnWrite();
          instance.setSdkVerBytes(value);
          return this;
        }
        public Builder clearSdkVer() {
          copyOnWrite();
          instance.clearSdkVer();
          return this;
        }

        @Override
        public String getAppVersion() {
          return instance.getAppVersion();
        }
        @Override
        public py0
            getAppVersionBytes() {
          return instance.getAppVersionBytes();
        }
        public Builder setAppVersion(
            String value) {
          copyOnWrite();
          instance.setAppVersion(value);
          return this;
        }
        public Builder setAppVersionBytes(
            py0 value) {
          copyOnWrite();
          instance.setAppVersionBytes(value);
          return this;
        }
        public Builder clearAppVersion() {
          copyOnWrite();
          instance.clearAppVersion();
          return this;
        }

        @Override
        public String getMno() {
          return instance.getMno();
        }
        @Override
        public py0
            getMnoBytes() {
          return instance.getMnoBytes();
        }
        public Builder setMno(
            String value) {
          copyOnWrite();
          instance.setMno(value);
          return this;
        }
        public Builder setMnoBytes(
            py0 value) {
          copyOnWrite();
          instance.setMnoBytes(value);
          return this;
        }
        public Builder clearMno() {
          copyOnWrite();
          instance.clearMno();
          return this;
        }

        @Override
        public String getNet() {
          return instance.getNet();
        }
        @Override
        public py0
            getNetBytes() {
          return instance.getNetBytes();
        }
        public Builder setNet(
            String value) {
          copyOnWrite();
          instance.setNet(value);
          return this;
        }
        public Builder setNetBytes(
            py0 value) {
          copyOnWrite();
          instance.setNetBytes(value);
          return this;
        }
        public Builder clearNet() {
          copyOnWrite();
          instance.clearNet();
          return this;
        }

        @Override
        public String getSn() {
          return instance.getSn();
        }
        @Override
        public py0
            getSnBytes() {
          return instance.getSnBytes();
        }
        public Builder setSn(
            String value) {
          copyOnWrite();
          instance.setSn(value);
          return this;
        }
        public Builder setSnBytes(
            py0 value) {
          copyOnWrite();
          instance.setSnBytes(value);
          return this;
        }
        public Builder clearSn() {
          copyOnWrite();
          instance.clearSn();
          return this;
        }

        @Override
        public String getLongitude() {
          return instance.getLongitude();
        }
        @Override
        public py0
            getLongitudeBytes() {
          return instance.getLongitudeBytes();
        }
        public Builder setLongitude(
            String value) {
          copyOnWrite();
          instance.setLongitude(value);
          return this;
        }
        public Builder setLongitudeBytes(
            py0 value) {
          copyOnWrite();
          instance.setLongitudeBytes(value);
          return this;
        }
        public Builder clearLongitude() {
          copyOnWrite();
          instance.clearLongitude();
          return this;
        }

        @Override
        public String getLatitude() {
          return instance.getLatitude();
        }
        @Override
        public py0
            getLatitudeBytes() {
          return instance.getLatitudeBytes();
        }
        public Builder setLatitude(
            String value) {
          copyOnWrite();
          instance.setLatitude(value);
          return this;
        }
        public Builder setLatitudeBytes(
            py0 value) {
          copyOnWrite();
          instance.setLatitudeBytes(value);
          return this;
        }
        public Builder clearLatitude() {
          copyOnWrite();
          instance.clearLatitude();
          return this;
        }

        @Override
        public String getSessionId() {
          return instance.getSessionId();
        }
        @Override
        public py0
            getSessionIdBytes() {
          return instance.getSessionIdBytes();
        }
        public Builder setSessionId(
            String value) {
          copyOnWrite();
          instance.setSessionId(value);
          return this;
        }
        public Builder setSessionIdBytes(
            py0 value) {
          copyOnWrite();
          instance.setSessionIdBytes(value);
          return this;
        }
        public Builder clearSessionId() {
          copyOnWrite();
          instance.clearSessionId();
          return this;
        }

        @Override
        public String getSeqId() {
          return instance.getSeqId();
        }
        @Override
        public py0
            getSeqIdBytes() {
          return instance.getSeqIdBytes();
        }
        public Builder setSeqId(
            String value) {
          copyOnWrite();
          instance.setSeqId(value);
          return this;
        }
        public Builder setSeqIdBytes(
            py0 value) {
          copyOnWrite();
          instance.setSeqIdBytes(value);
          return this;
        }
        public Builder clearSeqId() {
          copyOnWrite();
          instance.clearSeqId();
          return this;
        }

        @Override
        public String getTid() {
          return instance.getTid();
        }
        @Override
        public py0
            getTidBytes() {
          return instance.getTidBytes();
        }
        public Builder setTid(
            String value) {
          copyOnWrite();
          instance.setTid(value);
          return this;
        }
        public Builder setTidBytes(
            py0 value) {
          copyOnWrite();
          instance.setTidBytes(value);
          return this;
        }
        public Builder clearTid() {
          copyOnWrite();
          instance.clearTid();
          return this;
        }

        @Override
        public String getSpm() {
          return instance.getSpm();
        }
        @Override
        public py0
            getSpmBytes() {
          return instance.getSpmBytes();
        }
        public Builder setSpm(
            String value) {
          copyOnWrite();
          instance.setSpm(value);
          return this;
        }
        public Builder setSpmBytes(
            py0 value) {
          copyOnWrite();
          instance.setSpmBytes(value);
          return this;
        }
        public Builder clearSpm() {
          copyOnWrite();
          instance.clearSpm();
          return this;
        }

        @Override
        public String getUrl() {
          return instance.getUrl();
        }
        @Override
        public py0
            getUrlBytes() {
          return instance.getUrlBytes();
        }
        public Builder setUrl(
            String value) {
          copyOnWrite();
          instance.setUrl(value);
          return this;
        }
        public Builder setUrlBytes(
            py0 value) {
          copyOnWrite();
          instance.setUrlBytes(value);
          return this;
        }
        public Builder clearUrl() {
          copyOnWrite();
          instance.clearUrl();
          return this;
        }

        @Override
        public String getReferrer() {
          return instance.getReferrer();
        }
        @Override
        public py0
            getReferrerBytes() {
          return instance.getReferrerBytes();
        }
        public Builder setReferrer(
            String value) {
          copyOnWrite();
          instance.setReferrer(value);
          return this;
        }
        public Builder setReferrerBytes(
            py0 value) {
          copyOnWrite();
          instance.setReferrerBytes(value);
          return this;
        }
        public Builder clearReferrer() {
          copyOnWrite();
          instance.clearReferrer();
          return this;
        }

        @Override
        public int getUid() {
          return instance.getUid();
        }
        /**
         * Uid is an int, so callers holding a long id must narrow it before calling this setter.
         */
        public Builder setUid(int value) {
          copyOnWrite();
          instance.setUid(value);
          return this;
        }
        public Builder clearUid() {
          copyOnWrite();
          instance.clearUid();
          return this;
        }

        @Override
        public int getEvent() {
          return instance.getEvent();
        }
        /**
         * Event and Type are plain ints with no enum behind them in this class. Any int value is
         * accepted here.
         */
        public Builder setEvent(int value) {
          copyOnWrite();
          instance.setEvent(value);
          return this;
        }
        public Builder clearEvent() {
          copyOnWrite();
          instance.clearEvent();
          return this;
        }

        @Override
        public int getType() {
          return instance.getType();
        }
        public Builder setType(int value) {
          copyOnWrite();
          instance.setType(value);
          return this;
        }
        public Builder clearType() {
          copyOnWrite();
          instance.clearType();
          return this;
        }

        @Override
        public String getExtra() {
          return instance.getExtra();
        }
        @Override
        public py0
            getExtraBytes() {
          return instance.getExtraBytes();
        }
        public Builder setExtra(
            String value) {
          copyOnWrite();
          instance.setExtra(value);
          return this;
        }
        public Builder setExtraBytes(
            py0 value) {
          copyOnWrite();
          instance.setExtraBytes(value);
          return this;
        }
        public Builder clearExtra() {
          copyOnWrite();
          instance.clearExtra();
          return this;
        }

        @Override
        public String getAppSystem() {
          return instance.getAppSystem();
        }
        @Override
        public py0
            getAppSystemBytes() {
          return instance.getAppSystemBytes();
        }
        public Builder setAppSystem(
            String value) {
          copyOnWrite();
          instance.setAppSystem(value);
          return this;
        }
        public Builder setAppSystemBytes(
            py0 value) {
          copyOnWrite();
          instance.setAppSystemBytes(value);
          return this;
        }
        public Builder clearAppSystem() {
          copyOnWrite();
          instance.clearAppSystem();
          return this;
        }

        @Override
        public String getAppRuntime() {
          return instance.getAppRuntime();
        }
        @Override
        public py0
            getAppRuntimeBytes() {
          return instance.getAppRuntimeBytes();
        }
        public Builder setAppRuntime(
            String value) {
          copyOnWrite();
          instance.setAppRuntime(value);
          return this;
        }
        public Builder setAppRuntimeBytes(
            py0 value) {
          copyOnWrite();
          instance.setAppRuntimeBytes(value);
          return this;
        }
        public Builder clearAppRuntime() {
          copyOnWrite();
          instance.clearAppRuntime();
          return this;
        }

        @Override
        public int getBuId() {
          return instance.getBuId();
        }
        /**
         * BuId, CityId, AreaId and AppId are all int setters with identical copy-then-write
         * bodies. Any new int field should follow the same pattern.
         */
        public Builder setBuId(int value) {
          copyOnWrite();
          instance.setBuId(value);
          return this;
        }
        public Builder clearBuId() {
          copyOnWrite();
          instance.clearBuId();
          return this;
        }

        @Override
        public int getCityId() {
          return instance.getCityId();
        }
        public Builder setCityId(int value) {
          copyOnWrite();
          instance.setCityId(value);
          return this;
        }
        public Builder clearCityId() {
          copyOnWrite();
          instance.clearCityId();
          return this;
        }

        @Override
        public int getAreaId() {
          return instance.getAreaId();
        }
        public Builder setAreaId(int value) {
          copyOnWrite();
          instance.setAreaId(value);
          return this;
        }
        public Builder clearAreaId() {
          copyOnWrite();
          instance.clearAreaId();
          return this;
        }

        @Override
        public int getAppId() {
          return instance.getAppId();
        }
        public Builder setAppId(int value) {
          copyOnWrite();
          instance.setAppId(value);
          return this;
        }
        public Builder clearAppId() {
          copyOnWrite();
          instance.clearAppId();
          return this;
        }

        @Override
        public String getReferId() {
          return instance.getReferId();
        }
        @Override
        public py0
            getReferIdBytes() {
          return instance.getReferIdBytes();
        }
        public Builder setReferId(
            String value) {
          copyOnWrite();
          instance.setReferId(value);
          return this;
        }
        public Builder setReferIdBytes(
            py0 value) {
          copyOnWrite();
          instance.setReferIdBytes(value);
          return this;
        }
        public Builder clearReferId() {
          copyOnWrite();
          instance.clearReferId();
          return this;
        }

        @Override
        public String getParams() {
          return instance.getParams();
        }
        @Override
        public py0
            getParamsBytes() {
          return instance.getParamsBytes();
        }
        /**
         * Params is stored as one string, so any structure inside it is left to callers to encode
         * and decode.
         */
        public Builder setParams(
            String value) {
          copyOnWrite();
          instance.setParams(value);
          return this;
        }
        /**
         * The raw-bytes counterpart of setParams. It writes the same field and follows the same
         * copy-then-write order.
         */
        public Builder setParamsBytes(
            py0 value) {
          copyOnWrite();
          instance.setParamsBytes(value);
          return this;
        }
        /**
         * This is the last clear method. Every mutator in this Builder keeps copyOnWrite as its
         * first statement, and new fields need the same guarantee.
         */
        public Builder clearParams() {
          copyOnWrite();
          instance.clearParams();
          return this;
        }
      }
    }
  }
}
