/*
 * Two kinds of log, application and debug, with no extra data.
 */
package com.dallero.personalvpn.model.enums

enum class LogType {
    APPLICATION,
    DEBUG
}
