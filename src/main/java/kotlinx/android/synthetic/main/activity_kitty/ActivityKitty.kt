package kotlinx.android.synthetic.main.activity_kitty

// Stands for the view accessors that the removed kotlin-android-extensions plugin generated
// for this layout: only the properties the app uses, each a findViewById by its R.id.

import de.lordenor.masteryachting.R
import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView

val Activity.bottom_navigation: BottomNavigationView get() = findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
