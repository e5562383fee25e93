/*
 * App Startup initializer that starts the Facebook SDK and logs any exception instead of
 * rethrowing it, so startup continues. It needs no other initializer and always returns false.
 */
package com.rensavel.android.initializers

import android.content.Context
import androidx.startup.Initializer
import com.facebook.FacebookSdk
import app.core.log.Logger2

class FacebookInitializer : Initializer<Boolean> {

    private val logTag = FacebookInitializer::class.java.name

    override fun create(context: Context): Boolean {
        try {
            FacebookSdk.sdkInitialize(context)
        } catch (e: Exception) {
            Logger2.instance.infoWithThrowable(logTag, "Failed to auto initialize the Facebook SDK", e)
        }

        return false
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }

}
