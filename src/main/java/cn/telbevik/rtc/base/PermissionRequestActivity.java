/*
 * Shows the PermissionHelper prompt as soon as the activity is created, passing the count from the
 * intent extra KEY_PERMISSION_COUNT, and finishes itself through the callback.
 */
package cn.telbevik.rtc.base;

import android.app.Activity;
import android.os.Bundle;

import com.telbevik.keycustomer.PermissionHelper;
import com.telbevik.keycustomer.Unit;
import kotlin.jvm.functions.Function0;
import com.telbevik.keycustomer.s43;
import com.telbevik.keycustomer.Lambda;

public final class PermissionRequestActivity extends Activity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Holds -1 when the launching intent has no such extra; the value is passed on unchanged.
        int permissionCount = getIntent().getIntExtra("KEY_PERMISSION_COUNT", -1);
        // Closes this activity once the permissions are allowed.
        final class OnAllowed extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                finishActivity();
                return Unit.INSTANCE;
            }

            public final void finishActivity() {
                PermissionRequestActivity.this.finish();
            }

            public OnAllowed() {
                super(0);
            }
        }
        PermissionHelper.Companion.show(this, permissionCount, new OnAllowed());
    }
}
