/*
 * Holds the title, text and optional link of one credits entry.
 */
package com.solnolia.android.screens.about

/**
 * One credits entry; an entry with a link shows a button with textButton that opens it.
 */
data class AboutEntryModel(
    val title: String,
    val text: String,
    val linkButton: String = "",
    val textButton: String = "",
) {
    /**
     * An entry without a link shows no button.
     */
    fun hasButton() = linkButton.isNotEmpty()
}
