package support

typealias Outcome = o.Outcome
