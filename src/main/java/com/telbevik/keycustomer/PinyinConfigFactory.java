/*
 * Builds the dictionary PinyinHelper checks before converting character by character. It fixes the
 * readings of city names whose characters have more than one reading, with one uppercase syllable
 * per character.
 */
package com.telbevik.keycustomer;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 拼音转换配置：城市名词典（多音字按城市名的读法）
 */
public final class PinyinConfigFactory {

    private PinyinConfigFactory() {
    }

    public static Config create(Context context) {
        // Two different keys of the same length cannot both match at one position, so the
        // insertion order does not change which word PinyinHelper picks.
        Map<String, String[]> words = new LinkedHashMap<>();
        words.put("重庆", new String[]{"CHONG", "QING"});
        words.put("长沙", new String[]{"CHANG", "SHA"});
        words.put("长春", new String[]{"CHANG", "CHUN"});
        words.put("厦门", new String[]{"XIA", "MEN"});
        words.put("蚌埠", new String[]{"BENG", "BU"});
        words.put("六安", new String[]{"LU", "AN"});
        words.put("丽水", new String[]{"LI", "SHUI"});
        words.put("乐山", new String[]{"LE", "SHAN"});
        words.put("大理", new String[]{"DA", "LI"});
        return new Config(words);
    }

    public static final class Config {
        /** 词 → 每个字的拼音（大写） */
        final Map<String, String[]> words;

        Config(Map<String, String[]> words) {
            this.words = words;
        }
    }
}
