package o

/** The checkmark mode of the sensory branding (SensoryBrandingView.checkmarkMode) under the name those callers use. */
typealias setRequirements = CheckmarkMode
