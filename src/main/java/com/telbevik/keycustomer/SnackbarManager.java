/*
 * Tracks at most one shown and one pending snackbar in a shared instance, matched by Callback
 * identity through weak references. show() either refreshes the current record or stores a pending
 * one and asks the current one to dismiss. cancel() then clears the current record and promotes
 * the pending one through showNext(). Timeouts are main-looper messages with what 0 whose obj is
 * the record, so removeCallbacksAndMessages(record) cancels exactly that record's timer. Most
 * entry points take lock; showNext, dispatchDismiss and scheduleTimeout do not, and are called
 * here only from code that already holds it.
 */
package com.telbevik.keycustomer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {

    public static SnackbarManager instance;

    public static SnackbarManager getInstance() {
        // The shared instance is created on the first call and returned afterwards.
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    public final Object lock = new Object();
    public final Handler handler;

    public SnackbarRecord currentRecord;
    public SnackbarRecord pendingRecord;

    public interface Callback {
        void onShown();
        void onDismissed(int event);
    }

    public SnackbarManager() {
        // Timeout messages are handled on the main thread; any what other than 0 is left unhandled
        // by returning false.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    // 超时消息
                    case 0:
                        handleTimeout((SnackbarRecord) message.obj);
                        return true;
                }
                return false;
            }
        });
    }

    /**
     * 展示请求显示的Snackbar。如果当前有正在显示的Snackbar，则会先将其取消，
     * 之后在显示我们请求的Snackbar
     */
    public void show(int duration, Callback callback) {
        synchronized (lock) {
            //如果当前已经在显示这个Snackbar则更新它的长度
            if (isCurrentRecord(callback)) {
                // Showing the current snackbar again only updates its duration and restarts its
                // timer; no dismiss or onShown is dispatched.
                currentRecord.duration = duration;
                //重置超时时间
                handler.removeCallbacksAndMessages(currentRecord);
                scheduleTimeout(currentRecord);
                return;
            }
            if(isPendingRecord(callback)){
                pendingRecord.duration = duration;
            }else{
                //否则创建一个新的记录
                pendingRecord = new SnackbarRecord(duration,callback);
            }
            //如果我们有一个正在显示的Snackbar则先取消
            if (currentRecord != null&&dispatchDismiss(currentRecord, 4)) {
                return;
            }
            //到达这里或者说没有正在显现的Snackbar或者说取消过程失败,
            //所以我们要确保currentRecord为null,且显示下一个Snackbar
            currentRecord = null;
            showNext();
        }
    }


    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (isCurrentRecord(callback)) {
                // dismiss only notifies the callback; currentRecord stays set until cancel() is
                // called for it.
                dispatchDismiss(currentRecord, event);
            } else if (isPendingRecord(callback)) {
                dispatchDismiss(pendingRecord, event);
            }
        }
    }

    public void handleTimeout(SnackbarRecord record) {
        synchronized (lock) {
            // A timeout for a record that is neither current nor pending any more is ignored.
            if (currentRecord == record || pendingRecord == record) {
                dispatchDismiss(record, 2);
            }
        }
    }

    /**
     * 判断给定的Callback对应的Snackbar是否为当前正在显示的Snackbar或者即将显示的Snackbar
     */
    public boolean isCurrent(Callback callback) {
        synchronized (lock) {
            return isCurrentRecord(callback)||isPendingRecord(callback);
        }
    }

    /**
     * 判断给定的Callback对应的Snackbar是为当前正在显示的Snackbar
     */
    public final boolean isCurrentRecord(Callback callback){
        return currentRecord != null&&currentRecord.matches(callback);
    }

    /**
     * 判断给定的Callback对应的Snackbar是否为即将显示的Snackbar
     */
    public final boolean isPendingRecord(Callback callback){
        return pendingRecord != null&&pendingRecord.matches(callback);
    }

    /**
     * 取消当前显示的Snackbar，如果有即将显示的snackbar则立即显示
     */
    public void cancel(Callback callback) {
        synchronized (lock) {
            if(isCurrentRecord(callback)){
                // Only the current record can be cancelled; a callback that is merely pending is
                // left in place.
                currentRecord = null;
                //处理下一个
                if (pendingRecord != null) {
                    showNext();
                }
            }
        }
    }

    /**
     * 重置超时时间
     */
    public void restartTimeout(Callback callback) {
        synchronized (lock) {
            if (isCurrentRecord(callback)) {
                scheduleTimeout(currentRecord);
            }
        }
    }

    public void pause(Callback callback) {
        synchronized (lock) {
            if (isCurrentRecord(callback)) {
                if (!currentRecord.paused) {
                    currentRecord.paused = true;
                    // Pausing drops the queued timeout; resume then schedules a fresh full-length
                    // timeout, not the time that was left.
                    handler.removeCallbacksAndMessages(currentRecord);
                }
            }
        }
    }

    public void resume(Callback callback) {
        synchronized (lock) {
            if (isCurrentRecord(callback) && currentRecord.paused) {
                currentRecord.paused = false;
                scheduleTimeout(currentRecord);
            }
        }
    }


    /**
     * 显示即将显示的Snackbar
     */
    public final void showNext(){
        if(pendingRecord!=null){
            currentRecord = pendingRecord;
            pendingRecord = null;
            final Callback c = currentRecord.callback.get();
            if(c!=null){
                c.onShown();
            }else{
                // If the callback was garbage-collected, nothing is shown and both slots end up
                // empty.
                currentRecord = null;
            }
        }
    }


    public final boolean dispatchDismiss(SnackbarRecord record, int event) {
        // When the weak callback has been collected, this returns false without touching the
        // handler or the record.
        final Callback callback = record.callback.get();
        if (callback != null) {
            //移除所有未发送的消息,回话已经销毁,不需要进一步保存是否试图显示他
            handler.removeCallbacksAndMessages(record);
            callback.onDismissed(event);
            return true;
        }
        return false;
    }

    public final void scheduleTimeout(SnackbarRecord r) {
        if (r.duration == -2) {
            //无需超时
            return;
        }
        // Duration -2 never times out, any positive value is used as milliseconds, -1 gives 1500
        // ms, and 0 or any other negative value falls back to 2750 ms; for example, 4000 fires
        // after 4000 ms and -3 after 2750 ms.
        int durationMs = 2750;
        if (r.duration > 0) {
            durationMs = r.duration;
        } else if (r.duration == -1) {
            durationMs = 1500;
        }
        //确保不存在未发送的消息
        handler.removeCallbacksAndMessages(r);
        handler.sendMessageDelayed(Message.obtain(handler, 0, r), durationMs);
    }

    public static class SnackbarRecord{


        public final WeakReference<Callback> callback;
        public int duration;
        public boolean paused;

        public SnackbarRecord(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }


        public boolean matches(Callback callback){
            // Matching compares the live referent by reference, so a null argument or a collected
            // callback never matches.
            return callback != null&&this.callback.get() == callback;
        }

    }
}
