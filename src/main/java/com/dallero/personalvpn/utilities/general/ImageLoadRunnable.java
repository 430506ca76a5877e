/*
 * Runnable that, when run, loads an image from the stored source string into the stored ImageView
 * through one of two Glide-based loaders, chosen by kind.
 */
package com.dallero.personalvpn.utilities.general;

import android.widget.ImageView;

public final class ImageLoadRunnable implements Runnable {
  // Selects which image loader run() forwards to.
  public final int kind;
  public final String source;
  public final ImageView imageView;

  public ImageLoadRunnable(String source, ImageView imageView, int kind) {
    this.kind = kind;
    this.source = source;
    this.imageView = imageView;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        GlideUtilities.loadImageInto(this.source, this.imageView);
        return;
      // Only kind 0 uses the general loader. Any other value uses the flag loader.
      default:
        GlideUtilities$loadFlagImage$1.loadFlagInto(this.source, this.imageView);
        return;
    }
  }
}
