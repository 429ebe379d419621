package com.solnolia.android;

/**
 * Empty class with no fields or methods.
 */
public final class PlanesApplication_ComponentTreeDeps {
}
