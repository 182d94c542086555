package de.lordenor.masteryachting.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule

/**
 * `GlideModule` implementation for the app.
 */
class MyAppGlideModule : AppGlideModule() {

    /**
     * Method to apply stuff to the built glide.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Only Glide messages at warning level and above reach the log.
        builder.setLogLevel(Log.WARN)
    }

}
