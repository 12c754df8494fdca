/*
 * Provides the base for serializers that carry their own settings object, and its static
 * initializer assembles per-type converter tables. Type names are the keys. One table maps each
 * name to a ready converter instance, and the other maps each name to a converter class.
 */
package o;

import java.io.File;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public abstract class BaseSerializer extends SerializerSupport implements Serializable {
    /**
     * Each instance starts with a fresh default settings object.
     */
    private SerializerSettings settings = new SerializerSettings();

    protected BaseSerializer(SerializerSettings jsonTarget) {
    }

    static {
        // Converters by type name; the maps are built locally and not kept.
        Map<String, Class<?>> map = new HashMap();
        // Keyed by Class.getName(), so primitive and boxed forms get separate entries: "int" and
        // "java.lang.Integer" are distinct keys.
        Map<String, ValueConverter<?>> map2 = new HashMap();
        map2.put(String.class.getName(), new StringConverter());
        map2.put(StringBuffer.class.getName(), ToStringConverter.DEFAULT);
        map2.put(StringBuilder.class.getName(), ToStringConverter.DEFAULT);
        map2.put(Character.class.getName(), ToStringConverter.DEFAULT);
        map2.put(Character.TYPE.getName(), ToStringConverter.DEFAULT);
        // Integer, long and double get a separate converter for the primitive and the boxed form,
        // each built with that exact class, while byte, short and float share one instance across
        // both forms.
        map2.put(Integer.class.getName(), new NumberConverters.IntegerConverter(Integer.class));
        map2.put(Integer.TYPE.getName(), new NumberConverters.IntegerConverter(Integer.TYPE));
        map2.put(Long.class.getName(), new NumberConverters.LongConverter(Long.class));
        map2.put(Long.TYPE.getName(), new NumberConverters.LongConverter(Long.TYPE));
        map2.put(Byte.class.getName(), NumberConverters.ByteConverter.INSTANCE);
        map2.put(Byte.TYPE.getName(), NumberConverters.ByteConverter.INSTANCE);
        map2.put(Short.class.getName(), NumberConverters.ShortConverter.INSTANCE);
        map2.put(Short.TYPE.getName(), NumberConverters.ShortConverter.INSTANCE);
        map2.put(Double.class.getName(), new NumberConverters.DoubleConverter(Double.class));
        map2.put(Double.TYPE.getName(), new NumberConverters.DoubleConverter(Double.TYPE));
        map2.put(Float.class.getName(), NumberConverters.FloatConverter.INSTANCE);
        map2.put(Float.TYPE.getName(), NumberConverters.FloatConverter.INSTANCE);
        // The flag is true for the primitive boolean entry and false for the boxed one; what it
        // controls lies inside BooleanConverter.
        map2.put(Boolean.TYPE.getName(), new BooleanConverter(true));
        map2.put(Boolean.class.getName(), new BooleanConverter(false));
        map2.put(BigInteger.class.getName(), new BigNumberConverter(BigInteger.class));
        map2.put(BigDecimal.class.getName(), new BigNumberConverter(BigDecimal.class));
        map2.put(Calendar.class.getName(), CalendarConverter.INSTANCE);
        map2.put(Date.class.getName(), DateConverter.INSTANCE);
        // Raw map whose values are either a ready converter instance or a converter class; the
        // loop below sorts them into the two tables.
        Map hashMap = new HashMap();
        hashMap.put(URL.class, new ToStringConverter(URL.class));
        hashMap.put(URI.class, new ToStringConverter(URI.class));
        hashMap.put(Currency.class, new ToStringConverter(Currency.class));
        hashMap.put(UUID.class, new UuidConverter());
        hashMap.put(Pattern.class, new ToStringConverter(Pattern.class));
        hashMap.put(Locale.class, new ToStringConverter(Locale.class));
        hashMap.put(AtomicBoolean.class, AtomicTypes.AtomicBooleanConverter.class);
        hashMap.put(AtomicInteger.class, AtomicTypes.AtomicIntegerConverter.class);
        hashMap.put(AtomicLong.class, AtomicTypes.AtomicLongConverter.class);
        hashMap.put(File.class, FileConverter.class);
        hashMap.put(Class.class, ClassConverter.class);
        hashMap.put(Void.class, VoidConverter.INSTANCE);
        hashMap.put(Void.TYPE, VoidConverter.INSTANCE);
        // Instances go into the converter table and classes into the class table, both keyed by
        // the key class's name; for example, UUID lands in the converter table and File lands in
        // the class table.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            java.lang.Object value = entry.getValue();
            if (value instanceof ValueConverter) {
                map2.put(((Class) entry.getKey()).getName(), (ValueConverter) value);
            } else {
                map.put(((Class) entry.getKey()).getName(), (Class) value);
            }
        }
        // Added after the loop, so the ConvertibleValue name maps straight to its default class
        // without passing through the raw map.
        map.put(ConvertibleValue.class.getName(), DefaultConvertibleValue.class);
    }
}
