package com.telbevik.keycustomer.net.result;

/**
 * 语音搜索提示接口
 */

public class SpeechSmartWordsResult extends BaseResult<String[]> {
}
