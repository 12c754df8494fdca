/*
 * Builds on the shared base and redeclares getBase as returning a ReaderDetailsBase.
 */
package o;

public interface ReaderDetailsSharedView extends ReaderDetailsSharedBase {
    @Override
    ReaderDetailsBase getBase();
}
