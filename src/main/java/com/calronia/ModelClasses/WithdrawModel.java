/*
 * A withdraw option, whose redeem value WithdrawActivity posts as the chosen option.
 */
package com.calronia.ModelClasses;

public class WithdrawModel {
    String redeem;

    public String getRedeem() {
        return redeem;
    }
}
