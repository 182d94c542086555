package de.lordenor.masteryachting.utils;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ui.misc.RequestManagerImpl;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyAppGlideModuleTest {

    // Glide finds the app's module through the generated module and builds the app's managers.
    @Test
    public void glideUsesTheAppModule() {
        assertTrue(Glide.with(RuntimeEnvironment.getApplication()) instanceof RequestManagerImpl);
    }
}
