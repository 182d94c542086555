/*
 * Gives activities typed accessors for the views of the kitty booking layout. Each read calls
 * findViewById again and nothing is cached. The !! makes a read fail with an exception when the
 * activity's current layout has no view with that id.
 */
package kotlinx.android.synthetic.main.activity_kitty_booking

// Stands for the view accessors that the removed kotlin-android-extensions plugin generated
// for this layout: only the properties the app uses, each a findViewById by its R.id.

import de.lordenor.masteryachting.R
import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView

/**
 * Each property name is the id name, so renaming an id in the layout means renaming its accessor
 * and every caller.
 */
val Activity.spinner_currency: Spinner get() = findViewById<Spinner>(R.id.spinner_currency)!!
val Activity.button_book: Button get() = findViewById<Button>(R.id.button_book)!!
val Activity.radioGroup: RadioGroup get() = findViewById<RadioGroup>(R.id.radioGroup)!!
val Activity.radioButton_first: RadioButton get() = findViewById<RadioButton>(R.id.radioButton_first)!!
val Activity.radioButton_second: RadioButton get() = findViewById<RadioButton>(R.id.radioButton_second)!!
val Activity.editText_amount: EditText get() = findViewById<EditText>(R.id.editText_amount)!!
val Activity.editText_description: EditText get() = findViewById<EditText>(R.id.editText_description)!!
val Activity.imageButton: ImageButton get() = findViewById<ImageButton>(R.id.imageButton)!!
val Activity.recyclerView_members_categories: RecyclerView get() = findViewById<RecyclerView>(R.id.recyclerView_members_categories)!!
