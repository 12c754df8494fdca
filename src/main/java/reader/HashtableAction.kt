/*
 * Passes the hashtable to StreamLoader.handleHashtable together with the manager. A null hashtable
 * throws when invoked.
 */
package reader

import java.util.Hashtable

class HashtableAction(
    private val manager: StreamLoader,
    private val hashtable: Hashtable<String, String>?
) : (() -> Unit) {
    override fun invoke() {
        StreamLoader.handleHashtable(manager, hashtable!!)
    }
}
