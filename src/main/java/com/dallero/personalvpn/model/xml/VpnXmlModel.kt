package com.dallero.personalvpn.model.xml

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Maps the vpn root element. "class" is optional and keeps its empty default. Each rgn element
 * sits directly under vpn, with no wrapper.
 */
@Root(name = "vpn")
data class VpnXmlModel(
        @Attribute(name = "ver")
        var ver: String = "",
        @Attribute(name = "bld")
        var bld: String = "",
        @Attribute(name = "creator")
        var creator: String = "",
        @Attribute(name = "class", required = false)
        var _class: String = "",
        @ElementList(name = "rgn", inline = true)
        var rgnList: MutableList<RgnXmlModel> = mutableListOf()
)
