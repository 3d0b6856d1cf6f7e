/*
 * Maps the personal-center response into nested types. Data holds an ordered template list and a
 * member object, each template holds its entries in subsets, and an entry may carry a ticker whose
 * click holds a spm value. Nothing here computes or validates: every list or object missing from
 * the payload is null and every int is 0, so readers must null-check before iterating.
 */
package com.telbevik.keycustomer.net.result;

import java.util.List;

/**
 * 个人中心（我的）页面数据：按顺序排列的模板，type 1 为订单状态卡片，其它为入口宫格
 */
public class PersonalcenterResult extends BaseResult<PersonalcenterResult.Data> {

    public static class Data {
        /**
         * Kept in the order received, which is the page order; null when the payload has no
         * templateList.
         */
        private List<TemplateListBean> templateList;
        /**
         * Member data held as received; null when absent.
         */
        private PersonalCenterResultMember member;

        public List<TemplateListBean> getTemplateList() {
            return templateList;
        }

        public void setTemplateList(List<TemplateListBean> templateList) {
            this.templateList = templateList;
        }

        public PersonalCenterResultMember getMember() {
            return member;
        }

        public void setMember(PersonalCenterResultMember member) {
            this.member = member;
        }

        /**
         * One block of the page. Type 1 is the order-status card and any other value is a grid of
         * entries, so an unknown new type value falls into the grid case.
         */
        public static class TemplateListBean {
            /**
             * A template with no type in the payload reads 0, so it is treated as a grid, not as
             * the order card.
             */
            private int type;
            private String name;
            private String url;
            private String spm;
            /**
             * This block's entries in payload order; null when none are listed, so check for null
             * before iterating.
             */
            private List<SubsetsBean> subsets;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getSpm() {
                return spm;
            }

            public void setSpm(String spm) {
                this.spm = spm;
            }

            public List<SubsetsBean> getSubsets() {
                return subsets;
            }

            public void setSubsets(List<SubsetsBean> subsets) {
                this.subsets = subsets;
            }

            /**
             * 一个入口：key（订单卡片里是 unpaid/unsend/unreceive/received/return），名称、图标地址、角标数、跳转地址
             */
            public static class SubsetsBean {
                /**
                 * Matching an order-card entry to a state needs these exact key strings; any other
                 * key matches no state.
                 */
                private String key;
                private String name;
                private String content;
                /**
                 * The badge count defaults to 0 when absent, so a badge shown only for num greater
                 * than 0 stays hidden for those entries.
                 */
                private int num;
                private String url;
                private String spm;
                /**
                 * Null when the entry has no ticker, so reading the click spm needs null checks on
                 * tickerInfo and on click, as in getTickerInfo().getClick().getSpm().
                 */
                private TickerInfo tickerInfo;

                public String getKey() {
                    return key;
                }

                public void setKey(String key) {
                    this.key = key;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getNum() {
                    return num;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getSpm() {
                    return spm;
                }

                public void setSpm(String spm) {
                    this.spm = spm;
                }

                public TickerInfo getTickerInfo() {
                    return tickerInfo;
                }

                public void setTickerInfo(TickerInfo tickerInfo) {
                    this.tickerInfo = tickerInfo;
                }

                /**
                 * Wrapper whose only content is click, so the JSON path tickerInfo.click.spm maps
                 * one level per class.
                 */
                public static class TickerInfo {
                    private Click click;

                    public Click getClick() {
                        return click;
                    }

                    public void setClick(Click click) {
                        this.click = click;
                    }

                    public static class Click {
                        private String spm;

                        public String getSpm() {
                            return spm;
                        }

                        public void setSpm(String spm) {
                            this.spm = spm;
                        }
                    }
                }
            }
        }

        /**
         * 门店类型引导卡片：res 为 0 且有 other 时展示
         */
        public static class TagInfo {
            /**
             * The card shows only when res is 0 and other is present. A missing res also reads 0,
             * so an absent res alone does not hide the card.
             */
            private int res;
            private String spm;
            /**
             * Null when the payload has no other, and that alone keeps the card hidden.
             */
            private Other other;

            public int getRes() {
                return res;
            }

            public void setRes(int res) {
                this.res = res;
            }

            public String getSpm() {
                return spm;
            }

            public void setSpm(String spm) {
                this.spm = spm;
            }

            public Other getOther() {
                return other;
            }

            public void setOther(Other other) {
                this.other = other;
            }

            /**
             * 卡片内容：动图、标题、副标题、按钮文字、按钮渐变色、按钮跳转地址
             */
            public static class Other {
                /**
                 * Only getters exist, so these values come only from deserialization and stay null
                 * for absent keys.
                 */
                private String gif_img;
                private String title;
                private String sub_title;
                private String button_text;
                /**
                 * The button gradient runs from button_start_color to button_end_color; both are
                 * color strings held without parsing, so an invalid one fails only where it is
                 * parsed.
                 */
                private String button_start_color;
                private String button_end_color;
                private String button_url_app;

                public String getGif_img() {
                    return gif_img;
                }

                public String getTitle() {
                    return title;
                }

                public String getSub_title() {
                    return sub_title;
                }

                public String getButton_text() {
                    return button_text;
                }

                public String getButton_start_color() {
                    return button_start_color;
                }

                public String getButton_end_color() {
                    return button_end_color;
                }

                public String getButton_url_app() {
                    return button_url_app;
                }
            }
        }
    }
}
