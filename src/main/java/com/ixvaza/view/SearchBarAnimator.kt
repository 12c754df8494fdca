package com.ixvaza.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * Turns the toolbar into a search bar and back: the title and the navigation button fade out while
 * the search opens and fade in again when it closes; the listener hears each start and end.
 */
class SearchBarAnimator(
    private val toolbar: Toolbar,
    private val navigationButton: ImageButton?,
    private val title: TextView?,
    private val searchMenuItem: MenuItem?,
    private val context: Context?,
    private val listener: SearchBarAnimatorListener,
) {

    interface SearchBarAnimatorListener {
        fun onShowAnimationStart()
        fun onShowAnimationEnd()
        fun onHideAnimationStart()
        fun onHideAnimationEnd()
    }

    /** A listener that hears only the end of each animation: [onAnimationEnd] true once shown, false once hidden. */
    abstract class Callback : SearchBarAnimatorListener {
        abstract fun onAnimationEnd(visible: Boolean)
        override fun onShowAnimationStart() {}
        override fun onShowAnimationEnd() = onAnimationEnd(true)
        override fun onHideAnimationStart() {}
        override fun onHideAnimationEnd() = onAnimationEnd(false)
    }

    /**
     * Opens ([show] true) or closes the search bar. [numberOfMenuIcon] and [containsOverflow] say
     * how many toolbar actions lie right of the search action; the bar covers them too.
     */
    fun animateSearchToolbar(numberOfMenuIcon: Int, containsOverflow: Boolean, show: Boolean) {
        val target = if (show) 0f else 1f
        if (show) listener.onShowAnimationStart() else listener.onHideAnimationStart()
        if (!show) title?.visibility = View.VISIBLE
        val views = listOfNotNull(title, navigationButton)
        if (views.isEmpty()) {
            finish(show)
            return
        }
        views.forEachIndexed { index, view ->
            view.animate().alpha(target).setDuration(DURATION).setListener(
                if (index == 0) object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        finish(show)
                    }
                } else null
            )
        }
    }

    private fun finish(show: Boolean) {
        title?.visibility = if (show) View.INVISIBLE else View.VISIBLE
        if (show) listener.onShowAnimationEnd() else listener.onHideAnimationEnd()
        toolbar.invalidate()
    }

    private companion object {
        const val DURATION = 250L
    }
}
