/*
 * Jackson-bound video entry: most fields map from capitalized JSON keys, and the getters and
 * setters just read and write them. Absent keys leave strings null and the numeric and boolean
 * fields at 0 or false, and unknown keys are ignored. VideoCategoryModel keeps an instance only
 * when its thumbnail URL is non-empty. Unlike NewsModel, it defines value equality over all twenty
 * fields, with hashCode built from the same set so that equal objects hash alike.
 */
package com.rensavel.weathereyeandroid.core.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.rensavel.weathereyeandroid.core.model.Identifiable;

import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoModel implements Identifiable {
    public String getCategory() {
        return category;
    }

    public String getDuration() {
        return duration;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getImageDesc() {
        return imageDesc;
    }

    public String getImageLocation() {
        return imageLocation;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerKey() {
        return playerKey;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUserFirstName() {
        return userFirstName;
    }

    public String getUserLastName() {
        return userLastName;
    }

    public String getVideoPartner() {
        return videoPartner;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewCount() {
        return viewCount;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageDesc(String imageDesc) {
        this.imageDesc = imageDesc;
    }

    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    public void setLikesCount(int likesCount) {
        this.likesCount = likesCount;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setPlayerKey(String playerKey) {
        this.playerKey = playerKey;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideoPartner(String videoPartner) {
        this.videoPartner = videoPartner;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Two videos match only when every field matches, primitives by == and references through
     * Objects.equals, which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than a class comparison, so a subclass instance can equal a
        // VideoModel with identical fields; a null argument fails here and returns false.
        if (!(o instanceof VideoModel)) {
            return false;
        }
        VideoModel that = (VideoModel) o;
        // The four primitive comparisons come first, so a mismatch in any of them ends the check
        // before the sixteen reference comparisons run.
        return isFeatured() == that.isFeatured() &&
                getLikesCount() == that.getLikesCount() &&
                getViewCount() == that.getViewCount() &&
                getTimestamp() == that.getTimestamp() &&
                Objects.equals(getId(), that.getId()) &&
                Objects.equals(getThumbnailUrl(), that.getThumbnailUrl()) &&
                Objects.equals(getPublisherId(), that.getPublisherId()) &&
                Objects.equals(getPlayerId(), that.getPlayerId()) &&
                Objects.equals(getPlayerKey(), that.getPlayerKey()) &&
                Objects.equals(getTitle(), that.getTitle()) &&
                Objects.equals(getDuration(), that.getDuration()) &&
                Objects.equals(getType(), that.getType()) &&
                Objects.equals(getVideoUrl(), that.getVideoUrl()) &&
                Objects.equals(getImageDesc(), that.getImageDesc()) &&
                Objects.equals(getUserFirstName(), that.getUserFirstName()) &&
                Objects.equals(getUserLastName(), that.getUserLastName()) &&
                Objects.equals(getImageLocation(), that.getImageLocation()) &&
                Objects.equals(getShareUrl(), that.getShareUrl()) &&
                Objects.equals(getCategory(), that.getCategory()) &&
                Objects.equals(getVideoPartner(), that.getVideoPartner());
    }

    /**
     * Hashes exactly the fields equals compares, which keeps the equals/hashCode contract;
     * changing one list without the other would let equal videos land in different hash buckets.
     */
    @Override
    public int hashCode() {
        // Objects.hash boxes the primitives and accepts nulls, so a video with every string unset
        // still hashes without error.
        return Objects.hash(getId(), getThumbnailUrl(), getPublisherId(), getPlayerId(), getPlayerKey(), getTitle(),
                getDuration(), getType(), getVideoUrl(), isFeatured(), getLikesCount(), getViewCount(),
                getImageDesc(), getUserFirstName(), getUserLastName(), getImageLocation(), getTimestamp(),
                getShareUrl(), getCategory(), getVideoPartner());
    }

    @JsonProperty("Category")
    private String category;
    @JsonProperty("Duration")
    private String duration;
    @JsonProperty("Featured")
    private boolean featured;
    /**
     * Returned by getId for Identifiable and included in equality, so two entries sharing an ID
     * but differing in any other field are still unequal.
     */
    @JsonProperty("ID")
    private String id;
    /**
     * The JSON "Description" key lands here, not in a field named after it.
     */
    @JsonProperty("Description")
    private String imageDesc;
    @JsonProperty("ImageLocation")
    private String imageLocation;
    @JsonProperty("LikesCount")
    private int likesCount;
    /**
     * Player ID, player key and publisher ID are stored as received and only compared, never
     * combined, in this class.
     */
    @JsonProperty("PlayerID")
    private String playerId;
    @JsonProperty("PlayerKey")
    private String playerKey;
    @JsonProperty("PublisherID")
    private String publisherId;
    @JsonProperty("ShareUrl")
    private String shareUrl;
    @JsonProperty("ThumbnailUrl")
    private String thumbnailUrl;
    /**
     * The JSON "DTDateShot" value is bound as a long; a missing key leaves 0, and no unit
     * conversion happens here.
     */
    @JsonProperty("DTDateShot")
    private long timestamp;
    @JsonProperty("Title")
    private String title;
    @JsonProperty("Type")
    private String type;
    /**
     * The user name fields have getters but no setters, so Jackson fills them through the
     * annotated fields directly.
     */
    @JsonProperty("UserFirstName")
    private String userFirstName;
    @JsonProperty("UserLastName")
    private String userLastName;
    private String videoPartner;
    @JsonProperty("VideoUrl")
    private String videoUrl;
    /**
     * View and like counts default to 0 when absent, which equals cannot tell apart from an
     * explicit 0.
     */
    @JsonProperty("ViewCount")
    private int viewCount;
}
