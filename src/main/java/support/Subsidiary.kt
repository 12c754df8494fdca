package support

/** One of the merchant's branches: com.ixvaza.model.Subsidiary, under the name the subsidiary and tracking repositories use. */
typealias Subsidiary = com.ixvaza.model.Subsidiary
