package app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import de.lordenor.masteryachting.R;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void everyViewIdIsTheResourceIdOfItsName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Field field : ViewIds.class.getFields()) {
            int id = field.getInt(null);
            assertEquals(field.getName(), id, R.id.class.getField(field.getName()).getInt(null));
            assertEquals(field.getName(), app.getResources().getResourceEntryName(id));
        }
    }
}
