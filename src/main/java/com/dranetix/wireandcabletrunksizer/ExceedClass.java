/*
 * Shows the screen used when the computed total area is above the largest trunk capacity value,
 * and closes itself when its back button is pressed.
 */
package com.dranetix.wireandcabletrunksizer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ExceedClass extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exceed_class);
    }
    public void backButton(View v){

        // request code used by MainActivity2 to open this screen
        int requestCode=3;
        finishActivity(requestCode);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finishing returns to the calculator screen that opened this one.
                finish();
            }
        });
    }
}
