package support

/** A read-only list of the constants of one enum type. */
public interface EnumList<E : Enum<E>> : List<E>
