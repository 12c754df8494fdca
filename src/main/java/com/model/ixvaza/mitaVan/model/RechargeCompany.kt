/*
 * A recharge-kind company whose only service is rebuilt from its id, name and description plus the
 * constraints of its action entry. services, findService and toService each return a new Service
 * equal to the others.
 */
package com.model.ixvaza.mitaVan.model

import o.ActionEntry
import o.EntryAction

class RechargeCompany(
    id: Int,
    image: String?,
    name: String,
    code: String,
    action: ActionEntry,
    val placeholder: String?
) : Company(id, image, name, code) {

    val entry: ActionEntry = action

    fun keyFactory(): EntryAction = entry.action

    override fun type() = Company.Kind.Recharge

    override fun services(): List<Service> {
        return listOf(Service(id, name, description, entry.constraints))
    }

    /**
     * Gives a Service only when asked for this company's own id; any other id yields null.
     */
    override fun findService(id: Int): Service? {
        return if (this.id == id) {
            Service(
                this.id,
                name,
                description,
                entry.constraints
            )
        } else null
    }

    override fun isRecharge() = true

    override fun toService() =
        Service(id, name, description, entry.constraints)
}
