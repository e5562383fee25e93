/*
 * Abstract base for selectable list entries with a fixed title and subtitle, replaceable
 * description and hint text, and two Rx Action slots; the text fields start empty, so their
 * getters return non-null values until a setter is called.
 */
package app.privacy;

import io.reactivex.functions.Action;

public abstract class BaseItem {
    private final String title;
    private final String subtitle;

    /**
     * Package-private with no setter, so classes in this package write it directly, and isSelected
     * reads it.
     */
    boolean selected;
    private String extra;

    private String description;

    private Action action;
    private Action secondaryAction;

    private String hint;

    public BaseItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.extra = "";
        this.description = "";
        this.hint = "";
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getHint() {
        return hint;
    }

    public Action getSecondaryAction() {
        return secondaryAction;
    }

    public String getDescription() {
        return description;
    }

    public Action getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
