/*
 * Mutable holder for a widget's size category and its cell width and height. It is filled either
 * by the full constructor or by the no-arg constructor followed by setters.
 */
package com.rensavel.weathereyeandroid.unified.widget.model;

public class WidgetInfoModel {
    private WidgetSize widgetSize;
    private int cellWidth;
    private int cellHeight;

    public int getCellHeight() {
        return cellHeight;
    }

    public int getCellWidth() {
        return cellWidth;
    }

    public WidgetSize getWidgetSize() {
        return widgetSize;
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }

    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

    /**
     * Sets both cell dimensions together and leaves widgetSize unchanged.
     */
    public void setWidgetDimension(int cellWidth, int cellHeight) {
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    public void setWidgetSize(WidgetSize widgetSize) {
        this.widgetSize = widgetSize;
    }

    public WidgetInfoModel(WidgetSize widgetSize, int cellWidth, int cellHeight) {
        this.widgetSize = widgetSize;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    /**
     * Leaves widgetSize null and both cell dimensions 0 until setters run.
     */
    public WidgetInfoModel() {
    }
}
