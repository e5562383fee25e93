/*
 * Subclasses the AndroidX CoreComponentFactory, which the platform calls to create app components.
 * Both overrides hand their arguments unchanged to the superclass, so creating the Application and
 * the class loader behaves exactly as the default factory does.
 */
package com.rensavel.android

import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.core.app.CoreComponentFactory

/**
 *
 * This class is used to instantiate the Application class for the app
 *
 */
class TWNComponentFactory : CoreComponentFactory() {

    override fun instantiateApplication(
        classLoader: ClassLoader,
        className: String,
    ): Application {
        // Delegates without change; the returned Application is whatever the superclass builds for
        // className using the given classLoader.
        return super.instantiateApplication(classLoader, className)
    }

    override fun instantiateClassLoader(
        classLoader: ClassLoader,
        applicationInfo: ApplicationInfo,
    ): ClassLoader {
        return super.instantiateClassLoader(classLoader, applicationInfo)
    }
}
