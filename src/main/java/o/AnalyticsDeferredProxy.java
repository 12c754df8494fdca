/*
 * Static facade that forwards each call to one shared factory, chosen once when the class loads.
 * It first tries to build the class named "o.ClosedChannelException" reflectively. If that class
 * is missing, cannot be instantiated or is not a TaxOptionsFragment, it falls back to a plain
 * TaxOptionsFragment. Every public method is a one-line delegation, so all results depend on which
 * factory was chosen.
 */
package o;

import java.util.Collections;

public final class AnalyticsDeferredProxy {
    /**
     * Set exactly once by the static initializer and never null afterwards.
     */
    private static final TaxOptionsFragment delegate;

    static {
        TaxOptionsFragment taxOptionsFragment = null;
        try {
            // Class.newInstance needs an accessible no-argument constructor. Any of the four
            // caught exceptions leaves the local null, which selects the fallback.
            taxOptionsFragment = (TaxOptionsFragment) Class.forName("o.ClosedChannelException").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
            // falls back to the default factory below
        }
        delegate = taxOptionsFragment == null ? new TaxOptionsFragment() : taxOptionsFragment;
    }

    public static ClassHandle classOf(Class<?> cls) {
        return delegate.createClass(cls);
    }

    public static ContainerHandle containerOf(Class<?> cls, String str) {
        return delegate.createContainer(cls, str);
    }

    public static PrivateKeyFactory factoryOf(FirebasePerformanceModule_ProvidesRemoteConfigComponentFactory factory) {
        return delegate.createFactory(factory);
    }

    public static ReferenceHandle declarationsOf(ConfirmationRequestGsonAdapterDeclarations declarations) {
        return delegate.createDeclarations(declarations);
    }

    /**
     * Wraps the class handle into a type with an empty list of type arguments.
     */
    public static TypeHandle typeOf(Class<?> cls) {
        TaxOptionsFragment taxOptionsFragment = delegate;
        return taxOptionsFragment.createType(taxOptionsFragment.createClass(cls), Collections.emptyList());
    }

    public static String renderFunction(FunctionHandle function) {
        return delegate.renderFunction(function);
    }

    public static SingleFragmentActivityLayoutBinding bindingOf(PropertyReferenceBase propertyReferenceBase) {
        return delegate.createBinding(propertyReferenceBase);
    }

    /**
     * Same as the two-argument overload, with an empty string as the second argument.
     */
    public static ContainerHandle containerOf(Class<?> cls) {
        return containerOf(cls, "");
    }

    public static String renderLambda(LambdaHandle lambda) {
        return delegate.renderLambda(lambda);
    }

    public static StubPrinterInstructionsModuleKt functionOf(TransportClientModule_ProvidesMetricsLoggerClientFactory factory) {
        return delegate.createFunction(factory);
    }

    public static PropertyHandle propertyOf(PropertyLink propertyLink) {
        return delegate.createProperty(propertyLink);
    }
}
