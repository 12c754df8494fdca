package o

/**
 * Whether the sensory branding animation ends showing the checkmark or nothing: the first commit's CheckmarkMode
 * (CheckmarkElement compares SensoryConfig.checkmarkMode with VisibilityMode.NONE and VisibilityMode.CHECKMARK).
 */
typealias VisibilityMode = CheckmarkMode
