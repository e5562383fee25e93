/*
 * Describes one mapping entry: a fixed value assigned under a key, a source path copied to a key,
 * or a nested list of entries built under a key. DataMapsConfig tells the kinds apart by which
 * fields are set. Builder creates each kind in code and leaves the unused fields null.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DataMapConfig {
	@JsonProperty("assign")
	private String assign;
	
	/**
	 * The nesting is recursive: each nested entry is itself a DataMapConfig, so build lists can
	 * contain further build lists.
	 */
	@JsonProperty("build")
	private List<DataMapConfig> build;
	
	@JsonProperty("from")
	private String from;
	
	@JsonProperty("to")
	private String to;

	public DataMapConfig() {
	}

	public String getAssign() {
		return assign;
	}

	public List<DataMapConfig> getBuild() {
		return build;
	}

	public String getFrom() {
		return from;
	}

	public String getTo() {
		return to;
	}
	
	public void setAssign(String assign) {
		this.assign = assign;
	}

	public void setBuild(List<DataMapConfig> build) {
		this.build = build;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setTo(String to) {
		this.to = to;
	}

	/**
	 * Builds entries in code: fromTo maps a source path to a key, assignTo sets a fixed value under
	 * a key, buildTo nests a list of entries under a key.
	 */
	public static final class Builder {
		/**
		 * Private, so Builder serves only as a holder for its static factory methods.
		 */
		private Builder() {
		}

		public static DataMapConfig fromTo(String from, String to) {
			DataMapConfig config = new DataMapConfig();
			config.setFrom(from);
			config.setTo(to);
			return config;
		}

		public static DataMapConfig assignTo(String assign, String to) {
			DataMapConfig config = new DataMapConfig();
			config.setAssign(assign);
			config.setTo(to);
			return config;
		}

		public static DataMapConfig buildTo(List<DataMapConfig> build, String to) {
			DataMapConfig config = new DataMapConfig();
			config.setBuild(build);
			config.setTo(to);
			return config;
		}
	}
}
