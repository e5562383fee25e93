package datahub;

/** The current location, one view of it shared by every data provider that the Application registers. */
public class CurrentLocationHolder {
}
