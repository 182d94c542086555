package kotlinx.android.synthetic.main.fragment_torrarex_gallery.view

// Stands for the view accessors that the removed kotlin-android-extensions plugin generated
// for this layout: only the properties the app uses, each a findViewById by its R.id.

import de.lordenor.masteryachting.R
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager

val View.viewPager_gallery: ViewPager get() = findViewById<ViewPager>(R.id.viewPager_gallery)!!
val View.imageButton_diashow: ImageButton get() = findViewById<ImageButton>(R.id.imageButton_diashow)!!
val View.seekBar: SeekBar get() = findViewById<SeekBar>(R.id.seekBar)!!
