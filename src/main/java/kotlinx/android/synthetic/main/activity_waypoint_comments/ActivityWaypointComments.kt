package kotlinx.android.synthetic.main.activity_waypoint_comments

// Stands for the view accessors that the removed kotlin-android-extensions plugin generated
// for this layout: only the properties the app uses, each a findViewById by its R.id.

import de.lordenor.masteryachting.R
import android.app.Activity
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.recyclerView_comments: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView_comments)!!
val Activity.imageButton_send_comment: ImageButton get() = findViewById<ImageButton>(R.id.imageButton_send_comment)!!
val Activity.editText_comment: EditText get() = findViewById<EditText>(R.id.editText_comment)!!
val Activity.progressBar_loading: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar_loading)!!
