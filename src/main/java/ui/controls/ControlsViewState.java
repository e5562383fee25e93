/*
 * Holds the state shared by the control views: a map from each control type to its view in the
 * container, the control configs, the image loader, the lifecycle owner and the set of visible
 * controls. The view map is built once in the constructor. ControlVisibility reads it together
 * with visibleControls to show or hide each view.
 */
package ui.controls;

import androidx.lifecycle.LifecycleOwner;

import app.media.ImageLoader;

import com.jwplayer.ui.views.ControlsContainerView;

import app.privacy.ControlType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ControlsViewState {
    /**
     * Per-type configuration as passed in; ControlsManager supplies its config components here.
     */
    public final Map controlConfigs;
    /**
     * Built once from the container. Its values are cast to ControlController when they are used.
     */
    final Map controlViews;
    public final LifecycleOwner owner;
    /**
     * Holds the ImageLoader passed to the constructor.
     */
    public final ImageLoader layoutStrategy;
    /**
     * The constructor does not set this, so it stays null until assigned, and ControlVisibility
     * needs it before any update.
     */
    public Set visibleControls;

    public ControlsViewState(ControlsContainerView controlsContainerView, Map map, ImageLoader imageLoader, LifecycleOwner lifecycleOwner) {
        this.controlViews = buildViewMap(controlsContainerView);
        this.controlConfigs = map;
        this.layoutStrategy = imageLoader;
        this.owner = lifecycleOwner;
    }

    /**
     * Asks the container for the view of each known type. The settings submenus come from the menu
     * view. A type with no case gets no entry, so a lookup for it returns null.
     */
    private static Map buildViewMap(ControlsContainerView controlsContainerView) {
        HashMap hashMap = new HashMap();
        for (ControlType controlType : ControlType.values()) {
            switch (controlType) {
                case OVERLAY:
                    hashMap.put(controlType, controlsContainerView.getOverlayView());
                    break;
                case CONTROLBAR:
                    hashMap.put(controlType, controlsContainerView.getControlbarView());
                    break;
                case CENTER_CONTROLS:
                    hashMap.put(controlType, controlsContainerView.getCenterControlsView());
                    break;
                case NEXT_UP:
                    hashMap.put(controlType, controlsContainerView.getNextUpView());
                    break;
                case ERROR:
                    hashMap.put(controlType, controlsContainerView.getErrorView());
                    break;
                case SETTINGS_MENU:
                    hashMap.put(controlType, controlsContainerView.getMenuView());
                    break;
                case SETTINGS_PLAYBACK_SUBMENU:
                    hashMap.put(controlType, controlsContainerView.getMenuView().getPlaybackRatesSubmenuView());
                    break;
                case SETTINGS_AUDIOTRACKS_SUBMENU:
                    hashMap.put(controlType, controlsContainerView.getMenuView().getAudiotracksSubmenuView());
                    break;
                case PLAYER_CONTROLS_CONTAINER:
                    // The container is its own entry, so it must implement ControlController like
                    // the child views.
                    hashMap.put(controlType, controlsContainerView);
                    break;
                case CASTING_MENU:
                    hashMap.put(controlType, controlsContainerView.getCastingMenuView());
                    break;
                case CHAPTERS:
                    hashMap.put(controlType, controlsContainerView.getChaptersView());
                    break;
                case ADS_CONTROL:
                    hashMap.put(controlType, controlsContainerView.getVastView());
                    break;
                case SETTINGS_CAPTIONS_SUBMENU:
                    hashMap.put(controlType, controlsContainerView.getMenuView().getCaptionsSubmenuView());
                    break;
                case SETTINGS_QUALITY_SUBMENU:
                    hashMap.put(controlType, controlsContainerView.getMenuView().getQualitySubmenuView());
                    break;
                case LOGO_VIEW:
                    hashMap.put(controlType, controlsContainerView.getLogoView());
                    break;
                case SIDE_SEEK:
                    hashMap.put(controlType, controlsContainerView.getSideSeekView());
                    break;
                case PLAYLIST:
                    hashMap.put(controlType, controlsContainerView.getPlaylistView());
                    break;
                default:
                    break;
            }
        }
        return hashMap;
    }
}
