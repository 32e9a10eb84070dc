/*
 * Stand-in for the login SDK's sign-in screen: it signs in nobody and shows the phone number and
 * agreements the app handed over.
 */
package com.didi.unifylogin.entrance;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.didi.unifylogin.api.ILoginConfigApi;
import com.didi.unifylogin.api.LoginApi;

public class OneLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Sign-in is not available here.");
        if (LoginApi.getConfig().getPhoneNumber() != null) {
            text.append('\n').append(LoginApi.getConfig().getPhoneNumber());
        }
        for (ILoginConfigApi.Law law : LoginApi.getConfig().getLaws()) {
            text.append('\n').append(law.name);
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
