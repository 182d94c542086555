/*
 * Animation listener that writes each frame's value into a ValueTextView through the given
 * NumberFormat and, when notifyListener is true, also passes the value to
 * ValueTextView.updateColor.
 */
package app.ui.animation

import android.animation.ValueAnimator
import de.lordenor.masteryachting.kitty.views.ValueTextView
import java.text.NumberFormat

/**
 * Shows each animated value formatted in the view.
 */
class AnimatedTextUpdater(private val textView: ValueTextView, private val format: NumberFormat, private val notifyListener: Boolean): ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast needs a float animator such as ValueAnimator.ofFloat; an int animator throws
        // ClassCastException.
        val value = animator.animatedValue as Float
        textView.text = format.format(value)
        if(notifyListener) ValueTextView.updateColor(textView, value)
    }
}
