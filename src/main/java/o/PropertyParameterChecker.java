/*
 * Checks a callable's second value parameter. It builds the non-null KProperty<*> type from the
 * parameter's module, and the check passes when that type is a subtype of the parameter's type
 * with nullability removed. getFailureMessage turns a failed check into the fixed message and a
 * passed check into null.
 */
package o;

import java.util.Collections;
import java.util.List;

final class PropertyParameterChecker implements DescriptorCheck {
    public static final PropertyParameterChecker INSTANCE = new PropertyParameterChecker();

    private static final String message = "second parameter must be of type KProperty<*> or its supertype";

    private PropertyParameterChecker() {
    }

    /**
     * Null means the check passed; otherwise the fixed description is returned.
     */
    @Override
    public final String getFailureMessage(CallableInfo callable) {
        NullChecks.checkParameterNotNull(callable, "");
        return !check(callable) ? getDescription() : null;
    }

    @Override
    public final String getDescription() {
        return message;
    }

    @Override
    public final boolean check(CallableInfo callable) {
        NullChecks.checkParameterNotNull(callable, "");
        // Index 1 is the second parameter. The callable must have at least two value parameters,
        // or List.get throws.
        ValueParameterInfo parameter = (ValueParameterInfo) callable.getValueParameters().get(1);
        TypeSupport.Companion typeSupport = TypeSupport.COMPANION;
        NullChecks.checkNotNull(parameter);
        ModuleInfo module = DescriptorUtilities.getModule((DeclarationInfo) parameter);
        NullChecks.checkParameterNotNull(module, "");
        ClassInfo propertyClass = ClassLookup.findClass(module,
                BuiltInNames.ClassNames.kProperty);
        TypeInfo propertyType;
        // If the module has no KProperty class, no type can be built and the check fails.
        if (propertyClass == null) {
            propertyType = null;
        } else {
            TypeAttributeSet.Companion attributeSupport = TypeAttributeSet.COMPANION;
            TypeAttributeSet attributes = TypeAttributeSet.empty();
            List<TypeParameterInfo> typeParameters = propertyClass.getTypeConstructor().getParameters();
            NullChecks.checkExpressionNotNull(typeParameters, "");
            java.lang.Object typeParameter = CollectionHelpers.single(typeParameters);
            NullChecks.checkExpressionNotNull(typeParameter, "");
            // The class's type parameter gets a star argument, giving KProperty<*>.
            List arguments = Collections.singletonList(new StarTypeArgument((TypeParameterInfo) typeParameter));
            NullChecks.checkExpressionNotNull(arguments, "");
            propertyType = (TypeInfo) TypeFactory.createNonNullType(attributes, propertyClass, arguments);
        }
        boolean result;
        if (propertyType != null) {
            TypeInfo parameterType = parameter.getType();
            NullChecks.checkExpressionNotNull(parameterType, "");
            NullChecks.checkParameterNotNull(parameterType, "");
            // Nullability is stripped first, so a parameter declared with a nullable type is
            // compared in its non-null form.
            TypeInfo notNullType = TypeUtilities.makeNotNullable(parameterType);
            NullChecks.checkExpressionNotNull(notNullType, "");
            NullChecks.checkParameterNotNull(propertyType, "");
            NullChecks.checkParameterNotNull(notNullType, "");
            result = TypeChecker.DEFAULT.isSubtypeOf(propertyType, notNullType);
        } else {
            result = false;
        }
        return result;
    }
}
