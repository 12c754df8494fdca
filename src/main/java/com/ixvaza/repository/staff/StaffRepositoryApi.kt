/*
 * Implements StaffRepository by building a StaffInterface service from ServiceGenerator on every
 * call and enqueueing the request, so each method returns before the server answers. Create and
 * update first serialize StaffFields, each with its own serializer, while delete sends only the id
 * and getStaff sends nothing. Event results go through RepositoryEventApiCallback and the staff
 * list through RepositoryDataApiCallback, each wrapping the caller's callback with the shared
 * ApiErrorHandler.
 */
package com.ixvaza.repository.staff

import com.telvavel.ixvaza.core.ApiErrorHandler
import com.telvavel.ixvaza.core.ServiceGenerator
import com.telvavel.ixvaza.interfaces.StaffInterface
import com.telvavel.ixvaza.serializers.dataserializers.StaffFieldsCreationSerializer
import com.telvavel.ixvaza.serializers.dataserializers.StaffFieldsUpdateSerializer
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.RepositoryDataApiCallback
import com.ixvaza.repository.core.RepositoryEventApiCallback
import o.StaffData
import support.StaffFields

/**
 * Both dependencies live as long as the object, and apiErrorHandler is handed to every callback
 * wrapper this class creates.
 */
class StaffRepositoryApi(private val serviceGenerator: ServiceGenerator, private val apiErrorHandler: ApiErrorHandler) :
    StaffRepository {

    override fun createUser(staffFields: StaffFields, callback: EventCallback) {
        val serializedStaffFields = StaffFieldsCreationSerializer(staffFields).serialize()
        serviceGenerator.createService(StaffInterface::class.java).createUser(serializedStaffFields).enqueue(
            RepositoryEventApiCallback(callback, apiErrorHandler)
        )
    }

    override fun updateUser(id: Int, staffFields: StaffFields, callback: EventCallback) {
        val serializedStaffFields = StaffFieldsUpdateSerializer(staffFields).serialize()
        serviceGenerator.createService(StaffInterface::class.java).updateUser(id, serializedStaffFields).enqueue(
            RepositoryEventApiCallback(callback, apiErrorHandler)
        )
    }

    override fun deleteUser(id: Int, callback: EventCallback) {
        serviceGenerator.createService(StaffInterface::class.java).deleteUser(id).enqueue(
            RepositoryEventApiCallback(callback, apiErrorHandler)
        )
    }

    /**
     * The in-projection lets a callback that accepts a supertype of List<StaffData> be passed
     * here.
     */
    override fun getStaff(callback: DataCallback<in List<StaffData>>) {
        serviceGenerator.createService(StaffInterface::class.java).getUsers().enqueue(
            RepositoryDataApiCallback(callback, apiErrorHandler)
        )
    }

}
