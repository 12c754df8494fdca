package o;

/** A request for list entries, handed to a ListWrapperProvider; no members. */
public interface ListRequest {
}
