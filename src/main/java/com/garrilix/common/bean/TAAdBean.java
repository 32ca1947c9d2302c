package com.garrilix.common.bean;

/**
 * A TuiA (推啊) ad as its ad service answers: data is the ad, or null when there is none. imageUrl
 * is the picture, activityUrl the page a click opens (an "alipays:" link goes to Alipay),
 * packageName the app the ad needs installed, if any, extTitle the page's title, and
 * reportExposureUrl and reportClickUrl the links that report the ad seen and clicked.
 */
public class TAAdBean {
    /**
     * Check data for null before reading any of its fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This class is static so it can be created without an outer TAAdBean instance, which a JSON
     * reader needs.
     */
    public static class DataBean {
        private String imageUrl;
        /**
         * activityUrl may use the "alipays:" scheme instead of http, so the code that opens it
         * must handle a non-web link.
         */
        private String activityUrl;
        private String packageName;
        private String extTitle;
        private String reportExposureUrl;
        private String reportClickUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public void setActivityUrl(String activityUrl) {
            this.activityUrl = activityUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getExtTitle() {
            return extTitle;
        }

        public void setExtTitle(String extTitle) {
            this.extTitle = extTitle;
        }

        public String getReportExposureUrl() {
            return reportExposureUrl;
        }

        public void setReportExposureUrl(String reportExposureUrl) {
            this.reportExposureUrl = reportExposureUrl;
        }

        public String getReportClickUrl() {
            return reportClickUrl;
        }

        public void setReportClickUrl(String reportClickUrl) {
            this.reportClickUrl = reportClickUrl;
        }
    }
}
