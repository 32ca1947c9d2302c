package com.garrilix.common.bean.walk;

import java.util.List;

/**
 * Withdraw/records, one page of the user's withdrawals, newest first: the records, the page count
 * (total_page) and the sum withdrawn (total_money, yuan).
 */
public class WithdrawBeanList {
    /**
     * Null when the page comes without a list.
     */
    private List<WithdrawInfo> list;
    private int total_page;
    /**
     * Text, shown as sent; nothing here sums it from the records in list.
     */
    private String total_money;

    public List<WithdrawInfo> getList() {
        return list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public String getTotal_money() {
        return total_money;
    }

    /** One withdrawal: the amount (yuan), when, its state's text and where it went (pay_type 1 WeChat, 2 Alipay). */
    public static class WithdrawInfo {
        private String money;
        private String time;
        private String status_text;
        /**
         * Text, so compare with "1" and "2" rather than with ints.
         */
        private String pay_type;

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getPay_type() {
            return pay_type;
        }
    }
}
