/*
 * Keeps its own ArrayList copy of the given services in a Serializable holder.
 */
package o

import com.model.ixvaza.mitaVan.model.Service

import java.io.Serializable

class ServiceList(services: List<Service>): Serializable {
    @JvmField
    var services = ArrayList<Service>(services)
}
