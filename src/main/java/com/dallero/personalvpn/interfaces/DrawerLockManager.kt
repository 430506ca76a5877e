/*
 * Two calls an implementer provides to lock or unlock a drawer.
 */
package com.dallero.personalvpn.interfaces

interface DrawerLockManager {
    fun lockDrawer()
    fun unlockDrawer()
}
