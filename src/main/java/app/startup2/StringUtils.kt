@file:JvmName("StringUtilsKt")

package app.startup2

fun String.startsWithIgnoreCase(other: String?): Boolean = ex.m_2.u(this, other, true)

/**
 * Removes every match. For example, "\\s" turns "a b c" into "abc"; with no match the text comes
 * back unchanged.
 */
fun String.removeRegexMatches(regex: Regex): String = regex.replace(this, "")
