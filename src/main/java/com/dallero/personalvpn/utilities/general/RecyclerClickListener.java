/*
 * One click listener type shared by several recycler adapters and a permission helper. It holds a
 * target, an item and a position until a click arrives, then casts target and item to the types
 * that kind requires and calls the matching static handler with the clicked view. kind 0 handles a
 * permission request, 1 to 3 handle favorites and custom gateways, and anything else handles a
 * service click.
 */
package com.dallero.personalvpn.utilities.general;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dallero.personalvpn.model.common.FavoriteItemModel;
import com.dallero.personalvpn.model.recycleritems.CustomGatewayRecyclerItemModel;
import com.dallero.personalvpn.model.recycleritems.ServiceRecyclerItemModel;
import com.dallero.personalvpn.views.adapters.recycler.servers.FavoriteRecyclerAdapter;
import com.dallero.personalvpn.views.adapters.recycler.servers.ServerLocationCustomGatewaysRecyclerAdapter;
import com.dallero.personalvpn.views.adapters.recycler.servers.ServiceRecyclerAdapter;
import com.dallero.personalvpn.views.adapters.recycler.servers.viewholders.CustomGatewaysViewHolder;

public final class RecyclerClickListener implements View.OnClickListener {
  // Selects which handler onClick() forwards to.
  public final int kind;
  /**
   * The adapter or fragment the handler acts on. Its required class depends on kind and is checked
   * only by the cast in onClick.
   */
  public final Object target;
  /**
   * A String[] of permissions for kind 0, a view holder for kind 3, and otherwise the row's model
   * object.
   */
  public final Object item;
  /**
   * Fixed when the listener is built, so it is the value at bind time, not a fresh adapter
   * position at click time.
   */
  public final int position;

  public RecyclerClickListener(Object target, int position, int kind, Object item) {
    this.kind = kind;
    this.target = target;
    this.item = item;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        // Casts target to Fragment and item to String[]; position is passed through unchanged.
        PermissionUtilities.requestPermissionsIfAdded((Fragment) this.target, (String[]) this.item, this.position, view);
        return;
      case 1:
        FavoriteRecyclerAdapter.onFavoriteItemClick((FavoriteRecyclerAdapter) this.target, (FavoriteItemModel) this.item, this.position, view);
        return;
      case 2:
        ServerLocationCustomGatewaysRecyclerAdapter.onCustomGatewayItemClick((ServerLocationCustomGatewaysRecyclerAdapter) this.target, (CustomGatewayRecyclerItemModel) this.item, this.position, view);
        return;
      case 3:
        ServerLocationCustomGatewaysRecyclerAdapter.onCustomGatewayViewHolderClick((ServerLocationCustomGatewaysRecyclerAdapter) this.target, (CustomGatewaysViewHolder) this.item, this.position, view);
        return;
      // Any kind not matched above, including negatives, is treated as a service row click and
      // needs a ServiceRecyclerAdapter target.
      default:
        ServiceRecyclerAdapter.forwardServiceClick((ServiceRecyclerAdapter) this.target, (ServiceRecyclerItemModel) this.item, this.position, view);
        return;
    }
  }
}
