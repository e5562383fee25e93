/*
 * A read-only view of one recommended video: its title, platform id and image URL.
 */
package tv.iris.brightcove;

public interface Recommendation {
    String getTitle();
    
    String getPlatformId();
    
    String getImage_url();
}
