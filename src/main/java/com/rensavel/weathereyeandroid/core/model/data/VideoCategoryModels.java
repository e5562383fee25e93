/*
 * Jackson-bound container for the categorized video lists under the "Videos" key, extending
 * ExpirableModel; it does no filtering itself, leaving that to each VideoCategoryModel getter.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.weathereyeandroid.core.model.ExpirableModel;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoCategoryModels extends ExpirableModel {
    /**
     * Replaces a missing list with an empty one, so callers can iterate without a null check.
     */
    public List<VideoCategoryModel> getVideoCategoryList() {
        if (mVideoCategoryList == null) {
            mVideoCategoryList = new ArrayList<>();
        }
        return mVideoCategoryList;
    }

    public void setVideoCategoryList(List<VideoCategoryModel> mVideoCategoryList) {
        this.mVideoCategoryList = mVideoCategoryList;
    }

    @JsonProperty("Videos")
    private List<VideoCategoryModel> mVideoCategoryList;
}
