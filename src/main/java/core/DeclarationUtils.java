/*
 * Helper functions over declarations: names, modules, built-ins, containers, superclasses,
 * overridden members and value representations. Most public methods check their argument with
 * NullChecks, hand the work to the declaration, its module or GoogleLocationProvider, and then
 * check the result. Four public methods put their arguments into an Object array and call
 * invokeOperation, which picks a private worker from the sum of two integer keys. Searches over
 * overridden members walk a graph with GraphSearch; getOverriddenNeighbors and overriddenOriginals
 * are reachable from elsewhere in the package through access$13100 and access$13900. The static
 * initializer calls initEncoding before decodeString, because decoding reads seedChar and
 * encodedChars.
 */
package core;

import support.NullChecks;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import support.ReflectionCache;

public final class DeclarationUtils {
    /**
     * Seed character that decodeString passes through a reflective call to get the side length of
     * its square substitution grid. It is set by initEncoding.
     */
    private static char seedChar;
    /**
     * Substitution table read by decodeString. Each entry is first mapped through the same
     * reflective call used for seedChar, and a null table skips that mapping step.
     */
    private static char[] encodedChars;
    /**
     * Delta bytes read by decodeBytes. Each output byte after the first adds the next entry here
     * to the running value.
     */
    private static final byte[] encodedData = {};
    private static final int encodedLength = 65;
    private static int nextState = 0;
    private static int stateSeed = 1;
    /**
     * flowCounter and flowState are updated by nearly every method as (other + constant) % 128.
     * Each update stores a remainder of 128, so the values stay in 0..127 while the sums stay
     * non-negative.
     */
    static int flowCounter = 0;
    static int flowState = 1;

    static {
        // This call must come first, because decodeString reads seedChar and encodedChars and
        // initEncoding is what assigns them.
        initEncoding();
        char[] encoded = {};
        // decodeString subtracts shift from every character that it leaves outside the grid
        // substitution, that is, an unpaired last character or a pair of identical characters.
        byte shift = (byte) (42 - TextUtils.indexOf("", "", 0, 0));
        int length = 4 - TextUtils.lastIndexOf("", '0');
        // length sets how many characters decodeString produces. The resulting String is placed in
        // out[0], which is why out has one slot.
        java.lang.Object[] out = new java.lang.Object[1];
        decodeString(encoded, shift, length, out);
        // The resulting name is created for its checks only and not kept.
        NullChecks.checkResult(OnConnectionFailedListener.of(((String) out[0]).intern()), "");
        int step = flowCounter + 27;
        flowState = step % 128;
        int parity = step % 2;
    }

    // Runs the operation selected by the two keys; the third value does not change the choice.
    public static java.lang.Object invokeOperation(java.lang.Object[] args, int code, int offset, int noise) {
        // Evaluated bit by bit, the bitwise-arithmetic expression reduces to code + offset with
        // int wraparound. For example, hasDefaultValue gives 799760582 + -799760582 = 0,
        // getReferencedClass gives 1408900811 - 1408900810 = 1, findTopLevelClass gives 421464867
        // - 421464865 = 2, and getQualifiedClassName gives 1742851808 - 1742851805 = 3.
        int notCode = ~code;
        int notOffset = ~offset;
        int operation = code * -317 + offset * 319
                + (~(offset | (~noise | code)) | ~(notCode | notOffset | noise)) * -318
                + (~(code | noise) | ~(notOffset | code)) * -318 + (~(notCode | noise) | notOffset) * 318;
        java.lang.Object result;
        // Operation 1 maps a converter's type to its class, 2 looks up a top-level class and 3
        // builds a qualified class name. Every other value falls through to the default-value
        // check, which expects args[0] to be a ParameterDeclaration.
        if (operation != 1) {
            if (operation != 2) {
                if (operation != 3) {
                    ParameterDeclaration parameter = (ParameterDeclaration) args[0];
                    int zero = 2 % 2;
                    int step = flowState + 13;
                    flowCounter = step % 128;
                    int parity = step % 2;
                    NullChecks.checkParameter(parameter, "");
                    // The search starts from the parameter alone. anyMatches expands from it with
                    // the function passed as its second argument.
                    List list = Collections.singletonList(parameter);
                    NullChecks.checkResult(list, "");
                    // True when the parameter or one of the originals it overrides declares a default value.
                    Boolean found = GraphSearch.anyMatches((Collection) list,
                            MaterialClientItemListBinding.INSTANCE,
                            (Function1) DeclarationUtils$DeclaresDefaultValue.INSTANCE);
                    NullChecks.checkResult(found, "");
                    boolean booleanValue = found;
                    int step2 = flowCounter + 19;
                    flowState = step2 % 128;
                    int parity2 = step2 % 2;
                    // The primitive is boxed back to Boolean because invokeOperation returns
                    // Object. hasDefaultValue unboxes it again.
                    result = booleanValue;
                } else {
                    result = lookupPolicy(args);
                }
            } else {
                result = resolveConverterPolicy(args);
            }
        } else {
            result = lookupUpdated(args);
        }
        return result;
    }

    /**
     * Hands the work to GoogleLocationProvider.unsafeFullNameOf. Both the argument and the
     * returned name go through NullChecks, so a null on either side is caught here rather than
     * later.
     */
    public static final UnsafeFullName getUnsafeFullName(Declaration declaration) {
        int zero = 2 % 2;
        int step = flowState + 119;
        flowCounter = step % 128;
        int parity = step % 2;
        NullChecks.checkParameter(declaration, "");
        UnsafeFullName name = GoogleLocationProvider.unsafeFullNameOf(declaration);
        NullChecks.checkResult(name, "");
        int step2 = flowCounter + 117;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return name;
    }

    /**
     * Follows the same pattern as getUnsafeFullName, but returns the safe FullName from
     * GoogleLocationProvider.fullNameOf.
     */
    public static final FullName getFullName(Declaration declaration) {
        int zero = 2 % 2;
        int step = flowCounter + 105;
        flowState = step % 128;
        int parity = step % 2;
        NullChecks.checkParameter(declaration, "");
        FullName fullName = GoogleLocationProvider.fullNameOf(declaration);
        NullChecks.checkResult(fullName, "");
        int step2 = flowCounter + 55;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            throw null;
        }
        return fullName;
    }

    /**
     * Returns the module that owns the declaration, through GoogleLocationProvider.moduleOf.
     * getBuiltIns relies on this method to reach the module's built-ins.
     */
    public static final DeclarationModule getModule(Declaration declaration) {
        int zero = 2 % 2;
        int step = flowCounter + 57;
        flowState = step % 128;
        if (step % 2 == 0) {
            NullChecks.checkParameter(declaration, "");
            NullChecks.checkResult(GoogleLocationProvider.moduleOf(declaration), "");
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        NullChecks.checkParameter(declaration, "");
        DeclarationModule module = GoogleLocationProvider.moduleOf(declaration);
        NullChecks.checkResult(module, "");
        return module;
    }

    /**
     * Operation 2 of invokeOperation, reached from findTopLevelClass. args must hold the module,
     * the full name and the lookup location in that order; any other order fails the casts below.
     */
    private static java.lang.Object resolveConverterPolicy(java.lang.Object[] args) {
        DeclarationModule module = (DeclarationModule) args[0];
        FullName fullName = (FullName) args[1];
        ConnectionShutdownException location = (ConnectionShutdownException) args[2];
        int zero = 2 % 2;
        int step = flowCounter + 73;
        flowState = step % 128;
        int parity = step % 2;
        NullChecks.checkParameter(module, "");
        NullChecks.checkParameter(fullName, "");
        NullChecks.checkParameter(location, "");
        fullName.isRoot();
        // The class is looked up in the member scope of the package that the parent of fullName
        // names. The key is the short name of fullName, and location is passed through to
        // getClassifier unchanged.
        FullName parent = fullName.parent();
        NullChecks.checkResult(parent, "");
        DateTimeZoneBuilderPrecalculatedZone scope = module.getPackage(parent).getMemberScope();
        OnConnectionFailedListener shortName = fullName.shortName();
        NullChecks.checkResult(shortName, "");
        FF3 classifier = scope.getClassifier(shortName, location);
        ClassDeclaration classDeclaration;
        // A missing classifier, or one that is not a ClassDeclaration, yields null instead of a
        // failed cast, because instanceof is false for null.
        if (!(classifier instanceof ClassDeclaration)) {
            int step2 = flowCounter + 9;
            flowState = step2 % 128;
            int parity2 = step2 % 2;
            classDeclaration = null;
        } else {
            classDeclaration = (ClassDeclaration) classifier;
        }
        return classDeclaration;
    }

    /**
     * Operation 3 of invokeOperation, reached from getQualifiedClassName. It returns null for a
     * null classifier, a null container, or a container that is neither a PackagePart nor an FF0.
     */
    private static java.lang.Object lookupPolicy(java.lang.Object[] args) {
        FF3 classifier = (FF3) args[0];
        int zero = 2 % 2;
        QualifiedClassName qualifiedName = null;
        if (classifier != null) {
            Declaration container = classifier.getContainingDeclaration();
            if (container != null) {
                int counter = flowCounter;
                int step = counter + 77;
                flowState = step % 128;
                if (step % 2 == 0) {
                    boolean isPackage = container instanceof PackagePart;
                    throw null;
                }
                // Top-level case: the package name plus the simple name form the whole qualified
                // name.
                if (container instanceof PackagePart) {
                    qualifiedName = new QualifiedClassName(((PackagePart) container).getPackageName(),
                            classifier.getSimpleName());
                } else if (container instanceof FF0) {
                    counter += 91;
                    flowState = counter % 128;
                    int parity = counter % 2;
                    FF3 outer = (FF3) container;
                    if (parity == 0) {
                        QualifiedClassName outerName = (QualifiedClassName) invokeOperation(
                                new java.lang.Object[]{outer}, 1742851808, -1742851805,
                                (int) System.currentTimeMillis());
                        ((java.lang.Object) null).hashCode();
                        throw null;
                    }
                    QualifiedClassName outerName = (QualifiedClassName) invokeOperation(
                            new java.lang.Object[]{outer}, 1742851808, -1742851805,
                            (int) System.currentTimeMillis());
                    if (outerName != null) {
                        // Appends this classifier's simple name to the qualified name of its outer
                        // class.
                        qualifiedName = outerName.nested(classifier.getSimpleName());
                    }
                }
            }
        }
        int last = flowState + 43;
        flowCounter = last % 128;
        if (last % 2 != 0) {
            int crash = 43 / 0;
        }
        return qualifiedName;
    }

    /**
     * Walks the supertypes of the class's default type in the order getSupertypes yields them and
     * skips any supertype that Blake3.isAny accepts. It returns the first supertype whose
     * constructor declaration passes GoogleLocationProvider.isClassDeclaration, or null when none
     * does, including when there are no supertypes.
     */
    public static final ClassDeclaration getSuperClass(ClassDeclaration classDeclaration) {
        int zero = 2 % 2;
        NullChecks.checkParameter(classDeclaration, "");
        Iterator<DeclaredType> iterator = classDeclaration.getDefaultType().getConstructor().getSupertypes().iterator();
        while (iterator.hasNext()) {
            int step = flowState + 73;
            flowCounter = step % 128;
            DeclaredType supertype;
            if (step % 2 != 0) {
                supertype = iterator.next();
                boolean isAny = Blake3.isAny(supertype);
                int crash = 43 / 0;
                if (isAny) {
                    continue;
                }
            } else {
                supertype = iterator.next();
                if (Blake3.isAny(supertype)) {
                    continue;
                }
            }
            int step2 = flowState + 51;
            flowCounter = step2 % 128;
            int parity = step2 % 2;
            // A supertype whose declaration fails isClassDeclaration is passed over, and the loop
            // moves on to the next supertype.
            FF3 classifier = supertype.getConstructor().getDeclaration();
            if (GoogleLocationProvider.isClassDeclaration((Declaration) classifier)) {
                // The cast below is reached only after isClassDeclaration has accepted the
                // declaration, and checkNotNull stops a null value before the cast.
                NullChecks.checkNotNull(classifier, "");
                return (ClassDeclaration) classifier;
            }
        }
        return null;
    }

    /**
     * The built-ins come from the declaration's module, so the null checks in getModule apply here
     * as well.
     */
    public static final Blake3 getBuiltIns(Declaration declaration) {
        int zero = 2 % 2;
        int step = flowCounter + 61;
        flowState = step % 128;
        int parity = step % 2;
        NullChecks.checkParameter(declaration, "");
        Blake3 builtIns = getModule(declaration).getBuiltIns();
        int step2 = flowState + 125;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return builtIns;
    }

    // Pairwise table substitution over a square grid whose side is derived from seedChar.
    private static void decodeString(char[] encoded, byte shift, int length, java.lang.Object[] out) {
        try {
            int zero = 2 % 2;
            // state carries the current pair's index, characters, rows and columns between this
            // loop and the reflective helpers. Most of the row and column fields read below are
            // set by those helpers before they are read.
            AuthenticationError state = new AuthenticationError();
            char[] table = encodedChars;
            Throwable failure;
            decode: {
                // Before decoding, every table entry is replaced by the result of a reflectively
                // invoked static method that takes an int and returns a Character. The Method is
                // looked up only when the cache misses and is then stored in
                // ReflectionCache.methodCache under a fixed key.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        char c = table[index];
                        char mappedChar;
                        try {
                            java.lang.Object[] callArgs = {(int) c};
                            java.lang.Object method = ReflectionCache.methodCache.get(-575367556);
                            if (method == null) {
                                // The class is loaded through ReflectionCache.loadClass and the
                                // method name comes from decodeBytes. The platform calls here only
                                // supply arguments for loadClass.
                                int nameLength = 18 - (ViewConfiguration.getTapTimeout() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class target = (Class) ReflectionCache.loadClass(nameLength,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1285,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7694));
                                byte firstByte = (byte) 0;
                                byte secondByte = (byte) firstByte;
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeBytes(firstByte, secondByte, (byte) secondByte, nameOut);
                                // getMethod resolves a public method that takes one int. If the
                                // decoded name does not match such a method on the loaded class,
                                // NoSuchMethodException reaches the catch below.
                                method = target.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(-575367556, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    table = mapped;
                }
                // The grid side is derived from seedChar with the same cached method used for the
                // table entries.
                char seed = seedChar;
                char gridSize;
                try {
                    java.lang.Object[] callArgs = {(int) seed};
                    java.lang.Object method = ReflectionCache.methodCache.get(-575367556);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class target = (Class) ReflectionCache.loadClass((complexToFraction > 0.0F
                                ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18,
                                1286 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                (char) (TextUtils.indexOf("", '0', 0) + 7696));
                        byte firstByte = (byte) 0;
                        byte secondByte = (byte) firstByte;
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeBytes(firstByte, secondByte, (byte) secondByte, nameOut);
                        method = target.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, method);
                    }
                    gridSize = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                // With an odd length, the last character has no partner and is only shifted, and
                // pairEnd marks where pair processing stops. For example, length 5 gives pairEnd 4
                // and decoded[4] = encoded[4] - shift.
                char[] decoded = new char[length];
                int pairEnd;
                if (length % 2 != 0) {
                    pairEnd = length - 1;
                    decoded[pairEnd] = (char) (encoded[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        state.firstChar = encoded[state.index];
                        state.secondChar = encoded[state.index + 1];
                        // A pair of identical characters cannot stand in two different grid cells,
                        // so both characters are only shifted.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (char) (state.firstChar - shift);
                            decoded[state.index + 1] = (char) (state.secondChar - shift);
                        } else {
                            int matchColumn;
                            try {
                                // The helper receives state and gridSize in a fixed interleaved
                                // order that matches the 13-parameter signature passed to
                                // getMethod below. Reordering callArgs makes the Method.invoke
                                // call fail.
                                java.lang.Object[] callArgs = new java.lang.Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) gridSize;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) gridSize;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) gridSize;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) gridSize;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                java.lang.Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    int nameLength = (android.os.Process.myPid() >> 22) + 4;
                                    int position = 1612 - Color.argb(0, 0, 0, 0);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class target = (Class) ReflectionCache.loadClass(nameLength, position,
                                            (char) (65420
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                    byte firstByte = (byte) 0;
                                    byte secondByte = (byte) firstByte;
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeBytes(firstByte, secondByte, (byte) (secondByte + 1), nameOut);
                                    method = target.getMethod((String) nameOut[0], java.lang.Object.class,
                                            java.lang.Object.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, java.lang.Object.class,
                                            java.lang.Object.class, int.class, java.lang.Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                matchColumn = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            // Same-column case: the helper supplies the table index for the first
                            // character, and the second character uses secondRow * gridSize +
                            // secondColumn.
                            if (matchColumn == state.secondColumn) {
                                int tableIndex;
                                try {
                                    java.lang.Object[] callArgs = new java.lang.Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) gridSize;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) gridSize;
                                    callArgs[6] = (int) gridSize;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) gridSize;
                                    callArgs[2] = (int) gridSize;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    java.lang.Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                                >> 16) + 17, 37 - TextUtils.indexOf("", '0', 0),
                                                (char) (View.getDefaultSize(0, 0) + 12036)))
                                                .getMethod("", java.lang.Object.class, java.lang.Object.class,
                                                int.class, int.class, java.lang.Object.class, java.lang.Object.class,
                                                int.class, int.class, java.lang.Object.class, int.class,
                                                java.lang.Object.class);
                                        ReflectionCache.methodCache.put(1801869758, method);
                                    }
                                    tableIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                decoded[state.index] = table[tableIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
                                state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
                                int firstIndex = state.firstRow * gridSize + state.firstColumn;
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * gridSize + state.secondColumn;
                                int secondIndex = state.secondRow * gridSize + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                                int step = stateSeed + 99;
                                nextState = step % 128;
                                int parity = step % 2;
                            }
                        }
                        // The index advances by two in every case, so each pair of positions is
                        // written exactly once.
                        state.index += 2;
                    }
                }
                int step = stateSeed + 97;
                nextState = step % 128;
                int parity = step % 2;
                // As the last step, every output character, including an unpaired last one, is
                // XORed with the same fixed 16-bit mask.
                for (int i = 0; i < length; i++) {
                    decoded[i] ^= 0x359a;
                }
                // out works as an output slot, and callers read out[0] after the call, as the
                // static initializer does.
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target method, so the cause is thrown
            // when present to bring out the underlying error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the original parameter of every parameter that this one overrides, in iteration
     * order. An empty source gives an empty list.
     */
    private static final Iterable overriddenOriginals(ParameterDeclaration parameter) {
        int zero = 2 % 2;
        Iterable<ParameterDeclaration> overridden = (Iterable) parameter.getOverridden();
        NullChecks.checkParameter(overridden, "");
        // The list is presized to the source size when the source is a Collection and to 10
        // otherwise. For example, three overridden parameters give an ArrayList of capacity 3.
        int capacity = overridden instanceof Collection ? ((Collection) overridden).size() : 10;
        Collection collection = (Collection) new ArrayList<>(capacity);
        Iterator<ParameterDeclaration> iterator = overridden.iterator();
        while (!!iterator.hasNext()) {
            int step = flowState + 111;
            flowCounter = step % 128;
            int parity = step % 2;
            collection.add(iterator.next().getOriginalParameter());
            int step2 = flowState + 1;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
        }
        return (Iterable) (List) collection;
    }

    /**
     * Builds a sequence that starts with the declaration itself and steps to each containing
     * declaration through DeclarationUtils$ContainingDeclaration.INSTANCE.
     */
    private static BiometricCriticOperationsSavedState<Declaration> getParentsWithSelf(Declaration declaration) {
        int zero = 2 % 2;
        int step = flowCounter + 75;
        flowState = step % 128;
        if (step % 2 == 0) {
            NullChecks.checkParameter(declaration, "");
            SequenceOps.generate(declaration, (Function1) DeclarationUtils$ContainingDeclaration.INSTANCE);
            throw null;
        }
        NullChecks.checkParameter(declaration, "");
        BiometricCriticOperationsSavedState parents = SequenceOps.generate(declaration,
                (Function1) DeclarationUtils$ContainingDeclaration.INSTANCE);
        int step2 = flowCounter + 91;
        flowState = step2 % 128;
        int parity = step2 % 2;
        return parents;
    }

    public static final BiometricCriticOperationsSavedState<Declaration> getParents(Declaration declaration) {
        int zero = 2 % 2;
        int step = flowCounter + 115;
        flowState = step % 128;
        int parity = step % 2;
        NullChecks.checkParameter(declaration, "");
        // Dropping one element removes the declaration itself and leaves only its containers.
        BiometricCriticOperationsSavedState parents = SequenceOps.drop(getParentsWithSelf(declaration), 1);
        int step2 = flowState + 69;
        flowCounter = step2 % 128;
        if (step2 % 2 != 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return parents;
    }

    /**
     * An accessor is replaced by the property it belongs to, and any other member is returned
     * unchanged.
     */
    public static final MemberDeclaration resolveAccessorProperty(MemberDeclaration member) {
        int zero = 2 % 2;
        int step = flowState + 83;
        flowCounter = step % 128;
        int parity = step % 2;
        NullChecks.checkParameter(member, "");
        if (!!(member instanceof AccessorDeclaration)) {
            int step2 = flowState + 83;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
            PropertyDeclaration property = ((AccessorDeclaration) member).getProperty();
            NullChecks.checkResult(property, "");
            member = (MemberDeclaration) property;
        }
        return member;
    }

    /**
     * Returns null instead of failing when the unsafe name is not safe, and otherwise converts the
     * name with toSafe.
     */
    public static final FullName getFullNameOrNull(Declaration declaration) {
        int zero = 2 % 2;
        int step = flowCounter + 77;
        flowState = step % 128;
        int parity = step % 2;
        FullName fullName = null;
        if (parity == 0) {
            NullChecks.checkParameter(declaration, "");
            getUnsafeFullName(declaration).isSafe();
            throw null;
        }
        NullChecks.checkParameter(declaration, "");
        UnsafeFullName unsafeName = getUnsafeFullName(declaration);
        // An unsafe name is set to null before the toSafe call, so toSafe is reached only for safe
        // names.
        if (!unsafeName.isSafe()) {
            unsafeName = null;
        }
        if (unsafeName != null) {
            int step2 = flowCounter + 121;
            flowState = step2 % 128;
            if (step2 % 2 == 0) {
                unsafeName.toSafe();
                throw null;
            }
            fullName = unsafeName.toSafe();
        }
        return fullName;
    }

    /**
     * Public entry point to searchOverridden. It returns the first member that predicate accepts,
     * or null when no member is accepted.
     */
    public static MemberDeclaration findFirstOverridden(MemberDeclaration member, Function1 predicate) {
        int zero = 2 % 2;
        int step = flowState + 59;
        flowCounter = step % 128;
        return searchOverridden(member, step % 2 != 0, predicate);
    }

    // Depth-first walk over the member and what it overrides; keeps the first match of the predicate.
    private static MemberDeclaration searchOverridden(MemberDeclaration member, boolean useOriginal,
            Function1<? super MemberDeclaration, Boolean> predicate) {
        int zero = 2 % 2;
        NullChecks.checkParameter(member, "");
        NullChecks.checkParameter(predicate, "");
        // found is shared by the visitor's callbacks. Once it is set, enter refuses new nodes and
        // leave stops testing, so a later match can never replace the first one.
        NoSuchProviderException.Holder found = new NoSuchProviderException.Holder<>();
        List list = Collections.singletonList(member);
        NullChecks.checkResult(list, "");
        Collection collection = (Collection) list;
        NeighborLookup neighbors = new NeighborLookup(false);
        GraphSearch.NodeVisitor visitor = (GraphSearch.NodeVisitor) new GraphSearch.BaseNodeVisitor() {
            @Override
            public final boolean enter(java.lang.Object node) {
                NullChecks.checkParameter((MemberDeclaration) node, "");
                return found.value == null;
            }

            @Override
            public final void leave(java.lang.Object node) {
                MemberDeclaration current = (MemberDeclaration) node;
                NullChecks.checkParameter(current, "");
                // The predicate runs when the walk leaves a node rather than when it enters it,
                // and only while no match has been found.
                if (found.value == null && (Boolean) predicate.invoke(current)) {
                    found.value = current;
                }
            }

            @Override
            public final java.lang.Object result() {
                return (MemberDeclaration) found.value;
            }
        };
        if (collection == null) {
            GraphSearch.reportNullArgument(4);
            int step = flowCounter + 83;
            flowState = step % 128;
            int parity = step % 2;
        }
        // The search returns the visitor's result(), which is found.value, or null if nothing
        // matched.
        MemberDeclaration first = (MemberDeclaration) GraphSearch.search(collection, neighbors,
                new GraphSearch.VisitedNodes(), visitor);
        int step = flowCounter + 55;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return first;
    }

    /**
     * Returns the neighbors of a member in the graph of overridden members. With useOriginal, the
     * member is first replaced by getOriginal(). A null member, or a null result from
     * getOverridden(), yields DigestFactory3.EMPTY, so callers receive an Iterable instead of
     * null.
     */
    static final Iterable getOverriddenNeighbors(boolean useOriginal, MemberDeclaration member) {
        int zero = 2 % 2;
        int step = flowCounter + 95;
        int counter = step % 128;
        flowState = counter;
        int parity = step % 2;
        Collection collection = null;
        pick: {
            if (parity == 0) {
                int crash = 87 / 0;
                if (!useOriginal) {
                    break pick;
                }
            } else if (!useOriginal) {
                break pick;
            }
            counter += 63;
            int next = counter % 128;
            flowCounter = next;
            int parity2 = counter % 2;
            if (member != null) {
                // getOriginal() is applied once, before the overridden set is read, so the
                // neighbors returned are those of the original member.
                member = member.getOriginal();
                int step2 = flowCounter + 45;
                flowState = step2 % 128;
                int parity3 = step2 % 2;
            } else {
                next += 93;
                flowState = next % 128;
                int parity3 = next % 2;
                member = null;
            }
        }
        if (member != null) {
            collection = member.getOverridden();
        }
        return collection == null ? (Iterable) (List) DigestFactory3.EMPTY
                : (Iterable) collection;
    }

    /**
     * Operation 1 of invokeOperation, reached from getReferencedClass. It returns the declaration
     * of the converter's type constructor when that declaration is a ClassDeclaration, and null
     * otherwise.
     */
    private static java.lang.Object lookupUpdated(java.lang.Object[] args) {
        PublicKeyFactoryLMSConverter converter = (PublicKeyFactoryLMSConverter) args[0];
        int zero = 2 % 2;
        int step = flowState + 47;
        flowCounter = step % 128;
        int parity = step % 2;
        ClassDeclaration classDeclaration = null;
        if (parity != 0) {
            NullChecks.checkParameter(converter, "");
            boolean isClass = converter.getType().getConstructor().getDeclaration() instanceof ClassDeclaration;
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        NullChecks.checkParameter(converter, "");
        FF3 classifier = converter.getType().getConstructor().getDeclaration();
        if (classifier instanceof ClassDeclaration) {
            classDeclaration = (ClassDeclaration) classifier;
        } else {
            int step2 = flowState + 31;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
        }
        return classDeclaration;
    }

    /**
     * The refiner returned is TypeRefiner.Standard.INSTANCE on every path, whether or not the
     * module has the type-refiner capability.
     */
    public static final TypeRefiner getTypeRefiner(DeclarationModule module) {
        int zero = 2 % 2;
        int step = flowState + 89;
        flowCounter = step % 128;
        int parity = step % 2;
        NullChecks.checkParameter(module, "");
        CapabilityHolder capability = module.getCapability(CapabilityKeys.typeRefinerKey());
        if (capability != null) {
            int step2 = flowState + 73;
            flowCounter = step2 % 128;
            int parity2 = step2 % 2;
            java.lang.Object value = capability.value;
        }
        return (TypeRefiner) TypeRefiner.Standard.INSTANCE;
    }

    /**
     * Returns false on every path, whether or not the module has the type-refiner capability.
     */
    public static final boolean isRefinementEnabled(DeclarationModule module) {
        int zero = 2 % 2;
        NullChecks.checkParameter(module, "");
        CapabilityHolder capability = module.getCapability(CapabilityKeys.typeRefinerKey());
        if (capability != null) {
            int step = flowCounter + 109;
            flowState = step % 128;
            int parity = step % 2;
            java.lang.Object value = capability.value;
        }
        int step2 = flowCounter + 121;
        flowState = step2 % 128;
        int parity2 = step2 % 2;
        return false;
    }

    /**
     * Returns the class's value representation only when it is of the
     * ReaderLookupFragmentDirectionsToReaderDetails kind. A null class or any other kind of
     * representation gives null.
     */
    public static final ReaderLookupFragmentDirectionsToReaderDetails<MaterialSettingsItemBinding> getInlineRepresentation(ClassDeclaration classDeclaration) {
        int zero = 2 % 2;
        ReaderLookupFragmentDirectionsToReaderDetails representation = null;
        ValueRepresentation<MaterialSettingsItemBinding> valueRepresentation;
        if (classDeclaration != null) {
            int step = flowCounter + 19;
            flowState = step % 128;
            int parity = step % 2;
            valueRepresentation = classDeclaration.getValueRepresentation();
        } else {
            int step = flowCounter + 95;
            flowState = step % 128;
            int parity = step % 2;
            valueRepresentation = null;
        }
        if (valueRepresentation instanceof ReaderLookupFragmentDirectionsToReaderDetails) {
            int step2 = flowState + 109;
            flowCounter = step2 % 128;
            if (step2 % 2 != 0) {
                ReaderLookupFragmentDirectionsToReaderDetails<MaterialSettingsItemBinding> inline = (ReaderLookupFragmentDirectionsToReaderDetails) valueRepresentation;
                ((java.lang.Object) null).hashCode();
                throw null;
            }
            representation = (ReaderLookupFragmentDirectionsToReaderDetails) valueRepresentation;
        }
        return representation;
    }

    /**
     * Works like getInlineRepresentation but for MultiFieldRepresentation. A null class or any
     * other kind of representation gives null.
     */
    public static final MultiFieldRepresentation<MaterialSettingsItemBinding> getMultiFieldRepresentation(ClassDeclaration classDeclaration) {
        int zero = 2 % 2;
        MultiFieldRepresentation representation = null;
        ValueRepresentation<MaterialSettingsItemBinding> valueRepresentation;
        if (classDeclaration != null) {
            int step = flowCounter + 15;
            flowState = step % 128;
            int parity = step % 2;
            valueRepresentation = classDeclaration.getValueRepresentation();
        } else {
            int step = flowState + 45;
            flowCounter = step % 128;
            int parity = step % 2;
            valueRepresentation = null;
        }
        if (valueRepresentation instanceof MultiFieldRepresentation) {
            representation = (MultiFieldRepresentation) valueRepresentation;
            int step2 = flowCounter + 95;
            flowState = step2 % 128;
            int parity2 = step2 % 2;
        }
        return representation;
    }

    /**
     * Assigns the seed and the table that decodeString reads. The static initializer calls this
     * method before it decodes anything.
     */
    static void initEncoding() {
        seedChar = '\u50bb';
        encodedChars = new char[]{};
    }

    /**
     * The keys sum to 2, so invokeOperation dispatches to resolveConverterPolicy. The time passed
     * as the last argument has no effect on which worker is chosen.
     */
    public static final ClassDeclaration findTopLevelClass(DeclarationModule module, FullName fullName,
            ConnectionShutdownException location) {
        return (ClassDeclaration) invokeOperation(new java.lang.Object[]{module, fullName, location}, 421464867,
                -421464865, (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 3, which selects lookupPolicy.
     */
    public static final QualifiedClassName getQualifiedClassName(FF3 classifier) {
        return (QualifiedClassName) invokeOperation(new java.lang.Object[]{classifier}, 1742851808, -1742851805,
                (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 1, which selects lookupUpdated.
     */
    public static final ClassDeclaration getReferencedClass(PublicKeyFactoryLMSConverter converter) {
        return (ClassDeclaration) invokeOperation(new java.lang.Object[]{converter}, 1408900811, -1408900810,
                (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 0, which matches none of 1, 2 or 3 and so reaches the default-value search.
     * The Object result is then unboxed to boolean.
     */
    public static final boolean hasDefaultValue(ParameterDeclaration parameter) {
        return (Boolean) invokeOperation(new java.lang.Object[]{parameter}, 799760582, -799760582,
                (int) System.currentTimeMillis());
    }

    /**
     * Package-level forwarder to getOverriddenNeighbors, with the arguments in the same order.
     */
    static Iterable access$13100(boolean useOriginal, MemberDeclaration member) {
        int zero = 2 % 2;
        int step = flowState + 61;
        flowCounter = step % 128;
        int parity = step % 2;
        Iterable neighbors = getOverriddenNeighbors(useOriginal, member);
        int step2 = flowCounter + 61;
        flowState = step2 % 128;
        if (step2 % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return neighbors;
    }

    /**
     * Package-level forwarder to overriddenOriginals, which is private.
     */
    static Iterable access$13900(ParameterDeclaration parameter) {
        int zero = 2 % 2;
        int step = flowCounter + 117;
        flowState = step % 128;
        int parity = step % 2;
        Iterable originals = overriddenOriginals(parameter);
        if (parity == 0) {
            int crash = 66 / 0;
        }
        int step2 = flowState + 55;
        flowCounter = step2 % 128;
        int parity2 = step2 % 2;
        return originals;
    }

    /**
     * Builds count * 2 + 1 bytes. The first byte is base * 6 + 103, truncated to a byte, and each
     * later byte adds the next entry of encodedData, starting at index offset * 4 + 4. The bytes
     * become a String with high byte 0, so each char is the byte's unsigned value.
     */
    private static void decodeBytes(short count, int offset, short base, java.lang.Object[] out) {
        int value = base * 6 + 103;
        int position = offset * 4 + 4;
        int last = count * 2;
        byte[] data = encodedData;
        byte[] bytes = new byte[last + 1];
        int index = 0;
        if (data == null) {
            int next = position;
            next++;
            value = position + last;
            position = next;
        }
        while (true) {
            bytes[index] = (byte) value;
            // The loop stops after it writes index last, so it reads exactly count * 2 entries of
            // encodedData.
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = data[position];
            position++;
            value += delta;
        }
    }

    /**
     * Throws its argument unchecked by casting it to a type parameter. The RuntimeException return
     * type lets callers write throw rethrow(t), so the compiler treats that branch as ending
     * there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
