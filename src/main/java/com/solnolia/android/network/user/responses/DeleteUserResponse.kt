/*
 * Has no fields: only whether the deactivate call succeeded counts.
 */
package com.solnolia.android.network.user.responses

class DeleteUserResponse
