/*
 * Unwraps a Compose Locale's Android platform locale into java.util.Locale.
 */
package compose.text.intl

import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.Locale

internal val Locale.javaLocale: java.util.Locale
    get() = (platformLocale as AndroidLocale).javaLocale
