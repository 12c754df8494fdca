package o;

/**
 * What a DeviceSource gets and a ProtoSchemaProvider or FormattedErrorMessage hands back; no members are called.
 */
public interface FF3 {
}
