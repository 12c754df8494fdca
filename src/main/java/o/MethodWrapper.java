/*
 * Wraps a java.lang.reflect.Method as a MethodElement and converts its reflective data into this
 * library's type, type-variable, parameter and value objects. The conversion runs anew on each
 * call, and nothing is cached. getParameters combines the generic parameter types, the parameter
 * annotations and the varargs flag through toParameters. hasDefaultValue is built on defaultValue,
 * which only yields a value for annotation members that declare a default.
 */
package o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.List;

public final class MethodWrapper extends FutureSubscriber implements MethodElement {
    public final Method method;

    @Override
    public final boolean hasDefaultValue() {
        // Builds the wrapped default just to test it for null; getDefaultValue returns null for
        // any method that is not an annotation member with a default.
        return defaultValue() != null;
    }

    public MethodWrapper(Method method) {
        NullChecks.checkParameter(method, "");
        this.method = method;
    }

    @Override
    public final ReflectType returnType() {
        ReflectTypes.Factory factory = ReflectTypes.FACTORY;
        java.lang.reflect.Type genericReturnType = this.method.getGenericReturnType();
        NullChecks.checkValue(genericReturnType, "");
        // Uses the generic return type, so type arguments and type variables are kept rather than
        // only the erased class.
        return (ReflectType) ReflectTypes.Factory.create(genericReturnType);
    }

    @Override
    public final List<ReflectTypeVariable> typeVariables() {
        TypeVariable<Method>[] typeParameters = this.method.getTypeParameters();
        NullChecks.checkValue(typeParameters, "");
        // Keeps declaration order; the list is empty for a method with no type parameters.
        List<ReflectTypeVariable> variables = new ArrayList<>(typeParameters.length);
        for (TypeVariable<Method> variable : typeParameters) {
            variables.add(new ReflectTypeVariable(variable));
        }
        return variables;
    }

    @Override
    public final Member getMember() {
        return this.method;
    }

    @Override
    public final List<ReflectParameter> getParameters() {
        java.lang.reflect.Type[] genericParameterTypes = this.method.getGenericParameterTypes();
        NullChecks.checkValue(genericParameterTypes, "");
        // Parallel to the types array: one annotation array per declared parameter, in the same
        // order.
        Annotation[][] parameterAnnotations = this.method.getParameterAnnotations();
        NullChecks.checkValue(parameterAnnotations, "");
        return toParameters(genericParameterTypes, parameterAnnotations, this.method.isVarArgs());
    }

    @Override
    public final ValueNode defaultValue() {
        java.lang.Object defaultValue = this.method.getDefaultValue();
        if (defaultValue != null) {
            ReflectValue.Factory factory = ReflectValue.FACTORY;
            // A non-null annotation default is wrapped into a ValueNode, with null as the second
            // argument.
            return (ValueNode) ReflectValue.Factory.create(defaultValue, null);
        }
        return null;
    }
}
