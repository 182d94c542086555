package de.lordenor.masteryachting.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text shortened to a few lines until toggle() shows all of it; the next toggle() shortens it
 * again.
 */
class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        AppCompatTextView(context, attrs) {

    private val collapsedLines = 3
    private var expanded = false

    init {
        maxLines = collapsedLines
    }

    fun toggle() {
        expanded = !expanded
        maxLines = if (expanded) Int.MAX_VALUE else collapsedLines
    }
}
