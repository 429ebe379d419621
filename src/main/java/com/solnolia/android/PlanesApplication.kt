package com.solnolia.android

import dagger.hilt.android.HiltAndroidApp

/**
 * Application class for Planes app
 * Initializes Hilt dependency injection
 */
@HiltAndroidApp
class PlanesApplication : Hilt_PlanesApplication()
