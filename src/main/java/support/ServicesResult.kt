package support

/** The services of a company (o.ServiceList) under the name ServicesDataDeserializer builds it by. */
typealias ServicesResult = o.ServiceList
