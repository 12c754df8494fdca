/*
 * A lazy mapped view over a BiometricCriticOperationsSavedState. Each call to CipherOutputStream
 * wraps a fresh source iterator, and transform is applied to one element at a time as next is
 * called, so nothing is computed or cached up front. The static accessors let the inner iterator
 * reach source and transform. Removal is refused, which keeps the view read-only.
 */
package o;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class CrashlyticsReportSessionApplicationOrganization<T, R> implements BiometricCriticOperationsSavedState<R> {
    final BiometricCriticOperationsSavedState<T> source;
    final Function1<T, R> transform;

    public CrashlyticsReportSessionApplicationOrganization(BiometricCriticOperationsSavedState<? extends T> source, Function1<? super T, ? extends R> transform) {
        accessgetQposModuleFactoryp.addByteArrays(source, "");
        accessgetQposModuleFactoryp.addByteArrays(transform, "");
        // These unchecked casts hold because of variance: a source of subtypes of T can be read as
        // T, and a function from supertypes of T to subtypes of R can be used as a function from T
        // to R.
        this.source = (BiometricCriticOperationsSavedState<T>) source;
        this.transform = (Function1<T, R>) transform;
    }

    public static final BiometricCriticOperationsSavedState CipherOutputStream(CrashlyticsReportSessionApplicationOrganization organization) {
        return organization.source;
    }

    public static final Function1 addByteArrays(CrashlyticsReportSessionApplicationOrganization organization) {
        return organization.transform;
    }

    @Override // support.BiometricCriticOperationsSavedState
    public final Iterator<R> CipherOutputStream() {
        final class MappedIterator implements Iterator<R>, AESPBEWithSHA256AESCBC192 {
            private CrashlyticsReportSessionApplicationOrganization<T, R> organization;
            private final Iterator<T> sourceIterator;

            MappedIterator(CrashlyticsReportSessionApplicationOrganization<T, R> organization) {
                this.organization = organization;
                // The source iterator is taken once per MappedIterator, so separate iterations run
                // independently of one another.
                this.sourceIterator = CrashlyticsReportSessionApplicationOrganization.CipherOutputStream(organization).CipherOutputStream();
            }

            @Override // java.util.Iterator
            public final R next() {
                // Transform runs on every call. For a source of 1, 2, 3 and a doubling function,
                // next yields 2, 4, 6, and a second iteration recomputes those values.
                return (R) CrashlyticsReportSessionApplicationOrganization.addByteArrays(this.organization).invoke(this.sourceIterator.next());
            }

            @Override // java.util.Iterator
            public final boolean hasNext() {
                // Delegating directly means the view has the same number of elements as the
                // source.
                return this.sourceIterator.hasNext();
            }

            @Override // java.util.Iterator
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new MappedIterator(this);
    }
}
