/*
 * Chooses the overview grid layout from remote configuration by country and screen type.
 * getOverviewGridItems maps each configured mobile item to a GridItemType and drops entries that
 * are null or map to null. Any failure inside that work becomes an empty list.
 */
package overview.feed;

import kotlin.collections.CollectionsKt;

import cards.GridItemType;

import com.rensavel.android.common.configuration.model.OverviewFeedRemoteConfig;

import app.pelnobex.GridConfigMappingKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.analytics3.RemoteConfigManager;

public final class ConfigOverviewGridProvider implements OverviewGridProvider {
    // Compose stability flag
    public static final int $stable = RemoteConfigManager.$stable;

    private final RemoteConfigManager remoteConfigInteractor;

    public ConfigOverviewGridProvider(RemoteConfigManager remoteConfigInteractor) {
        Intrinsics.checkNotNullParameter(remoteConfigInteractor, "remoteConfigInteractor");
        this.remoteConfigInteractor = remoteConfigInteractor;
    }

    /**
     * Only "ca", in any letter case, on a non-tablet layout reads the remote config's mobile
     * layout. Every other combination returns CollectionsKt.emptyList(). A null countryCode throws before
     * the try block.
     */
    @Override
    public List<GridItemType> getOverviewGridItems(String countryCode, boolean isTabletLayout) {
        List listM;
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        try {
            // Locale.ROOT keeps the lowercasing independent of the device locale.
            String lowerCase = countryCode.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (!Intrinsics.areEqual(lowerCase, "ca") || isTabletLayout) {
                listM = CollectionsKt.emptyList();
            } else {
                // The config lookup, getLayout and getMobile all run inside the try, so a failure
                // in any of them yields an empty list after the stack trace is printed.
                Iterable iterableData = ((OverviewFeedRemoteConfig) this.remoteConfigInteractor.getConfigByKClass(Reflection.getOrCreateKotlinClass(OverviewFeedRemoteConfig.class))).getLayout().getMobile();
                ArrayList arrayList = new ArrayList();
                Iterator it = iterableData.iterator();
                while (it.hasNext()) {
                    OverviewFeedRemoteConfig.GridConfigItem item = (OverviewFeedRemoteConfig.GridConfigItem) it.next();
                    // Config order is kept; for example, a mobile list of four entries with one
                    // null and one that maps to null yields two grid items.
                    GridItemType gridItemType = item != null ? GridConfigMappingKt.toGridItemType(item) : null;
                    if (gridItemType != null) {
                        arrayList.add(gridItemType);
                    }
                }
                listM = arrayList;
            }
        } catch (Exception e) {
            e.printStackTrace();
            listM = CollectionsKt.emptyList();
        }
        return listM;
    }
}
