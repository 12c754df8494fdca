/*
 * Wraps a set of BrandLogo values as a value object. Its toString, hashCode and equals are all
 * derived from that one set.
 */
package o;

import java.util.Set;

public final class TapToPhoneBrandLogoConfiguration {
    private final Set<BrandLogo> brandLogos;

    public TapToPhoneBrandLogoConfiguration(Set<? extends BrandLogo> set) {
        accessgetQposModuleFactoryp.addByteArrays((Object) set, "");
        // The unchecked cast widens Set<? extends BrandLogo> to Set<BrandLogo> and stores the
        // caller's own set reference, so later changes the caller makes to that set show through
        // here.
        this.brandLogos = (Set<BrandLogo>) set;
    }

    public final String toString() {
        Set<BrandLogo> set = this.brandLogos;
        return "TapToPhoneBrandLogoConfiguration(brandLogos=" + set + ")";
    }

    public final int hashCode() {
        return this.brandLogos.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TapToPhoneBrandLogoConfiguration)) {
            return false;
        }
        if (!accessgetQposModuleFactoryp.isValidPerfMetric((Object) this.brandLogos, (Object) ((TapToPhoneBrandLogoConfiguration) obj).brandLogos)) {
            return false;
        }
        return true;
    }
}
