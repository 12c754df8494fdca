package o

/**
 * The picture a shipment tracking step shows.
 */
enum class FormLabel { BOX, TRUCK, CHECK }
