/*
 * Response handler typed by both request and response, adding no methods.
 */
package o;

public interface RpcCall<ReqT, RespT> extends ResponseHandler<RespT> {
}
