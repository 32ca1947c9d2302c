package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Home list item of types 3 and 23: a row of one or more images, each opening its url.
 */
public class HomeImageTask {
    /**
     * A primitive int, 0 until setPosition runs.
     */
    private int position;
    /**
     * Null until set or read from the body, so check data and its list before binding a row.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * src is the image and url what a tap opens. Either may be null, and a null url leaves
         * nothing to open.
         */
        public static class ListBean {
            private String src;
            private String url;

            public String getSrc() {
                return src;
            }

            public String getUrl() {
                return url;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
