/*
 * Runs a runtime permission request for a set of permissions, each mapped to an explanation text.
 * askForPermissions drops those already granted and reports success at once if none remain.
 * Otherwise it shows one dialog with the explanations before handing the rest to the system
 * request. The activity must forward its permission results to checkPermission, which reports the
 * outcome through the listener. mIsOpened blocks a second request while the explanation dialog is
 * on screen.
 */
package be.galtavia.mediaz.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import be.galtavia.mediaz.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PermissionsHelper {

    private Activity mActivity;
    private int mRequestCode;
    private String mDialogTitle;
    /**
     * Maps each permission name to its explanation text. askForPermissions removes the already
     * granted entries from this same map, the one passed to the constructor.
     */
    private HashMap<String, String> mPermissions;
    /**
     * True only while the explanation dialog is showing; both cancel and OK reset it.
     */
    private boolean mIsOpened = false;
    private OnPermissionAskingListener mListener;

    public PermissionsHelper(Activity pActivity, int pRequestCode, String pDialogTitle,
            HashMap<String, String> pPermissions, OnPermissionAskingListener pListener) {
        mActivity = pActivity;
        mRequestCode = pRequestCode;
        mDialogTitle = pDialogTitle;
        mPermissions = pPermissions;
        mListener = pListener;
    }

    public void askForPermissions() {
        if (!mIsOpened) {
            // Removing through the iterator lets granted entries be dropped mid-loop without a
            // ConcurrentModificationException.
            Iterator<Map.Entry<String, String>> iterator = mPermissions.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();

                int rc = ActivityCompat.checkSelfPermission(mActivity, entry.getKey());
                if (rc == PackageManager.PERMISSION_GRANTED) {
                    iterator.remove();
                }
            }

            if (mPermissions.isEmpty()) {
                mListener.onPermissionGranted();
            } else {
                askPermissions();
            }
        }
    }

    private void askPermissions() {
        String message = "";

        for (HashMap.Entry<String, String> entry : mPermissions.entrySet()) {
            // explanation is only added when the system doesn't ask for a rationale
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, entry.getKey())) {
                message += entry.getValue() + "\n\n";
            }
        }

        // If no explanation was collected, the system request is made directly without a dialog.
        if (!TextUtils.isEmpty(message)) {
            new AlertDialog.Builder(mActivity, R.style.AppCompatAlertDialogStyle)
                    .setTitle(mDialogTitle)
                    .setMessage(message)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mIsOpened = false;
                        }
                    })
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mIsOpened = false;
                            requestPermissions();
                        }
                    })
                    .show();

            // Set after show(), so a repeated askForPermissions call is ignored until the dialog
            // is cancelled or confirmed.
            mIsOpened = true;
        } else {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        // ask system instead
        ActivityCompat.requestPermissions(mActivity, mPermissions.keySet().toArray(new String[mPermissions.size()]), mRequestCode);
    }

    /**
     * Succeeds only if every result is granted, so an empty array also counts as granted. The
     * request code is not checked here, so pass only results for mRequestCode.
     */
    public void checkPermission(int[] pGrantResults) {
        boolean everythingGranted = true;
        for (int grantResult : pGrantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                everythingGranted = false;
                break;
            }
        }

        if (everythingGranted) {
            mListener.onPermissionGranted();
        } else {
            mListener.onPermissionNotGranted();
        }
    }

    public interface OnPermissionAskingListener {

        void onPermissionGranted();

        void onPermissionNotGranted();

    }
}
