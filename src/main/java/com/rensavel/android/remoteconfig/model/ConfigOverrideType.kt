package com.rensavel.android.remoteconfig.model

/**
 * Override value kinds; toString yields boolean, integer or string instead of the constant names.
 */
enum class ConfigOverrideType {
    BOOL, INT, STRING;

    override fun toString(): String {
        return when(this){
            BOOL -> "boolean"
            INT -> "integer"
            STRING -> "string"
        }
    }
}
