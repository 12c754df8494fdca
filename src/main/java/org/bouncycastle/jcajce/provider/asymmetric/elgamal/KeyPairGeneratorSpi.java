/*
 * Adapts the lightweight ElGamalKeyPairGenerator engine to the JCA KeyPairGenerator interface, so
 * callers receive java.security.KeyPair objects holding BCElGamalPublicKey and BCElGamalPrivateKey
 * wrappers. The spec-taking initialize builds generation parameters at once and sets initialised,
 * while the strength-taking initialize only records strength and random for later use.
 * generateKeyPair builds parameters lazily on its first call when nothing set initialised, taking
 * provider default parameters for the strength or generating new ones. Some class and accessor
 * names are produced at run time by decodeString and invoked reflectively, and every failure
 * leaves through rethrow without being wrapped.
 */
package org.bouncycastle.jcajce.provider.asymmetric.elgamal;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.DHParameterSpec;

import support.DecodeState;
import support.ReflectionCache;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.generators.ElGamalKeyPairGenerator;
import org.bouncycastle.crypto.generators.ElGamalParametersGenerator;
import org.bouncycastle.crypto.params.ElGamalKeyGenerationParameters;
import org.bouncycastle.crypto.params.ElGamalParameters;
import org.bouncycastle.crypto.params.ElGamalPrivateKeyParameters;
import org.bouncycastle.crypto.params.ElGamalPublicKeyParameters;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.spec.ElGamalParameterSpec;

public class KeyPairGeneratorSpi
    extends KeyPairGenerator
{
    /**
     * Source bytes read by decodeBytes; as declared, the array is empty.
     */
    private static final byte[] encodedBytes = {};
    private static final int    decodeSeed;
    /**
     * These three values are XORed with a fixed 64-bit constant inside decodeString and the
     * results mixed into every output character, so changing any of them changes every decoded
     * name.
     */
    private static long         longKey;
    private static int          intKey;
    private static char         charKey;

    /**
     * Engine that produces the raw key pairs; it must be initialised with param before
     * generateKeyPair can call it.
     */
    ElGamalKeyPairGenerator engine = new ElGamalKeyPairGenerator();

    /**
     * Set either by the spec-based initialize or lazily in generateKeyPair, and passed to
     * engine.init in both places.
     */
    ElGamalKeyGenerationParameters param;
    /**
     * Key size in bits used only on the lazy path of generateKeyPair, both to look up default
     * parameters and to size freshly generated ones.
     */
    int              strength = 1024;
    /**
     * Certainty handed to ElGamalParametersGenerator; it is not read anywhere else.
     */
    int              certainty = 20;
    /**
     * Random source for lazy parameter building; the spec-based initialize uses its own argument
     * and leaves this field unchanged.
     */
    SecureRandom     random = CryptoServicesRegistrar.getSecureRandom();
    /**
     * Once true, generateKeyPair skips building parameters and goes straight to the engine.
     */
    boolean          initialised = false;

    static
    {
        decodeSeed = 177;
        longKey = 8205551751029217665L;
        intKey = -1809203615;
        charKey = '\u5981';
    }

    public KeyPairGeneratorSpi()
{
        // Registers the algorithm name with the KeyPairGenerator superclass.
        super("ElGamal");
    }

    public void initialize(
        AlgorithmParameterSpec params,
        SecureRandom           random) 
        throws InvalidAlgorithmParameterException
    {
        try
        {
            // Any spec that is not an ElGamalParameterSpec must be an instance of the class whose
            // name decodeString produces, or the call fails with
            // InvalidAlgorithmParameterException.
            boolean isElGamalSpec = params instanceof ElGamalParameterSpec;

            if (!isElGamalSpec)
            {
                Object[] className = new Object[1];
                decodeString((android.os.Process.getThreadPriority(0) + 20 >> 6) - 1508306968,
                    (char)ExpandableListView.getPackedPositionType(0L),
                    new char[]{}, new char[]{}, new char[]{}, className);
                if (!Class.forName((String)className[0]).isInstance(params))
                {
                    throw new InvalidAlgorithmParameterException("parameter object not a DHParameterSpec or an ElGamalParameterSpec");
                }
            }

            if (isElGamalSpec)
            {
                ElGamalParameterSpec spec = (ElGamalParameterSpec)params;

                // An ElGamalParameterSpec yields only p and g here, so the ElGamalParameters built
                // on this branch carry no private value length.
                this.param = new ElGamalKeyGenerationParameters(random, new ElGamalParameters(spec.getP(), spec.getG()));
            }
            else
            {
                BigInteger p;
                BigInteger g;
                int        l;

                // the other accepted spec type is read reflectively
                try
                {
                    // Each value is read by decoding a class name and a method name, then calling
                    // that no-argument method on params; p and g come back as BigInteger and l is
                    // unboxed from Integer.
                    Object[] pClassName = new Object[1];
                    decodeString(-1508306968 - ExpandableListView.getPackedPositionType(0L),
                        (char)Color.alpha(0),
                        new char[]{}, new char[]{}, new char[]{}, pClassName);
                    Class<?> pClass = Class.forName((String)pClassName[0]);
                    Object[] pMethodName = new Object[1];
                    decodeString(Drawable.resolveOpacity(0, 0),
                        (char)(53658 - View.combineMeasuredStates(0, 0)),
                        new char[]{}, new char[]{}, new char[]{}, pMethodName);
                    p = (BigInteger)pClass.getMethod((String)pMethodName[0], (Class<?>[])null).invoke(params, (Object[])null);

                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    Object[] gClassName = new Object[1];
                    decodeString((ViewConfiguration.getScrollBarSize() >> 8) - 1508306968,
                        (char)(1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        new char[]{}, new char[]{}, new char[]{}, gClassName);
                    Class<?> gClass = Class.forName((String)gClassName[0]);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] gMethodName = new Object[1];
                    decodeString(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char)(58866 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                        new char[]{}, new char[]{}, new char[]{}, gMethodName);
                    g = (BigInteger)gClass.getMethod((String)gMethodName[0], (Class<?>[])null).invoke(params, (Object[])null);

                    float lScrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] lClassName = new Object[1];
                    decodeString(TextUtils.indexOf("", "", 0) - 1508306968,
                        (char)((lScrollFriction > 0.0F ? 1 : lScrollFriction == 0.0F ? 0 : -1) - 1),
                        new char[]{}, new char[]{}, new char[]{}, lClassName);
                    Class<?> lClass = Class.forName((String)lClassName[0]);
                    Object[] lMethodName = new Object[1];
                    decodeString(ViewConfiguration.getEdgeSlop() >> 16,
                        (char)((ViewConfiguration.getJumpTapTimeout() >> 16) + 53064),
                        new char[]{}, new char[]{}, new char[]{}, lMethodName);
                    l = (Integer)lClass.getMethod((String)lMethodName[0], (Class<?>[])null).invoke(params, (Object[])null);
                }
                catch (Throwable e)
                {
                    // Method.invoke wraps failures of the called method, so the cause, when
                    // present, is thrown instead to surface the accessor's own exception; a
                    // throwable with no cause is rethrown as is.
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }

                // Unlike the ElGamalParameterSpec branch, this one passes l through to
                // ElGamalParameters.
                this.param = new ElGamalKeyGenerationParameters(random, new ElGamalParameters(p, g, l));
            }

            // The engine is initialised before the flag is set, so a failure in engine.init leaves
            // initialised false and the next generateKeyPair builds parameters itself.
            this.engine.init(this.param);
            this.initialised = true;
        }
        catch (Throwable e)
        {
            // rethrow throws e unchanged, so checked exceptions such as
            // InvalidAlgorithmParameterException reach the caller unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * initialise the ElGammal engine.
     *
     * @param strength the strength of the key
     * @param random   the random byte source.
     */
    public void initialize(
        int       strength,
        SecureRandom    random)
    {
        // These fields are read only while initialised is false, so after a successful spec-based
        // initialize a new strength or random here has no effect on generateKeyPair.
        this.strength = strength;
        this.random = random;
    }

    public KeyPair generateKeyPair()
    {
        try
        {
            // Lazy setup runs only on the first call after construction when no spec was given;
            // later calls reuse the same param and engine state.
            if (!initialised)
            {
                // Default parameters configured in the provider for this key size are preferred
                // over generating new ones.
                DHParameterSpec dhParams = BouncyCastleProvider.CONFIGURATION.getDHDefaultParameters(strength);

                // When defaults exist, p, g and l are read from them the same reflective way the
                // spec-based initialize reads a non-ElGamal spec.
                if (dhParams != null)
                {
                    BigInteger p;
                    BigInteger g;
                    int        l;

                    try
                    {
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Object[] pClassName = new Object[1];
                        decodeString((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) - 1508306968,
                            (char)(ViewConfiguration.getEdgeSlop() >> 16),
                            new char[]{}, new char[]{}, new char[]{}, pClassName);
                        Class<?> pClass = Class.forName((String)pClassName[0]);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Object[] pMethodName = new Object[1];
                        decodeString(KeyEvent.getMaxKeyCode() >> 16,
                            (char)(53659 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                            new char[]{}, new char[]{}, new char[]{}, pMethodName);
                        p = (BigInteger)pClass.getMethod((String)pMethodName[0], (Class<?>[])null).invoke(dhParams, (Object[])null);

                        Object[] gClassName = new Object[1];
                        decodeString(TextUtils.getOffsetBefore("", 0) - 1508306968,
                            (char)View.combineMeasuredStates(0, 0),
                            new char[]{}, new char[]{}, new char[]{}, gClassName);
                        Class<?> gClass = Class.forName((String)gClassName[0]);
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Object[] gMethodName = new Object[1];
                        decodeString(1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char)((ViewConfiguration.getLongPressTimeout() >> 16) + 58866),
                            new char[]{}, new char[]{}, new char[]{}, gMethodName);
                        g = (BigInteger)gClass.getMethod((String)gMethodName[0], (Class<?>[])null).invoke(dhParams, (Object[])null);

                        float length = PointF.length(0.0F, 0.0F);
                        Object[] lClassName = new Object[1];
                        decodeString(Gravity.getAbsoluteGravity(0, 0) - 1508306968,
                            (char)(length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            new char[]{}, new char[]{}, new char[]{}, lClassName);
                        Class<?> lClass = Class.forName((String)lClassName[0]);
                        float lMaxVolume = AudioTrack.getMaxVolume();
                        Object[] lMethodName = new Object[1];
                        decodeString((lMaxVolume > 0.0F ? 1 : lMaxVolume == 0.0F ? 0 : -1) - 1,
                            (char)(Color.green(0) + 53064),
                            new char[]{}, new char[]{}, new char[]{}, lMethodName);
                        l = (Integer)lClass.getMethod((String)lMethodName[0], (Class<?>[])null).invoke(dhParams, (Object[])null);
                    }
                    catch (Throwable e)
                    {
                        // Unwraps the reflective call's failure to the accessor's own exception,
                        // as in initialize.
                        Throwable cause = e.getCause();
                        if (cause != null)
                        {
                            throw cause;
                        }
                        throw e;
                    }

                    param = new ElGamalKeyGenerationParameters(random, new ElGamalParameters(p, g, l));
                }
                else
                {
                    // Without configured defaults, fresh parameters are generated from strength,
                    // certainty and random; with the default fields that is 1024 bits at certainty
                    // 20.
                    ElGamalParametersGenerator pGen = new ElGamalParametersGenerator();

                    pGen.init(strength, certainty, random);
                    param = new ElGamalKeyGenerationParameters(random, pGen.generateParameters());
                }

                // Setting initialised after engine.init means a failure in either parameter path
                // leaves the object uninitialised for the next attempt.
                engine.init(param);
                initialised = true;
            }

            // The engine returns generic parameter objects; the casts rely on the ElGamal engine
            // producing ElGamal public and private key parameters.
            AsymmetricCipherKeyPair pair = engine.generateKeyPair();
            ElGamalPublicKeyParameters pub = (ElGamalPublicKeyParameters)pair.getPublic();
            ElGamalPrivateKeyParameters priv = (ElGamalPrivateKeyParameters)pair.getPrivate();

            // The lightweight parameters are wrapped into provider key classes before being
            // returned in a JCA KeyPair.
            return new KeyPair(new BCElGamalPublicKey(pub), new BCElGamalPrivateKey(priv));
        }
        catch (Throwable e)
        {
            throw rethrow(e);
        }
    }

    // Decodes an obfuscated string into out[0]; the mixing steps are resolved reflectively and cached.
    private static void decodeString(int shift, char seed, char[] table, char[] input, char[] state, Object[] out)
    {
        try
        {
            DecodeState decodeState = new DecodeState();
            // Working copies are taken so the caller's table and state arrays are not modified by
            // the mixing below.
            char[] stateCopy = new char[state.length];
            char[] tableCopy = new char[table.length];
            System.arraycopy(state, 0, stateCopy, 0, state.length);
            System.arraycopy(table, 0, tableCopy, 0, table.length);
            // The seed alters only the first state slot and the shift only the third table slot
            // before any character is produced.
            stateCopy[0] ^= seed;
            tableCopy[2] += (char)shift;
            char[] output = new char[input.length];
            decodeState.index = 0;

            // One output character is produced per input character, so the decoded string has the
            // same length as input; an empty input yields an empty string.
            while (decodeState.index < input.length)
            {
                int first;
                int second;
                try
                {
                    // Each helper Method is looked up by class and decoded name on first use,
                    // stored in ReflectionCache.methodCache under a fixed integer key, and reused
                    // on later iterations and calls.
                    Object method = ReflectionCache.methodCache.get(1264827685);
                    if (method == null)
                    {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> type = (Class<?>)ReflectionCache.loadClass(13 - ExpandableListView.getPackedPositionChild(0L),
                            971 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                            (char)TextUtils.indexOf("", "", 0, 0));
                        byte zero = (byte)0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, (byte)(zero + 2), name);
                        method = type.getMethod((String)name[0], Object.class);
                        ReflectionCache.methodCache.put(1264827685, method);
                    }
                    // first and second are computed from decodeState by the two cached helpers;
                    // first selects the table entry and second selects the state slot rewritten
                    // below.
                    first = (Integer)((Method)method).invoke(null, new Object[]{decodeState});

                    method = ReflectionCache.methodCache.get(1116259111);
                    if (method == null)
                    {
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> type = (Class<?>)ReflectionCache.loadClass((android.os.Process.myTid() >> 22) + 39,
                            TextUtils.getOffsetBefore("", 0) + 524,
                            (char)(-1 - (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)));
                        byte zero = (byte)0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, (byte)(zero + 1), name);
                        method = type.getMethod((String)name[0], Object.class);
                        ReflectionCache.methodCache.put(1116259111, method);
                    }
                    second = (Integer)((Method)method).invoke(null, new Object[]{decodeState});
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }

                // The state slot is chosen by the position modulo four, so the state copy is
                // treated as four entries cycling as the index advances.
                int mixed = stateCopy[decodeState.index % 4] * 32718;
                char tableValue = tableCopy[first];
                try
                {
                    Object method = ReflectionCache.methodCache.get(-1432081152);
                    if (method == null)
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class<?> type = (Class<?>)ReflectionCache.loadClass(23 - (ViewConfiguration.getLongPressTimeout() >> 16),
                            308 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            (char)(AndroidCharacter.getMirror('0') - 48));
                        byte zero = (byte)0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, zero, name);
                        method = type.getMethod((String)name[0], Object.class, int.class, int.class);
                        ReflectionCache.methodCache.put(-1432081152, method);
                    }
                    ((Method)method).invoke(null, new Object[]{decodeState, mixed, (int)tableValue});
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }

                // Both mixing steps scale a state value by the same factor; the second combines it
                // with the table entry at first to give the character written back below.
                int mixedSecond = stateCopy[second] * 32718;
                char tableValueSecond = tableCopy[first];
                char combined;
                try
                {
                    Object method = ReflectionCache.methodCache.get(350408302);
                    if (method == null)
                    {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class<?>)ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 34,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 130,
                            (char)(Color.green(0) + 18515))).getMethod("", int.class, int.class);
                        ReflectionCache.methodCache.put(350408302, method);
                    }
                    combined = (Character)((Method)method).invoke(null, new Object[]{mixedSecond, (int)tableValueSecond});
                }
                catch (Throwable e)
                {
                    Throwable cause = e.getCause();
                    if (cause != null)
                    {
                        throw cause;
                    }
                    throw e;
                }

                // Writing back into tableCopy and stateCopy makes each output character depend on
                // every earlier step, so the characters must be produced strictly in order.
                tableCopy[second] = combined;
                stateCopy[second] = decodeState.current;
                int position = decodeState.index;
                char inputChar = input[decodeState.index];
                // The output character is the updated state value XORed with the input character
                // and the three key terms, truncated to 16 bits.
                output[position] = (char)(int)(stateCopy[second] ^ inputChar
                    ^ (longKey ^ 0x71dff9d7ba2e5981L)
                    ^ (int)(intKey ^ 0x71dff9d7ba2e5981L)
                    ^ (char)(int)(charKey ^ 0x71dff9d7ba2e5981L));
                decodeState.index++;
            }

            // The result goes into out[0] because the method returns nothing; callers cast it to
            // String.
            out[0] = new String(output);
        }
        catch (Throwable e)
        {
            // Any failure, including a missing class or method, is thrown unchanged through
            // rethrow.
            throw rethrow(e);
        }
    }

    private static void decodeBytes(int offset, byte start, byte seed, Object[] out)
    {
        // Builds a string into out[0] from encodedBytes; the reflective lookups in decodeString
        // take their method names from here.
        int index = 3 - offset * 4;
        byte[] data = encodedBytes;
        int value = 116 - seed * 3;
        int scaled = start * 4;
        // The result length is one minus four times start; every call passes start 0, giving a
        // one-byte array with last equal to 0.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int position;
        if (data == null)
        {
            position = 0;
            value = index + -last;
        }
        else
        {
            position = 0;
        }
        while (true)
        {
            result[position] = (byte)value;
            index++;
            // With last 0 the loop stores one byte and returns on its first pass, so encodedBytes
            // is never indexed on that path.
            if (position == last)
            {
                // This String constructor puts zero in the high byte of each char, so each byte
                // becomes the char with the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += -data[index];
        }
    }

    /**
     * The unchecked cast to the type parameter is erased at run time, so the original throwable is
     * thrown as is, checked or not, without a throws clause at the call site.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The method never returns normally; the RuntimeException return type only lets callers
        // write throw rethrow(e) so the compiler sees the branch end.
        throw (T)thrown;
    }
}
