/*
 * Holds a pollen report read by Jackson: its date, reporting time, provider, display style, legend
 * and a list of per-period readings of type PollenPeriodModel. Dates and times stay as the strings
 * the JSON carries, and any absent key leaves its field null, including the period list. Expiry
 * handling comes from ExpirableModel.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.weathereyeandroid.core.model.ExpirableModel;
import com.rensavel.weathereyeandroid.core.model.LegendModel;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PollenModel extends ExpirableModel {
	@JsonProperty("Date")
	private String date;

	@JsonProperty("Legend")
	private LegendModel legend;

	@JsonProperty("Periods")
	private List<PollenPeriodModel> periods;

	@JsonProperty("ProvidedBy")
	private String providedBy;

	@JsonProperty("ReportedAt")
	private String reportedAt;

	@JsonProperty("Style")
	private String style;

	public String getDate() {
		return date;
	}

	public LegendModel getLegend() {
		return legend;
	}

	public List<PollenPeriodModel> getPeriods() {
		return periods;
	}

	public String getProvidedBy() {
		return providedBy;
	}

	public String getReportedAt() {
		return reportedAt;
	}

	public String getStyle() {
		return style;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setLegend(LegendModel legend) {
		this.legend = legend;
	}

	public void setPeriods(List<PollenPeriodModel> periods) {
		this.periods = periods;
	}

	public void setProvidedBy(String providedBy) {
		this.providedBy = providedBy;
	}

	public void setReportedAt(String reportedAt) {
		this.reportedAt = reportedAt;
	}

	public void setStyle(String style) {
		this.style = style;
	}
}
