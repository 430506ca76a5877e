/*
 * Fills one country row with a title, a flag image and a selected or normal look. The flag is
 * loaded through GlideUtilities using the lowercased flag name. The views are looked up once when
 * the holder is built and reused on every bind. bind also keeps the item in ctrItem, so code
 * holding the holder can read which item the row shows.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dallero.personalvpn.R
import com.dallero.personalvpn.model.recycleritems.CtrRecyclerItemModel
import com.dallero.personalvpn.utilities.general.GlideUtilities

import java.util.Locale

class CtrViewHolder(itemView: View) : BaseViewHolder<CtrRecyclerItemModel>(itemView) {
    /**
     * Reading this before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var ctrItem: CtrRecyclerItemModel

    val ctrItemCardView: CardView = itemView.findViewById(R.id.ctr_item_cardview)
    val ctrItemView: ConstraintLayout = itemView.findViewById(R.id.ctr_item_view)
    val leftImageView: ImageView = itemView.findViewById(R.id.server_location_flag_imageview)
    val navigationImageView: ImageView = itemView.findViewById(R.id.navigation_imageview)
    val textView: TextView = itemView.findViewById(R.id.server_name_textview)

    private val glideUtilities = GlideUtilities()

    override fun bind(item: CtrRecyclerItemModel) {
        ctrItem = item
        textView.text = item.title
        // Locale.ENGLISH keeps lowercasing the same on every device locale, so the flag name does
        // not change on a locale such as Turkish.
        glideUtilities.loadFlagImage(leftImageView, item.countryFlag.toLowerCase(Locale.ENGLISH))

        // Both branches set the icon, background and elevation, so a recycled row never keeps the
        // previous item's look. Selected rows get a down arrow and elevation 2; normal rows get a
        // right arrow and elevation 1.
        if (item.isSelected) {
            navigationImageView.setImageResource(R.mipmap.ic_navigation_down_36)
            ctrItemView.setBackgroundResource(R.drawable.server_location_list_item_background_selected)
            ctrItemCardView.cardElevation = 2f
        } else if (!item.isSelected) {
            navigationImageView.setImageResource(R.mipmap.ic_navigation_right_36)
            ctrItemView.setBackgroundResource(R.drawable.server_location_list_item_background_normal)
            ctrItemCardView.cardElevation = 1f
        }
    }
}
