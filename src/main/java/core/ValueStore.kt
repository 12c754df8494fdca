/*
 * Keeps StoredValue entries in insertion order under string keys.
 */
package core

import java.util.LinkedHashMap

open class ValueStore {

  internal val entries: MutableMap<String, StoredValue> = LinkedHashMap()

  fun clear() {
    // Clears each value before dropping the map entries.
    for (clock in entries.values) {
      clock.clear()
    }
    entries.clear()
  }
}
