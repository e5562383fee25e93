package tracing

/** Tells the splash screen whether this is the process's cold start: true for the first screen of the process only. */
class StartupTraceManager {
    fun isColdStart(): Boolean = synchronized(StartupTraceManager::class.java) {
        val cold = !started
        started = true
        cold
    }

    private companion object {
        var started = false
    }
}
