/*
 * Holds a Wi-Fi network's ssid, bssid, password and hidden flag as a WIFI-format scan identity.
 * getSegments appends them in that fixed order through appendField, writing the hidden flag as
 * "true" or "false".
 */
package com.telbevik.keycustomer;

public final class WifiIdentity extends ScanIdentity {

    public final String password;
    public final boolean hidden;
    public final String ssid;
    public final String bssid;

    public WifiIdentity(String bssid, String ssid, String password, boolean hidden, String anInstance, String uniImageUrl,
                 String uniPurl,String channel) {
        super(ScanFormat.WIFI);
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
        this.hidden = hidden;
    }


    @Override
	public String getSegments() {
		StringBuilder result = new StringBuilder(80);
		appendField(ssid, result);
		appendField(bssid, result);
		appendField(password, result);
		appendField(Boolean.toString(hidden), result);
		return result.toString();
	}
}
