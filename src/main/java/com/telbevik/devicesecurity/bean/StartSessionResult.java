/*
 * Typed server reply for starting a session. BaseDeviceResult carries the envelope and Data
 * carries the session id and server public key, both read-only once parsed.
 */
package com.telbevik.devicesecurity.bean;

import androidx.annotation.Keep;

import com.telbevik.devicesecurity.net.BaseDeviceResult;

/**
 * startSession 接口返回：会话id和服务端公钥
 */
@Keep
public class StartSessionResult extends BaseDeviceResult<StartSessionResult.Data> {

    @Keep
    public static class Data {
        private String sessionId;
        private String serverPubKey;

        public String getSessionId() {
            return sessionId;
        }

        public String getServerPubKey() {
            return serverPubKey;
        }
    }
}
