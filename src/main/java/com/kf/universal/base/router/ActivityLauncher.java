/*
 * Starts Activities and delivers their results to a callback through a headless router fragment
 * added to the host Activity under a fixed tag. The factory overload picks the AndroidX fragment
 * for a FragmentActivity or the platform fragment for a plain Activity, and the constructor reuses
 * an already attached fragment or adds one. launch hands the Intent and callback to that fragment,
 * which later calls ResultCallback from its onActivityResult.
 */
package com.kf.universal.base.router;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 用于无UI启动Activity，并处理Activity result的工具类.
 *
 */
public class ActivityLauncher {

    /**
     * Shared tag in both fragment managers, so later launchers on the same Activity find and reuse
     * the one router fragment.
     */
    private static final String TAG = "ActivityLauncher";
    private Context context;
    private RouterFragment fragment;
    private SupportRouterFragment supportFragment;

    /**
     * The Fragment must be attached, since getActivity returns null otherwise.
     */
    public static ActivityLauncher from(Fragment fragment) {
        return from(fragment.getActivity());
    }

    public static ActivityLauncher from(FragmentActivity activity) {
        return new ActivityLauncher(activity);
    }

    /**
     * Overloads resolve by static type, so a FragmentActivity passed as an Activity takes the
     * platform-fragment path.
     */
    public static ActivityLauncher from(Activity activity) {
        return new ActivityLauncher(activity);
    }

    private ActivityLauncher(FragmentActivity activity) {
        context = activity;
        supportFragment = getSupportFragment(activity);
    }

    private ActivityLauncher(Activity activity) {
        context = activity;
        fragment = getFragment(activity);
    }

    private SupportRouterFragment getSupportFragment(FragmentActivity activity) {
        SupportRouterFragment fragment = findSupportFragment(activity);
        if (fragment == null) {
            fragment = SupportRouterFragment.newInstance();
            androidx.fragment.app.FragmentManager fmanager = activity.getSupportFragmentManager();
            fmanager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Runs the add now so the fragment is attached before launch calls
            // startActivityForResult, and is found by tag on the next lookup.
            fmanager.executePendingTransactions();
        }
        return fragment;
    }

    private SupportRouterFragment findSupportFragment(FragmentActivity activity) {
        return (SupportRouterFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    private RouterFragment getFragment(Activity activity) {
        RouterFragment fragment = findFragment(activity);
        if (fragment == null) {
            fragment = RouterFragment.newInstance();
            FragmentManager fmanager = activity.getFragmentManager();
            fmanager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            // Same immediate flush for the platform FragmentManager.
            fmanager.executePendingTransactions();
        }
        return fragment;
    }

    private RouterFragment findFragment(Activity activity) {
        return (RouterFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    }

    /**
     * 启动Activity
     *
     * @param clazz    目标Activity类
     * @param callback 回调
     */
    public void launch(Class<?> clazz, ResultCallback callback) {
        launch(new Intent(context, clazz), callback);
    }

    /**
     * 启动Activity
     *
     * @param intent   用于启动Activity的Intent
     * @param callback 回调
     */
    public void launch(Intent intent, ResultCallback callback) {
        // Exactly one of the two fragments is set, depending on which constructor ran.
        if (supportFragment != null) {
            supportFragment.launch(intent, callback);

        } else if (fragment != null) {
            fragment.launch(intent, callback);

        } else {
            throw new RuntimeException("please do init first!");
        }
    }

    public interface ResultCallback {
        /**
         * 用于处理Activity result
         * @param resultCode 被启动Activity的结果码
         * @param data       被启动Activity返回的数据
         */
        void onResult(int resultCode, Intent data);
    }
}
