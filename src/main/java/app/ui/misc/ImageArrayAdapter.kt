/*
 * ArrayAdapter for the platform's select_dialog_item rows that puts the drawable at the same index
 * of images at the start of each row's text, with 16 sp text and 56 px side padding.
 */
package app.ui.misc

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class ImageArrayAdapter(context: Context, objects: Array<String>, private val images: IntArray) : ArrayAdapter<String>(context, android.R.layout.select_dialog_item, objects) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val v = super.getView(position, convertView, parent)
    
        val textView = v.findViewById<TextView>(android.R.id.text1)!!
        textView.textSize = 16f
    
        textView.setPaddingRelative(56, 0, 56, 0)
        // images needs an entry for every position of objects, or this index throws.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(images[position], 0, 0, 0)
    
        // Converts 8 dp to pixels, for example 16 px at density 2.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()
        textView.compoundDrawablePadding = px
    
        return v
    }
}
