package com.dallero.personalvpn.utilities.general

import android.widget.ImageView
import com.bumptech.glide.Glide

class GlideUtilities {

    /**
     * Shows the drawable named flag_<code> (e.g. flag_de for "de"), or a plain map icon when the
     * app carries no flag for that country.
     */
    fun loadFlagImage(imageView: ImageView, flagCode: String) {
        val context = imageView.context
        val flagId = context.resources.getIdentifier("flag_$flagCode", "drawable", context.packageName)
        Glide.with(imageView)
            .load(if (flagId != 0) flagId else android.R.drawable.ic_menu_mapmode)
            .into(imageView)
    }
}
