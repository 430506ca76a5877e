package com.dallero.personalvpn.model.xml

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Root of the decrypted ScrambleSuit key data: interval children sit directly inside it.
 */
@Root(name = "intervals")
data class IntervalListXmlModel(
    @field:ElementList(name = "interval", inline = true)
    var intervalList: MutableList<IntervalXmlModel> = mutableListOf()
)
