/*
 * Supplies a timestamp as a long, and nests a Factory that creates sources.
 */
package o;

public interface TimestampSource {

    public interface Factory {
        TimestampSource create();
    }

    long getTimestamp();
}
