package support

import java.io.Serializable

/**
 * The merchant's postal address as the account endpoint returns it (AddressDeserializer) and takes it
 * back (AddressSerializer): street, number, apartment, floor, postal code, and the city (place),
 * province and country, each an id with its name.
 */
data class Address(
    val street: String,
    val number: String,
    val apartment: String,
    val floor: String,
    val postalCode: String,
    val place: Place,
    val province: Place,
    val country: Place
) : Serializable {

    data class Place(val id: Int, val name: String) : Serializable
}
