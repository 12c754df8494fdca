package o

import java.io.Serializable

/**
 * One entry of an ItemSet or of RequestConfig.allowedVersions.
 */
interface SelectableItem : Serializable
