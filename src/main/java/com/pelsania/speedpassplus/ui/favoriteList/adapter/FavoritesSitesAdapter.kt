/*
 * Lists favorite sites in a RecyclerView. Each row shows the station address over its location id
 * in parentheses, plus the site's local favorite count. Tapping a row passes that site to
 * listener.
 */
package com.pelsania.speedpassplus.ui.favoriteList.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.lib.models.FavoriteSiteInfo
import com.pelsania.speedpassplus.utilities.inflate
import kotlinx.android.synthetic.main.item_checkin_site.view.*

class FavoritesSitesAdapter(private val sites: ArrayList<FavoriteSiteInfo>) :
    RecyclerView.Adapter<FavoritesSitesAdapter.FavoritesSiteViewHolder>() {

    // Must be assigned before any row is bound, since onBindViewHolder reads it and reading an
    // unset lateinit throws.
    lateinit var listener: (FavoriteSiteInfo) -> Unit

    inner class FavoritesSiteViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(site: FavoriteSiteInfo, listener: (FavoriteSiteInfo) -> Unit) = with(itemView) {
            // An address "Main St" with id 7 gives "Main St \n(7)", which puts the id on its own
            // line.
            val siteText = "${site.stationAddress} \n(${site.locationId})"
            siteName.text = siteText
            count_site.text = site.localFavoriteCount.toString()
            setOnClickListener { listener(site) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesSiteViewHolder =
        FavoritesSiteViewHolder(parent.inflate(R.layout.item_checkin_site))

    override fun getItemCount() = sites.size

    override fun onBindViewHolder(holder: FavoritesSiteViewHolder, position: Int) =
        holder.bind(sites[position], listener)
}
