/*
 * Immutable holder for the channel string read from a package; the string may be null.
 */
package com.telbevik.keycustomer;

/**
 * 安装包签名块里写入的渠道信息。
 */
public final class ApkChannelInfo {
    private final String channel;

    public ApkChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
