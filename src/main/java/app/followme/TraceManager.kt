package app.followme

import androidx.tracing.Trace

/**
 * The app's performance traces by name ("flow/splash_screen", "flow/hard_start_to_hub"...): a started trace runs
 * as an asynchronous trace section until it is stopped; a discarded one is dropped without being recorded.
 */
class TraceManager {
    private val running = mutableMapOf<String, Int>()
    private var nextCookie = 0

    @Synchronized
    fun startTrace(name: String) {
        if (running.containsKey(name)) return
        val cookie = nextCookie++
        running[name] = cookie
        Trace.beginAsyncSection(name, cookie)
    }

    @Synchronized
    fun stopTrace(name: String) {
        running.remove(name)?.let { Trace.endAsyncSection(name, it) }
    }

    @Synchronized
    fun discardTrace(name: String) {
        running.remove(name)
    }
}
