/*
 * Base for view holders that bind a single model type T, as PopViewHolder and RgnViewHolder do.
 */
package com.dallero.personalvpn.views.adapters.recycler.servers.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T)
}
