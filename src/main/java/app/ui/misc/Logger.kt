package app.ui.misc

import android.util.Log

object Logger {
    fun logDebug(msg: String): Int {
        return Log.d(getCallerLocation(), msg)
    }
    
    fun logWarning(msg: String): Int {
        return Log.w(getCallerLocation(), msg)
    }
    
    /**
     * Returns "(file:line)" of the code that called the logging function.
     */
    fun getCallerLocation(): String {
        // Frame 0 is this method and frame 1 is logDebug or logWarning, so frame 2 is their
        // caller. Calling this through any other number of frames tags the wrong location.
        val ste = Exception().stackTrace[2]
        val fileName = ste.fileName
        val lineNumber = ste.lineNumber
        return "($fileName:$lineNumber)"
    }
}
