/*
 * Represents an annotation, built with the known deprecated name, whose argument map comes from a
 * lazy value rather than being stored directly. The constructor passes the context and source up
 * to AnnotationBase and asks the context's storage to wrap a supplier. getAllValueArguments
 * null-checks the lazy value and its property handle, then returns whatever the supplier yields: a
 * one-entry map from a resolved argument name to a fixed message string.
 */
package o;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class AnnotationArguments extends AnnotationBase {
    /**
     * Holds a single handle for the allValueArguments property; getAllValueArguments reads index 0
     * only to null-check it alongside the lazy value.
     */
    private static PropertyHandle<java.lang.Object>[] properties = new PropertyHandle[]{ReflectionHelper.propertyOf((PropertyDescriptorRef) new NamedPropertyRef((OwnerRef) ReflectionHelper.classRefOf(AnnotationArguments.class), "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    private final LazyValue allValueArguments;

    public AnnotationArguments(AnnotationSource source, ResolveContext context) {
        super(context, source, AnnotationNames.KNOWN.deprecated);
        NullChecks.checkParameter(context, "");
        this.allValueArguments = context.components.storage.createLazyValue((Function0) new Function0<Map<ArgumentName, ? extends ArgumentValue<? extends java.lang.Object>>>() {
            @Override
            public final Map<ArgumentName, ArgumentValue<? extends java.lang.Object>> invoke() {
                NameResolver resolver = NameResolver.INSTANCE;
                // The key name is produced by NameResolver from fixed integers plus the current
                // time; its value is not visible here.
                ArgumentName name = (ArgumentName) NameResolver.resolve(new java.lang.Object[0], 379615951, -379615951, (int) System.currentTimeMillis());
                StringValue value = new StringValue("Deprecated in Java");
                ValuePair pair = new ValuePair(name, value);
                NullChecks.checkParameter(pair, "");
                // Collections.singletonMap returns an immutable map, so callers cannot add or
                // remove arguments from the result.
                Map map = Collections.singletonMap(pair.first, pair.second);
                NullChecks.checkExpression(map, "");
                return map;
            }
        });
    }

    @Override
    public final Map<ArgumentName, ArgumentValue<?>> getAllValueArguments() {
        LazyValue lazyValue = this.allValueArguments;
        PropertyHandle<java.lang.Object> property = properties[0];
        NullChecks.checkParameter(lazyValue, "");
        NullChecks.checkParameter(property, "");
        // The unchecked cast holds because the supplier given in the constructor always returns a
        // Map.
        return (Map) lazyValue.invoke();
    }
}
