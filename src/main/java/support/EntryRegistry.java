package support;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class EntryRegistry {
    final Map<String, EntryDefinition> entries = new LinkedHashMap<>();

    public EntryRegistry() {}

    public final class EntryBuilder {
        final String name;

        private EntryRegistry registry;

        public EntryBuilder(String name) {
            NullChecks.checkParameter(name, "");
            this.registry = EntryRegistry.this;
            this.name = name;
        }

        public final void define(String sectionName, Function1<? super SectionBuilder, Unit> function1) {
            NullChecks.checkParameter(sectionName, "");
            NullChecks.checkParameter(function1, "");
            Map<String, EntryDefinition> map = this.registry.entries;
            SectionBuilder sectionBuilder = new SectionBuilder(sectionName);
            function1.invoke(sectionBuilder);
            ValuePair<String, EntryDefinition> build = sectionBuilder.build();
            map.put(build.first, build.second);
        }

        public final class SectionBuilder {
            // Data and counters used by the string decoding and the obfuscated control flow.
            private static final byte[] encoded = {};
            private static final int key;
            private static int sequenceIndex;
            private static int sequenceMark;
            private static char[] encodedChars;
            private static int counter;
            private static int limit;
            private EntryBuilder builder;
            private ValuePair<String, ParameterMap> current;
            private final String sectionName;
            private final List<ValuePair<String, ParameterMap>> sections;

            static {
                key = 118;
                sequenceIndex = 0;
                sequenceMark = 1;
                counter = 0;
                limit = 1;
                encodedChars = new char[]{'\u081a'};
            }

            public final void addSection(String name, Parameter... args) {
                int i1 = limit + 11;
                counter = i1 % 128;
                int i2 = i1 % 2;
                NullChecks.checkParameter(name, "");
                NullChecks.checkParameter(args, "");
                List<ValuePair<String, ParameterMap>> list = this.sections;
                ParameterMap parameters;
                if (args.length == 0) {
                    int i3 = counter + 61;
                    limit = i3 % 128;
                    int i4 = i3 % 2;
                    parameters = null;
                } else {
                    NullChecks.checkParameter(args, "");
                    Iterable map = new IndexedIterable(new ArrayIteratorFunction(args));
                    NullChecks.checkParameter(map, "");
                    int capacity = CollectionSizes.mapCapacity(10);
                    if (capacity < 16) {
                        int i4 = limit + 31;
                        counter = i4 % 128;
                        int i5 = i4 % 2;
                        capacity = 16;
                    }
                    Map<Integer, Parameter> map2 = new LinkedHashMap<>(capacity);
                    for (IndexedItem item : (Iterable<IndexedItem>) map) {
                        map2.put(item.index, (Parameter) item.value);
                    }
                    parameters = new ParameterMap(map2);
                }
                list.add(new ValuePair<>(name, parameters));
                int i3 = counter + 35;
                limit = i3 % 128;
                if (i3 % 2 == 0) {
                    ((java.lang.Object) null).hashCode();
                    throw null;
                }
            }

            public final void setSection(String name, Parameter... args) {
                boolean z;
                NullChecks.checkParameter(name, "");
                NullChecks.checkParameter(args, "");
                NullChecks.checkParameter(args, "");
                Iterable map = new IndexedIterable(new ArrayIteratorFunction(args));
                NullChecks.checkParameter(map, "");
                int capacity = CollectionSizes.mapCapacity(10);
                if (capacity < 16) {
                    int i = (counter + 11) % 128;
                    limit = i;
                    z = false;
                    if (i % 2 == 0) {
                        z = true;
                    }
                    if (z) {
                        capacity = 117;
                    } else {
                        capacity = 16;
                    }
                }
                Map map2 = new LinkedHashMap(capacity);
                Iterator it = map.iterator();
                int i2 = (counter + 35) % 128;
                limit = i2;
                int i3 = i2 % 2;
                while (it.hasNext()) {
                    int i4 = (limit + 65) % 128;
                    counter = i4;
                    if (!(i4 % 2 == 0)) {
                        IndexedItem item = (IndexedItem) it.next();
                        map2.put(Integer.valueOf(item.index), (Parameter) item.value);
                        ((java.lang.Object) null).hashCode();
                        throw null;
                    } else {
                        IndexedItem item = (IndexedItem) it.next();
                        map2.put(Integer.valueOf(item.index), (Parameter) item.value);
                    }
                }
                this.current = new ValuePair<>(name, new ParameterMap(map2));
            }

            public final void setFromCard(DescribedItem item) {
                NullChecks.checkParameter(item, "");
                String desc = item.getDesc();
                NullChecks.checkValue((java.lang.Object) desc, "");
                this.current = new ValuePair<>(desc, (ParameterMap) null);
                int i1 = counter + 119;
                limit = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 62 / 0;
                }
            }

            public final ValuePair<String, EntryDefinition> build() {
                KeyFormat format = KeyFormat.INSTANCE;
                String name = this.builder.name;
                String str = this.sectionName;
                List<ValuePair<String, ParameterMap>> list = this.sections;
                NullChecks.checkParameter(list, "");
                int i = list instanceof Collection ? list.size() : 10;
                Collection collection = new ArrayList(i);
                Iterator<ValuePair<String, ParameterMap>> it = list.iterator();
                while (it.hasNext()) {
                    collection.add((String) it.next().first);
                }
                String key = KeyFormat.join(name, KeyFormat.compose(str, (List) collection, this.current.first));
                ParameterMap mainParameters = this.current.second;
                List<ValuePair<String, ParameterMap>> list2 = this.sections;
                NullChecks.checkParameter(list2, "");
                int i2 = list2 instanceof Collection ? list2.size() : 10;
                Collection arrayList = new ArrayList(i2);
                for (ValuePair<String, ParameterMap> section : list2) {
                    int i3 = limit + 121;
                    counter = i3 % 128;
                    arrayList.add(section.second);
                }
                ValuePair<String, EntryDefinition> result = new ValuePair<>(key, new EntryDefinition(mainParameters, (List) arrayList));
                int i4 = counter + 85;
                limit = i4 % 128;
                if (i4 % 2 == 0) {
                    int i5 = 5 / 0;
                }
                return result;
            }

            public SectionBuilder(String sectionName) {
                NullChecks.checkParameter(sectionName, "");
                this.builder = EntryBuilder.this;
                this.sectionName = sectionName;
                this.sections = new ArrayList<>();
                int[] params = {};
                byte[] mask = {0};
                java.lang.Object[] result = new java.lang.Object[1];
                decode(params, true, mask, result);
                String initialName = ((String) result[0]).intern();
                this.current = new ValuePair<>(initialName, null);
            }

            // Rebuilds a string from the packed character table: each character is converted,
            // optionally chained through the mask, then rotated, reversed and shifted.
            private static void decode(int[] params, boolean reverse, byte[] mask, java.lang.Object[] result) {
                IntCounter position = new IntCounter();
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                Throwable error;
                decoding: {
                    if (table != null) {
                        int step = sequenceIndex + 17;
                        int mark = step % 128;
                        sequenceMark = mark;
                        int tableLength;
                        char[] converted;
                        if (step % 2 == 0) {
                            tableLength = table.length;
                            converted = new char[tableLength];
                        } else {
                            tableLength = table.length;
                            converted = new char[tableLength];
                        }
                        mark += 115;
                        sequenceIndex = mark % 128;
                        int parity = mark % 2;
                        for (int i = 0; i < tableLength; i++) {
                            char c = table[i];
                            char charValue;
                            try {
                                java.lang.Object[] args = {(int) c};
                                java.lang.Object method = ReflectionCache.methods.get(-647888390);
                                if (method == null) {
                                    int classLength = 4 - View.MeasureSpec.getSize(0);
                                    int classOffset = 1434 - android.os.Process.getGidForName("");
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    Class owner = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                            (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                    byte base = (byte) 0;
                                    byte count = (byte) (base + 1);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeChunk(base, count, (byte) (count - 1), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-647888390, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decoding;
                            }
                            converted[i] = charValue;
                        }
                        table = converted;
                    }
                    char[] chars = new char[length];
                    System.arraycopy(table, start, chars, 0, length);
                    if (mask != null) {
                        int step = sequenceIndex + 41;
                        sequenceMark = step % 128;
                        char[] masked;
                        char previous;
                        if (step % 2 == 0) {
                            masked = new char[length];
                            position.value = 1;
                            previous = '\u0001';
                        } else {
                            masked = new char[length];
                            position.value = 0;
                            previous = '\0';
                        }
                        while (position.value < length) {
                            int loopStep = sequenceIndex + 117;
                            sequenceMark = loopStep % 128;
                            int loopParity = loopStep % 2;
                            if (mask[position.value] == 1) {
                                int branchStep = sequenceMark + 125;
                                sequenceIndex = branchStep % 128;
                                if (branchStep % 2 != 0) {
                                    int index = position.value;
                                    char ch = chars[position.value];
                                    char charValue;
                                    try {
                                        java.lang.Object[] args = new java.lang.Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) ch;
                                        java.lang.Object method = ReflectionCache.methods.get(-2099486902);
                                        if (method == null) {
                                            Class owner = (Class) ReflectionCache.loadClass(23
                                                    - TextUtils.lastIndexOf("", '0'),
                                                    1335 - TextUtils.getOffsetBefore("", 0),
                                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                            byte base = (byte) 0;
                                            byte count = (byte) base;
                                            java.lang.Object[] name = new java.lang.Object[1];
                                            decodeChunk(base, count, (byte) count, name);
                                            method = owner.getMethod((String) name[0], int.class, int.class);
                                            ReflectionCache.methods.put(-2099486902, method);
                                        }
                                        charValue = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break decoding;
                                    }
                                    masked[index] = charValue;
                                    ((java.lang.Object) null).hashCode();
                                    throw null;
                                }
                                int index = position.value;
                                char ch = chars[position.value];
                                char charValue;
                                try {
                                    java.lang.Object[] args = new java.lang.Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) ch;
                                    java.lang.Object method = ReflectionCache.methods.get(-2099486902);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass(24
                                                - View.resolveSizeAndState(0, 0, 0),
                                                1334 - TextUtils.lastIndexOf("", '0'),
                                                (char) ExpandableListView.getPackedPositionGroup(0L));
                                        byte base = (byte) 0;
                                        byte count = (byte) base;
                                        java.lang.Object[] name = new java.lang.Object[1];
                                        decodeChunk(base, count, (byte) count, name);
                                        method = owner.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methods.put(-2099486902, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                masked[index] = charValue;
                            } else {
                                int index = position.value;
                                char ch = chars[position.value];
                                char charValue;
                                try {
                                    java.lang.Object[] args = new java.lang.Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) ch;
                                    java.lang.Object method = ReflectionCache.methods.get(-195520454);
                                    if (method == null) {
                                        int classLength = 3 - TextUtils.lastIndexOf("", '0', 0);
                                        int classOffset = 1473 - Gravity.getAbsoluteGravity(0, 0);
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class owner = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                                - 1));
                                        byte base = (byte) 0;
                                        byte count = (byte) (base + 3);
                                        java.lang.Object[] name = new java.lang.Object[1];
                                        decodeChunk(base, count, (byte) (count - 3), name);
                                        method = owner.getMethod((String) name[0], int.class, int.class);
                                        ReflectionCache.methods.put(-195520454, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break decoding;
                                }
                                masked[index] = charValue;
                            }
                            previous = masked[position.value];
                            try {
                                java.lang.Object[] args = {position, position};
                                java.lang.Object method = ReflectionCache.methods.get(470937585);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop()
                                            >> 16) + 4, TextUtils.lastIndexOf("", '0') + 1490,
                                            (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                    byte base = (byte) 0;
                                    byte count = (byte) (base + 2);
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeChunk(base, count, (byte) (count - 2), name);
                                    method = owner.getMethod((String) name[0], java.lang.Object.class,
                                            java.lang.Object.class);
                                    ReflectionCache.methods.put(470937585, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        chars = masked;
                    }
                    int cursor;
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        cursor = 0;
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    } else {
                        cursor = 0;
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        while (true) {
                            position.value = cursor;
                            if (position.value >= length) {
                                break;
                            }
                            reversed[position.value] = chars[length - position.value - 1];
                            cursor = position.value + 1;
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        int next = 0;
                        while (true) {
                            position.value = next;
                            if (position.value >= length) {
                                break;
                            }
                            chars[position.value] = (char) (chars[position.value] - params[2]);
                            next = position.value + 1;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            // Builds a method name from the encoded byte table.
            private static void decodeChunk(int count, short start, int offset, java.lang.Object[] result) {
                int length = count * 4 + 1;
                int index = 3 - offset * 4;
                byte[] data = encoded;
                int value = start + 118;
                byte[] bytes = new byte[length];
                int position;
                if (data == null) {
                    value += -index;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    int next = position + 1;
                    index++;
                    bytes[position] = (byte) value;
                    if (next == length) {
                        result[0] = new String(bytes, 0);
                        return;
                    }
                    value += -data[index];
                    position = next;
                }
            }

            // Rethrows any throwable unchanged without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                throw (T) throwable;
            }
        }
    }
}
