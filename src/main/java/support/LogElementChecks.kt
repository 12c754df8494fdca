package support

import kotlin.jvm.internal.Intrinsics

// Kotlin's parameter checks at the head of the reader log lambdas, under the names they call.

object LogElementSupport {
    fun prepare(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
    fun tag(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
    fun addHeader(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
    fun position(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}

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
