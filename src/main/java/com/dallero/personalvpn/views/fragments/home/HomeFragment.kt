package com.dallero.personalvpn.views.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dallero.personalvpn.databinding.FragmentHomeBinding

/**
 * The home screen, root of the graph once a service is chosen; the drawer leads from here. Its
 * connect button and connection information come with the VPN connectors, which are not in the
 * build yet.
 */
class HomeFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHomeBinding.inflate(inflater, container, false).root
}
