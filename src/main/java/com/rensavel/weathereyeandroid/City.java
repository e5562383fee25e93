/*
 * Models a place such as a city, park, airport, ski area or school, with French and English names,
 * province and country codes, coordinates, postal data and ad fields. It converts places between
 * three forms: rows from the CityContract content provider, "location" XML elements and Android
 * Parcels. The static loaders build instances through fromCursor, and the loaders that read by id
 * mark the result with fromDatabase. loadCityListSorted puts an optional selected row ahead of a
 * source-filtered, sorted list. The display helpers pick French when the language index is 0 and
 * English otherwise, and pick a province or a country code based on isInternational. writeToParcel
 * and the parcel constructor must handle the fields in the same order and use matching sentinel
 * values for null.
 */
package com.rensavel.WeatherEyeAndroid;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import org.xmlpull.v1.XmlPullParser;

public class City implements Parcelable {
    private Integer rowId;
    private String placeCode;
    private String nameFr;
    private String nameEn;
    private String provinceCode;
    private String provinceNameFr;
    private String provinceNameEn;
    private String countryCode;
    private String countryNameFr;
    private String countryNameEn;
    private Double latitude;
    private Double longitude;
    private Integer listIndex;
    private CityType locationType;
    private CitySource citySource;
    private String gridIndex;
    private String postalCode;
    /**
     * Filled from the "postalCodePrizmC2" XML attribute or the prizmCode column, and never
     * interpreted inside this class.
     */
    private String prizmCode;
    /**
     * Stored as a long read straight from the cursor. fromXml sets it to 0, and in a parcel
     * Long.MIN_VALUE stands for null.
     */
    private Long lastUpdate;

    /**
     * Package-private rather than private. hasAdInfo reports true only when both of the ad fields
     * are set.
     */
    String adCountryProv;
    String adLocation;

    /**
     * Set only by loadById, getOrPlaceholder and the selected row in loadCityListSorted, and
     * carried through parcels as 1 or 0. fromCursor and fromXml leave it false.
     */
    private boolean fromDatabase;

    /**
     * Every field starts as null or false, except gridIndex and postalCode, which start as empty
     * strings. hasPostalCode therefore reports false for a fresh instance, and getFormattedAddress
     * treats it as having a postal code.
     */
    private City() {
        this.rowId = null;
        this.placeCode = null;
        this.nameFr = null;
        this.nameEn = null;
        this.provinceCode = null;
        this.provinceNameFr = null;
        this.provinceNameEn = null;
        this.countryCode = null;
        this.countryNameFr = null;
        this.countryNameEn = null;
        this.latitude = null;
        this.longitude = null;
        this.listIndex = null;
        this.locationType = null;
        this.citySource = null;
        this.lastUpdate = null;
        this.gridIndex = "";
        this.postalCode = "";
        this.prizmCode = null;
        this.adCountryProv = null;
        this.adLocation = null;
        this.fromDatabase = false;
    }

    public final Long getLastUpdate() {
        return lastUpdate;
    }

    public final boolean isFromDatabase() {
        return fromDatabase;
    }

    public final void clearFromDatabase() {
        fromDatabase = false;
    }

    /**
     * Any index other than 0, including negative ones, returns the English name. The result can be
     * null if that language's name was never set.
     */
    public final String getNameForLanguage(int languageIndex) {
        String name = nameEn;

        // Language index 0 selects the French name
        if (languageIndex == 0) {
            name = nameFr;
        }

        return name;
    }

    public final boolean hasPostalCode() {
        // True when either the grid index or the postal code is a non-empty string. A city with
        // only a gridIndex of "12" and postalCode "" counts as having one.
        return ((this.gridIndex != null && this.gridIndex.length() > 0) || (this.postalCode != null && this.postalCode.length() > 0));
    }

    public final Integer getRowId() {
        return rowId;
    }

    // Display formatted full name (Ottawa, Ontario, Canada)
    public final String getFullName() {
        // Province and country names are always the English ones
        String name = this.provinceNameEn;

        // A null countryCode makes isInternational false, so a city with a province name but no
        // country still takes this branch. With Ottawa, Ontario and Canada the result is "Ottawa,
        // Ontario, Canada".
        if (name != null && name.length() > 0 && !this.isInternational()) {
            name += ", " + countryNameEn;
            name = nameEn + ", " + name;
        }
        else {
            // This path is used for international places or an empty province name, for example
            // "Paris, France". A null part is concatenated as the text "null".
            name = nameEn + ", " + countryNameEn;
        }

        return name;
    }
    // Display formatted full name (Ottawa, ON, Canada)
    public final String getFullNameEn() {
        // Province code with the English country name
        String name = provinceCode;

        // Same branching as getFullName, but using the province code. Ottawa with ON and Canada
        // gives "Ottawa, ON, Canada".
        if (name != null && name.length() > 0 && !this.isInternational()) {
            name += ", " + countryNameEn;
            name = nameEn + ", " + name;
        }
        else {
            name = nameEn + ", " + countryNameEn;
        }

        return name;
    }
    // Display formatted label (Ottawa: ON)
    public final String getLabel() {
        String name;

        // No null or empty check is made, so a city without a province code yields a label such as
        // "Paris: null".
        name = nameEn + ": " + provinceCode;

        return name;
    }

    /**
     * Index 0 returns the French province name and every other index returns the English one. The
     * result is null when the chosen language is missing.
     */
    public final String getProvinceName(int languageIndex) {
        String name = provinceNameEn;

        // Language index 0 selects the French name
        if (languageIndex == 0) {
            name = provinceNameFr;
        }

        return name;
    }

    public final void setGridIndex(String pgridIndex) {
        this.gridIndex = pgridIndex;
    }

    public final String getPlaceCode() {
        return placeCode;
    }

    /**
     * Index 0 returns the French country name and every other index returns the English one.
     */
    public final String getCountryName(int languageIndex) {
        String name = countryNameEn;

        // Language index 0 selects the French name
        if (languageIndex == 0) {
            name = countryNameFr;
        }

        return name;
    }

    public final String getProvinceCode() {
        return provinceCode;
    }

    public final String getCountryCode() {
        return countryCode;
    }

    // Display formatted name (Ottawa, ON)
    public final String getDisplayName(int languageIndex) {
        String name;

        // Domestic places with a province show the province code, and the rest fall back to the
        // country code. Ottawa with ON gives "Ottawa, ON"; Paris with FR gives "Paris, FR".
        if (provinceCode != null && provinceCode.length() > 0 && !this.isInternational()) {
            name = provinceCode;
        }
        else {
            name = countryCode;
        }

        name = getNameForLanguage(languageIndex) + ", " + name;

        return name;
    }

    // Display formatted name with postal code, or else with province or country code
    public final String getFormattedAddress(int languageIndex) {
        String name;
        String postalOrProvince;

        // Any non-null postal code takes this branch, including an empty one. Since the
        // constructor, fromCursor and the parcel constructor default postalCode to "", the
        // province/country branch is reached only when postalCode is null.
        if (postalCode != null) {
            postalOrProvince = postalCode;

            // A six-character code is split after the third character, so "K1A0B1" becomes
            // "Ottawa, K1A 0B1". A code of any other length, such as the five-digit "10001", is
            // used unchanged.
            if (postalOrProvince.length() == 6) {
                postalOrProvince = postalOrProvince.substring(0, 3) + " " + postalOrProvince.substring(3);
            }

            name = getNameForLanguage(languageIndex) + ", " + postalOrProvince;
        }
        else {
            if (provinceCode != null && provinceCode.length() > 0 && !this.isInternational()) {
                postalOrProvince = provinceCode;
            }
            else {
                postalOrProvince = countryCode;
            }

            name = getNameForLanguage(languageIndex) + ", " + postalOrProvince;
        }

        return name;
    }

    public final Double getLatitude() {
        return latitude;
    }

    public final Double getLongitude() {
        return longitude;
    }

    public final Integer getListIndex() {
        return listIndex;
    }

    public final CitySource getCitySource() {
        return citySource;
    }

    public final CityType getLocationType() {
        return locationType;
    }

    public final String getGridIndex() {
        return gridIndex;
    }

    public final String getFormattedPostalCode() {
        // Return code as-is if not 6 characters
        String postal = postalCode;

        // Same 3+3 split as getFormattedAddress: "K1A0B1" becomes "K1A 0B1". A null code is
        // returned as null, and a code of any other length is returned as is.
        if (postal != null && postal.length() == 6) {
            postal = postal.substring(0, 3) + " " + postal.substring(3);
        }

        return postal;
    }

    public final String getPostalCode() {
        return postalCode;
    }

    public final String getPrizmCode() {
        return prizmCode;
    }

    public final String getAdCountryProv() {
        return adCountryProv;
    }

    public final String getAdLocation() {
        return adLocation;
    }

    public final boolean hasAdInfo() {
        return adCountryProv != null && adLocation != null;
    }

    public final boolean isCanada() {
        // The comparison ignores case, so "ca" and "Ca" both count. A null code gives false for
        // all three country checks.
        return countryCode != null && countryCode.compareToIgnoreCase("CA") == 0;
    }

    public final boolean isUnitedStates() {
        return countryCode != null && countryCode.compareToIgnoreCase("US") == 0;
    }

    public final boolean isInternational() {
        // Requires a known code that is neither CA nor US. A null countryCode is therefore not
        // international, and the display helpers then treat the place as domestic.
        return countryCode != null && countryCode.compareToIgnoreCase("CA") != 0 && countryCode.compareToIgnoreCase("US") != 0;
    }

    public final String getTypeLabel() {
        String typeName = "";

        // A switch on an enum throws NullPointerException when locationType is null, so this needs
        // a city whose type was set, for example by fromCursor, fromXml or the parcel constructor.
        // GOLF is not listed and falls to the default, giving an empty label.
        switch (locationType) {
        case CITY:
            typeName = "";
            break;
        case PARK:
            typeName = "Park";
            break;
        case AIRPORT:
            typeName = "Airport";
            break;
        case SKI:
            typeName = "Ski Report";
            break;
        case SCHOOL:
            typeName = "School";
            break;
        default:
            typeName = "";
            break;
        }

        return typeName;
    }

    public final String getTypePrefix() {
        String typeName = "";

        // Unlike the labels, PARK, AIRPORT and SCHOOL end in a space so the prefix can be joined
        // to a name, while SKI ends in a colon and no space. A null locationType throws here as
        // well.
        switch (locationType) {
        case CITY:
            typeName = "";
            break;
        case PARK:
            typeName = "Park ";
            break;
        case AIRPORT:
            typeName = "Airport ";
            break;
        case SKI:
            typeName = "Ski Report:";
            break;
        case SCHOOL:
            typeName = "School ";
            break;
        default:
            typeName = "";
            break;
        }

        return typeName;
    }

    public final String getTypePluralName() {
        String typeName = "";

        // This is the only type helper that maps GOLF. An unknown type defaults to "cities", the
        // same value as CITY.
        switch (locationType) {
        case CITY:
            typeName = "cities";
            break;
        case PARK:
            typeName = "parks";
            break;
        case GOLF:
            typeName = "golf";
            break;
        case AIRPORT:
            typeName = "airports";
            break;
        case SKI:
            typeName = "ski";
            break;
        case SCHOOL:
            typeName = "schools";
            break;
        default:
            typeName = "cities";
            break;
        }

        return typeName;
    }

    /**
     * Returns null when no row matches or the query fails. Otherwise the city is marked as coming
     * from the database, which queryById itself does not do.
     */
    public static City loadById(Context context, int locationId) {
        City city = queryById(context, locationId);

        if (city != null) {
            city.fromDatabase = true;
        }
        return city;
    }

    public static City getOrPlaceholder(Context context, int locationId) {
        City city;

        // A negative id does not touch the provider. Instead it returns an empty placeholder whose
        // rowId is Integer.MIN_VALUE and which is still flagged fromDatabase. That rowId survives
        // a parcel round trip, because only -1 is read back as null.
        if (locationId >= 0) {
            city = queryById(context, locationId);
        }
        else {
            city = new City();
            city.rowId = Integer.MIN_VALUE;
        }

        if (city != null) {
            city.fromDatabase = true;
        }
        return city;
    }

    public static City queryById(Context context, int locationId) {
        City city = null;
        Cursor cursor;
        final String[] selectionArgs;
        final String selection;

        try {
            final ContentResolver contentResolver = context.getContentResolver();
            // The projection names every column that fromCursor reads. A column left out here
            // would stay at its constructor default instead of causing an error.
            final String[] FROM = { "_id", "placeCode", "gridIndex", "postalCode", "prizmCode", "cityNameEN", "cityNameFR",
                                    "provinceCode", "provinceNameFR", "provinceNameEN", "countryCode", "countryNameFR", "countryNameEN",
                                    "latitude", "longitude", "adCountryProv", "adLocation", "listIndex", "cityType", "citySource",
                                    "lastUpdate" };

            selection = "_id=?";
            selectionArgs = new String[]{ String.valueOf(locationId) };

            // The id is passed as a bound selection argument. If several rows matched, only the
            // first would be used.
            cursor = contentResolver.query(
                    CityContract.CONTENT_URI,
                    FROM,
                    selection,
                    selectionArgs,
                    null);

            try {
                // When no row matches, city stays null. An exception from the resolver, including
                // a null cursor, is swallowed by the outer catch, and the method also returns
                // null.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    city = City.fromCursor(cursor);
                }
            } finally {
                // The cursor is closed in finally, so it is released even when fromCursor or
                // moveToFirst throws.
                cursor.close();
            }
        } catch (Exception e) {
            // Ignore exception and return null
        }

        return city;
    }

    public static City findByIdAndSource(Context context, int locationId, CitySource source) {
        City city = null;
        Cursor cursor;
        final String[] selectionArgs;
        final String selection;

        try {
            final ContentResolver contentResolver = context.getContentResolver();
            final String[] FROM = { "_id", "placeCode", "gridIndex", "postalCode", "prizmCode", "cityNameEN", "cityNameFR",
                                    "provinceCode", "provinceNameFR", "provinceNameEN", "countryCode", "countryNameFR", "countryNameEN",
                                    "latitude", "longitude", "adCountryProv", "adLocation", "listIndex", "cityType", "citySource",
                                    "lastUpdate" };

            // The source is matched by its enum ordinal as text, the same encoding fromCursor
            // decodes with CitySource.fromOrdinal. A null source drops the filter and makes this
            // the same as queryById.
            if (source != null) {
                selection = "_id=? AND citySource=?";
                selectionArgs = new String[]{ String.valueOf(locationId), String.valueOf(source.ordinal()) };
            }
            else {
                selection = "_id=?";
                selectionArgs = new String[]{ String.valueOf(locationId) };
            }

            cursor = contentResolver.query(
                    CityContract.CONTENT_URI,
                    FROM,
                    selection,
                    selectionArgs,
                    null);

            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    city = City.fromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            // Ignore exception and return null
        }

        return city;
    }

    /**
     * Reads the cursor's current row and does not move the cursor, so callers must position it
     * first. Each field is copied only if its column is in the projection (index not -1) and is
     * not SQL NULL. Otherwise the constructor default stays, which is null for most fields and ""
     * for gridIndex and postalCode.
     */
    public static City fromCursor(Cursor cursor) {
        City city = null;

        try {
            int rowIdColumn             = cursor.getColumnIndex("_id");
            int placeCodeColumn         = cursor.getColumnIndex("placeCode");
            int postalCodeColumn        = cursor.getColumnIndex("postalCode");
            int gridIndexColumn         = cursor.getColumnIndex("gridIndex");
            int prizmCodeColumn         = cursor.getColumnIndex("prizmCode");
            int nameEnColumn            = cursor.getColumnIndex("cityNameEN");
            int nameFrColumn            = cursor.getColumnIndex("cityNameFR");
            int provinceCodeColumn      = cursor.getColumnIndex("provinceCode");
            int provinceNameFrColumn    = cursor.getColumnIndex("provinceNameFR");
            int provinceNameEnColumn    = cursor.getColumnIndex("provinceNameEN");
            int countryCodeColumn       = cursor.getColumnIndex("countryCode");
            int countryNameFrColumn     = cursor.getColumnIndex("countryNameFR");
            int countryNameEnColumn     = cursor.getColumnIndex("countryNameEN");
            int latitudeColumn          = cursor.getColumnIndex("latitude");
            int longitudeColumn         = cursor.getColumnIndex("longitude");
            int adCountryProvColumn     = cursor.getColumnIndex("adCountryProv");
            int adLocationColumn        = cursor.getColumnIndex("adLocation");
            int listIndexColumn         = cursor.getColumnIndex("listIndex");
            int locationTypeColumn      = cursor.getColumnIndex("cityType");
            int citySourceColumn        = cursor.getColumnIndex("citySource");
            int lastUpdateColumn        = cursor.getColumnIndex("lastUpdate");

            // Once the City exists, a later exception leaves a partly filled object rather than
            // null. The result is null only if the column lookups throw before this point.
            city = new City();

            if (rowIdColumn != -1 && !cursor.isNull(rowIdColumn)) city.rowId = cursor.getInt(rowIdColumn);
            if (placeCodeColumn != -1 && !cursor.isNull(placeCodeColumn)) city.placeCode = cursor.getString(placeCodeColumn);
            if (postalCodeColumn != -1 && !cursor.isNull(postalCodeColumn)) city.postalCode = cursor.getString(postalCodeColumn);
            if (gridIndexColumn != -1 && !cursor.isNull(gridIndexColumn)) city.gridIndex = cursor.getString(gridIndexColumn);
            if (prizmCodeColumn != -1 && !cursor.isNull(prizmCodeColumn)) city.prizmCode = cursor.getString(prizmCodeColumn);
            if (nameEnColumn != -1 && !cursor.isNull(nameEnColumn)) city.nameEn = cursor.getString(nameEnColumn);
            if (nameFrColumn != -1 && !cursor.isNull(nameFrColumn)) city.nameFr = cursor.getString(nameFrColumn);
            if (provinceCodeColumn != -1 && !cursor.isNull(provinceCodeColumn)) city.provinceCode = cursor.getString(provinceCodeColumn);
            if (provinceNameFrColumn != -1 && !cursor.isNull(provinceNameFrColumn)) city.provinceNameFr = cursor.getString(provinceNameFrColumn);
            if (provinceNameEnColumn != -1 && !cursor.isNull(provinceNameEnColumn)) city.provinceNameEn = cursor.getString(provinceNameEnColumn);
            if (countryCodeColumn != -1 && !cursor.isNull(countryCodeColumn)) city.countryCode = cursor.getString(countryCodeColumn);
            if (countryNameFrColumn != -1 && !cursor.isNull(countryNameFrColumn)) city.countryNameFr = cursor.getString(countryNameFrColumn);
            if (countryNameEnColumn != -1 && !cursor.isNull(countryNameEnColumn)) city.countryNameEn = cursor.getString(countryNameEnColumn);
            if (latitudeColumn != -1 && !cursor.isNull(latitudeColumn)) city.latitude = cursor.getDouble(latitudeColumn);
            if (longitudeColumn != -1 && !cursor.isNull(longitudeColumn)) city.longitude = cursor.getDouble(longitudeColumn);
            if (adCountryProvColumn != -1 && !cursor.isNull(adCountryProvColumn)) city.adCountryProv = cursor.getString(adCountryProvColumn);
            if (adLocationColumn != -1 && !cursor.isNull(adLocationColumn)) city.adLocation = cursor.getString(adLocationColumn);
            if (listIndexColumn != -1 && !cursor.isNull(listIndexColumn)) city.listIndex = cursor.getInt(listIndexColumn);
            // citySource and cityType are stored as integer ordinals and mapped back through the
            // enums' fromOrdinal helpers.
            if (citySourceColumn != -1 && !cursor.isNull(citySourceColumn)) city.citySource = CitySource.fromOrdinal(cursor.getInt(citySourceColumn));
            if (locationTypeColumn != -1 && !cursor.isNull(locationTypeColumn)) city.locationType = CityType.fromOrdinal(cursor.getInt(locationTypeColumn));
            if (lastUpdateColumn != -1 && !cursor.isNull(lastUpdateColumn)) city.lastUpdate = cursor.getLong(lastUpdateColumn);
        } catch (Exception e) {
            // Return whatever was read so far
        }

        return city;
    }

    public static boolean isPostalCode(String codePart) {
        boolean isPostal = false;

        // Upper-casing first lets lowercase input match. The pattern accepts either exactly five
        // digits, or letter-digit-letter, optional whitespace, digit-letter-digit, where the first
        // letter must come from the listed set. For example "k1a 0b1" and "12345" match, while
        // "D1A 0B1" and "1234" do not.
        if (codePart != null) {
            String code = codePart.toUpperCase();
            isPostal = code.matches("(^\\d{5}$)|(^[ABCEGHJKLMNPRSTVXY]{1}\\d{1}[A-Z]{1}\\s?\\d{1}[A-Z]{1}\\d{1}$)");
        }

        return isPostal;
    }

    /**
     * The parser must be positioned on a start tag. Any element not named "location"
     * (case-insensitive) gives null, and on a start tag no parser state is advanced.
     */
    public static City fromXml(XmlPullParser xmlParser, CityType cityType) {
        City city = null;

        try {
            if (xmlParser.getName().equalsIgnoreCase("location")) {
                city = new City();
                // XML-built cities get rowId -1, the given type and a lastUpdate of 0. A rowId of
                // -1 is the parcel sentinel for null, so it reads back as a null rowId after
                // parcelling.
                city.rowId = -1;
                city.locationType = cityType;
                city.lastUpdate = (long) 0;

                // Attribute names are matched case-insensitively and unknown names are ignored. If
                // a name repeats, the later value wins.
                for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
                    String name = xmlParser.getAttributeName(i);

                    if (name.equalsIgnoreCase("code")) {
                        city.placeCode = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("provCode")) {
                        city.provinceCode = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("countryCode")) {
                        city.countryCode = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("nameEn")) {
                        city.nameEn = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("nameFr")) {
                        city.nameFr = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("provNameEn")) {
                        city.provinceNameEn = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("provNameFr")) {
                        city.provinceNameFr = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("countryNameEn")) {
                        city.countryNameEn = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("countryNameFr")) {
                        city.countryNameFr = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("latitude")) {
                        // A latitude or longitude that is not a valid number throws
                        // NumberFormatException. The catch then returns the city with the
                        // attributes read up to that point.
                        city.latitude = Double.valueOf(xmlParser.getAttributeValue(i));
                    }
                    else if (name.equalsIgnoreCase("longitude")) {
                        city.longitude = Double.valueOf(xmlParser.getAttributeValue(i));
                    }
                    else if (name.equalsIgnoreCase("postalCode")) {
                        city.postalCode = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("postalCodeLocationCode")) {
                        city.gridIndex = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("postalCodePrizmC2")) {
                        city.prizmCode = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("adCountryProv")) {
                        city.adCountryProv = xmlParser.getAttributeValue(i);
                    }
                    else if (name.equalsIgnoreCase("adLocation")) {
                        city.adLocation = xmlParser.getAttributeValue(i);
                    }
                }
            }
        } catch (Exception e) {
            // Return whatever was parsed so far
        }

        return city;
    }

    public static City[] loadCityList(Context context, CitySource citySource, int selectedLocationId) {
        // Default ordering is by the listIndex column, ascending.
        return loadCityListSorted(context, citySource, selectedLocationId, "listIndex ASC");
    }

    /**
     * sortVal is passed to the provider as the sort order unchanged. selectedLocationId below 0
     * skips loading a selected city. Unlike queryById, these queries are not wrapped in a catch,
     * so provider errors reach the caller.
     */
    public static City[] loadCityListSorted(Context context, CitySource citySource, int selectedLocationId, String sortVal) {
        Cursor cursor;
        City[] cityArray;
        City selectedCity = null;
        City city;

        String[] selectionArgs;
        String selection;
        final String[] FROM = { "_id", "placeCode", "gridIndex", "postalCode", "prizmCode", "cityNameEN", "cityNameFR",
                                "provinceCode", "provinceNameFR", "provinceNameEN", "countryCode", "countryNameFR", "countryNameEN",
                                "latitude", "longitude", "adCountryProv", "adLocation", "listIndex", "cityType", "citySource",
                                "lastUpdate" };

        if (selectedLocationId >= 0) {
            selection = "_id=?";
            selectionArgs = new String[]{ String.valueOf(selectedLocationId) };

            cursor = context.getContentResolver().query(
                    CityContract.CONTENT_URI,
                    FROM,
                    selection,
                    selectionArgs,
                    null);

            try {
                // moveToNext on a fresh cursor moves to the first row, so only the first match is
                // used. Only this selected city is flagged fromDatabase; the listed cities are
                // not.
                if (cursor.moveToNext()) {
                    selectedCity = City.fromCursor(cursor);

                    if (selectedCity != null) {
                        selectedCity.fromDatabase = true;
                    }
                }
            } finally {
                cursor.close();
            }
        }

        // The filter is applied only to the list query, not to the selected-city lookup. A
        // selected city from another source is therefore still placed first.
        if (citySource != null) {
            selection = "citySource=?";
            selectionArgs = new String[]{ String.valueOf(citySource.ordinal()) };
        }
        else {
            selection = null;
            selectionArgs = null;
        }

        cursor = context.getContentResolver().query(
                CityContract.CONTENT_URI,
                FROM,
                selection,
                selectionArgs,
                sortVal);

        try {
            // The array holds one extra slot when a selected city was found. That city is not
            // excluded from the list query, so if it also matches the filter it appears twice:
            // first, and again at its sorted position. For example, 3 matching rows plus a
            // selection give 4 entries.
            int cityCount = cursor.getCount() + (selectedCity != null ? 1 : 0);

            if (cityCount > 0) {
                cityArray = new City[cityCount];

                int idx = 0;

                if (selectedCity != null) {
                    cityArray[idx++] = selectedCity;
                }

                while (cursor.moveToNext()) {
                    city = City.fromCursor(cursor);

                    cityArray[idx++] = city;
                }
            }
            else {
                // An empty result gives null rather than an empty array, so callers must check for
                // null.
                cityArray = null;
            }
        } finally {
            cursor.close();
        }

        return cityArray;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. Sentinel values turn back
     * into null: -1 for integers, "" for most strings, NaN for coordinates and Long.MIN_VALUE for
     * lastUpdate. An empty gridIndex or postalCode becomes "" again rather than null, so
     * hasPostalCode behaves the same after a round trip.
     */
    private City(Parcel parcel) {
        // Read city fields
        int val = parcel.readInt();
        this.rowId = (val != -1) ? val : null;
        String strVal = parcel.readString();
        this.placeCode = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.gridIndex = (strVal.compareTo("") != 0) ? strVal : "";
        strVal = parcel.readString();
        this.postalCode = (strVal.compareTo("") != 0) ? strVal : "";
        strVal = parcel.readString();
        this.prizmCode = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.nameFr = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.nameEn = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.provinceCode = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.provinceNameFr = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.provinceNameEn = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.countryCode = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.countryNameFr = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.countryNameEn = (strVal.compareTo("") != 0) ? strVal : null;

        double dblVal = parcel.readDouble();
        this.latitude = (!Double.isNaN(dblVal)) ? dblVal : null;
        dblVal = parcel.readDouble();
        this.longitude = (!Double.isNaN(dblVal)) ? dblVal : null;
        strVal = parcel.readString();
        this.adCountryProv = (strVal.compareTo("") != 0) ? strVal : null;
        strVal = parcel.readString();
        this.adLocation = (strVal.compareTo("") != 0) ? strVal : null;
        val = parcel.readInt();
        this.listIndex = (val != -1) ? val : null;

        val = parcel.readInt();
        // The enums are always written as ordinals, with CITY and MANUAL used when the value was
        // null. A city parcelled with no type or source therefore comes back with those defaults
        // instead of null.
        this.locationType = CityType.fromOrdinal(val);
        val = parcel.readInt();
        this.citySource = CitySource.fromOrdinal(val);
        long lngVal = parcel.readLong();
        this.lastUpdate = (lngVal != Long.MIN_VALUE) ? lngVal : null;
        val = parcel.readInt();
        this.fromDatabase = val == 1;
    }

    // Used by CityCreator
    City(Parcel parcel, byte unused) {
        this(parcel);
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling City objects.
     */
    public static final Creator CREATOR = new CityCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write city fields
        dest.writeInt(this.rowId != null ? this.rowId : -1);
        dest.writeString(this.placeCode != null ? this.placeCode : "");
        dest.writeString(this.gridIndex != null ? this.gridIndex : "");
        dest.writeString(this.postalCode != null ? this.postalCode : "");
        dest.writeString(this.prizmCode != null ? this.prizmCode : "");
        dest.writeString(this.nameFr != null ? this.nameFr : "");
        dest.writeString(this.nameEn != null ? this.nameEn : "");
        dest.writeString(this.provinceCode != null ? this.provinceCode : "");
        dest.writeString(this.provinceNameFr != null ? this.provinceNameFr : "");
        dest.writeString(this.provinceNameEn != null ? this.provinceNameEn : "");
        dest.writeString(this.countryCode != null ? this.countryCode : "");
        dest.writeString(this.countryNameFr != null ? this.countryNameFr : "");
        dest.writeString(this.countryNameEn != null ? this.countryNameEn : "");
        dest.writeDouble(this.latitude != null ? this.latitude : Double.NaN);
        dest.writeDouble(this.longitude != null ? this.longitude : Double.NaN);
        dest.writeString(this.adCountryProv != null ? this.adCountryProv : "");
        dest.writeString(this.adLocation != null ? this.adLocation : "");
        dest.writeInt(this.listIndex != null ? this.listIndex : -1);

        // Enum values are written as ordinals, so reordering the CityType or CitySource constants
        // changes how already parcelled or stored values decode.
        dest.writeInt(this.locationType != null ? this.locationType.ordinal() : CityType.CITY.ordinal());
        dest.writeInt(this.citySource != null ? this.citySource.ordinal() : CitySource.MANUAL.ordinal());
        dest.writeLong(this.lastUpdate != null ? this.lastUpdate : Long.MIN_VALUE);
        dest.writeInt(this.fromDatabase ? 1 : 0);
    }
}
