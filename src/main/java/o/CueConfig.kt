package o

/**
 * The configuration of one cue, as SdkConfig.cuesMap holds it by name.
 */
class CueConfig
