/*
 * Data holder for one custom gateway list entry, with host, ports, DNS choice and ids linking it
 * to pop, cmn and ctr records. The @Ignore fields are ones Room does not store. The secondary
 * constructor leaves them out, so id and serviceId start at 0 and isSelected and isConnected at
 * false, while every stored field must be passed.
 */
package com.dallero.personalvpn.model.recycleritems

import android.os.Parcelable

import androidx.room.Ignore

import com.dallero.personalvpn.model.enums.DnsType
import com.dallero.personalvpn.model.enums.PortType

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomGatewayRecyclerItemModel(
    @Ignore override var id: Long = 0,
    var popId: Long,
    var name: String = "",
    var cmnId: Long,
    var host: String = "",
    var protocol: String = "",
    var proto: String = "",
    var ports: String = "",
    var portType: PortType = PortType.AUTOMATIC,
    var dnsType: DnsType,
    var primaryDns: String,
    var secondaryDns: String,
    var ctrId: Long,
    var isFavorite: Boolean = false,
    @Ignore var isSelected: Boolean = false,
    @Ignore var isConnected: Boolean = false,
    @Ignore var serviceId: Long = 0
) : BaseRecyclerItemModel,
    Parcelable {

    // Constructor without the ignored fields; id starts at 0
    constructor(
        popId: Long,
        name: String,
        cmnId: Long,
        host: String,
        protocol: String,
        proto: String,
        ports: String,
        portType: PortType,
        dnsType: DnsType,
        primaryDns: String,
        secondaryDns: String,
        ctrId: Long,
        isFavorite: Boolean
    ) : this(
        0,
        popId,
        name,
        cmnId,
        host,
        protocol,
        proto,
        ports,
        portType,
        dnsType,
        primaryDns,
        secondaryDns,
        ctrId,
        isFavorite
    )
}
