/*
 * Adapts string models to a Uri-based loader: toUri turns the string into a Uri, and
 * buildStringLoadData delegates only if the wrapped loader handles that Uri. The three factories
 * differ only in the data class of the wrapped loader they request: asset file descriptor, parcel
 * file descriptor or input stream.
 */
package loader.model;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import load.Options;

public class StringUriLoader implements ModelLoader {
    private final ModelLoader uriLoader;

    public StringUriLoader(ModelLoader uriLoader) {
        this.uriLoader = uriLoader;
    }

    /**
     * A string starting with '/' becomes a file Uri; one with an https scheme keeps it; a bare
     * name such as "a.png" parses with no scheme and is also treated as a file path.
     */
    private static Uri toUri(String model) {
        // A null or empty string yields null, which buildStringLoadData turns into null load data.
        if (TextUtils.isEmpty(model)) {
            return null;
        } else {
            Uri uri;
            if (model.charAt(0) == '/') {
                uri = toFileUri(model);
            } else {
                uri = Uri.parse(model);
                if (uri.getScheme() == null) {
                    uri = toFileUri(model);
                }
            }

            return uri;
        }
    }

    private static Uri toFileUri(String path) {
        return Uri.fromFile(new File(path));
    }

    @Override
    public boolean handles(Object model) {
        return this.handlesString((String)model);
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        return this.buildStringLoadData((String)model, width, height, options);
    }

    public ModelLoader.LoadData buildStringLoadData(String model, int width, int height, Options options) {
        Uri uri = toUri(model);
        // Returns null instead of throwing when no Uri can be made or the wrapped loader rejects
        // it, because handlesString accepts every string.
        return uri != null && this.uriLoader.handles(uri) ? this.uriLoader.buildLoadData(uri, width, height, options) : null;
    }

    public boolean handlesString(String model) {
        return true;
    }

    public static final class AssetFileDescriptorFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(multiFactory.buildModelLoader(Uri.class, AssetFileDescriptor.class));
        }

        @Override
        public void teardown() {
        }
    }

    public static class ParcelFileDescriptorFactory implements ModelLoaderFactory {
        @Override
        public void teardown() {
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(multiFactory.buildModelLoader(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class StreamFactory implements ModelLoaderFactory {
        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader(multiFactory.buildModelLoader(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }
}
