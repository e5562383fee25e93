/*
 * Jackson-bound group of videos under one category name, read from the "Category" and "Videos"
 * keys; its list getter filters entries the same way NewsListModel does.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import app.time.StringUtils2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoCategoryModel {
    /**
     * Creates the list when the JSON had no "Videos" key, then removes in place null entries and
     * those with an empty thumbnail per StringUtils2.isEmpty; for example, three entries with the
     * second one null come back as two.
     */
    public List<VideoModel> getVideoModelList() {
        if (videoModelList == null) {
            videoModelList = new ArrayList<>();
        }
        // Drop entries without a thumbnail
        Iterator<VideoModel> iterator = videoModelList.iterator();
        while (iterator.hasNext()) {
            VideoModel model = iterator.next();
            if (model == null || StringUtils2.isEmpty(model.getThumbnailUrl())) {
                iterator.remove();
            }
        }
        return videoModelList;
    }

    public void setVideoModelList(List<VideoModel> videoModelList) {
        this.videoModelList = videoModelList;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @JsonProperty("Category")
    private String category;

    @JsonProperty("Videos")
    private List<VideoModel> videoModelList;
}
