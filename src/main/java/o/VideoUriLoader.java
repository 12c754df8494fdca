/*
 * Loader for Uris that pass TransactionConfigNetworkApiResourcesV4.OD_ and have "video" among
 * their path segments; its Factory creates a fresh loader bound to the same Context on each call.
 * Handling is decided in two steps: createTranslationAppearAnimator filters by Uri, then
 * isValidPerfMetric checks the two size arguments and an option value before building the
 * stream-backed result.
 */
package o;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class VideoUriLoader implements InstallationIdResult {
    private final Context appContext;

    public static final class Factory implements UndispatchedMarker<Uri, InputStream> {
        private final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public final InstallationIdResult<Uri, InputStream> addByteArrays(LocationRepositoryCacheCompanionKeys locationRepositoryCacheCompanionKeys) {
            return new VideoUriLoader(this.context);
        }
    }

    @Override
    public final boolean createTranslationAppearAnimator(Object obj) {
        Uri uri = (Uri) obj;
        // contains matches a whole segment, so a path like /videos/1 is rejected while /video/1
        // passes.
        return TransactionConfigNetworkApiResourcesV4.OD_(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public final createTranslationAppearAnimator isValidPerfMetric(Object obj, int i, int i2, clearStartTimeEpoch options) {
        Uri uri = (Uri) obj;
        // Returns null when the two int arguments fail the check.
        if (!TransactionConfigNetworkApiResourcesV4.JCERSAPublicKey(i, i2)) {
            return null;
        }
        // Falls back to the option's default when it was not set.
        createInvalidityDateExtension option = TransportImplExternalSyntheticLambda0.isValidPerfMetric;
        Long value = (Long) (options.JCERSAPublicKey.containsKey(option)
                ? options.JCERSAPublicKey.get(option) : option.isValidPerfMetric);
        // Only a value of exactly -1 proceeds; a null or any other number returns null.
        if (value == null || value.longValue() != -1) {
            return null;
        }
        return new createTranslationAppearAnimator(new FlowKt__TransformKtrunningReduce11emit1(uri), setPosMode.OE_(this.appContext, uri, new setPosMode.JCERSAPublicKey(this.appContext.getContentResolver())));
    }

    public VideoUriLoader(Context context) {
        // Keeps the application context rather than the given one, so the loader does not hold a
        // short-lived caller's Context reachable.
        this.appContext = context.getApplicationContext();
    }
}
