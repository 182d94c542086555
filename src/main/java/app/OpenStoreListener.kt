package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

class OpenStoreListener(private val context: Context) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Opens this app's own store page, since the link uses the package name.
        val link = "market://details?id=" + context.packageName
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        context.startActivity(browserIntent)
    }
}
