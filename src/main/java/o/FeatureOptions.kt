/*
 * Holds three mutable switches; the Builder's defaults are enabled and strict true and flag false,
 * which the private builder constructor copies over.
 */
package o

class FeatureOptions private constructor(
    @JvmField var enabled: Boolean,
    @JvmField var strict: Boolean,
    @JvmField var flag: Boolean
) {

    private constructor(builder: Builder) : this(
        enabled = builder.enabled,
        strict = builder.strict,
        flag = builder.flag,
    )

    /**
     * Builder class for FeatureOptions objects
     */
    class Builder {
        @JvmField var enabled = true
        @JvmField var strict  = true
        @JvmField var flag = false
    }

    companion object
}
