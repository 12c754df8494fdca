package common

/** One of the merchant's branches, as the subsidiaries endpoint lists them: com.ixvaza.model.Subsidiary. */
typealias SubsidiaryRecord = com.ixvaza.model.Subsidiary
