package app.torrarex.map

import android.view.View
import android.widget.TextView
import app.logbook.model.Comment
import app.logbook.model.LogEntry
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.WaypointCommentsActivity
import io.realm.Realm
import org.json.JSONArray

/**
 * Runs inside a Realm write transaction. Null or empty input shows the no-comments label and
 * leaves stored comments as they are. Otherwise the stored comments are replaced. The new-comment
 * count is reset in both cases.
 */
class CommentsLoadTransaction(private val comments: JSONArray?, private val activity: WaypointCommentsActivity) : Realm.Transaction {
    override fun execute(realm: Realm) {
        if (comments == null || comments.length() == 0) {
            val textViewNoComments: TextView = activity.findViewById(R.id.textView_no_comments)
            textViewNoComments.setVisibility(View.VISIBLE)
        } else {
            // we got comments. copy them into their realm object
            // first clear the list
            // The stored comments go too: their ids come again and must stay unique.
            activity.waypoint.comments.deleteAllFromRealm()
            activity.waypoint.comments.clear()
            val commentsLength: Int = comments.length()
            for (i in 0 until commentsLength) {
                activity.waypoint.comments
                    .add(realm.copyToRealm(Comment(comments.optJSONObject(i))))
            }
        }
        activity.waypoint.newCommentCount = 0
    }
}

/** The new-comment counter, which the push service raises as persons. */
private var LogEntry.newCommentCount: Int
    get() = persons
    set(value) {
        persons = value
    }
