package core

/** The code of a refused payment (o.CodeBuilder, as the success deserializer builds it). */
typealias ErrorDetail = o.CodeBuilder
