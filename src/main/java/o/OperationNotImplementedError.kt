/*
 * Declares an Error subclass whose default message reports an unimplemented operation.
 */
package o

class OperationNotImplementedError(message: String = "An operation is not implemented.") : Error(message)
