/*
 * Maps the root "vpn" XML element for Simple XML: four string attributes, plus every inline "rgn"
 * child collected into one list.
 */
package com.dallero.personalvpn.model.xml

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "vpn")
data class VpnXmlModel(
        @field:Attribute(name = "ver")
        var ver: String = "",
        @field:Attribute(name = "bld")
        var bld: String = "",
        @field:Attribute(name = "creator")
        var creator: String = "",
        @field:Attribute(name = "class", required = false)
        var _class: String = "",
        @field:ElementList(name = "rgn", inline = true)
        var rgnList: MutableList<RgnXmlModel> = mutableListOf()
)
