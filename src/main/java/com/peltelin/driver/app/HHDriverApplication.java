/*
 * Starts the app process. onCreate records the instance, starts the context and app-state services
 * and registers service implementations, then runs initApplication only if the privacy manager
 * allows it. initApplication starts each library helper in a fixed order and ends by logging the
 * start test flag.
 */
package com.peltelin.driver.app;

import android.app.Application;

import com.didi.sdk.business.api.ApiLogger;
import com.didi.sdk.business.api.AppStateService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.OmegaTrackerProvider;
import com.didi.sdk.business.api.SecurityReportApi;
import com.didi.sdk.business.securityreport.SecurityReportService;
import com.didi.sdk.business.core.broadorder.BroadOrderRecovery;
import com.didi.sdk.business.core.msg.MsgBusinessServiceProviderImpl;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceProviderImpl;
import com.didi.sdk.foundation.pay.BusinessPayPushReceiver;
import com.didi.sdk.foundation.storage.StorageServiceImpl;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.app.abtest.AppStartABTest;
import com.peltelin.driver.app.third.apollo.ApolloInitHelper;
import com.peltelin.driver.app.third.audio.AudioRecordInitHelper;
import com.peltelin.driver.app.third.config.ConfigInitHelper;
import com.peltelin.driver.app.third.location.LocationInitHelper;
import com.peltelin.driver.app.third.log.LogInitHelper;
import com.peltelin.driver.app.third.map.MapInitHelper;
import com.peltelin.driver.app.third.msg.MsgInitHelper;
import com.peltelin.driver.app.third.pay.PayInitHelper;
import com.peltelin.driver.app.third.permission.PermissionInitHelper;
import com.peltelin.driver.app.third.prism.PrismInitHelper;
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper;
import com.peltelin.driver.app.third.toast.ToastInitHelper;
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper;
import com.peltelin.driver.dynamic.KfDynamicHelper;
import com.peltelin.driver.gray.GrayStyleManager;
import com.peltelin.driver.other.privacy.PrivacyProtocolManager;

/** The app's Application: the program's start. */
public class HHDriverApplication extends Application {
    private static final String TAG = "HHDriverApplication";
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static HHDriverApplication sInstance;

    public static HHDriverApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate and before any service init, so the helpers started below
        // can already reach the instance through getInstance.
        sInstance = this;
        ContextProviderService.getInstance().init(this);
        AppStateService.getInstance().init(this);
        // Registers these implementations with ServiceLoader before any init helper runs, so loads
        // made in initApplication, such as the SecurityReportApi load, come after the
        // registration.
        ServiceLoader.register(StorageServiceImpl.class, SecurityReportService.class, BusinessPayPushReceiver.class,
                AudioRecordServiceProviderImpl.class, MsgBusinessServiceProviderImpl.class);
        // When this check fails, only the context and app-state services and the registrations
        // above are in place until initApplication is called.
        if (PrivacyProtocolManager.INSTANCE.shouldInitApplication()) {
            initApplication();
        }
    }

    /** Starts what may run only once the driver has agreed to the privacy policy. */
    public void initApplication() {
        LogInitHelper.init(this);
        ToastInitHelper.init(this);
        ApolloInitHelper.init(this);
        ConfigInitHelper.init(this);
        LocationInitHelper.init(this);
        MapInitHelper.init(this);
        PayInitHelper.init(this);
        PermissionInitHelper.init(this);
        PrismInitHelper.init(this);
        SafetyGodInitHelper.init(this);
        UpgradeInitHelper.init(this);
        KfDynamicHelper.INSTANCE.init(this);
        GrayStyleManager.init(this);
        // Named in full because several objects called ThirdPartyInit exist in different packages;
        // this one is the push set-up.
        com.peltelin.driver.app.third.push.ThirdPartyInit.init(this);
        MsgInitHelper.init();
        // BroadOrderRecovery is handed to AppStateService as a listener, so it is notified on the
        // service's foreground state changes.
        AppStateService.getInstance().addForegroundStateChangeListener(new BroadOrderRecovery());
        AudioRecordInitHelper.init(this);
        // Loads whatever implementation ServiceLoader holds for SecurityReportApi and initialises
        // it with the application.
        ServiceLoader.load(SecurityReportApi.class).get().init(this);
        OmegaTrackerProvider.getInstance().init(this);
        ApiLogger.getInstance().info(TAG, "process start test: " + AppStartABTest.isNewTest());
    }
}
