/*
 * Robolectric tests for the screen the package's launch intent opens, expected to be MenuActivity,
 * and for HomeActivity.IntentBuilder. Section buttons are tested end to end: each click's intent
 * starts a fresh HomeActivity, whose loaded URL and checked drawer item are compared with
 * HomeActivityTest.ROOT and SECTION_ITEMS. Button order therefore has to follow that array.
 */
package edu.umich.livertransplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private MenuActivity startFromLauncher() throws Exception {
        // The activity is resolved through the package manager's launch intent instead of being
        // named, so the cast to MenuActivity fails if another activity is the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("edu.umich.livertransplant");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        return (MenuActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    private ViewGroup sectionButtons(MenuActivity menu) {
        // The section buttons are taken as the children of the portal button's parent, so the
        // portal button is one of them.
        return (ViewGroup) menu.findViewById(R.id.patent_portal).getParent();
    }

    @Test
    public void launcherOpensMenuWithToolbarAndButtons() throws Exception {
        MenuActivity menu = startFromLauncher();
        Toolbar toolbar = menu.findViewById(R.id.toolbar);
        assertEquals("", toolbar.getTitle());
        assertNotNull(menu.getSupportActionBar());
        // Twelve children: the eleven section buttons tried at indexes 0 to 10 together with the
        // portal button.
        assertEquals(12, sectionButtons(menu).getChildCount());
    }

    @Test
    public void sectionButtonOpensHomeOnItsPageWithItsDrawerItemChecked() throws Exception {
        MenuActivity menu = startFromLauncher();
        for (int i = 0; i < HomeActivityTest.SECTION_ITEMS.length; i++) {
            // Child i must match SECTION_ITEMS[i], and its tag holds the relative path expected
            // after ROOT.
            View button = sectionButtons(menu).getChildAt(i);
            button.performClick();
            Intent intent = shadowOf(menu).getNextStartedActivity();
            // Robolectric only records the started intent, so it is passed by hand to a new
            // HomeActivity.
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            WebView webView = home.findViewById(R.id.web_view);
            assertEquals(HomeActivityTest.ROOT + button.getTag(),
                    shadowOf(webView).getLastLoadedUrl());
            NavigationView nav = home.findViewById(R.id.nav_view);
            assertEquals(HomeActivityTest.SECTION_ITEMS[i], nav.getCheckedItem().getItemId());
        }
    }

    @Test
    public void portalButtonViewsPatientPortal() throws Exception {
        MenuActivity menu = startFromLauncher();
        menu.findViewById(R.id.patent_portal).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(menu.getString(R.string.url_my_um), intent.getDataString());
    }

    @Test
    public void intentBuilderStoresRelativePathAndDropsHttpOne() {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        Intent relative = new HomeActivity.IntentBuilder(context).putPath("medicines/").build();
        assertEquals(HomeActivity.class.getName(), relative.getComponent().getClassName());
        // A relative path is kept as given in EXTRA_PATH, and the intent targets HomeActivity.
        assertEquals("medicines/", relative.getStringExtra(HomeActivity.EXTRA_PATH));
        Intent absolute = new HomeActivity.IntentBuilder(context).putPath("https://a.example/x").build();
        // An absolute address leaves no EXTRA_PATH at all, so HomeActivity falls back as for a
        // missing path.
        assertFalse(absolute.hasExtra(HomeActivity.EXTRA_PATH));
        assertNull(absolute.getStringExtra(HomeActivity.EXTRA_PATH));
    }
}
