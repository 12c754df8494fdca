package o

import java.io.Serializable

/**
 * A VAT (IVA) tax condition: its id goes into TaxProfileRequest, its name is shown; the bill page
 * offers the buyer's conditions, each asking for a DNI or a CUIT.
 */
data class TaxCondition(@JvmField val id: Int, @JvmField val name: String?, @JvmField val documentType: DocumentType = DocumentType.CUIT) : Serializable {

    enum class DocumentType { DNI, CUIT }

    /** Digits only: a DNI up to 8 of them, a CUIT 11 (the bill page's field limits); a CUIT's check digit is not verified. */
    fun isValidDocument(document: String): Boolean =
        document.all { it.isDigit() } && if (documentType == DocumentType.DNI) document.length in 1..8 else document.length == 11

    /** The spinner of the bill page shows the condition's name. */
    override fun toString(): String = name ?: ""
}
