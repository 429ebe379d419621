package com.solnolia.stomp

/**
 * No members; final by default, so it cannot be subclassed.
 */
class StompClient
