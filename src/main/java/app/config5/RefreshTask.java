/*
 * Final subclass of AppConfiguration that declares no members of its own.
 */
package app.config5;

public final class RefreshTask extends AppConfiguration {
}
