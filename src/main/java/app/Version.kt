/*
 * Immutable x.y.z version whose three components are packed into one integer, which is used for
 * ordering, equality and hashing. Packed values stay below 2^24, so the subtraction in compareTo
 * cannot overflow.
 */
package app

/**
 * 版本号，采用 `x.y.z` 的形式，其中 `0 <= x,y,z <= 255`。
 *
 * @constructor 通过 [major]、[minor]、[patch] 值构造该实例。
 * @throws       IllegalArgumentException 如果任意一个值不在合法范围内。
 */
public class Version(

  public val major: Int,
  public val minor: Int,
  public val patch: Int

) : Comparable<Version> {

  constructor(major: Int, minor: Int) :
      this(major, minor, 0)

  public val versionNumber: Int = run {
    require(major in 0..255 && minor in 0..255 && patch in 0..255) {
      "Version components are out of range: $major.$minor.$patch"
    }
    // The packing is major<<16 | minor<<8 | patch, so 1.2.3 gives 65536 + 512 + 3 = 66051.
    major shl 16 or (minor shl 8) or patch
  }

  /**
   * 把此 [Version] 实例与指定值做比较。版本低于 [other] 的返回负数；相等返回 0；大于 [other] 则返回正数。
   */
  override fun compareTo(other: Version): Int =
      this.versionNumber - other.versionNumber

  override fun toString(): String =
      "$major.$minor.$patch"

  override fun equals(other: Any?): Boolean =
      other is Version && other.versionNumber == versionNumber

  override fun hashCode(): Int = versionNumber

  public companion object {
    /**
     * Read once, when the companion object is initialized.
     */
    public val CURRENT: Version =
      CurrentVersionProvider.get()
  }

}
