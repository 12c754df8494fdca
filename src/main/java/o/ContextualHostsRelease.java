/*
 * Factory interface producing a BaseModel subtype from a TwofishEngine.
 */
package o;

public interface ContextualHostsRelease<T extends BaseModel> {
    T create(TwofishEngine engine);
}
