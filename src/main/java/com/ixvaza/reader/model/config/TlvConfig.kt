/*
 * Collects TlvTag entries through a Builder and exposes them as a read-only List. build merges in
 * an optional list, skipping tags equal to ones already added.
 */
package com.ixvaza.reader.model.config

class TlvConfig private constructor(val tlvList: List<TlvTag>) {

    class Builder {

        private val tags: MutableList<TlvTag> = mutableListOf()

        fun addConfig(config: TlvTag): Builder {
            tags.add(config)
            return this
        }

        fun build(tlvs: List<TlvTag> = emptyList()): TlvConfig {
            tlvs.forEach { tlv ->
                //Si el tag no se encuentra en la lista lo agrego
                if (null == tags.firstOrNull { it == tlv }) tags.add(tlv)
            }

            // The builder's own list is passed, so later addConfig calls also change this config.
            return TlvConfig(tags)
        }
    }
}
