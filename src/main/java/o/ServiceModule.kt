package o

// Dependency module, filled in by ServiceRegistrationBlock.
private val pad: Pad = Pad(false).apply(ServiceRegistrationBlock)

/**
 * Every caller shares the one Pad built when this file is first loaded.
 */
fun perfPad() = pad
