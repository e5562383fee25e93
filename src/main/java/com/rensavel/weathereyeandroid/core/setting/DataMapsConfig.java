/*
 * Splits one list of mapping entries into three views, each rebuilt on every call. getAssigner
 * collects entries with a non-empty assign value, getMapper collects plain from/to entries, and
 * getBuilder turns each entry with a non-empty build list into a bundle of its own assigner and
 * mapper stored under that entry's "to" key. All three loop over maps directly, so maps must be
 * set before any of them is called.
 */
package com.rensavel.weathereyeandroid.core.setting;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import ads.params.ParamSection;
import ads.params.PairListBuilder;
import ads.params.ParamBundle;
import ads.params.ParamPlan;
import ads.params.SettingsEntryList;
import ads.params.ParamContainer;
import ads.params.MapperImpl;
import org.apache.commons.lang3.StringUtils;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown=true)
public class DataMapsConfig {

	@JsonProperty("maps")
	private List<DataMapConfig> maps;
	
	public DataMapsConfig() {
	}
	public ParamSection getAssigner() {
		ParamSection assigner = new PairListBuilder();

		for(DataMapConfig map : maps) {
			
			if(StringUtils.isNotEmpty(map.getAssign())) {
				assigner.addParam(map.getAssign(), map.getTo());
			}
		}
		
		return assigner;
	}
	
	public ParamPlan getBuilder() {
		ParamPlan builder = new SettingsEntryList();
		
		for(DataMapConfig map : maps) {
			
			if(map.getBuild() != null && map.getBuild().size() > 0) {

				ParamSection buildAssigner = new PairListBuilder();
				ParamContainer buildMapper = new MapperImpl();
				
				for(DataMapConfig buildMap : map.getBuild()) {
					if(StringUtils.isNotEmpty(buildMap.getAssign())) {
						buildAssigner.addParam(buildMap.getAssign(), buildMap.getTo());
					}
					else if(StringUtils.isNotEmpty(buildMap.getFrom()) && StringUtils.isNotEmpty(buildMap.getTo())) {
						buildMapper.add(buildMap.getFrom(), buildMap.getTo());
					}
				}

				// Each bundle gets a fresh, empty SettingsEntryList. Build lists nested inside a
				// build entry are not expanded at this level.
				builder.addBundle(new ParamBundle(buildMapper, buildAssigner, new SettingsEntryList()), map.getTo());
			}
		}				
		
		return builder;
	}
	
	public ParamContainer getMapper() {
		ParamContainer mapper = new MapperImpl();

		for(DataMapConfig map : maps) {
			// Unlike the nested case, from and to are passed on here without an emptiness check.
			// An entry whose build list is empty but not null lands in none of the three views.
			if(StringUtils.isEmpty(map.getAssign()) && map.getBuild() == null) {
				mapper.add(map.getFrom(), map.getTo());
			}
		}

		return mapper;
	}

	public List<DataMapConfig> getMaps() {
		return maps;
	}

	public void setMaps(List<DataMapConfig> maps) {
		this.maps = maps;
	}
}
