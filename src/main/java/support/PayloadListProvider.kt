/*
 * Each call wraps the result of PayloadFactory.createPayload in an immutable one-element list.
 */
package support

import java.util.Collections

object PayloadListProvider {
    @JvmStatic
    fun singleItemList(): List<Payload> = Collections.singletonList(PayloadFactory.createPayload())
}
