/*
 * Displays one frame chosen elsewhere. onCreate reads the shared static AppUtils.selectedPosition,
 * so the grid must set it before starting this activity. The drawable is then resolved by name and
 * handed to App_Application.imageLoader, and Up finishes back to the screen that started it.
 */
package com.evrorex.lovelyringphotoframes.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evrorex.lovelyringphotoframes.App_Application;
import com.evrorex.lovelyringphotoframes.R;
import com.evrorex.lovelyringphotoframes.Utility.AppUtils;

/**
 * Shows the frame that the grid selected: position N holds frame_(N + 1).
 */
public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The drawable is resolved by name at run time: selectedPosition 3 looks up frame_4.
        // getIdentifier returns 0 when no such drawable exists.
        int drawableId = getResources().getIdentifier("frame_" + (AppUtils.selectedPosition + 1),
                "drawable", getPackageName());
        App_Application.imageLoader.displayImage("drawable://" + drawableId, (ImageView) findViewById(R.id.preview_frame));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the preview and returns to the grid.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
