package support

/**
 * The optional settings of a [FlowConfig].
 */
interface BetSettings
