/*
 * Robolectric tests that start InfoActivity through the package's launch intent, click one of its
 * buttons by position, and check the intent that the click starts. Each call to click builds a new
 * activity. Installing a launcher package on the shared shadow package manager changes what button
 * 0 sends.
 */
package fenrelia.memscape.androidblue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * Packages installed through its shadow stay visible to every activity built later in the same
     * test.
     */
    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();

    /**
     * Index counts children of the first view under the content root. Index 0 is the theme button,
     * 1 to 3 are store searches. Every click must finish the activity and leave a started intent
     * to return.
     */
    private Intent click(int index) {
        Intent launch = packageManager.getLaunchIntentForPackage("fenrelia.memscape.androidblue");
        assertEquals(InfoActivity.class.getName(), launch.getComponent().getClassName());
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, launch).setup().get();
        ViewGroup screen = activity.findViewById(android.R.id.content);
        Button button = (Button) ((ViewGroup) screen.getChildAt(0)).getChildAt(index);
        assertTrue(button.getText().length() > 0);
        assertTrue(button.performClick());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * With this launcher installed, button 0 sends the theme action with this app's package name
     * instead of opening a store page.
     */
    private void assertThemeSentWhenInstalled(String launcher) {
        PackageInfo info = new PackageInfo();
        info.packageName = launcher;
        shadowOf(packageManager).installPackage(info);
        Intent intent = click(0);
        assertEquals("fenrelia.smartlauncher.setGSLTHEME", intent.getAction());
        assertEquals("fenrelia.memscape.androidblue", intent.getStringExtra("package"));
    }

    @Test
    public void storeButtonsOpenTheirSearches() {
        assertEquals("market://search?q=memscape", click(1).getDataString());
        assertEquals("market://search?q=memscape+smartlauncher", click(2).getDataString());
        assertEquals("market://search?q=memscapeandroidblue", click(3).getDataString());
    }

    @Test
    public void themeGoesToTheFreeLauncher() {
        assertThemeSentWhenInstalled("fenrelia.flowerfree");
    }

    @Test
    public void themeGoesToTheProLauncher() {
        assertThemeSentWhenInstalled("fenrelia.flowerpro");
    }

    @Test
    public void themeWithoutLauncherOpensItsStorePage() {
        // With no launcher installed, button 0 falls back to the free launcher's store details
        // page.
        assertEquals("market://details?id=fenrelia.flowerfree", click(0).getDataString());
    }
}
