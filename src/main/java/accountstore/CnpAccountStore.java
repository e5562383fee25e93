/*
 * Persists one CnpAccountData as JSON in a SharedPrefsStore through a JsonPreference made for that
 * class. save writes the record and load reads it back; load never returns null.
 */
package accountstore;

import app.core.prefs.SharedPrefsStore;

import com.rensavel.WeatherEyeAndroid.core.cnp.model.CnpAccountData;

import app.location.background.JsonPreference;

public class CnpAccountStore implements CnpAccountStorage{

    private final JsonPreference store;

    public CnpAccountStore(SharedPrefsStore sharedPrefsStore) {
        store = new JsonPreference(sharedPrefsStore, CnpAccountData.class);
    }

    @Override
    public void save(CnpAccountData cnpAccountData) {
        store.save(cnpAccountData);
    }

    @Override
    public CnpAccountData load() {
        // The JsonPreference was built with CnpAccountData.class, so the loaded object is cast
        // back to that type.
        CnpAccountData dto = (CnpAccountData) store.load();
        // Fall back to empty account data when nothing is stored
        if (dto == null) {
            return new CnpAccountData();
        } else {
            return dto;
        }
    }

}
