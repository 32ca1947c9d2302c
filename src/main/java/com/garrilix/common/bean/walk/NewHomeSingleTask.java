package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Home list item of type 21: a list of single tasks, each opening its url.
 */
public class NewHomeSingleTask {
    /**
     * Null when the item comes without data; getData().getList() needs both levels checked.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * May be null or empty; each entry opens its own url.
         */
        private List<NewHomeSingleTaskDataBean> list;

        public List<NewHomeSingleTaskDataBean> getList() {
            return list;
        }

        public void setList(List<NewHomeSingleTaskDataBean> list) {
            this.list = list;
        }

        /**
         * countdown is in seconds and is lowered on the client while the row is shown.
         */
        public static class NewHomeSingleTaskDataBean {
            private String title;
            private String desc;
            private String icon;
            private String url;
            private String btn_text;
            /**
             * Changed in place through setCountdown, so after it runs the value no longer matches
             * what the server sent.
             */
            private int countdown;

            public String getBtn_text() {
                return btn_text;
            }

            public int getCountdown() {
                return countdown;
            }

            public String getDesc() {
                return desc;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setBtn_text(String btn_text) {
                this.btn_text = btn_text;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
