/*
 * Declares StompClient, a final Kotlin class with only a no-argument constructor.
 */
package com.solnolia.stomp

class StompClient
