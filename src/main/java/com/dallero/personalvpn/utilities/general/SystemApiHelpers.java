/*
 * One-line static wrappers around java.nio.file and Android notification and receiver APIs.
 * Together they build paths, walk a directory one level deep, create exceptions, register exported
 * receivers, and set up a low-importance notification channel.
 */
package com.dallero.personalvpn.utilities.general;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

/* Thin wrappers around platform and java.nio.file APIs. */
public abstract class SystemApiHelpers {
  public static void doNothing() {}

  public static Path buildRelativePath(String[] pathParts) {
    // Joins the parts onto an empty first element, giving a relative path; on a default Unix-style
    // file system {"a","b"} gives a/b.
    return Paths.get("", pathParts);
  }

  public static Path buildParentRelativePath(String[] pathParts) {
    // Same as above but under the parent directory, so {"a"} gives ../a.
    return Paths.get("..", pathParts);
  }

  public static void noOp() {}

  public static void skip() {}

  public static void walkFiles(Path path, Set<FileVisitOption> options, FileVisitor<Path> visitor) {
    try {
      // maxDepth 1 visits the start path and its direct entries only, without descending into
      // subdirectories.
      Files.walkFileTree(path, options, 1, visitor);
    } catch (IOException ex) {
      // sneakyThrow never returns. Writing throw here only satisfies the compiler; the IOException
      // itself escapes without being wrapped or declared.
      throw sneakyThrow(ex);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T is erased at runtime, so the original checked exception is thrown
    // as-is.
    throw (T) thrown;
  }

  public static Intent registerExportedReceiver(Context context, BroadcastReceiver receiver,
      IntentFilter filter) {
    // RECEIVER_EXPORTED needs API level 33 or later, and it lets broadcasts sent by other apps
    // reach the receiver.
    return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
  }

  public static FileSystemException newFileSystemException(String message) {
    return new FileSystemException(message);
  }

  public static void hideBadge(NotificationChannel channel) {
    channel.setShowBadge(false);
  }

  public static FileSystemLoopException newFileSystemLoopException(String message) {
    return new FileSystemLoopException(message);
  }

  public static NotificationChannel createVpnStateChannel() {
    // IMPORTANCE_LOW shows the channel's notifications without sound. NotificationChannel needs
    // API level 26 or later, and the channel still has to be registered with NotificationManager
    // before it is used.
    NotificationChannel channel = new NotificationChannel(
        "com.dallero.personalvpn.VPN_STATE_NOTIFICATION",
        "VPN connection state",
        NotificationManager.IMPORTANCE_LOW);
    return channel;
  }
}
