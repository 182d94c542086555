/*
 * Broadcast receiver that, on each broadcast, reads the active network and writes a description
 * into the upload fragment's connected-via label. With no network the label shows the
 * not-connected text in red. Wi-Fi shows the type name. Mobile shows the subtype name with the
 * generation from NetworkUtils, coloured by generation. Any other type shows its type name in the
 * disabled text colour. The broadcast's own context and intent are ignored.
 */
package app.ui.misc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ViewIds
import app.torrarex.map.UploadFragment
import de.lordenor.masteryachting.R

class ConnectivityReceiver(private val listener: ConnectivityListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // The cast throws ClassCastException when the listener is any ConnectivityListener other
        // than an UploadFragment.
        val fragment = listener as UploadFragment
        // Returns early when the fragment has no context, since the label text and colours need
        // it.
        val context = fragment.context ?: return
    
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
    
    
        if (activeNetwork == null) {
            (fragment.findCachedViewById(ViewIds.textView_connected_via) as TextView).apply {
                text = fragment.getString(R.string.not_connected)
                setTextColor(ContextCompat.getColor(context, R.color.colorRed))
            }
        }
        else { // connected to the internet
            when (activeNetwork.type) {
                ConnectivityManager.TYPE_WIFI       -> {
                    (fragment.findCachedViewById(ViewIds.textView_connected_via) as TextView).apply {
                        text = activeNetwork.typeName
                        setTextColor(ContextCompat.getColor(context, R.color.colorConnectionWIFI))
                    }
                }
                ConnectivityManager.TYPE_MOBILE     -> {
                    // Example: subtype LTE yields TYPE_4G, so the label reads the subtype name
                    // followed by (4G) in the 4G colour.
                    val networkType = NetworkUtils.getNetworkType(activeNetwork)
                    (fragment.findCachedViewById(ViewIds.textView_connected_via) as TextView).apply {
                        // For TYPE_UNKNOWN the label is empty, so the text ends in empty
                        // parentheses.
                        text = String.format("%s (%s)", activeNetwork.subtypeName,
                                networkType.label)
                        setTextColor(when (networkType) {
                            NetworkUtils.NetworkType.TYPE_UNKNOWN   -> ContextCompat.getColor(context, R.color.colorDisabledDarkText)
                            NetworkUtils.NetworkType.TYPE_2G        -> ContextCompat.getColor(context, R.color.colorConnection2G)
                            NetworkUtils.NetworkType.TYPE_3G        -> ContextCompat.getColor(context, R.color.colorConnection3G)
                            NetworkUtils.NetworkType.TYPE_4G        -> ContextCompat.getColor(context, R.color.colorConnection4G)
                        })
                    }
                }
                else                                -> {     // some other connection (cable connection, ...)
                    (fragment.findCachedViewById(ViewIds.textView_connected_via) as TextView).apply {
                        text = activeNetwork.typeName
                        setTextColor(ContextCompat.getColor(context, R.color.colorDisabledDarkText))
                    }
                }
            }
        }
    }
    
    /**
     * Marker interface with no members; it only carries the fragment into the receiver.
     */
    interface ConnectivityListener
}
