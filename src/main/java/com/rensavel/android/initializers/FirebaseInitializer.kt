/*
 * App Startup initializer that calls FirebaseApp.initializeApp and logs whether it returned an app
 * or null. It needs no other initializer and returns false whether or not initialization
 * succeeded, so callers get no success signal from it.
 */
package com.rensavel.android.initializers

import android.content.Context
import androidx.startup.Initializer
import com.google.firebase.FirebaseApp
import app.core.log.Logger2

class FirebaseInitializer : Initializer<Boolean> {

    private val logTag = FirebaseInitializer::class.java.name

    override fun create(context: Context): Boolean {
        val firebaseApp = FirebaseApp.initializeApp(context)
        if(firebaseApp == null) {
            Logger2.instance.info(logTag, "FirebaseApp initialization unsuccessful")
        } else {
            Logger2.instance.info(logTag, "FirebaseApp initialization successful")
        }

        return false
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf()
    }

}
