package com.garrilix.common.model.walk;

import java.util.List;

/**
 * Index/mePageConfigJxjb, the me page; the body is read as Result.
 */
public class NewUserModel {

    /**
     * The page as a list of sections by type: 2 the user with the sign-in state, 4 the grid of
     * entries, 5 the list of links.
     */
    public static class Result {
        /**
         * Null when the body has no list; check it before iterating.
         */
        private List<MyList> list;

        public List<MyList> getList() {
            return list;
        }

        public void setList(List<MyList> list) {
            this.list = list;
        }

        public static class MyList {
            /**
             * Decides which fields of data are filled: 2, 4 and 5 as listed on Result.
             */
            private int type;
            /**
             * Fields the section's type does not send stay null, or 0 for gold.
             */
            private Data data;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Data getData() {
                return data;
            }

            public void setData(Data data) {
                this.data = data;
            }

            /**
             * One section's data; which fields come depends on the section's type: userhead, gold,
             * money (yuan as text), signData and qlq_url for type 2, list for types 4 and 5.
             */
            public static class Data {
                private String userhead;
                /**
                 * A primitive, so a missing gold reads as 0, never null.
                 */
                private int gold;
                /**
                 * Yuan is kept as the server's text; parse it before comparing or adding amounts.
                 */
                private String money;
                /**
                 * Sent for type 2 sections; null in the others.
                 */
                private SignData signData;
                private String qlq_url;
                /**
                 * Rows for types 4 and 5; null in a type 2 section.
                 */
                private List<NewList> list;

                public String getUserhead() {
                    return userhead;
                }

                public void setUserhead(String userhead) {
                    this.userhead = userhead;
                }

                public int getGold() {
                    return gold;
                }

                public void setGold(int gold) {
                    this.gold = gold;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }

                public SignData getSignData() {
                    return signData;
                }

                public void setSignData(SignData signData) {
                    this.signData = signData;
                }

                public String getQlq_url() {
                    return qlq_url;
                }

                public void setQlq_url(String qlq_url) {
                    this.qlq_url = qlq_url;
                }

                public List<NewList> getList() {
                    return list;
                }

                public void setList(List<NewList> list) {
                    this.list = list;
                }

                /**
                 * Today's sign-in state; today_finish is also set on the client once signed.
                 */
                public static class SignData {
                    /**
                     * A primitive, so a missing field reads false, that is, not signed today.
                     */
                    private boolean today_finish;
                    private String qlt_src;

                    public boolean getToday_finish() {
                        return today_finish;
                    }

                    public void setToday_finish(boolean today_finish) {
                        this.today_finish = today_finish;
                    }

                    public String getQlt_src() {
                        return qlt_src;
                    }

                    public void setQlt_src(String qlt_src) {
                        this.qlt_src = qlt_src;
                    }
                }

                /**
                 * An entry: the grid (type 4) shows title, content and icon and routes by style (1
                 * in-app by url, 2 a web page); the link list (type 5) shows text, opens url and
                 * marks a red dot while notice is set. end marks the last row shown and is set on
                 * the client only.
                 */
                public static class NewList {
                    private String title;
                    private String content;
                    private String icon;
                    private String url;
                    /**
                     * A missing style reads as 0, which matches neither 1 nor 2.
                     */
                    private int style;
                    private String text;
                    private String notice;
                    /**
                     * Transient keeps Gson from reading or writing it, so every parsed row starts
                     * false until the client sets it.
                     */
                    private transient boolean end;

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    public int getStyle() {
                        return style;
                    }

                    public void setStyle(int style) {
                        this.style = style;
                    }

                    public String getText() {
                        return text;
                    }

                    public void setText(String text) {
                        this.text = text;
                    }

                    public String getNotice() {
                        return notice;
                    }

                    public void setNotice(String notice) {
                        this.notice = notice;
                    }

                    /**
                     * Same value as isEnd(); Kotlin callers use it both as end and as isEnd, so
                     * both getters exist.
                     */
                    public boolean getEnd() {
                        return end;
                    }

                    public boolean isEnd() {
                        return end;
                    }

                    /**
                     * The only way end gets set, since Gson skips the transient field.
                     */
                    public void setEnd(boolean end) {
                        this.end = end;
                    }
                }
            }
        }
    }
}
