package o

/**
 * The role picker's rows: RoleAdapter (its click lambda is
 * staff.v2.editionCreation.RolesAdapter$RoleViewHolder$$ExternalSyntheticLambda0).
 */
typealias RolesAdapter = RoleAdapter
