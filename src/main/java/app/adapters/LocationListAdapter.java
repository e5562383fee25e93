/*
 * Renders location search results as a sectioned RecyclerView list, where each section is a header
 * row followed by its locations, and any overflow beyond five locations of one type goes into a
 * collapsible block shown as a single "show more" row. setLocations turns the list of location
 * groups into sections, and every adapter call (count, view type, binding, clicks) walks those
 * sections in order to map a flat position to a section and an index within it. Expanding or
 * collapsing a block changes its row count, so the click handler issues matching insert and remove
 * notifications to keep positions in step. Tapping a location row passes its model to the
 * selection listener.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.core.model.LocationType;
import com.rensavel.weathereyeandroid.unified.activity.LocationSelectionListener;
import com.rensavel.weathereyeandroid.unified.model.LocationSearchListDisplayModel;

import mapper.LocationDisplayMapper;

import resources.DrawableRes;
import resources.ErrorCode;
import resources.IdRes;
import resources.LayoutBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationListAdapter extends RecyclerView.Adapter {

    /**
     * One run of rows; getHeaderRowCount also serves as a kind marker: 0 for a plain section whose
     * first row is the header, 1 for a collapsed block and 2 for an expanded one.
     */
    private interface ListSection {
        int getRowCount();

        int getViewTypeAt(int position);
        LocationType getLocationType();
        List getModels();

        int getHeaderRowCount();

        void addModel(LocationModel model);
        int getModelCount();
        void setExpanded(boolean b);
    }

    /**
     * Plain section: a header row at index 0, then one row per model, so local index i maps to
     * model i - 1.
     */
    private static class LocationSection implements ListSection {
        private LocationType type;
        private List models;

        LocationSection(LocationType type) {
            this.type = type;
            this.models = new ArrayList<>();
        }
        @Override
        public int getRowCount() {
            // For example, three models give four rows.
            return 1 + models.size();
        }

        @Override
        public int getViewTypeAt(int position) {
            return (position == 0
                ? LocationRow.HEADER
                : LocationRow.LOCATION);
        }

        @Override
        public LocationType getLocationType() {
            return type;
        }

        @Override
        public List getModels() {
            return models;
        }

        @Override
        public int getHeaderRowCount() {
            return 0;
        }

        @Override
        public void addModel(LocationModel model) {
            models.add(model);
        }

        @Override
        public int getModelCount() {
            return models.size();
        }

        @Override
        public void setExpanded(boolean b) {
            // Nothing to expand
        }
    }

    /**
     * Overflow block with no header row. When collapsed it is a single SHOW_MORE row; when
     * expanded it is one row per model plus a trailing SHOW_LESS row, so model i sits at local
     * index i.
     */
    private static class CollapsibleSection extends LocationSection {

        private boolean expanded = false;

        CollapsibleSection(LocationType type) {
            super(type);
        }

        private boolean isExpanded() {
            return expanded;
        }

        @Override
        public int getViewTypeAt(int position) {
            if (isExpanded()) {
                // super.getRowCount() is the model count plus one, so with three models indexes 0
                // to 2 are locations and index 3 is SHOW_LESS.
                return position < super.getRowCount() - 1
                    ? LocationRow.LOCATION
                    : LocationRow.SHOW_LESS;
            }
            return LocationRow.SHOW_MORE;
        }

        @Override
        public int getHeaderRowCount() {
            return expanded ? 2 : 1;
        }

        @Override
        public int getRowCount() {
            // When collapsed, the block takes exactly one row however many models it holds.
            return expanded ? super.getRowCount() : 1;
        }

        @Override
        public void setExpanded(boolean b) {
            expanded = b;
        }
    }

    private static final class ItemPosition {

        private ListSection section;
        private int index;

        private ItemPosition(ListSection section, int index) {
            this.section = section;
            this.index = index;
        }

        /**
         * Walks the sections and adds up their row counts until the running total passes the
         * position; the local index is the position minus the rows of earlier sections. Example:
         * with sections of 4 rows and 1 row, position 4 gives the second section at index 0.
         * Returns null for a null list or for a position past the end.
         */
        public static ItemPosition locate(List sections, int position) {
            if (sections != null) {
                int count = 0;
                for (ListSection next : (List<ListSection>) sections) {
                    count += next.getRowCount();
                    if (position < count) {
                        return new ItemPosition(next, position - (count - next.getRowCount()));
                    }
                }
            }
            return null;
        }

        /**
         * Turns the local index into a model index by section kind: index minus one for a plain
         * section (skipping its header), the index unchanged for an expanded block, and null for a
         * collapsed block. Callers use it only for location rows.
         */
        public LocationModel getModel() {
            if (section.getHeaderRowCount() == 0) {
                return (LocationModel)
                    section.getModels().get(index - 1);
            }
            if (section.getHeaderRowCount() == 2) {
                return (LocationModel)
                    section.getModels().get(index);
            }
            return null;
        }

        public ListSection getSection() {
            return section;
        }
    }

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and dispatchBind.
     */
    private static final class LocationRow {

        static final int LOCATION = 3;
        static final int SHOW_LESS = 2;
        static final int SHOW_MORE = 1;
        static final int HEADER = 0;
    }

    /**
     * Receives the adapter position of the row after the first revealed row when a block is
     * expanded.
     */
    public interface ExpandListener {
        void onExpanded(int row);
    }

    public abstract static class BaseViewHolder  extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

    }

    private static class HeaderViewHolder extends BaseViewHolder {
        public TextView title;

        HeaderViewHolder(View headerView) {
            super(headerView);

            this.title = (TextView)headerView.findViewById(IdRes.headerTitle);
        }
    }

    public class LocationViewHolder extends BaseViewHolder  implements View.OnClickListener {

        TextView nameView;
        TextView detailView;

        LocationViewHolder(View packView) {
            super(packView);

            this.nameView = (TextView)packView.findViewById(IdRes.locationName);
            this.detailView = (TextView)packView.findViewById(IdRes.locationDetail);
            packView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position is resolved against the current sections, and only a row that
            // maps to a model notifies the listener.
            int pos = getLayoutPosition();
            LocationModel model = null;

            ItemPosition position = ItemPosition.locate(getSections(LocationListAdapter.this), pos);
            if (position != null) {
                model = position.getModel();
            }
            if (model != null && getSelectionListener(LocationListAdapter.this) != null) {
                getSelectionListener(LocationListAdapter.this).onLocationSelected(model);
            }
        }
    }

    /**
     * Locations that are already chosen; while selectable is false, rows matching one of these are
     * shown disabled.
     */
    private List selectedLocations;

    /**
     * Built by buildSections and possibly the empty list from Collections.emptyList(); after that,
     * it changes only through each section's expanded state.
     */
    private List sections;

    public class ExpandRowViewHolder extends BaseViewHolder implements View.OnClickListener {

        public TextView actionText;

        ExpandRowViewHolder(View packView) {
            super(packView);
            this.actionText = (TextView)packView
                    .findViewById(IdRes.listShowMore);
            packView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Toggles the block that the clicked action row belongs to, using the row count the
            // block had before the toggle.
            int position = getLayoutPosition();
            ItemPosition item =
                    ItemPosition.locate(getSections(LocationListAdapter.this), position);
            if (item != null) {
                ListSection section = item.getSection();
                int count = section.getRowCount();
                // Example: a block starting at 7 with three models spans rows 7 to 10; a click at
                // 10 gives 10 - 4 + 1 = 7, all four rows are removed, and one SHOW_MORE row is
                // inserted at 7.
                if (section.getHeaderRowCount() == 2) {
                    // The clicked row is the last one; move to the first row of the section
                    position -= count;
                    position++;
                    // Notifications surround the state change, so the removal is reported against
                    // the old row count and the insertion against the new one.
                    notifyItemRangeRemoved(position, count);
                    section.setExpanded(false);
                    notifyItemInserted(position);
                } else {
                    // Collapsed block: its single SHOW_MORE row is replaced at the same position
                    // by all the expanded rows, e.g. row 7 becomes rows 7 to 10 for three models.
                    notifyItemRemoved(position);
                    section.setExpanded(true);
                    notifyItemRangeInserted(position, section.getRowCount());
                    if (getExpandListener(LocationListAdapter.this)!= null) {
                        getExpandListener(LocationListAdapter.this).onExpanded(position + 1);
                    }
                }
            }
        }
    }
    private LayoutInflater inflater;

    private ExpandListener expandListener;
    private LocationSelectionListener selectionListener;
    /**
     * When false, bindLocationRow disables the rows whose location appears in selectedLocations.
     */
    private boolean selectable;

    public LocationListAdapter(Context context, boolean selectable) {
        this.inflater = LayoutInflater.from(context);
        this.selectable = selectable;
    }

    /**
     * Adds a group's models to the current section, starting and appending a collapsible section
     * once a plain section already holds five models. Later models go into the returned section,
     * including those of following groups of the same type. Example: eight models of one type give
     * a plain section of five and a collapsible section of three.
     */
    private static ListSection appendModels(List sections,
                                            ListSection section, List models, LocationType locationType) {
        for (Object nextLocation: models) {
            LocationModel model = (LocationModel) nextLocation;
            // Once a plain section holds five models, the rest go into a collapsible section
            if (section.getHeaderRowCount() == 0) {
                if (section.getModelCount() >= 5) {
                    section = new CollapsibleSection(locationType);
                    sections.add(section);
                }
            }
            section.addModel(model);
        }
        return section;
    }

    private void bindHeader(HeaderViewHolder headerHolder, int position) {
        ItemPosition itemPosition = ItemPosition.locate(sections, position);
        if (itemPosition != null) {
            // The header text and leading icon come from the section's location type; for a type
            // the mapper does not handle, the view is left unchanged.
            LocationSearchListDisplayModel headerType =
                LocationDisplayMapper.toDisplayModel(itemPosition.getSection().getLocationType());
            if (headerType != null) {
                headerHolder.title.setText(headerType.getStringResourceId());
                headerHolder.title.setCompoundDrawablesWithIntrinsicBounds(headerType.getDrawableResourceId(), 0, 0, 0);
            }
        }
    }

    private void bindShowLessRow(ExpandRowViewHolder expandRowViewHolder) {
        expandRowViewHolder.actionText.setText(ErrorCode.show_less);
        expandRowViewHolder.actionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.show_less_icon, 0);
    }

    /**
     * Only LocationViewHolder instances are filled in; any other holder sent here by the default
     * branch is ignored.
     */
    private void bindLocationRow(BaseViewHolder holder, int position) {
        if (holder instanceof LocationViewHolder) {
            LocationViewHolder locationHolder = (LocationViewHolder) holder;

            ItemPosition itemPosition = ItemPosition.locate(sections, position);
            LocationModel locationModel = itemPosition == null ? null : itemPosition.getModel();
            if (locationModel != null) {

                locationHolder.nameView.setText(locationModel.getName());
                locationHolder.detailView.setText(describeLocation(locationModel));

                if (!selectable) {
                    // A row is disabled when its search code matches a selected location, ignoring
                    // case.
                    locationHolder.itemView.setEnabled(!containsLocation(selectedLocations, locationModel));
                }
            } else {
                // No location for this row
                locationHolder.itemView.setEnabled(false);
            }
        }
    }

    private void bindShowMoreRow(ExpandRowViewHolder expandRowViewHolder) {
        expandRowViewHolder.actionText.setText(ErrorCode.show_more);
        expandRowViewHolder.actionText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.show_more_icon, 0);
    }

    /**
     * Skips null or empty groups and groups whose first model has no type, and starts a new plain
     * section whenever the type differs from that of the previous kept group, so consecutive
     * groups of the same type share sections. Null or empty input returns an empty list.
     */
    private static List buildSections(List locationGroups) {
        if (locationGroups != null && !locationGroups.isEmpty()) {
            List sections = new ArrayList();
            LocationType previousLocationType = null;
            ListSection section = null;

            for (Object nextGroup : locationGroups) {
                List group = (List) nextGroup;
                LocationModel firstLocation = (group == null || group.isEmpty() ? null : (LocationModel)group.get(0));
                LocationType locationType =
                        (firstLocation == null ? null : firstLocation.getLocationType());

                if (locationType == null) continue;

                if (section == null || previousLocationType != locationType) {
                    section = new LocationSection(locationType);
                    sections.add(section);
                    previousLocationType = locationType;
                }
                section = appendModels(sections, section, group, locationType);
            }
            return sections;
        }
        return Collections.emptyList();
    }

    /**
     * Uses a non-empty postal code if there is one; otherwise joins province and country with ",
     * ", leaving out the separator when the province part adds nothing.
     */
    private static String describeLocation(LocationModel location) {
        String code = location.getPostalCode();
        if (code != null && code.length() > 0) return code;

        StringBuilder buffer = new StringBuilder();
        buffer.append(location.getProvName());
        if (buffer.length() > 0) {
            buffer.append(", ");
        }
        buffer.append(location.getCountryName());

        return buffer.toString();
    }

    private static boolean containsLocation(List selected, LocationModel location) {
        if (selected != null) {
            for (Object locObj: selected) {
                LocationModel loc = (LocationModel) locObj;
                // Both search codes are read directly, so every selected entry and the location
                // being checked need one.
                if (loc.getSearchCode().equalsIgnoreCase(location.getSearchCode())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Static accessors that the inner holders' click handlers use to reach adapter state.
     */
    static List getSections(LocationListAdapter listAdapter) {
        return listAdapter.sections;
    }

    static LocationSelectionListener getSelectionListener(LocationListAdapter listAdapter) {
        return listAdapter.selectionListener;
    }

    static ExpandListener getExpandListener(LocationListAdapter locationListAdapter) {
        return locationListAdapter.expandListener;
    }

    @Override
    public int getItemCount() {
        // The sum of section row counts, so the total changes whenever a block expands or
        // collapses.
        int count = 0;
        if (sections != null) {
            for (Object object : sections) {
                ListSection section = (ListSection) object;
                count += section.getRowCount();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same running-sum walk as ItemPosition.locate and returns -1 past the end, which
        // onCreateViewHolder and dispatchBind treat as a location row.
        int count = 0;
        if (sections != null) {
            for (Object sectionObj : sections) {
                ListSection section = (ListSection) sectionObj;

                int next = section.getRowCount();
                count += next;

                if (position < count) {
                    return section.getViewTypeAt(position - (count - next));
                }
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder vh = (BaseViewHolder)holder;
        dispatchBind(vh, position);
    }

    public void dispatchBind(BaseViewHolder holder, int position) {
        // Switches on the holder's own view type, which is the type it was created for, so each
        // cast matches the holder class onCreateViewHolder built.
        switch (holder.getItemViewType()) {
            case LocationRow.HEADER:
                bindHeader((HeaderViewHolder) holder, position);
                break;
            case LocationRow.SHOW_MORE:
                bindShowMoreRow((ExpandRowViewHolder)holder);
                break;
            case LocationRow.SHOW_LESS:
                bindShowLessRow((ExpandRowViewHolder)holder);
                break;
            case LocationRow.LOCATION:
            default:
                bindLocationRow(holder, position);
                break;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LocationRow.HEADER:
                return new HeaderViewHolder(inflater.inflate(LayoutBinding.location_list_header, parent, false));
            case LocationRow.SHOW_MORE:
            case LocationRow.SHOW_LESS:
                // Show-more and show-less rows share one layout and holder class; dispatchBind
                // sets the text and icon for each type.
                return new ExpandRowViewHolder(inflater.inflate(LayoutBinding.list_show_more_row, parent, false));
            case LocationRow.LOCATION:
            default:
                return new LocationViewHolder(inflater.inflate(LayoutBinding.location_list_item, parent, false));
        }
    }

    public void disableSelection() {
        this.selectable = true;
    }

    public void setSelectionListener(LocationSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setLocations(List locations, List selected) {
        // Rebuilding the sections creates fresh section objects, so every collapsible block starts
        // out collapsed again.
        this.sections = buildSections(locations);
        this.selectedLocations = selected;
        notifyDataSetChanged();
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }
}
