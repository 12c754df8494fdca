/*
 * Reads typed values of extension fields from an extendable message, for single-valued and
 * repeated extensions. Each method first checks that the extension descriptor belongs to the
 * message's containing type, then reads the raw value from the message's extension store and
 * converts it through the descriptor's cast methods. A missing field or out-of-range index yields
 * null.
 */
package o;

import java.util.List;

public final class ExtensionAccessor {
    public static final <M extends ExtendableMessages.Extendable<M>, T> T getExtension(ExtendableMessages.Extendable<M> extendable, ExtendableMessages.ExtensionLite<M, T> extensionLite) {
        Checks.checkNotNull(extendable, "");
        Checks.checkNotNull(extensionLite, "");
        // Containing types are compared by identity; a mismatch means the descriptor was built for
        // a different message class.
        if (extensionLite.containingType != extendable.getContainingType()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        }
        T t = null;
        // Only a present extension is read; an absent one returns null, not the extension's
        // default value.
        if (extendable.extensions.hasExtension(extensionLite.number)) {
            ExtendableMessages.FieldNumber number = extensionLite.number;
            if (extensionLite.containingType != extendable.getContainingType()) {
                throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
            }
            java.lang.Object obj = extendable.extensions.fields.get(number);
            // Lazily stored values are resolved before conversion
            if (obj instanceof LazyExtension) {
                LazyExtension lazyExtension = (LazyExtension) obj;
                obj = lazyExtension.getValue(lazyExtension.extension);
            }
            // A stored null, including a lazy value that resolves to null, falls back to the
            // default; any other value is cast with castValue.
            if (obj == null) {
                obj = extensionLite.defaultValue;
            } else {
                obj = extensionLite.castValue(obj);
            }
            t = (T) obj;
        }
        return t;
    }

    public static final <M extends ExtendableMessages.Extendable<M>, T> T getRepeatedExtension(ExtendableMessages.Extendable<M> extendable, ExtendableMessages.ExtensionLite<M, List<T>> extensionLite, int i) {
        Checks.checkNotNull(extendable, "");
        Checks.checkNotNull(extensionLite, "");
        if (extensionLite.containingType != extendable.getContainingType()) {
            throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
        }
        T t = null;
        // An index at or past the repeated count, such as 3 when the count is 3, returns null
        // instead of reading.
        if (i < extendable.extensions.getRepeatedCount(extensionLite.number)) {
            if (extensionLite.containingType != extendable.getContainingType()) {
                throw new IllegalArgumentException("This extension is for a different message type.  Please make sure that you are not suppressing any generics type warnings.");
            }
            java.lang.Object repeatedValue = extendable.extensions.getRepeatedValue(extensionLite.number, i);
            // Repeated values are converted one element at a time with castElement rather than
            // castValue.
            t = (T) extensionLite.castElement(repeatedValue);
        }
        return t;
    }
}
