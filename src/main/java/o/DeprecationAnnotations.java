/*
 * Builds the descriptor for a deprecation annotation, which carries three arguments: a message
 * string, a nested replaceWith annotation (an expression string plus an imports array), and a
 * level given as an enum entry. createDeprecationAnnotation fills in defaults chosen by bits of a
 * mask, then hands off to buildDeprecationAnnotation. The class initializer must first run
 * initDecodeTables, since decodeString reads the key and table that it sets; decodeString then
 * produces the text of one key identifier, while the other keys are built from plain strings. The
 * int counters are mutable static state, and every call advances them.
 */
package o;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import support.ReflectionCache;
import support.DecodeState;
import support.LambdaBase;

public final class DeprecationAnnotations {

    /**
     * Used only in decodeString, where 57 & 7 gives 1 as the first argument of one decodeBytes
     * call.
     */
    private static final int keySize = 57;
    // Counters that only drive the opaque branches below.
    private static int stateA = 0;
    private static int stateB = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Set by initDecodeTables and turned into the grid width that decodeString uses.
     */
    private static char decodeKey;
    /**
     * The character grid that decodeString indexes as row * width + column; initDecodeTables sets
     * it.
     */
    private static char[] decodedChars;
    /**
     * Read by decodeBytes as a run of deltas added to a running value.
     */
    private static final byte[] encodedBytes = {};

  /**
   * Each set mask bit replaces one argument with a default: bit 2 sets the replaceWith expression
   * to an empty string, bit 4 sets the level to "WARNING", and bit 8 sets the final flag to false.
   * For mask 6 the message is kept, the expression becomes empty, and the level becomes WARNING.
   */
  public static AnnotationDescriptor createDeprecationAnnotation(
      TypeRegistry registry,
      String str, String str1, String str2, boolean z, int mask) {
      int i = 2 % 2;
      if ((mask & 2) != 0) {
            int i2 = counterA + 17;
            counterB = i2 % 128;
           if (i2 % 2 == 0) {
                int i3 =  97 / 0;
            }
          str1 = "";
      }
      if ((mask & 4) != 0) {
            int i4 = counterA + 67;
            counterB = i4 % 128;
           if (i4 % 2 == 0) {
               throw null;
           }
          str2 = "WARNING";
      }
      if ((mask & 8) != 0) {
            int i5 = counterA + 43;
            counterB = i5 % 128;
            int i6 = i5 % 2;
            z = false;
      }
      return buildDeprecationAnnotation(registry, str, str1, str2, z);
  }
  /**
   * These five keys name the annotation arguments; buildDeprecationAnnotation reads all of them,
   * so they are set once in the static block below.
   */
  private static final Identifier keyName;
    private static final Identifier replaceWithKey;
    private static final Identifier levelKey;
    private static final Identifier expressionKey;
  private static final Identifier importsKey;

  static {
    // Has to come first, because decodeString reads decodeKey and decodedChars.
    initDecodeTables();
    char[] encoded = {};
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    // Computes the shift as 4 plus the sign (-1, 0 or 1) of the fraction.
    byte b = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4);
    int length = 7 - (ViewConfiguration.getPressedStateDuration() >> 16);
    java.lang.Object[] decoded = new java.lang.Object[1];
    decodeString(encoded, b, length, decoded);
    // The decoded text is interned before it becomes the message key; requireValue rejects a null
    // identifier.
    Identifier nameId = Identifier.of(((String) decoded[0]).intern());
    NullChecks.requireValue(nameId, "");
    keyName = nameId;
    Identifier replaceWithId = Identifier.of("replaceWith");
    NullChecks.requireValue(replaceWithId, "");
    replaceWithKey = replaceWithId;
    Identifier levelId = Identifier.of("level");
    NullChecks.requireValue(levelId, "");
    levelKey = levelId;
    Identifier expressionId = Identifier.of("expression");
    NullChecks.requireValue(expressionId, "");
    expressionKey = expressionId;
    Identifier importsId = Identifier.of("imports");
    NullChecks.requireValue(importsId, "");
    importsKey = importsId;
    int i = counterB + 105;
    counterA = i % 128;
    if (i % 2 != 0) {
        int i2 =  81 / 0;
    }
  }

  /**
   * Builds the nested replaceWith annotation first, because it is embedded as an annotation value
   * inside the deprecated annotation's arguments.
   */
  private static AnnotationDescriptor buildDeprecationAnnotation(
      TypeRegistry registry, String str, String str2, String str3, boolean z) {
      int i = 2 % 2;
      // All four reference arguments must be non-null, including the level name, which becomes an
      // enum entry identifier.
      NullChecks.requireArgument(registry, "");
    NullChecks.requireArgument(str, "");
    NullChecks.requireArgument(str2, "");
    NullChecks.requireArgument(str3, "");
    QualifiedName replaceWithName = KnownNames.Annotations.replaceWith;
    Identifier expression = expressionKey;
    StringValue expressionValue = new StringValue(str2);
    KeyValuePair expressionPair = new KeyValuePair<>(expression, expressionValue);
    Identifier imports = importsKey;
    // Computes the imports array type later, from a ModuleContext: an invariant array of the
    // registry's element type.
    final class ResultMapper extends LambdaBase implements Function1 {
      private TypeRegistry source;

      @Override
      public final java.lang.Object invoke(java.lang.Object value) {
        ModuleContext module = (ModuleContext) value;
        NullChecks.requireArgument(module, "");
        SimpleTypeRef arrayType = module.getTypes()
            .arrayTypeOf(Variance.INVARIANT, (TypeRef) source.getElementType());
        NullChecks.requireValue(arrayType, "");
        return (TypeRef) arrayType;
      }

      ResultMapper(TypeRegistry sourceArg) {
        super(1);
        source = sourceArg;
      }
    }
    // The imports start as ListConstants.DEFAULT, and their type is only resolved when the mapper
    // is given a module.
    ArrayValue importsValue = new ArrayValue((List) ListConstants.DEFAULT,
        (Function1) new ResultMapper(registry));
    Map replaceWithArguments = MapFactory.mapOf(expressionPair, new KeyValuePair(imports, importsValue));
    BuiltInAnnotation replaceWith = new BuiltInAnnotation(registry, replaceWithName, replaceWithArguments);
    QualifiedName deprecatedName = KnownNames.Annotations.deprecated;
    Identifier name = keyName;
    StringValue nameValue = new StringValue(str);
    KeyValuePair namePair = new KeyValuePair<>(name, nameValue);
    Identifier replaceWithId = replaceWithKey;
    AnnotationValue replaceWithValue = new AnnotationValue((AnnotationDescriptor) replaceWith);
    KeyValuePair replaceWithPair = new KeyValuePair<>(replaceWithId, replaceWithValue);
    Identifier level = levelKey;
    ClassReference levelClass = ClassReference.of(KnownNames.Annotations.deprecationLevel);
    NullChecks.requireValue(levelClass, "");
    // str3 names an entry of the deprecation level enum class; for example, "WARNING" comes from
    // mask bit 4 in createDeprecationAnnotation.
    Identifier levelEntry = Identifier.of(str3);
    NullChecks.requireValue(levelEntry, "");
    EnumEntryValue levelValue = new EnumEntryValue(levelClass, levelEntry);
    // The argument map holds exactly three pairs: message, replaceWith and level.
    Map deprecatedArguments = MapFactory.mapOf(namePair, replaceWithPair, new KeyValuePair(level, levelValue));
    AnnotationDescriptor annotation = (AnnotationDescriptor) new BuiltInAnnotation(registry,
        deprecatedName, deprecatedArguments, z);
    int i2 = counterB + 125;
    counterA = i2 % 128;
   if (i2 % 2 != 0) {
        ((java.lang.Object) null).hashCode();
        throw null;
    }
    return annotation;
  }

  // Decodes an obfuscated string by looking up character pairs in a reflectively converted table.
  private static void decodeString(char[] encodedChars, byte seedDelta, int outLen,
                                   java.lang.Object[] out) {
    try {
      int i = 2 % 2;
      DecodeState state = new DecodeState();
      char[] table = decodedChars;
      Throwable failure;
      decode: {
        // When a table exists, each char goes through a method that is looked up by reflection
        // once, cached in ReflectionCache.methods under a fixed key, and reused on later calls.
        if (table != null) {
          int length = table.length;
          char[] converted = new char[length];
          for (int i2 = 0; i2 < length; i2++) {
            int i3 = stateB + 115;
            stateA = i3 % 128;
            int i4 = i3 % 2;
            char c = table[i2];
            char charValue;
            try {
              java.lang.Object[] args = {(int) c};
              java.lang.Object method = ReflectionCache.methods.get(-575367556);
              if (method == null) {
                Class loaded = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                    "") + 18, (byte) KeyEvent.getModifierMetaStateMask() + 1286,
                    (char) (7694 - ImageFormat.getBitsPerPixel(0)));
                byte b1 = (byte) 0;
                byte b2 = (byte) (b1 - 1);
                java.lang.Object[] methodName = new java.lang.Object[1];
                decodeBytes(b1, b2, (byte) (b2 + 1), methodName);
                method = loaded.getMethod((String) methodName[0], int.class);
                ReflectionCache.methods.put(-575367556, method);
              }
              charValue = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              // Any failure leaves the labelled block and falls through to the rethrow logic after
              // it.
              break decode;
            }
            converted[i2] = charValue;
          }
          table = converted;
        }
        // The key goes through the same cached method, and its converted value is the grid width
        // used by the pair arithmetic below.
        char key = decodeKey;
        char keyValue;
        try {
          java.lang.Object[] args = {(int) key};
          java.lang.Object method = ReflectionCache.methods.get(-575367556);
          if (method == null) {
            Class loaded = (Class) ReflectionCache.loadClass(17
                - TextUtils.lastIndexOf("", '0', 0), 1285 - View.resolveSize(0, 0),
                (char) (TextUtils.lastIndexOf("", '0') + 7696));
            byte b1 = (byte) 0;
            byte b2 = (byte) (b1 - 1);
            java.lang.Object[] methodName = new java.lang.Object[1];
            decodeBytes(b1, b2, (byte) (b2 + 1), methodName);
            method = loaded.getMethod((String) methodName[0], int.class);
            ReflectionCache.methods.put(-575367556, method);
          }
          keyValue = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }
        char[] cArr = new char[outLen];
        int pairedLen;
        // With an odd length the last char has no partner and is only shifted: for outLen 7,
        // pairedLen is 6 and cArr[6] is encodedChars[6] minus seedDelta.
        if (outLen % 2 != 0) {
          pairedLen = outLen - 1;
          cArr[pairedLen] = (char) (encodedChars[pairedLen] - seedDelta);
        } else {
          pairedLen = outLen;
        }
        if (pairedLen > 1) {
          state.index = 0;
          while (state.index < pairedLen) {
            state.first = encodedChars[state.index];
            state.second = encodedChars[state.index + 1];
            // When both chars of a pair are equal, the pair skips the grid and each char is just
            // shifted down by seedDelta.
            if (state.first == state.second) {
              int i3 = stateA + 31;
              stateB = i3 % 128;
              int i4 = i3 % 2;
              cArr[state.index] = (char) (state.first - seedDelta);
              cArr[state.index + 1] = (char) (state.second - seedDelta);
            } else {
              // A reflective call computes a value from the shared state and the width; if it
              // matches the second column, a second reflective call supplies the first output
              // index.
              int intValue;
              try {
                java.lang.Object[] args = new java.lang.Object[13];
                args[12] = state;
                args[11] = (int) keyValue;
                args[10] = state;
                args[9] = state;
                args[8] = (int) keyValue;
                args[7] = state;
                args[6] = state;
                args[5] = (int) keyValue;
                args[4] = state;
                args[3] = state;
                args[2] = (int) keyValue;
                args[1] = state;
                args[0] = state;
                java.lang.Object method = ReflectionCache.methods.get(33825412);
                if (method == null) {
                  Class loaded = (Class) ReflectionCache.loadClass(3
                      - ImageFormat.getBitsPerPixel(0), 1612 - TextUtils.getTrimmedLength(""),
                      (char) (65419 - TextUtils.getOffsetBefore("", 0)));
                  byte b1 = (byte) (keySize & 7);
                  byte b2 = (byte) -b1;
                  java.lang.Object[] methodName = new java.lang.Object[1];
                  decodeBytes(b1, b2, (byte) (b2 + 1), methodName);
                  method = loaded.getMethod((String) methodName[0], java.lang.Object.class,
                      java.lang.Object.class, int.class, java.lang.Object.class,
                      java.lang.Object.class, int.class, java.lang.Object.class,
                      java.lang.Object.class, int.class, java.lang.Object.class,
                      java.lang.Object.class, int.class, java.lang.Object.class);
                  ReflectionCache.methods.put(33825412, method);
                }
                intValue = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }
              if (intValue == state.secondColumn) {
                int intValue1;
                try {
                  java.lang.Object[] args = new java.lang.Object[11];
                  args[10] = state;
                  args[9] = (int) keyValue;
                  args[8] = state;
                  args[7] = (int) keyValue;
                  args[6] = (int) keyValue;
                  args[5] = state;
                  args[4] = state;
                  args[3] = (int) keyValue;
                  args[2] = (int) keyValue;
                  args[1] = state;
                  args[0] = state;
                  java.lang.Object method = ReflectionCache.methods.get(1801869758);
                  if (method == null) {
                    int i3 = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int i4 = TextUtils.lastIndexOf("", '0') + 39;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    method = ((Class) ReflectionCache.loadClass(i3, i4,
                        (char) ((globalActionKeyTimeout < 0L ? -1
                        : globalActionKeyTimeout == 0L ? 0 : 1) + 12035)))
                        .getMethod("", java.lang.Object.class, java.lang.Object.class,
                        int.class, int.class, java.lang.Object.class, java.lang.Object.class,
                        int.class, int.class, java.lang.Object.class, int.class,
                        java.lang.Object.class);
                    ReflectionCache.methods.put(1801869758, method);
                  }
                  intValue1 = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                // The second char comes straight from its own cell, secondRow * width +
                // secondColumn.
                int i3 = state.secondRow * keyValue + state.secondColumn;
                cArr[state.index] = table[intValue1];
                cArr[state.index + 1] = table[i3];
              } else if (state.firstRow == state.secondRow) {
                // For two chars in the same row, each column moves one step left and wraps around:
                // adding width - 1 modulo width, so with width 5, column 0 becomes 4.
                state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue;
                state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue;
                int i3 = state.firstRow * keyValue + state.firstColumn;
                int i4 = state.secondRow * keyValue + state.secondColumn;
                cArr[state.index] = table[i3];
                cArr[state.index + 1] = table[i4];
                int i5 = stateB + 101;
                stateA = i5 % 128;
                int i6 = i5 % 2;
              } else {
                // Otherwise the two columns are swapped: the cells (1,2) and (3,0) give indexes
                // 1*width+0 and 3*width+2.
                int i3 = state.firstRow * keyValue + state.secondColumn;
                int i4 = state.secondRow * keyValue + state.firstColumn;
                cArr[state.index] = table[i3];
                cArr[state.index + 1] = table[i4];
              }
            }
            // Advances to the next pair; since pairedLen is even, the index + 1 reads stay in
            // range.
            state.index += 2;
          }
        }
        // Every output char, including the unpaired last one, is XORed with the same fixed mask
        // after the pairs are decoded.
        for (int i9 = 0; i9 < outLen; i9++) {
            int i10 = stateB + 1;
            stateA = i10 % 128;
            int i11 = i10 % 2;
            cArr[i9] ^= 13722;
        }
        out[0] = new String(cArr);
        return;
      }
      // Reflective invoke wraps the real error, so its cause is rethrown when there is one, and
      // otherwise the failure itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable thrown) {
      // Lets checked throwables escape without being declared.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Must run before decodeString; the static block calls it first.
   */
  static void initDecodeTables() {
    decodeKey = '\u50bb';
    decodedChars = new char[]{};
  }

  /**
   * Builds lastIndex + 1 bytes as a running sum: the first byte is encodedIndex * 6 + 103, and
   * each following byte adds encodedBytes[offset], where offset starts at lineOffset + 4 and is
   * incremented before every read. With dataStartOffset 0 the loop stores one byte and returns
   * without reading encodedBytes.
   */
  private static void decodeBytes(short encodedIndex, byte lineOffset, byte dataStartOffset, java.lang.Object[] out) {
    int value = encodedIndex * 6 + 103;
    int lastIndex = dataStartOffset * 2;
    int offset = lineOffset + 4;
    byte[] bArr = encodedBytes;
    byte[] bArr2 = new byte[lastIndex + 1];
    int key = -1;
    if (bArr == null) {
        value += offset;
        key = -1;
    }
    while (true) {
      key++;
      bArr2[key] = (byte) value;
      if (key == lastIndex) {
        // The hibyte constructor maps each byte to a char whose high byte is 0.
        out[0] = new String(bArr2, 0);
        return;
      }
      offset++;
      value = bArr[offset] + value;
    }
  }

  /**
   * The unchecked generic cast lets any Throwable pass as T; the RuntimeException return type only
   * allows callers to write throw rethrowUnchecked(...), because the method never returns
   * normally.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
