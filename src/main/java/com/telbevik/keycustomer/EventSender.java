package com.telbevik.keycustomer;

import java.util.List;

/**
 * 埋点数据的编码与上传
 */
public interface EventSender {

    /**
     * 上传编码后的数据，成功返回 true
     */
    boolean upload(byte[] data);

    /**
     * 把一批埋点编码成上传的数据
     */
    byte[] encodeDots(List<EventFields> list);
}
