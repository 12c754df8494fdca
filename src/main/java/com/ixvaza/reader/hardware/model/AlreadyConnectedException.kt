/*
 * An IllegalStateException subtype with no message, so callers can catch this case apart from
 * other state errors.
 */
package com.ixvaza.reader.hardware.model

class AlreadyConnectedException : IllegalStateException()
