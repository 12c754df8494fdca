/*
 * Supplies the activity intent builder for a signature request by delegating to
 * MaterialSignatureActivity.buildIntent, rejecting a null request first and then a null builder.
 */
package o;

import com.utils.geopagos.architecture.ActivityIntentBuilder;

import model.MaterialSignatureRequest;

import signature.MaterialSignatureActivity;

public final class SignatureIntentFactory implements SignatureIntentSource {
    @Override
    public final ActivityIntentBuilder createIntent(MaterialSignatureRequest materialSignatureRequest) {
        NullChecks.checkParameterNotNull(materialSignatureRequest, "");
        ActivityIntentBuilder builder = MaterialSignatureActivity.buildIntent(materialSignatureRequest);
        NullChecks.checkExpressionNotNull(builder, "");
        return builder;
    }
}
