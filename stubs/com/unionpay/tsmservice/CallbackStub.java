/*
 * Stand-in for UnionPay's TSM client: the callback the TSM service answers a request through.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.RemoteException;

public abstract class CallbackStub {

    public abstract void onResult(Bundle result) throws RemoteException;

    public abstract void onError(String errorCode, String errorDesc) throws RemoteException;
}
