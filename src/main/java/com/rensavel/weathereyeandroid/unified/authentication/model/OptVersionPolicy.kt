/*
 * Carries a policy's name, date and version from the constructor; Gson maps each field to its
 * capitalized key when serializing.
 */
package com.rensavel.weathereyeandroid.unified.authentication.model

import com.google.gson.annotations.SerializedName

class OptVersionPolicy(name: String, date: String, version: String) {
    @SerializedName("PolicyName")
    var name: String = name

    @SerializedName("PolicyDate")
    var date: String = date

    @SerializedName("PolicyVersion")
    var version: String = version
}
