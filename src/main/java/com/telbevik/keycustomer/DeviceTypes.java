/*
 * Interface for reading a device's carrier, connection type, network state and signal level, with
 * a nested fallback implementation for when none of these are known.
 */
package com.telbevik.keycustomer;

public interface DeviceTypes {
    Carrier getCarrier();

    ConnectionType getConnectionType();

    NetworkState getNetworkState();

    SignalLevel getSignalLevel();

    /**
     * Fallback whose four getters each return the UNKNOWN value of their type; unknown() builds a
     * new instance on every call instead of reusing one.
     */
    public final static class UnknownTypes implements DeviceTypes {
        public static DeviceTypes unknown() {
            return new UnknownTypes();
        }

        @Override // com.telbevik.keycustomer.DeviceTypes
        public ConnectionType getConnectionType() {
            return ConnectionType.UNKNOWN;
        }

        @Override // com.telbevik.keycustomer.DeviceTypes
        public SignalLevel getSignalLevel() {
            return SignalLevel.UNKNOWN;
        }

        @Override // com.telbevik.keycustomer.DeviceTypes
        public Carrier getCarrier() {
            return Carrier.UNKNOWN;
        }

        @Override // com.telbevik.keycustomer.DeviceTypes
        public NetworkState getNetworkState() {
            return NetworkState.UNKNOWN;
        }
    }
}
