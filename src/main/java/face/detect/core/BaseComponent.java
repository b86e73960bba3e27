/*
 * Default lifecycle for components. Resume, destroy and isActive all return false, while onKeyDown
 * returns true for every key; subclasses override only what they need.
 */
package face.detect.core;

import android.app.Activity;
import android.view.KeyEvent;

import app.detect.config.ComponentConfig;

public abstract class BaseComponent implements Component {

  public Activity activity;
  public ComponentConfig config;



  @Override
  public boolean onResume() {
    return false;
  }

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public boolean onDestroy() {
    return false;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return true;
  }
}
