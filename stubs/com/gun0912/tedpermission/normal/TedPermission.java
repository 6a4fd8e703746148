// Stand-in for TedPermission (not served here). It cannot show the system's permission dialog,
// so every check answers that the permissions asked were denied.
package com.gun0912.tedpermission.normal;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;
import java.util.Arrays;

public class TedPermission {
    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private String[] permissions = new String[0];
        private PermissionListener listener;

        /**
         * The message is dropped, while TedPermission shows it on denial.
         */
        public Builder setDeniedMessage(CharSequence deniedMessage) {
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public void check() {
            if (listener != null) {
                listener.onPermissionDenied(new ArrayList<>(Arrays.asList(permissions)));
            }
        }
    }
}
