package o

import com.model.ixvaza.model.reader.ReaderModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ReaderSettings2(
    val cacheHit: Int,
    val name: String,
    val label: String,
    var address: String,
    val config: ReaderConfig,
    val items: ArrayList<ReaderItem>
) : Serializable {
    var firstText: String? = null
    var secondText: String? = null
    var thirdText: String? = null
    var fourthText: String? = null
    var fifthText: String? = null
    var sixthText: String? = null

    var status: String = ""

    @JvmField var readerModel: ReaderModel = ReaderModel.NotSet

    var flagA: Boolean = false
    var flagB: Boolean = false
    var flagC: Boolean = false
    var flagD: Boolean = false
    var flagE: Boolean = false

    var atomicInt = SettingsCounter()
    var codes: List<Int> = emptyList()
    // Keys absent from the login answer stay null (Gson builds this class without running initializers): read through the getters.
    @SerializedName("loginNames") private var loginNamesJson: List<String>? = null
    val loginNames: List<String> get() = loginNamesJson ?: emptyList()
    @SerializedName("accesses") private var accessesJson: List<AccessEntry>? = null
    val accesses: List<AccessEntry> get() = accessesJson ?: emptyList()

    // The user's role and what it may do with an operation of the history (filled by name from the login).
    @JvmField var isAdmin: Boolean = false
    @JvmField var isSupervisor: Boolean = false
    @SerializedName("permissions") private var permissionsJson: Permissions? = null
    val permissions: Permissions get() = permissionsJson ?: Permissions()

    class Permissions : Serializable {
        @JvmField var canAnnulate: Boolean = false
        @JvmField var canRefund: Boolean = false
        @JvmField var canIssueBill: Boolean = false
    }

    // What the user may do with the product catalogue (the sale screen's "create product" button).
    @SerializedName("catalogPermissions") private var catalogPermissionsJson: CatalogPermissions? = null
    val catalogPermissions: CatalogPermissions get() = catalogPermissionsJson ?: CatalogPermissions()

    class CatalogPermissions : Serializable {
        @JvmField var canEditCatalog: Boolean = false
    }

    override fun equals(other: Any?): Boolean {
        // (1) Verificar que coincide la referencia
        if (this === other) return true

        // (2) Verificar que la otra instancia no es nula y es del mismo tipo
        if (other == null || this.javaClass != other.javaClass) return false

        // (3) Cast seguro de la otra instancia
        val otherSettings = other as ReaderSettings2

        // (4) Comparar cada campo uno a uno
        return when {
            this.cacheHit != otherSettings.cacheHit -> false
            this.flagB != otherSettings.flagB -> false
            this.flagD != otherSettings.flagD -> false
            this.flagA != otherSettings.flagA -> false
            this.flagC != otherSettings.flagC -> false
            this.flagE != otherSettings.flagE -> false
            this.atomicInt != otherSettings.atomicInt -> false

            this.name != otherSettings.name -> false
            this.label != otherSettings.label -> false
            this.address != otherSettings.address -> false

            this.status != otherSettings.status -> false
            this.readerModel != otherSettings.readerModel -> false

            this.config != otherSettings.config -> false
            this.items != otherSettings.items -> false

            else -> true
        }
    }

}
