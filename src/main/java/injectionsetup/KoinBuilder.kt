/*
 * create sets up a new KoinApplication with an Android logger at the chosen level and the given
 * context. modules then adds modules and returns the same builder, so calls chain until
 * KoinStarter starts the application.
 */
package injectionsetup

import android.content.Context
import injectionlogging.LogLevel
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.koinApplication

/** Gathers the Koin application (its Android context, log level and modules) before KoinStarter starts it. */
class KoinBuilder private constructor(val koinApplication: KoinApplication) {

    fun modules(vararg modules: Module): KoinBuilder {
        // Adds to the wrapped application in place rather than to a copy, so the modules from each
        // chained call accumulate.
        koinApplication.modules(*modules)
        return this
    }

    companion object {
        @JvmStatic
        fun create(context: Context, logLevel: LogLevel): KoinBuilder =
            KoinBuilder(
                koinApplication {
                    androidLogger(logLevel.level)
                    androidContext(context)
                },
            )
    }
}
