package support

/**
 * The optional one-time-password step of a [FlowConfig].
 */
interface OtpStep
