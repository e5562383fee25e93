/*
 * Immutable list entry describing a provider by id, display label, image URL and click URL. All
 * four strings must be non-null, and equality, hashing and the text form cover every one of them
 * in the same order.
 */
package bug.report;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderItemModel extends BaseItem {

    private final String id;

    private final String label;

    private final String imageUrl;

    private final String clickUrl;

    /**
     * A null id fails in BaseItem's check during the super call; a null in any other argument
     * fails its check below, before the fields are set.
     */
    public ProviderItemModel(String id, String label, String imageUrl, String clickUrl) {
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(clickUrl, "clickUrl");
        this.id = id;
        this.label = label;
        this.imageUrl = imageUrl;
        this.clickUrl = clickUrl;
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getClickUrl() {
        return this.clickUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProviderItemModel)) return false;

        ProviderItemModel providerItemModel = (ProviderItemModel) o;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(getId(), providerItemModel.getId())) return false;

        if (!Intrinsics.areEqual(label, providerItemModel.label)) return false;

        if (!Intrinsics.areEqual(imageUrl, providerItemModel.imageUrl)) return false;

        if (!Intrinsics.areEqual(clickUrl, providerItemModel.clickUrl)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // The running result is multiplied by 31 before each further field, so swapping the label
        // and imageUrl values usually changes the hash.
        result = getId().hashCode();
        result = result * 31 + label.hashCode();
        result = result * 31 + imageUrl.hashCode();
        result = result * 31 + clickUrl.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints all four fields, both URLs included.
        return "ProviderItemModel(id=" + getId() + ", label=" + label + ", imageUrl=" + imageUrl + ", clickUrl=" + clickUrl + ')';
    }
}
