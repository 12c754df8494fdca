/*
 * Holds string constants for completed and rejected SSE outcomes.
 */
package com.telvavel.ixvaza.core.sse

class SSEStatus {
    companion object {
        const val COMPLETED = "completed"
        const val REJECTED = "rejected"
    }
}
