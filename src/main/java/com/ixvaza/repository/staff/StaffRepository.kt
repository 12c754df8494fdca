/*
 * Declares staff operations: create, update and delete report only an event through EventCallback,
 * while getStaff delivers a StaffData list through DataCallback.
 */
package com.ixvaza.repository.staff

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import o.StaffData
import support.StaffFields

interface StaffRepository {
    fun createUser(staffFields: StaffFields, callback: EventCallback)
    fun updateUser(id: Int, staffFields: StaffFields, callback: EventCallback)
    fun deleteUser(id: Int, callback: EventCallback)
    fun getStaff(callback: DataCallback<in List<StaffData>>)
}
