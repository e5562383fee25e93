/*
 * Root of the legend tree: Jackson turns the Blocks array into LegendBlockModel entries, ignores
 * unknown keys, and leaves the list null when Blocks is absent.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LegendModel {
	@JsonProperty("Blocks")
	private List<LegendBlockModel> blocks;

	public List<LegendBlockModel> getBlocks() {
		return blocks;
	}

	public void setBlocks(List<LegendBlockModel> blocks) {
		this.blocks = blocks;
	}

}
