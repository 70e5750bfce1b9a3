/*
 * Base activity for the app's screens. onCreate registers the screen with VehicleApp and takes the
 * app's database, creating one if the app has none. The title-bar helpers work with ids the layout
 * may or may not contain. Call setupClickListeners and setActivityTitle after setContentView,
 * because both look views up.
 */
package com.dh.pandacar.yinzldemo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.dh.pandacar.R;
import com.dh.pandacar.VehicleApp;
import com.dh.pandacar.framework.db.DbManager;

/**
 * Base screen: registers itself with the application, opens the shared database and wires the
 * shared title bar (back view closes the screen, title text set by setActivityTitle).
 */
public class VehicleActivity extends FragmentActivity implements View.OnClickListener {

    /** Ids a layout may give its title-bar back view. */
    private static final int[] BACK_IDS = { R.id.bt_back, R.id.back, R.id.back_button };

    /** The shared database; set in onCreate. */
    public DbManager database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleApp.getInstance().addActivity(this);
        database = VehicleApp.getInstance().getDbHelper();
        if (database == null) {
            database = DbManager.create(this, "DH_DB.db", true);
        }
    }

    /** Wires the title bar's back view to onClick; views missing from the layout are skipped. */
    public void setupClickListeners() {
        // Checking all three ids lets layouts that use any of these names share this code.
        for (int id : BACK_IDS) {
            View back = findViewById(id);
            if (back != null) {
                back.setOnClickListener(this);
            }
        }
    }

    public void setActivityTitle(String title) {
        TextView titleView = (TextView) findViewById(R.id.tv_title_name);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the listener, so a subclass that overrides onClick keeps back
        // handling only by calling super.
        for (int id : BACK_IDS) {
            if (v.getId() == id) {
                finish();
            }
        }
    }

    public void startActivityByClass(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityByIntent(Intent intent) {
        startActivity(intent);
    }
}
