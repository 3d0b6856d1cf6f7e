/*
 * Orders pieces by sn ascending through compareTo; each Word in ws holds an array of ActualWord,
 * each with one string w.
 */
package com.telbevik.keycustomer.domain;

public class SpeechBean implements Comparable<SpeechBean> {
    public int sn;
    public Word[] ws;

    @Override
    public int compareTo(SpeechBean speechBean) {
        return this.sn - speechBean.sn;
    }

    public static class Word {
        public ActualWord[] cw;
    }

    public static class ActualWord {
        public String w;
    }
}
