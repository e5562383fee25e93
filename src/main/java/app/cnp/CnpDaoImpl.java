package app.cnp;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.f_2;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Data access for the cnp table. Row mapping is repeated in each query method, so a new column
 * must be added to createQuery, bind and all three readers at the same position.
 */
public final class CnpDaoImpl implements CnpDao {
    private final RoomDatabase __db;

    /**
     * Built once per DAO and reused for every insert.
     */
    private final EntityInsertionAdapter<CnpData> __insertionAdapterOfCnpData;

    public CnpDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCnpData = new EntityInsertionAdapter<CnpData>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means a row that conflicts on a unique or primary key is
                // replaced rather than making the insert fail.
                return "INSERT OR REPLACE INTO `cnp` (`location_key`,`place_code`,`psa_enabled`,`cold_enabled`,`snow_enabled`,`temp_swing_enabled`,`rain_enabled`,`lightning_enabled`,`heat_enabled`,`psa_non_weather_enabled`,`imminent_precip_enabled`,`grid_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final CnpData entity) {
                // Null strings take the other branch, so no null value reaches the string setter.
                if (entity.getLocationKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLocationKey());
                }
                if (entity.getPlaceCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPlaceCode());
                }
                // Booleans are stored as 1 or 0, and the readers treat any non-zero value as true.
                final int _tmp = entity.isPsaEnabled() ? 1 : 0;
                statement.bindLong(3, _tmp);
                final int _tmp_1 = entity.isColdEnabled() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = entity.isSnowEnabled() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                final int _tmp_3 = entity.isTempSwingEnabled() ? 1 : 0;
                statement.bindLong(6, _tmp_3);
                final int _tmp_4 = entity.isRainEnabled() ? 1 : 0;
                statement.bindLong(7, _tmp_4);
                final int _tmp_5 = entity.isLightningEnabled() ? 1 : 0;
                statement.bindLong(8, _tmp_5);
                final int _tmp_6 = entity.isHeatEnabled() ? 1 : 0;
                statement.bindLong(9, _tmp_6);
                final int _tmp_7 = entity.isPsaNonWeatherEnabled() ? 1 : 0;
                statement.bindLong(10, _tmp_7);
                final int _tmp_8 = entity.isImminentPrecipEnabled() ? 1 : 0;
                statement.bindLong(11, _tmp_8);
                // gridIndex is written as is, with no range check.
                statement.bindLong(12, entity.getGridIndex());
            }
        };
    }

    /**
     * There are no type converters: every column maps directly to a String, boolean or int.
     */
    public static List getConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert2(final CnpData cnpData,
                          final kotlin.coroutines.Continuation<? super Unit> $completion) {
        return f_2.b(__db, true, new Callable<Unit>() {
                    @Override
                    public Unit call() throws Exception {
                        // The finally runs i() whether the insert succeeds or throws, and B() is
                        // reached only after a successful insert.
                        __db.e();
                        try {
                            __insertionAdapterOfCnpData.insert(cnpData);
                            __db.B();
                            return Unit.INSTANCE;
                        } finally {
                            __db.i();
                        }
                    }
                },
                $completion);
    }

    @Override
    public void deleteByLocationKeys(final List<String> locationKeys) {
        __db.d();
        final StringBuilder _stingBuilder = a4.d_2.b();
        // The loop below binds arguments 1 to n for n keys, so the text built here must hold
        // exactly locationKeys.size() placeholders.
        _stingBuilder.append("DELETE FROM cnp WHERE location_key IN (");
        a4.d_2.a(_stingBuilder, locationKeys.size());
        _stingBuilder.append(")");
        final String _sql = _stingBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.f(_sql);
        // Example: keys ["a", null] bind argument 1 to "a" and argument 2 to NULL. Under SQL
        // comparison rules a NULL inside IN never matches a row.
        int _argIndex = 1;
        for (String _item : locationKeys) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Unlike the other methods, this runs directly on the calling thread rather than through
        // f_2. It uses the same finally pattern, so i() always runs.
        __db.e();
        try {
            _stmt.L();
            __db.B();
        } finally {
            __db.i();
        }
    }

    @Override
    public Object getByPlaceCode(final String placeCode,
                                 final kotlin.coroutines.Continuation<? super List<CnpData>> $completion) {
        // A null placeCode is bound as NULL, and "= NULL" is never true in SQL. So a null argument
        // returns an empty list, not the rows whose place_code is null.
        final String _sql = "SELECT * FROM cnp WHERE place_code = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (placeCode == null) {
            _statement.b1(1);
        } else {
            _statement.f(1, placeCode);
        }
        // A new signal is created for each call, so queries do not share one.
        final CancellationSignal _cancellationSignal = a4.b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<List<CnpData>>() {
            @Override
            public List<CnpData> call() throws Exception {
                final Cursor _cursor = a4.b_2.c(__db, _statement, false, null);
                try {
                    // Column indices are fetched once, before the row loop.
                    final int _cursorIndexOfLocationKey = a4.a_2.e(_cursor, "location_key");
                    final int _cursorIndexOfPlaceCode = a4.a_2.e(_cursor, "place_code");
                    final int _cursorIndexOfPsaEnabled = a4.a_2.e(_cursor, "psa_enabled");
                    final int _cursorIndexOfColdEnabled = a4.a_2.e(_cursor, "cold_enabled");
                    final int _cursorIndexOfSnowEnabled = a4.a_2.e(_cursor, "snow_enabled");
                    final int _cursorIndexOfTempSwingEnabled = a4.a_2.e(_cursor, "temp_swing_enabled");
                    final int _cursorIndexOfRainEnabled = a4.a_2.e(_cursor, "rain_enabled");
                    final int _cursorIndexOfLightningEnabled = a4.a_2.e(_cursor, "lightning_enabled");
                    final int _cursorIndexOfHeatEnabled = a4.a_2.e(_cursor, "heat_enabled");
                    final int _cursorIndexOfPsaNonWeatherEnabled = a4.a_2.e(_cursor, "psa_non_weather_enabled");
                    final int _cursorIndexOfImminentPrecipEnabled = a4.a_2.e(_cursor, "imminent_precip_enabled");
                    final int _cursorIndexOfGridIndex = a4.a_2.e(_cursor, "grid_index");
                    // The list is pre-sized to the row count; an empty result gives an empty list,
                    // never null.
                    final List<CnpData> _result = new ArrayList<CnpData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CnpData _item;
                        final String _tmpLocationKey;
                        // Only the two text columns are null-checked; the boolean and int columns
                        // are read directly.
                        if (_cursor.isNull(_cursorIndexOfLocationKey)) {
                            _tmpLocationKey = null;
                        } else {
                            _tmpLocationKey = _cursor.getString(_cursorIndexOfLocationKey);
                        }
                        final String _tmpPlaceCode;
                        if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
                            _tmpPlaceCode = null;
                        } else {
                            _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
                        }
                        final boolean _tmpPsaEnabled;
                        final int _tmp = _cursor.getInt(_cursorIndexOfPsaEnabled);
                        // Any non-zero stored value reads as true, not only 1.
                        _tmpPsaEnabled = _tmp != 0;
                        final boolean _tmpColdEnabled;
                        final int _tmp_1 = _cursor.getInt(_cursorIndexOfColdEnabled);
                        _tmpColdEnabled = _tmp_1 != 0;
                        final boolean _tmpSnowEnabled;
                        final int _tmp_2 = _cursor.getInt(_cursorIndexOfSnowEnabled);
                        _tmpSnowEnabled = _tmp_2 != 0;
                        final boolean _tmpTempSwingEnabled;
                        final int _tmp_3 = _cursor.getInt(_cursorIndexOfTempSwingEnabled);
                        _tmpTempSwingEnabled = _tmp_3 != 0;
                        final boolean _tmpRainEnabled;
                        final int _tmp_4 = _cursor.getInt(_cursorIndexOfRainEnabled);
                        _tmpRainEnabled = _tmp_4 != 0;
                        final boolean _tmpLightningEnabled;
                        final int _tmp_5 = _cursor.getInt(_cursorIndexOfLightningEnabled);
                        _tmpLightningEnabled = _tmp_5 != 0;
                        final boolean _tmpHeatEnabled;
                        final int _tmp_6 = _cursor.getInt(_cursorIndexOfHeatEnabled);
                        _tmpHeatEnabled = _tmp_6 != 0;
                        final boolean _tmpPsaNonWeatherEnabled;
                        final int _tmp_7 = _cursor.getInt(_cursorIndexOfPsaNonWeatherEnabled);
                        _tmpPsaNonWeatherEnabled = _tmp_7 != 0;
                        final boolean _tmpImminentPrecipEnabled;
                        final int _tmp_8 = _cursor.getInt(_cursorIndexOfImminentPrecipEnabled);
                        _tmpImminentPrecipEnabled = _tmp_8 != 0;
                        final int _tmpGridIndex;
                        _tmpGridIndex = _cursor.getInt(_cursorIndexOfGridIndex);
                        // The constructor arguments follow the field declaration order in CnpData.
                        _item = new CnpData(_tmpLocationKey,_tmpPlaceCode,_tmpPsaEnabled,_tmpColdEnabled,_tmpSnowEnabled,_tmpTempSwingEnabled,_tmpRainEnabled,_tmpLightningEnabled,_tmpHeatEnabled,_tmpPsaNonWeatherEnabled,_tmpImminentPrecipEnabled,_tmpGridIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the statement released on both success and
                    // exception.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getByLocationKey(final String locationKey,
                                   final kotlin.coroutines.Continuation<? super CnpData> $completion) {
        // A null locationKey is bound as NULL, which matches no row, so the result is null.
        final String _sql = "SELECT * FROM cnp WHERE location_key = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (locationKey == null) {
            _statement.b1(1);
        } else {
            _statement.f(1, locationKey);
        }
        final CancellationSignal _cancellationSignal = a4.b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<CnpData>() {
            @Override
            public CnpData call() throws Exception {
                final Cursor _cursor = a4.b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfLocationKey = a4.a_2.e(_cursor, "location_key");
                    final int _cursorIndexOfPlaceCode = a4.a_2.e(_cursor, "place_code");
                    final int _cursorIndexOfPsaEnabled = a4.a_2.e(_cursor, "psa_enabled");
                    final int _cursorIndexOfColdEnabled = a4.a_2.e(_cursor, "cold_enabled");
                    final int _cursorIndexOfSnowEnabled = a4.a_2.e(_cursor, "snow_enabled");
                    final int _cursorIndexOfTempSwingEnabled = a4.a_2.e(_cursor, "temp_swing_enabled");
                    final int _cursorIndexOfRainEnabled = a4.a_2.e(_cursor, "rain_enabled");
                    final int _cursorIndexOfLightningEnabled = a4.a_2.e(_cursor, "lightning_enabled");
                    final int _cursorIndexOfHeatEnabled = a4.a_2.e(_cursor, "heat_enabled");
                    final int _cursorIndexOfPsaNonWeatherEnabled = a4.a_2.e(_cursor, "psa_non_weather_enabled");
                    final int _cursorIndexOfImminentPrecipEnabled = a4.a_2.e(_cursor, "imminent_precip_enabled");
                    final int _cursorIndexOfGridIndex = a4.a_2.e(_cursor, "grid_index");
                    final CnpData _result;
                    // Only the first row is read. Without ORDER BY, which row comes first is not
                    // defined if several rows share the key.
                    if (_cursor.moveToFirst()) {
                        final String _tmpLocationKey;
                        if (_cursor.isNull(_cursorIndexOfLocationKey)) {
                            _tmpLocationKey = null;
                        } else {
                            _tmpLocationKey = _cursor.getString(_cursorIndexOfLocationKey);
                        }
                        final String _tmpPlaceCode;
                        if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
                            _tmpPlaceCode = null;
                        } else {
                            _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
                        }
                        final boolean _tmpPsaEnabled;
                        final int _tmp = _cursor.getInt(_cursorIndexOfPsaEnabled);
                        _tmpPsaEnabled = _tmp != 0;
                        final boolean _tmpColdEnabled;
                        final int _tmp_1 = _cursor.getInt(_cursorIndexOfColdEnabled);
                        _tmpColdEnabled = _tmp_1 != 0;
                        final boolean _tmpSnowEnabled;
                        final int _tmp_2 = _cursor.getInt(_cursorIndexOfSnowEnabled);
                        _tmpSnowEnabled = _tmp_2 != 0;
                        final boolean _tmpTempSwingEnabled;
                        final int _tmp_3 = _cursor.getInt(_cursorIndexOfTempSwingEnabled);
                        _tmpTempSwingEnabled = _tmp_3 != 0;
                        final boolean _tmpRainEnabled;
                        final int _tmp_4 = _cursor.getInt(_cursorIndexOfRainEnabled);
                        _tmpRainEnabled = _tmp_4 != 0;
                        final boolean _tmpLightningEnabled;
                        final int _tmp_5 = _cursor.getInt(_cursorIndexOfLightningEnabled);
                        _tmpLightningEnabled = _tmp_5 != 0;
                        final boolean _tmpHeatEnabled;
                        final int _tmp_6 = _cursor.getInt(_cursorIndexOfHeatEnabled);
                        _tmpHeatEnabled = _tmp_6 != 0;
                        final boolean _tmpPsaNonWeatherEnabled;
                        final int _tmp_7 = _cursor.getInt(_cursorIndexOfPsaNonWeatherEnabled);
                        _tmpPsaNonWeatherEnabled = _tmp_7 != 0;
                        final boolean _tmpImminentPrecipEnabled;
                        final int _tmp_8 = _cursor.getInt(_cursorIndexOfImminentPrecipEnabled);
                        _tmpImminentPrecipEnabled = _tmp_8 != 0;
                        final int _tmpGridIndex;
                        _tmpGridIndex = _cursor.getInt(_cursorIndexOfGridIndex);
                        _result = new CnpData(_tmpLocationKey,_tmpPlaceCode,_tmpPsaEnabled,_tmpColdEnabled,_tmpSnowEnabled,_tmpTempSwingEnabled,_tmpRainEnabled,_tmpLightningEnabled,_tmpHeatEnabled,_tmpPsaNonWeatherEnabled,_tmpImminentPrecipEnabled,_tmpGridIndex);
                    } else {
                        // The result is null when no row matches, so callers must handle a missing
                        // entry.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(final kotlin.coroutines.Continuation<? super List<CnpData>> $completion) {
        final String _sql = "SELECT * FROM cnp";
        // The query has no placeholders, so the bind count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = a4.b_2.a();
        return f_2.a(__db, false, _cancellationSignal, new Callable<List<CnpData>>() {
            @Override
            public List<CnpData> call() throws Exception {
                final Cursor _cursor = a4.b_2.c(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfLocationKey = a4.a_2.e(_cursor, "location_key");
                    final int _cursorIndexOfPlaceCode = a4.a_2.e(_cursor, "place_code");
                    final int _cursorIndexOfPsaEnabled = a4.a_2.e(_cursor, "psa_enabled");
                    final int _cursorIndexOfColdEnabled = a4.a_2.e(_cursor, "cold_enabled");
                    final int _cursorIndexOfSnowEnabled = a4.a_2.e(_cursor, "snow_enabled");
                    final int _cursorIndexOfTempSwingEnabled = a4.a_2.e(_cursor, "temp_swing_enabled");
                    final int _cursorIndexOfRainEnabled = a4.a_2.e(_cursor, "rain_enabled");
                    final int _cursorIndexOfLightningEnabled = a4.a_2.e(_cursor, "lightning_enabled");
                    final int _cursorIndexOfHeatEnabled = a4.a_2.e(_cursor, "heat_enabled");
                    final int _cursorIndexOfPsaNonWeatherEnabled = a4.a_2.e(_cursor, "psa_non_weather_enabled");
                    final int _cursorIndexOfImminentPrecipEnabled = a4.a_2.e(_cursor, "imminent_precip_enabled");
                    final int _cursorIndexOfGridIndex = a4.a_2.e(_cursor, "grid_index");
                    // An empty table gives an empty list, never null.
                    final List<CnpData> _result = new ArrayList<CnpData>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CnpData _item;
                        final String _tmpLocationKey;
                        if (_cursor.isNull(_cursorIndexOfLocationKey)) {
                            _tmpLocationKey = null;
                        } else {
                            _tmpLocationKey = _cursor.getString(_cursorIndexOfLocationKey);
                        }
                        final String _tmpPlaceCode;
                        if (_cursor.isNull(_cursorIndexOfPlaceCode)) {
                            _tmpPlaceCode = null;
                        } else {
                            _tmpPlaceCode = _cursor.getString(_cursorIndexOfPlaceCode);
                        }
                        final boolean _tmpPsaEnabled;
                        final int _tmp = _cursor.getInt(_cursorIndexOfPsaEnabled);
                        _tmpPsaEnabled = _tmp != 0;
                        final boolean _tmpColdEnabled;
                        final int _tmp_1 = _cursor.getInt(_cursorIndexOfColdEnabled);
                        _tmpColdEnabled = _tmp_1 != 0;
                        final boolean _tmpSnowEnabled;
                        final int _tmp_2 = _cursor.getInt(_cursorIndexOfSnowEnabled);
                        _tmpSnowEnabled = _tmp_2 != 0;
                        final boolean _tmpTempSwingEnabled;
                        final int _tmp_3 = _cursor.getInt(_cursorIndexOfTempSwingEnabled);
                        _tmpTempSwingEnabled = _tmp_3 != 0;
                        final boolean _tmpRainEnabled;
                        final int _tmp_4 = _cursor.getInt(_cursorIndexOfRainEnabled);
                        _tmpRainEnabled = _tmp_4 != 0;
                        final boolean _tmpLightningEnabled;
                        final int _tmp_5 = _cursor.getInt(_cursorIndexOfLightningEnabled);
                        _tmpLightningEnabled = _tmp_5 != 0;
                        final boolean _tmpHeatEnabled;
                        final int _tmp_6 = _cursor.getInt(_cursorIndexOfHeatEnabled);
                        _tmpHeatEnabled = _tmp_6 != 0;
                        final boolean _tmpPsaNonWeatherEnabled;
                        final int _tmp_7 = _cursor.getInt(_cursorIndexOfPsaNonWeatherEnabled);
                        _tmpPsaNonWeatherEnabled = _tmp_7 != 0;
                        final boolean _tmpImminentPrecipEnabled;
                        final int _tmp_8 = _cursor.getInt(_cursorIndexOfImminentPrecipEnabled);
                        _tmpImminentPrecipEnabled = _tmp_8 != 0;
                        final int _tmpGridIndex;
                        _tmpGridIndex = _cursor.getInt(_cursorIndexOfGridIndex);
                        _item = new CnpData(_tmpLocationKey,_tmpPlaceCode,_tmpPsaEnabled,_tmpColdEnabled,_tmpSnowEnabled,_tmpTempSwingEnabled,_tmpRainEnabled,_tmpLightningEnabled,_tmpHeatEnabled,_tmpPsaNonWeatherEnabled,_tmpImminentPrecipEnabled,_tmpGridIndex);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
