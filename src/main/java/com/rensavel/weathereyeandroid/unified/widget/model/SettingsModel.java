/*
 * A plain list of setting models, plus the setting-name constants and factories that build each
 * widget's default settings.
 */
package com.rensavel.weathereyeandroid.unified.widget.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SettingsModel extends ArrayList<SettingModel> {

    public static final String FOLLOW_ME = "followMe";
    public static final String  WEATHER_BACKGROUND ="wxBackground";
    public static final String CLOCK ="clock";

    public SettingsModel() {
    }

    public SettingsModel(Collection<? extends SettingModel> c) {
        super(c);
    }

    public static List<SettingModel> getDefaultSettings() {
        // A fresh mutable list on each call, so getModelsByWidgetSize can append to it without
        // touching other results.
        List<SettingModel> list = new ArrayList<>();
        list.add(new SettingModel(FOLLOW_ME, ControlTypes.CHECKBOX, SettingTypes.WIDGET_SETTING, false));
        list.add(new SettingModel(WEATHER_BACKGROUND, ControlTypes.TOGGLE, SettingTypes.WIDGET_SETTING, true));
        return list;
    }

    public static List<SettingModel> getModelsByWidgetSize(WidgetSize widgetSize) {
        List<SettingModel> models = getDefaultSettings();
        // A null widgetSize throws here. WIDGET_4X2 yields three settings (followMe, wxBackground,
        // clock), and every other size yields two.
        if(widgetSize.equals(WidgetSize.WIDGET_4X2)) {
            models.add(new SettingModel(CLOCK, ControlTypes.TOGGLE, SettingTypes.WIDGET_SETTING, true));
        }
        return models;
    }

    /**
     * Same case-insensitive, first-match scan as ObservableSettingsModel, returning null when
     * nothing matches.
     */
    public SettingModel getBooleanSetting(String settingName) {
        for(SettingModel aSetting : this) {
            if (aSetting.getName().equalsIgnoreCase(settingName)) {
                return  aSetting;
            }
        }

        return null ;
    }

}
