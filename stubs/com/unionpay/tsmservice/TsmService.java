/*
 * Stand-in for UnionPay's TSM client, a device service: no TSM service runs on this host, so the
 * two handler messages it is sent change nothing.
 */
package com.unionpay.tsmservice;

public class TsmService {

    public void handleMessageZero() {
    }

    public void handleMessageOne() {
    }
}
