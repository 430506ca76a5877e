/*
 * Separate from ActiveServiceCountEvent, so RxBus.listen delivers each to different listeners.
 */
package com.dallero.personalvpn.rx.event

class GetActiveServiceCountEvent(val count: Int)
