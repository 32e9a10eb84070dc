/*
 * Mutable result holder; update overwrites every field in one call and returns this, so one
 * instance can be refilled for each detection instead of being rebuilt.
 */
package com.didi.sdk.business.core.statedetection.data

/** A detection's result: the blocks that keep the driver from getting orders (strong) and the hints (weak). */
class StateDetectBean {
    var status: Int = 0
    var orderId: String? = null
    var driverId: String? = null
    var strongInfos: List<StrongInfo>? = null
    var cityId: Int = 0
    var updateTime: Long = 0
    var weakInfos: List<WeakInfo>? = null
    var detectType: Int = 0

    /**
     * Every argument is written, so passing null for a list clears it; nothing is merged with the
     * previous values.
     */
    fun update(
        status: Int, orderId: String?, driverId: String?, strongInfos: List<StrongInfo>?, cityId: Int,
        updateTime: Long, weakInfos: List<WeakInfo>?, detectType: Int
    ): StateDetectBean {
        this.status = status
        this.orderId = orderId
        this.driverId = driverId
        this.strongInfos = strongInfos
        this.cityId = cityId
        this.updateTime = updateTime
        this.weakInfos = weakInfos
        this.detectType = detectType
        return this
    }

    /** A block, such as location turned off, with the button that mends it. */
    class StrongInfo {
        var id: Int = 0
        var title: String? = null
        var content: String? = null
        var button: Button? = null

        class Button {
            var text: String? = null
        }
    }

    /** A hint, with the driver features it lets the driver change. */
    class WeakInfo {
        var id: Int = 0
        var title: String? = null
        var content: String? = null
        var features: List<DriverFeature>? = null

        class DriverFeature {
            var key: String? = null
            var value: String? = null
        }
    }
}
