/*
 * Parses a registration-result push and switches home to tab index 2; the switch happens even when
 * parsing yields null, but malformed JSON throws before reaching it.
 */
package com.peltelin.driver.msg.model;

import com.didi.sdk.business.core.home.msg.HHHomeMsg;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.peltelin.driver.home.HomeController;

public class RegisterResultHomeMsg extends HHHomeMsg {
    public static RegisterResultHomeMsg parseRegisterResult(String json) throws JsonSyntaxException {
        RegisterResultHomeMsg msg = new Gson().fromJson(json, RegisterResultHomeMsg.class);
        HomeController.tabSwitcher.switchTab(2);
        return msg;
    }
}
