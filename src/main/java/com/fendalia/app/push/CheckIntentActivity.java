/*
 * Activity that finishes as soon as it is created; ImitateNotificationActivity starts it when the
 * push id extra is missing.
 */
package com.fendalia.app.push;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public class CheckIntentActivity extends AppCompatActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
