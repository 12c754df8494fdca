package support

/** A read-only list of the constants of one enum type. */
public interface EnumValueList<E : Enum<E>> : List<E>
