package kotlinx.android.synthetic.main.fragment_torrarex_cruise

// Stands for the view accessors that the removed kotlin-android-extensions plugin generated
// for this layout: only the properties the app uses, each a findViewById by its R.id.

import de.lordenor.masteryachting.R
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

val Fragment.fragment_container: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.fragment_container)!!
val Fragment.floating_action_button: FloatingActionButton get() = requireView().findViewById<FloatingActionButton>(R.id.floating_action_button)!!
val Fragment.fab_layout: View get() = requireView().findViewById<View>(R.id.fab_layout)!!
val Fragment.layout_fab_map: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.layout_fab_map)!!
val Fragment.layout_fab_gallery: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.layout_fab_gallery)!!
val Fragment.layout_fab_mycruise: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.layout_fab_mycruise)!!
