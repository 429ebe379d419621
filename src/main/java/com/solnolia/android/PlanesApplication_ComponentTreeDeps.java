/*
 * Empty final class with no members, fields or behavior.
 */
package com.solnolia.android;

public final class PlanesApplication_ComponentTreeDeps {
}
