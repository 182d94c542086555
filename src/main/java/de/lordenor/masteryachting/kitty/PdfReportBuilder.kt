package de.lordenor.masteryachting.kitty

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import app.ledger.types.Project
import java.text.DateFormat
import java.text.NumberFormat

/**
 * Writes the kitty evaluation onto A4 pages, line by line from the top. A line that does not fit
 * starts the next page.
 */
class PdfReportBuilder(val context: Context, val kitty: Project) {
    lateinit var document: PdfDocument
    /** The page being written; it is opened by the first drawText. */
    lateinit var page2: PdfDocument.Page

    val dateFormat: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
    val currencyFormat: NumberFormat = NumberFormat.getCurrencyInstance().apply {
        kitty.requireCurrency().getCurrency()?.let { currency = it }
    }

    private var pageNumber = 0
    private var y = 0f

    fun startNewPage() {
        if (::page2.isInitialized) document.finishPage(page2)
        page2 = document.startPage(PdfDocument.PageInfo.Builder(PAGE_WIDTH, PAGE_HEIGHT, ++pageNumber).create())
        y = MARGIN
    }

    /**
     * newLine moves down one line first (otherwise the text shares the last line), bold sets the
     * typeface, title centres it on the page. An attachment is shown as a thumbnail beside it.
     */
    fun drawText(text: String, size: Float, x: Float, newLine: Boolean, bold: Boolean, title: Boolean,
                 align: Paint.Align = Paint.Align.LEFT, attachment: String? = null) {
        if (!::page2.isInitialized) startNewPage()
        val paint = Paint().apply {
            textSize = size
            textAlign = if (title) Paint.Align.CENTER else align
            typeface = if (bold || title) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        val lines = text.split("\n")
        val lineHeight = size * 1.2f
        if (newLine || title) y += lineHeight * 1.5f
        if (y + lineHeight * (lines.size - 1) > PAGE_HEIGHT - MARGIN) {
            startNewPage()
            y += lineHeight
        }
        val top = y - size
        lines.forEachIndexed { i, line ->
            page2.canvas.drawText(line, if (title) PAGE_WIDTH / 2f else x, y + i * lineHeight, paint)
        }
        y += lineHeight * (lines.size - 1)
        attachment?.let { BitmapFactory.decodeFile(it) }?.let { bitmap ->
            val height = lineHeight * lines.size
            val width = height * bitmap.width / bitmap.height
            val thumbnail = Bitmap.createScaledBitmap(bitmap, width.toInt().coerceAtLeast(1), height.toInt().coerceAtLeast(1), true)
            page2.canvas.drawBitmap(thumbnail, THUMBNAIL_X, top, null)
        }
    }

    companion object {
        private const val PAGE_WIDTH = 595
        private const val PAGE_HEIGHT = 842
        private const val MARGIN = 40f
        private const val THUMBNAIL_X = 420f
    }
}
