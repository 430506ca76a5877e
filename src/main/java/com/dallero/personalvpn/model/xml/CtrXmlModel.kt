/*
 * Maps a ctr element to an optional name, a required two-letter country code and its directly
 * nested pop children.
 */
package com.dallero.personalvpn.model.xml

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Defaults on every parameter give Simple XML a no-argument constructor.
 */
@Root(name = "ctr")
data class CtrXmlModel(
    @field:Attribute(name = "name", required = false)
    var name: String = "",
    @field:Attribute(name = "iso3166_2letter")
    var countryCode: String = "",
    @field:ElementList(name = "pop", inline = true)
    var popList: MutableList<PopXmlModel> = mutableListOf()

)
