/*
 * Picks the partner name for the first known key in a comma-separated list.
 */
package partner;

import kotlin.text.StringsKt;

public final class PartnerMatcher {

    private final PartnerMap partnerMap;
    private String selectedPartner;

    public PartnerMatcher() {
        partnerMap = new PartnerMap();
    }

    public final String getSelectedPartner() {
        return selectedPartner;
    }

    public final void matchPartner(String partners) {
        if (partners == null) {
            selectedPartner = null;
            return;
        }
        System.out.println(partners);
        // Tokens are not trimmed, so "foo,cnn" selects cnn but "foo, cnn" matches nothing. With no
        // match the previous selection stays, and only null input clears it.
        for (String key : StringsKt.split(partners, new String[]{","}, false, 0)) {
            if (partnerMap.containsKey(key)) {
                selectedPartner = (String) partnerMap.get(key);
                break;
            }
        }
    }
}
