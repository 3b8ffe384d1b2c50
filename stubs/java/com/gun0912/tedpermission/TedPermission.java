// Stand-in for TedPermission 2.x (no registry serves it): answers from the real permission state
// and asks the system for what is missing, after showing the rationale message.
package com.gun0912.tedpermission;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import java.util.ArrayList;
import java.util.Map;

public final class TedPermission {
  private TedPermission() {}

  public static Builder with(Context context) {
    return new Builder(context);
  }

  public static final class Builder {
    private final Context context;
    private String rationaleMessage;
    private PermissionListener listener;
    private String[] permissions = new String[0];

    Builder(Context context) {
      this.context = context;
    }

    public Builder setRationaleMessage(String message) {
      rationaleMessage = message;
      return this;
    }

    public Builder setPermissionListener(PermissionListener listener) {
      this.listener = listener;
      return this;
    }

    public Builder setPermissions(String... permissions) {
      this.permissions = permissions;
      return this;
    }

    public void check() {
      ArrayList<String> missing = new ArrayList<>();
      for (String permission : permissions) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
          missing.add(permission);
        }
      }
      if (missing.isEmpty()) {
        listener.onPermissionGranted();
      } else if (rationaleMessage == null) {
        request(missing);
      } else {
        new AlertDialog.Builder(context)
            .setMessage(rationaleMessage)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> request(missing))
            .show();
      }
    }

    private void request(ArrayList<String> missing) {
      // Unlike TedPermission, which runs the request in its own activity and so takes any Context,
      // this stub needs the context to be a ComponentActivity and throws ClassCastException
      // otherwise. The answer comes through that activity's result registry.
      ComponentActivity activity = (ComponentActivity) context;
      @SuppressWarnings("unchecked")
      ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
      launcher[0] = activity.getActivityResultRegistry().register("tedpermission",
          new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
            launcher[0].unregister();
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : missing) {
              if (!Boolean.TRUE.equals(result.get(permission))) {
                denied.add(permission);
              }
            }
            if (denied.isEmpty()) {
              listener.onPermissionGranted();
            } else {
              listener.onPermissionDenied(denied);
            }
          });
      launcher[0].launch(missing.toArray(new String[0]));
    }
  }
}
