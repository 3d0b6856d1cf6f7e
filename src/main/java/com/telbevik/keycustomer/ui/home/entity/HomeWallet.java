/*
 * Holds the entries of the home wallet card. Each Wallet has a key, name, amount text and click
 * url, readable only through getters, while the list itself can be replaced.
 */
package com.telbevik.keycustomer.ui.home.entity;

import java.util.List;

/**
 * 首页钱包卡片：余额、欠款、保证金等若干项（subsets）。
 */
public class HomeWallet {
    private List<Wallet> subsets;

    public List<Wallet> getSubsets() {
        return subsets;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show through getSubsets.
     */
    public void setSubsets(List<Wallet> subsets) {
        this.subsets = subsets;
    }

    public static class Wallet {
        private String key;     //balance / debt / deposit
        private String name;    //名称
        private String content; //金额，数字字符串
        private String url;     //点击后打开的地址，空则不可点

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }
    }
}
