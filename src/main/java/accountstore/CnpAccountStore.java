package accountstore;

import app.core.prefs.SharedPrefsStore;

import com.rensavel.weathereyeandroid.core.cnp.model.CnpAccountData;

import persistence.PrefsObjectStore;

/**
 * Keeps one CnpAccountData object in the given SharedPrefsStore.
 */
public class CnpAccountStore implements CnpAccountStorage{

    private final PrefsObjectStore<CnpAccountData> store;

    public CnpAccountStore(SharedPrefsStore sharedPrefsStore) {
        store = new PrefsObjectStore<>(sharedPrefsStore, CnpAccountData.class);
    }

    @Override
    public void save(CnpAccountData cnpAccountData) {
        store.write(cnpAccountData);
    }

    @Override
    public CnpAccountData load() {
        CnpAccountData dto = store.read();
        // Fall back to empty account data when nothing is stored
        if (dto == null) {
            return new CnpAccountData();
        } else {
            return dto;
        }
    }

}
