package common

/** The deserializer's name for o.MappingKey (the product a bucket of mappings is kept under). */
typealias MappingKey = o.MappingKey
