/*
 * Jackson-bound wrapper for a JSON object whose "News" key holds the news list; unknown keys are
 * ignored, and a missing key leaves the getter returning null.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsGroupModel {
    public NewsListModel getNewsListModel() {
        return newsListModel;
    }
    public void setNewsListModel(NewsListModel newsListModel) {
        this.newsListModel = newsListModel;
    }

    @JsonProperty("News")
    private NewsListModel newsListModel;

}
