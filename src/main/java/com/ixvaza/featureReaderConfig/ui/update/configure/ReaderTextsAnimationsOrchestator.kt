/*
 * Rotates a list of strings through two TextViews. Both views slide left together, then swap
 * roles, and the loop repeats.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure

import android.widget.TextView
import com.ixvaza.view.extensions.setEndListenerOnce

class ReaderTextsAnimationsOrchestator(
    private var firstText:TextView,
    private var secondText:TextView,
    private val translationOffset: Float,
    private val texts:List<String>
) {
    private var index = 0
    init {
        // The init block fills both views at once, so the text shows before start is called.
        applyTexts()
    }
    fun start(){
        val firstAnimation = firstText
            .animate()
            .setStartDelay(2000)
            .setDuration(300)
            .translationXBy(-translationOffset)
            .setEndListenerOnce {
                // The also block runs before the assignment, so this swaps the two views. With an
                // offset of 100, the old second view (now at 0) becomes first and the old first
                // view (at -100) becomes second.
                firstText = secondText.also {
                    secondText = firstText
                }
                index += 1
                applyTexts()
                // Calling start again from the end listener keeps the loop going for as long as
                // the views animate.
                start()
            }
        val secondAnimation = secondText
            .animate()
            .setStartDelay(2000)
            .setDuration(300)
            .translationXBy(-translationOffset)
        firstAnimation.start()
        secondAnimation.start()
    }
    private fun applyTexts() {
        firstText.text = texts[index % texts.size]
        // Modulo wraps the index. With 3 texts and index 2, the views show texts[2] and texts[0];
        // an empty list throws here.
        secondText.text = texts[(index+1) % texts.size]
        // This moves the incoming view back to the right, so with an offset of 100 it goes from
        // -100 to 100.
        secondText.translationX = translationOffset
    }
}
