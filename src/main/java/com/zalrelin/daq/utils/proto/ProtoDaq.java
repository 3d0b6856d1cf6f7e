package com.zalrelin.daq.utils.proto;

import com.telbevik.keycustomer.a01;
import com.telbevik.keycustomer.gy0;
import com.telbevik.keycustomer.gz0;
import com.telbevik.keycustomer.i01;
import com.telbevik.keycustomer.iz0;
import com.telbevik.keycustomer.jz0;
import com.telbevik.keycustomer.py0;
import com.telbevik.keycustomer.qy0;
import com.telbevik.keycustomer.xy0;
import com.telbevik.keycustomer.zz0;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ProtoDaq {
  private ProtoDaq() {}
  public static void registerAllExtensions(
      xy0 registry) {
  }

  public interface DaqOrBuilder extends
      a01 {

    @java.lang.Override
    zz0 getDefaultInstanceForType();

    List<Daq.Dot> 
        getDotList();
    Daq.Dot getDot(int index);
    int getDotCount();

    List<Daq.Risk> 
        getRiskList();
    Daq.Risk getRisk(int index);
    int getRiskCount();

    @java.lang.Override
    boolean isInitialized();
  }

  public static final class Daq extends
      gz0<
          Daq, Daq.Builder> implements
      DaqOrBuilder {
    private Daq() {
      dot_ = emptyProtobufList();
      risk_ = emptyProtobufList();
    }

    public static final int DOT_FIELD_NUMBER = 1;
    private iz0.i<Dot> dot_;
    public static final int RISK_FIELD_NUMBER = 2;
    private iz0.i<Risk> risk_;

    private static volatile i01<Daq> PARSER;

    private static final Daq DEFAULT_INSTANCE;
    static {
      Daq defaultInstance = new Daq();
      DEFAULT_INSTANCE = defaultInstance;
      gz0.registerDefaultInstance(
        Daq.class, defaultInstance);
    }

    public static Daq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    // Replaces the shared immutable list with a private copy before the first write.
    private void ensureDotIsMutable() {
      if (!dot_.i()) {
        dot_ = gz0.mutableCopy(dot_);
      }
    }

    private void ensureRiskIsMutable() {
      if (!risk_.i()) {
        risk_ = gz0.mutableCopy(risk_);
      }
    }

    private void addAllDot(Iterable<? extends Dot> values) {
      ensureDotIsMutable();
      gy0.addAll(values, dot_);
    }

    private void addAllRisk(Iterable<? extends Risk> values) {
      ensureRiskIsMutable();
      gy0.addAll(values, risk_);
    }

    private void addDot(Dot value) {
      Objects.requireNonNull(value);
      ensureDotIsMutable();
      dot_.add(value);
    }

    private void addRisk(Risk value) {
      Objects.requireNonNull(value);
      ensureRiskIsMutable();
      risk_.add(value);
    }

    private void addDot(int index, Dot value) {
      Objects.requireNonNull(value);
      ensureDotIsMutable();
      dot_.add(index, value);
    }

    private void addRisk(int index, Risk value) {
      Objects.requireNonNull(value);
      ensureRiskIsMutable();
      risk_.add(index, value);
    }

    private void addDot(Dot.Builder builderForValue) {
      ensureDotIsMutable();
      dot_.add(builderForValue.build());
    }

    private void addRisk(Risk.Builder builderForValue) {
      ensureRiskIsMutable();
      risk_.add(builderForValue.build());
    }

    private void addDot(int index, Dot.Builder builderForValue) {
      ensureDotIsMutable();
      dot_.add(index, builderForValue.build());
    }

    private void addRisk(int index, Risk.Builder builderForValue) {
      ensureRiskIsMutable();
      risk_.add(index, builderForValue.build());
    }

    private void clearDot() {
      dot_ = emptyProtobufList();
    }

    private void clearRisk() {
      risk_ = emptyProtobufList();
    }

    private void removeDot(int index) {
      ensureDotIsMutable();
      dot_.remove(index);
    }

    private void removeRisk(int index) {
      ensureRiskIsMutable();
      risk_.remove(index);
    }

    private void setDot(int index, Dot value) {
      Objects.requireNonNull(value);
      ensureDotIsMutable();
      dot_.set(index, value);
    }

    private void setRisk(int index, Risk value) {
      Objects.requireNonNull(value);
      ensureRiskIsMutable();
      risk_.set(index, value);
    }

    private void setDot(int index, Dot.Builder builderForValue) {
      ensureDotIsMutable();
      dot_.set(index, builderForValue.build());
    }

    private void setRisk(int index, Risk.Builder builderForValue) {
      ensureRiskIsMutable();
      risk_.set(index, builderForValue.build());
    }

    @java.lang.Override
    public Dot getDot(int index) {
      return dot_.get(index);
    }

    @java.lang.Override
    public int getDotCount() {
      return dot_.size();
    }

    @java.lang.Override
    public List<Dot> getDotList() {
      return dot_;
    }

    public DotOrBuilder getDotOrBuilder(int index) {
      return dot_.get(index);
    }

    public List<? extends DotOrBuilder> getDotOrBuilderList() {
      return dot_;
    }

    @java.lang.Override
    public Risk getRisk(int index) {
      return risk_.get(index);
    }

    @java.lang.Override
    public int getRiskCount() {
      return risk_.size();
    }

    @java.lang.Override
    public List<Risk> getRiskList() {
      return risk_;
    }

    public RiskOrBuilder getRiskOrBuilder(int index) {
      return risk_.get(index);
    }

    public List<? extends RiskOrBuilder> getRiskOrBuilderList() {
      return risk_;
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Daq prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static i01<Daq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Daq parseDelimitedFrom(InputStream input) throws jz0 {
      return gz0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Daq parseDelimitedFrom(InputStream input, xy0 extensionRegistry) throws jz0 {
      return gz0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Daq parseFrom(ByteBuffer data) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Daq parseFrom(ByteBuffer data, xy0 extensionRegistry) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Daq parseFrom(py0 data) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Daq parseFrom(py0 data, xy0 extensionRegistry) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Daq parseFrom(byte[] data) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Daq parseFrom(byte[] data, xy0 extensionRegistry) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Daq parseFrom(InputStream input) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Daq parseFrom(InputStream input, xy0 extensionRegistry) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Daq parseFrom(qy0 input) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Daq parseFrom(qy0 input, xy0 extensionRegistry) throws jz0 {
      return gz0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // Answers the runtime's requests for instances, builders, schema and parser.
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        gz0.f method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Daq();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "dot_",
            Dot.class,
            "risk_",
            Risk.class,
          };
          java.lang.String info =
              "\0\u0002\0\0\u0001\u0002\u0002\0\u0002\0\u0001\u001b\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          i01<Daq> parser = PARSER;
          if (parser == null) {
            synchronized (Daq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new gz0.b<Daq>(DEFAULT_INSTANCE);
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
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static final class Builder extends
        gz0.a<
            Daq, Builder> implements
        DaqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public Dot getDot(int index) {
        return instance.getDot(index);
      }

      @java.lang.Override
      public int getDotCount() {
        return instance.getDotCount();
      }

      @java.lang.Override
      public List<Dot> getDotList() {
        return Collections.unmodifiableList(instance.getDotList());
      }

      @java.lang.Override
      public Risk getRisk(int index) {
        return instance.getRisk(index);
      }

      @java.lang.Override
      public int getRiskCount() {
        return instance.getRiskCount();
      }

      @java.lang.Override
      public List<Risk> getRiskList() {
        return Collections.unmodifiableList(instance.getRiskList());
      }

      public Builder addAllDot(Iterable<? extends Dot> values) {
        copyOnWrite();
        instance.addAllDot(values);
        return this;
      }

      public Builder addAllRisk(Iterable<? extends Risk> values) {
        copyOnWrite();
        instance.addAllRisk(values);
        return this;
      }

      public Builder addDot(Dot value) {
        copyOnWrite();
        instance.addDot(value);
        return this;
      }

      public Builder addRisk(Risk value) {
        copyOnWrite();
        instance.addRisk(value);
        return this;
      }

      public Builder addDot(int index, Dot value) {
        copyOnWrite();
        instance.addDot(index, value);
        return this;
      }

      public Builder addRisk(int index, Risk value) {
        copyOnWrite();
        instance.addRisk(index, value);
        return this;
      }

      public Builder addDot(Dot.Builder builderForValue) {
        copyOnWrite();
        instance.addDot(builderForValue);
        return this;
      }

      public Builder addRisk(Risk.Builder builderForValue) {
        copyOnWrite();
        instance.addRisk(builderForValue);
        return this;
      }

      public Builder addDot(int index, Dot.Builder builderForValue) {
        copyOnWrite();
        instance.addDot(index, builderForValue);
        return this;
      }

      public Builder addRisk(int index, Risk.Builder builderForValue) {
        copyOnWrite();
        instance.addRisk(index, builderForValue);
        return this;
      }

      public Builder clearDot() {
        copyOnWrite();
        instance.clearDot();
        return this;
      }

      public Builder clearRisk() {
        copyOnWrite();
        instance.clearRisk();
        return this;
      }

      public Builder removeDot(int index) {
        copyOnWrite();
        instance.removeDot(index);
        return this;
      }

      public Builder removeRisk(int index) {
        copyOnWrite();
        instance.removeRisk(index);
        return this;
      }

      public Builder setDot(int index, Dot value) {
        copyOnWrite();
        instance.setDot(index, value);
        return this;
      }

      public Builder setRisk(int index, Risk value) {
        copyOnWrite();
        instance.setRisk(index, value);
        return this;
      }

      public Builder setDot(int index, Dot.Builder builderForValue) {
        copyOnWrite();
        instance.setDot(index, builderForValue);
        return this;
      }

      public Builder setRisk(int index, Risk.Builder builderForValue) {
        copyOnWrite();
        instance.setRisk(index, builderForValue);
        return this;
      }
    }

    public static final class ResponeResult extends
        gz0<
            ResponeResult, ResponeResult.Builder> implements
        ResponeResultOrBuilder {
      private ResponeResult() {
      }

      public static final int RESULT_FIELD_NUMBER = 1;
      private int result_;
      public static final int DATA_FIELD_NUMBER = 2;
      private String data_ = "";
      public static final int MESSAGE_FIELD_NUMBER = 3;
      private String message_ = "";

      private static volatile i01<ResponeResult> PARSER;

      private static final ResponeResult DEFAULT_INSTANCE;
      static {
        ResponeResult defaultInstance = new ResponeResult();
        DEFAULT_INSTANCE = defaultInstance;
        gz0.registerDefaultInstance(
          ResponeResult.class, defaultInstance);
      }

      public static ResponeResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      @java.lang.Override
      public int getResult() {
        return result_;
      }

      private void setResult(int value) {
        result_ = value;
      }

      private void clearResult() {
        result_ = 0;
      }

      @java.lang.Override
      public String getData() {
        return data_;
      }

      @java.lang.Override
      public py0
          getDataBytes() {
        return py0.copyFromUtf8(data_);
      }

      private void setData(
          String value) {
        Objects.requireNonNull(value);
        data_ = value;
      }

      private void setDataBytes(
          py0 value) {
        Objects.requireNonNull(value);
        gy0.checkByteStringIsUtf8(value);
        data_ = value.toStringUtf8();
      }

      private void clearData() {
        data_ = getDefaultInstance().getData();
      }

      @java.lang.Override
      public String getMessage() {
        return message_;
      }

      @java.lang.Override
      public py0
          getMessageBytes() {
        return py0.copyFromUtf8(message_);
      }

      private void setMessage(
          String value) {
        Objects.requireNonNull(value);
        message_ = value;
      }

      private void setMessageBytes(
          py0 value) {
        Objects.requireNonNull(value);
        gy0.checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();
      }

      private void clearMessage() {
        message_ = getDefaultInstance().getMessage();
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static Builder newBuilder(ResponeResult prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static i01<ResponeResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      public static ResponeResult parseDelimitedFrom(InputStream input) throws jz0 {
        return gz0.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ResponeResult parseDelimitedFrom(InputStream input, xy0 extensionRegistry) throws jz0 {
        return gz0.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ResponeResult parseFrom(ByteBuffer data) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ResponeResult parseFrom(ByteBuffer data, xy0 extensionRegistry) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ResponeResult parseFrom(py0 data) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ResponeResult parseFrom(py0 data, xy0 extensionRegistry) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ResponeResult parseFrom(byte[] data) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ResponeResult parseFrom(byte[] data, xy0 extensionRegistry) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ResponeResult parseFrom(InputStream input) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ResponeResult parseFrom(InputStream input, xy0 extensionRegistry) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ResponeResult parseFrom(qy0 input) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ResponeResult parseFrom(qy0 input, xy0 extensionRegistry) throws jz0 {
        return gz0.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      // Answers the runtime's requests for instances, builders, schema and parser.
      @java.lang.Override
      public final java.lang.Object dynamicMethod(
          gz0.f method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new ResponeResult();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "result_",
              "data_",
              "message_",
            };
            java.lang.String info =
                "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u0004\u0002\u0208\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            i01<ResponeResult> parser = PARSER;
            if (parser == null) {
              synchronized (ResponeResult.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new gz0.b<ResponeResult>(DEFAULT_INSTANCE);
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
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static final class Builder extends
          gz0.a<
              ResponeResult, Builder> implements
          ResponeResultOrBuilder {
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        @java.lang.Override
        public int getResult() {
          return instance.getResult();
        }

        public Builder setResult(int value) {
          copyOnWrite();
          instance.setResult(value);
          return this;
        }

        public Builder clearResult() {
          copyOnWrite();
          instance.clearResult();
          return this;
        }

        @java.lang.Override
        public String getData() {
          return instance.getData();
        }

        @java.lang.Override
        public py0
            getDataBytes() {
          return instance.getDataBytes();
        }

        public Builder setData(
            String value) {
          copyOnWrite();
          instance.setData(value);
          return this;
        }

        public Builder setDataBytes(
            py0 value) {
          copyOnWrite();
          instance.setDataBytes(value);
          return this;
        }

        public Builder clearData() {
          copyOnWrite();
          instance.clearData();
          return this;
        }

        @java.lang.Override
        public String getMessage() {
          return instance.getMessage();
        }

        @java.lang.Override
        public py0
            getMessageBytes() {
          return instance.getMessageBytes();
        }

        public Builder setMessage(
            String value) {
          copyOnWrite();
          instance.setMessage(value);
          return this;
        }

        public Builder setMessageBytes(
            py0 value) {
          copyOnWrite();
          instance.setMessageBytes(value);
          return this;
        }

        public Builder clearMessage() {
          copyOnWrite();
          instance.clearMessage();
          return this;
        }
      }
    }

    public interface ResponeResultOrBuilder extends
        a01 {

      @java.lang.Override
      zz0 getDefaultInstanceForType();

      int getResult();

      String getData();
      py0
          getDataBytes();

      String getMessage();
      py0
          getMessageBytes();

      @java.lang.Override
      boolean isInitialized();
    }

    public static final class Risk extends
        gz0<
            Risk, Risk.Builder> implements
        RiskOrBuilder {
      public static final int ACCELERATION_FIELD_NUMBER = 33;
      public static final int ANDROID_ID_FIELD_NUMBER = 23;
      public static final int APP_ID_FIELD_NUMBER = 14;
      public static final int APP_VERSION_FIELD_NUMBER = 15;
      public static final int BATTERY_STATUS_FIELD_NUMBER = 44;
      public static final int BLUETOOTH_MAC_FIELD_NUMBER = 19;
      public static final int BOOT_TIME_FIELD_NUMBER = 47;
      public static final int BSSID_FIELD_NUMBER = 10;
      public static final int BUILD_DISPLAY_FIELD_NUMBER = 30;
      public static final int BUILD_PRODUCT_FIELD_NUMBER = 31;
      public static final int BUILD_RELEASE_FIELD_NUMBER = 29;
      public static final int BUILD_TAGS_FIELD_NUMBER = 32;
      public static final int CAPACITY_FIELD_NUMBER = 28;
      public static final int CID_FIELD_NUMBER = 18;
      public static final int CPU_INFO_FIELD_NUMBER = 56;
      public static final int CPU_NAME_FIELD_NUMBER = 57;
      public static final int CURRENT_TIME_FIELD_NUMBER = 48;
      public static final int CUR_CPU_FREQ_FIELD_NUMBER = 55;
      public static final int DEVICE_AVAILABLE_MEMORY_SIZE_FIELD_NUMBER = 50;
      public static final int DEVICE_ID_FIELD_NUMBER = 2;
      public static final int DEVICE_NAME_FIELD_NUMBER = 3;
      public static final int DEVICE_TOTAL_MEMORY_SIZE_FIELD_NUMBER = 49;
      public static final int EVENT_FIELD_NUMBER = 1;
      public static final int GRAVITY_FIELD_NUMBER = 41;
      public static final int GYROSCOPE_FIELD_NUMBER = 36;
      public static final int IDFA_FIELD_NUMBER = 4;
      public static final int IDFV_FIELD_NUMBER = 5;
      public static final int IMEI_FIELD_NUMBER = 7;
      public static final int IS_HOOKED_FIELD_NUMBER = 22;
      public static final int IS_ROOTED_FIELD_NUMBER = 21;
      public static final int KERNEL_VERSION_FIELD_NUMBER = 26;
      public static final int LANGUAGE_FIELD_NUMBER = 45;
      public static final int LAT_FIELD_NUMBER = 11;
      public static final int LIGHT_FIELD_NUMBER = 37;
      public static final int LINEAR_ACCELERATION_FIELD_NUMBER = 42;
    }

  }

}
