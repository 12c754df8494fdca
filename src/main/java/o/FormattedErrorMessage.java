/*
 * Builds a display message in two formatting passes and exposes it through toString. The
 * template's debug message is first filled with the given args, and that result is then placed
 * into the error category's debug text. The TypeDescriptor methods return fixed values: shared
 * defaults, empty type-parameter and supertype lists, and an unresolved flag.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class FormattedErrorMessage implements TypeDescriptor {
    public final String[] args;
    private final String message;
    final FlowableTakeWhile template;

    public FormattedErrorMessage(FlowableTakeWhile flowableTakeWhile, String... args) {
        NullChecks.checkParameter(flowableTakeWhile, "");
        NullChecks.checkParameter(args, "");
        this.template = flowableTakeWhile;
        this.args = args;
        String debugText = ErrorCategory.ERROR_TYPE.getDebugText();
        String debugMessage = flowableTakeWhile.getDebugMessage();
        // The args are copied before they are passed as varargs, so formatting works on its own
        // array.
        java.lang.Object[] copyOf = Arrays.copyOf(args, args.length);
        String format = String.format(debugMessage, Arrays.copyOf(copyOf, copyOf.length));
        NullChecks.checkValue((java.lang.Object) format, "");
        // The second pass passes the first result as the only argument to the category's debug
        // text.
        String format2 = String.format(debugText, Arrays.copyOf(new java.lang.Object[]{format}, 1));
        NullChecks.checkValue((java.lang.Object) format2, "");
        this.message = format2;
    }

    @Override // o.TypeDescriptor
    public final FF3 getFf3() {
        return (FF3) Ff3Defaults.INSTANCE.getDefault();
    }

    @Override // o.TypeDescriptor
    public final Blake3 getBlake3() {
        Blake3Defaults.Companion companion = Blake3Defaults.COMPANION;
        return (Blake3) Blake3Defaults.getDefault().getValue();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.message;
    }

    @Override // o.TypeDescriptor
    public final List<TypeParameterInfo> getTypeParameters() {
        return (List) DigestFactory3.EMPTY_LIST;
    }

    @Override // o.TypeDescriptor
    public final Collection<TypeInfo> getSupertypes() {
        return (List) DigestFactory3.EMPTY_LIST;
    }

    @Override // o.TypeDescriptor
    public final boolean isResolved() {
        // A descriptor built from an error message never counts as resolved.
        return false;
    }
}
