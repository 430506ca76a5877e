package com.dallero.personalvpn.model.common

import android.net.Uri

/**
 * A null body leaves the email text unset.
 */
data class EmailModel(
    val addresses: ArrayList<String>,
    val subject: String,
    val body: String?,
    val attachmentUris: ArrayList<Uri>
)
