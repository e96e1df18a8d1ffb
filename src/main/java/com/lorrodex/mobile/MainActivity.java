package com.lorrodex.mobile;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The launch theme (Theme_App_SplashScreen) ends when the app's own window opens.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
