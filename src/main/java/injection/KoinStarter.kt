package injection

import injectionsetup.KoinBuilder
import org.koin.core.context.GlobalContext

/** Starts the global Koin context once; a second start (the Application created again in one process) keeps the first. */
object KoinStarter {
    @JvmStatic
    fun start(builder: KoinBuilder) {
        if (GlobalContext.getOrNull() == null) {
            GlobalContext.startKoin(builder.koinApplication)
        }
    }
}
