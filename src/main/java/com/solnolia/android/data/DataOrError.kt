package com.solnolia.android.data

/**
 * A mutable holder pairing an optional result with a loading flag and error text.
 */
class DataOrError<T>(data: T? = null, loading: Boolean? = null, e: String? = null) {
    var data: T? = data
    var loading: Boolean? = loading
    var e: String? = e
}
