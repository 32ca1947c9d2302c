package com.garrilix.common.bean.xyjb;

import java.util.List;

/**
 * chuangguan/withdrawInfo, the withdraw steps of the "win a thousand" challenge (list) and the
 * latest withdrawals of all players (lb_list). The accessors follow the callers, which use both
 * the plain getters and the is_/set_ pairs of the flags.
 */
public class WithdrawInfoBean {
    /**
     * Both lists are null until set, and the getters hand out the stored list itself, so a change
     * made through it changes the bean.
     */
    private List<WithdrawList> list;
    private List<Lb_list> lb_list;

    public List<WithdrawList> getList() {
        return list;
    }

    public void setList(List<WithdrawList> list) {
        this.list = list;
    }

    public List<Lb_list> getLb_list() {
        return lb_list;
    }

    public void setLb_list(List<Lb_list> lb_list) {
        this.lb_list = lb_list;
    }

    /**
     * One withdraw step: money yuan (text) once the level is reached. tx_status 1 withdrawn, 2
     * can withdraw, else not reached; is_next_tx 1 marks the step to withdraw next. place is how many
     * steps share a row. txfs 1 pays 0.3 yuan and more to WeChat, else Alipay; jlsp_num 1 asks
     * for a reward video first; is_verify_phone 1 asks for a phone check first.
     */
    public static class WithdrawList {
        private String withdraw_id;
        private String money;
        /**
         * Number keeps whatever numeric type was set; read it with doubleValue() or intValue() as
         * the use needs.
         */
        private Number max_money;
        private String surplus_title;
        /**
         * The Integer fields stay null when unset, so unboxing one, as in getTx_status() == 1 in
         * Java, throws unless it is checked for null first.
         */
        private Integer place;
        private Integer tx_status;
        /**
         * is_next_tx and is_verify_phone are int, so they read 0 when unset, which is neither the
         * next step nor a phone check.
         */
        private int is_next_tx;
        private Integer txfs;
        private Integer jlsp_num;
        private int is_verify_phone;
        /**
         * false unless set, so no captcha is asked; captcha_id and verify_mode are null until set.
         */
        private boolean is_verify_captcha;
        private String captcha_id;
        private String verify_mode;

        public String getWithdraw_id() {
            return withdraw_id;
        }

        public void setWithdraw_id(String withdraw_id) {
            this.withdraw_id = withdraw_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /** The highest amount of the step, a number as the server wrote it (1000, 0.3). */
        public Number getMax_money() {
            return max_money;
        }

        public void setMax_money(Number max_money) {
            this.max_money = max_money;
        }

        public String getSurplus_title() {
            return surplus_title;
        }

        public void setSurplus_title(String surplus_title) {
            this.surplus_title = surplus_title;
        }

        public Integer getPlace() {
            return place;
        }

        public void setPlace(Integer place) {
            this.place = place;
        }

        public Integer getTx_status() {
            return tx_status;
        }

        public void setTx_status(Integer tx_status) {
            this.tx_status = tx_status;
        }

        public int is_next_tx() {
            return is_next_tx;
        }

        public void set_next_tx(int is_next_tx) {
            this.is_next_tx = is_next_tx;
        }

        public Integer getTxfs() {
            return txfs;
        }

        public void setTxfs(Integer txfs) {
            this.txfs = txfs;
        }

        public Integer getJlsp_num() {
            return jlsp_num;
        }

        public void setJlsp_num(Integer jlsp_num) {
            this.jlsp_num = jlsp_num;
        }

        public int is_verify_phone() {
            return is_verify_phone;
        }

        public void set_verify_phone(int is_verify_phone) {
            this.is_verify_phone = is_verify_phone;
        }

        public boolean is_verify_captcha() {
            return is_verify_captcha;
        }

        public void set_verify_captcha(boolean is_verify_captcha) {
            this.is_verify_captcha = is_verify_captcha;
        }

        public String getCaptcha_id() {
            return captcha_id;
        }

        public void setCaptcha_id(String captcha_id) {
            this.captcha_id = captcha_id;
        }

        public String getVerify_mode() {
            return verify_mode;
        }

        public void setVerify_mode(String verify_mode) {
            this.verify_mode = verify_mode;
        }
    }

    /** One line of the withdrawals ticker: who (pic), what (text, HTML) and when (time_msg). */
    public static class Lb_list {
        /**
         * All three are null until set; text is HTML and has to be parsed before it is shown.
         */
        private String pic;
        private String text;
        private String time_msg;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTime_msg() {
            return time_msg;
        }

        public void setTime_msg(String time_msg) {
            this.time_msg = time_msg;
        }
    }
}
