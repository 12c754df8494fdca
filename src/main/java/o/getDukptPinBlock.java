/*
 * Wraps a Class and bases its identity on it: toString, hashCode and equals read only the wrapped
 * type. The other fields start empty or null, and no method here changes them.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class getDukptPinBlock extends clearAlreadySeenCampaigns implements fromQueueItem {
    private Class<?> outerType;
    private List<getPointerIndex> pointers;
    private final Class<?> type;
    private HistorySaleDescriptionSaleDetailBinding info = getUserDataFileForSession.isValidPerfMetric();
    private SendReceiptGsonAdapterDeclarations declarations = SendReceiptGsonAdapterDeclarations.addByteArrays();
    private clearPyGenericServices resolved = null;
    private canMakeTransaction.createTranslationAppearAnimator handler = null;
    private getPointerIndex pointer = null;
    private subtractFromThis context = null;
    private boolean frozen = false;

    static {
        List<stop> compose = Collections.emptyList();
        new isValidPerfMetric(compose, Collections.emptyList());
    }

    @Override
    public String toString() {
        return "[AnnotedClass " + this.type.getName() + "]";
    }

    @Override
    public int hashCode() {
        // Hashing the class name agrees with equals, since equal wrappers hold the same Class and
        // so the same name. Distinct classes that share a name only collide.
        return this.type.getName().hashCode();
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        // The ReaderDetailsFragmentArgs check on obj and this class must pass before the cast.
        // After that, both must hold the very same Class object, compared by reference.
        return ReaderDetailsFragmentArgs.createTranslationAppearAnimator(obj, getClass()) && ((getDukptPinBlock) obj).type == this.type;
    }

    getDukptPinBlock(Class<?> cls) {
        this.type = cls;
        this.pointers = Collections.emptyList();
        this.outerType = null;
    }

    /**
     * Keeps the two lists given at construction; first starts null.
     */
    public static final class isValidPerfMetric {
        private stop first = null;
        private List<stop> parents = null;
        private List<java.lang.Object> extras;

        public isValidPerfMetric(List<stop> list, List<java.lang.Object> list2) {
            this.parents = list;
            this.extras = list2;
        }
    }
}
