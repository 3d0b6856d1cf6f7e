/*
 * Encodes a batch of EventFields into one ProtoDaq.Daq protobuf message and posts the bytes over
 * OkHttp. encodeDots turns each event into a Dot, running string fields through DeviceInfo.orEmpty
 * and the params and extra values through JsonUtils.toJson; upload simply forwards the bytes to
 * postLog. postLog picks the target URL from the tracking environment, sends the request
 * synchronously and returns true only for a successful HTTP status. The logEnabled flag gates
 * every log call and changes nothing else.
 */
package com.telbevik.keycustomer;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.zalrelin.daq.utils.proto.ProtoDaq;

import java.util.List;

/**
 * 将EventFields 列表编码成ProtoDaq并上传
 */
public class ProtobufLogUploader implements EventSender {

    public OkHttpClient httpClient;

    public ProtobufLogUploader(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Public and mutable; turning it off silences logging but leaves encoding and upload
     * unchanged.
     */
    public boolean logEnabled = true;
    public static final MediaType PROTOBUF_MEDIA_TYPE
            = MediaType.parse("application/x-protobuf; charset=UTF-8");

    @Override
    public boolean upload(byte[] data) {
        return postLog(data);
    }

    @Override
    public byte[] encodeDots(List<EventFields> list) {
        ProtoDaq.Daq.Builder protoDaqBuilder = ProtoDaq.Daq.newBuilder();
        // Each event becomes one Dot, added in list order; an empty list still encodes a Daq with
        // no dots.
        for (EventFields eventFields : list) {
            ProtoDaq.Daq.Dot.Builder dot = ProtoDaq.Daq.Dot.newBuilder()
                    .setPageId(eventFields.pageId)             //页面ID
                    .setUrl(DeviceInfo.orEmpty(eventFields.url))             //页面URL
                    .setReferrer(DeviceInfo.orEmpty(eventFields.referrer))        //来源URL
                    .setSessionId(DeviceInfo.orEmpty(eventFields.sessionId))       //会话ID
                    .setReferId(DeviceInfo.orEmpty(eventFields.referId))         //来源ID
                    .setSeqId(DeviceInfo.orEmpty(eventFields.seqId))           //序列号
                    .setType(eventFields.type)               //事件类型
                    .setSpm(DeviceInfo.orEmpty(eventFields.spm))             //spm位
                    .setParams(DeviceInfo.orEmpty(JsonUtils.toJson(eventFields.params)))            //埋点参数（json格式）
                    .setExtra(DeviceInfo.orEmpty(JsonUtils.toJson(eventFields.extra)))             //预留字段
                    .setTs(eventFields.ts)                 //客户端时间戳
                    .setTsOffset(eventFields.tsOffset)           //时间戳偏移
                    .setNet(DeviceInfo.orEmpty(eventFields.net))             //客户端网络
                    .setMno(DeviceInfo.orEmpty(eventFields.mno))             //运营商
                    .setCityId(eventFields.cityId)             //地址城市id
                    .setAreaId(eventFields.areaId)             //地址区域ID
                    .setLatitude(DeviceInfo.orEmpty(eventFields.latitude))        //纬度
                    .setLongitude(DeviceInfo.orEmpty(eventFields.longitude));      //经度

            // Every dot gets event value 1; uid is cast to int, so a value outside the int range
            // is not kept as it was.
            ProtoDaq.Daq.Dot dotWithUid = dot
                    .setEvent(1)
                    .setUid((int) eventFields.uid)                 //用户UID
                    .setPassportId(eventFields.passportId)         //用户PassportID
                    .setOpenId(DeviceInfo.orEmpty(eventFields.openId))          //微信openID
                    .setAppId(eventFields.appId)               //客户端id
                    .setAppVersion(DeviceInfo.orEmpty(eventFields.appVersion))      //客户端版本
                    .setAppRuntime(DeviceInfo.orEmpty(eventFields.appRuntime))      //hybrid版本
                    .setAppSystem(DeviceInfo.orEmpty(eventFields.appSystem))       //业务系统版本
                    .setDeviceId(DeviceInfo.orEmpty(eventFields.deviceId))
                    .setTid(DeviceInfo.orEmpty(eventFields.tid))
                    .setSn(DeviceInfo.orEmpty(eventFields.sn))
                    .setSdkVer(DeviceInfo.orEmpty(eventFields.sdkVer))
                    .setOs(DeviceInfo.orEmpty(eventFields.os))
                    .setOsVersion(DeviceInfo.orEmpty(eventFields.osVersion))
                    .build();

            protoDaqBuilder.addDot(dotWithUid);
        }

        ProtoDaq.Daq protoDaq = protoDaqBuilder.build();

        if (logEnabled) {
            String protoDaqStr = "";
            // A failing toString is only logged, and the empty string is then printed; the bytes
            // are still returned.
            try {
                protoDaqStr = protoDaq.toString();
            } catch (Exception e) {
                Logger.error("打印埋点信息报错 -> %s", e);
            }
            Logger.debug("埋点上传的数据 -> %s",protoDaqStr);
        }
        return protoDaq.toByteArray();
    }

    /**
     * Blocks on call.execute, so it must be called off the main thread; any failure there ends in
     * the outer catch and a false result.
     */
    public final boolean postLog(byte[] daqBytes){
        try {
            Request request;
            String baseUrl = "";

            // Environments 1 to 3 share the configured encrypted-log URL; any value not listed
            // logs a warning and returns false before a request is built.
            int ev = TrackHelper.getInstance().getEnvironment();
            switch (ev) {
                case 1: // 测试环境
                case 2: // 预生产
                case 3: // 生产
                    // 上传地址取应用自己的配置（url_map.json 的 url_encrypt_log）
                    baseUrl = UrlMap.encryptLogUrl;
                    break;
                case 0: // dev
                    break;
                default:
                    Logger.warn("环境值=%s当前不支持", ev);
                    return false;
            }

            RequestBody requestBody = RequestBody.create(PROTOBUF_MEDIA_TYPE,
                    daqBytes);
            request = new Request.Builder()
                    .url(baseUrl)
                    .post(requestBody)
                    .build();
            Call call = httpClient.newCall(request);
            Response response = call.execute();
            // Success is decided by the 2xx status alone: a missing or unparseable body is only
            // logged and the method still returns true.
            if (response.isSuccessful()) {
                ResponseBody responseBody = response.body();
                if (responseBody != null) {
                    try {
                        // bytes() reads the whole body and closes it, so this path needs no
                        // separate close.
                        ProtoDaq.Daq.ResponeResult responeResult = ProtoDaq.Daq.ResponeResult.parseFrom(responseBody.bytes());
                        if (logEnabled) {
                            Logger.debug("埋点接口请求返回 -> %s", responeResult);
                        }
                    } catch (Exception e) {
                        if (logEnabled) {
                            Logger.printException(e);
                        }
                    }
                } else {
                    if (logEnabled) {
                        Logger.error("埋点接口没有返回数据！！！");
                    }
                }
                return true;
            } else {
                if (logEnabled) {
                    Logger.debug("埋点接口请求失败，httpCode=%s", response.code());
                }
                // An unsuccessful response is closed here so its connection is released, then the
                // method falls through to false.
                response.close();
            }

        } catch (Exception e) {
            // Network, URL and other exceptions are swallowed here, and callers see only false.
            if (logEnabled) {
                Logger.printException(e);
            }
        }
        return false;
    }
}
