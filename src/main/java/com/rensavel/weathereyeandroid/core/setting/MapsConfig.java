/*
 * Holds the map layers, regions and zoom level read from JSON. Layer URLs come from a
 * case-insensitive name search over the layers, with one getter for each layer-name constant, and
 * getRegion picks the first region whose box holds a coordinate.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class MapsConfig {

	public static final String RADAR_LAYER = "Radar";
	public static final String CLOUD_LAYER = "Cloud";
	public static final String PRECIP_LAYER = "Precip";
	public static final String TRAFFIC_LAYER = "Traffic";
	public static final String LIGHTNING_LAYER = "Lightning";
	public static final String WEATHER_LAYER = "Weather";

	@JsonProperty("regions")
	private List<MapRegionConfig> regions;
	
	@JsonProperty("layers")
	private List<MapLayerConfig> layers;
	
	@JsonProperty("zoomLevel")
	private float zoomLevel;
	
	public MapsConfig() {
		super();
	}

	public String getCloudLayerUrl() {
		return getLayerUrl(CLOUD_LAYER);
	}

	/**
	 * Returns the first layer whose name equals the argument ignoring case, so a later duplicate
	 * is never reached; null when nothing matches or layers is absent.
	 */
	public MapLayerConfig getLayer(String name) {
		if (layers != null) {
			for (MapLayerConfig mapLayer : layers) {
				if (name.equalsIgnoreCase(mapLayer.getName())) {
					return mapLayer;
				}
			}
		}
		return null;
	}
	
	/**
	 * An unknown layer yields an empty string rather than null, so callers can build on the result
	 * directly.
	 */
	public String getLayerUrl(String name) {
		MapLayerConfig mapLayer = getLayer(name);
		return (mapLayer == null) ? "" : mapLayer.getUrl();
	}

	public List<MapLayerConfig> getLayers() {
		return layers;
	}

	public String getLightningLayerUrl() {
		return getLayerUrl(LIGHTNING_LAYER);
	}
	
	public String getPrecipitationLayerUrl() {
		return getLayerUrl(PRECIP_LAYER);
	}

    public String getRadarLayerUrl() {
        return getLayerUrl(RADAR_LAYER);
    }

	/**
	 * Regions are tried in list order and the first containing box wins, edges included: for a box
	 * spanning latitude 40 to 45, a point at 45.0 matches.
	 */
	public MapRegionConfig getRegion(double latitude, double longitude) {
		if (regions != null) {
			for (MapRegionConfig region : regions) {
				if (latitude >= region.getBoundary().getBottomLeft().getLatitude() && 
						latitude <= region.getBoundary().getTopRight().getLatitude() &&
						longitude >= region.getBoundary().getBottomLeft().getLongitude() &&
						longitude <= region.getBoundary().getTopRight().getLongitude()) {
					return region;
				}
			}
		}
		return null;
	}
	
	public List<MapRegionConfig> getRegions() {
		return regions;
	}

	public String getTrafficLayerUrl() {
		return getLayerUrl(TRAFFIC_LAYER);
	}

	public String getWeatherLayerUrl() {
		return getLayerUrl(WEATHER_LAYER);
	}

	public float getZoomLevel() {
		return zoomLevel;
	}
}
