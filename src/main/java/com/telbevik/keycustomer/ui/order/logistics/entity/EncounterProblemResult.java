/*
 * Response for a list of logistics problem cases: BaseResult carries a Data payload whose
 * case_items list holds CaseItem entries, each made of spm, msg and describe strings.
 */
package com.telbevik.keycustomer.ui.order.logistics.entity;

import com.telbevik.keycustomer.net.result.BaseResult;

import java.util.List;

public class EncounterProblemResult extends BaseResult<EncounterProblemResult.Data> {

    public static class Data {
        /**
         * Null until set; toString then prints null for the list.
         */
        private List<EncounterProblemResult.CaseItem> case_items;
        public void setCase_items(List<CaseItem> case_items) {
            this.case_items = case_items;
        }
        public List<CaseItem> getCase_items() {
            return case_items;
        }
        @Override
        public String toString() {
            return "Data{" +
                    "case_items=" + case_items +
                    '}';
        }
    }

    public static class CaseItem {

        private String spm;
        private String msg;
        private String describe;

        /**
         * CaseItem has only this three-argument constructor, so every caller must supply all three
         * values; the setters can change each one later.
         */
        public CaseItem(String spm, String msg, String describe) {
            this.spm = spm;
            this.msg = msg;
            this.describe = describe;
        }

        public String getDescribe() {
            return describe;
        }

        public String getMsg() {
            return msg;
        }

        public String getSpm() {
            return spm;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSpm(String spm) {
            this.spm = spm;
        }

        @Override
        public String toString() {
            // Each string is printed in single quotes, so an unset field shows as 'null'.
            return "CaseItem{" +
                    "spm='" + spm + '\'' +
                    ", msg='" + msg + '\'' +
                    ", describe='" + describe + '\'' +
                    '}';
        }
    }
}
