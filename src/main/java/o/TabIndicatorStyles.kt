/*
 * Groups eight indicator styles; unless given, second to seventh reuse first, and eighth is built
 * with false.
 */
package o

/**
 * Defaults are taken at construction, so reassigning first later leaves the other seven unchanged.
 */
data class TabIndicatorStyles(
        var first: TabIndicatorStyle = TabIndicatorStyle(),
        val second: TabIndicatorStyle = first,
        val third: TabIndicatorStyle = first,
        val fourth: TabIndicatorStyle = first,
        val fifth: TabIndicatorStyle = first,
        val sixth: TabIndicatorStyle = first,
        val seventh: TabIndicatorStyle = first,
        val eighth: TabIndicatorStyle = TabIndicatorStyle(false)
) {
    /**
     * Printed labels differ from the property names.
     */
    override fun toString(): String = "getCalls(JCERSAPublicKey=$first, setMaxEms=$second, setIconSize=$third, CipherOutputStream=$fourth, isValidPerfMetric=$fifth, " +
            "createTranslationAppearAnimator=$sixth, addByteArrays=$seventh, FlowableBufferPublisherBufferExactSubscriber=$eighth)"

}
