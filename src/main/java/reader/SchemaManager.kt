package reader

/**
 * What SchemaLogger logs: a schema known by its label.
 */
interface SchemaManager {
    val label: String
}
