/*
 * RxBus event carrying a Long pop id to its listeners.
 */
package com.dallero.personalvpn.rx.event

class UpdateConnectionInformationEvent(val popId: Long)
