package com.garrilix.common.bean.qcjb;

import java.util.List;

/**
 * The quiz's sign-in page (Sign/cycgqdym, chuangguan/signinpage); the body is read as Result.
 */
public class AnswerSignInBean {

    /**
     * signed_finish is true when the sign-in is done and no dialog needs to show.
     */
    public static class Result {
        /**
         * Null when the body lacks it, not empty, so check it before iterating the days.
         */
        private List<Daily_gold> daily_gold;
        /**
         * Boxed, so it can be null, and unboxing null in a condition throws. Compare it with
         * Boolean.TRUE instead.
         */
        private Boolean signed_finish;

        public List<Daily_gold> getDaily_gold() {
            return daily_gold;
        }

        public void setDaily_gold(List<Daily_gold> daily_gold) {
            this.daily_gold = daily_gold;
        }

        public Boolean getSigned_finish() {
            return signed_finish;
        }

        public void setSigned_finish(Boolean signed_finish) {
            this.signed_finish = signed_finish;
        }

        /**
         * One day of the seven. The is_ flags keep their names as accessors (is_today(),
         * is_signed(), set_today(), set_signed()), which Kotlin callers use both as calls and as
         * the properties is_today and is_signed. money and video_money are yuan as text,
         * money_title the label. select (the selected day) is set on the client only; today is
         * today's day number, which the client also copies onto every item.
         */
        public static class Daily_gold {
            /**
             * Boxed like every field here, so a missing day stays null rather than 0.
             */
            private Integer day;
            private Boolean is_today;
            /**
             * An Integer, unlike the Boolean is_today. Test it against a number, not as a flag.
             */
            private Integer is_signed;
            private String status;
            private String money;
            private String video_money;
            private String money_title;
            /**
             * transient keeps it out of serialization, so a select in the body is never read and
             * the field starts null.
             */
            private transient Boolean select;
            /**
             * Null until the body or the client sets it. The client writes the same number onto
             * every item.
             */
            private Integer today;

            public Integer getDay() {
                return day;
            }

            public void setDay(Integer day) {
                this.day = day;
            }

            public Boolean is_today() {
                return is_today;
            }

            public void set_today(Boolean is_today) {
                this.is_today = is_today;
            }

            public Integer is_signed() {
                return is_signed;
            }

            public void set_signed(Integer is_signed) {
                this.is_signed = is_signed;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getVideo_money() {
                return video_money;
            }

            public void setVideo_money(String video_money) {
                this.video_money = video_money;
            }

            public String getMoney_title() {
                return money_title;
            }

            public void setMoney_title(String money_title) {
                this.money_title = money_title;
            }

            /**
             * Same value as isSelect(); Kotlin callers use it both as select and as isSelect,
             * so both getters exist.
             */
            public Boolean getSelect() {
                return select;
            }

            /**
             * Null until setSelect runs, and both select and isSelect reach this one field, so
             * treat null as not selected.
             */
            public Boolean isSelect() {
                return select;
            }

            public void setSelect(Boolean select) {
                this.select = select;
            }

            public Integer getToday() {
                return today;
            }

            public void setToday(Integer today) {
                this.today = today;
            }
        }
    }
}
