package o

/** One of the merchant's branches: com.ixvaza.model.Subsidiary, under the name the settings and staff screens use. */
typealias Subsidiary = com.ixvaza.model.Subsidiary
