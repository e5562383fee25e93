/*
 * Kinds of resource a Creative holds in its resourceType field.
 */
package ads.model;

public enum ResourceType {
    STATIC,
    IFRAME,
    HTML
}
