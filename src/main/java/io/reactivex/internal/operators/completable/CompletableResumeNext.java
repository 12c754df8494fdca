/*
 * A Completable that, when its source fails, asks errorMapper for a fallback CompletableSource and
 * subscribes to it, passing the fallback's outcome to the downstream observer. A normal completion
 * of the source goes straight through. One SequentialDisposable is shared by the downstream,
 * ResumeNext and OnErrorObserver. It holds the source's disposable first and the fallback's later,
 * so disposing downstream cancels whichever is current. If the mapper throws, downstream gets both
 * errors in a CompositeException. If it returns null, downstream gets a NullPointerException.
 */
package io.reactivex.internal.operators.completable;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;

public final class CompletableResumeNext extends Completable {
    /**
     * Applied once, to the single error the source reports.
     */
    final Function<? super Throwable, ? extends CompletableSource> errorMapper;
    final CompletableSource source;

    public CompletableResumeNext(CompletableSource completableSource, Function<? super Throwable, ? extends CompletableSource> function) {
        this.source = completableSource;
        this.errorMapper = function;
    }

    /**
     * The shared disposable reaches downstream before the source is subscribed, so a dispose
     * issued straight away is already held there and carries over to whatever is stored later.
     */
    public final void subscribeActual(CompletableObserver completableObserver) {
        SequentialDisposable sequentialDisposable = new SequentialDisposable();
        completableObserver.onSubscribe(sequentialDisposable);
        this.source.subscribe(new ResumeNext(completableObserver, sequentialDisposable));
    }

    final class ResumeNext implements CompletableObserver {
        private static final byte[] encodedBytes = {};
        private static final int decodeOffset = 7;
        private static char[] decodedChars = new char[0];
        final CompletableObserver s;
        final SequentialDisposable sd;

        ResumeNext(CompletableObserver completableObserver, SequentialDisposable sequentialDisposable) {
            this.s = completableObserver;
            this.sd = sequentialDisposable;
        }

        /**
         * update disposes whatever the container held before, so the newest upstream disposable is
         * always the live one.
         */
        public final void onSubscribe(Disposable disposable) {
            this.sd.update(disposable);
        }

        public final void onComplete() {
            this.s.onComplete();
        }

        /**
         * Any throwable escaping this block, including checked ones from the reflective call, is
         * rethrown unchecked at the end instead of being declared.
         */
        public final void onError(Throwable error) {
            try {
                CompletableSource next;
                try {
                    next = CompletableResumeNext.this.errorMapper.apply(error);
                } catch (Throwable mapperError) {
                    // Fatal errors such as VirtualMachineError are rethrown here. Other mapper
                    // failures reach downstream with the mapper error first and the original error
                    // second.
                    Exceptions.throwIfFatal(mapperError);
                    this.s.onError(new CompositeException(mapperError, error));
                    return;
                }
                if (next == null) {
                    NullPointerException npe = new NullPointerException("The CompletableConsumable returned is null");
                    try {
                        // Before the NullPointerException is delivered, a Throwable method taking
                        // one Throwable is looked up by a name built at runtime and invoked on it,
                        // with the original error as the argument.
                        Object[] args = {error};
                        int[] params = {};
                        Object[] methodName = new Object[1];
                        decodeText(null, params, true, methodName);
                        Throwable.class.getMethod((String) methodName[0], Throwable.class).invoke(npe, args);
                    } catch (Throwable reflectionError) {
                        // Reflection wraps failures of the invoked method, so the underlying cause
                        // is rethrown when there is one; the reflection error itself is rethrown
                        // otherwise.
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                    this.s.onError(npe);
                    return;
                }
                // The fallback gets a new observer rather than this one, so a second failure goes
                // downstream as is instead of being mapped again.
                next.subscribe(new OnErrorObserver());
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Decodes an obfuscated string, calling helper methods that are looked up by reflection and cached.
        private static void decodeText(byte[] flags, int[] params, boolean reverse, Object[] out) throws Throwable {
            IndexHolder holder = new IndexHolder();
            // params must hold at least four entries: start and length of the slice, then the
            // shift and the rotation amounts.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] sourceChars = ResumeNext.decodedChars;
            Throwable failure;
            decode: {
                // Each character of the table is first mapped through a static method taking one
                // int. That method is found by reflection once and then kept in ReflectionCache
                // under a fixed integer key.
                if (sourceChars != null) {
                    int count = sourceChars.length;
                    char[] mapped = new char[count];
                    for (int index = 0; index < count; index++) {
                        char c = sourceChars[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.cache.get(-647888390);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(4
                                        - KeyEvent.keyCodeFromString(""), View.resolveSizeAndState(0, 0, 0) + 1435,
                                        (char) Color.alpha(0));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 2), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.cache.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    sourceChars = mapped;
                }
                // Only the window from start to start plus length is used from here on, so that
                // window must fit inside the mapped table.
                char[] chars = new char[length];
                System.arraycopy(sourceChars, start, chars, 0, length);
                // Each character is combined with the previous output character through one of two
                // two-int methods, picked by whether its flag is 1. The first character is paired
                // with '\0'.
                if (flags != null) {
                    char[] mixed = new char[length];
                    holder.index = 0;
                    char previous = '\0';
                    while (holder.index < length) {
                        if (flags[holder.index] == 1) {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-2099486902);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0,
                                            0) + 24, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1335,
                                            (char) TextUtils.getOffsetAfter("", 0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) (b1 + 3), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.cache.get(-195520454);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(4
                                            - (ViewConfiguration.getScrollBarSize() >> 8), Color.alpha(0) + 1473,
                                            (char) TextUtils.indexOf("", "", 0, 0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.cache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        // The loop never increments holder.index itself; progress relies on the
                        // reflective call below, which receives holder as both arguments.
                        previous = mixed[holder.index];
                        try {
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.cache.get(470937585);
                            if (method == null) {
                                int classKey = 3 - TextUtils.lastIndexOf("", '0', 0);
                                int classOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1489;
                                float minVolume = AudioTrack.getMinVolume();
                                Class type = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.cache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                    chars = mixed;
                }
                int index;
                // Rotates left by rotation places. With length 5 and rotation 2, "abcde" becomes
                // "cdeab": the first two go to index 3 onward and the other three move to the
                // front. rotation must not exceed length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    index = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    index = 0;
                }
                // Reverses the buffer, for example "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        holder.index = index;
                        if (holder.index >= length) {
                            break;
                        }
                        reversed[holder.index] = chars[length - holder.index - 1];
                        index = holder.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every character code, so with shift 3 the code 100
                // becomes 97.
                if (shift > 0) {
                    int nextIndex = 0;
                    while (true) {
                        holder.index = nextIndex;
                        if (holder.index >= length) {
                            break;
                        }
                        chars[holder.index] = (char) (chars[holder.index] - params[2]);
                        nextIndex = holder.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // A failure from any reflective step stops all decoding and nothing is written to out.
            // The wrapped cause is thrown when present.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }

        /**
         * Builds 1 - 2*count bytes. The first is 121 - base, plus offset + 4 when the table is
         * null. Each following byte adds the table entry at a position that starts just past
         * offset + 4 and moves forward. The String(byte[], int) constructor with 0 turns each byte
         * into a character whose high byte is zero.
         */
        private static void decodeMethodName(short offset, byte count, int base, Object[] out) {
            byte[] bytes = encodedBytes;
            int value = 121 - base;
            int length = 1 - count * 2;
            int position = offset + 4;
            byte[] result = new byte[length];
            int index;
            if (bytes == null) {
                index = 0;
                value = position + value;
            } else {
                index = 0;
            }
            while (true) {
                int nextIndex = index + 1;
                result[index] = (byte) value;
                position++;
                if (nextIndex == length) {
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = bytes[position];
                index = nextIndex;
                value = delta + value;
            }
        }

        // Rethrows a checked throwable without declaring it.
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The declared return type lets callers write throw sneakyThrow(...) so the compiler
            // treats the branch as ended; the method never actually returns.
            throw (T) thrown;
        }

        /**
         * Sends the fallback's completion or error straight downstream, and stores its disposable
         * in the shared container so that disposing downstream also cancels the fallback.
         */
        final class OnErrorObserver implements CompletableObserver {
            public final void onComplete() {
                ResumeNext.this.s.onComplete();
            }

            OnErrorObserver() {
            }

            public final void onError(Throwable th) {
                ResumeNext.this.s.onError(th);
            }

            public final void onSubscribe(Disposable disposable) {
                ResumeNext.this.sd.update(disposable);
            }
        }
    }
}
