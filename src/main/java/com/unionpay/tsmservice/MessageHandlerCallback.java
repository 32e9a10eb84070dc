/*
 * Forwards Handler messages whose what is 0 or 1 to the matching TsmService method. For any other
 * value it returns false, so the Handler's own handleMessage runs.
 */
package com.unionpay.tsmservice;

import android.os.Handler;
import android.os.Message;

final class MessageHandlerCallback implements Handler.Callback {
	final TsmService tsmService;

	MessageHandlerCallback(TsmService tsmService) {
		this.tsmService = tsmService;
	}

	@Override
	public final synchronized boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			tsmService.handleMessageZero();
			return true;
		case 1:
			tsmService.handleMessageOne();
			return true;
		}
		return false;
	}
}
