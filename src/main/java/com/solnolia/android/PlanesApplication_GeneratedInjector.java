/*
 * Declares the method that fills a PlanesApplication; SingletonC implements it.
 */
package com.solnolia.android;

public interface PlanesApplication_GeneratedInjector {
  void injectPlanesApplication(PlanesApplication planesApplication);
}
