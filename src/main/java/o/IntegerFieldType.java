/*
 * Produces a field value for a context by passing the context's source to a dispatch call, running
 * the result through a result check, and returning it cast to FieldValue.
 */
package o;

public final class IntegerFieldType extends DurationFieldType<Integer> {
    public IntegerFieldType(int fileResId) {
        super(fileResId);
    }

    @Override
    public final FieldValue createTranslationAppearAnimator(final FieldContext context) {
        NullChecks.checkParameter(context, "");
        Blake3 source = context.getSource();
        MaterialSettingsItemBinding materialSettingsItemBinding = (MaterialSettingsItemBinding) Blake3.dispatch(new java.lang.Object[]{source}, -1346592727, 1346592731, System.identityHashCode(source));
        NullChecks.checkResult(materialSettingsItemBinding, "");
        return (FieldValue) materialSettingsItemBinding;
    }
}
