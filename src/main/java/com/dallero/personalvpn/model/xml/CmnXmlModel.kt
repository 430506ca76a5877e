/*
 * Maps a cmn XML element to a data object for the Simple XML framework, keeping every attribute as
 * a string and collecting its repeated srv children as SrvXmlModel entries.
 */
package com.dallero.personalvpn.model.xml

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * If any attribute without required = false is missing, parsing fails, while absent etype, ekey or
 * tlsauth keep their empty defaults; inline = true reads srv elements placed directly under cmn,
 * with no wrapper.
 */
@Root(name = "cmn")
data class CmnXmlModel(
    @field:Attribute(name = "os_ver")
    var osVer: String = "",
    @field:Attribute(name = "os")
    var os: String = "",
    @field:Attribute(name = "ports")
    var ports: String = "",
    @field:Attribute(name = "hst")
    var hst: String = "",
    @field:Attribute(name = "srvc")
    var srvc: String = "",
    @field:Attribute(name = "proto")
    var proto: String = "",
    @field:Attribute(name = "etype", required = false)
    var etype: String = "",
    @field:Attribute(name = "ekey", required = false)
    var ekey: String = "",
    @field:Attribute(name = "tlsauth", required = false)
    var tlsauth: String = "",
    @field:ElementList(name = "srv", inline = true)
    var srvList: MutableList<SrvXmlModel> = mutableListOf()

)
