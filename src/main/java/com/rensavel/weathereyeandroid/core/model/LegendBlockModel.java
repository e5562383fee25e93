/*
 * Jackson-bound block of a legend: a Color, a Description, a separate WfColor and the
 * LegendElementModel entries listed under Elements. Unknown JSON keys are skipped instead of
 * failing the parse, and because both colors are boxed Integers and the other fields are
 * references, a key absent from the JSON leaves that field null.
 */
package com.rensavel.weathereyeandroid.core.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LegendBlockModel {
	@JsonProperty("Color")
	private Integer color;

	@JsonProperty("Description")
	private String description;

	@JsonProperty("Elements")
	private List<LegendElementModel> elements;

	@JsonProperty("WfColor")
	private Integer wfColor;

	public Integer getColor() {
		return color;
	}

	public String getDescription() {
		return description;
	}

	public List<LegendElementModel> getElements() {
		return elements;
	}

	public Integer getWfColor() {
		return wfColor;
	}

	public void setColor(Integer color) {
		this.color = color;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setElements(List<LegendElementModel> elements) {
		this.elements = elements;
	}

	public void setWfColor(Integer wfColor) {
		this.wfColor = wfColor;
	}

}
