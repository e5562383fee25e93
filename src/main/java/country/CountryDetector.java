package country;

/** Detects the country of the current location for the CurrentLocation data provider. */
public class CountryDetector {
}
