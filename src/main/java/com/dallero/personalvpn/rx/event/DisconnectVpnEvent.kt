package com.dallero.personalvpn.rx.event

/**
 * Asks the home view model, which owns the connection, to disconnect.
 */
class DisconnectVpnEvent
