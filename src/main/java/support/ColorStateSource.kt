package support

/**
 * What a [FlowConfig]'s colour source supplies.
 */
interface ColorStateSource
