/*
 * Groups a product type with optional extras and a hub context matcher. Extras are created lazily,
 * so getExtras never returns null. Values that callers put into the returned bundle stay attached
 * to this request.
 */
package app.model;

import android.os.Bundle;

import app.text.IgnoreCaseMatcher;

import com.rensavel.android.common.model.ProductType;

public class ProductRequest {
    private ProductType productType;
    private Bundle extras;
    private IgnoreCaseMatcher hubContext;

    public ProductRequest(ProductType productType, Bundle extras) {
        this.extras = extras;
        this.productType = productType;
    }

    public ProductRequest(ProductType productType) {
        this.productType = productType;
    }

    public Bundle getExtras() {
        // This happens only when no bundle was given to the constructor, and only on the first
        // call. Later calls return the same bundle.
        if (extras == null) {
            extras = new Bundle();
        }
        return extras;
    }

    public IgnoreCaseMatcher getHubContext() {
        return hubContext;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setHubContext(IgnoreCaseMatcher hubContext) {
        this.hubContext = hubContext;
    }
}
