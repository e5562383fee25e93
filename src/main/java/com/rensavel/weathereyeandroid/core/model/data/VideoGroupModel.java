/*
 * Jackson-bound wrapper whose "Video" key holds the VideoCategoryModels; unknown keys are ignored
 * and a missing key leaves the getter returning null.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoGroupModel {
    public VideoCategoryModels getVideoCategoryModels() {
        return videoCategoryModels;
    }

    public void setVideoCategoryModel(VideoCategoryModels videoCategoryModels) {
        this.videoCategoryModels = videoCategoryModels;
    }

    @JsonProperty("Video")
    private VideoCategoryModels videoCategoryModels;
}
