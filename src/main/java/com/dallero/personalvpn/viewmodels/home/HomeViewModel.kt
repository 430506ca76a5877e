package com.dallero.personalvpn.viewmodels.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private val ipsecPreparedLiveData = MutableLiveData<Boolean?>()

    fun isIpsecPreparedLiveData(): MutableLiveData<Boolean?> = ipsecPreparedLiveData
}
