package o;

/** Supplies a flag. */
public interface FlagSupplier {
    Boolean getFlag();
}
