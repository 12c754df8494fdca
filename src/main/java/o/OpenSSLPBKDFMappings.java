/*
 * Turns a setScrimsShown model into load data that carries a timeout, optionally passing the model
 * through a cache first. Factory builds loaders that all share its single cache, created with a
 * size of 500. The no-argument constructor builds a loader without a cache.
 */
package o;

import java.io.InputStream;

public final class OpenSSLPBKDFMappings implements InstallationIdResult {
    /**
     * Timeout option with a default of 2500, used when the options hold no entry for it.
     */
    private static createInvalidityDateExtension<Integer> TIMEOUT_OPTION = createInvalidityDateExtension.isValidPerfMetric("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    private final getInterpolator<setScrimsShown, setScrimsShown> modelCache;

    public static final class Factory implements UndispatchedMarker<setScrimsShown, InputStream> {
        private final getInterpolator<setScrimsShown, setScrimsShown> CipherOutputStream = new getInterpolator<>(500L);

        @Override // o.UndispatchedMarker
        public final InstallationIdResult<setScrimsShown, InputStream> build(LocationRepositoryCacheCompanionKeys loaderFactory) {
            return new OpenSSLPBKDFMappings(this.CipherOutputStream);
        }
    }

    @Override // o.InstallationIdResult
    public final boolean handles(java.lang.Object obj) {
        // Accepts every model.
        return true;
    }

    @Override // o.InstallationIdResult
    public final InstallationIdResult.createTranslationAppearAnimator decode(java.lang.Object obj, int i, int i2, clearStartTimeEpoch options) {
        setScrimsShown model = (setScrimsShown) obj;
        getInterpolator<setScrimsShown, setScrimsShown> cache = this.modelCache;
        // On a miss, the model is stored under a key made from it with zero width and height. On a
        // hit, the stored instance replaces the model, so later lookups with a matching key reuse
        // the first stored instance.
        if (cache != null) {
            setScrimsShown cached = cache.isValidPerfMetric(model);
            if (cached == null) {
                getInterpolator<setScrimsShown, setScrimsShown> cacheToFill = this.modelCache;
                getInterpolator.addByteArrays key = getInterpolator.addByteArrays.addByteArrays(model, 0, 0);
                cacheToFill.createTranslationAppearAnimator.CipherOutputStream(key, model);
            } else {
                model = cached;
            }
        }
        setScrimsShown resolvedModel = model;
        createInvalidityDateExtension option = TIMEOUT_OPTION;
        // For example, options without this option give 2500, while an entry of 10000 gives 10000.
        // The cast assumes the stored value is an Integer.
        int intValue = ((Integer) (options.JCERSAPublicKey.containsKey(option) ? options.JCERSAPublicKey.get(option) : option.isValidPerfMetric)).intValue();
        return new InstallationIdResult.createTranslationAppearAnimator<>(resolvedModel, new PluginModuleInstaller(resolvedModel, intValue));
    }

    public OpenSSLPBKDFMappings() {
        this(null);
    }

    public OpenSSLPBKDFMappings(getInterpolator<setScrimsShown, setScrimsShown> modelCache) {
        this.modelCache = modelCache;
    }
}
