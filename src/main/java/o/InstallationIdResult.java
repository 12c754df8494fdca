package o;

import java.util.Collections;
import java.util.List;

public interface InstallationIdResult<Model, Data> {
    boolean canHandle(Model model);

    LoadData<Data> buildLoadData(Model model, int width, int height, LoadOptions options);

    final class LoadData<Data> {
        public final List<LoadKey> alternateKeys;
        public final SingleDoOnSuccess<Data> fetcher;
        public final LoadKey key;

        public LoadData(LoadKey loadKey, SingleDoOnSuccess<Data> singleDoOnSuccess) {
            this(loadKey, Collections.emptyList(), singleDoOnSuccess);
        }

        private LoadData(LoadKey loadKey, List<LoadKey> alternateKeys, SingleDoOnSuccess<Data> singleDoOnSuccess) {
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
