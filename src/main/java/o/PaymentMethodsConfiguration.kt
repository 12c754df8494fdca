package o

/**
 * The payment methods screen of this build: whether the methods are hidden, loaded from the server
 * (remoteEnabled) and laid out as a grid.
 */
class PaymentMethodsConfiguration(builder: Builder) {
    @JvmField val hidden: Boolean = builder.hidden
    @JvmField val remoteEnabled: Boolean = builder.enabled
    @JvmField val showAsGrid: Boolean = builder.showAsGrid
    @JvmField val useGridItemsLayout: Boolean = showAsGrid

    open class Builder {
        @JvmField var hidden: Boolean = false
        @JvmField var enabled: Boolean = false
        @JvmField var showAsGrid: Boolean = false
    }

    /** The values a build starts from before its app configuration sets its own. */
    class Defaults : Builder()
}
