/*
 * Player capabilities whose use LicenseChecker gates by license tier.
 */
package app.license;

public enum LicenseFeature
{
    SETUP,
    CASTING,
    ADS,
    DRM,
    RECOMMENDATIONS,
    IMA_DAI;
}
