/*
 * Shows the activity_start layout and nothing more; the skip screen's ad flow ends by starting it.
 */
package com.garvaria.wifiwalkietalkiecaller.AllAppCommon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.garvaria.wifiwalkietalkiecaller.R;

/**
 * The screen that Skip leads to.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }
}
