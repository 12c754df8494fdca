package support

/**
 * The value a [FlowConfig] is built for.
 */
interface CipherValue<T>
