/*
 * Function of no arguments that builds a new Java class descriptor for the same Java class as a
 * stored descriptor. The new descriptor is resolved through a context whose components are copied
 * with the empty resolver cache substituted. The stored class descriptor goes in as the
 * constructor's last argument. Each call builds fresh components, a fresh context and a fresh
 * descriptor, and nothing is kept between calls.
 */
package app;

import support.NullChecks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BuiltInsCustomizer$JavaClassCopy extends Lambda implements Function0 {
    /**
     * Source descriptor; its context, containing declaration and Java class are all reused by the
     * copy.
     */
    private JavaClassDescriptor end;
    /**
     * Passed through unchanged as the final argument of the new descriptor.
     */
    private ClassDescriptor policy;

    BuiltInsCustomizer$JavaClassCopy(JavaClassDescriptor javaClassDescriptor, ClassDescriptor classDescriptor) {
        super(0);
        this.end = javaClassDescriptor;
        this.policy = classDescriptor;
    }

    @Override
    public final java.lang.Object invoke() {
        JavaClassDescriptor end = this.end;
        ResolverCache emptyCache = ResolverCache.EMPTY;
        NullChecks.checkExpression(emptyCache, "");
        ClassDescriptor policy = this.policy;
        NullChecks.checkParameter(emptyCache, "");
        ResolverContext context = end.context;
        ResolverComponents components = context.components;
        NullChecks.checkParameter(emptyCache, "");
        // Same components, but with the empty resolver cache
        ResolverComponents copiedComponents = new ResolverComponents(components.storageManager, components.finder,
                components.kotlinClassFinder, components.deserializedDescriptorResolver, components.signaturePropagator,
                components.errorReporter, emptyCache, components.propertyInitializerEvaluator,
                components.samConversionResolver, components.sourceElementFactory, components.moduleClassResolver,
                components.packagePartProvider, components.supertypeLoopChecker, components.lookupTracker,
                components.module, components.reflectionTypes, components.annotationTypeQualifierResolver,
                components.signatureEnhancement, components.javaClassesTracker, components.settings,
                components.kotlinTypeChecker, components.typeEnhancementState, components.javaModuleResolver);
        NullChecks.checkParameter(context, "");
        NullChecks.checkParameter(copiedComponents, "");
        // The type parameter resolver and default type qualifiers are reused as they are, so only
        // the components differ from the original context.
        ResolverContext copiedContext = new ResolverContext(copiedComponents, context.typeParameterResolver,
                context.defaultTypeQualifiers);
        // The copy keeps the original's containing declaration, so it sits at the same place in
        // the declaration tree.
        DeclarationDescriptor containingDeclaration = end.getContainingDeclaration();
        NullChecks.checkExpression(containingDeclaration, "");
        JavaClass javaClass = end.javaClass;
        return (ClassDescriptor) new JavaClassDescriptor(copiedContext, containingDeclaration, javaClass, policy);
    }
}
