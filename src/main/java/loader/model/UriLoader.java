/*
 * Model loader for Uris with the file, android.resource or content scheme, keyed on the Uri
 * itself. Creating the fetcher is delegated to a DataFetcherProvider; each nested factory is its
 * own provider, passes itself to the UriLoader it builds, and creates its own fetcher class from
 * the content resolver it was given and the Uri.
 */
package loader.model;

import android.content.ContentResolver;
import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import load.Options;
import com.bumptech.glide.signature.ObjectKey;

public class UriLoader implements ModelLoader {
    private static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList("file", "android.resource", "content")));
    private final UriLoader.DataFetcherProvider loader;

    public UriLoader(UriLoader.DataFetcherProvider loader) {
        this.loader = loader;
    }

    @Override
    public boolean handles(Object model) {
        return this.handlesUri((Uri)model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return this.buildUriLoadData((Uri)model, width, height, options);
    }

    public ModelLoader.LoadData buildUriLoadData(Uri uri, int width, int height, Options options) {
        // Width, height and options are ignored; the cache key depends only on the Uri, so the
        // same Uri requested at different sizes maps to the same key.
        return new ModelLoader.LoadData(new ObjectKey(uri), this.loader.buildFetcher(uri));
    }

    public boolean handlesUri(Uri uri) {
        // The match is exact and case-sensitive; a Uri with no scheme gives null, which the set
        // does not contain, so that Uri is rejected.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static final class AssetUriFactory implements ModelLoaderFactory, UriLoader.DataFetcherProvider {
        private final ContentResolver contentResolver;

        public AssetUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public void teardown() {
        }

        @Override
        public DataFetcher buildFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.a_2(this.contentResolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            // Each build call creates a new UriLoader, but all of them share this factory as
            // provider and so use its content resolver.
            return new UriLoader(this);
        }
    }

    public static class ContactUriFactory implements ModelLoaderFactory, UriLoader.DataFetcherProvider {
        private final ContentResolver contentResolver;

        public ContactUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher buildFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.i_2(this.contentResolver, uri);
        }

        @Override
        public void teardown() {
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this);
        }
    }

    public static class ContentUriFactory implements ModelLoaderFactory, UriLoader.DataFetcherProvider {
        private final ContentResolver contentResolver;

        public ContentUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public void teardown() {
        }

        @Override
        public DataFetcher buildFetcher(Uri uri) {
            return new com.bumptech.glide.load.data.n_2(this.contentResolver, uri);
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader(this);
        }
    }

    /**
     * Lets a factory choose which fetcher reads a given Uri, while UriLoader keeps the scheme
     * check and the key building.
     */
    public interface DataFetcherProvider {
        DataFetcher buildFetcher(Uri uri);
    }
}
