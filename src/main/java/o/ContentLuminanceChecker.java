/*
 * Null-checks two type markers, casts both to ResolvedType, and asks the shared TypeCheckers
 * whether they are related under the default type context.
 */
package o;

public final class ContentLuminanceChecker {
    public static final ContentLuminanceChecker INSTANCE = new ContentLuminanceChecker();

    private ContentLuminanceChecker() {
    }

    public static boolean check(TypeMarker first, TypeMarker second) {
        NullChecks.checkParameter(first, "");
        NullChecks.checkParameter(second, "");
        TypeCheckers checkers = TypeCheckers.INSTANCE;
        // These casts throw ClassCastException unless the default context is an
        // ObservableInternalHelperMapToInt and both markers are ResolvedType instances.
        ObservableInternalHelperMapToInt context = (ObservableInternalHelperMapToInt) TypeContexts.DEFAULT;
        ResolvedType firstType = (ResolvedType) first;
        ResolvedType secondType = (ResolvedType) second;
        NullChecks.checkParameter(context, "");
        NullChecks.checkParameter(firstType, "");
        NullChecks.checkParameter(secondType, "");
        return checkers.isRelated(context, firstType, secondType);
    }
}
