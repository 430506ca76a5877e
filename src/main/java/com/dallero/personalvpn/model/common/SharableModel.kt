/*
 * Immutable holder for a list of attachment URIs to share.
 */
package com.dallero.personalvpn.model.common

import android.net.Uri

data class SharableModel(val attachmentUris: ArrayList<Uri>)
