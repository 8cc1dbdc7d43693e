/*
 * Launcher screen that shows its layout and, 2000 ms later, runs SplashRedirectTask on the main
 * thread.
 */
package com.zalrelin.cricket.mydream.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrelin.cricket.mydream.R;

import app.login.callbacks.SplashRedirectTask;

/**
 * The launcher: shows the splash screen, then SplashRedirectTask opens the next screen.
 */
public class SplashScreenActivity extends AppCompatActivity {

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        context = SplashScreenActivity.this;
        // Posted to the main looper so the task may touch views. It is scheduled once per
        // onCreate, so a recreated activity schedules another.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashRedirectTask(this), 2000);
    }
}
