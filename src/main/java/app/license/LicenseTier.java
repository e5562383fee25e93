/*
 * License levels; LicenseChecker allows ENTERPRISE, UNLIMITED, LEGACY_ADS, TRIAL and DEVELOPER.
 */
package app.license;

public enum LicenseTier
{
    INVALID,
    FREE,
    PREMIUM,
    PLATINUM,
    ENTERPRISE,
    DEVELOPER,
    UNLIMITED,
    TRIAL,
    LEGACY_ADS,
}
