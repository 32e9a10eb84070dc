/*
 * Builds tracking objects and extra-field maps for the package-download reporting. The track
 * function creates a PTracker tagged with a fixed SDK type and version, plus any non-empty module,
 * version and resource names. Callers pass that tracker to the engine start and end helpers, which
 * attach only the o_xenv environment field. getExtraMap builds the same environment field and adds
 * o_pkgtype when a package type is given.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackParams
import com.didichuxing.pkg.download.core.DownloadEnv

/**
 * 数据信息上报
 */
internal object TrackReporter {

    /**
     * 获取增加o_pkgtype和o_xenv字段的ExtraMap
     */
    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // A null or empty pkgType skips the key. The ?: is present only because isEmpty does not
        // smart-cast.
        if (!TextUtils.isEmpty(pkgType)) {
            map["o_pkgtype"] = pkgType ?: ""
        }
        // o_xenv is always present and is read from DownloadEnv on each call.
        map["o_xenv"] = DownloadEnv.instance.xEnv()
        return map
    }

    /**
     * 获取PTracker
     */
    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {
        val params = TrackParams()
        params.sdkType = "Offline"
        params.sdkVersion = "1.2.0"
        // A null or empty name leaves the TrackParams field unset instead of overwriting it.
        if (!TextUtils.isEmpty(moduleName)) {
            params.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            params.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            params.resource = resource
        }
        return PTracker(params)
    }

    /**
     * 无业务方包信息的信息化能力引擎埋点
     */
    internal fun trackNoPkgCommonEngineStart(
        track: PTracker,
        indicator: EngineItem.CommonIndicator
    ) {
        // Unlike getExtraMap, no o_pkgtype is added, because these events carry no package type.
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = DownloadEnv.instance.xEnv()
        track.trackCommonEngineStart(indicator, extraMap)
    }

    /**
     * 无业务方包信息的信息化能力引擎埋点
     */
    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        // errorMsg and errorCode default to empty and 0, so a successful end can pass only the
        // indicator and result.
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = DownloadEnv.instance.xEnv()
        track.trackCommonEngineEnd(indicator, success, errorMsg, errorCode, extraMap)
    }
}
