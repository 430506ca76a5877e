/*
 * Maps an rgn element: its required name attribute, plus inline ctr children read as repeated
 * sibling elements.
 */
package com.dallero.personalvpn.model.xml

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "rgn")
data class RgnXmlModel(
    @field:Attribute(name = "name")
    var name: String = "",
    @field:ElementList(name = "ctr", inline = true)
    var ctrList: MutableList<CtrXmlModel> = mutableListOf()
)
