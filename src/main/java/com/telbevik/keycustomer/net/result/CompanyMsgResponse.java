/*
 * Response for store information, with success depending on ret as in BaseResult.
 */
package com.telbevik.keycustomer.net.result;

/**
 * 门店信息的返回，其中 level_info 为门店的会员等级
 */
public class CompanyMsgResponse extends BaseResult<CompanyMsgResponse.DataBean> {

    /**
     * Only level_info is held, so it is null when the payload lacks that key.
     */
    public static class DataBean {
        private LevelInfoBean level_info;

        public LevelInfoBean getLevel_info() {
            return level_info;
        }

        public void setLevel_info(LevelInfoBean level_info) {
            this.level_info = level_info;
        }

        /**
         * 会员等级：等级编号与名称
         */
        public static class LevelInfoBean {
            private int level;
            private String level_name;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            /**
             * Builds a debug string: level 2 named Gold prints LevelInfoBean{level=2,
             * level_name='Gold'}, and a missing name prints as null.
             */
            @Override
            public String toString() {
                return "LevelInfoBean{level=" + level + ", level_name='" + level_name + "'}";
            }
        }
    }
}
