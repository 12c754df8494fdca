package o

/** The mappings removed from a MappingRegistry, oldest first. */
class MappingHistory : ArrayList<Mapping>()
