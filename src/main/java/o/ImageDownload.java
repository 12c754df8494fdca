/*
 * Serializable holder for a mode value, a default handler and two handler tables that start out
 * null. The public constructor fixes the mode to TryConvert and creates a new default handler,
 * then passes both to the private constructor.
 */
package o;

import java.io.Serializable;
import java.util.Map;

public final class ImageDownload implements Serializable {
    /**
     * Fixed serial version, so changing the fields can break reading previously serialized
     * instances.
     */
    private static final long serialVersionUID = 1;
    private RequireEnablementTokenReaderStepImpl defaultHandler;
    private CommissionsRepositoryApi mode;
    private RequireEnablementTokenReaderStepImpl[] handlers = null;
    private Map<Class<?>, RequireEnablementTokenReaderStepImpl> handlersByClass = null;

    static {
        int length = AndroidSocketAdapterCompanion.values().length;
    }

    public ImageDownload() {
        this(CommissionsRepositoryApi.TryConvert, new RequireEnablementTokenReaderStepImpl());
    }

    private ImageDownload(CommissionsRepositoryApi commissionsRepositoryApi, RequireEnablementTokenReaderStepImpl requireEnablementTokenReaderStepImpl) {
        this.defaultHandler = requireEnablementTokenReaderStepImpl;
        this.mode = commissionsRepositoryApi;
    }
}
