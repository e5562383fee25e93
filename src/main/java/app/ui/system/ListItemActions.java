/*
 * Contract for list items: whether swiping is allowed, refreshing, reporting an item type, and
 * recycling.
 */
package app.ui.system;

public interface ListItemActions
{
    boolean isSwipeEnabled();

    void refresh();

    int getItemType();

    void recycle();
    
}
