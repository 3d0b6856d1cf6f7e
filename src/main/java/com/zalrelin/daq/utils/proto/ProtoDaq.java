package com.zalrelin.daq.utils.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ProtoDaq {

  private ProtoDaq() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public interface DaqOrBuilder extends
      MessageLiteOrBuilder {

    @java.lang.Override
    MessageLite getDefaultInstanceForType();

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
      GeneratedMessageLite<
          Daq, Daq.Builder> implements
      DaqOrBuilder {

    private Daq() {
      dot_ = emptyProtobufList();
      risk_ = emptyProtobufList();
    }

    public static final int DOT_FIELD_NUMBER = 1;

    private Internal.ProtobufList<Dot> dot_;

    public static final int RISK_FIELD_NUMBER = 2;

    private Internal.ProtobufList<Risk> risk_;

    private static volatile Parser<Daq> PARSER;

    private static final Daq DEFAULT_INSTANCE;

    static {
      Daq defaultInstance = new Daq();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        Daq.class, defaultInstance);
    }

    public static Daq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    // Replaces the shared immutable list with a private copy before the first write.
    private void ensureDotIsMutable() {
      if (!dot_.isModifiable()) {
        dot_ = GeneratedMessageLite.mutableCopy(dot_);
      }
    }

    private void ensureRiskIsMutable() {
      if (!risk_.isModifiable()) {
        risk_ = GeneratedMessageLite.mutableCopy(risk_);
      }
    }

    private void addAllDot(Iterable<? extends Dot> values) {
      ensureDotIsMutable();
      AbstractMessageLite.addAll(values, dot_);
    }

    private void addAllRisk(Iterable<? extends Risk> values) {
      ensureRiskIsMutable();
      AbstractMessageLite.addAll(values, risk_);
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
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Daq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    public static Daq parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Daq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Daq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Daq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Daq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Daq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Daq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Daq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Daq parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Daq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Daq parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Daq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    // Answers the runtime's requests for instances, builders, schema and parser.
    @java.lang.Override
    public final java.lang.Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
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
          Parser<Daq> parser = PARSER;
          if (parser == null) {
            synchronized (Daq.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<Daq>(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.Builder<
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
        GeneratedMessageLite<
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

      private static volatile Parser<ResponeResult> PARSER;

      private static final ResponeResult DEFAULT_INSTANCE;

      static {
        ResponeResult defaultInstance = new ResponeResult();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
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
      public ByteString
          getDataBytes() {
        return ByteString.copyFromUtf8(data_);
      }

      private void setData(
          String value) {
        Objects.requireNonNull(value);
        data_ = value;
      }

      private void setDataBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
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
      public ByteString
          getMessageBytes() {
        return ByteString.copyFromUtf8(message_);
      }

      private void setMessage(
          String value) {
        Objects.requireNonNull(value);
        message_ = value;
      }

      private void setMessageBytes(
          ByteString value) {
        Objects.requireNonNull(value);
        AbstractMessageLite.checkByteStringIsUtf8(value);
        message_ = value.toStringUtf8();
      }

      private void clearMessage() {
        message_ = getDefaultInstance().getMessage();
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }

      public static Builder newBuilder(ResponeResult prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
      }

      public static Parser<ResponeResult> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      public static ResponeResult parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }

      public static ResponeResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ResponeResult parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ResponeResult parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ResponeResult parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ResponeResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ResponeResult parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static ResponeResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
      }

      public static ResponeResult parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ResponeResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static ResponeResult parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static ResponeResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }

      // Answers the runtime's requests for instances, builders, schema and parser.
      @java.lang.Override
      public final java.lang.Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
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
            Parser<ResponeResult> parser = PARSER;
            if (parser == null) {
              synchronized (ResponeResult.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<ResponeResult>(DEFAULT_INSTANCE);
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
          GeneratedMessageLite.Builder<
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        MessageLiteOrBuilder {

      @java.lang.Override
      MessageLite getDefaultInstanceForType();

      int getResult();

      String getData();

      ByteString
          getDataBytes();

      String getMessage();

      ByteString
          getMessageBytes();

      @java.lang.Override
      boolean isInitialized();
    }

    public static final class Risk extends
        GeneratedMessageLite<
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
            private static volatile Parser<Risk> PARSER = null;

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
                GeneratedMessageLite.registerDefaultInstance(Daq.Risk.class, DEFAULT_INSTANCE);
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
             * raises InvalidProtocolBufferException.
             */
            public static Daq.Risk parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            /**
             * Parses the remaining bytes of the buffer as one message. Malformed input raises InvalidProtocolBufferException.
             */
            public static Daq.Risk parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
            }

            /**
             * Returns the parser held by the default instance, which is the same object for every
             * call after it is first created.
             */
            public static Parser<Daq.Risk> parser() {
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
            private void setAccelerationBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.acceleration_ = bytes.toStringUtf8();
            }

            private void setAndroidId(String value) {
                Objects.requireNonNull(value);
                this.androidId_ = value;
            }

            private void setAndroidIdBytes(ByteString bytes) {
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

            private void setAppVersionBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.appVersion_ = bytes.toStringUtf8();
            }

            private void setBatteryStatus(String value) {
                Objects.requireNonNull(value);
                this.batteryStatus_ = value;
            }

            private void setBatteryStatusBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.batteryStatus_ = bytes.toStringUtf8();
            }

            private void setBluetoothMac(String value) {
                Objects.requireNonNull(value);
                this.bluetoothMac_ = value;
            }

            private void setBluetoothMacBytes(ByteString bytes) {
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

            private void setBssidBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.bssid_ = bytes.toStringUtf8();
            }

            private void setBuildDisplay(String value) {
                Objects.requireNonNull(value);
                this.buildDisplay_ = value;
            }

            private void setBuildDisplayBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.buildDisplay_ = bytes.toStringUtf8();
            }

            private void setBuildProduct(String value) {
                Objects.requireNonNull(value);
                this.buildProduct_ = value;
            }

            private void setBuildProductBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.buildProduct_ = bytes.toStringUtf8();
            }

            private void setBuildRelease(String value) {
                Objects.requireNonNull(value);
                this.buildRelease_ = value;
            }

            private void setBuildReleaseBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.buildRelease_ = bytes.toStringUtf8();
            }

            private void setBuildTags(String value) {
                Objects.requireNonNull(value);
                this.buildTags_ = value;
            }

            private void setBuildTagsBytes(ByteString bytes) {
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

            private void setCidBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.cid_ = bytes.toStringUtf8();
            }

            private void setCpuInfo(String value) {
                Objects.requireNonNull(value);
                this.cpuInfo_ = value;
            }

            private void setCpuInfoBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.cpuInfo_ = bytes.toStringUtf8();
            }

            private void setCpuName(String value) {
                Objects.requireNonNull(value);
                this.cpuName_ = value;
            }

            private void setCpuNameBytes(ByteString bytes) {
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

            private void setDeviceIdBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.deviceId_ = bytes.toStringUtf8();
            }

            private void setDeviceName(String value) {
                Objects.requireNonNull(value);
                this.deviceName_ = value;
            }

            private void setDeviceNameBytes(ByteString bytes) {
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

            private void setGravityBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.gravity_ = bytes.toStringUtf8();
            }

            private void setGyroscope(String value) {
                Objects.requireNonNull(value);
                this.gyroscope_ = value;
            }

            private void setGyroscopeBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.gyroscope_ = bytes.toStringUtf8();
            }

            private void setIdfa(String value) {
                Objects.requireNonNull(value);
                this.idfa_ = value;
            }

            private void setIdfaBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.idfa_ = bytes.toStringUtf8();
            }

            private void setIdfv(String value) {
                Objects.requireNonNull(value);
                this.idfv_ = value;
            }

            private void setIdfvBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.idfv_ = bytes.toStringUtf8();
            }

            private void setImei(String value) {
                Objects.requireNonNull(value);
                this.imei_ = value;
            }

            private void setImeiBytes(ByteString bytes) {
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

            private void setKernelVersionBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.kernelVersion_ = bytes.toStringUtf8();
            }

            private void setLanguage(String value) {
                Objects.requireNonNull(value);
                this.language_ = value;
            }

            private void setLanguageBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.language_ = bytes.toStringUtf8();
            }

            private void setLat(String value) {
                Objects.requireNonNull(value);
                this.lat_ = value;
            }

            private void setLatBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.lat_ = bytes.toStringUtf8();
            }

            private void setLight(String value) {
                Objects.requireNonNull(value);
                this.light_ = value;
            }

            private void setLightBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.light_ = bytes.toStringUtf8();
            }

            private void setLinearAcceleration(String value) {
                Objects.requireNonNull(value);
                this.linearAcceleration_ = value;
            }

            private void setLinearAccelerationBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.linearAcceleration_ = bytes.toStringUtf8();
            }

            private void setLng(String value) {
                Objects.requireNonNull(value);
                this.lng_ = value;
            }

            private void setLngBytes(ByteString bytes) {
                Objects.requireNonNull(bytes);
                checkByteStringIsUtf8(bytes);
                this.lng_ = bytes.toStringUtf8();
            }

            private void setLocalIpAddress(String value) {
                Objects.requireNonNull(value);
                this.localIpAddress_ = value;
            }

            private void setLocalIpAddressBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                localIpAddress_ = value.toStringUtf8();
            }

            /**
             * Null is rejected.
             */
            private void setLocalizedModel(String value) {
                Objects.requireNonNull(value);
                this.localizedModel_ = value;
            }

            @Override
            public final Object dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke method,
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
                        Parser<Risk> parser = PARSER;
                        if (parser == null) {
                            synchronized (Risk.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                            new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
            public ByteString
            getAccelerationBytes() {
                return ByteString.copyFromUtf8(acceleration_);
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
            public ByteString
            getAndroidIdBytes() {
                return ByteString.copyFromUtf8(androidId_);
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
            public ByteString
            getAppVersionBytes() {
                return ByteString.copyFromUtf8(appVersion_);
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
            public ByteString
            getBatteryStatusBytes() {
                return ByteString.copyFromUtf8(batteryStatus_);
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
            public ByteString
            getBluetoothMacBytes() {
                return ByteString.copyFromUtf8(bluetoothMac_);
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
            public ByteString
            getBssidBytes() {
                return ByteString.copyFromUtf8(bssid_);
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
            public ByteString
            getBuildDisplayBytes() {
                return ByteString.copyFromUtf8(buildDisplay_);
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
            public ByteString
            getBuildProductBytes() {
                return ByteString.copyFromUtf8(buildProduct_);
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
            public ByteString
            getBuildReleaseBytes() {
                return ByteString.copyFromUtf8(buildRelease_);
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
            public ByteString
            getBuildTagsBytes() {
                return ByteString.copyFromUtf8(buildTags_);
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
            public ByteString
            getCidBytes() {
                return ByteString.copyFromUtf8(cid_);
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
            public ByteString
            getCpuInfoBytes() {
                return ByteString.copyFromUtf8(cpuInfo_);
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
            public ByteString
            getCpuNameBytes() {
                return ByteString.copyFromUtf8(cpuName_);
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
            public ByteString
            getDeviceIdBytes() {
                return ByteString.copyFromUtf8(deviceId_);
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
            public ByteString
            getDeviceNameBytes() {
                return ByteString.copyFromUtf8(deviceName_);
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
            public ByteString
            getGravityBytes() {
                return ByteString.copyFromUtf8(gravity_);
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
            public ByteString
            getGyroscopeBytes() {
                return ByteString.copyFromUtf8(gyroscope_);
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
            public ByteString
            getIdfaBytes() {
                return ByteString.copyFromUtf8(idfa_);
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
            public ByteString
            getIdfvBytes() {
                return ByteString.copyFromUtf8(idfv_);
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
            public ByteString
            getImeiBytes() {
                return ByteString.copyFromUtf8(imei_);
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
            public ByteString
            getKernelVersionBytes() {
                return ByteString.copyFromUtf8(kernelVersion_);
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
            public ByteString
            getLanguageBytes() {
                return ByteString.copyFromUtf8(language_);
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
            public ByteString
            getLatBytes() {
                return ByteString.copyFromUtf8(lat_);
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
            public ByteString
            getLightBytes() {
                return ByteString.copyFromUtf8(light_);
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
            public ByteString
            getLinearAccelerationBytes() {
                return ByteString.copyFromUtf8(linearAcceleration_);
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
            public ByteString
            getLngBytes() {
                return ByteString.copyFromUtf8(lng_);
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
            public ByteString
            getLocalIpAddressBytes() {
                return ByteString.copyFromUtf8(localIpAddress_);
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
            public ByteString
            getLocalizedModelBytes() {
                return ByteString.copyFromUtf8(localizedModel_);
            }

            /**
             * <code>string localized_model = 27;</code>
             * @param value The bytes for localizedModel to set.
             */
            @SuppressWarnings("unused")
            private void setLocalizedModelBytes(
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);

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
            public ByteString
            getMacBytes() {
                return ByteString.copyFromUtf8(mac_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getMagneticBytes() {
                return ByteString.copyFromUtf8(magnetic_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getMeidBytes() {
                return ByteString.copyFromUtf8(meid_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getMnoBytes() {
                return ByteString.copyFromUtf8(mno_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getNetworkTypeBytes() {
                return ByteString.copyFromUtf8(networkType_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getOpenIdBytes() {
                return ByteString.copyFromUtf8(openId_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getOrientationBytes() {
                return ByteString.copyFromUtf8(orientation_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getPackageListBytes() {
                return ByteString.copyFromUtf8(packageList_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getPackageNameBytes() {
                return ByteString.copyFromUtf8(packageName_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getPressureBytes() {
                return ByteString.copyFromUtf8(pressure_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);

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
            public ByteString
            getProximityBytes() {
                return ByteString.copyFromUtf8(proximity_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);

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
            public ByteString
            getRotationVectorBytes() {
                return ByteString.copyFromUtf8(rotationVector_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);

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
            public ByteString
            getRunningTasksBytes() {
                return ByteString.copyFromUtf8(runningTasks_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
            public ByteString
            getSsidBytes() {
                return ByteString.copyFromUtf8(ssid_);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);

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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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
                    ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                wifiList_ = value.toStringUtf8();
            }

            @Override
            public String getTemperature() {
                return this.temperature_;
            }

            @Override
            public ByteString getTemperatureBytes() {
                // Each call builds a fresh UTF-8 byte copy of the string. Callers on a hot path
                // should hold on to the result instead of calling this repeatedly.
                return ByteString.copyFromUtf8(this.temperature_);
            }

            @Override
            public String getTimeZone() {
                return this.timeZone_;
            }

            @Override
            public ByteString getTimeZoneBytes() {
                // As with the other *Bytes getters, this re-encodes the string on every call.
                return ByteString.copyFromUtf8(this.timeZone_);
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
            public ByteString getUserAgentBytes() {
                return ByteString.copyFromUtf8(this.userAgent_);
            }

            @Override
            public String getUuid() {
                return this.uuid_;
            }

            @Override
            public ByteString getUuidBytes() {
                return ByteString.copyFromUtf8(this.uuid_);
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
            public ByteString getWifiListBytes() {
                return ByteString.copyFromUtf8(this.wifiList_);
            }

            /**
             * Starts a builder pre-filled with the values of the given Risk. That Risk object
             * itself is not edited by the builder's mutators.
             */
            public static Builder newBuilder(Risk risk) {
                return DEFAULT_INSTANCE.createBuilder(risk);
            }

            /**
             * Reads one length-prefixed message from the stream. This allows several Risk records
             * to be read back to back from the same stream. Malformed input raises InvalidProtocolBufferException.
             */
            public static Risk parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, registry);
            }

            /**
             * All parseFrom overloads delegate with DEFAULT_INSTANCE as the prototype. The
             * registry variants take ExtensionRegistryLite so extensions can be resolved. Bad input raises InvalidProtocolBufferException.
             */
            public static Risk parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, registry);
            }

            /**
             * For empty input this yields a Risk with every field at its default: "" for strings,
             * 0 for numbers, false for booleans.
             */
            public static Risk parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
            }

            public static Risk parseFrom(ByteString bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, registry);
            }

            /**
             * The whole array is treated as one message with no length prefix. Data written by a
             * delimited writer must go through parseDelimitedFrom instead.
             */
            public static Risk parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Risk parseFrom(byte[] data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
            }

            /**
             * Reads until the end of the stream as a single message. For several concatenated
             * records, use parseDelimitedFrom.
             */
            public static Risk parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Risk parseFrom(InputStream inputStream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, registry);
            }

            /**
             * Reads from an already positioned CodedInputStream input. Whatever state that input is in is
             * respected.
             */
            public static Risk parseFrom(CodedInputStream codedInput) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
            }

            public static Risk parseFrom(CodedInputStream codedInput, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, registry);
            }

            /**
             * Mutable builder for Risk. Every mutator calls copyOnWrite() before changing
             * this.instance. Keep that order in any new mutator, or an instance that has already
             * been shared could be changed underneath its holders.
             */
            public static final class Builder extends GeneratedMessageLite.Builder<Risk, Builder> implements RiskOrBuilder {

                /**
                 * Resets the field to its default value and returns this builder so calls can be
                 * chained. The same pattern repeats for every clear method below.
                 */
                public Builder clearAcceleration() {
                    // Must come before the write on the next line. Moving it after would edit the
                    // instance before it is separated.
                    copyOnWrite();
                    this.instance.clearAcceleration();
                    return this;
                }

                public Builder clearAndroidId() {
                    copyOnWrite();
                    this.instance.clearAndroidId();
                    return this;
                }

                public Builder clearAppId() {
                    copyOnWrite();
                    this.instance.clearAppId();
                    return this;
                }

                public Builder clearAppVersion() {
                    copyOnWrite();
                    this.instance.clearAppVersion();
                    return this;
                }

                public Builder clearBatteryStatus() {
                    copyOnWrite();
                    this.instance.clearBatteryStatus();
                    return this;
                }

                public Builder clearBluetoothMac() {
                    copyOnWrite();
                    this.instance.clearBluetoothMac();
                    return this;
                }

                public Builder clearBootTime() {
                    copyOnWrite();
                    this.instance.clearBootTime();
                    return this;
                }

                public Builder clearBssid() {
                    copyOnWrite();
                    this.instance.clearBssid();
                    return this;
                }

                public Builder clearBuildDisplay() {
                    copyOnWrite();
                    this.instance.clearBuildDisplay();
                    return this;
                }

                public Builder clearBuildProduct() {
                    copyOnWrite();
                    this.instance.clearBuildProduct();
                    return this;
                }

                public Builder clearBuildRelease() {
                    copyOnWrite();
                    this.instance.clearBuildRelease();
                    return this;
                }

                public Builder clearBuildTags() {
                    copyOnWrite();
                    this.instance.clearBuildTags();
                    return this;
                }

                public Builder clearCapacity() {
                    copyOnWrite();
                    this.instance.clearCapacity();
                    return this;
                }

                public Builder clearCid() {
                    copyOnWrite();
                    this.instance.clearCid();
                    return this;
                }

                public Builder clearCpuInfo() {
                    copyOnWrite();
                    this.instance.clearCpuInfo();
                    return this;
                }

                public Builder clearCpuName() {
                    copyOnWrite();
                    this.instance.clearCpuName();
                    return this;
                }

                public Builder clearCurCpuFreq() {
                    copyOnWrite();
                    this.instance.clearCurCpuFreq();
                    return this;
                }

                public Builder clearCurrentTime() {
                    copyOnWrite();
                    this.instance.clearCurrentTime();
                    return this;
                }

                public Builder clearDeviceAvailableMemorySize() {
                    copyOnWrite();
                    this.instance.clearDeviceAvailableMemorySize();
                    return this;
                }

                public Builder clearDeviceId() {
                    copyOnWrite();
                    this.instance.clearDeviceId();
                    return this;
                }

                public Builder clearDeviceName() {
                    copyOnWrite();
                    this.instance.clearDeviceName();
                    return this;
                }

                public Builder clearDeviceTotalMemorySize() {
                    copyOnWrite();
                    this.instance.clearDeviceTotalMemorySize();
                    return this;
                }

                /**
                 * Event is an int field, so clearing it sets it back to 0.
                 */
                public Builder clearEvent() {
                    copyOnWrite();
                    this.instance.clearEvent();
                    return this;
                }

                public Builder clearGravity() {
                    copyOnWrite();
                    this.instance.clearGravity();
                    return this;
                }

                public Builder clearGyroscope() {
                    copyOnWrite();
                    this.instance.clearGyroscope();
                    return this;
                }

                public Builder clearIdfa() {
                    copyOnWrite();
                    this.instance.clearIdfa();
                    return this;
                }

                public Builder clearIdfv() {
                    copyOnWrite();
                    this.instance.clearIdfv();
                    return this;
                }

                public Builder clearImei() {
                    copyOnWrite();
                    this.instance.clearImei();
                    return this;
                }

                /**
                 * Clears the boolean back to false. After this, a cleared value cannot be told
                 * apart from an explicit false.
                 */
                public Builder clearIsHooked() {
                    copyOnWrite();
                    this.instance.clearIsHooked();
                    return this;
                }

                public Builder clearIsRooted() {
                    copyOnWrite();
                    this.instance.clearIsRooted();
                    return this;
                }

                public Builder clearKernelVersion() {
                    copyOnWrite();
                    this.instance.clearKernelVersion();
                    return this;
                }

                public Builder clearLanguage() {
                    copyOnWrite();
                    this.instance.clearLanguage();
                    return this;
                }

                /**
                 * Lat and lng are string fields, so clearing them gives "" rather than 0.
                 */
                public Builder clearLat() {
                    copyOnWrite();
                    this.instance.clearLat();
                    return this;
                }

                public Builder clearLight() {
                    copyOnWrite();
                    this.instance.clearLight();
                    return this;
                }

                public Builder clearLinearAcceleration() {
                    copyOnWrite();
                    this.instance.clearLinearAcceleration();
                    return this;
                }

                public Builder clearLng() {
                    copyOnWrite();
                    this.instance.clearLng();
                    return this;
                }

                public Builder clearLocalIpAddress() {
                    copyOnWrite();
                    this.instance.clearLocalIpAddress();
                    return this;
                }

                public Builder clearLocalizedModel() {
                    copyOnWrite();
                    this.instance.clearLocalizedModel();
                    return this;
                }

                public Builder clearMac() {
                    copyOnWrite();
                    this.instance.clearMac();
                    return this;
                }

                public Builder clearMagnetic() {
                    copyOnWrite();
                    this.instance.clearMagnetic();
                    return this;
                }

                public Builder clearMaxCpuFreq() {
                    copyOnWrite();
                    this.instance.clearMaxCpuFreq();
                    return this;
                }

                public Builder clearMeid() {
                    copyOnWrite();
                    this.instance.clearMeid();
                    return this;
                }

                public Builder clearMinCpuFreq() {
                    copyOnWrite();
                    this.instance.clearMinCpuFreq();
                    return this;
                }

                public Builder clearMno() {
                    copyOnWrite();
                    this.instance.clearMno();
                    return this;
                }

                public Builder clearNetworkType() {
                    copyOnWrite();
                    this.instance.clearNetworkType();
                    return this;
                }

                public Builder clearOpenId() {
                    copyOnWrite();
                    this.instance.clearOpenId();
                    return this;
                }

                public Builder clearOrientation() {
                    copyOnWrite();
                    this.instance.clearOrientation();
                    return this;
                }

                public Builder clearPackageList() {
                    copyOnWrite();
                    this.instance.clearPackageList();
                    return this;
                }

                public Builder clearPackageName() {
                    copyOnWrite();
                    this.instance.clearPackageName();
                    return this;
                }

                public Builder clearPassportId() {
                    copyOnWrite();
                    this.instance.clearPassportId();
                    return this;
                }

                public Builder clearPressure() {
                    copyOnWrite();
                    this.instance.clearPressure();
                    return this;
                }

                public Builder clearProximity() {
                    copyOnWrite();
                    this.instance.clearProximity();
                    return this;
                }

                public Builder clearRotationVector() {
                    copyOnWrite();
                    this.instance.clearRotationVector();
                    return this;
                }

                public Builder clearRunningTasks() {
                    copyOnWrite();
                    this.instance.clearRunningTasks();
                    return this;
                }

                public Builder clearSdAvailableSize() {
                    copyOnWrite();
                    this.instance.clearSdAvailableSize();
                    return this;
                }

                public Builder clearSdTotalSize() {
                    copyOnWrite();
                    this.instance.clearSdTotalSize();
                    return this;
                }

                public Builder clearSsid() {
                    copyOnWrite();
                    this.instance.clearSsid();
                    return this;
                }

                public Builder clearTemperature() {
                    copyOnWrite();
                    this.instance.clearTemperature();
                    return this;
                }

                public Builder clearTimeZone() {
                    copyOnWrite();
                    this.instance.clearTimeZone();
                    return this;
                }

                /**
                 * Clears only ts_. tsOffset_ is left alone and needs its own clearTsOffset call.
                 */
                public Builder clearTs() {
                    copyOnWrite();
                    this.instance.clearTs();
                    return this;
                }

                public Builder clearTsOffset() {
                    copyOnWrite();
                    this.instance.clearTsOffset();
                    return this;
                }

                public Builder clearUid() {
                    copyOnWrite();
                    this.instance.clearUid();
                    return this;
                }

                public Builder clearUserAgent() {
                    copyOnWrite();
                    this.instance.clearUserAgent();
                    return this;
                }

                public Builder clearUuid() {
                    copyOnWrite();
                    this.instance.clearUuid();
                    return this;
                }

                public Builder clearWechatExist() {
                    copyOnWrite();
                    this.instance.clearWechatExist();
                    return this;
                }

                public Builder clearWifiList() {
                    copyOnWrite();
                    this.instance.clearWifiList();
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
                public ByteString getAccelerationBytes() {
                    // Delegates to the instance, which re-encodes the string on every call.
                    return this.instance.getAccelerationBytes();
                }

                @Override
                public String getAndroidId() {
                    return this.instance.getAndroidId();
                }

                @Override
                public ByteString getAndroidIdBytes() {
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
                public ByteString getAppVersionBytes() {
                    return this.instance.getAppVersionBytes();
                }

                @Override
                public String getBatteryStatus() {
                    return this.instance.getBatteryStatus();
                }

                @Override
                public ByteString getBatteryStatusBytes() {
                    return this.instance.getBatteryStatusBytes();
                }

                @Override
                public String getBluetoothMac() {
                    return this.instance.getBluetoothMac();
                }

                @Override
                public ByteString getBluetoothMacBytes() {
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
                public ByteString getBssidBytes() {
                    return this.instance.getBssidBytes();
                }

                @Override
                public String getBuildDisplay() {
                    return this.instance.getBuildDisplay();
                }

                @Override
                public ByteString getBuildDisplayBytes() {
                    return this.instance.getBuildDisplayBytes();
                }

                @Override
                public String getBuildProduct() {
                    return this.instance.getBuildProduct();
                }

                @Override
                public ByteString getBuildProductBytes() {
                    return this.instance.getBuildProductBytes();
                }

                @Override
                public String getBuildRelease() {
                    return this.instance.getBuildRelease();
                }

                @Override
                public ByteString getBuildReleaseBytes() {
                    return this.instance.getBuildReleaseBytes();
                }

                @Override
                public String getBuildTags() {
                    return this.instance.getBuildTags();
                }

                @Override
                public ByteString getBuildTagsBytes() {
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
                public ByteString getCidBytes() {
                    return this.instance.getCidBytes();
                }

                @Override
                public String getCpuInfo() {
                    return this.instance.getCpuInfo();
                }

                @Override
                public ByteString getCpuInfoBytes() {
                    return this.instance.getCpuInfoBytes();
                }

                @Override
                public String getCpuName() {
                    return this.instance.getCpuName();
                }

                @Override
                public ByteString getCpuNameBytes() {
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
                public ByteString getDeviceIdBytes() {
                    return this.instance.getDeviceIdBytes();
                }

                @Override
                public String getDeviceName() {
                    return this.instance.getDeviceName();
                }

                @Override
                public ByteString getDeviceNameBytes() {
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
                public ByteString getGravityBytes() {
                    return this.instance.getGravityBytes();
                }

                @Override
                public String getGyroscope() {
                    return this.instance.getGyroscope();
                }

                @Override
                public ByteString getGyroscopeBytes() {
                    return this.instance.getGyroscopeBytes();
                }

                @Override
                public String getIdfa() {
                    return this.instance.getIdfa();
                }

                @Override
                public ByteString getIdfaBytes() {
                    return this.instance.getIdfaBytes();
                }

                @Override
                public String getIdfv() {
                    return this.instance.getIdfv();
                }

                @Override
                public ByteString getIdfvBytes() {
                    return this.instance.getIdfvBytes();
                }

                @Override
                public String getImei() {
                    return this.instance.getImei();
                }

                @Override
                public ByteString getImeiBytes() {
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
                public ByteString getKernelVersionBytes() {
                    return this.instance.getKernelVersionBytes();
                }

                @Override
                public String getLanguage() {
                    return this.instance.getLanguage();
                }

                @Override
                public ByteString getLanguageBytes() {
                    return this.instance.getLanguageBytes();
                }

                @Override
                public String getLat() {
                    return this.instance.getLat();
                }

                @Override
                public ByteString getLatBytes() {
                    return this.instance.getLatBytes();
                }

                @Override
                public String getLight() {
                    return this.instance.getLight();
                }

                @Override
                public ByteString getLightBytes() {
                    return this.instance.getLightBytes();
                }

                @Override
                public String getLinearAcceleration() {
                    return this.instance.getLinearAcceleration();
                }

                @Override
                public ByteString getLinearAccelerationBytes() {
                    return this.instance.getLinearAccelerationBytes();
                }

                @Override
                public String getLng() {
                    return this.instance.getLng();
                }

                @Override
                public ByteString getLngBytes() {
                    return this.instance.getLngBytes();
                }

                @Override
                public String getLocalIpAddress() {
                    return this.instance.getLocalIpAddress();
                }

                @Override
                public ByteString getLocalIpAddressBytes() {
                    return this.instance.getLocalIpAddressBytes();
                }

                @Override
                public String getLocalizedModel() {
                    return this.instance.getLocalizedModel();
                }

                @Override
                public ByteString getLocalizedModelBytes() {
                    return this.instance.getLocalizedModelBytes();
                }

                @Override
                public String getMac() {
                    return this.instance.getMac();
                }

                @Override
                public ByteString getMacBytes() {
                    return this.instance.getMacBytes();
                }

                @Override
                public String getMagnetic() {
                    return this.instance.getMagnetic();
                }

                @Override
                public ByteString getMagneticBytes() {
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
                public ByteString getMeidBytes() {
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
                public ByteString getMnoBytes() {
                    return this.instance.getMnoBytes();
                }

                @Override
                public String getNetworkType() {
                    return this.instance.getNetworkType();
                }

                @Override
                public ByteString getNetworkTypeBytes() {
                    return this.instance.getNetworkTypeBytes();
                }

                @Override
                public String getOpenId() {
                    return this.instance.getOpenId();
                }

                @Override
                public ByteString getOpenIdBytes() {
                    return this.instance.getOpenIdBytes();
                }

                @Override
                public String getOrientation() {
                    return this.instance.getOrientation();
                }

                @Override
                public ByteString getOrientationBytes() {
                    return this.instance.getOrientationBytes();
                }

                @Override
                public String getPackageList() {
                    return this.instance.getPackageList();
                }

                @Override
                public ByteString getPackageListBytes() {
                    return this.instance.getPackageListBytes();
                }

                @Override
                public String getPackageName() {
                    return this.instance.getPackageName();
                }

                @Override
                public ByteString getPackageNameBytes() {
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
                public ByteString getPressureBytes() {
                    return this.instance.getPressureBytes();
                }

                @Override
                public String getProximity() {
                    return this.instance.getProximity();
                }

                @Override
                public ByteString getProximityBytes() {
                    return this.instance.getProximityBytes();
                }

                @Override
                public String getRotationVector() {
                    return this.instance.getRotationVector();
                }

                @Override
                public ByteString getRotationVectorBytes() {
                    return this.instance.getRotationVectorBytes();
                }

                @Override
                public String getRunningTasks() {
                    return this.instance.getRunningTasks();
                }

                @Override
                public ByteString getRunningTasksBytes() {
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
                public ByteString getSsidBytes() {
                    return this.instance.getSsidBytes();
                }

                @Override
                public String getTemperature() {
                    return this.instance.getTemperature();
                }

                @Override
                public ByteString getTemperatureBytes() {
                    return this.instance.getTemperatureBytes();
                }

                @Override
                public String getTimeZone() {
                    // Reads through to the current instance, so a cleared zone reads as "".
                    return this.instance.getTimeZone();
                }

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

                public Builder setAccelerationBytes(ByteString value) {
                    copyOnWrite();
                    instance.setAccelerationBytes(value);
                    return this;
                }

                public Builder setAndroidId(String str) {
                    copyOnWrite();
                    instance.setAndroidId(str);
                    return this;
                }

                public Builder setAndroidIdBytes(ByteString value) {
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

                public Builder setAppVersionBytes(ByteString value) {
                    copyOnWrite();
                    instance.setAppVersionBytes(value);
                    return this;
                }

                public Builder setBatteryStatus(String str) {
                    copyOnWrite();
                    instance.setBatteryStatus(str);
                    return this;
                }

                public Builder setBatteryStatusBytes(ByteString value) {
                    copyOnWrite();
                    instance.setBatteryStatusBytes(value);
                    return this;
                }

                public Builder setBluetoothMac(String str) {
                    copyOnWrite();
                    instance.setBluetoothMac(str);
                    return this;
                }

                public Builder setBluetoothMacBytes(ByteString value) {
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

                public Builder setBssidBytes(ByteString value) {
                    copyOnWrite();
                    instance.setBssidBytes(value);
                    return this;
                }

                public Builder setBuildDisplay(String str) {
                    copyOnWrite();
                    instance.setBuildDisplay(str);
                    return this;
                }

                public Builder setBuildDisplayBytes(ByteString value) {
                    copyOnWrite();
                    instance.setBuildDisplayBytes(value);
                    return this;
                }

                public Builder setBuildProduct(String str) {
                    copyOnWrite();
                    instance.setBuildProduct(str);
                    return this;
                }

                public Builder setBuildProductBytes(ByteString value) {
                    copyOnWrite();
                    instance.setBuildProductBytes(value);
                    return this;
                }

                public Builder setBuildRelease(String str) {
                    copyOnWrite();
                    instance.setBuildRelease(str);
                    return this;
                }

                public Builder setBuildReleaseBytes(ByteString value) {
                    copyOnWrite();
                    instance.setBuildReleaseBytes(value);
                    return this;
                }

                public Builder setBuildTags(String str) {
                    copyOnWrite();
                    instance.setBuildTags(str);
                    return this;
                }

                public Builder setBuildTagsBytes(ByteString value) {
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

                public Builder setCidBytes(ByteString value) {
                    copyOnWrite();
                    instance.setCidBytes(value);
                    return this;
                }

                public Builder setCpuInfo(String str) {
                    copyOnWrite();
                    instance.setCpuInfo(str);
                    return this;
                }

                public Builder setCpuInfoBytes(ByteString value) {
                    copyOnWrite();
                    instance.setCpuInfoBytes(value);
                    return this;
                }

                public Builder setCpuName(String str) {
                    copyOnWrite();
                    instance.setCpuName(str);
                    return this;
                }

                public Builder setCpuNameBytes(ByteString value) {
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

                public Builder setDeviceIdBytes(ByteString value) {
                    copyOnWrite();
                    instance.setDeviceIdBytes(value);
                    return this;
                }

                public Builder setDeviceName(String str) {
                    copyOnWrite();
                    instance.setDeviceName(str);
                    return this;
                }

                public Builder setDeviceNameBytes(ByteString value) {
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

                public Builder setGravityBytes(ByteString value) {
                    copyOnWrite();
                    instance.setGravityBytes(value);
                    return this;
                }

                public Builder setGyroscope(String str) {
                    copyOnWrite();
                    instance.setGyroscope(str);
                    return this;
                }

                public Builder setGyroscopeBytes(ByteString value) {
                    copyOnWrite();
                    instance.setGyroscopeBytes(value);
                    return this;
                }

                public Builder setIdfa(String str) {
                    copyOnWrite();
                    instance.setIdfa(str);
                    return this;
                }

                public Builder setIdfaBytes(ByteString value) {
                    copyOnWrite();
                    instance.setIdfaBytes(value);
                    return this;
                }

                public Builder setIdfv(String str) {
                    copyOnWrite();
                    instance.setIdfv(str);
                    return this;
                }

                public Builder setIdfvBytes(ByteString value) {
                    copyOnWrite();
                    instance.setIdfvBytes(value);
                    return this;
                }

                public Builder setImei(String str) {
                    copyOnWrite();
                    instance.setImei(str);
                    return this;
                }

                public Builder setImeiBytes(ByteString value) {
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

                public Builder setKernelVersionBytes(ByteString value) {
                    copyOnWrite();
                    instance.setKernelVersionBytes(value);
                    return this;
                }

                public Builder setLanguage(String str) {
                    copyOnWrite();
                    instance.setLanguage(str);
                    return this;
                }

                public Builder setLanguageBytes(ByteString value) {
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

                public Builder setLatBytes(ByteString value) {
                    copyOnWrite();
                    instance.setLatBytes(value);
                    return this;
                }

                public Builder setLight(String str) {
                    copyOnWrite();
                    instance.setLight(str);
                    return this;
                }

                public Builder setLightBytes(ByteString value) {
                    copyOnWrite();
                    instance.setLightBytes(value);
                    return this;
                }

                public Builder setLinearAcceleration(String str) {
                    copyOnWrite();
                    instance.setLinearAcceleration(str);
                    return this;
                }

                public Builder setLinearAccelerationBytes(ByteString value) {
                    copyOnWrite();
                    instance.setLinearAccelerationBytes(value);
                    return this;
                }

                public Builder setLng(String str) {
                    copyOnWrite();
                    instance.setLng(str);
                    return this;
                }

                public Builder setLngBytes(ByteString value) {
                    copyOnWrite();
                    instance.setLngBytes(value);
                    return this;
                }

                public Builder setLocalIpAddress(String str) {
                    copyOnWrite();
                    instance.setLocalIpAddress(str);
                    return this;
                }

                public Builder setLocalIpAddressBytes(ByteString value) {
                    copyOnWrite();
                    instance.setLocalIpAddressBytes(value);
                    return this;
                }

                public Builder setLocalizedModel(String str) {
                    copyOnWrite();
                    instance.setLocalizedModel(str);
                    return this;
                }

                public Builder setLocalizedModelBytes(ByteString value) {
                    copyOnWrite();
                    instance.setLocalizedModelBytes(value);
                    return this;
                }

                public Builder setMac(String str) {
                    copyOnWrite();
                    instance.setMac(str);
                    return this;
                }

                public Builder setMacBytes(ByteString value) {
                    copyOnWrite();
                    instance.setMacBytes(value);
                    return this;
                }

                public Builder setMagnetic(String str) {
                    copyOnWrite();
                    instance.setMagnetic(str);
                    return this;
                }

                public Builder setMagneticBytes(ByteString value) {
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

                public Builder setMeidBytes(ByteString value) {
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

                public Builder setMnoBytes(ByteString value) {
                    copyOnWrite();
                    instance.setMnoBytes(value);
                    return this;
                }

                public Builder setNetworkType(String str) {
                    copyOnWrite();
                    instance.setNetworkType(str);
                    return this;
                }

                public Builder setNetworkTypeBytes(ByteString value) {
                    copyOnWrite();
                    instance.setNetworkTypeBytes(value);
                    return this;
                }

                public Builder setOpenId(String str) {
                    copyOnWrite();
                    instance.setOpenId(str);
                    return this;
                }

                public Builder setOpenIdBytes(ByteString value) {
                    copyOnWrite();
                    instance.setOpenIdBytes(value);
                    return this;
                }

                public Builder setOrientation(String str) {
                    copyOnWrite();
                    instance.setOrientation(str);
                    return this;
                }

                public Builder setOrientationBytes(ByteString value) {
                    copyOnWrite();
                    instance.setOrientationBytes(value);
                    return this;
                }

                public Builder setPackageList(String str) {
                    copyOnWrite();
                    instance.setPackageList(str);
                    return this;
                }

                public Builder setPackageListBytes(ByteString value) {
                    copyOnWrite();
                    instance.setPackageListBytes(value);
                    return this;
                }

                public Builder setPackageName(String str) {
                    copyOnWrite();
                    instance.setPackageName(str);
                    return this;
                }

                public Builder setPackageNameBytes(ByteString value) {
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

                public Builder setPressureBytes(ByteString value) {
                    copyOnWrite();
                    instance.setPressureBytes(value);
                    return this;
                }

                public Builder setProximity(String str) {
                    copyOnWrite();
                    instance.setProximity(str);
                    return this;
                }

                public Builder setProximityBytes(ByteString value) {
                    copyOnWrite();
                    instance.setProximityBytes(value);
                    return this;
                }

                public Builder setRotationVector(String str) {
                    copyOnWrite();
                    instance.setRotationVector(str);
                    return this;
                }

                public Builder setRotationVectorBytes(ByteString value) {
                    copyOnWrite();
                    instance.setRotationVectorBytes(value);
                    return this;
                }

                public Builder setRunningTasks(String str) {
                    copyOnWrite();
                    instance.setRunningTasks(str);
                    return this;
                }

                public Builder setRunningTasksBytes(ByteString value) {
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

                public Builder setSsidBytes(ByteString value) {
                    copyOnWrite();
                    instance.setSsidBytes(value);
                    return this;
                }

                public Builder setTemperature(String str) {
                    copyOnWrite();
                    instance.setTemperature(str);
                    return this;
                }

                public Builder setTemperatureBytes(ByteString value) {
                    copyOnWrite();
                    instance.setTemperatureBytes(value);
                    return this;
                }

                /**
                 * Getters on the builder read straight from instance and never call copyOnWrite(),
                 * so reading a field does not trigger that step.
                 */
                @Override
                public ByteString getTimeZoneBytes() {
                    return instance.getTimeZoneBytes();
                }

                public Builder setTimeZone(String str) {
                    copyOnWrite();
                    instance.setTimeZone(str);
                    return this;
                }

                public Builder setTimeZoneBytes(ByteString value) {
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
                public ByteString getUserAgentBytes() {
                    return instance.getUserAgentBytes();
                }

                public Builder setUserAgent(String str) {
                    copyOnWrite();
                    instance.setUserAgent(str);
                    return this;
                }

                public Builder setUserAgentBytes(ByteString value) {
                    copyOnWrite();
                    instance.setUserAgentBytes(value);
                    return this;
                }

                @Override
                public String getUuid() {
                    return instance.getUuid();
                }

                @Override
                public ByteString getUuidBytes() {
                    return instance.getUuidBytes();
                }

                public Builder setUuid(String str) {
                    copyOnWrite();
                    instance.setUuid(str);
                    return this;
                }

                public Builder setUuidBytes(ByteString value) {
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
                public ByteString getWifiListBytes() {
                    return instance.getWifiListBytes();
                }

                public Builder setWifiList(String str) {
                    copyOnWrite();
                    instance.setWifiList(str);
                    return this;
                }

                public Builder setWifiListBytes(ByteString value) {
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
         * fields also have a ByteString getter for the same value.
         */
        public interface RiskOrBuilder extends MessageLiteOrBuilder {

        String getAcceleration();

        ByteString getAccelerationBytes();

        String getAndroidId();

        ByteString getAndroidIdBytes();

        int getAppId();

        String getAppVersion();

        ByteString getAppVersionBytes();

        String getBatteryStatus();

        ByteString getBatteryStatusBytes();

        String getBluetoothMac();

        ByteString getBluetoothMacBytes();

        long getBootTime();

        String getBssid();

        ByteString getBssidBytes();

        String getBuildDisplay();

        ByteString getBuildDisplayBytes();

        String getBuildProduct();

        ByteString getBuildProductBytes();

        String getBuildRelease();

        ByteString getBuildReleaseBytes();

        String getBuildTags();

        ByteString getBuildTagsBytes();

        long getCapacity();

        String getCid();

        ByteString getCidBytes();

        String getCpuInfo();

        ByteString getCpuInfoBytes();

        String getCpuName();

        ByteString getCpuNameBytes();

        int getCurCpuFreq();

        long getCurrentTime();

        /**
         * Returns the shared default Risk, typed as MessageLite here. Callers needing the concrete type
         * must cast.
         */
        @Override
        MessageLite getDefaultInstanceForType();

        long getDeviceAvailableMemorySize();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        String getDeviceName();

        ByteString getDeviceNameBytes();

        long getDeviceTotalMemorySize();

        int getEvent();

        String getGravity();

        ByteString getGravityBytes();

        String getGyroscope();

        ByteString getGyroscopeBytes();

        String getIdfa();

        ByteString getIdfaBytes();

        String getIdfv();

        ByteString getIdfvBytes();

        String getImei();

        ByteString getImeiBytes();

        boolean getIsHooked();

        boolean getIsRooted();

        String getKernelVersion();

        ByteString getKernelVersionBytes();

        String getLanguage();

        ByteString getLanguageBytes();

        String getLat();

        ByteString getLatBytes();

        String getLight();

        ByteString getLightBytes();

        String getLinearAcceleration();

        ByteString getLinearAccelerationBytes();

        String getLng();

        ByteString getLngBytes();

        String getLocalIpAddress();

        ByteString getLocalIpAddressBytes();

        String getLocalizedModel();

        ByteString getLocalizedModelBytes();

        String getMac();

        ByteString getMacBytes();

        String getMagnetic();

        ByteString getMagneticBytes();

        int getMaxCpuFreq();

        String getMeid();

        ByteString getMeidBytes();

        int getMinCpuFreq();

        String getMno();

        ByteString getMnoBytes();

        String getNetworkType();

        ByteString getNetworkTypeBytes();

        String getOpenId();

        ByteString getOpenIdBytes();

        String getOrientation();

        ByteString getOrientationBytes();

        String getPackageList();

        ByteString getPackageListBytes();

        String getPackageName();

        ByteString getPackageNameBytes();

        long getPassportId();

        String getPressure();

        ByteString getPressureBytes();

        String getProximity();

        ByteString getProximityBytes();

        String getRotationVector();

        ByteString getRotationVectorBytes();

        String getRunningTasks();

        ByteString getRunningTasksBytes();

        long getSdAvailableSize();

        long getSdTotalSize();

        String getSsid();

        ByteString getSsidBytes();

        String getTemperature();

        ByteString getTemperatureBytes();

        String getTimeZone();

        ByteString getTimeZoneBytes();

        long getTs();

        int getTsOffset();

        int getUid();

        String getUserAgent();

        ByteString getUserAgentBytes();

        String getUuid();

        ByteString getUuidBytes();

        boolean getWechatExist();

        String getWifiList();

        ByteString getWifiListBytes();

        /**
         * Declared again to satisfy MessageLiteOrBuilder. The Risk shown here declares no required-field checks of
         * its own.
         */
        @Override
        boolean isInitialized();
        }

        public static final class Dot extends GeneratedMessageLite<Dot, Dot.Builder> implements DotOrBuilder {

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

            private static volatile Parser<Dot> PARSER;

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

            public ByteString getDeviceIdBytes() {
                return ByteString.copyFromUtf8(this.deviceId_);
            }

            private void setDeviceId(String value) {
                Objects.requireNonNull(value);
                this.deviceId_ = value;
            }

            private void clearDeviceId() {
                this.deviceId_ = getDefaultInstance().getDeviceId();
            }

            private void setDeviceIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.deviceId_ = value.toStringUtf8();
            }

            public String getTid() {
                return this.tid_;
            }

            public ByteString getTidBytes() {
                return ByteString.copyFromUtf8(this.tid_);
            }

            private void setTid(String value) {
                Objects.requireNonNull(value);
                this.tid_ = value;
            }

            private void clearTid() {
                this.tid_ = getDefaultInstance().getTid();
            }

            private void setTidBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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

            public ByteString getAppVersionBytes() {
                return ByteString.copyFromUtf8(this.appVersion_);
            }

            private void setAppVersion(String value) {
                Objects.requireNonNull(value);
                this.appVersion_ = value;
            }

            private void clearAppVersion() {
                this.appVersion_ = getDefaultInstance().getAppVersion();
            }

            private void setAppVersionBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.appVersion_ = value.toStringUtf8();
            }

            public String getAppRuntime() {
                return this.appRuntime_;
            }

            public ByteString getAppRuntimeBytes() {
                return ByteString.copyFromUtf8(this.appRuntime_);
            }

            private void setAppRuntime(String value) {
                Objects.requireNonNull(value);
                this.appRuntime_ = value;
            }

            private void clearAppRuntime() {
                this.appRuntime_ = getDefaultInstance().getAppRuntime();
            }

            private void setAppRuntimeBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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

            public ByteString getSpmBytes() {
                return ByteString.copyFromUtf8(this.spm_);
            }

            private void setSpm(String value) {
                Objects.requireNonNull(value);
                this.spm_ = value;
            }

            private void clearSpm() {
                this.spm_ = getDefaultInstance().getSpm();
            }

            private void setSpmBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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

            public ByteString getSdkVerBytes() {
                return ByteString.copyFromUtf8(this.sdkVer_);
            }

            private void setSdkVer(String value) {
                Objects.requireNonNull(value);
                this.sdkVer_ = value;
            }

            private void clearSdkVer() {
                this.sdkVer_ = getDefaultInstance().getSdkVer();
            }

            private void setSdkVerBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.sdkVer_ = value.toStringUtf8();
            }

            public String getAppSystem() {
                return this.appSystem_;
            }

            public ByteString getAppSystemBytes() {
                return ByteString.copyFromUtf8(this.appSystem_);
            }

            private void setAppSystem(String value) {
                Objects.requireNonNull(value);
                this.appSystem_ = value;
            }

            private void clearAppSystem() {
                this.appSystem_ = getDefaultInstance().getAppSystem();
            }

            private void setAppSystemBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.appSystem_ = value.toStringUtf8();
            }

            public String getOpenId() {
                return this.openId_;
            }

            public ByteString getOpenIdBytes() {
                return ByteString.copyFromUtf8(this.openId_);
            }

            private void setOpenId(String value) {
                Objects.requireNonNull(value);
                this.openId_ = value;
            }

            private void clearOpenId() {
                this.openId_ = getDefaultInstance().getOpenId();
            }

            private void setOpenIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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

            public ByteString getSnBytes() {
                return ByteString.copyFromUtf8(this.sn_);
            }

            private void setSn(String value) {
                Objects.requireNonNull(value);
                this.sn_ = value;
            }

            private void clearSn() {
                this.sn_ = getDefaultInstance().getSn();
            }

            private void setSnBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.sn_ = value.toStringUtf8();
            }

            public String getUrl() {
                return this.url_;
            }

            public ByteString getUrlBytes() {
                return ByteString.copyFromUtf8(this.url_);
            }

            private void setUrl(String value) {
                Objects.requireNonNull(value);
                this.url_ = value;
            }

            private void clearUrl() {
                this.url_ = getDefaultInstance().getUrl();
            }

            private void setUrlBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.url_ = value.toStringUtf8();
            }

            public String getReferrer() {
                return this.referrer_;
            }

            public ByteString getReferrerBytes() {
                return ByteString.copyFromUtf8(this.referrer_);
            }

            private void setReferrer(String value) {
                Objects.requireNonNull(value);
                this.referrer_ = value;
            }

            private void clearReferrer() {
                this.referrer_ = getDefaultInstance().getReferrer();
            }

            private void setReferrerBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.referrer_ = value.toStringUtf8();
            }

            public String getOs() {
                return this.os_;
            }

            public ByteString getOsBytes() {
                return ByteString.copyFromUtf8(this.os_);
            }

            private void setOs(String value) {
                Objects.requireNonNull(value);
                this.os_ = value;
            }

            private void clearOs() {
                this.os_ = getDefaultInstance().getOs();
            }

            private void setOsBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.os_ = value.toStringUtf8();
            }

            public String getOsVersion() {
                return this.osVersion_;
            }

            public ByteString getOsVersionBytes() {
                return ByteString.copyFromUtf8(this.osVersion_);
            }

            private void setOsVersion(String value) {
                Objects.requireNonNull(value);
                this.osVersion_ = value;
            }

            private void clearOsVersion() {
                this.osVersion_ = getDefaultInstance().getOsVersion();
            }

            private void setOsVersionBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.osVersion_ = value.toStringUtf8();
            }

            public String getNet() {
                return this.net_;
            }

            public ByteString getNetBytes() {
                return ByteString.copyFromUtf8(this.net_);
            }

            private void setNet(String value) {
                Objects.requireNonNull(value);
                this.net_ = value;
            }

            private void clearNet() {
                this.net_ = getDefaultInstance().getNet();
            }

            private void setNetBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.net_ = value.toStringUtf8();
            }

            public String getMno() {
                return this.mno_;
            }

            public ByteString getMnoBytes() {
                return ByteString.copyFromUtf8(this.mno_);
            }

            private void setMno(String value) {
                Objects.requireNonNull(value);
                this.mno_ = value;
            }

            private void clearMno() {
                this.mno_ = getDefaultInstance().getMno();
            }

            private void setMnoBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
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

            public ByteString getLatitudeBytes() {
                return ByteString.copyFromUtf8(this.latitude_);
            }

            private void setLatitude(String value) {
                Objects.requireNonNull(value);
                this.latitude_ = value;
            }

            private void clearLatitude() {
                this.latitude_ = getDefaultInstance().getLatitude();
            }

            private void setLatitudeBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.latitude_ = value.toStringUtf8();
            }

            public String getLongitude() {
                return this.longitude_;
            }

            public ByteString getLongitudeBytes() {
                return ByteString.copyFromUtf8(this.longitude_);
            }

            private void setLongitude(String value) {
                Objects.requireNonNull(value);
                this.longitude_ = value;
            }

            private void clearLongitude() {
                this.longitude_ = getDefaultInstance().getLongitude();
            }

            private void setLongitudeBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.longitude_ = value.toStringUtf8();
            }

            public String getParams() {
                return this.params_;
            }

            public ByteString getParamsBytes() {
                return ByteString.copyFromUtf8(this.params_);
            }

            private void setParams(String value) {
                Objects.requireNonNull(value);
                this.params_ = value;
            }

            private void clearParams() {
                this.params_ = getDefaultInstance().getParams();
            }

            private void setParamsBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.params_ = value.toStringUtf8();
            }

            public String getExtra() {
                return this.extra_;
            }

            public ByteString getExtraBytes() {
                return ByteString.copyFromUtf8(this.extra_);
            }

            private void setExtra(String value) {
                Objects.requireNonNull(value);
                this.extra_ = value;
            }

            private void clearExtra() {
                this.extra_ = getDefaultInstance().getExtra();
            }

            private void setExtraBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.extra_ = value.toStringUtf8();
            }

            public String getSeqId() {
                return this.seqId_;
            }

            public ByteString getSeqIdBytes() {
                return ByteString.copyFromUtf8(this.seqId_);
            }

            private void setSeqId(String value) {
                Objects.requireNonNull(value);
                this.seqId_ = value;
            }

            private void clearSeqId() {
                this.seqId_ = getDefaultInstance().getSeqId();
            }

            private void setSeqIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.seqId_ = value.toStringUtf8();
            }

            public String getSessionId() {
                return this.sessionId_;
            }

            public ByteString getSessionIdBytes() {
                return ByteString.copyFromUtf8(this.sessionId_);
            }

            private void setSessionId(String value) {
                Objects.requireNonNull(value);
                this.sessionId_ = value;
            }

            private void clearSessionId() {
                this.sessionId_ = getDefaultInstance().getSessionId();
            }

            private void setSessionIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.sessionId_ = value.toStringUtf8();
            }

            public String getReferId() {
                return this.referId_;
            }

            public ByteString getReferIdBytes() {
                return ByteString.copyFromUtf8(this.referId_);
            }

            private void setReferId(String value) {
                Objects.requireNonNull(value);
                this.referId_ = value;
            }

            private void clearReferId() {
                this.referId_ = getDefaultInstance().getReferId();
            }

            private void setReferIdBytes(ByteString value) {
                Objects.requireNonNull(value);
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.referId_ = value.toStringUtf8();
            }

            public static Dot getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Dot parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }

            public static Parser<Dot> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            @Override
            public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE:
                        return new Dot();
                    case NEW_BUILDER:
                        return new Builder();
                    case BUILD_MESSAGE_INFO:
                        // Field names in field-number order, matched to the encoded schema descriptor below
                        Object[] objects = new Object[]{"event_", "buId_", "appId_", "deviceId_", "tid_", "uid_", "appVersion_", "appRuntime_", "type_", "spm_", "pageId_", "ts_", "tsOffset_", "sdkVer_", "appSystem_", "openId_", "passportId_", "sn_", "url_", "referrer_", "os_", "osVersion_", "net_", "mno_", "cityId_", "areaId_", "latitude_", "longitude_", "params_", "extra_", "seqId_", "sessionId_", "referId_",};
                        String info = "\u0000!\u0000\u0000\u0001!!\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004\u0004\u0208\u0005\u0208\u0006\u0004\u0007\u0208\b\u0208\t\u0004\n\u0208\u000b\u0004\f\u0002\r\u0002\u000e\u0208\u000f\u0208\u0010\u0208\u0011\u0002\u0012\u0208\u0013\u0208\u0014\u0208\u0015\u0208\u0016\u0208\u0017\u0208\u0018\u0208\u0019\u0004\u001a\u0004\u001b\u0208\u001c\u0208\u001d\u0208\u001e\u0208\u001f\u0208 \u0208!\u0208";
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    case GET_DEFAULT_INSTANCE:
                        return DEFAULT_INSTANCE;
                    case GET_PARSER:
                        Parser<Dot> parser = PARSER;
                        if (parser == null) {
                            synchronized (Dot.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
                GeneratedMessageLite.registerDefaultInstance(Dot.class, DEFAULT_INSTANCE);
            }

            public static Dot.Builder newBuilder() {
                return (Dot.Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Dot.Builder newBuilder(Dot prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            public static Dot parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }

            public static Dot parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

      /**
       * Parses a Dot from a ByteBuffer, using the given registry for extensions. Failures surface
       * as InvalidProtocolBufferException, which callers must handle.
       */
      public static Dot parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Parses from a ByteString value without an extension registry. Any extension data is handled
       * however GeneratedMessageLite handles it when no registry is given.
       */
      public static Dot parseFrom(ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Dot parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Parses a Dot from a whole byte array. The array has to contain one complete encoded Dot,
       * because this overload takes no offset or length.
       */
      public static Dot parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
      }

      public static Dot parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }

      /**
       * Reads a Dot from an InputStream. A malformed or cut-off stream is reported as InvalidProtocolBufferException, even
       * though that is not an IOException type in this signature.
       */
      public static Dot parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Dot parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Parses from a CodedInputStream input. This is the overload to use when the caller already holds a CodedInputStream
       * and wants to avoid converting it to bytes or a stream first.
       */
      public static Dot parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
      }

      public static Dot parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      /**
       * Reads delegate to the wrapped instance; every change copies it first.
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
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
        public ByteString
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
         * Sets the same field as setDeviceId, but from a ByteString value. Whichever of the two setters
         * runs last decides the value.
         */
        public Builder setDeviceIdBytes(
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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
        public int getPageId() {
          return instance.getPageId();
        }

        public Builder setPageId(int value) {
          copyOnWrite();
          instance.setPageId(value);
          return this;
        }

        public Builder clearPageId() {
          copyOnWrite();
          instance.clearPageId();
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
        public ByteString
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
            ByteString value) {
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
        public ByteString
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
            ByteString value) {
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

    /**
     * Read-only view of one Dot. Each string field has a String getter and a matching ByteString getter,
     * so callers can take either the text form or the raw form without converting it themselves.
     */
    public interface DotOrBuilder extends
        MessageLiteOrBuilder {

      @Override
      MessageLite getDefaultInstanceForType();

      /**
       * getTs and getTsOffset are separate longs, so a reader has to combine them itself if both
       * matter.
       */
      long getTs();

      long getTsOffset();

      String getDeviceId();

      ByteString
          getDeviceIdBytes();

      String getOpenId();

      ByteString
          getOpenIdBytes();

      long getPassportId();

      String getOs();

      ByteString
          getOsBytes();

      String getOsVersion();

      ByteString
          getOsVersionBytes();

      String getSdkVer();

      ByteString
          getSdkVerBytes();

      String getAppVersion();

      ByteString
          getAppVersionBytes();

      String getMno();

      ByteString
          getMnoBytes();

      String getNet();

      ByteString
          getNetBytes();

      String getSn();

      ByteString
          getSnBytes();

      String getLongitude();

      ByteString
          getLongitudeBytes();

      String getLatitude();

      ByteString
          getLatitudeBytes();

      String getSessionId();

      ByteString
          getSessionIdBytes();

      String getSeqId();

      ByteString
          getSeqIdBytes();

      String getTid();

      ByteString
          getTidBytes();

      String getSpm();

      ByteString
          getSpmBytes();

      String getUrl();

      ByteString
          getUrlBytes();

      String getReferrer();

      ByteString
          getReferrerBytes();

      int getUid();

      int getEvent();

      int getType();

      String getExtra();

      ByteString
          getExtraBytes();

      String getAppSystem();

      ByteString
          getAppSystemBytes();

      String getAppRuntime();

      ByteString
          getAppRuntimeBytes();

      int getBuId();

      int getPageId();

      int getCityId();

      int getAreaId();

      int getAppId();

      String getReferId();

      ByteString
          getReferIdBytes();

      String getParams();

      ByteString
          getParamsBytes();

      @Override
      boolean isInitialized();
    }
  }
}
