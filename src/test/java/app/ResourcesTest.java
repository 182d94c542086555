/*
 * Checks the app's resources under Robolectric in two ways. Each public field of ViewIds must
 * equal the R.id field of the same name and resolve back to that entry name. Each layout with XML
 * in this module must inflate in a themed context. Layouts in NOT_YET are skipped, and inflation
 * failures are collected so that one assertion reports all of them together.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import de.lordenor.masteryachting.R;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    // Layouts that need more than a themed context: WaypointDetailsLayout opens the default
    // Realm (set up by MyApplication), and activity_maps holds a fragment that needs its activity.
    private static final List<String> NOT_YET = Arrays.asList(
            "activity_edit_waypoint", "activity_maps", "fragment_torrarex_map");

    @Test
    public void everyViewIdIsTheResourceIdOfItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Field field : ViewIds.class.getFields()) {
            int id = field.getInt(null);
            // The field name is both the failure message and the R.id field to look up, so a
            // ViewIds field with no R.id counterpart throws NoSuchFieldException and fails the
            // test.
            assertEquals(field.getName(), id, R.id.class.getField(field.getName()).getInt(null));
            assertEquals(field.getName(), app.getResources().getResourceEntryName(id));
        }
    }

    @Test
    public void everyAppLayoutInflates() throws Exception {
        // AppTheme is applied so that theme attributes referenced by the layouts resolve against
        // the app's own theme.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // Only layouts whose XML sits in this module's source tree are inflated; the relative
            // path is resolved against the test's working directory.
            if (!new File("src/main/res/layout/" + field.getName() + ".xml").exists() || NOT_YET.contains(field.getName())) {
                continue;
            }
            try {
                // A parent with attachToRoot false lets the root's layout params be built without
                // adding the view anywhere.
                inflater.inflate(field.getInt(null), new FrameLayout(context), false);
            } catch (RuntimeException e) {
                // The cause is recorded rather than the wrapping exception because it carries the
                // underlying error.
                failed.add(field.getName() + ": " + e.getCause());
            }
        }
        // Comparing with an empty list puts every failing layout into the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
