package support;

/**
 * Marker interface.
 */
interface ProgressIncrement {



}
