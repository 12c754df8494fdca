/*
 * Two-sided result type where Left or Right holds one value, compared and hashed by that value
 * alone, with shared unit instances for results that carry no value.
 */
package o

sealed class Either<out A, out B> {
    class Left<out A>(value: A) : Either<A, Nothing>() {
        var isLeft = true
        val value = value

        override fun toString(): String = "Either.Left($value)"

        /**
         * A null value hashes to 0, which matches equals, since two null values compare equal.
         */
        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Left(1) equals Left(1) but never Right(1), because the class check comes first.
            if (other !is Left<*>) return false
            return value == other.value
        }

        companion object {
            val unit: Either<Unit, Nothing> = Left(Unit)
        }
    }

    class Right<out B>(value: B) : Either<Nothing, B>() {
        var isRight = true
        val value = value

        override fun toString(): String = "Either.Right($value)"

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Right<*>) return false
            return value == other.value
        }

        companion object {
            val unit: Either<Nothing, Unit> = Right(Unit)
        }
    }

    /**
     * Not reached for Left or Right instances, since both override toString with the same text.
     */
    override fun toString(): String = when (this) {
        is Right -> "Either.Right(${this.value})"
        is Left -> "Either.Left(${this.value})"
    }

    companion object
}
