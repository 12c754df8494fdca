package support

/**
 * The authority a [FlowConfig] keeps.
 */
interface Authority
