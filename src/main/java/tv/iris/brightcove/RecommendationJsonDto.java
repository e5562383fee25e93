/*
 * A mutable holder for one recommendation entry with seven string fields, each having a plain
 * getter and setter. RecommendationVideo wraps it, using platform_id to look the video up in the
 * catalog and exposing the title and image_url.
 */
package tv.iris.brightcove;

final class RecommendationJsonDto {
    public String getContent_url() {
        return content_url;
    }
    
    public String getImage_url() {
        return image_url;
    }
    
    public String getIris_id() {
        return iris_id;
    }
    
    public String getPlatform() {
        return platform;
    }
    
    public String getPlatform_id() {
        return platform_id;
    }
    
    public String getRsrc() {
        return rsrc;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setContent_url(final String content_url) {
        this.content_url = content_url;
    }
    
    public void setImage_url(final String image_url) {
        this.image_url = image_url;
    }
    
    public void setIris_id(final String iris_id) {
        this.iris_id = iris_id;
    }
    
    public void setPlatform(final String platform) {
        this.platform = platform;
    }
    
    public void setPlatform_id(final String platform_id) {
        this.platform_id = platform_id;
    }
    
    public void setRsrc(final String rsrc) {
        this.rsrc = rsrc;
    }
    
    public void setTitle(final String title) {
        this.title = title;
    }
    
    /**
     * Lists all seven fields, and any that are unset print as null. RecommendationVideo logs this
     * text before each catalog lookup.
     */
    @Override
    public String toString() {
        return "ClassPojo [platform = "+platform+", title = "+title+", platform_id = "+platform_id+", image_url = "+image_url+", rsrc = "+rsrc+", iris_id = "+iris_id+", content_url = "+content_url+"]";
    }
    
    private String content_url;
    private String image_url;
    private String iris_id;
    private String platform;
    private String platform_id;
    private String rsrc;
    private String title;
}
