package kotlinx.android.synthetic.main.item_waypoint_comment.view

// Stands for the view accessors that the removed kotlin-android-extensions plugin generated
// for this layout: only the properties the app uses, each a findViewById by its R.id.

import de.lordenor.masteryachting.R
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

val View.layout_comment: LinearLayout get() = findViewById<LinearLayout>(R.id.layout_comment)!!
val View.textView_author: TextView get() = findViewById<TextView>(R.id.textView_author)!!
val View.textView_comment: TextView get() = findViewById<TextView>(R.id.textView_comment)!!
val View.textView_date_time: TextView get() = findViewById<TextView>(R.id.textView_date_time)!!
