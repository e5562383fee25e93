package app.serialization;

/**
 * The locale the app asks its services for, and the language its texts are formatted in
 * (CountryResolver, provided as the app locale by AppModule.provideAppLocale).
 */
public interface AppLocale {
    /** Supported locale tag such as "en-CA" or "fr-CA", as the services take it. */
    String getNormalizedLocale();

    /** Language part of the normalized locale: "en" or "fr". */
    String getNormalizedLanguage();

    String getLocaleTag();

    String getLanguageCode();

    boolean isFrench();

    boolean isFrenchLocale();
}
