/*
 * Lists three payment statuses, each exposing the mapper passed to its constructor as mapValue.
 */
package payment

import o.LanguageData

enum class PaymentStatus
private constructor(mapper: StatusValueMapper) {
    APPROVE(ApproveValueMapper.instance),
    SUCCESS(
        SuccessValueMapper.instance
    ),
    COMPLETE(
        CompleteValueMapper.instance
    );

    // to map value
    val mapValue: ValueMapper<LanguageData, String> =
        mapper
}
