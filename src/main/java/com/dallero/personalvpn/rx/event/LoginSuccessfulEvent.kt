/*
 * Published by doLogin once user, services and device are stored.
 */
package com.dallero.personalvpn.rx.event

import com.dallero.personalvpn.model.response.network.AccessTokenJsonModel

class LoginSuccessfulEvent(val accessTokenJsonModel: AccessTokenJsonModel)
