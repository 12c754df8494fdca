package o;

/** Marker supertype of ObservableReplayMulticastReplay; it declares no members. */
public interface getCountryId {
}
