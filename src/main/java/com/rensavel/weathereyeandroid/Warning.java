/*
 * Holds one alert's data, filled either from a database Cursor row by fromCursor or from a Parcel
 * through CREATOR and the private constructor, and written out again by writeToParcel. Both ways
 * of filling it map the source string to a numeric sourcePriority, which compareTo uses together
 * with type to order alerts. In a Parcel, null fields are written as sentinels (-1, an empty
 * string, Long.MIN_VALUE) that the constructor turns back into null, so reads and writes must stay
 * in the same field order.
 */
package com.rensavel.WeatherEyeAndroid;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * POJO for warning.
 */
public class Warning implements Parcelable, Comparable {
    /**
     * Any of these fields may be null, meaning the value was absent in the Cursor row or was
     * written as a sentinel in the Parcel.
     */
    private Integer rowId;
    private Integer languageId;
    private String source;
    private String location;
    private String code;
    private String discussion;
    private String warningId;
    private String name;
    private String message;
    private String status;
    private Integer type;
    private Long dateGmt;
    private Long expirationGmt;
    /**
     * Priority of alert source.
     * 0 means highest priority, 3 means unknown source.
     */
    private Integer sourcePriority;
    
    /**
     * Private constructor
     */
    private Warning() {
        // clearFields does not touch sourcePriority, so a Warning made here has a null priority
        // until fromCursor assigns one.
        clearFields();
    }
    
    /**
     * Private constructor which unserializes a Parcel
     */
    private Warning(Parcel source) {
        // Each read below must match the position of its write in writeToParcel; a shift would
        // put, for example, the name into the warningId field.
        clearFields();
        
        int _int = source.readInt();
        // A real stored value of -1 can't be told apart from the null sentinel, so it also comes
        // back as null.
        rowId = (_int != -1) ? (Integer)_int : null;
        
        _int = source.readInt();
        languageId = (_int != -1) ? (Integer)_int : null;
        
        String _string = source.readString();
        // An empty string is the null sentinel, so a source that was empty before writing also
        // comes back as null.
        this.source = (_string.compareTo("") != 0) ? _string : null;
        
        _string = source.readString();
        location = (_string.compareTo("") != 0) ? _string : null;
        
        _string = source.readString();
        code = (_string.compareTo("") != 0) ? _string : null;
        
        _string = source.readString();
        warningId = (_string.compareTo("") != 0) ? _string : null;
        
        _string = source.readString();
        name = (_string.compareTo("") != 0) ? _string : null;
        
        _string = source.readString();
        message = (_string.compareTo("") != 0) ? _string : null;
        
        _string = source.readString();
        status = (_string.compareTo("") != 0) ? _string : null;
        
        _string = source.readString();
        discussion = (_string.compareTo("") != 0) ? _string : null;
        
        _int = source.readInt();
        type = (_int != -1) ? (Integer)_int : null;
        
        long _long = source.readLong();
        // Long.MIN_VALUE marks a null date, so this field is null whenever that sentinel was
        // written.
        dateGmt = (_long != Long.MIN_VALUE) ? (Long)_long : null;
        
        _long = source.readLong();
        expirationGmt = (_long != Long.MIN_VALUE) ? (Long)_long : null;
        
        /* Assign source priority */
        if (this.source != null) {
            // The match ignores case, so "ec" or "Ec" also gets priority 0; this mapping repeats
            // the one in fromCursor, and both must change together or the two ways of creating a
            // Warning will sort differently.
            if (this.source.compareToIgnoreCase("EC") == 0) {
                sourcePriority = 0;
            }
            else if (this.source.compareToIgnoreCase("NWS") == 0) {
                sourcePriority = 1;
            }
            else if (this.source.compareToIgnoreCase("NAADS") == 0) {
                sourcePriority = 2;
            }
            else {
                // Any source other than the three listed, and a null source, gets priority 3, so
                // such alerts sort after all known sources.
                sourcePriority = 3;
            }
        }
        else {
            sourcePriority = 3;
        }
    }
    
    /**
     * Creates a Warning from a database Cursor
     */
    public static Warning fromCursor(Cursor cursor) {
        Warning warning;
        int colIdIndex;
        int colLanguageIndex;
        int colSourceIndex;
        int colLocationIndex;
        int colCodeIndex;
        int colDiscussionIndex;
        int colWarningIdIndex;
        int colNameIndex;
        int colMessageIndex;
        int colStatusIndex;
        int colTypeIndex;
        int colDateIndex;
        int colExpirationIndex;

        // Every field starts as null, and each one below is set only when its column exists
        // (getColumnIndex does not return -1) and the row's value is not SQL NULL, so a query that
        // leaves out a column simply leaves that field null.
        warning = new Warning();
        
        /* Get indexes */
        colIdIndex = cursor.getColumnIndex("_id");
        colLanguageIndex = cursor.getColumnIndex("language");
        colSourceIndex = cursor.getColumnIndex("source");
        colLocationIndex = cursor.getColumnIndex("location");
        // The code field is read from the column named "n".
        colCodeIndex = cursor.getColumnIndex("n");
        colDiscussionIndex = cursor.getColumnIndex("discussion");
        colWarningIdIndex = cursor.getColumnIndex("warningId");
        colNameIndex = cursor.getColumnIndex("name");
        colMessageIndex = cursor.getColumnIndex("message");
        colStatusIndex = cursor.getColumnIndex("status");
        colTypeIndex = cursor.getColumnIndex("type");
        colDateIndex = cursor.getColumnIndex("dtGmt");
        colExpirationIndex = cursor.getColumnIndex("expirationGmt");

        /* Assign values */
        if ((colIdIndex != -1) && !cursor.isNull(colIdIndex)) {
            // Integer columns are read with getInt, and dates with getLong, so they are boxed only
            // once the column is known to hold a value.
            warning.rowId = (Integer)cursor.getInt(colIdIndex);
        }
        
        if ((colLanguageIndex != -1) && !cursor.isNull(colLanguageIndex)) {
            warning.languageId = (Integer)cursor.getInt(colLanguageIndex);
        }
        
        if ((colSourceIndex != -1) && !cursor.isNull(colSourceIndex)) {
            warning.source = cursor.getString(colSourceIndex);
        }
        
        if ((colLocationIndex != -1) && !cursor.isNull(colLocationIndex)) {
            warning.location = cursor.getString(colLocationIndex);
        }
        
        if ((colCodeIndex != -1) && !cursor.isNull(colCodeIndex)) {
            warning.code = cursor.getString(colCodeIndex);
        }
        
        if ((colDiscussionIndex != -1) && !cursor.isNull(colDiscussionIndex)) {
            warning.discussion = cursor.getString(colDiscussionIndex);
        }
        
        if ((colWarningIdIndex != -1) && !cursor.isNull(colWarningIdIndex)) {
            warning.warningId = cursor.getString(colWarningIdIndex);
        }
        
        if ((colNameIndex != -1) && !cursor.isNull(colNameIndex)) {
            warning.name = cursor.getString(colNameIndex);
        }
        
        if ((colMessageIndex != -1) && !cursor.isNull(colMessageIndex)) {
            warning.message = cursor.getString(colMessageIndex);
        }
        
        if ((colStatusIndex != -1) && !cursor.isNull(colStatusIndex)) {
            warning.status = cursor.getString(colStatusIndex);
        }
        
        if ((colTypeIndex != -1) && !cursor.isNull(colTypeIndex)) {
            warning.type = (Integer)cursor.getInt(colTypeIndex);
        }
        
        if ((colDateIndex != -1) && !cursor.isNull(colDateIndex)) {
            warning.dateGmt = (Long)cursor.getLong(colDateIndex);
        }
        
        if ((colExpirationIndex != -1) && !cursor.isNull(colExpirationIndex)) {
            warning.expirationGmt = (Long)cursor.getLong(colExpirationIndex);
        }
        
        /* Assign source priority */
        if (warning.source != null) {
            // The same case-insensitive mapping as in the Parcel constructor: EC 0, NWS 1, NAADS
            // 2, anything else or null 3.
            if (warning.source.compareToIgnoreCase("EC") == 0) {
                warning.sourcePriority = 0;
            }
            else if (warning.source.compareToIgnoreCase("NWS") == 0) {
                warning.sourcePriority = 1;
            }
            else if (warning.source.compareToIgnoreCase("NAADS") == 0) {
                warning.sourcePriority = 2;
            }
            else {
                warning.sourcePriority = 3;
            }
        }
        else {
            warning.sourcePriority = 3;
        }

        return warning;
    }

    /**
     * Clears all data fields of the Warning
     */
    private void clearFields() {
        // Only the data fields are reset here; sourcePriority is derived from source, and each
        // constructor or factory sets it after the fields are filled.
        rowId = null;
        languageId = null;
        source = null;
        location = null;
        code = null;
        discussion = null;
        warningId = null;
        name = null;
        message = null;
        status = null;
        type = null;
        dateGmt = null;
        expirationGmt = null;
    }
    
    /**
     * Returns the source of the warning
     */
    public final String getSource() {
        return source;
    }

    /**
     * Returns the discussion text
     */
    public final String getDiscussion() {
        return discussion;
    }

    /**
     * Returns the warning name
     */
    public final String getName() {
        return name;
    }

    @Override
    public int compareTo(Object another) {
        /* Order the alerts by
         * 1. Source (EC, NWS, NAADS, other)
         * 2. Type (type 1 first)
         */
        
        Warning anotherAlert;
        
        anotherAlert = (Warning)another;
        
        // Source priority is compared first. An EC alert (priority 0) against an NWS alert
        // (priority 1) returns -1, so the EC alert sorts first no matter what either type is.
        if (sourcePriority == anotherAlert.sourcePriority) {
            // A null type counts as 0, so a null type and type 0 compare as equal when the sources
            // match.
            if (((type != null) ? type : 0) == ((anotherAlert.type != null) ? anotherAlert.type : 0)) {
                return 0;
            }
            else {
                // When the types differ, the alert whose type is 1 sorts first: type 1 against
                // type 2 gives -1, and type 2 against type 1 gives 1.
                return ((((type != null) ? type : 0) == 1) ? -1 : 1);
            }
        }
        else {
            /* The one with the lower source priority value goes first */
            return ((sourcePriority > anotherAlert.sourcePriority) ? 1 : -1);
        }
    }

    /**
     * Returns the warning message
     */
    public final String getMessage() {
        return message;
    }

    /**
     * Returns the warning date (GMT)
     */
    public final Long getDateGmt() {
        return dateGmt;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the Parcel, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nulls are written as sentinels because a Parcel holds plain ints, strings and longs
        // here; the constructor reads these in the same order and maps the sentinels back to null.
        dest.writeInt((rowId != null) ? (int)rowId : -1);
        dest.writeInt((languageId != null) ? (int)languageId : -1);
        dest.writeString((source != null) ? source : "");
        dest.writeString((location != null) ? location : "");
        dest.writeString((code != null) ? code : "");
        dest.writeString((warningId != null) ? warningId : "");
        dest.writeString((name != null) ? name : "");
        dest.writeString((message != null) ? message : "");
        dest.writeString((status != null) ? status : "");
        dest.writeString((discussion != null) ? discussion : "");
        dest.writeInt((type != null) ? (int)type : -1);
        dest.writeLong((dateGmt != null) ? (long)dateGmt : Long.MIN_VALUE);
        dest.writeLong((expirationGmt != null) ? (long)expirationGmt : Long.MIN_VALUE);
    }

    /**
     * Android uses this creator to rebuild a Warning from a Parcel; createFromParcel hands the
     * Parcel to the private constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Warning createFromParcel(Parcel source) {
            return new Warning(source);
        }
        
        // The array is typed as Warning[], so a Parcel that holds several warnings can be read
        // back into an array of Warning objects.
        public Object[] newArray(int size)
        {
            return new Warning[size];
        }
    };
}
