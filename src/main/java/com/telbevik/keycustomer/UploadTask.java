/*
 * Uploads queued data on whichever thread runs it: it builds a queue from the items and type,
 * sends it, and reads a code from the JSON reply. Code 0 clears the stored data and the queue; any
 * other outcome hands the queue to saveFailed. Every error is caught and printed, so run never
 * throws.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;
import java.util.Queue;

import org.json.JSONObject;

/**
 * 类描述: 数据上传的任务
 */
public final class UploadTask implements Runnable {

    public int type;
    public Context context;

    public List items;

    public UploadTask(Context context, List items, int type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public final void run() {

        try {
            Queue queue = UploadQueueUtils.buildQueue(context, items, type);
            if (!queue.isEmpty()) {
                String res = UploadQueueUtils.send(context, queue);
                JSONObject object = null;
                // Stays -1 unless the reply parses, so an empty or malformed response counts as
                // failure.
                int code = -1;
                try {
                    if (!TextUtils.isEmpty(res)) {
                        object = new JSONObject(res);
                        code = object.getInt("code");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (object != null && code == 0) {
                    // 上传成功
                    UploadQueueUtils.clearStored(context);
                    queue.clear();
                } else {
                    // 上传失败，保存队列
                    UploadQueueUtils.saveFailed(context, queue, type);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
