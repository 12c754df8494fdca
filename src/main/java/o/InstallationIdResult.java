/*
 * Contract for a loader that says whether it accepts a model and turns the model into LoadData,
 * which bundles a cache Key, alternate keys and the fetcher that obtains the Data.
 */
package o;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;

import java.util.Collections;
import java.util.List;

public interface InstallationIdResult<Model, Data> {
    boolean canHandle(Model model);

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    /**
     * The constructor rejects a null key, alternate list or fetcher with NullPointerException, so
     * all three fields are non-null once built.
     */
    final class LoadData<Data> {
        public final List<Key> alternateKeys;
        public final SingleDoOnSuccess<Data> fetcher;
        public final Key key;

        /**
         * The public path always uses an empty, immutable list of alternate keys.
         */
        public LoadData(Key loadKey, SingleDoOnSuccess<Data> singleDoOnSuccess) {
            this(loadKey, Collections.emptyList(), singleDoOnSuccess);
        }

        private LoadData(Key loadKey, List<Key> alternateKeys, SingleDoOnSuccess<Data> singleDoOnSuccess) {
            if (loadKey == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.key = loadKey;
            if (alternateKeys == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.alternateKeys = alternateKeys;
            if (singleDoOnSuccess == null) {
                throw new NullPointerException("Argument must not be null");
            }
            this.fetcher = singleDoOnSuccess;
        }
    }
}
