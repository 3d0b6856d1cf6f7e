/*
 * Response whose data is a list of history keywords, each wrapped in a DataBean.
 */
package com.telbevik.keycustomer.net.result;

import java.util.List;

/**
 * 搜索历史关键词
 */
public class SearchHistoryKeyWord extends BaseResult<List<SearchHistoryKeyWord.DataBean>> {

    public static class DataBean {
        private String keyword;

        /**
         * The no-argument constructor creates an empty bean to fill later; the other constructor
         * sets the keyword directly.
         */
        public DataBean() {
        }

        public DataBean(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
