/*
 * Immutable wrapper for one Content reference set at construction; null is not rejected.
 */
package app;

public final class ContentHolder {
    public final Content content;

    public ContentHolder(Content content) {
        this.content = content;
    }
}
