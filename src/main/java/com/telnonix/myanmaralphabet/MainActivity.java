package com.telnonix.myanmaralphabet;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.wiring.SnackbarActionListener;

/**
 * The drawing tool: a navigation host that starts at SecondFragment, whose button leads to
 * FirstFragment, and a floating button.
 */
public final class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.fab).setOnClickListener(new SnackbarActionListener());
    }
}
