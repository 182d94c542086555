/*
 * Builds a comment JSON from the cruise summary as author, the typed message and the current local
 * time, then posts it for the activity's waypoint through CommentPostTask.
 */
package app.torrarex.map

import android.view.View
import android.widget.EditText
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.WaypointCommentsActivity
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SendCommentClickListener(private val activity: WaypointCommentsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val json = JSONObject()
        json.put("author", activity.cruise.summary)
        val editTextComment: EditText =
            activity.findViewById(R.id.editText_comment)
        json.put("message", editTextComment.getText().toString())
        // The time uses the device locale and carries no zone offset, as year-month-day
        // hours:minutes:seconds on a 24-hour clock.
        val dateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        json.put("createdDateLocale", dateFormat.format(Date()))
        WaypointCommentsActivity.CommentPostTask(activity, activity.waypoint.uuid).execute(json)
    }
}
