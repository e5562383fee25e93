/*
 * Lists the value kinds that a remote config item can hold.
 */
package com.rensavel.android.common.configuration.model

enum class RemoteConfigItemType {
    BOOL,
    INT,
    STRING;

    /**
     * Gives full lowercase names, so INT prints as "integer".
     */
    override fun toString(): String {
        return when (this) {
            BOOL -> "boolean"
            INT -> "integer"
            STRING -> "string"
        }
    }
}
