/*
 * Declares the one method that fills a MainActivity; ActivityC implements it.
 */
package com.solnolia.android;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
