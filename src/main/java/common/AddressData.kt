package common

import java.io.Serializable

/** The places an address is chosen from (LocationInterface's countries, provinces and cities). */
class AddressData {

    /** A country, province or city: its id and name. */
    data class Location(val id: Int, val name: String) : Serializable
}
