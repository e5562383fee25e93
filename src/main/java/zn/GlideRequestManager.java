/*
 * Makes Glide's RequestManager hand out GlideRequestBuilder instances and store
 * GlideRequestOptions, so requests started through it stay on the zn subtypes. In this class, as
 * is the only place that constructs a builder, and the load, c and d overrides only cast what the
 * superclass returns.
 */
package zn;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequestManager extends RequestManager {

    public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void p(RequestOptions requestOptions) {
        // Plain options are wrapped so the stored options are always the generated type.
        if (requestOptions instanceof final GlideRequestOptions options) {
            super.p(options);
        } else {
            super.p(new GlideRequestOptions().apply(requestOptions));
        }
    }

    @Override
    public GlideRequestManager addDefaultRequestListener(RequestListener requestListener) {
        return (GlideRequestManager) super.addDefaultRequestListener(requestListener);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Passes the inherited fields a and c in the Glide and Context positions, with this
        // manager as the RequestManager.
        return new GlideRequestBuilder<>(a, this, resourceClass, c);
    }

    @Override
    public GlideRequestBuilder c() {
        // This cast, like those on d and the load overloads, holds only if the superclass builds
        // its builder through the as override above.
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public GlideRequestBuilder d() {
        return (GlideRequestBuilder) super.d();
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(Object string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<Drawable> load(String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }
}
