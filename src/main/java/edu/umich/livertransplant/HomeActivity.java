/*
 * Shows the guide's pages in one WebView under a navigation drawer, loading page paths relative to
 * a fixed root address. onCreate sets up the toolbar and drawer, checks the drawer item that
 * matches any path passed in the intent, then hands the path to setupWebView. Drawer taps and the
 * Try again button both go through navigateIfPossible, which checks connectivity before loadUrl.
 * The WebView client keeps root-address pages in this view, sends outside links to WebViewActivity
 * or to other apps, and returns to the mentor page once the mail handler page finishes.
 * IntentBuilder builds the intent that opens this screen at a given path.
 */
package edu.umich.livertransplant;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Intent extra holding a page path relative to ROOT_URL; onCreate reads it and
     * IntentBuilder.putPath writes it.
     */
    static final String EXTRA_PATH = "extra.home.path";
    /**
     * Used as a prefix test twice: putPath refuses paths that start with it, and onLoadResource
     * skips resources that don't, so a data: URL is neither logged nor passed on.
     */
    private static final String HTTP_PREFIX = "http";
    private static final String ROOT_URL = "https://transplant-guide.example/";
    /**
     * Matched against the end of each finished page's URL; a load that ends on it sends the view
     * back to the mentor page.
     */
    private static final String MAIL_REDIRECT = "mail_handler.php";

    /**
     * Assigned in setupWebView, and loadUrl depends on it, so navigateIfPossible must not run
     * before setupWebView has set it.
     */
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");

        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        final NavigationView navigationView = findViewById(R.id.nav_view);
        Menu navigationMenu = navigationView.getMenu();
        MenuItem calc = navigationMenu.findItem(R.id.nav_calculator);
        // The calculator item is hidden, so the nav_calculator branch in onNavigationItemSelected
        // can't be reached from the drawer while it stays hidden.
        calc.setVisible(false);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.nav_getting_started);
        String path = getIntent().getStringExtra(EXTRA_PATH);

        // Paths of two characters or fewer keep the default check, even though setupWebView still
        // loads any non-empty path.
        if (path != null && path.length() > 2) {
            // getNavIndex returns a position in the menu, not an item id, so this depends on the
            // order of items in the drawer menu.
            navigationView.getMenu().getItem(getNavIndex(path)).setChecked(true);
        }
        setupWebView(path);
    }

    /**
     * Compares the path with each page-path string resource and returns that page's menu position;
     * an unknown path falls back to 0, the first item. The numbers are positions, so medicine
     * gives 6 and transplant 7 although transplant is tested first; change them together with the
     * menu order.
     */
    private int getNavIndex(String path) {
        if (path.equals(getString(R.string.url_get_started))) {
            return 0;
        } else if (path.equals(getString(R.string.url_listed))) {
            return 1;
        } else if (path.equals(getString(R.string.url_kidney))) {
            return 2;
        } else if (path.equals(getString(R.string.url_insurance))) {
            return 3;
        } else if (path.equals(getString(R.string.url_nutrition))) {
            return 4;
        } else if (path.equals(getString(R.string.url_psych))) {
            return 5;
        } else if (path.equals(getString(R.string.url_transplant))) {
            return 7;
        } else if (path.equals(getString(R.string.url_medicine))) {
            return 6;
        } else if (path.equals(getString(R.string.url_mentor))) {
            return 8;
        } else if (path.equals(getString(R.string.url_who))) {
            return 9;
        } else if (path.equals(getString(R.string.url_contact))) {
            return 10;
        } else {
            return 0;
        }
    }


    public void onFacebookClick(View v){
        // The View parameter fits a layout onClick handler; the Facebook URL resource goes to
        // whatever app handles ACTION_VIEW.
        Intent facebook = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_facebook)));
        startActivity(facebook);
    }

    public void onEmailClick(View v){
        // ACTION_SENDTO takes the recipient from the data URI, so the email resource has to be a
        // full mailto: URI.
        Intent email = new Intent(Intent.ACTION_SENDTO);
        email.setData(Uri.parse(getString(R.string.email)));
        startActivity(email);
    }
    public void onPhoneClick(View v){
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission; the phone resource has to be a tel: URI.
        Intent phone = new Intent(Intent.ACTION_DIAL);
        phone.setData(Uri.parse(getString(R.string.phone)));
        startActivity(phone);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_toolbar, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only when the drawer is already shut does it leave the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each page item loads through navigateIfPossible, so a tap while offline shows the retry
        // dialog and loads nothing.
        if (id == R.id.nav_getting_started) {
            navigateIfPossible(getString(R.string.url_get_started));
        } else if (id == R.id.nav_listed) {
            navigateIfPossible(getString(R.string.url_listed));

        } else if (id == R.id.nav_kidney) {
            navigateIfPossible(getString(R.string.url_kidney));
        } else if (id == R.id.nav_medicines) {
            navigateIfPossible(getString(R.string.url_medicine));
        } else if (id == R.id.nav_insurance) {
            navigateIfPossible(getString(R.string.url_insurance));
        } else if (id == R.id.nav_nutrition) {
            navigateIfPossible(getString(R.string.url_nutrition));
        } else if (id == R.id.nav_transplant) {
            navigateIfPossible(getString(R.string.url_transplant));
        } else if (id == R.id.nav_psych) {
            navigateIfPossible(getString(R.string.url_psych));
        } else if (id == R.id.nav_mentor) {
            navigateIfPossible(getString(R.string.url_mentor));
        } else if (id == R.id.nav_who) {
            navigateIfPossible(getString(R.string.url_who));
        } else if (id == R.id.nav_contact) {
            navigateIfPossible(getString(R.string.url_contact));
        } else if (id == R.id.nav_my_um) {
            // The portal item opens outside the app through ACTION_VIEW rather than in this
            // WebView.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_my_um)));
            startActivity(browserIntent);
        }else if(id==R.id.nav_calculator){
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_meld)));
            startActivity(browserIntent);
        }

        // Runs for every item, even an id that matches no branch; returning true marks the tapped
        // item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home action finishes this activity, which returns to the screen below it on the back
        // stack.
        if (item.getItemId() == R.id.action_home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * True when an active network is connected or still connecting; no active network (null)
     * counts as offline.
     */
    private boolean checkConnectionStatus() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting());
    }

    /**
     * Loads the path when online. When offline it shows a two-button dialog and loads nothing, and
     * Cancel only closes the dialog, so the WebView stays on its current page.
     */
    private void navigateIfPossible(final String path) {
        if (checkConnectionStatus()) {
            loadUrl(path);
        } else {
            // Declared final so that both click listeners can dismiss it.
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setTitle(R.string.connection_alert_title);
            dialog.setMessage(getString(R.string.connection_alert_body));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.connection_alert_try_again), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Try again retries the path that failed. It goes back through the
                    // connection check, so it can show the dialog again.
                    navigateIfPossible(path);
                    dialog.dismiss();
                }
            });
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.connection_alert_try_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    private void loadUrl(String path) {
        // Paths are relative to ROOT_URL; for example, the path x.html loads ROOT_URL followed by
        // x.html.
        mWebView.loadUrl(ROOT_URL + path);
    }

    private void setupWebView(String path) {
        mWebView = findViewById(R.id.web_view);
        // A null or empty path falls back to the getting-started page.
        if (path != null && !path.isEmpty()) {
            navigateIfPossible(path);
        } else {
            navigateIfPossible(getString(R.string.url_get_started));
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs outside ROOT_URL never load in this view: the four addresses checked below
                // open in WebViewActivity, and any other goes to ACTION_VIEW.
                if (!url.startsWith(ROOT_URL)) {
                    if(shouldOpenInAppForURL(url)){
                        Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                        intent.putExtra(WebViewActivity.WEBSITE_ADDRESS, url);
                        startActivity(intent);

                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                } else if(url.substring(url.length()-3).equals("pdf")){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that this method has handled every URL,
                // including those it loads itself through view.loadUrl.
                return true;
            }

            // Needs an exact string match with one of four resource URLs, so a variant with an
            // added query or trailing slash opens outside the app.
            private Boolean shouldOpenInAppForURL(String url){

                if(url.equals(getString(R.string.url_meld))){
                    return true;
                }else if(url.equals(getString(R.string.url_choosemyplate))){
                    return true;
                }else if(url.equals(getString(R.string.url_bmical))){
                    return true;
                }else if(url.equals(getString(R.string.url_specialy_pharmacy))){
                    return true;
                }else{
                    return false;
                }

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                // Only resources starting with http, which covers https, are logged and passed to
                // super; any other resource returns early.
                if (!url.startsWith(HTTP_PREFIX)) {
                    return;
                }
                Log.d("WEB", url);
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once the mail handler page finishes, the view goes to the mentor page and a long
                // toast confirms the email.
                if (url.endsWith(MAIL_REDIRECT)) {
                    view.loadUrl(ROOT_URL + getString(R.string.url_mentor));
                    Toast.makeText(HomeActivity.this, R.string.email_confirmation, Toast.LENGTH_LONG).show();
                }
                super.onPageFinished(view, url);
            }
        });
    }

    public static class IntentBuilder {

        Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, HomeActivity.class);
        }

        public IntentBuilder putPath(String path) {
            Log.d("PATH TO LOPAD", path);
            // A full http URL is left out, so the intent carries no path and HomeActivity opens at
            // the getting-started page. The path has to be non-null, because startsWith is called
            // on it.
            if (!path.startsWith(HTTP_PREFIX)) {
                mIntent.putExtra(EXTRA_PATH, path);
            }
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
