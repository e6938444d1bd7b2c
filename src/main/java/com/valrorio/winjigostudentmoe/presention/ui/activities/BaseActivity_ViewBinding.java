package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

/**
 * BaseActivity binds no views of its own; this is the base the screens' bindings extend.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
