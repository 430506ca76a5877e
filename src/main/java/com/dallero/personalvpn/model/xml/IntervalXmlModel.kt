/*
 * Maps an interval element whose three attributes must all be present and stay strings.
 */
package com.dallero.personalvpn.model.xml

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/**
 * No conversion happens, so beginTime and endTime remain unparsed text.
 */
@Root(name = "interval")
data class IntervalXmlModel(
    @field:Attribute(name = "beginTime")
    var beginTime: String = "",
    @field:Attribute(name = "endTime")
    var endTime: String = "",
    @field:Attribute(name = "key")
    var key: String = ""
)
