package o;

/** Marker supertype of RpcCall; it declares no members. */
public interface ResponseHandler<T> {
}
