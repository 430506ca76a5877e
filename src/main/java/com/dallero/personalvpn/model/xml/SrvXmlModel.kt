/*
 * Maps the hst and addr attributes of srv; both are required, so parsing fails without either.
 */
package com.dallero.personalvpn.model.xml

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

@Root(name = "srv")
data class SrvXmlModel(
    @field:Attribute(name = "hst")
    var hst: String = "",
    @field:Attribute(name = "addr")
    var addr: String = ""
)
