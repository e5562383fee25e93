/*
 * Jackson-bound news article whose eleven string properties map from capitalized JSON keys through
 * plain accessors; unknown keys are ignored and absent ones stay null. NewsListModel drops any
 * instance whose thumbnail URL is missing, so thumbnailUrl decides whether an article appears in
 * that list at all. Equality is the inherited identity check, unlike VideoModel's field-by-field
 * comparison.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.weathereyeandroid.core.model.Identifiable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsModel implements Identifiable {
    public String getCategory() {
        return category;
    }

    public String getContentLink() {
        return contentLink;
    }

    public String getDate() {
        return date;
    }

    /**
     * Satisfies Identifiable with the value of the JSON "ID" key, kept as a string and never
     * parsed.
     */
    @Override
    public String getId() {
        return id;
    }

    public String getIntroText() {
        return introText;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getStaffWriter() {
        return staffWriter;
    }

    public String getText() {
        return text;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setContentLink(String contentLink) {
        this.contentLink = contentLink;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setStaffWriter(String staffWriter) {
        this.staffWriter = staffWriter;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    @JsonProperty("Category")
    private String category;

    @JsonProperty("ContentLink")
    private String contentLink;

    /**
     * Kept as the raw JSON string; no date parsing or format check happens here.
     */
    @JsonProperty("Date")
    private String date;

    @JsonProperty("ID")
    private String id;

    @JsonProperty("IntroText")
    private String introText;

    @JsonProperty("ShareLink")
    private String shareLink;

    @JsonProperty("StaffWriter")
    private String staffWriter;

    /**
     * Full body, stored separately from IntroText; both are kept exactly as received.
     */
    @JsonProperty("Text")
    private String text;

    /**
     * Read by NewsListModel.getNewsList, which removes any article where StringUtils2.isEmpty
     * reports this value as empty.
     */
    @JsonProperty("ThumbnailUrl")
    private String thumbnailUrl;

    @JsonProperty("Title")
    private String title;

    @JsonProperty("WebLink")
    private String webLink;

}
