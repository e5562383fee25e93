/*
 * Fallback model loader that accepts any model and hands the model object itself back as the
 * loaded data. buildLoadData keys the load on the model through ObjectKey and supplies a fetcher
 * that delivers the model directly as local data; getInstance and the factory both return one
 * shared instance.
 */
package loader.model;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import load.DataSource;
import load.Options;
import com.bumptech.glide.signature.ObjectKey;

public class ObjectLoader implements ModelLoader {
    private static final ObjectLoader INSTANCE = new ObjectLoader();

    @Deprecated
    public ObjectLoader() {
    }

    public static ObjectLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean handles(Object model) {
        return true;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        // Equal models share a cache key, because the ObjectKey is built from the model itself;
        // width, height and options play no part.
        return new ModelLoader.LoadData(new ObjectKey(model), new ObjectLoader.ObjectDataFetcher(model));
    }

    public static class ObjectLoaderFactory implements ModelLoaderFactory {
        private static final ObjectLoaderFactory INSTANCE = new ObjectLoaderFactory();

        @Deprecated
        public ObjectLoaderFactory() {
        }

        public static ObjectLoaderFactory getInstance() {
            return INSTANCE;
        }

        @Override
        public ModelLoader build(MultiModelLoaderFactory multiFactory) {
            return ObjectLoader.getInstance();
        }

        @Override
        public void teardown() {
        }
    }

    private static class ObjectDataFetcher implements DataFetcher {
        private final Object model;

        ObjectDataFetcher(Object model) {
            this.model = model;
        }

        @Override
        public Class getDataClass() {
            // The data class is the model's runtime class, so the fetcher's data type changes from
            // one model to the next.
            return this.model.getClass();
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback callback) {
            // Delivers the data at once on the calling thread, so there is nothing to cancel or
            // clean up.
            callback.onDataReady(this.model);
        }
    }
}
