package o

import java.io.Serializable

/** A subscription kept by key in a MappingRegistry; nothing reads its members. */
class SubscriptionEntry : Serializable
