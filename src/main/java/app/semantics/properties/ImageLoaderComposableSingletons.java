/*
 * Holds four Function4 values, each built once at class load by passing a key and one
 * GlideImageContent singleton to t0.c_2.c, and returns them through four getters. All four wrap
 * lambdas that draw the same placeholder; they differ only in key and in the type of their second
 * argument.
 */
package app.semantics.properties;

public final class ImageLoaderComposableSingletons {

    public static final ImageLoaderComposableSingletons INSTANCE = new ImageLoaderComposableSingletons();

    public static kotlin.jvm.functions.Function4 lambda1 = t0.c_2.c(-1368601167, false, GlideImageContentOne.instance);

    public static kotlin.jvm.functions.Function4 lambda2 = t0.c_2.c(1476251905, false, GlideImageContentTwo.instance);

    public static kotlin.jvm.functions.Function4 lambda3 = t0.c_2.c(443374422, false, GlideImageContentThree.instance);

    public static kotlin.jvm.functions.Function4 lambda4 = t0.c_2.c(192627366, false, GlideImageContentFour.instance);

    public final kotlin.jvm.functions.Function4 getCachedLoadingContent() {
        return lambda1;
    }

    public final kotlin.jvm.functions.Function4 getCachedFailureContent() {
        return lambda2;
    }

    public final kotlin.jvm.functions.Function4 getLoadingContent() {
        return lambda3;
    }

    public final kotlin.jvm.functions.Function4 getFailureContent() {
        return lambda4;
    }

}
