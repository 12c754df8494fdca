package o;

public interface RegisteredMarker extends BaseMarker {
}
