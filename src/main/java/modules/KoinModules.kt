package modules

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin modules the Application starts with. The app resolves its objects through the Dagger
 * component; no class asks Koin for one, so the modules declare nothing yet.
 */
object KoinModules {

    class Config {
        /** Replacement values a test or debug build may hand to the app and network modules. */
        class Overrides
    }

    @JvmStatic fun appModule(config: Config.Overrides?): Module = module { }
    @JvmStatic fun dispatchersModule(): Module = module { }
    @JvmStatic fun networkModule(config: Config.Overrides?): Module = module { }
    @JvmStatic fun databaseModule(): Module = module { }
    @JvmStatic fun repositoryModule(): Module = module { }
    @JvmStatic fun viewModelModule(): Module = module { }
    @JvmStatic fun adsModule(): Module = module { }
    @JvmStatic fun analyticsModule(): Module = module { }
    @JvmStatic fun locationModule(): Module = module { }
    @JvmStatic fun weatherModule(): Module = module { }
    @JvmStatic fun notificationModule(): Module = module { }
    @JvmStatic fun settingsModule(): Module = module { }
    @JvmStatic fun widgetModule(): Module = module { }
    @JvmStatic fun workerModule(): Module = module { }
    @JvmStatic fun authenticationModule(): Module = module { }
    @JvmStatic fun privacyModule(): Module = module { }
}
