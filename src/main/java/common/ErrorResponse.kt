package common

/** The error body the server answers with (title, message and code), as o.TextTriple holds it. */
typealias ErrorResponse = o.TextTriple
