/*
 * Validates its inputs and builds a projection from the given type.
 */
package app;

import support.NullChecks;

public class ProjectionFactory {
    /**
     * All four arguments must be non-null. Only type reaches the result, which is a BufferOverflow
     * with OUT_VARIANCE cast to Projection.
     */
    public Projection createProjection(ProjectionContext context, ProjectionOwner owner, FirebaseInAppMessagingDisplayRegistrar registrar, ProjectedType type) {
        NullChecks.checkParameter(context, "");
        NullChecks.checkParameter(owner, "");
        NullChecks.checkParameter(registrar, "");
        NullChecks.checkParameter(type, "");
        return (Projection) new BufferOverflow(TypeVariance.OUT_VARIANCE, type);
    }
}
