/*
 * Holds the inputs for one job (executor host, source, digest, options, callback and views). It
 * also holds a processCRLG that is created lazily under a private lock object.
 */
package o;

import javax.annotation.Nullable;

final class getEmvAids extends ApplierBase.addByteArrays {
    /**
     * Lock for the lazy creation in JCERSAPublicKey.
     */
    final java.lang.Object createTranslationAppearAnimator;
    final ResizableImageView1[] setMaxEms;
    final CipherOutputStream isValidPerfMetric;
    private final SHA512DigestT256 digest;
    private final Options options;
    private final ExecutorHost executorHost;
    private final AttachContext attachContext;
    private final Source<?, ?> source;
    getTerminalType CipherOutputStream;
    boolean JCERSAPublicKey;
    @Nullable
    processCRLG addByteArrays;

    getEmvAids(
        ExecutorHost executorHost,
        Source<?, ?> source,
        SHA512DigestT256 digest,
        Options options,
        CipherOutputStream callback,
        ResizableImageView1[] views) {
        this.createTranslationAppearAnimator = new java.lang.Object();
        this.executorHost = executorHost;
        this.source = source;
        this.digest = digest;
        this.options = options;
        this.attachContext = AttachContext.isValidPerfMetric();
        this.isValidPerfMetric = callback;
        // Stores the caller's array itself, not a copy, so later changes to it show up here.
        this.setMaxEms = views;
    }

    final processCRLG JCERSAPublicKey() {
        // Holding the lock means concurrent callers create at most one getTerminalType, and later
        // calls get the same one back while the field stays set.
        synchronized (this.createTranslationAppearAnimator) {
            if (this.addByteArrays != null) {
                return this.addByteArrays;
            }
            this.CipherOutputStream = new getTerminalType();
            // Stored in both fields; addByteArrays is the one checked on later calls.
            this.addByteArrays = this.CipherOutputStream;
            return this.CipherOutputStream;
        }
    }

    public interface CipherOutputStream {
        void addByteArrays();
    }
}
