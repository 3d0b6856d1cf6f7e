/*
 * Immutable event carrying the evaluated flag from an order evaluation.
 */
package com.telbevik.keycustomer;

/**
 * 订单评价的结果：evaluated 为 true 时已评价，订单列表据此刷新
 */
public class EvaluateEvent {
    private final boolean evaluated;

    public EvaluateEvent(boolean evaluated) {
        this.evaluated = evaluated;
    }

    public boolean getEvaluated() {
        return evaluated;
    }
}
