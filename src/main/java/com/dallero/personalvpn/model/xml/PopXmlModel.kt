package com.dallero.personalvpn.model.xml

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Maps pop: lat and lng stay unparsed strings like the other attributes.
 */
@Root(name = "pop")
data class PopXmlModel(
    @field:Attribute(name = "name")
    var name: String = "",
    @field:Attribute(name = "lat")
    var lat: String = "",
    @field:Attribute(name = "lng")
    var lng: String = "",
    @field:Attribute(name = "zid", required = false)
    var zid: String = "",
    @field:ElementList(name = "cmn", inline = true)
    var cmnList: MutableList<CmnXmlModel> = mutableListOf()
)
