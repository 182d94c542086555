/*
 * Displays a money amount as currency-formatted text whose colour follows the sign of the amount.
 * setValue builds a formatter, then either writes the text directly or hands the formatter to a
 * 500 ms animator, and in both cases stores the target in currentValue. That stored amount is
 * where the next animation starts and what the colour setters recolour with, which is why clear
 * resets it to zero.
 */
package de.lordenor.masteryachting.kitty.views

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.ledger.types.CurrencyAmount
import app.ledger.types.currency
import app.ledger.types.currencySymbol
import app.ui.animation.AnimatedTextUpdater
import de.lordenor.masteryachting.R
import java.text.DecimalFormat
import java.text.NumberFormat

class ValueTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Last amount passed to setValue or clear; it is set to the target at once, even while an
     * animation is still running.
     */
    var currentValue = 0f

    private var colorPositive: Int = ContextCompat.getColor(context, R.color.colorPositive)
        set(color) {
            field = color
            updateColor(currentValue)
        }

    private var colorNeutral: Int = ContextCompat.getColor(context, android.R.color.black)
        set(color) {
            field = color
            updateColor(currentValue)
        }

    private var colorNegative: Int = ContextCompat.getColor(context, R.color.colorNegative)
        set(color) {
            field = color
            updateColor(currentValue)
        }

    fun setValue(newValue: Float, currency: CurrencyAmount, colorize: Boolean = true, animate: Boolean = false) {
        // set proper format
        val currencyFormat = NumberFormat.getCurrencyInstance()

        // set currency
        val selectedCurrency = currency.currency
        if (selectedCurrency != null) {
            currencyFormat.currency = selectedCurrency
        } else {
            // With no known currency, the default-locale formatter keeps its pattern and only its
            // currency symbol is replaced by the amount's own symbol.
            val format = currencyFormat as DecimalFormat
            val symbols = format.decimalFormatSymbols
            symbols.currencySymbol = currency.currencySymbol
            // getDecimalFormatSymbols returns a copy, so the edited symbol only takes effect once
            // the symbols are assigned back here.
            format.decimalFormatSymbols = symbols
        }

        // check for animation
        if (animate) {
            val valueAnimator = ValueAnimator.ofFloat(currentValue, newValue)
            valueAnimator.duration = 500
            valueAnimator.addUpdateListener(AnimatedTextUpdater(this, currencyFormat, colorize))
            valueAnimator.start()
        } else {
            text = currencyFormat.format(newValue)
            if (colorize) updateColor(newValue)
        }

        // set current value
        currentValue = newValue
    }

    /**
     * Picks the colour by sign: -0.5 gives colorNegative, 0 and -0 give colorNeutral, 3 gives
     * colorPositive; NaN fails both comparisons and ends up positive.
     */
    fun updateColor(value: Float){
        setTextColor(when {
            value < 0 -> colorNegative
            value == 0f -> colorNeutral
            else -> colorPositive
        })
    }

    fun clear(colorize: Boolean = false){
        currentValue = 0f
        text = ""
        if (colorize) updateColor(currentValue)
    }

    companion object {
        // the animation's entry into the view's colouring
        @JvmStatic
        fun updateColor(view: ValueTextView, value: Float) = view.updateColor(value)
    }
}
