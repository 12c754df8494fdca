package shared

/**
 * The answer to a service or recharge payment, as ServiceOperationPaymentResponseDeserializer reads it:
 * the operation's id, and the id of the account movement it made when the server sends one.
 */
class ServiceOperationPaymentResponse(val id: String, val movementId: Int?)
