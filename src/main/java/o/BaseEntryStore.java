package o;

import java.util.List;

/**
 * A store of a card's tag entries that answers questions on them and gives them as JSON (SecureStringMap
 * keeps them upper-cased by tag).
 */
public abstract class BaseEntryStore {
    public abstract SourceProvider getSource();

    public abstract void addEntries(List<? extends TagLengthValue> entryList);

    public abstract String toJson();

    public abstract boolean isValid();

    public abstract boolean hasFallback();

    public abstract boolean isNotEmpty();

    public abstract boolean hasSignature();

    public abstract boolean matchesKnownKey();
}
