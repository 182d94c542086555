/*
 * Starts the upload through the click listener's fragment when it is run.
 */
package app.torrarex.map

class ReloadRunnable(private val parent: UploadClickListener) : Runnable {

    override fun run() {
        parent.uploadFragment.startUpload()
    }
}
