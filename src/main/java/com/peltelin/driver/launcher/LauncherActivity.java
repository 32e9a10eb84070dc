package com.peltelin.driver.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelin.driver.R;

/** The launcher screen: the app's MAIN activity. */
public class LauncherActivity extends AppCompatActivity {

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, LauncherActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
    }
}
