package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Home list item of type 4: a group of daily tasks shown as cards.
 */
public class HomeTask {
    /**
     * Null until setData runs or the body fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the body lacks it, not empty. Check it before building the cards.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * countdown is in seconds. finish_num arrives as a numeric string, -1 meaning no progress
         * is shown.
         */
        public static class ListBean {
            /**
             * Read as a field by its callers. A value above 0 sends a click through the rule-based
             * reward flow (1 idiom, 2 zqhb, 3 red packet rain).
             */
            public int rule_id;
            /**
             * Text, not a number, so compare it with equals and never with ==.
             */
            private String task_id;
            private String title;
            private String content;
            private String content2;
            private String icon;
            private String tagIcon;
            private String url;
            private String btnContent;
            /**
             * The reward is text as sent. Parse it only with a fallback, since it may be null.
             */
            private String rewardGold;
            private String rewardIcon;
            /**
             * times and maxTimes are primitive ints, so a missing value reads as 0, never null.
             */
            private int times;
            private int maxTimes;
            /**
             * In seconds, so 90 is a minute and a half. 0 when absent.
             */
            private int countdown;
            private int viewTime;
            private int todaySteps;
            private int need_num;
            /**
             * Integer.parseInt throws on null or non-numeric text, so parse it with a fallback and
             * check for -1 before using it as a count.
             */
            private String finish_num;
            /**
             * The field keeps its is_ prefix, so bean naming makes the getter isIs_tx and the
             * setter setIs_tx.
             */
            private boolean is_tx;
            private boolean hasGotStepRed;
            /**
             * A primitive int, 0 when the body lacks it.
             */
            private int withdraw_id;
            private String apkPackagename;

            /**
             * Position and card-shape flags, set on the client after the list is parsed.
             */
            private int index;
            /**
             * Recompute index, first, last and hideDivider whenever the list is filtered or
             * reordered, or cards keep stale shapes.
             */
            private boolean first;
            private boolean last;
            private boolean hideDivider;

            public String getApkPackagename() {
                return apkPackagename;
            }

            public String getBtnContent() {
                return btnContent;
            }

            public String getContent() {
                return content;
            }

            public String getContent2() {
                return content2;
            }

            public int getCountdown() {
                return countdown;
            }

            public String getFinish_num() {
                return finish_num;
            }

            public String getIcon() {
                return icon;
            }

            public int getIndex() {
                return index;
            }

            public int getMaxTimes() {
                return maxTimes;
            }

            public int getNeed_num() {
                return need_num;
            }

            public String getRewardGold() {
                return rewardGold;
            }

            public String getRewardIcon() {
                return rewardIcon;
            }

            public String getTagIcon() {
                return tagIcon;
            }

            public String getTask_id() {
                return task_id;
            }

            public int getTimes() {
                return times;
            }

            public String getTitle() {
                return title;
            }

            public int getTodaySteps() {
                return todaySteps;
            }

            public String getUrl() {
                return url;
            }

            public int getViewTime() {
                return viewTime;
            }

            public int getWithdraw_id() {
                return withdraw_id;
            }

            public boolean isFirst() {
                return first;
            }

            public boolean isHasGotStepRed() {
                return hasGotStepRed;
            }

            public boolean isHideDivider() {
                return hideDivider;
            }

            public boolean isIs_tx() {
                return is_tx;
            }

            public boolean isLast() {
                return last;
            }

            public void setApkPackagename(String apkPackagename) {
                this.apkPackagename = apkPackagename;
            }

            public void setBtnContent(String btnContent) {
                this.btnContent = btnContent;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setContent2(String content2) {
                this.content2 = content2;
            }

            public void setCountdown(int countdown) {
                this.countdown = countdown;
            }

            /**
             * Stores the text unchecked: non-numeric input is kept as is.
             */
            public void setFinish_num(String finish_num) {
                this.finish_num = finish_num;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }

            public void setHasGotStepRed(boolean hasGotStepRed) {
                this.hasGotStepRed = hasGotStepRed;
            }

            public void setHideDivider(boolean hideDivider) {
                this.hideDivider = hideDivider;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            /**
             * index is the client's own count, not part of the body.
             */
            public void setIndex(int index) {
                this.index = index;
            }

            public void setIs_tx(boolean is_tx) {
                this.is_tx = is_tx;
            }

            public void setLast(boolean last) {
                this.last = last;
            }

            public void setMaxTimes(int maxTimes) {
                this.maxTimes = maxTimes;
            }

            public void setNeed_num(int need_num) {
                this.need_num = need_num;
            }

            public void setRewardGold(String rewardGold) {
                this.rewardGold = rewardGold;
            }

            public void setRewardIcon(String rewardIcon) {
                this.rewardIcon = rewardIcon;
            }

            public void setTagIcon(String tagIcon) {
                this.tagIcon = tagIcon;
            }

            public void setTask_id(String task_id) {
                this.task_id = task_id;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTodaySteps(int todaySteps) {
                this.todaySteps = todaySteps;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setViewTime(int viewTime) {
                this.viewTime = viewTime;
            }

            public void setWithdraw_id(int withdraw_id) {
                this.withdraw_id = withdraw_id;
            }
        }
    }
}
