/*
 * Extends ReaderDetailsBase with access to a ReaderDetailsHolder through getHolder.
 */
package o;

public interface ReaderDetailsSharedBase extends ReaderDetailsBase {
    ReaderDetailsHolder getHolder();
}
