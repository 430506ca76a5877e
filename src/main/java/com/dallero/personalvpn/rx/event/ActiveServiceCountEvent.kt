/*
 * Carries an Int count to RxBus listeners of this type.
 */
package com.dallero.personalvpn.rx.event

class ActiveServiceCountEvent(val count: Int)
