package app.account.handler;

import android.os.Bundle;

import com.rensavel.android.common.model.ProductType;

public interface ProductSelectionListener {
    /**
     * Callback for a chosen product; the Bundle carries extra values from the caller.
     */
    void onProductSelected(ProductType product, Bundle positionTag);
}
