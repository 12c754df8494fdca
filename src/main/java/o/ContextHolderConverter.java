/*
 * Converter for ContextHolder values that takes the context from the holder itself and passes it
 * through ConversionContexts.resolve, ignoring the context argument; objects of other types fail
 * the cast.
 */
package o;

final class ContextHolderConverter extends BaseConverter implements ContextConverter {
    static final ContextHolderConverter INSTANCE = new ContextHolderConverter();

    protected ContextHolderConverter() {
    }

    @Override
    public final ConversionContext getContext(java.lang.Object obj, ConversionContext context) {
        return ConversionContexts.resolve(((ContextHolder) obj).getContext());
    }

    @Override
    public final Class<?> getSupportedType() {
        return ContextHolder.class;
    }
}
