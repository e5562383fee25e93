package injectionlogging

import org.koin.core.logger.Level

/** How much Koin logs at start: each value hands on to Koin's own level. */
enum class LogLevel(val level: Level) {
    DEBUG(Level.DEBUG),
    INFO(Level.INFO),
    WARNING(Level.WARNING),
    ERROR(Level.ERROR),
    NONE(Level.NONE),
}
