/*
 * Dialog button handler that removes a waypoint's media. For each non-empty image or video path it
 * deletes the file, sets the stored path to null and clears the entry flag through the realm
 * manager. It then puts the add-photo placeholder back in the image view and gives that view a new
 * ImageClickListener holding this handler, so a tap reopens the image dialog. The view's
 * long-click listener is removed, its height returns to wrap content, and the play-video icon and
 * upload-video button are hidden.
 */
package app.ui.details

import android.content.DialogInterface
import android.widget.Button
import android.widget.ImageView
import android.view.View
import android.view.ViewGroup
import app.ViewIds
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.views.WaypointDetailsLayout

/**
 * layout is public because ImageClickListener reads it through this handler.
 */
internal class ClearMediaClickListener(val layout: WaypointDetailsLayout) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // delete the image file and clear the image path
        val imagePath = layout.waypoint.imagePath
        // A null path and an empty path both skip this block, so a waypoint with only a video goes
        // straight to the video block.
        if (!imagePath.isNullOrEmpty()) {
            WaypointDetailsLayout.deleteFileOf(layout, layout.waypoint.imagePath)
            WaypointDetailsLayout.getRealmManager(layout).updateImagePath(
                    layout.waypoint, null)
            WaypointDetailsLayout.getRealmManager(layout).clearEntryFlag(
                    layout.waypoint)
        }
        // delete the video file and clear the video path
        val videoPath = layout.waypoint.videoPath
        // When both paths were set, the entry flag is cleared twice, once in each block.
        if (!videoPath.isNullOrEmpty()) {
            WaypointDetailsLayout.deleteFileOf(layout, layout.waypoint.videoPath)
            WaypointDetailsLayout.getRealmManager(layout).updateVideoPath(
                    layout.waypoint, null)
            WaypointDetailsLayout.getRealmManager(layout).clearEntryFlag(
                    layout.waypoint)
        }
        
        // show the placeholder image and make it clickable again
        (layout.findCachedViewById(ViewIds.imageView_waypoint_image) as ImageView).setImageResource(
                R.drawable.ic_add_a_photo_black_24dp)
        (layout.findCachedViewById(ViewIds.imageView_waypoint_image) as ImageView).setOnClickListener(
                ImageClickListener(this))
        (layout.findCachedViewById(ViewIds.imageView_waypoint_image) as ImageView).setOnLongClickListener(
                null)
    
        (layout.findCachedViewById(ViewIds.imageView_waypoint_image) as ImageView).layoutParams.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
        
        (layout.findCachedViewById(ViewIds.imageView_play_video) as ImageView).visibility = View.INVISIBLE
        (layout.findCachedViewById(ViewIds.button_upload_video) as Button).visibility = View.INVISIBLE
    }
}
