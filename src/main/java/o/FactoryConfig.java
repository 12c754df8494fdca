/*
 * Holds factory-level settings: three feature bit sets seeded from each feature enum's defaults,
 * escaping, separator, encoding, quote character, default value style, nesting depth and an
 * optional input decorator. Each constructor builds fresh symbol tables seeded from the clock.
 * These tables are transient, so deserialization goes through readResolve, which passes the
 * restored settings to the private copy constructor and so rebuilds the tables. withInputDecorator
 * changes this instance in place and returns it for chaining.
 */
package o;

import java.io.Serializable;

public class FactoryConfig
        extends BaseConfig
        implements Serializable
{
    /**
     * Enumeration that defines all on/off features of this factory.
     */
    public enum Feature
            implements FeatureSpec
    {
        INTERN_FIELD_NAMES(true),

        CANONICALIZE_FIELD_NAMES(true),

        FAIL_ON_SYMBOL_HASH_OVERFLOW(true),

        USE_THREAD_LOCAL_FOR_BUFFER_RECYCLING(true);

        /**
         * Whether feature is enabled or disabled by default
         */
        private final boolean _defaultState;

        /**
         * Method that calculates bit set (flags) of all features that
         * are enabled by default.
         */
        public static int collectDefaults()
        {
            // Each enabled-by-default feature ORs in the bit at its ordinal. All four constants
            // default to true, so the result is 0b1111 = 15.
            int flags = 0;
            for (Feature f : values()) {
                if (f.enabledByDefault()) {
                    flags |= f.getMask();
                }
            }
            return flags;
        }

        Feature(boolean defaultState) { _defaultState = defaultState; }

        @Override
        public final boolean enabledByDefault() { return _defaultState; }

        /**
         * Tests a single bit. For example, FAIL_ON_SYMBOL_HASH_OVERFLOW has ordinal 2 and mask 4;
         * with flags = 5, 5 & 4 = 4, which is non-zero, so the feature counts as enabled.
         */
        public final boolean enabledIn(int flags) { return (flags & getMask()) != 0; }

        @Override
        public final int getMask() { return (1 << ordinal()); }
    }

    /*
    /**********************************************************************
    /* Constants
    /**********************************************************************
     */
    
    private final static long serialVersionUID = 2L;

    /**
     * Default set of {@link Feature}s that are enabled.
     */

    private static int DEFAULT_FACTORY_FEATURES = Feature.collectDefaults();
    private static int DEFAULT_GENERATOR_FEATURES = GeneratorOptions.Feature.collectDefaults();
    private static int DEFAULT_MAPPER_FEATURES = MapperOptions.Feature.collectDefaults();
    private static ValueStyle DEFAULT_OPTIONS = DefaultHolder.DEFAULT;

    /*
    /**********************************************************************
    /* Configuration
    /**********************************************************************
     */
    
    /**
     * Currently enabled factory features.
     */
    private int factoryFeatures = DEFAULT_FACTORY_FEATURES;
    /**
     * Every instance starts from the class-wide defaults computed once at class load.
     */
    private int generatorFeatures = DEFAULT_GENERATOR_FEATURES;
    private int mapperFeatures = DEFAULT_MAPPER_FEATURES;
    private CharEscapes escapes;
    private Separator separator;
    private Encoding encoding;
    private char quoteChar;
    private ValueStyle defaultOptions = DEFAULT_OPTIONS;
    /**
     * Only the copy constructor assigns this field, so a freshly built instance keeps 0.
     */
    private int maxNestingDepth;

    public SourceDecorator inputDecorator;
    /**
     * Transient fields are not serialized; both constructors rebuild them.
     */
    private transient CharSymbols charSymbols;
    private transient SymbolTable symbolTable;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public FactoryConfig() { this(null); }
    public FactoryConfig(SourceDecorator inputDecorator) {
        long start = System.currentTimeMillis();
        // The seed adds the low and high 32 bits of the millisecond time and then ORs in 1,
        // because + binds before |. The result is always odd and non-zero. For example, start =
        // 0x100000002 gives 2 + 1 = 3, and 3 | 1 = 3.
        symbolTable = new SymbolTable((int)start + (int)(start >>> 32) | 1);
        // This second clock reading may equal the first, so both tables can share a seed.
        long start2 = System.currentTimeMillis();
        charSymbols = new CharSymbols((int)start2 + (int)(start2 >>> 32) | 1);
        this.inputDecorator = inputDecorator;
        this.quoteChar = '"';
    }

    /**
     * Constructor used by readResolve to rebuild an instance
     */
    private FactoryConfig(FactoryConfig src, SourceDecorator inputDecor)
    {
        // The symbol tables are created anew here rather than copied: src comes from
        // deserialization, where its transient fields were left null.
        long start = System.currentTimeMillis();
        symbolTable = new SymbolTable((int)start + (int)(start >>> 32) | 1);
        long start2 = System.currentTimeMillis();
        charSymbols = new CharSymbols((int)start2 + (int)(start2 >>> 32) | 1);
        this.inputDecorator = inputDecor;

        factoryFeatures = src.factoryFeatures;
        generatorFeatures = src.generatorFeatures;
        mapperFeatures = src.mapperFeatures;

        // The escapes object is shared by reference with the source, not duplicated.
        escapes = src.escapes;

        separator = src.separator;
        encoding = src.encoding;
        defaultOptions = src.defaultOptions;
        maxNestingDepth = src.maxNestingDepth;
        quoteChar = src.quoteChar;
    }

    /**
     * Method that we need to override to actually make restoration go
     * through constructors etc.
     */
    protected java.lang.Object readResolve() {
        // The deserialized object is replaced by this new instance, whose symbol tables are built
        // and non-null.
        return new FactoryConfig(this, this.inputDecorator);
    }

    /*
    /**********************************************************************
    /* Configuration, decorator overrides
    /**********************************************************************
     */

    /**
     * Method for overriding currently configured input decorator
     *
     * @return This factory instance (to allow call chaining)
     */
    public final FactoryConfig withInputDecorator(SourceDecorator inputDecorator)
    {
        // This mutates the receiver itself, so every holder of this instance sees the new
        // decorator.
        this.inputDecorator = inputDecorator;
        return this;
    }

    public SourceDecorator getInputDecorator() { return inputDecorator; }
}
