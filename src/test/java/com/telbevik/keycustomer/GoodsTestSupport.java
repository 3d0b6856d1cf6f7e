package com.telbevik.keycustomer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.function.BooleanSupplier;

/**
 * 商品部分的测试小工具：让主线程跑起来，直到应用收到服务端的回答
 */
final class GoodsTestSupport {
    private GoodsTestSupport() {
    }

    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("no answer within 10 s");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** 等到 LiveData 的值不再是 before（取值前先清空更简单时传 null） */
    static <T> T awaitChange(LiveData<T> data, T before) throws InterruptedException {
        waitUntil(() -> data.getValue() != null && data.getValue() != before);
        return data.getValue();
    }
}
