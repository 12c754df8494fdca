/*
 * Collects string-keyed settings in a builder, then merges in a BasicPinKeyboardConfiguration's
 * entries and exposes the combined map as bundleMap.
 */
package com.ixvaza.reader.selderix.configuration

class PinKeyboardConfiguration private constructor(val bundleMap: Map<String, Any>) {
    class Builder() {
        private var bundleMap: MutableMap<String, Any> = mutableMapOf()

        fun addAll(map: Map<String, Any>) = apply {
            // Later entries replace earlier values under the same key.
            bundleMap = bundleMap.toMutableMap().apply { putAll(map) }
        }

        fun add(key: String, value: Any) = apply {
            bundleMap[key] = value
        }

        fun build(base: BasicPinKeyboardConfiguration): PinKeyboardConfiguration {
            // Base entries are applied last, so they replace any same-named keys set through add
            // or addAll.
            bundleMap = bundleMap.toMutableMap().apply { putAll(base.map) }
            return PinKeyboardConfiguration(bundleMap)
        }
    }
}
