/*
 * Holds a value and its byte form, filling in whichever is missing on demand. getValue installs
 * the supplied value once, using a lock with double-checked volatile reads, and sets the cached
 * bytes to a shared constant. getBytes caches the value's toByteString, or the same constant when
 * there is no value. equals compares values when both sides have one and bytes when neither does;
 * otherwise it fills the missing side from the other's default instance.
 */
package o;

import com.google.protobuf.InvalidProtocolBufferException;

public class LazyFieldBase {
    volatile CustomTipViewModelCompanion value;
    volatile AtProtobuf memoizedBytes;
    AtProtobuf defaultBytes;
    
    static {
        ARIAEngine.isValidPerfMetric();
    }
    
    @Override
    public boolean equals(final java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyFieldBase)) {
            return false;
        }
        final LazyFieldBase lazyFieldBase = (LazyFieldBase)o;
        final CustomTipViewModelCompanion value = this.value;
        final CustomTipViewModelCompanion value2 = lazyFieldBase.value;
        // Neither side has a value, so comparison falls back to the byte forms, which getBytes
        // computes and caches on each side.
        if (value == null && value2 == null) {
            return this.getBytes().equals(lazyFieldBase.getBytes());
        }
        if (value != null && value2 != null) {
            return value.equals(value2);
        }
        // Mixed case: the side without a value gets one through getValue with the other side's
        // default instance, and that value stays stored afterwards.
        if (value != null) {
            return value.equals(lazyFieldBase.getValue(value.getDefaultInstanceForType()));
        }
        return this.getValue(value2.getDefaultInstanceForType()).equals(value2);
    }
    
    @Override
    public int hashCode() {
        // A constant hash keeps equal objects hashing alike, whether equals compared them by value
        // or by bytes.
        return 1;
    }
    
    private void ensureValue(final CustomTipViewModelCompanion value) {
        if (this.value != null) {
            return;
        }
        synchronized (this) {
            if (this.value != null) {
                return;
            }
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                this.value = value;
                this.memoizedBytes = AtProtobuf.createTranslationAppearAnimator;
            }
            catch (final InvalidProtocolBufferException e) {
                this.value = value;
                this.memoizedBytes = AtProtobuf.createTranslationAppearAnimator;
            }
        }
    }
    
    public final CustomTipViewModelCompanion getValue(final CustomTipViewModelCompanion value) {
        this.ensureValue(value);
        return this.value;
    }
    
    /**
     * Uses the cached bytes' size first, then the value's size, and 0 when neither is set, without
     * ever triggering serialization.
     */
    public final int getSerializedSize() {
        if (this.memoizedBytes != null) {
            return this.memoizedBytes.addByteArrays();
        }
        if (this.value != null) {
            return this.value.getSerializedSize();
        }
        return 0;
    }
    
    public final AtProtobuf getBytes() {
        if (this.memoizedBytes != null) {
            return this.memoizedBytes;
        }
        synchronized (this) {
            if (this.memoizedBytes != null) {
                return this.memoizedBytes;
            }
            if (this.value == null) {
                this.memoizedBytes = AtProtobuf.createTranslationAppearAnimator;
            }
            else {
                this.memoizedBytes = this.value.toByteString();
            }
            return this.memoizedBytes;
        }
    }
}
