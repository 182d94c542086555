package app.ui.details

import app.torrarex.map.AudioNotePlayer
import de.lordenor.masteryachting.views.WaypointDetailsLayout
import java.io.File

/**
 * [AudioNotePlayer.AudioCallback] bound to a [WaypointDetailsLayout] and a [File].
 */
class FileSelectedCallback(val layout: WaypointDetailsLayout, val file: File): AudioNotePlayer.AudioCallback
