/*
 * Displays the about layout and, when its back button is pressed, closes itself so the user
 * returns to the screen that opened it.
 */
package com.dranetix.wireandcabletrunksizer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class About extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
    public void backButton(View v){

        // request code used by MainActivity2 to open this screen
        int requestCode=2;
        finishActivity(requestCode);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The click handler already runs on the UI thread, so this finish happens at once.
                finish();
            }
        });
    }
}
