/*
 * RxBus event carrying one message string to its listeners.
 */
package com.dallero.personalvpn.rx.event

class ShowGeneralSnackEvent(val message: String)
