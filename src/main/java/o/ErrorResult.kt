package o

import com.ixvaza.repository.core.RepositoryErrorLegacy

/**
 * The error a legacy repository callback ends with, as handed to a LoginCallback.
 */
class ErrorResult(
    @JvmField val message: String?,
    @JvmField val details: String? = null,
    @JvmField val errorCode: String? = null,
    @JvmField val type: Type = Type.Other
) {
    // The text to show is the legacy error's details (its message is the title, mostly absent), as the screens that
    // read a legacy error themselves show it.
    constructor(legacy: RepositoryErrorLegacy) : this(legacy.details, legacy.details, legacy.type.toString())

    constructor(throwable: Throwable) : this(throwable.message)

    constructor(kind: Kind) : this(null, type = Type.valueOf(kind.name))

    enum class Type { Other, NotFound, DependencyNotPresent }

    enum class Kind { DependencyNotPresent }
}
