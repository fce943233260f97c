package com.evvitra.strife;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

public class ProvinceBossEvent extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_boss_event);
    }
}
