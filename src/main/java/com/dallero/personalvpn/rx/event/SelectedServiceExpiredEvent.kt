/*
 * RxBus event carrying one isExpired flag to its listeners.
 */
package com.dallero.personalvpn.rx.event

class SelectedServiceExpiredEvent(val isExpired: Boolean)
