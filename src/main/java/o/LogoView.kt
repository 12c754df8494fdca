package o

/**
 * A brand view that takes the colours and texts of a [SensoryConfig] and can be hidden. Its
 * implementers name the config call bind or applyConfig: each overrides one, and the other hands on.
 */
interface LogoView {
    fun bind(config: SensoryConfig): Unit = applyConfig(config)
    fun applyConfig(config: SensoryConfig): Unit = bind(config)
    fun hide()
}
