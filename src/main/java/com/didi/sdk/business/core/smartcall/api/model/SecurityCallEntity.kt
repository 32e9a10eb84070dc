/*
 * Gson model: phone_id and phone_type map by SerializedName, oid maps by its field name, and
 * absent keys stay null.
 */
package com.didi.sdk.business.core.smartcall.api.model

import com.google.gson.annotations.SerializedName

/** A security call the server asks for: the line to dial, its kind and the order it is about. */
class SecurityCallEntity {
    @SerializedName("phone_id")
    var phoneId: String? = null

    @SerializedName("phone_type")
    var phoneType: Int? = null

    var oid: String? = null
}
