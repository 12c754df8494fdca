package support

import o.VersionSet

/** The ways of sending a receipt that the app offers; SharingMethodsFilter keeps those of the current receipt flow and reader. */
class SharingConfiguration(@JvmField val sharingMethods: List<VersionSet>)
