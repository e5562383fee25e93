/*
 * Holds a name, a value and options in public final fields set once by the constructor.
 */
package ads.model;

public class Rendition {
    public final String name;
    public final String value;
    public final RenditionOptions options;
    public Rendition(String name, String value, RenditionOptions options) {
        this.name = name;
        this.value = value;
        this.options = options;
    }
}
