package app.tiles;

import static org.junit.Assert.assertNull;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuadTileProviderTest {

    @Test
    public void offlineSourceTilesGiveNoTileSoTheMapRetries() {
        // Each of the four source fetches fails, as a UrlTileProvider's does without a connection.
        assertNull(new QuadTileProvider((x, y, zoom) -> null).getTile(3, 5, 10));
    }
}
