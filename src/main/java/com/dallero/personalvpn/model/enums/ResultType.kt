/*
 * Four result kinds, with no stored values or extra data.
 */
package com.dallero.personalvpn.model.enums

enum class ResultType {
    SUCCESS,
    ERROR,
    RAW,
    TRANSFORMED
}
