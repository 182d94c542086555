package shadows;

import android.app.DownloadManager;
import android.net.Uri;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The device's part of DownloadManager that Robolectric leaves out: a download the test marks
 * finished hands back its file, as the system's download provider does.
 */
@Implements(DownloadManager.class)
public class ShadowFinishedDownloads extends ShadowDownloadManager {
    public static long lastId;
    public static Uri finished;

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        lastId = super.enqueue(request);
        return lastId;
    }

    @Implementation
    protected Uri getUriForDownloadedFile(long id) {
        return id == lastId ? finished : null;
    }
}
