/*
 * One transaction history row. Api.rows fills each field with the string of the JSON key of the
 * same name, so amounts and dates stay text.
 */
package com.calronia.ModelClasses;

public class TransactionHistoryModel {
    String redeem, amount, mobile, added_date, status;

    public String getRedeem() {
        return redeem;
    }

    public String getAmount() {
        return amount;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAdded_date() {
        return added_date;
    }

    public String getStatus() {
        return status;
    }
}
