/*
 * Pairs a string id with a platform LocusId. Equality and hashing use the id string alone.
 * toString reports the id's length instead of its text.
 */
package o;

import android.content.LocusId;

public final class LocusIdCompat {
    
    private String mId;
    private LocusId mLocusId;
    
    @Override
    public int hashCode() {
        // Gives 31 * 1 plus the id's hash, or 31 when the id is null; mLocusId is left out,
        // matching equals.
        final int n2 = 1;
        final String mId = this.mId;
        int hashCode;
        if (mId == null) {
            hashCode = 0;
        }
        else {
            hashCode = mId.hashCode();
        }
        return n2 * 31 + hashCode;
    }
    
    @Override
    public boolean equals(final Object o) {
        final boolean b = true;
        final boolean b2 = true;
        boolean b3 = b2;
        // The same instance is equal at once, and null or another class is not. Otherwise two null
        // ids are equal, and a non-null id is compared with String.equals.
        if (this != o) {
            if (o == null) {
                b3 = false;
            }
            else {
                if (this.getClass() != o.getClass()) {
                    b3 = false;
                }
                else {
                    final LocusIdCompat locusIdCompat = (LocusIdCompat)o;
                    final String mId = this.mId;
                    boolean b4;
                    if (mId == null) {
                        b4 = b;
                        if (locusIdCompat.mId != null) {
                            return false;
                        }
                    }
                    else {
                        b4 = mId.equals(locusIdCompat.mId);
                    }
                    b3 = b4;
                }
            }
        }
        return b3;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("LocusIdCompat[");
        sb.append(this.describeId());
        sb.append("]");
        return sb.toString();
    }
    
    /**
     * Keeps the id text out of toString; an id "abc" shows as LocusIdCompat[3_chars].
     */
    private String describeId() {
        // A null id is reported as "null".
        if (this.mId == null) {
            return "null";
        }
        final int length = this.mId.length();
        final StringBuilder sb = new StringBuilder();
        sb.append(length);
        sb.append("_chars");
        return sb.toString();
    }
    
    public LocusId getLocusId() {
        return this.mLocusId;
    }
}
