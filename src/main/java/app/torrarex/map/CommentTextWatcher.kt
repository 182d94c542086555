/*
 * Keeps the send-comment button in step with the comment text: it is enabled only while some text
 * is present, and an empty field also dims it to half alpha.
 */
package app.torrarex.map

import android.text.Editable
import android.widget.ImageButton
import app.ui.misc.SimpleTextWatcher
import de.lordenor.masteryachting.R
import de.lordenor.masteryachting.torrarex.WaypointCommentsActivity

class CommentTextWatcher(private val activity: WaypointCommentsActivity) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        val sendButton: ImageButton =
            activity.findViewById(R.id.imageButton_send_comment)
        sendButton.setEnabled(s != null && s.length != 0)
        val sendButton2: ImageButton =
            activity.findViewById(R.id.imageButton_send_comment)
        sendButton2.setAlpha(if (s != null && s.length == 0) 0.5f else 1.0f)
    }
}
