/*
 * Opens, shares or prints a PDF file on behalf of an Activity. openPdfFile turns the file into a
 * FileProvider content URI and starts an Intent for it, falling back to sharePdfFile, which offers
 * the same kind of URI through a system chooser, when no activity can handle that Intent.
 * printPdfFile hands the file to printDocument, whose PrintDocumentAdapter reports a single
 * document on layout and copies the file byte for byte into the print destination on write. The
 * authority, action, MIME type, extra name, chooser title, service name and job name are all
 * produced at run time by decodeString, which resolves its per-character helpers by reflection and
 * caches them in ReflectionCache.methods. The static counter fields are shared by all methods and
 * rewritten modulo 128 on each call.
 */
package com.ixvaza.core.system.services.sharePdf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;

import support.CharDecodeState;
import androidx.core.content.FileProvider;
import support.ReflectionCache;
import o.StringDecodeState;

/**
 * Holds only static members; callers supply the File and the Activity that provides the Context,
 * PackageManager and system services for every operation.
 */
public class PdfSharer {
    /**
     * Passed as the second argument to the per-character helper in decodeString; it is set once by
     * initDecodeKey from the static initializer, so it is in place before any public method can
     * run.
     */
    private static int decodeKey;
    /**
     * Byte table read by decodeMethodName; with the name lengths passed in this class the loop
     * returns before reading any entry.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeCounter is written from decodeSeed inside decodeString's reverse step, while
     * decodeSeed itself is assigned only in the static initializer.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * Each public method reads one of these two fields, adds a constant, and stores the sum modulo
     * 128 in the other; the parity of that sum selects a branch in several places.
     */
    private static int flowCounter;
    private static int flowSeed;

    static {
        nameSeed = 219;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        // Must run before any decodeString call, because each decoded character passes decodeKey
        // to the helper; doing it here ties it to class initialization.
        initDecodeKey();
        android.os.Process.getThreadPriority(0);
        android.os.Process.getThreadPriority(0);
        ViewConfiguration.getKeyRepeatTimeout();
        // flowSeed is 1 at this point, so step is 36, flowCounter becomes 36 and the even step
        // skips the branch below.
        int step = flowSeed + 35;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Builds a content URI for the file and asks the system to open it with an app that handles
     * the decoded action. If no activity resolves the Intent, the file goes to sharePdfFile
     * instead. FileProvider.getUriForFile throws IllegalArgumentException when the file lies
     * outside the paths configured for the provider, and that exception reaches the caller.
     */
    public static void openPdfFile(File file, Activity activity) {
        int i = 2 % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        // With the usual positive maximum volume the comparison gives 1, so the length is 30.
        // Color.alpha(0) is 0, giving offset 282, and the tap timeout shifted right by 16 is 0 for
        // any timeout under 65536 ms, giving rotation 6.
        int authorityLength = 31 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int authorityOffset = Color.alpha(0) + 282;
        int authorityRotation = (ViewConfiguration.getTapTimeout() >> 16) + 6;
        char[] authorityChars = {};
        Object[] authorityOut = new Object[1];
        // decodeString writes its result into authorityOut[0]; passing true reverses the
        // characters after rotation.
        decodeString(authorityLength, authorityOffset, true, authorityRotation, authorityChars, authorityOut);
        // The decoded string is the FileProvider authority; intern() returns the canonical
        // instance, so repeated calls share one String object.
        Uri uri = FileProvider.getUriForFile(activity, ((String) authorityOut[0]).intern(), file);
        // The pressed-state duration shifted by 16 and the drawing cache size shifted by 24 are 0
        // for ordinary values, so the action has length 26 and offset 275; a positive scroll
        // friction gives rotation 12.
        int actionLength = 26 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int actionOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 275;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int actionRotation = 13 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char[] actionChars = {};
        Object[] actionOut = new Object[1];
        decodeString(actionLength, actionOffset, false, actionRotation, actionChars, actionOut);
        String action = ((String) actionOut[0]).intern();
        // The content URI becomes the Intent's data, so resolveActivity matches handlers by both
        // the action and the URI.
        Intent intent = new Intent(action, uri);
        // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
        // the content URI without the provider being exported.
        intent.addFlags(1);
        // resolveActivity returns null when no installed activity matches. That is the only case
        // that reaches the share fallback.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            // Right after class initialization flowCounter is 36, so step is 95, flowSeed becomes
            // 95 and the odd step goes to the plain startActivity call.
            int step = flowCounter + 59;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                activity.startActivity(intent);
                ((Object) null).hashCode();
                throw null;
            }
            // Starting the activity ends this method, so the share fallback below is skipped on
            // this path.
            activity.startActivity(intent);
            return;
        }
        // No app can open the file directly, so offer it for sharing instead
        sharePdfFile(file, activity);
        // Updates flowSeed from flowCounter in the same way as the branch above, after the
        // fallback has run.
        int step = flowCounter + 87;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    /**
     * Lets the user choose a target app for the file. The Intent carries no data URI; it carries
     * an action, a MIME type and the content URI as an extra. Intent.createChooser wraps it so the
     * system shows its picker under the decoded title. The authority arguments are computed here
     * from different calls than in openPdfFile.
     */
    public static void sharePdfFile(File file, Activity activity) {
        int i = 2 % 2;
        // indexOf on an empty string is -1, getOffsetAfter on an empty string at 0 is 0, and
        // packed position 0 is a group of type 0. The arguments are therefore 30, 282, 6 and true,
        // the same as openPdfFile's when the maximum volume is positive.
        int authorityLength = TextUtils.indexOf("", '0') + 31;
        int authorityOffset = 282 - TextUtils.getOffsetAfter("", 0);
        int authorityRotation = 6 - ExpandableListView.getPackedPositionType(0L);
        char[] authorityChars = {};
        Object[] authorityOut = new Object[1];
        decodeString(authorityLength, authorityOffset, true, authorityRotation, authorityChars, authorityOut);
        Uri uri = FileProvider.getUriForFile(activity, ((String) authorityOut[0]).intern(), file);
        Intent intent = new Intent();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Once the device has been up for any time elapsedRealtime is positive, so the length is
        // 26; argb(0,0,0,0) and combineMeasuredStates(0,0) are both 0, giving offset 274 and
        // rotation 9.
        int actionLength = 27 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        int actionOffset = 274 - Color.argb(0, 0, 0, 0);
        int actionRotation = View.combineMeasuredStates(0, 0) + 9;
        char[] actionChars = {};
        Object[] actionOut = new Object[1];
        decodeString(actionLength, actionOffset, true, actionRotation, actionChars, actionOut);
        // The decoded string becomes the Intent action. No data URI is set, so the receiver finds
        // the file only through the extra added below.
        intent.setAction(((String) actionOut[0]).intern());
        // lastIndexOf over an empty range is -1, PointF.length(0,0) is 0 and
        // getPackedPositionGroup(0L) is 0. The MIME type therefore has length 15, offset 282 and
        // rotation 3, and it is decoded without reversal.
        int typeLength = TextUtils.lastIndexOf("", '0', 0, 0) + 16;
        float pointLength = PointF.length(0.0F, 0.0F);
        int typeOffset = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 282;
        int typeRotation = 3 - ExpandableListView.getPackedPositionGroup(0L);
        char[] typeChars = {};
        Object[] typeOut = new Object[1];
        decodeString(typeLength, typeOffset, false, typeRotation, typeChars, typeOut);
        // setType stores the MIME type and clears any data URI; none was set here, so the chooser
        // lists apps by this type alone.
        intent.setType(((String) typeOut[0]).intern());
        // Color.green(0) and getOffsetAfter of an empty string are 0, and touch slop shifted by 8
        // is 0 for slops under 256. The extra name therefore uses length 27, offset 274 and
        // rotation 13.
        int extraLength = 27 - Color.green(0);
        int extraOffset = TextUtils.getOffsetAfter("", 0) + 274;
        int extraRotation = (ViewConfiguration.getTouchSlop() >> 8) + 13;
        char[] extraChars = {};
        Object[] extraOut = new Object[1];
        decodeString(extraLength, extraOffset, true, extraRotation, extraChars, extraOut);
        // Attaches the content URI as a Parcelable extra under the decoded name.
        intent.putExtra(((String) extraOut[0]).intern(), uri);
        float complexToFloat = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0 and getPackedPositionChild(0L) is -1 for a group position, so the
        // title has length 9 and offset 285.
        int titleLength = 9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int titleOffset = 284 - ExpandableListView.getPackedPositionChild(0L);
        int titleRotation = 1 - KeyEvent.getDeadChar(0, 0);
        char[] titleChars = {};
        Object[] titleOut = new Object[1];
        decodeString(titleLength, titleOffset, true, titleRotation, titleChars, titleOut);
        // createChooser returns a new wrapping Intent; starting it shows the picker even when a
        // default app exists for the type.
        activity.startActivity(Intent.createChooser(intent, ((String) titleOut[0]).intern()));
        int step = flowSeed + 89;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            int crash = 24 / 0;
        }
    }

    /**
     * Public entry for printing. It updates the shared counters before and after handing the whole
     * job to printDocument, which returns once the job is queued rather than when it is printed.
     */
    public static void printPdfFile(File file, Activity activity) {
        int i = 2 % 2;
        int step = flowSeed + 3;
        flowCounter = step % 128;
        int parity = step % 2;
        printDocument(file, activity);
        int next = flowSeed + 55;
        flowCounter = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Looks up the print service by its decoded name, wraps the file in a PrintDocumentAdapter and
     * starts a print job. The adapter captures pdfFile, which is why the parameter is final. The
     * framework calls onLayout and onWrite later, after this method has returned.
     */
    private static void printDocument(final File pdfFile, Activity activity) {
        int i = 2 % 2;
        // indexOf on an empty string is -1, so the service name has length 5. The jump tap timeout
        // shifted by 16 and getAbsoluteGravity(0,0) add 0 for ordinary values, giving offset 291
        // and rotation 5.
        int serviceLength = TextUtils.indexOf("", '0', 0) + 6;
        int serviceOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 291;
        int serviceRotation = Gravity.getAbsoluteGravity(0, 0) + 5;
        char[] serviceChars = {};
        Object[] serviceOut = new Object[1];
        decodeString(serviceLength, serviceOffset, false, serviceRotation, serviceChars, serviceOut);
        // The cast relies on the decoded name selecting the print service; getSystemService
        // returns a different object or null for any other name.
        PrintManager printManager = (PrintManager) activity.getSystemService(((String) serviceOut[0]).intern());
        // An anonymous adapter with its own static decoder, byte table and character table, kept
        // apart from the outer class's fields of the same names.
        PrintDocumentAdapter adapter = new PrintDocumentAdapter() {
            private static final byte[] nameBytes = {};
            private static final int nameSeed;
            // Source characters for the adapter's decodeString; each call maps this whole table
            // and then takes its text from it by offset and length.
            private static char[] encodedChars;

            static {
                nameSeed = 182;
                encodedChars = new char[]{};
            }

            @Override // android.print.PrintDocumentAdapter
            public final void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                    CancellationSignal cancellationSignal, PrintDocumentAdapter.LayoutResultCallback layoutResultCallback,
                    Bundle bundle) {
                // A cancelled layout has to be reported through onLayoutCancelled, and the early
                // return keeps a finished result from following it.
                if (cancellationSignal.isCanceled()) {
                    layoutResultCallback.onLayoutCancelled();
                    return;
                }
                // Content type 0 is PrintDocumentInfo.CONTENT_TYPE_DOCUMENT, and the page count is
                // left unknown. Passing true reports a changed layout, so the framework requests a
                // fresh onWrite.
                layoutResultCallback.onLayoutFinished(new PrintDocumentInfo.Builder(pdfFile.getName()).setContentType(0)
                        .build(), true);
            }

            // Streams the whole PDF file unchanged into the destination descriptor and reports
            // ALL_PAGES, whatever pageRanges asks for. Reading, writing, finishing the streams and
            // reporting errors all go through reflected methods whose names are decoded first. The
            // labelled blocks take the place of try-with-resources: a normal run or a caught
            // Exception ends by calling the decoded no-argument method on the input stream and
            // then on the output stream, and the break targets decide what is reported or rethrown
            // afterwards.
            @Override // android.print.PrintDocumentAdapter
            public final void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination,
                    CancellationSignal cancellationSignal, PrintDocumentAdapter.WriteResultCallback writeResultCallback) {
                try {
                    // Parameter type used for the reflected read and write lookups.
                    Class byteArrayClass = byte[].class;
                    byte[] finishMask = {};
                    int[] finishParams = {};
                    Object[] finishOut = new Object[1];
                    // finishName is decoded once and reused for each end-of-stream call on both
                    // streams.
                    decodeString(finishMask, finishParams, false, finishOut);
                    String finishName = (String) finishOut[0];
                    // Starts as null so the cleanup code can still run when the FileInputStream
                    // constructor throws.
                    FileInputStream input = null;
                    Throwable reportError;
                    reportFailed: {
                        Exception finishFailure;
                        finishFailed: {
                            FileOutputStream output;
                            Throwable copyError;
                            openFailed: {
                                copyFailed: {
                                    Exception copyFailure;
                                    copyCaught: {
                                        try {
                                            // The source opens before the destination, so if the
                                            // second open fails, input is already open and still
                                            // reaches the cleanup calls.
                                            input = new FileInputStream(pdfFile);
                                            // Wraps the descriptor the framework passed in; the
                                            // bytes written there become the printed document.
                                            output = new FileOutputStream(destination.getFileDescriptor());
                                        } catch (Exception exception) {
                                            copyFailure = exception;
                                            output = null;
                                            break copyCaught;
                                        } catch (Throwable thrown) {
                                            copyError = thrown;
                                            output = null;
                                            break openFailed;
                                        }
                                        try {
                                            try {
                                                // Copies the file into the print output in 1 KB chunks
                                                byte[] buffer = new byte[1024];
                                                while (true) {
                                                    int count;
                                                    try {
                                                        // The reflected read takes the buffer and returns
                                                        // the number of bytes read, boxed as an Integer.
                                                        Object[] readArgs = {buffer};
                                                        byte[] readMask = {};
                                                        int[] readParams = {};
                                                        Object[] readOut = new Object[1];
                                                        decodeString(readMask, readParams, false, readOut);
                                                        count = (Integer) InputStream.class
                                                                .getMethod((String) readOut[0], byteArrayClass)
                                                                .invoke(input, readArgs);
                                                    } catch (Throwable thrown) {
                                                        // Method.invoke wraps exceptions from the target in
                                                        // InvocationTargetException; rethrowing the cause
                                                        // lets the original I/O exception reach the handlers
                                                        // below.
                                                        Throwable cause = thrown.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw thrown;
                                                    }
                                                    // A positive count is written out and the loop reads
                                                    // again; an end-of-stream result of -1 stops the
                                                    // copy.
                                                    if (count > 0) {
                                                        try {
                                                            // The arguments are buffer, offset 0 and count, so
                                                            // only the bytes just read are written: a final
                                                            // short read of 300 bytes writes exactly 300.
                                                            Object[] writeArgs = new Object[3];
                                                            writeArgs[2] = count;
                                                            writeArgs[1] = 0;
                                                            writeArgs[0] = buffer;
                                                            byte[] writeMask = {};
                                                            int[] writeParams = {};
                                                            Object[] writeOut = new Object[1];
                                                            decodeString(writeMask, writeParams, true, writeOut);
                                                            OutputStream.class
                                                                    .getMethod((String) writeOut[0], byteArrayClass,
                                                                            int.class, int.class)
                                                                    .invoke(output, writeArgs);
                                                            continue;
                                                        } catch (Throwable thrown) {
                                                            Throwable cause = thrown.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw thrown;
                                                        }
                                                    }
                                                    // Success is reported before the streams are
                                                    // finished.
                                                    writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                                                    break;
                                                }
                                            } catch (Exception exception) {
                                                copyFailure = exception;
                                                break copyCaught;
                                            }
                                        } catch (Throwable thrown) {
                                            copyError = thrown;
                                            break copyFailed;
                                        }
                                        try {
                                            // Normal completion finishes the input first, then the
                                            // output, and returns after the second call.
                                            InputStream.class.getMethod(finishName, null).invoke(input, null);
                                        } catch (Throwable thrown) {
                                            try {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            } catch (Exception exception) {
                                                // A failure while finishing a stream is kept as
                                                // finishFailure and reported at the end instead of
                                                // being thrown.
                                                finishFailure = exception;
                                                break finishFailed;
                                            }
                                        }
                                        try {
                                            OutputStream.class.getMethod(finishName, null).invoke(output, null);
                                            return;
                                        } catch (Throwable thrown) {
                                            try {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            } catch (Exception exception) {
                                                finishFailure = exception;
                                                break finishFailed;
                                            }
                                        }
                                    }
                                    try {
                                        try {
                                            byte[] reportMask = {};
                                            int[] reportParams = {};
                                            Object[] reportOut = new Object[1];
                                            decodeString(reportMask, reportParams, false, reportOut);
                                            // Invokes the decoded no-argument Throwable method on
                                            // the caught exception before the streams are
                                            // finished. If that call itself throws, the throwable
                                            // is treated like a copy error and rethrown after
                                            // cleanup.
                                            Throwable.class.getMethod((String) reportOut[0], null).invoke(copyFailure, null);
                                        } catch (Throwable thrown) {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        }
                                    } catch (Throwable thrown) {
                                        copyError = thrown;
                                        break copyFailed;
                                    }
                                    try {
                                        // Same finishing order as the success path: input first,
                                        // then output.
                                        InputStream.class.getMethod(finishName, null).invoke(input, null);
                                    } catch (Throwable thrown) {
                                        try {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        } catch (Exception exception) {
                                            finishFailure = exception;
                                            break finishFailed;
                                        }
                                    }
                                    try {
                                        OutputStream.class.getMethod(finishName, null).invoke(output, null);
                                        return;
                                    } catch (Throwable thrown) {
                                        try {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        } catch (Exception exception) {
                                            finishFailure = exception;
                                            break finishFailed;
                                        }
                                    }
                                }
                            }
                            // Reached by a non-Exception Throwable from opening, copying or
                            // reporting. Both streams are finished, any Exception from finishing
                            // is reported, and the original throwable is rethrown at the end.
                            finished: {
                                Exception finishException;
                                finishCaught: {
                                    try {
                                        InputStream.class.getMethod(finishName, null).invoke(input, null);
                                    } catch (Throwable thrown) {
                                        try {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        } catch (Exception exception) {
                                            finishException = exception;
                                            break finishCaught;
                                        }
                                    }
                                    try {
                                        OutputStream.class.getMethod(finishName, null).invoke(output, null);
                                        // When both streams finish cleanly, control jumps straight
                                        // to the rethrow of copyError.
                                        break finished;
                                    } catch (Throwable thrown) {
                                        try {
                                            Throwable cause = thrown.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw thrown;
                                        } catch (Exception exception) {
                                            finishException = exception;
                                        }
                                    }
                                }
                                try {
                                    byte[] reportMask = {};
                                    int[] reportParams = {};
                                    Object[] reportOut = new Object[1];
                                    decodeString(reportMask, reportParams, false, reportOut);
                                    // Reports the exception from finishing. If reporting fails,
                                    // that failure takes the place of copyError and is thrown from
                                    // the tail below.
                                    Throwable.class.getMethod((String) reportOut[0], null).invoke(finishException, null);
                                } catch (Throwable thrown) {
                                    reportError = thrown;
                                    break reportFailed;
                                }
                            }
                            // Rethrows the throwable that led to the cleanup path, once both
                            // streams have been finished.
                            throw copyError;
                        }
                        // Reached when finishing a stream raised an Exception: that exception is
                        // reported and the method returns normally.
                        try {
                            byte[] reportMask = {};
                            int[] reportParams = {};
                            Object[] reportOut = new Object[1];
                            decodeString(reportMask, reportParams, false, reportOut);
                            Throwable.class.getMethod((String) reportOut[0], null).invoke(finishFailure, null);
                            return;
                        } catch (Throwable thrown) {
                            reportError = thrown;
                        }
                    }
                    // Only a failed report reaches this point; as with the other reflective calls,
                    // its cause is unwrapped when present.
                    Throwable cause = reportError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reportError;
                } catch (Throwable throwable) {
                    // sneakyThrow lets the checked Throwables from the reflective calls leave
                    // onWrite, whose signature declares none.
                    throw sneakyThrow(throwable);
                }
            }

            // Decodes a string from the encoded chars: params hold offset, length, shift and rotation
            private static void decodeString(byte[] mask, int[] params, boolean reverse, Object[] out) throws Throwable {
                // state.index is the loop index shared by the mask, reverse and shift stages. In
                // the mask stage it moves forward only through the reflected helper, so that
                // helper must advance it or the loop never ends.
                CharDecodeState state = new CharDecodeState();
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                Throwable error;
                decode: {
                    // The first stage maps the whole table, not just the requested slice, so its
                    // cost grows with the size of encodedChars rather than with length.
                    if (source != null) {
                        int sourceLength = source.length;
                        char[] decoded = new char[sourceLength];
                        for (int i = 0; i < sourceLength; i++) {
                            char c = source[i];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                // Method lookups are cached in ReflectionCache.methods under a
                                // fixed key, so the class load and name decoding happen once and
                                // later characters reuse the same Method.
                                Object method = ReflectionCache.methods.get(-647888390);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(4
                                            - (ViewConfiguration.getPressedStateDuration() >> 16), Color.blue(0) + 1435,
                                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0)));
                                    byte seed = (byte) 1;
                                    byte nameLength = (byte) (seed - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(seed, nameLength, (byte) nameLength, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class);
                                    ReflectionCache.methods.put(-647888390, method);
                                }
                                // The helper is static: it is invoked with a null receiver, and
                                // its Character result is unboxed into the decoded array.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[i] = charValue;
                        }
                        source = decoded;
                    }
                    char[] chars = new char[length];
                    // Throws IndexOutOfBoundsException when offset plus length runs past the
                    // decoded table.
                    System.arraycopy(source, offset, chars, 0, length);
                    if (mask != null) {
                        char[] masked = new char[length];
                        state.index = 0;
                        // previous carries the last output character into the next helper call, so
                        // each result depends on the character decoded before it; the first call
                        // receives '\0'.
                        char previous = '\0';
                        while (state.index < length) {
                            // A mask value of 1 selects one two-argument helper; any other value
                            // selects the second.
                            if (mask[state.index] == 1) {
                                int index = state.index;
                                char current = chars[state.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methods.get(-2099486902);
                                    if (method == null) {
                                        Class decoderClass = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("")
                                                + 24, View.MeasureSpec.getMode(0) + 1335,
                                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                        byte seed = (byte) 0;
                                        byte nameLength = (byte) seed;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(seed, nameLength, (byte) nameLength, nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                        ReflectionCache.methods.put(-2099486902, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                masked[index] = charValue;
                            } else {
                                int index = state.index;
                                char current = chars[state.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = ReflectionCache.methods.get(-195520454);
                                    if (method == null) {
                                        Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                                '0', 0, 0) + 5, Color.red(0) + 1473,
                                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        byte seed = (byte) 3;
                                        byte nameLength = (byte) (seed - 3);
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(seed, nameLength, (byte) nameLength, nameOut);
                                        method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                                        ReflectionCache.methods.put(-195520454, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                masked[index] = charValue;
                            }
                            // Reads back the output just written, so the chain uses decoded
                            // characters rather than source characters.
                            previous = masked[state.index];
                            // Advances state.index through the cached helper
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(470937585);
                                if (method == null) {
                                    int classArgA = 4 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                    int classArgB = 1489 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classArgA, classArgB,
                                            (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                                    // nameSeed is 182, and 182 & 0xb is 2, so the length passed is
                                    // 0, as in the other lookups.
                                    byte seed = (byte) (nameSeed & 0xb);
                                    byte nameLength = (byte) (seed - 2);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(seed, nameLength, (byte) nameLength, nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(470937585, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        // The masked characters replace the slice for the remaining stages.
                        chars = masked;
                    }
                    int next;
                    // Rotates left: with length 5 and rotation 2, copy[0..1] lands at positions 3
                    // and 4 and copy[2..4] at positions 0 to 2, so abcde becomes cdeab. A rotation
                    // larger than length gives a negative split and arraycopy throws.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        next = 0;
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    } else {
                        next = 0;
                    }
                    // Reversal runs after rotation, and the order matters: cdeab reversed is
                    // baedc, whereas reversing abcde first and then rotating by 2 would give
                    // cbaed.
                    if (reverse) {
                        char[] reversed = new char[length];
                        while (true) {
                            state.index = next;
                            if (state.index >= length) {
                                break;
                            }
                            reversed[state.index] = chars[length - state.index - 1];
                            next = state.index + 1;
                        }
                        chars = reversed;
                    }
                    // Subtracts the shift from each character, so with shift 3 a 'd' becomes 'a'.
                    // A shift of 0 or less skips the stage.
                    if (shift > 0) {
                        int position = 0;
                        while (true) {
                            state.index = position;
                            if (state.index >= length) {
                                break;
                            }
                            chars[state.index] = (char) (chars[state.index] - params[2]);
                            position = state.index + 1;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                // Any helper failure exits the decode block. The InvocationTargetException cause
                // is unwrapped so the caller sees the helper's own exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Builds a method name of length*3 + 1 bytes, starting from seed + 118 and subtracting
            // successive nameBytes entries from position start*4 + 4. Every call here passes
            // length 0, so the result is a single byte and the loop returns on its first pass
            // without reading the table.
            private static void decodeMethodName(int seed, short length, int start, Object[] out) {
                byte[] bytes = nameBytes;
                int last = length * 3;
                int value = seed + 118;
                int position = start * 4 + 4;
                byte[] result = new byte[last + 1];
                int index;
                if (bytes == null) {
                    value = last + -position;
                    position++;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte
                        // into a char whose high byte is zero.
                        out[0] = new String(result, 0);
                        return;
                    }
                    index++;
                    value += -bytes[position];
                    position++;
                }
            }

            // Declaring T lets the compiler infer an unchecked type at the call site. The cast is
            // erased, so the original throwable is thrown unchanged and no RuntimeException is
            // ever returned.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
        // normalizeMetaState(0) is 0 and axisFromString of an empty string is -1, so the job name
        // has length 7, offset 255 when scroll friction is positive, and rotation 3.
        int jobLength = KeyEvent.normalizeMetaState(0) + 7;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int jobOffset = 256 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int jobRotation = 2 - MotionEvent.axisFromString("");
        char[] jobChars = {};
        Object[] jobOut = new Object[1];
        decodeString(jobLength, jobOffset, false, jobRotation, jobChars, jobOut);
        // print queues the job under the decoded name and opens the system print UI. The null
        // attributes leave the choices to the user, and the adapter's callbacks run after this
        // call returns.
        printManager.print(((String) jobOut[0]).intern(), adapter, null);
        int step = flowCounter + 125;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string: chars are offset, passed through a cached helper, rotated and optionally reversed
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
        // encoded must hold at least length characters. Each sum of offset and a character is
        // truncated to a char, so values wrap modulo 65536: with offset 282, an encoded 10 becomes
        // 292 before the helper sees it. Any exception, including an unwrapped
        // InvocationTargetException cause, escapes unchecked through sneakyThrow.
        try {
            int i = 2 % 2;
            StringDecodeState state = new StringDecodeState();
            char[] chars = new char[length];
            state.index = 0;
            // state.index moves forward only through the second reflected helper below, so the
            // loop depends on that helper to end.
            while (state.index < length) {
                state.current = encoded[state.index];
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char c = chars[index];
                // decodeKey is read here for each character; the static initializer sets it
                // through initDecodeKey before any caller can reach this line.
                int key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    // The helper is looked up once under this key and then reused for every
                    // character of every string.
                    Object method = ReflectionCache.methods.get(-697320721);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass((android.os.Process.myTid()
                                >> 22) + 4, TextUtils.lastIndexOf("", '0') + 304,
                                (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                        byte seed = (byte) 0;
                        byte nameLength = (byte) seed;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(seed, nameLength, (byte) nameLength, nameOut);
                        method = decoderClass.getMethod((String) nameOut[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                // The helper's result overwrites the offset character in place.
                chars[index] = charValue;
                // Advances state.index through the cached helper
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-1901586004);
                    if (method == null) {
                        int classArgA = (KeyEvent.getMaxKeyCode() >> 16) + 39;
                        int classArgB = TextUtils.indexOf("", '0', 0, 0) + 408;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classArgA, classArgB,
                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                        byte seed = (byte) 0;
                        byte nameLength = (byte) seed;
                        Object[] nameOut = new Object[1];
                        decodeMethodName(seed, nameLength, (byte) (nameLength + 1), nameOut);
                        method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Same left rotation as the adapter's decoder: length 5 with rotation 2 turns abcde
            // into cdeab. A rotation of 0 leaves the array unchanged, and one above length makes
            // the copy length negative and throws.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation,
                        state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0,
                        length - state.rotation);
            }
            if (reverse) {
                // decodeSeed is assigned only in the static initializer, as 1, so step is 70, the
                // even branch is taken and the reverse loop starts at index 0.
                int step = decodeSeed + 69;
                decodeCounter = step % 128;
                char[] reversed;
                if (step % 2 != 0) {
                    reversed = new char[length];
                    state.index = 1;
                } else {
                    reversed = new char[length];
                    state.index = 0;
                }
                while (state.index < length) {
                    // Mirrors the array: position i takes chars[length - i - 1], so cdeab becomes
                    // baedc.
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        // Shares key -1901586004 with the first pass's index helper, so whichever
                        // lookup runs first fills the cache for both.
                        Object method = ReflectionCache.methods.get(-1901586004);
                        if (method == null) {
                            int classArgA = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 39;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class decoderClass = (Class) ReflectionCache.loadClass(classArgA,
                                    408 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8));
                            byte seed = (byte) 0;
                            byte nameLength = (byte) seed;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(seed, nameLength, (byte) (nameLength + 1), nameOut);
                            method = decoderClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    int next = decodeSeed + 49;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                }
                chars = reversed;
            }
            // The decoded text goes into out[0]; callers cast it to String and intern it.
            out[0] = new String(chars);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Sets decodeKey; it is called from the static initializer so the key is ready before
     * decodeString runs.
     */
    static void initDecodeKey() {
        decodeKey = 1640644196;
    }

    /**
     * Produces a name of 1 - length*4 bytes, starting from start + 72 and adding successive
     * nameBytes entries from position 4 - seed*3. Every call here passes length 0, so one byte is
     * written and the loop returns on its first pass before reading the table.
     */
    private static void decodeMethodName(byte seed, short length, byte start, Object[] out) {
        int scaled = length * 4;
        int position = 3 - seed * 3;
        byte[] bytes = nameBytes;
        int value = start + 72;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (bytes == null) {
            index = 0;
            value += last;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // With hibyte 0, each byte maps to the char that has the same low byte.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            value += bytes[position];
        }
    }

    /**
     * Rethrows any Throwable without declaring it: T is inferred as an unchecked type at the call
     * site and the cast is erased, so the original object is thrown and the RuntimeException
     * return value exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
