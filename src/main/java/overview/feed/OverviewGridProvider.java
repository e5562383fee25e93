/*
 * Supplies overview grid item types for a country code and layout.
 */
package overview.feed;

import cards.GridItemType;

import java.util.List;

public interface OverviewGridProvider {
    List<GridItemType> getOverviewGridItems(String countryCode, boolean isTabletLayout);
}
