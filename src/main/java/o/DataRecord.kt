package o

import java.io.Serializable

/**
 * A stored data record with its entries and extras, as Gson reads them (DataRecord*TypeToken).
 */
class DataRecord : Serializable {

    class Entry : Serializable

    class Extra : Serializable
}
