/*
 * Serializable holder of app-wide settings, four Boolean switches and three String values, each
 * read and written through its own getter and setter with no checks or defaults.
 */
package com.telbevik.keycustomer;

import java.io.Serializable;

public class AppConfig implements Serializable {
    /**
     * The switches are Boolean wrappers, so each getter returns null until its setter runs, and
     * callers that unbox into boolean must allow for that.
     */
    private Boolean AES_FLAG;
    private Boolean BUGLY_FLAG;
    private String CHANNEL;
    private Boolean ENCRYPTION_FLAG;
    private String JPUSH_APPKEY;
    private Boolean UMENG_FLAG;
    private String baidumap_ak;
    
    public Boolean getAES_FLAG() {
        return AES_FLAG;
    }
    
    public Boolean getBUGLY_FLAG() {
        return BUGLY_FLAG;
    }
    
    public String getBaidumap_ak() {
        return baidumap_ak;
    }
    
    public Boolean getENCRYPTION_FLAG() {
        return ENCRYPTION_FLAG;
    }
    
    public String getJPUSH_APPKEY() {
        return JPUSH_APPKEY;
    }
    
    public Boolean getUMENG_FLAG() {
        return UMENG_FLAG;
    }
    
    public void setAES_FLAG(Boolean aesFlag) {
        AES_FLAG = aesFlag;
    }
    
    public void setBUGLY_FLAG(Boolean buglyFlag) {
        BUGLY_FLAG = buglyFlag;
    }
    
    public void setBaidumap_ak(String baidumapAk) {
        baidumap_ak = baidumapAk;
    }
    
    public void setENCRYPTION_FLAG(Boolean encryptionFlag) {
        ENCRYPTION_FLAG = encryptionFlag;
    }
    
    public void setJPUSH_APPKEY(String jpushAppkey) {
        JPUSH_APPKEY = jpushAppkey;
    }
    
    public void setUMENG_FLAG(Boolean umengFlag) {
        UMENG_FLAG = umengFlag;
    }
    
    public String getCHANNEL() {
        return CHANNEL;
    }
    
    public void setCHANNEL(String CHANNEL) {
        this.CHANNEL = CHANNEL;
    }
}
