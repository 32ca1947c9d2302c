package com.garrilix.common.bean.walk;

/**
 * Home list item of type 15, the video task. remain_time counts down once a second on the client.
 */
public class VideoTaskInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Lowered in place through setRemain_time once a second; 0 when the server sends none.
         */
        private int remain_time;

        public int getRemain_time() {
            return remain_time;
        }

        public void setRemain_time(int remain_time) {
            this.remain_time = remain_time;
        }
    }
}
