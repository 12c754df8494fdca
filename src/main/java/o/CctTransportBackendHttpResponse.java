package o;

/**
 * Adds nothing to BiometricData.
 */
public class CctTransportBackendHttpResponse extends BiometricData {
}
