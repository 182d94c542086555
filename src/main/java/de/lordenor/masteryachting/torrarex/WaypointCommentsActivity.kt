/*
 * Shows the comments of one logbook waypoint as a chat-like list and lets the user post new ones.
 * onCreate resolves the waypoint and its voyage from Realm by the uuid in the intent, binds an
 * auto-updating adapter to the waypoint's stored comments and starts CommentsLoadTask. That task
 * fetches comments from the remote API and runs a Realm transaction with them, and the adapter
 * reflects the result. CommentPostTask sends a comment and, on success, starts a fresh load. Both
 * tasks hold the activity weakly and do nothing once it is gone.
 */
package de.lordenor.masteryachting.torrarex

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.torrarex.map.CommentTextWatcher
import app.torrarex.map.CommentsLoadTransaction
import app.torrarex.map.TorrarexApi
import app.torrarex.map.SendCommentClickListener
import app.logbook.model.Comment
import app.logbook.model.LogEntry
import app.logbook.model.Voyage
import app.ui.misc.BottomSpacingDecoration
import app.ui.misc.Logger
import de.lordenor.masteryachting.R
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.kotlin.where
import kotlinx.android.synthetic.main.activity_waypoint_comments.*
import kotlinx.android.synthetic.main.item_waypoint_comment.view.*
import kotlin.properties.Delegates
import java.lang.ref.WeakReference
import java.text.DateFormat
import org.json.JSONObject

class WaypointCommentsActivity : AppCompatActivity() {
    /**
     * Opened in onCreate before either early finish, so onDestroy can always close it; reading it
     * before assignment throws.
     */
    private var realm: Realm by Delegates.notNull()
    lateinit var waypoint: LogEntry
    lateinit var cruise: Voyage
    /**
     * Id read from the Torrarex preferences and compared with each comment's userAuth to tell own
     * comments from others; it stays null when no id is stored.
     */
    private var userId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_waypoint_comments)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        assert(supportActionBar != null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.torrarex_waypoint_comments_title)

        // get intent
        val uuid = intent.getStringExtra("waypoint_uuid")

        // load cruise
        realm = Realm.getDefaultInstance()
        // A missing waypoint, or one with no voyage, ends the activity before the lateinit fields
        // are set, so nothing below runs for it.
        val waypoint = realm.where<LogEntry>().equalTo("uuid", uuid).findFirst() ?: run {
            finish()
            return
        }
        val cruise = waypoint.voyage.firstOrNull() ?: run {
            finish()
            return
        }
        this.cruise = cruise
        this.waypoint = waypoint

        // authentication
        getSharedPreferences(getString(R.string.preference_torrarex), 0).let {
            userId = it.getString("ml_userId", null)
        }

        // list
        recyclerView_comments.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView_comments.addItemDecoration(BottomSpacingDecoration())
        // The adapter is created with automatic updates, so changes to this managed comment list
        // redraw the rows without explicit notify calls.
        recyclerView_comments.adapter = CommentsAdapter(this, waypoint.comments)

        // send button and text watcher
        imageButton_send_comment.isEnabled = false
        editText_comment.addTextChangedListener(CommentTextWatcher(this))

        // send button handler
        imageButton_send_comment.setOnClickListener(SendCommentClickListener(this))

        // load comments
        CommentsLoadTask(this).execute(uuid)
    }

    override fun onDestroy() {
        super.onDestroy()

        // close the realm
        realm.close()
    }

    /**
     * Comments loader
     */
    class CommentsLoadTask(activity: WaypointCommentsActivity) : AsyncTask<String, Void, JSONObject?>() {
        /**
         * A weak reference keeps a still-running request from holding a finished activity in
         * memory; each UI callback checks it before touching views.
         */
        private val activityReference = WeakReference<WaypointCommentsActivity>(activity)

        override fun doInBackground(vararg args: String?): JSONObject? {
            // The uuid is appended as a path segment, so waypoint abc becomes /abc.
            return TorrarexApi.apiInstance.request(TorrarexApi.GetEndpoint.WaypointsGetComments, "/${args[0]}")
        }

        override fun onPreExecute() {
            activityReference.get()?.let { activity ->
                // show progress bar
                val progressBar: ProgressBar = activity.progressBar_loading
                progressBar.visibility = View.VISIBLE
            }
        }

        override fun onPostExecute(result: JSONObject?) {
            // The realm closes with the activity, and the comments cannot be stored after that.
            if (activityReference.get()?.realm?.isClosed == true) return
            activityReference.get()?.let { activity ->
                // hide progress bar
                val progressBar: ProgressBar = activity.progressBar_loading
                progressBar.visibility = View.GONE

                // A null result leaves only the hidden progress bar; a response with error set is
                // logged and not shown to the user.
                result?.let {
                    if (it.optBoolean("error")) {
                        Logger.logDebug(it.optString("message"))
                    } else {
                        // optJSONArray yields null when comments is missing or not an array, and
                        // that null is passed on to the transaction.
                        val comments = it.optJSONArray("comments")
                        // load into realm
                        activity.realm.executeTransaction(CommentsLoadTransaction(comments, activity))
                    }
                }
            }
        }
    }

    /**
     * Comment Post Task
     */
    class CommentPostTask(activity: WaypointCommentsActivity, private val uuid: String) : AsyncTask<JSONObject, Void, JSONObject?>() {
        private val activityReference = WeakReference<WaypointCommentsActivity>(activity)

        override fun doInBackground(vararg args: JSONObject?): JSONObject? {
            // Callers must pass the JSON body as the first argument; a null one throws here on the
            // background thread.
            val param = args[0]!!
            return TorrarexApi.apiInstance.postJson(TorrarexApi.PostEndpoint.WaypointsInsertComment, "/$uuid", param, null)
        }

        override fun onPostExecute(result: JSONObject?) {
            activityReference.get()?.let { activity ->
                result?.let {
                    // Failures are logged with the server message, but the dialog shows a fixed
                    // text.
                    if (it.optBoolean("error")) {
                        val error = it.optString("message")
                        Logger.logDebug(error)

                        // show alert
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(R.string.error)
                        builder.setMessage(R.string.cruise_not_processed)
                        builder.setPositiveButton(android.R.string.ok, null)
                        builder.show()
                    } else {
                        // clear input
                        activity.editText_comment.setText("")

                        // reload
                        CommentsLoadTask(activity).execute(activity.waypoint.uuid)
                    }
                }
            }
        }

    }

    /**
     * Comments Adapter
     */
    inner class CommentsAdapter(private val context: Context, data: OrderedRealmCollection<Comment>) : RealmRecyclerViewAdapter<Comment, CommentsAdapter.CommentViewHolder>(data, true) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_waypoint_comment, parent, false)
            return CommentViewHolder(view)
        }

        override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
            getItem(position)?.let {
                holder.textViewAuthor.text = it.author
                holder.textViewComment.text = it.message
                holder.textViewDateTime.text = WaypointCommentsActivity.dateFormat.format(it.createdDate)

                // align to left or right
                val lp = holder.layout.layoutParams as FrameLayout.LayoutParams
                // The casts require the item layout's root to use FrameLayout parameters and a
                // shape background.
                val background = holder.layout.background as GradientDrawable
                // Own comments, matched by userAuth against userId, align to the end with the self
                // colour and all others to the start with the other colour; both branches set
                // gravity and colour because recycled holders keep the previous row's values.
                if (it.userAuth == userId) {
                    lp.gravity = Gravity.END
                    background.setColor(ContextCompat.getColor(context, R.color.colorCommentsSelf))
                } else {
                    lp.gravity = Gravity.START
                    background.setColor(ContextCompat.getColor(context, R.color.colorCommentsOther))
                }
            }
        }

        /**
         * Caches the row's views once per holder, so binding does not look them up again.
         */
        inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val layout: LinearLayout = itemView.layout_comment
            val textViewAuthor: TextView = itemView.textView_author
            val textViewComment: TextView = itemView.textView_comment
            val textViewDateTime: TextView = itemView.textView_date_time
        }
    }

    companion object {
        /**
         * Short date-and-time format of the default locale, created once and shared by all rows.
         */
        val dateFormat: DateFormat = java.text.DateFormat.getInstance()
    }
}
