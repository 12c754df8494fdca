package payment

import o.LanguageData

/** Maps a value to another; a payment status maps a language's texts to its own text. */
typealias ValueMapper<A, B> = (A) -> B

typealias StatusValueMapper = ValueMapper<LanguageData, String>

object ApproveValueMapper {
    @JvmField val instance: StatusValueMapper = { it.approve }
}

object SuccessValueMapper {
    @JvmField val instance: StatusValueMapper = { it.success }
}

object CompleteValueMapper {
    @JvmField val instance: StatusValueMapper = { it.complete }
}
