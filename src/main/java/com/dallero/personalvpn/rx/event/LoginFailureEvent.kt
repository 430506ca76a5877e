/*
 * Published by MainViewModel.doLogin when the token or account summary fails.
 */
package com.dallero.personalvpn.rx.event

class LoginFailureEvent
