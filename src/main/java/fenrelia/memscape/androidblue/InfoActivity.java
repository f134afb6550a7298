/*
 * Shows an info screen whose buttons each hand off to another app and then finish this activity.
 * Three buttons open store searches. The fourth sends this package's name through a custom theme
 * action to one of two packages, preferring the free one, or else opens the free package's store
 * page.
 */
package fenrelia.memscape.androidblue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class InfoActivity extends Activity {

    private static final String TAG = "InfoActivity";

    public static final String EXTRA_OPEN = "open";
    public static final String THEME = "theme";




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);


    }



    /**
     * These public (View) handlers are presumably bound by name from the layout's onClick
     * attributes, so renaming one would break its button. Calling finish() first only schedules
     * the close, and the intent below still starts.
     */
    public void onButtonLink1Click (View v) {
        finish();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=memscape"));
        startActivity(marketIntent);
    }

    public void onButtonMoreSmartLauncherClick (View v) {
        finish();
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=memscape+smartlauncher"));
        startActivity(intent);
    }

    public void onButtonMoreCollectionsClick (View v) {
        finish();
        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=memscapeandroidblue"));
        startActivity(intent);
    }


    public void onButton1Click (View v) {
        // Both checks run before branching, and the free package wins when both are installed, so
        // only one intent is ever sent.
        boolean installedFREE = appInstalledOrNot("fenrelia.flowerfree");
        boolean installedPRO = appInstalledOrNot("fenrelia.flowerpro");
        if (installedFREE)
        {
            Intent intent = new Intent(Intent.ACTION_MAIN)
                    .setAction("fenrelia.smartlauncher.setGSLTHEME");
            // NEW_TASK lets the target start in its own task. The other flags reuse a running
            // instance instead of stacking another copy.
            intent
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            // The receiver is given this app's package name under the key "package".
            intent.putExtra("package", getPackageName());
            startActivity(intent);
            finish();
        }

        else if (installedPRO)
        {
            Intent intent = new Intent(Intent.ACTION_MAIN)
                    .setAction("fenrelia.smartlauncher.setGSLTHEME");
            intent
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            intent.putExtra("package", getPackageName());
            startActivity(intent);
            finish();
        }

        else
        {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + "fenrelia.flowerfree"));
            startActivity(marketIntent);
            finish();
        }
    }

    /**
     * Returns true only when getPackageInfo finds the package, and its NameNotFoundException means
     * not installed. The GET_ACTIVITIES detail in the result is ignored.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }

}
