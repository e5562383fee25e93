/*
 * Model loader for Uri objects with an http or https scheme. It turns the Uri into a UrlModel
 * string and delegates to a loader for UrlModel to InputStream, which the factory obtains from the
 * multi-model factory.
 */
package loader.model;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import load.Options;

public class HttpUriLoader implements ModelLoader {
    private static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("http", "https")));
    private final ModelLoader loader;

    public HttpUriLoader(ModelLoader loader) {
        this.loader = loader;
    }

    @Override
    public boolean handles(Object model) {
        // The cast assumes the model is a Uri; any other type throws ClassCastException.
        return this.handlesUri((Uri)model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return this.buildHttpLoadData((Uri)model, width, height, options);
    }

    public ModelLoader.LoadData buildHttpLoadData(Uri uri, int width, int height, Options options) {
        UrlModel url = new UrlModel(uri.toString());
        return this.loader.buildLoadData(url, width, height, options);
    }

    public boolean handlesUri(Uri uri) {
        // The scheme match is exact and case-sensitive, so an uppercase scheme is not handled, and
        // neither is a Uri with no scheme, whose getScheme returns null.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static class HttpUriFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader(multiFactory.buildModelLoader(UrlModel.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
