/*
 * Calls that toggle the navigation icon's visibility or switch it to a cross.
 */
package com.dallero.personalvpn.interfaces

interface NavigationIconManager {
    fun hideNavigationIcon(hide: Boolean)
    fun showCrossNavigationIcon()
}
