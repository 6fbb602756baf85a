/*
 * Shows a menu screen whose buttons all call navigate. The patient-portal button opens its address
 * outside the app, and any other button's String tag becomes the page path handed to HomeActivity.
 */
package edu.umich.livertransplant;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

public class MenuActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        setContentView(R.layout.activity_menu);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        super.onStart();
    }

    public void navigate(View v) {
        if (v.getId() == R.id.patent_portal) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_my_um))));
        } else {
            // The tag has to be a String; a tag starting with http reaches HomeActivity without a
            // path.
            startActivity(new HomeActivity.IntentBuilder(this).putPath((String)v.getTag()).build());
        }
    }

}
