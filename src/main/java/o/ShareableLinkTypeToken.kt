/*
 * Captures the ShareableLink type in a Gson TypeToken for deserialization.
 */
package o

import com.telvavel.ixvaza.model.ShareableLink
import com.google.gson.reflect.TypeToken

class ShareableLinkTypeToken : TypeToken<ShareableLink>()
