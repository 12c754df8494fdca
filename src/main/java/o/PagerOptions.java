/*
 * Plain mutable settings object whose defaults come from field initializers.
 */
package o;

public final class PagerOptions {
    boolean autoScroll = true;
    public PageConfig config = new DefaultPageConfig();
    public boolean enabled = true;
    public boolean hidden = false;
    /**
     * 3145728 is 3 × 1024 × 1024 bytes.
     */
    public int maxBytes = 3145728;
    public int pageLimit = 50;
    public boolean loop = false;
    public int radius = 50;
    boolean smoothScroll = false;
}
