/*
 * Narrows the return type of RequestOptions' chain methods to GlideRequestOptions so option chains
 * keep this subtype, which is the only form GlideRequestManager.p stores. Each override forwards
 * its arguments unchanged and casts the result, adding no state.
 */
package zn;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequestOptions extends RequestOptions {

    @Override
    public GlideRequestOptions override(int overrideWidth, int overrideHeight) {
        // Each cast here holds only while the superclass returns this object or a copy of the same
        // runtime class; otherwise the override throws ClassCastException.
        return (GlideRequestOptions) super.override(overrideWidth, overrideHeight);
    }

    @Override
    public GlideRequestOptions X(int size) {
        return (GlideRequestOptions) super.X(size);
    }

    @Override
    public GlideRequestOptions priority(Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public GlideRequestOptions set(Option option, Object value) {
        return (GlideRequestOptions) super.set(option, value);
    }

    @Override
    public GlideRequestOptions signature(Key signature) {
        return (GlideRequestOptions) super.signature(signature);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions g0(boolean skipMemoryCache) {
        return (GlideRequestOptions) super.g0(skipMemoryCache);
    }

    /**
     * Transformation is taken as a raw type here, unlike the Bitmap-typed h0 in
     * GlideRequestBuilder, so any transformation type compiles.
     */
    @Override
    public GlideRequestOptions h0(Transformation transformation) {
        return (GlideRequestOptions) super.h0(transformation);
    }

    @Override
    public GlideRequestOptions l0(boolean isTransformationRequired) {
        return (GlideRequestOptions) super.l0(isTransformationRequired);
    }

    @Override
    public GlideRequestOptions apply(BaseRequestOptions o) {
        // GlideRequestManager.p calls this on a new instance to take over plain RequestOptions;
        // the superclass merges the settings of o and the result is cast back.
        return (GlideRequestOptions) super.apply(o);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public GlideRequestOptions clone() {
        // The copy stays usable for further chaining on this subtype only if the superclass copies
        // by runtime class, which the cast enforces.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> decodeClass) {
        return (GlideRequestOptions) super.decode(decodeClass);
    }

    @Override
    public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestOptions) super.downsample(downsampleStrategy);
    }

    /**
     * k and X each forward a single int unchanged, with no range check in this class.
     */
    @Override
    public GlideRequestOptions k(int arg) {
        return (GlideRequestOptions) super.k(arg);
    }

    /**
     * Q, R, S and T take no arguments and forward directly, so their whole effect comes from the
     * superclass.
     */
    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }
}
