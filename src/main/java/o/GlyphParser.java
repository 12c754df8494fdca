/*
 * Reads one glyph object from a JSON stream into a FontGlyph holding its character, size, width,
 * style, font family and a list of shape groups parsed by ContentModelParser. The static
 * initializer builds the field-name option tables that parse matches names against, and one of
 * those names is produced at load time by decryptString. decryptString and decodeBytes build
 * strings through methods found by reflection and cached in MethodRegistry. Static counters are
 * updated with modulo 128 steps as the code runs, and parse's choice between some field indexes
 * depends on their parity.
 */
package o;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import support.CipherState;
import support.MethodRegistry;

final class GlyphParser {
    private static final int tableSeed = 30;
    /**
     * parse maps each position in this list, as returned by selectName, to the field it reads, so
     * the order of names decides which value goes where.
     */
    private static final JsonStreamReader.Options shapesLookup;
    /**
     * Single-name table used inside the nested object to pick out the shapes array.
     */
    private static final JsonStreamReader.Options shapesLookupAlt;
    private static final byte[] scrambleTable = new byte[]{};
    /**
     * Mixed into every decryptString call and passed to the reflective decoder; initKeyMaterial
     * sets it.
     */
    private static long keyMaterial;
    /**
     * These four counters are advanced with modulo 128 arithmetic; parse reads the parity of
     * values derived from them to choose between index tests.
     */
    private static int stepIndex = 0;
    private static int stepCursor = 1;
    private static int toggleA = 0;
    private static int toggleB = 1;

    static {
        // Must run first, because decryptString below reads keyMaterial.
        initKeyMaterial();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // Equals 1 minus the sign of the clock reading: 0 for a positive value, 1 for zero, 2 for
        // a negative one.
        int count = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char[] encoded = {};
        String[] names = new String[6];
        names[0] = "";
        names[1] = "size";
        names[2] = "";
        names[3] = "style";
        names[4] = "fFamily";
        java.lang.Object[] decoded = new java.lang.Object[1];
        decryptString(count, encoded, decoded);
        // Interned so the option table holds the canonical instance of the built name.
        names[5] = ((String) decoded[0]).intern();
        // Positions in this array are the indexes parse branches on, so reordering the names
        // changes which field each value is read into.
        shapesLookup = JsonStreamReader.Options.of(names);
        shapesLookupAlt = JsonStreamReader.Options.of("shapes");
        int step = toggleB + 63;
        toggleA = step % 128;
        if (step % 2 != 0) {
            int trap = 60 / 0;
        }
    }

    /**
     * Expects the reader at the start of the glyph object and consumes it through its closing
     * brace. Absent fields keep their defaults: null style and family, zero size and width, the
     * character '\0', and an empty shape list.
     */
    static FontGlyph parse(JsonStreamReader reader, AnimationComposition composition) throws IOException {
        int ignored = 2 % 2;
        List<ShapeGroup> shapes = new ArrayList<>();
        reader.beginObject();
        String style = null;
        String fontFamily = null;
        double width = 0.0;
        double size = 0.0;
        char character = '\0';
        while (reader.hasNext()) {
            // Index 0 reads the character and 1 the size; other indexes go through the nested
            // tests below, and any name none of them handle is skipped with its value.
            int index = reader.selectName(shapesLookup);
            if (index != 0) {
                if (index != 1) {
                    int step = toggleB + 45;
                    int state = step % 128;
                    toggleA = state;
                    // Which index reads the width depends on parity: index 5 when step is odd,
                    // index 2 when it is even. For example, with toggleB at 1, step is 46, which
                    // is even, so index 2 reads the width.
                    if (step % 2 != 0 ? index != 5 : index != 2) {
                        state += 115;
                        int next = state % 128;
                        toggleB = next;
                        int parity = state % 2;
                        // Index 3 reads the style and index 4 the font family.
                        if (index != 3) {
                            if (index != 4) {
                                next += 7;
                                int after = next % 128;
                                toggleA = after;
                                // Depending on the parity of next, index 5 (even) or index 4 (odd)
                                // opens the nested shapes object; any other index is skipped.
                                if (next % 2 != 0 ? index != 4 : index != 5) {
                                    after += 29;
                                    toggleB = after % 128;
                                    if (after % 2 == 0) {
                                        reader.skipName();
                                        reader.skipValue();
                                        ((java.lang.Object) null).hashCode();
                                        throw null;
                                    }
                                    // Unknown names are skipped together with their value so the
                                    // reader stays aligned on the next name.
                                    reader.skipName();
                                    reader.skipValue();
                                    continue;
                                }
                                // Nested object holding the glyph's shape list
                                reader.beginObject();
                                while (reader.hasNext()) {
                                    // Only the shapes entry is read; other names inside the nested
                                    // object are skipped with their values.
                                    if (reader.selectName(shapesLookupAlt) != 0) {
                                        reader.skipName();
                                        reader.skipValue();
                                        continue;
                                    }
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        // Each element is parsed by ContentModelParser and cast to
                                        // ShapeGroup, so a content item of another type raises
                                        // ClassCastException here.
                                        shapes.add((ShapeGroup) ContentModelParser.parse(reader, composition));
                                    }
                                    reader.endArray();
                                }
                                reader.endObject();
                                continue;
                            }
                            fontFamily = reader.nextString();
                            continue;
                        }
                        style = reader.nextString();
                        continue;
                    }
                    width = reader.nextDouble();
                    continue;
                }
                size = reader.nextDouble();
                continue;
            }
            // Only the first char of the string is kept, so extra characters are dropped and an
            // empty string throws StringIndexOutOfBoundsException.
            character = reader.nextString().charAt(0);
        }
        reader.endObject();
        return new FontGlyph(shapes, character, size, width, style, fontFamily);
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it: the unchecked cast to T gets
     * checked exceptions past the compiler, and the declared return type lets callers write "throw
     * rethrowUnchecked(e)".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decryptString(int count, char[] data, java.lang.Object[] out) {
        try {
            int ignored = 2 % 2;
            CipherState state = new CipherState();
            // expand builds a char array from the data and count using keyMaterial XORed with a
            // constant; the first four chars act as a key block, so decoding starts at index 4.
            char[] chars = CipherState.expand(keyMaterial ^ 0x6B41B274E570C68DL, data, count);
            state.index = 4;
            while (state.index < chars.length) {
                int step = stepIndex + 79;
                stepCursor = step % 128;
                int parity = step % 2;
                // position is this char's offset in the output string, that is, the index minus
                // the four-char prefix.
                state.position = state.index - 4;
                int slot = state.index;
                // Each char is XORed with one of the four prefix chars, chosen by index mod 4; for
                // example, index 6 uses chars[2].
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long position = state.position;
                long key = keyMaterial;
                char decoded;
                try {
                    java.lang.Object[] args = new java.lang.Object[3];
                    args[2] = key;
                    args[1] = position;
                    args[0] = mixed;
                    // The decoding method is looked up reflectively once and cached
                    java.lang.Object method = MethodRegistry.methodCache.get(-1235113930);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 4;
                        int classOffset = TextUtils.getCapsMode("", 0, 0) + 1435;
                        float distance = PointF.length(0.0F, 0.0F);
                        Class owner = (Class) MethodRegistry.loadClass(classIndex, classOffset,
                                (char) (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1));
                        byte seed = (byte) -1;
                        byte offset = (byte) (seed + 1);
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeBytes(seed, offset, (byte) offset, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                        MethodRegistry.methodCache.put(-1235113930, method);
                    }
                    // The decoder returns a boxed Character, which replaces the char at this slot.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[slot] = decoded;
                // This second cached method receives the shared CipherState twice. state.index
                // changes nowhere else in the loop, so the loop ends only through this call's
                // effect on that field or through an exception.
                try {
                    java.lang.Object[] args = {state, state};
                    java.lang.Object method = MethodRegistry.methodCache.get(234402381);
                    if (method == null) {
                        method = ((Class) MethodRegistry.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                + 10, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 174,
                                (char) (725 - (android.os.Process.myPid() >> 22))))
                                .getMethod("", java.lang.Object.class, java.lang.Object.class);
                        MethodRegistry.methodCache.put(234402381, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int nextStep = stepIndex + 61;
                stepCursor = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // The four-char prefix is dropped from the result; for example, 10 expanded chars give
            // a 6-char string.
            out[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable throwable) {
            // Any failure, checked or not, leaves unchanged through rethrowUnchecked, so the
            // method declares no checked exception.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Must run before any decryptString call; the static block calls it first.
     */
    static void initKeyMaterial() {
        keyMaterial = -2312019447136800727L;
    }

    // Builds a string from the scramble table and stores it in out[0].
    private static void decodeBytes(byte seed, byte offset, int count, java.lang.Object[] out) {
        // Produces count*3+1 bytes; for example, a count of 0 gives a single byte.
        int last = count * 3;
        int position = seed + 4;
        byte[] table = scrambleTable;
        int value = 122 - offset * 3;
        byte[] bytes = new byte[last + 1];
        int index;
        if (table == null) {
            value = position + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            // Each pass stores the running value and then adds the next table entry, so every byte
            // after the first is the previous byte plus one table entry.
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // Uses the String(byte[], int hibyte) constructor with hibyte 0, so each byte
                // becomes a char in the range 0 to 255.
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[position];
            index = next;
        }
    }

}
