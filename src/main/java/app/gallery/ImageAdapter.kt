/*
 * Shows a list of image locations in a RecyclerView and loads each one into its row with Glide.
 * Tapping a row opens a full-screen pager over all images, starting at the tapped one. Every image
 * shares the single title given to the constructor.
 */
package app.gallery

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import com.bumptech.glide.Glide
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.activities.ScreenSlidePagerActivity
import io.realm.OrderedRealmCollection

class ImageAdapter(private val context: Context, private val images: OrderedRealmCollection<String>,
                   title: String) : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {


    /**
     * Builds one copy of the title per image, because the pager takes a titles array parallel to
     * the images. The array is sized once, at construction.
     */
    private val titles: Array<String> = Array(images.size) { title }

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        Glide
                .with(context)
                .load(images[position])
                .into(holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_imageview, parent, false)
        return ImageHolder(view)
    }

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val imageView: ImageView = itemView.findViewById(ViewIds.imageView)

        override fun onClick(view: View?) {
            // Passes the tapped position so the pager opens on this image. The fade transition is
            // applied only when the context is an Activity.
            val intent = ScreenSlidePagerActivity.createMultipleIntent(context, images.toTypedArray(),
                    titles, adapterPosition)
            context.startActivity(intent)
            (context as? Activity)?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        init {
            // The holder itself listens for clicks on the whole item view.
            view.setOnClickListener(this)
        }
    }
}
