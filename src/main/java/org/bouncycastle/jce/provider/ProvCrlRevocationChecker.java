/*
 * Checks one certificate for revocation by passing the parameters and date stored by initialize to
 * RFC3280CertPathUtilities.checkCRLs. When that check fails with AnnotatedException, the handler
 * builds method names at run time with decodeChars and invokes them on the exception to get a
 * cause and a message. It wraps these in a CertPathValidatorException that carries the path and
 * index. decodeChars builds strings from static tables, using helper methods it finds through the
 * MethodRegistry cache, and rethrow lets checked throwables leave methods that do not declare
 * them. initialize must run before check, because check dereferences params.
 */
package org.bouncycastle.jce.provider;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.security.cert.CertPathValidatorException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;

import support.Counter;
import support.MethodRegistry;

import org.bouncycastle.jcajce.PKIXCertRevocationChecker;
import org.bouncycastle.jcajce.PKIXCertRevocationCheckerParameters;
import org.bouncycastle.jcajce.util.JcaJceHelper;

class ProvCrlRevocationChecker
    implements PKIXCertRevocationChecker
{
    /**
     * Passed unchanged to checkCRLs on every check.
     */
    private final JcaJceHelper helper;

    /**
     * Date handed to checkCRLs as the current time; it is reset only by initialize and init, so
     * every check in between uses the same instant.
     */
    private Date currentDate = null;
    /**
     * Source of the PKIX parameters, validity date, signing certificate, working key, path and
     * index read by check; init(false) sets it to null until initialize runs again.
     */
    private PKIXCertRevocationCheckerParameters params;
    /**
     * Only its low three bits are used: 17 & 7 gives 1 as a name base in decodeChars.
     */
    private static final int decodeKey;
    private static char[] encodedChars;
    private static long seed;
    private static final byte[] encryptedData;

    public ProvCrlRevocationChecker(JcaJceHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void initialize(PKIXCertRevocationCheckerParameters params)
    {
        // The date is captured once here rather than per check, so every certificate in one
        // validation is judged against one instant.
        this.params = params;
        this.currentDate = new Date();
    }

    public void init(boolean forward)
        throws CertPathValidatorException
    {
        // Forward checking is rejected outright; reverse mode clears params, so initialize has to
        // follow before check can run.
        if (forward)
        {
            throw new CertPathValidatorException("forward checking not supported");
        }
        params = null;
        currentDate = new Date();
    }

    /**
     * Ignores every name and value.
     */
    @Override
    public void setParameter(String name, Object value)
    {

    }

    @Override
    public void check(
        Certificate cert)
        throws CertPathValidatorException
    {
        try
        {
            try
            {
                // checkCRLs reports a revoked or unverifiable certificate as AnnotatedException;
                // anything else goes straight to the outer catch.
                RFC3280CertPathUtilities.checkCRLs(params, params.getParamsPKIX(), currentDate, params.getValidDate(), (X509Certificate)cert, params.getSigningCert(),
                        params.getWorkingPublicKey(), params.getCertPath().getCertificates(), helper);
            }
            catch (AnnotatedException e)
            {
                Throwable cause;
                String message;
                try
                {
                    // A no-argument Throwable method named by decodeChars is invoked on e; if it
                    // returns non-null, a second decoded method supplies the cause, otherwise e
                    // itself becomes the cause.
                    Object[] causeCheckName = new Object[1];
                    decodeChars((char)(KeyEvent.normalizeMetaState(0) + 40526), android.os.Process.myTid() >> 22,
                            View.MeasureSpec.getSize(0) + 8, causeCheckName);
                    if (Throwable.class.getMethod((String)causeCheckName[0], null).invoke(e, null) != null)
                    {
                        Object[] causeName = new Object[1];
                        decodeChars((char)(40525 - TextUtils.lastIndexOf("", '0')),
                                android.os.Process.getThreadPriority(0) + 20 >> 6,
                                7 - TextUtils.lastIndexOf("", '0', 0), causeName);
                        cause = (Throwable)Throwable.class.getMethod((String)causeName[0], null).invoke(e, null);
                    }
                    else
                    {
                        cause = e;
                    }
                    // A third decoded no-argument method on e supplies the message.
                    Object[] messageName = new Object[1];
                    decodeChars((char)(Color.rgb(0, 0, 0) + 16790733), 7 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10, messageName);
                    message = (String)Throwable.class.getMethod((String)messageName[0], null).invoke(e, null);
                }
                catch (Throwable reflectionError)
                {
                    // Method.invoke wraps what the target throws in an InvocationTargetException,
                    // so rethrowing the cause surfaces the original throwable rather than the
                    // wrapper.
                    Throwable reflectionCause = reflectionError.getCause();
                    if (reflectionCause != null)
                    {
                        throw reflectionCause;
                    }
                    throw reflectionError;
                }
                // The path and index from params let the caller locate the certificate that
                // failed.
                throw new CertPathValidatorException(message, cause, params.getCertPath(), params.getIndex());
            }
        }
        catch (Throwable undeclared)
        {
            // The outer catch also catches the CertPathValidatorException thrown above; rethrow
            // passes it on with its type unchanged.
            throw rethrow(undeclared);
        }
    }

    // Builds a string from encodedChars using helper methods looked up by reflection
    private static void decodeChars(char key, int offset, int length, Object[] out) {
        // First pass: for each of length chars taken from encodedChars starting at offset, one
        // method turns the char into a long. A second method mixes that long with its position,
        // seed and key. A third method, given counter twice, advances the loop, so termination
        // depends on it changing counter.value.
        try {
            Counter counter = new Counter();
            long[] decoded = new long[length];
            counter.value = 0;
            while (counter.value < length) {
                int index = counter.value;
                char encoded = encodedChars[offset + counter.value];

                Object[] charArgs = {(int) encoded};
                // Reflective lookups are cached in MethodRegistry.methodCache under fixed integer
                // keys, so class loading and name building happen at most once per key.
                Object charMethod = MethodRegistry.methodCache.get(-1345157123);
                if (charMethod == null) {
                    Class helperClass = (Class) MethodRegistry.loadClass(View.MeasureSpec.getMode(0)
                            + 54, TextUtils.indexOf("", "") + 1047, (char) TextUtils.indexOf("", "", 0, 0));
                    // With decodeKey 17, nameBase is 1 and nameSize 0. decodeStringFromBytes then
                    // allocates 1 - 0 = 1 byte and returns before reading encryptedData.
                    byte nameBase = (byte) (decodeKey & 7);
                    byte nameSize = (byte) (nameBase - 1);
                    Object[] methodName = new Object[1];
                    decodeStringFromBytes(nameBase, nameSize, (byte) nameSize, methodName);
                    charMethod = helperClass.getMethod((String) methodName[0], int.class);
                    MethodRegistry.methodCache.put(-1345157123, charMethod);
                }
                long charValue = (Long) ((Method) charMethod).invoke(null, charArgs);

                long position = counter.value;
                Object[] mixArgs = {charValue, position, seed, (int) key};
                Object mixMethod = MethodRegistry.methodCache.get(755399885);
                if (mixMethod == null) {
                    int classKey = 4 - (android.os.Process.myTid() >> 22);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class helperClass = (Class) MethodRegistry.loadClass(classKey,
                            1620 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                    // nameSize is 0, so the name again has one byte and is derived only from
                    // nameBase 2.
                    byte nameBase = (byte) 2;
                    byte nameSize = (byte) (nameBase - 2);
                    Object[] methodName = new Object[1];
                    decodeStringFromBytes(nameBase, nameSize, (byte) nameSize, methodName);
                    mixMethod = helperClass.getMethod((String) methodName[0], long.class, long.class, long.class, int.class);
                    MethodRegistry.methodCache.put(755399885, mixMethod);
                }
                decoded[index] = (Long) ((Method) mixMethod).invoke(null, mixArgs);

                Object[] advanceArgs = {counter, counter};
                Object advanceMethod = MethodRegistry.methodCache.get(-688781509);
                if (advanceMethod == null) {
                    Class helperClass = (Class) MethodRegistry.loadClass(16
                            - TextUtils.lastIndexOf("", '0', 0), TextUtils.indexOf("", "", 0, 0) + 935,
                            (char) (android.os.Process.myPid() >> 22));
                    // nameBase 0 and nameSize 0 again give a one-byte name.
                    byte nameBase = (byte) 0;
                    byte nameSize = (byte) nameBase;
                    Object[] methodName = new Object[1];
                    decodeStringFromBytes(nameBase, nameSize, (byte) nameSize, methodName);
                    advanceMethod = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                    MethodRegistry.methodCache.put(-688781509, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
            }
            // Second pass narrows each mixed long to a char, keeping its low 16 bits.
            char[] chars = new char[length];
            counter.value = 0;
            while (counter.value < length) {
                chars[counter.value] = (char) decoded[counter.value];

                // Both loops cache the advance method under the same key, so this lookup normally
                // hits the entry stored by the first loop when length is positive.
                Object[] advanceArgs = {counter, counter};
                Object advanceMethod = MethodRegistry.methodCache.get(-688781509);
                if (advanceMethod == null) {
                    // These loadClass arguments are computed only when the cache misses.
                    float minVolume = AudioTrack.getMinVolume();
                    int classKey = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17;
                    int classIndex = 935 - ExpandableListView.getPackedPositionGroup(0L);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Class helperClass = (Class) MethodRegistry.loadClass(classKey, classIndex,
                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                    byte nameBase = (byte) 0;
                    byte nameSize = (byte) nameBase;
                    Object[] methodName = new Object[1];
                    decodeStringFromBytes(nameBase, nameSize, (byte) nameSize, methodName);
                    advanceMethod = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                    MethodRegistry.methodCache.put(-688781509, advanceMethod);
                }
                ((Method) advanceMethod).invoke(null, advanceArgs);
            }
            // Callers pass a one-element array and read the result from slot 0.
            out[0] = new String(chars);
            return;
        } catch (Throwable ex) {
            // Unwraps reflective wrappers, as in check, before rethrowing.
            Throwable exCause = ex.getCause();
            if (exCause != null) {
                throw rethrow(exCause);
            }
            throw rethrow(ex);
        }
    }

    static {
        decodeKey = 17;
        encodedChars = new char[]{};
        seed = -7845101081362602488L;
    }

    static {
        encryptedData = new byte[]{};
    }

    // Builds a string from encryptedData by summing byte offsets onto a base value
    private static void decodeStringFromBytes(int base, short sizeKey, int startPos, Object[] out)
    {
        // The running value starts at base + 66, and the output length is 1 - 2 * sizeKey. Each
        // later byte adds data[position] to the running value, with position starting at 3 - 3 *
        // startPos and rising before each read.
        int current = base + 66;
        int position = 3 - startPos * 3;
        final byte[] data = encryptedData;
        int doubled = sizeKey * 2;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // When data is null, the starting position is also added to the running value; index
        // starts at 0 either way.
        if (data == null)
        {
            current += position;
            index = 0;
        }
        else
        {
            index = 0;
        }
        for (;;)
        {
            position++;
            result[index] = (byte)current;
            // The loop stops after writing result[last]; with sizeKey 0, last is 0, so data is
            // never indexed.
            if (index == last)
            {
                // This String constructor uses 0 as the high byte, so each byte becomes one char
                // in the range 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            byte next = data[position];
            index++;
            current = next + current;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without a throws clause.
     * Declaring a RuntimeException return lets callers write throw rethrow(x), so the compiler
     * treats the call as ending control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
