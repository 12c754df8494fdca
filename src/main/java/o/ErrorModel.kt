package o

/** The error model, under the name the o view models use (as support.ErrorModel). */
typealias ErrorModel = common.ErrorModel
