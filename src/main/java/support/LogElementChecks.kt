package support

import kotlin.jvm.internal.Intrinsics

// Kotlin's parameter checks at the head of the reader log lambdas, under the names they call.

object LogTags {
    fun tag(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}

object LogElements {
    fun addPrefix(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
    fun append(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}

object LogElementTags {
    fun applyTag(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}
