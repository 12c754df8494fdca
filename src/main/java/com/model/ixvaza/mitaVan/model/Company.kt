package com.model.ixvaza.mitaVan.model

import java.io.Serializable

/**
 * A company whose bills can be paid or whose services (phone, transport card) can be topped up,
 * with the services it offers.
 */
abstract class Company(
    val id: Int,
    val imageUrl: String?,
    val name: String,
    val description: String
) : Serializable {

    /** What paying to this company is: a bill (service) or a top-up (recharge). */
    enum class Kind {
        Service,
        Recharge
    }

    enum class Type {
        Service,
        Recharge
    }

    enum class ProductType {
        Service,
        Recharge
    }

    val logoUrl: String?
        get() = imageUrl

    /** The services it offers; a subclass gives either this or [serviceList]. */
    open fun services(): List<Service> = serviceList()

    open fun serviceList(): List<Service> = services()

    fun getServices(): List<Service> = services()

    /** The service with this id (the account screens are handed the chosen service's id). */
    fun getService(id: Int): Service? = findService(id)

    abstract fun findService(id: Int): Service?

    open fun hasSingleService(): Boolean = services().size == 1

    open fun singleService(): Service = services().single()

    open fun toService(): Service = singleService()

    open fun isRecharge(): Boolean = kind() == Kind.Recharge

    /** Its kind; a subclass gives either this or [type]. */
    open fun kind(): Kind = type()

    open fun type(): Kind = kind()

    val type: Type
        get() = if (kind() == Kind.Recharge) Type.Recharge else Type.Service
}
