package o;

/**
 * The zone data a BufferInputProvider supplies.
 */
public class ZoneData {
}
