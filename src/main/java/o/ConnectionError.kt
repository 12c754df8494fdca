package o

/**
 * An error that the legacy QPOS reader reports about its connection: its kind and the reader's
 * message. o/ConnectErrorHandler.kt handles it while connecting, o/OnErrorHandler.kt (which knows it
 * as ReaderError) once connected.
 */
class ConnectionError(@JvmField val type: FinancingCostPlanItemBinding, @JvmField val message: String)

/** The connection handler's names for the error and its kinds (o/OnErrorHandler.kt). */
typealias ReaderError = ConnectionError
typealias ReaderErrorType = FinancingCostPlanItemBinding
