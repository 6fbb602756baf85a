/*
 * Robolectric tests that drive HomeActivity through its launch intent, drawer, toolbar, back key,
 * offline dialog and web view client. Each test checks where an action leads: the URL last loaded
 * into the web view, the checked drawer item, the next started intent, whether a dialog is
 * showing, whether the activity is finishing, or the latest toast. Every test builds a fresh
 * activity with start, whose setup runs create, start and resume before any assertion. Drawer
 * motion is advanced by hand with settle, and dialog clicks idle the main looper so that posted
 * work runs before checks. ROOT and SECTION_ITEMS are also used by MenuActivityTest.
 */
package edu.umich.livertransplant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Base of every expected page URL: page prefixes a string resource with it, and a relative
     * path given at launch, such as "ab", is expected to load as ROOT plus that path.
     */
    static final String ROOT = "https://transplant-guide.example/";
    /** The eleven section items of the drawer, in the order of its menu and of the menu screen. */
    static final int[] SECTION_ITEMS = {R.id.nav_getting_started, R.id.nav_listed, R.id.nav_kidney,
            R.id.nav_insurance, R.id.nav_nutrition, R.id.nav_psych, R.id.nav_medicines,
            R.id.nav_transplant, R.id.nav_mentor, R.id.nav_who, R.id.nav_contact};

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * A null path skips putPath, so it stands for an intent with no path extra at all.
     */
    private HomeActivity start(String path) {
        HomeActivity.IntentBuilder builder = new HomeActivity.IntentBuilder(app());
        Intent intent = (path == null ? builder : builder.putPath(path)).build();
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static String page(int path) {
        return ROOT + app().getString(path);
    }

    /**
     * Returns null while nothing has been loaded, which the offline tests rely on.
     */
    private static String loaded(HomeActivity home) {
        return shadowOf((WebView) home.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /**
     * Throws NullPointerException if no drawer item is checked.
     */
    private static int checked(HomeActivity home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getCheckedItem().getItemId();
    }

    /**
     * Robolectric removes the intent it returns, so each call yields the next activity started
     * since the last read, or null when none is pending.
     */
    private static Intent started(HomeActivity home) {
        return shadowOf(home).getNextStartedActivity();
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Runs the drawer's slide to its end, as the frames that draw it would. */
    private static void settle(DrawerLayout drawer) {
        // Fifty 20 ms steps give one simulated second of main-looper time, and each computeScroll
        // advances the drawer's settling as a drawn frame would, so the open or close ends before
        // isDrawerOpen is asserted.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    /**
     * The latest dialog must be a support AlertDialog; idling afterwards runs whatever the click
     * posted, such as a new dialog or a page load.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void missingEmptyOrHttpPathOpensGettingStarted() {
        // All three are expected to fall back to the getting-started page: no extra, an empty
        // path, and an absolute address, which IntentBuilder drops.
        for (String path : new String[] {null, "", "https://elsewhere.example/page"}) {
            HomeActivity home = start(path);
            assertEquals(page(R.string.url_get_started), loaded(home));
            assertEquals(R.id.nav_getting_started, checked(home));
        }
        // A two-character relative path still loads as given under ROOT, while getting started
        // stays the checked drawer item.
        HomeActivity shortPath = start("ab");
        assertEquals(ROOT + "ab", loaded(shortPath));
        assertEquals(R.id.nav_getting_started, checked(shortPath));
    }

    @Test
    public void drawerItemsLoadTheirPagesOrOpenTheBrowserAndCloseTheDrawer() {
        HomeActivity home = start(null);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        NavigationView nav = home.findViewById(R.id.nav_view);
        // pages[i] is the page expected for SECTION_ITEMS[i], so both arrays must keep the same
        // order and length.
        int[] pages = {R.string.url_get_started, R.string.url_listed, R.string.url_kidney,
                R.string.url_insurance, R.string.url_nutrition, R.string.url_psych,
                R.string.url_medicine, R.string.url_transplant, R.string.url_mentor,
                R.string.url_who, R.string.url_contact};
        // Each round opens and settles the drawer, picks one item, then settles again and expects
        // that item's page loaded and the drawer closed.
        for (int i = 0; i < SECTION_ITEMS.length; i++) {
            drawer.openDrawer(GravityCompat.START);
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            nav.getMenu().performIdentifierAction(SECTION_ITEMS[i], 0);
            settle(drawer);
            assertEquals(page(pages[i]), loaded(home));
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // The calculator item is hidden, yet performIdentifierAction still runs its handler, which
        // the test expects to send the MELD URL out as an intent.
        assertFalse(nav.getMenu().findItem(R.id.nav_calculator).isVisible());
        nav.getMenu().performIdentifierAction(R.id.nav_my_um, 0);
        Intent portal = started(home);
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals(home.getString(R.string.url_my_um), portal.getDataString());
        nav.getMenu().performIdentifierAction(R.id.nav_calculator, 0);
        assertEquals(home.getString(R.string.url_meld), started(home).getDataString());
    }

    @Test
    public void noNetworkShowsDialogWhoseCancelOnlyDismisses() {
        // A null active network stands for being offline; it is set before start so the check
        // already fails at launch.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        HomeActivity home = start(app().getString(R.string.url_kidney));
        assertNull(loaded(home));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The negative button only closes the dialog: nothing is retried and nothing is loaded.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(loaded(home));
    }

    @Test
    public void tryAgainRetriesThePickedPageThroughTheSameCheck() {
        HomeActivity home = start(null);
        // Keeps the default connected network so that it can be restored later in the test.
        NetworkInfo up = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_kidney, 0);
        Dialog first = ShadowDialog.getLatestDialog();
        // Retrying while still offline closes the first dialog and shows a new one, so a retry
        // passes through the same check; the launch page stays loaded.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(page(R.string.url_get_started), loaded(home));
        // Once the network is back, a retry loads the kidney page that was picked rather than the
        // launch page.
        shadowOf(connectivity()).setActiveNetworkInfo(up);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(page(R.string.url_kidney), loaded(home));
    }

    @Test
    public void headerButtonsOpenFacebookEmailAndPhone() {
        HomeActivity home = start(null);
        // The header is header view 0; each button is expected to start an intent whose data
        // string is the matching resource: a view for the Facebook URL, a sendto for the email
        // address and a dial for the phone number.
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        header.findViewById(R.id.header_facebook).performClick();
        Intent facebook = started(home);
        assertEquals(Intent.ACTION_VIEW, facebook.getAction());
        assertEquals(home.getString(R.string.url_facebook), facebook.getDataString());
        header.findViewById(R.id.header_e_mail).performClick();
        Intent email = started(home);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(home.getString(R.string.email), email.getDataString());
        header.findViewById(R.id.header_phone).performClick();
        Intent phone = started(home);
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals(home.getString(R.string.phone), phone.getDataString());
    }

    @Test
    public void toolbarHomeActionFinishes() {
        HomeActivity home = start(null);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // true means the toolbar item was handled, and handling it finishes the activity.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_home, 0));
        assertTrue(home.isFinishing());
    }

    @Test
    public void backClosesAnOpenDrawerFirstThenLeaves() {
        HomeActivity home = start(null);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, the first back press only closes it and the activity keeps
        // running.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        // With the drawer closed, a back press finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void linksRouteBySiteAndAddress() {
        HomeActivity home = start(null);
        WebView webView = home.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A page of the site is handled in the app: true is returned and it loads into the same
        // web view, with no intent started.
        assertTrue(client.shouldOverrideUrlLoading(webView, page(R.string.url_who)));
        assertEquals(page(R.string.url_who), loaded(home));
        assertNull(started(home));

        // A PDF under ROOT is handed out as an ACTION_VIEW intent instead of being loaded.
        client.shouldOverrideUrlLoading(webView, ROOT + "forms/diet.pdf");
        Intent pdf = started(home);
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals(ROOT + "forms/diet.pdf", pdf.getDataString());

        // These four addresses open WebViewActivity, with the address passed in its
        // WEBSITE_ADDRESS extra.
        for (int listed : new int[] {R.string.url_meld, R.string.url_choosemyplate,
                R.string.url_bmical, R.string.url_specialy_pharmacy}) {
            client.shouldOverrideUrlLoading(webView, home.getString(listed));
            Intent inApp = started(home);
            assertEquals(WebViewActivity.class.getName(), inApp.getComponent().getClassName());
            assertEquals(home.getString(listed), inApp.getStringExtra(WebViewActivity.WEBSITE_ADDRESS));
        }

        // Any other host goes out through ACTION_VIEW, and the web view keeps showing the who
        // page.
        client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/page");
        Intent outside = started(home);
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://elsewhere.example/page", outside.getDataString());
        assertEquals(page(R.string.url_who), loaded(home));
    }

    @Test
    public void mailHandlerGoesToMentorPageWithToast() {
        HomeActivity home = start(null);
        WebView webView = home.findViewById(R.id.web_view);
        // Calling onPageFinished directly with ROOT plus mail_handler.php stands for the page
        // reached after the form posts; the mentor page and the confirmation toast are expected.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, ROOT + "mail_handler.php");
        assertEquals(page(R.string.url_mentor), loaded(home));
        assertEquals(home.getString(R.string.email_confirmation), ShadowToast.getTextOfLatestToast());
    }
}
