/*
 * Adapts a remote callback to a ResultListener. For interface ids 1001 and 2001 it parses the JSON
 * string stored under "result" into a Parcelable result object, writes errorCode "10000" and
 * removes "interfaceId". For any other id the bundle passes through unchanged. Afterwards, the
 * errorCode in the bundle decides which listener method runs: onResult receives the whole bundle,
 * and onError receives its errorCode and errorDesc.
 */
package com.unionpay.tsmservice;

import android.os.Bundle;
import android.os.RemoteException;

import com.unionpay.tsmservice.data.ErrorCodes;
import com.unionpay.tsmservice.result.CheckPhoneNumberBuilder;
import com.unionpay.tsmservice.result.CheckPhoneNumberResult;
import com.unionpay.tsmservice.result.DecryptPushMessageBuilder;
import com.unionpay.tsmservice.result.DecryptPushMessageResult;

import org.json.JSONException;
import org.json.JSONObject;

final class BundleResultCallback extends CallbackStub {
	final TsmService tsmService;
	private final ResultListener listener;
	/**
	 * Set by the constructor. Any id other than 1001 or 2001 skips parsing, so the errorCode
	 * already in the bundle decides the outcome.
	 */
	private int interfaceId = -1;

	BundleResultCallback(TsmService tsmService, ResultListener listener, int interfaceId) {
		this.tsmService = tsmService;
		this.listener = listener;
		this.interfaceId = interfaceId;
	}

	@Override
	public final void onResult(Bundle result) throws RemoteException {
		// 1001: phone number check result, 2001: decrypted push message
		if (interfaceId == 1001) {
			try {
				String inputResult = result.getString("result");
				JSONObject resultObj = new JSONObject(inputResult);
				// optString returns "" for a missing key, so an absent JSON field becomes an empty
				// string rather than an exception.
				CheckPhoneNumberResult createResult = CheckPhoneNumberBuilder.newBuilder()
						.setPhoneNumber(resultObj.optString("phoneNumber"))
						.setVerifyMsg(resultObj.optString("verifyMsg"))
						.setVerifyStatus(resultObj.optString("verifyStatus")).build();
				result.putString("errorCode", ErrorCodes.Code10000);
				result.putParcelable("result", createResult);
				// This happens only after a successful parse, so the bundle that reaches onResult
				// no longer carries interfaceId.
				result.remove("interfaceId");
			} catch (JSONException e) {
				e.printStackTrace();
				// An empty errorCode fails the check below, so a malformed payload goes to onError
				// with whatever errorDesc the bundle carries.
				result.putString("errorCode", "");
			}
		} else if (interfaceId == 2001) {
			try {
				String inputResult = result.getString("result");
				JSONObject resultObj = new JSONObject(inputResult);
				DecryptPushMessageResult createResult = DecryptPushMessageBuilder.newBuilder()
						.setDecryptMessage(resultObj.optString("decryptMessage"))
						.build();
				result.putString("errorCode", ErrorCodes.Code10000);
				result.putParcelable("result", createResult);
				result.remove("interfaceId");
			} catch (JSONException e) {
				e.printStackTrace();
				result.putString("errorCode", "");
			}
		}
		// equalsIgnoreCase returns false for null, so a bundle with no errorCode also goes to
		// onError.
		if (ErrorCodes.Code10000.equalsIgnoreCase(result.getString("errorCode"))) {
			if (listener != null) {
				listener.onResult(result);
			}
		} else {
			if (listener != null) {
				listener.onError(result.getString("errorCode"), result.getString("errorDesc"));
			}
		}
	}

	@Override
	public final void onError(String errorCode, String errorDesc) throws RemoteException {
		if (listener != null) listener.onError(errorCode, errorDesc);
	}
}
