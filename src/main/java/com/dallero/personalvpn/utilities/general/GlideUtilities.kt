package com.dallero.personalvpn.utilities.general

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dallero.personalvpn.R

class GlideUtilities {

    /**
     * Shows the drawable named flag_<code> (e.g. flag_de for "de"), or the plain placeholder flag
     * when the app carries no flag for that country.
     */
    fun loadFlagImage(imageView: ImageView, flagCode: String) {
        val context = imageView.context
        val flagId = context.resources.getIdentifier("flag_$flagCode", "drawable", context.packageName)
        Glide.with(imageView)
            .load(if (flagId != 0) flagId else R.drawable.placeholder_flag)
            .into(imageView)
    }
}
