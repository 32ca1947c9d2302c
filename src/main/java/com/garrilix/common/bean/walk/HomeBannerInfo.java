package com.garrilix.common.bean.walk;

import java.util.List;

/** The old me page's banner: the images with the link each one opens. */
public class HomeBannerInfo {
    /**
     * There are no setters, so data, list and each entry are null unless deserialization fills
     * them. Check every level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String photo;
            private String url;

            public String getPhoto() {
                return photo;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
