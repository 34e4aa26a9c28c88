/*
 * One earning row, set by Api.rows from the JSON keys that match these field names.
 */
package com.calronia.ModelClasses;

public class MyEarningModel {
    String remark, amount, created_date;

    public String getRemark() {
        return remark;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_date() {
        return created_date;
    }
}
