/*
 * Wraps another tile provider and answers a request at zoom z by fetching the four child tiles at
 * zoom z+1. It draws them as quadrants of one 512-pixel PNG, so 256-pixel sources cover the same
 * area at double resolution. If all four fetches give null, it returns null. If all four are
 * NO_TILE, it returns the wrapped provider's own tile for the requested coordinates.
 */
package app.tiles

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import java.io.ByteArrayOutputStream

/**
 * Merges 4 tiles of a provider into one, so 256x256 tiles can be merged into a 512x512 tile.
 */
class QuadTileProvider(private val tileProvider: TileProvider) : TileProvider {

override fun getTile(x: Int, y: Int, zoom: Int): Tile? {

    val target = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(target)

    // The children of (x, y) run from (2x, 2y) to (2x+1, 2y+1) one zoom deeper. For example, tile
    // (3, 5) at zoom 4 draws (6, 10), (7, 10), (6, 11) and (7, 11) from zoom 5.
    val x0 = x * 2
    val y0 = y * 2
    val zoom2 = zoom + 1

    val t1 = tileProvider.getTile(x0, y0, zoom2)  // Top left
    val t2 = tileProvider.getTile(x0 + 1, y0, zoom2)  // Top right
    val t3 = tileProvider.getTile(x0, y0 + 1, zoom2)  // Bottom left
    val t4 = tileProvider.getTile(x0 + 1, y0 + 1, zoom2)  // Bottom right

    // When all four source fetches failed (null), it returns null, so the map retries the tile later.
    if (t1 == null && t2 == null && t3 == null && t4 == null) return null

    // Becomes false only in the all-NO_TILE case. That case changes what is returned at the end,
    // not what is drawn.
    var needProcessing = true

    if (t1 == TileProvider.NO_TILE && t2 == TileProvider.NO_TILE && t3 == TileProvider.NO_TILE && t4 == TileProvider.NO_TILE) {
        needProcessing = false
    } else {
        val paint = Paint()

        // A null or NO_TILE child leaves its 256-pixel quadrant transparent, because the new
        // ARGB_8888 bitmap starts fully transparent.
        if (t1 != null && t1 != TileProvider.NO_TILE) {
            val data = t1.data
            val tile = BitmapFactory.decodeByteArray(data, 0, data.size)
            canvas.drawBitmap(tile, 0f, 0f, paint)
            // recycle frees each decoded child's pixels right after drawing, before the next
            // quadrant is decoded.
            tile.recycle()
        }

        if (t2 != null && t2 != TileProvider.NO_TILE) {
            val data = t2.data
            val tile = BitmapFactory.decodeByteArray(data, 0, data.size)
            canvas.drawBitmap(tile, 256f, 0f, paint)
            tile.recycle()
        }

        if (t3 != null && t3 != TileProvider.NO_TILE) {
            val data = t3.data
            val tile = BitmapFactory.decodeByteArray(data, 0, data.size)
            canvas.drawBitmap(tile, 0f, 256f, paint)
            tile.recycle()
        }

        if (t4 != null && t4 != TileProvider.NO_TILE) {
            val data = t4.data
            val tile = BitmapFactory.decodeByteArray(data, 0, data.size)
            canvas.drawBitmap(tile, 256f, 256f, paint)
            tile.recycle()
        }
    }

    val stream = ByteArrayOutputStream()

    // PNG is lossless, so the quality value has no effect.
    target.compress(Bitmap.CompressFormat.PNG, 100, stream)

    val byteArray = stream.toByteArray()
    stream.close()

    return if (needProcessing) Tile(512, 512, byteArray) else tileProvider.getTile(x, y, zoom)

}
}
