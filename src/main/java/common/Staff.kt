package common

/** StaffInterface's name for a staff member (o.StaffData, as StaffDeserializer builds it). */
typealias Staff = o.StaffData
