/*
 * Package-private subclass of ItemCountBase that adds nothing beyond a no-argument constructor.
 */
package o;

class ModernHistoryDateContainerBinding extends ItemCountBase {
    public ModernHistoryDateContainerBinding() {
    }
}
