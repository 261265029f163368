/*
 * Holds one account id and token pair, read field by field.
 */
package com.oblatra.module;

class CleverTapAccount {
    String accountId;
    String token;

    public CleverTapAccount(String accountId,String token) {
        this.accountId = accountId;
        this.token = token;
    }
}
