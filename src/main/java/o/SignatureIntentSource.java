package o;

import com.utils.geopagos.architecture.ActivityIntentBuilder;

import model.MaterialSignatureRequest;

/** Builds the intent that opens the signature screen for a signature request. */
public interface SignatureIntentSource {
    ActivityIntentBuilder createIntent(MaterialSignatureRequest request);
}
