/*
 * Jackson-bound news list read from the "NewsList" key; its getter filters out unusable entries on
 * every read, so callers only see items that have a thumbnail.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import app.time.StringUtils2;
import com.rensavel.weathereyeandroid.core.model.ExpirableModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsListModel extends ExpirableModel {
    /**
     * Creates an empty list when the JSON had none, then removes null entries and those whose
     * thumbnail StringUtils2.isEmpty flags, in place; a list passed to the setter must support
     * iterator removal.
     */
    public List<NewsModel> getNewsList() {
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        // Drop entries without a thumbnail
        Iterator<NewsModel> iterator = newsList.iterator();
        while (iterator.hasNext()) {
            NewsModel model = iterator.next();
            if (model == null || StringUtils2.isEmpty(model.getThumbnailUrl())) {
                iterator.remove();
            }
        }
        return newsList;
    }

    public void setNewsList(List<NewsModel> newsList) {
        this.newsList = newsList;
    }

    @JsonProperty("NewsList")
    private List<NewsModel> newsList;
}
