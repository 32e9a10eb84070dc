/*
 * Stand-in for the recorder SDK's record of one recorded piece: the recorder stand-in records no
 * order, so a record carries its end time and, once sent, that it was uploaded.
 */
package com.didi.sdk.audiorecorder.model;

public class RecordResult {
    public String orderId;
    public int role;
    public long endTime;
    public int version;
    public boolean uploaded;
    public int orderStatus;
    public String driverRegistOrderID;

    public RecordResult(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        return "RecordResult{orderId=" + orderId + ", endTime=" + endTime + ", uploaded=" + uploaded + '}';
    }
}
