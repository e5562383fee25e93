/*
 * Holds one ad creative's URL, pixel size, type text, resource kind and tracking URL list. The
 * constructor sets them all, stores the list as passed, and no getters are defined.
 */
package ads.model;

import java.util.List;

public class Creative {
    private String url;
    private int width;

    private int height;

    private String type;

    private ResourceType resourceType;

    private List trackingUrls;


    public Creative(String url, int width, int height, String type, ResourceType resourceType, List trackingUrls) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.type = type;
        this.resourceType = resourceType;
        this.trackingUrls = trackingUrls;
    }
}
