/*
 * Converts text to uppercase pinyin joined by a separator. Dictionary words are tried first, and
 * remaining Han characters go through ICU's Han-Latin; Latin-ASCII transliterator one at a time.
 * All state is static: init installs the dictionary and creates the transliterator, and convert
 * reads both. If init was never called, toPinyin creates the transliterator itself and the
 * dictionary stays empty.
 */
package com.telbevik.keycustomer;

import android.icu.text.Transliterator;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

/**
 * 汉字转拼音（大写，每个字之间用分隔符）：先按配置的词典整词匹配，其余汉字逐字转换，非汉字原样保留
 */
public final class PinyinHelper {

    private static Map<String, String[]> words = Collections.emptyMap();
    private static Transliterator transliterator;

    private PinyinHelper() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static synchronized void init(Builder builder) {
        // A builder with no config empties the dictionary. The transliterator is created once and
        // kept for all later calls.
        words = builder.config != null ? builder.config.words : Collections.<String, String[]>emptyMap();
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
    }

    /**
     * With the city config, converting 重庆 with separator - gives CHONG-QING from the dictionary
     * alone; null or empty text gives an empty string.
     */
    public static String convert(String text, String separator) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            String[] matched = null;
            int matchedLength = 0;
            for (Map.Entry<String, String[]> entry : words.entrySet()) {
                String word = entry.getKey();
                // Every word is tested at each position, and the longest one starting there wins,
                // so the work grows with text length times dictionary size.
                if (word.length() > matchedLength && text.startsWith(word, i)) {
                    matched = entry.getValue();
                    matchedLength = word.length();
                }
            }
            if (matched != null) {
                for (String syllable : matched) {
                    append(out, syllable, separator);
                }
                i += matchedLength;
                continue;
            }
            char c = text.charAt(i);
            // Characters that are not Han, such as letters and digits, pass through unchanged but
            // still get separators. For example, A重庆 with a comma becomes A,CHONG,QING.
            append(out, isHan(c) ? toPinyin(c) : String.valueOf(c), separator);
            i++;
        }
        return out.toString();
    }

    private static void append(StringBuilder out, String part, String separator) {
        // There is no separator before the first part; a null separator joins the parts directly.
        if (out.length() > 0 && separator != null) {
            out.append(separator);
        }
        out.append(part);
    }

    private static boolean isHan(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    private static synchronized String toPinyin(char c) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        // Latin-ASCII removes tone marks. Uppercasing with Locale.ROOT keeps the output the same
        // whatever the device locale is.
        return transliterator.transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
    }

    public static final class Builder {
        PinyinConfigFactory.Config config;

        public Builder setConfig(PinyinConfigFactory.Config config) {
            this.config = config;
            return this;
        }
    }
}
