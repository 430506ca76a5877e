package com.dallero.personalvpn.model.common

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * A favourite location as sent between the server list screens; dbId is the pop's id.
 */
@Parcelize
data class FavoriteItemModel(
    var dbId: Long = 0,
    var title: String = ""
) : Parcelable
