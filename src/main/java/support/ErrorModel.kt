package support

/** The error model, under the name these callers import. */
typealias ErrorModel = common.ErrorModel
