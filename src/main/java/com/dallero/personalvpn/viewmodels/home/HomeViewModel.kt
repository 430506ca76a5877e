package com.dallero.personalvpn.viewmodels.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dallero.personalvpn.model.enums.ConnectionState

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val ipsecPreparedLiveData = MutableLiveData<Boolean?>()
    private val connectionStateLiveData = MutableLiveData<ConnectionState?>(ConnectionState.DISCONNECTED)

    fun isIpsecPreparedLiveData(): MutableLiveData<Boolean?> = ipsecPreparedLiveData

    fun getConnectionStateLiveData(): LiveData<ConnectionState?> = connectionStateLiveData

    fun getCurrentConnectionState(): ConnectionState = connectionStateLiveData.value ?: ConnectionState.UNINITIALIZED

    fun updateState(state: ConnectionState) {
        connectionStateLiveData.postValue(state)
    }

    /**
     * No VPN connector is in this build yet, so, as ConnectionManager does without a connector,
     * a disconnect only reports DISCONNECTED.
     */
    fun checkAndDisconnect() {
        if (getCurrentConnectionState() != ConnectionState.DISCONNECTED) updateState(ConnectionState.DISCONNECTED)
    }
}
