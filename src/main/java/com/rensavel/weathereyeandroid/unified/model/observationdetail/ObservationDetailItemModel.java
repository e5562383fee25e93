/*
 * Holds the display data for one row of an observation-detail list. The item type is fixed at
 * construction; after that, callers set resource ids for the title, icon and data drawable, the
 * data text, an optional sub text and a visibility flag. Most setters return this so calls can be
 * chained, but setDataDrawableLeftId and setVisible return void and end a chain.
 */
package com.rensavel.weathereyeandroid.unified.model.observationdetail;

public class ObservationDetailItemModel {
    private ObservationDetailItemType observationDetailItemType;
    /**
     * The three int resource ids stay 0 until a setter is called, so callers must treat 0 as
     * unset.
     */
    private int titleResourceId;
    private int iconResourceId;
    private int dataDrawableLeftId;
    private String dataString;
    private String subDataString;
    private boolean isVisible;

    public ObservationDetailItemModel(ObservationDetailItemType observationDetailItemType) {
        this.observationDetailItemType = observationDetailItemType;
    }

    public int getDataDrawableLeftId() {
        return dataDrawableLeftId;
    }

    public void setDataDrawableLeftId(int dataDrawableLeftId) {
        this.dataDrawableLeftId = dataDrawableLeftId;
    }

    public ObservationDetailItemModel setDataString(String dataString) {
        this.dataString = dataString;
        return this;
    }

    public String getDataString() {
        return dataString;
    }

    // Sub data is kept only for wind items.
    public ObservationDetailItemModel setSubDataString(String subDataString) {
        // For any other type, the passed value is dropped and null is stored. For example, a
        // humidity item keeps subDataString null even after setSubDataString("x"), so its hasData
        // depends on dataString alone.
        this.subDataString = this.observationDetailItemType == ObservationDetailItemType.OBSERVATION_DETAIL_ITEM_WIND
                ? subDataString
                : null;
        return this;
    }

    public String getSubDataString() {
        return subDataString;
    }

    /**
     * Only null is checked, so an empty string still counts as data.
     */
    public boolean hasData() {
        return dataString != null || subDataString != null;
    }

    public ObservationDetailItemModel setIconResourceId(int iconResourceId) {
        this.iconResourceId = iconResourceId;
        return this;
    }

    public int getIconResourceId() {
        return iconResourceId;
    }

    public ObservationDetailItemModel setTitleResourceId(int titleResourceId) {
        this.titleResourceId = titleResourceId;
        return this;
    }

    public int getTitleResourceId() {
        return titleResourceId;
    }

    public ObservationDetailItemType getItemType() {
        return observationDetailItemType;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }
}
