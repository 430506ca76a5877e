/*
 * ShadowGoBackend: a stand-in for WireGuard's GoBackend (com.wireguard.android:tunnel) under Robolectric, the app's
 * host here. The real backend runs the tunnel in libwg-go on a TUN device, and neither exists here. Named in
 * src/test/resources/robolectric.properties, so every Robolectric run (the tests and the README's start) uses it:
 * it moves the tunnel to the state asked for and reports it through the tunnel's onStateChange; no packet moves.
 */
package stubgobackend;

import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoBackend.class)
public class ShadowGoBackend {

    @Implementation
    protected Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) {
        tunnel.onStateChange(state);
        return state;
    }
}
