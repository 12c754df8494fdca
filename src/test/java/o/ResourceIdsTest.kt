package o

import org.junit.Assert.assertEquals
import org.junit.Test

/** The resource ids that the code writes as numbers name the resources aapt gives them to. */
class ResourceIdsTest {

    @Test
    fun theWrittenIdsAreTheGeneratedOnes() {
        val r = com.ixvaza.mpossdk.R::class.java
        fun id(type: String, name: String) = Class.forName(r.name + "$" + type).getField(name).getInt(null)

        assertEquals(id("id", "view_tree_lifecycle_owner"), R.id.view_tree_lifecycle_owner)
        assertEquals(id("raw", "audio"), R.raw.audio)
        assertEquals(id("string", "animation_version"), R.string.animation_version)
        assertEquals(id("dimen", "sonic_default_width"), R.dimen.sonic_default_width)
        assertEquals(id("font", "noto_sans_arabic"), ResourceIds.font.noto_sans_arabic)
        assertEquals(id("id", "checkmark_text"), ResourceIds.id.checkmark_text)
        assertEquals(id("layout", "logo_layer"), ResourceIds.layout.logo_layer)
        assertEquals(id("raw", "languages"), ResourceIds.raw.languages)
        assertEquals(id("dimen", "notification_top_pad"), ResourceIds3.dimen.notification_top_pad)
    }
}
