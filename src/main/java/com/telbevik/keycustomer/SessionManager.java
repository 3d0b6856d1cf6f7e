/*
 * Collects tracking events and risk records and processes them on one background HandlerThread.
 * flush, onTrack, addEvent, addRisk and onAppExit only post messages; EventHandler then does the
 * work on that thread. Events are enriched and cached, and a batch is uploaded once the cache
 * reaches maxCacheSize. The cache is refilled from the local store and emptied on app exit. Failed
 * event uploads are written back to the local store, while risk records skip the cache and are
 * sent at once.
 */
package com.telbevik.keycustomer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.zalrelin.daq.utils.proto.ProtoDaq;

import java.util.List;

public class SessionManager implements CallbackListener {

    public final TrackerConfig config;
    public final Handler handler; // 事件处理器

    public SessionManager(TrackerConfig config) {
        this.config = config;
        // Background-priority thread; its looper runs every message in turn, so cache and upload
        // work reached through messages stays on one thread.
        HandlerThread thread = new HandlerThread("MCAnalysis", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        this.handler = new EventHandler(thread.getLooper());
    }

    @Override
    public void flush() {
        // 2048 makes the handler call drainCache, pulling stored events back in rather than
        // uploading right away.
        handler.sendEmptyMessage(2048);
    }

    public final void enqueue(EventFields fields) {
        config.eventCache.add(fields);
        scheduleFlushIfFull();
    }

    public final void scheduleFlushIfFull() {
        // Example: with maxCacheSize 50, the 50th cached event posts an upload message at the
        // front of the queue, so the batch goes out before later adds.
        if (config.eventCache.size() >= config.maxCacheSize) {
            Handler handler = this.handler;
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 1048576));
        }
    }

    /** 为 false 时不再收集埋点 */
    public volatile boolean enabled = true;

    /**
     * 开始新会话（sessionId），并设置是否收集埋点
     */
    public void setEnabled(String sessionId, boolean enabled) {
        config.sessionConfig.sessionId = sessionId;
        this.enabled = enabled;
    }

    /**
     * 事件已交给队列，收集它等待上传
     */
    public void onTrack(EventFields fields) {
        // While disabled, events are dropped here and never reach the handler; events already
        // posted are still processed.
        if (enabled) {
            addEvent(fields);
        }
    }

    public void addEvent(EventFields fields) {
        Message message = handler.obtainMessage(1);
        message.obj = fields;
        handler.sendMessage(message);
    }

    public void addRisk(ProtoDaq.Daq.Risk.Builder risk, boolean flush) {

        Message message = handler.obtainMessage(134217728);
        message.obj = risk;
        // arg2 carries the flag as 200 for true and 0 for false; handleMessage reads it back as
        // msg.arg2 == 200.
        message.arg2 = flush ? 200 : 0;
        handler.sendMessage(message);
    }


    /**
     * 从本地缓存取回埋点
     */
    public final void drainCache() {
        // Requests 20 stored events; if they bring the cache to the limit, an upload is scheduled
        // right away.
        List<EventFields> cached = config.localStore.read(20);
        config.eventCache.addAll(cached);
        scheduleFlushIfFull();
    }

    public final void uploadPending() {
        // Takes a batch sized by maxCacheSize; any remaining events wait for the next trigger.
        upload(config.eventCache.take(config.maxCacheSize));
    }

    /**
     * 进行上传操作
     *
     * @param fields 待上传参数
     */
    public final void upload(List<EventFields> fields) {

        if (DeviceInfo.isListEmpty(fields)) {

            if (Logger.isEnabled()) {
                Logger.info("上传的埋点数组为空，已忽略");
            }
            return;
        }

        for (EventFields item : fields) {
            // Delay from event to upload, e.g. an event stamped at 1000 ms and uploaded at 4500 ms
            // gets 3500.
            item.tsOffset = System.currentTimeMillis() - item.ts; // 事件产生到上传的时间间隔
        }

        // envType 0 drops the batch without storing it locally.
        if (config.envType == 0) {
            if (Logger.isEnabled()) {
                Logger.info("NONE环境为本地测试，不进行上传操作, 数据直接丢掉-> %s", JsonUtils.toJson(fields));
            }
            return;
        }

        if (Logger.isEnabled()) {
            Logger.debug("正在上传埋点数据(此Log日志不是请求结果)-> %s", JsonUtils.toJson(fields));
        }

        // On failure the whole batch goes to the local store, where a later flush can read it
        // back.
        boolean flag = config.sender.upload(config.sender.encodeDots(fields));
        if (flag) {
            Logger.info("埋点上传成功...");
        } else {
            Logger.info("埋点上传失败...缓存到本地");
            config.localStore.writeBatch(fields);
        }
    }

    /**
     * 发送风控事件
     *
     * @param builder 入参
     * @param flush   透传给风控数据构建的标记
     */
    public final void sendRisk(ProtoDaq.Daq.Risk.Builder builder, boolean flush) {
        ProtoDaq.Daq.Risk risk = SessionIds.buildRisk(builder, config.appId, config.channel, flush);
        ProtoDaq.Daq daq = ProtoDaq.Daq.newBuilder().addRisk(risk).build();

        if (Logger.isEnabled()) {
            String result;
            // Guarded so that a failing toString only logs and the upload below still happens.
            try {
                result = daq.toString();
            } catch (Exception ex) {
                Logger.error("打印埋点信息报错 -> %s", ex);
                result = "";
            }
            Logger.info("风控上传的数据(此log不是请求结果) -> %s", result);
        }

        // Risk data is neither cached nor written back; the upload result is ignored.
        config.sender.upload(daq.toByteArray());
    }

    @Override
    public void onAppExit() {
        handler.sendEmptyMessage(2097152);
    }

    public final void uploadAll() {
        // On exit the whole cache is taken as one batch.
        upload(config.eventCache.take(Integer.MAX_VALUE));
    }

    /**
     * 事件处理器
     */
    public class EventHandler extends Handler {

        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {

            final Object obj = msg.obj;

            switch (msg.what) {
                // 增加埋点信息
                case 1:
                    if (obj instanceof EventFields) {
                        // 加填相关字段
                        EventFields fields = (EventFields) obj;
                        // Enrichment runs here on the handler thread, after enabled was checked at
                        // post time.
                        SessionIds.enrich(fields, config);

                        // 入队
                        enqueue(fields);
                    } else {
                        Logger.warn("MSG_EVENT_ADD_ONE 增加埋点时传递参数不对");
                    }
                    break;
                // 增加风控埋点信息
                case 134217728:
                    if (obj instanceof ProtoDaq.Daq.Risk.Builder) {
                        sendRisk((ProtoDaq.Daq.Risk.Builder) obj, msg.arg2 == 200);
                    } else {
                        Logger.warn("MSG_APP_RISK 增加埋点时传递参数不对");
                    }
                    break;
                // 从本地缓存取回埋点
                case 2048:
                    drainCache();
                    break;
                // 应用退出时上传全部埋点
                case 2097152:
                    uploadAll();
                    break;
                // 上传积压的埋点
                case 1048576:
                    uploadPending();
                    break;
                default:
                    Logger.warn("default TODO 埋点未知类型-->%s", msg.what);
                    break;
            }
        }
    }
}
