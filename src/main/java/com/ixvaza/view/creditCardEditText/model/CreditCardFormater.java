/*
 * Holds the per-card formatting rules and the static helpers that use them. obtainCardFormater
 * picks a concrete formatter from the typed number and the available card images.
 * isNumberCompleteForCard compares the formatted length with getLengthWithSpace, isValidCardNumber
 * strips separators and applies the Luhn checksum, and getFormattedNumber inserts separators at
 * given digit positions. The separator and strip strings come at run time from decodeName, which
 * reads charTable and calls methods resolved by reflection and cached in ReflectionCache.methods.
 * The static counters opCounter, modCounter, stateCounterA and stateCounterB are mutable state
 * shared by all callers and threads.
 */
package com.ixvaza.view.creditCardEditText.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixvaza.view.creditCardEditText.CreditCardEditText;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import support.IndexHolder;
import support.ReflectionCache;

/**
 * Implementar esta clase es la forma de obtener las reglas de una tarjeta en especifico para que el ingreso de cada uno de estos
 * numeros de una manera mas amigable para el usuario y con la seguridad que esto va a adquiriri los formato correctos según la tarjeta q
 * estes pasando
 * <p>
 * Tambien define otras reglas, como la longitud del CVV, la inclusion de espacios, que tarjetas puede manjear, etc
 */
public abstract class CreditCardFormater {
    static {
        // byteSeed is a blank final with no initializer, so this block is its only assignment;
        // Java allows a simple assignment here even though the declaration appears later in the
        // source.
        byteSeed = 84;
    }

    /**
     * Devuelve el formateador de la primera tarjeta con imagen que reconoce el numero, o uno generico
     */
    public static CreditCardFormater obtainCardFormater(String str, HashMap<CreditCardEditText.Cards, Drawable> cardImages) {
        int unused = 2 % 2;
        // Candidates are tried in a fixed priority order: VISA, AMEX, MASTER_CARD, DISCOVER,
        // DINERS, JCB. A card type is considered only when its image key is present, so removing
        // an image disables recognition of that card.
        if (cardImages.keySet().contains(CreditCardEditText.Cards.VISA)) {
            int counter = modCounter + 43;
            opCounter = counter % 128;
            if (counter % 2 != 0) {
                Visa.canHandle(str);
                throw null;
            }
            if (Visa.canHandle(str)) {
                return new Visa(cardImages.get(CreditCardEditText.Cards.VISA));
            }
        }
        // The && short-circuits, so canHandle is not called when the AMEX image is absent.
        if (cardImages.keySet().contains(CreditCardEditText.Cards.AMEX) && AmericanExpress.canHandle(str)) {
            return new AmericanExpress(cardImages.get(CreditCardEditText.Cards.AMEX));
        }
        if (cardImages.keySet().contains(CreditCardEditText.Cards.MASTER_CARD) && MasterCard.canHandle(str)) {
            return new MasterCard(cardImages.get(CreditCardEditText.Cards.MASTER_CARD));
        }
        if (cardImages.keySet().contains(CreditCardEditText.Cards.DISCOVER)) {
            int counter = opCounter + 113;
            modCounter = counter % 128;
            if (counter % 2 == 0) {
                Discover.canHandle(str);
                ((Object) null).hashCode();
                throw null;
            }
            if (Discover.canHandle(str)) {
                return new Discover(cardImages.get(CreditCardEditText.Cards.DISCOVER));
            }
        }
        if (cardImages.keySet().contains(CreditCardEditText.Cards.DINERS) && Diners.canHandle(str)) {
            return new Diners(cardImages.get(CreditCardEditText.Cards.DINERS));
        }
        if (cardImages.keySet().contains(CreditCardEditText.Cards.JCB) && Jcb.canHandle(str)) {
            return new Jcb(cardImages.get(CreditCardEditText.Cards.JCB));
        }
        // This is the fallback when nothing matched. HashMap.get returns null if the GENERIC key
        // is absent, so the generic formatter may receive a null logo.
        return new GenericCard(cardImages.get(CreditCardEditText.Cards.GENERIC));
    }

    /**
     * intuye si una tarjeta de crédito esta completa o no sin verificar si el número es valido ó no
     */
    public static boolean isNumberCompleteForCard(String str, CreditCardFormater cardFormater) {
        int unused = 2 % 2;
        // The subclass's own formatting determines completeness, so separators count toward the
        // length being compared.
        String currentNumber = cardFormater.formatedNumber(str);
        // Equality is exact, so both a shorter partial number and an over-long formatted result
        // return false. With the base getLengthWithSpace, the formatted text must be exactly 19
        // characters.
        if (currentNumber.length() == cardFormater.getLengthWithSpace()) {
            int counter = modCounter + 39;
            int next = opCounter = counter % 128;
            int parity = counter % 2;
            int counter2 = next + 109;
            modCounter = counter2 % 128;
            int parity2 = counter2 % 2;
            return true;
        }
        return false;
    }

    /**
     * Solo verifica el algoritmo de luhn
     *
     * @return True si es válida, otherwise false.
     */
    public static boolean isValidCardNumber(String format) {
        int unused = 2 % 2;
        int counter = opCounter + 73;
        modCounter = counter % 128;
        int parity = counter % 2;
        // Only surrounding whitespace is removed here; inner separators are stripped by the three
        // replace calls below.
        String cardNumber = format.trim();
        char key = (char) TextUtils.getTrimmedLength("");
        int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        boolean valid = false;
        int decodeLength = TextUtils.indexOf("", "", 0, 0) + 1;
        Object[] objArray = new Object[1];
        // The key, offset and length are computed from platform calls and passed to decodeName,
        // which writes the resulting string into objArray[0].
        decodeName(key, offset, decodeLength, objArray);
        String string = ((String) objArray[0]).intern();
        cardNumber = cardNumber.replace(string, "");
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key2 = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 32764);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int offset2 = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
        int decodeLength2 = TextUtils.getTrimmedLength("") + 1;
        Object[] objArray2 = new Object[1];
        decodeName(key2, offset2, decodeLength2, objArray2);
        string = ((String) objArray2[0]).intern();
        cardNumber = cardNumber.replace(string, "");
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        char key3 = (char) (42541 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int offset3 = 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int decodeLength3 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1;
        Object[] objArray3 = new Object[1];
        decodeName(key3, offset3, decodeLength3, objArray3);
        string = ((String) objArray3[0]).intern();
        cardNumber = cardNumber.replace(string, "");
        // length is taken after stripping, so the doubling parity below depends only on the digits
        // that remain.
        int length = cardNumber.length();
        int sum = 0;
        int next;
        // i advances one character at a time through next. For an empty string the loop never
        // runs, sum stays 0, and the number counts as valid.
        for (int i = 0; i < cardNumber.length(); i = next) {
            next = i + 1;
            // Any character left that is not a digit makes Integer.parseInt throw
            // NumberFormatException, which propagates to the caller.
            int n = Integer.parseInt(cardNumber.substring(i, next));
            // Se duplican los digitos en posiciones pares contando desde el final
            if ((i & 1 ^ length & 1) == 0) {
                int counter2 = opCounter + 15;
                modCounter = counter2 % 128;
                if (counter2 % 2 == 0) {
                    if (n > 96) {
                        n -= 9;
                    }
                } else {
                    // This is the doubling step: a doubled value above 9 has 9 subtracted, which
                    // equals the sum of its two digits. For example, "79927398713" has length 11,
                    // so odd i are doubled: 9→18→9, 2→4, 3→6, 8→16→7, 1→2 give 28. The undoubled
                    // digits 7, 9, 7, 9, 7 and 3 give 42, for a total of 70.
                    n <<= 1;
                    if (n > 9) {
                        n -= 9;
                    }
                }
            }
            sum += n;
        }
        // A sum that is a multiple of 10 passes the Luhn check; the example total of 70 makes the
        // number valid.
        if (sum % 10 == 0) {
            valid = true;
        }
        int counter3 = modCounter + 117;
        opCounter = counter3 % 128;
        if (counter3 % 2 != 0) {
            throw null;
        }
        return valid;
    }


    /**
     * Devuelve el numero de tarjeta formateado
     *
     * @param cardNumber El numero de tarjeta parcial
     * @return El numero formateado
     */
    public abstract String formatedNumber(String cardNumber);

    /**
     * Devuelve el nombre de la tarjeta
     *
     * @return Nombre de la tarjeta
     */
    public abstract String cardName();

    /**
     * @return El drawable con el logo del issuer de la tarjeta
     */
    public abstract Drawable issuerLogo();

    /**
     * Returns the base CVV length of 3. The method is public and not final, so subclasses can
     * override it.
     */
    public int cvvLength() {
        int unused = 2 % 2;
        int current = CreditCardFormater.modCounter;
        int counter = current + 65;
        opCounter = counter % 128;
        int parity = counter % 2;
        int counter2 = current + 81;
        opCounter = counter2 % 128;
        if (counter2 % 2 != 0) {
            int crash = 68 / 0;
        }
        return 3;
    }

    /**
     * @return El tamaño de la tarjeta con los espacios incluidos
     */
    public int getLengthWithSpace() {
        int unused = 2 % 2;
        int counter = modCounter + 43;
        int next = opCounter = counter % 128;
        int parity = counter % 2;
        int counter2 = next + 25;
        modCounter = counter2 % 128;
        if (counter2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Base length of a full number including separators; subclasses can override it and
        // isNumberCompleteForCard relies on it.
        return 19;
    }

    /**
     * @param str    El numero de tarjeta
     * @param format Las posiciones donde se inserta el separador
     * @return El texto formato tarjeta X tarjeta
     */
    public static String getFormattedNumber(String str, Integer[] format) {
        int unused = 2 % 2;
        // Arrays.asList wraps format as a list, so the contains check below autoboxes i and
        // compares Integer values.
        List<Integer> spaces = Arrays.asList(format);
        char key = (char) TextUtils.getTrimmedLength("");
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        float pointLength = PointF.length(0.0F, 0.0F);
        int decodeLength = 1 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        Object[] objArray = new Object[1];
        decodeName(key, offset, decodeLength, objArray);
        String string = ((String) objArray[0]).intern();
        // Separator indices refer to positions in this stripped text, not in the raw input.
        String textResult = str.replace(string, "");
        StringBuilder resultBuilder = new StringBuilder();

        for (int i = 0; i < textResult.length(); i++) {
            int counter = opCounter + 39;
            modCounter = counter % 128;
            int parity = counter % 2;
            // The separator is inserted before the character at index i. With format {4, 8, 12}
            // and 16 digits, you get four groups of four. Index 0 puts a separator first,
            // duplicate entries have no extra effect, and indices at or beyond the length are
            // ignored.
            if (spaces.contains(i)) {
                int counter2 = opCounter + 103;
                modCounter = counter2 % 128;
                int parity2 = counter2 % 2;
                float complexToFloat2 = TypedValue.complexToFloat(0);
                char key2 = (char) (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1);
                int offset2 = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
                int decodeLength2 = 1 - Color.alpha(0);
                Object[] objArray2 = new Object[1];
                decodeName(key2, offset2, decodeLength2, objArray2);
                String string2 = ((String) objArray2[0]).intern();
                // The separator string is decoded again on each insertion; intern makes repeated
                // decodes return the same String instance.
                resultBuilder.append(string2);
            }
            resultBuilder.append(textResult.charAt(i));
        }

        String result = resultBuilder.toString();
        int counter3 = opCounter + 107;
        modCounter = counter3 % 128;
        int parity3 = counter3 % 2;
        return result;
    }

    /**
     * Holds the deltas that decodeMethodName accumulates into method-name bytes, read starting at
     * a position derived from its start argument.
     */
    private static final byte[] encodedData = {};
    private static final int byteSeed;
    /**
     * stateCounterA and stateCounterB are updated only inside decodeName's loop.
     */
    private static int stateCounterA = 0;
    private static int stateCounterB = 1;
    /**
     * opCounter and modCounter are updated on calls to the public methods; each update keeps them
     * in the range 0 to 127 through % 128.
     */
    private static int opCounter = 0;
    private static int modCounter = 1;
    /**
     * Source characters for decodeName, indexed from offset + i.
     */
    private static char[] charTable = new char[]{};
    /**
     * Passed unchanged as the third argument to the mixing method on every character decoded by
     * decodeName.
     */
    private static long keyValue = -2546191272855968206L;
    /**
     * Per-instance style that defaults to CLASSIC; the shown methods do not read it.
     */
    private CreditCardEditText.AssetStyle assetStyle = CreditCardEditText.AssetStyle.CLASSIC;

    /**
     * Descifra una cadena de charTable mediante metodos resueltos por reflexion
     */
    private static void decodeName(char key, int offset, int length, Object[] strOut) {
        try {
            int unused = 2 % 2;
            // indexHolder.index is the loop cursor. Nothing in this method increments it, so each
            // loop relies on the reflected call with (indexHolder, indexHolder) to advance it.
            IndexHolder indexHolder = new IndexHolder();
            // One long per output character; it is filled in the first loop and narrowed to char
            // in the second.
            long[] decoded = new long[length];
            indexHolder.index = 0;
            Throwable error;
            while (true) {
                if (indexHolder.index < length) {
                    int counter = stateCounterB + 105;
                    stateCounterA = counter % 128;
                    int parity = counter % 2;
                    int position = indexHolder.index;
                    char encoded = charTable[offset + indexHolder.index];
                    long value;
                    try {
                        Object[] args = {(int) encoded};
                        // The method is resolved once and cached under a fixed int key. Later
                        // calls reuse the cached Method and skip class resolution and name
                        // decoding.
                        Object method = ReflectionCache.methods.get(-1345157123);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0')
                                    + 6, MotionEvent.axisFromString("") + 1048, (char) Color.red(0));
                            byte start = (byte) 0;
                            byte base = (byte) (start + 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(start, base, (byte) (base - 1), nameOut);
                            // The name comes from decodeMethodName with count 0, so it is one byte
                            // long and no data is read from encodedData.
                            method = loadedClass.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methods.put(-1345157123, method);
                        }
                        // The first stage maps the raw table char to a long through a static
                        // method, which is why null is passed as the receiver.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    long index = indexHolder.index;
                    long currentKey = keyValue;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = currentKey;
                        args[1] = index;
                        // The second stage mixes the first-stage value with the position, keyValue
                        // and the caller's key; argument order must match the long, long, long,
                        // int signature looked up below.
                        args[0] = value;
                        Object method = ReflectionCache.methods.get(755399885);
                        if (method == null) {
                            int classOffset = TextUtils.getOffsetBefore("", 0) + 4;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class loadedClass = (Class) ReflectionCache.resolveClass(classOffset,
                                    1621 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                            byte start = (byte) 0;
                            byte base = (byte) (start + 2);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(start, base, (byte) (base - 2), nameOut);
                            method = loadedClass.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methods.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Stored at the position captured before the calls, so a cursor change made by
                    // the reflected methods cannot misplace the value.
                    decoded[position] = mixed;
                    try {
                        Object[] args = {indexHolder, indexHolder};
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            int classOffset = 17 - Drawable.resolveOpacity(0, 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loadedClass = (Class) ReflectionCache.resolveClass(classOffset,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 934,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0')));
                            byte start = (byte) 0;
                            byte base = (byte) start;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(start, base, (byte) base, nameOut);
                            method = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    int counter2 = stateCounterA + 5;
                    stateCounterB = counter2 % 128;
                    if (counter2 % 2 == 0) {
                        int unusedDivision = 5 / 5;
                    }
                    continue;
                }
                // The second pass narrows each decoded long to a char, keeping only its low 16
                // bits.
                char[] chars = new char[length];
                indexHolder.index = 0;
                while (true) {
                    if (indexHolder.index >= length) {
                        strOut[0] = new String(chars);
                        return;
                    }
                    chars[indexHolder.index] = (char) (int) decoded[indexHolder.index];
                    try {
                        Object[] args = {indexHolder, indexHolder};
                        Object method = ReflectionCache.methods.get(-688781509);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.resolveClass(View.resolveSize(0, 0)
                                    + 17, (ViewConfiguration.getTouchSlop() >> 8) + 935,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte start = (byte) 0;
                            byte base = (byte) start;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(start, base, (byte) base, nameOut);
                            method = loadedClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                }
                break;
            }
            // A reflective call failure arrives as InvocationTargetException; its cause is the
            // exception the invoked method actually threw, so that cause is rethrown instead of
            // the wrapper when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // This routes every throwable, including checked ones, through rethrow, so decodeName
            // needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Arma el nombre de un metodo a partir de las diferencias acumuladas en encodedData
     */
    private static void decodeMethodName(int start, short base, short count, Object[] out) {
        // The result holds count * 4 + 1 bytes; count 0 yields a single byte.
        int lastIndex = count * 4;
        // The first output byte is base + 66; every later byte adds the next encodedData delta to
        // the running value.
        int value = base + 66;
        // position is incremented before each read, so the first delta read is encodedData[4 -
        // start * 4].
        int position = 3 - start * 4;
        byte[] data = encodedData;
        byte[] result = new byte[lastIndex + 1];
        int index = -1;
        if (data == null) {
            index = -1;
            value = position + value;
        }
        while (true) {
            index++;
            position++;
            // The cast keeps only the low 8 bits of the running value.
            result[index] = (byte) value;
            if (index == lastIndex) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char with that low byte and a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            // Each new byte is the previous value plus the next delta, so the bytes are running
            // sums.
            value = data[position] + value;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable pass without a throws clause. The method
     * never returns normally, and the RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
