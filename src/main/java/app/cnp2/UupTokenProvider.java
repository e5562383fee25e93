/*
 * Returns the account's persistent token. The first time none is stored, it creates a random UUID
 * string and saves it to account storage, so later calls return the same value.
 */
package app.cnp2;

import com.rensavel.weathereyeandroid.core.cnp.model.CnpAccountData;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class UupTokenProvider {
    private final CnpAccountStorage cnpStore;

    public UupTokenProvider(CnpAccountStorage cnpStore) {
        Intrinsics.checkNotNullParameter(cnpStore, "cnpStore");
        this.cnpStore = cnpStore;
    }

    public final String getOrCreateUupToken() {
        String uupToken = this.cnpStore.load().getUupToken();
        if (uupToken == null) {
            String strUuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(strUuid, "randomUUID().toString()");
            uupToken = strUuid;
            // The record is loaded again before the new token is set on it and the whole record is
            // saved back.
            CnpAccountData accountData = this.cnpStore.load();
            accountData.setUupToken(uupToken);
            this.cnpStore.save(accountData);
        }
        return uupToken;
    }
}
