/*
 * Two-choice dialog for picking a profile photo: the yes button means camera and the no button
 * means the device library. Either click records the choice in mPickType and asks for storage
 * write permission. The permission callback then starts the matching picker, whose result comes
 * back through onActivityResult and is submitted to it. The shared picker callback hands the first
 * chosen image to the target fragment and dismisses, while errors turn the dialog into a
 * one-button message.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.PermissionsHelper;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;

import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.ImagePicker;
import com.kbeanie.multipicker.api.Picker;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;

import java.util.HashMap;
import java.util.List;

public class UserPictureChooserDialogFragment extends YesNoDialogFragment {

    public static final String TAG = "UserPictureChooserDialogFragment";
    public static final int WRITE_STORAGE_REQUEST_CODE = 111;
    private static final String STATE_CAMERA_PHOTO_OUTPUT_PATH = "camera_photo_output_path";

    private PermissionsHelper mPermissionsHelper;
    private ImagePicker mImagePicker;
    private CameraImagePicker mCameraImagePicker;
    private String mCameraPhotoOutputPath;
    /**
     * -1 means no pick is pending; a click sets it and either permission outcome resets it.
     */
    private int mPickType;

    public interface OnImageChosenListener {
        void onImageChosen(ChosenImage image);
    }

    /**
     * The bound makes the target both a Fragment and an OnImageChosenListener, which the cast in
     * the picker callback relies on.
     */
    public static <T extends Fragment & OnImageChosenListener> UserPictureChooserDialogFragment newInstance(Context context, T targetFragment) {
        UserPictureChooserDialogFragment fragment = new UserPictureChooserDialogFragment();
        fragment.setArguments(createBundle(context.getString(R.string.edit_profile_update_photo_title),
                context.getString(R.string.edit_profile_update_photo_sub_title),
                context.getString(R.string.edit_profile_take_photo),
                context.getString(R.string.edit_profile_picture_from_library),
                false));
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        centerMessage();
        mPickType = -1;
        if (savedInstanceState != null) {
            // Restores the path the camera was told to write to, so a result arriving after the
            // fragment is recreated can still be read.
            mCameraPhotoOutputPath = savedInstanceState.getString(STATE_CAMERA_PHOTO_OUTPUT_PATH);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Pairs the storage write permission with a string resource for PermissionsHelper, along
        // with the request code that onRequestPermissionsResult routes back.
        HashMap<String, String> permissions = new HashMap<String, String>(){{
            put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.edit_profile_error_storage_not_granted));
        }};
        mPermissionsHelper = new PermissionsHelper(getActivity(), WRITE_STORAGE_REQUEST_CODE, getString(R.string.common_permissions_needed), permissions, new PermissionsHelper.OnPermissionAskingListener() {
            @Override
            public void onPermissionGranted() {
                // The pick type recorded by the last click decides which picker is built; with -1
                // neither starts.
                if(mPickType == Picker.PICK_IMAGE_CAMERA) {
                    mCameraImagePicker = new CameraImagePicker(UserPictureChooserDialogFragment.this);

                    mCameraImagePicker.setImagePickerCallback(mImagePickerCallback);

                    // The returned output path is kept in the field that onSaveInstanceState
                    // stores.
                    mCameraPhotoOutputPath = mCameraImagePicker.pickImage();
                } else if(mPickType == Picker.PICK_IMAGE_DEVICE) {
                    mImagePicker = new ImagePicker(UserPictureChooserDialogFragment.this);

                    mImagePicker.setImagePickerCallback(mImagePickerCallback);

                    mImagePicker.pickImage();
                }

                mPickType = -1;
            }

            @Override
            public void onPermissionNotGranted() {
                displayError(getString(R.string.common_permissions_denied_consequence));

                mPickType = -1;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves the dialog open with nothing
        // submitted.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Picker.PICK_IMAGE_DEVICE) {
                // After recreation the picker fields are null, so a new picker is built with the
                // shared callback before the result is submitted; the camera picker is also
                // reinitialised with the saved output path.
                if (mImagePicker == null) {
                    mImagePicker = new ImagePicker(this);
                    mImagePicker.setImagePickerCallback(mImagePickerCallback);
                }
                mImagePicker.submit(data);
            } else if (requestCode == Picker.PICK_IMAGE_CAMERA) {
                if (mCameraImagePicker == null) {
                    mCameraImagePicker = new CameraImagePicker(this);
                    mCameraImagePicker.reinitialize(mCameraPhotoOutputPath);
                    mCameraImagePicker.setImagePickerCallback(mImagePickerCallback);
                }

                mCameraImagePicker.submit(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch(requestCode){
            case WRITE_STORAGE_REQUEST_CODE :
                // Grant results for this request code go to the helper; other codes go to the
                // superclass.
                mPermissionsHelper.checkPermission(grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_CAMERA_PHOTO_OUTPUT_PATH, mCameraPhotoOutputPath);
    }

    private ImagePickerCallback mImagePickerCallback = new ImagePickerCallback() {
        @Override
        public void onImagesChosen(List<ChosenImage> list) {
            // Only the first chosen image is forwarded, and the dialog is dismissed even when the
            // list is null or empty.
            if(getTargetFragment() != null && list != null && !list.isEmpty()) {
                ((OnImageChosenListener) getTargetFragment()).onImageChosen(list.get(0));
            }
            dismiss();
        }

        @Override
        public void onError(String s) {
            // Picker errors keep the dialog open and switch it to the error layout.
            displayError(s);
        }
    };

    private void displayError(String message) {
        // Reuses the yes/no layout as an error message: the no button and separator are hidden,
        // and yes is relabelled to continue and now only dismisses.
        mViewHolder.title.setText(getString(R.string.common_error));
        mViewHolder.message.setText(message);
        mViewHolder.buttonsSeparator.setVisibility(View.GONE);
        mViewHolder.no.setVisibility(View.GONE);
        mViewHolder.yes.setText(getString(R.string.common_continue));
        mViewHolder.yes.setOnClickListener(mOnYesDismissClickListener);
    }

    @Override
    protected void onYesClick() {
        // Yes selects the camera and no, below, the library; both go through the same permission
        // request.
        mPickType = Picker.PICK_IMAGE_CAMERA;
        mPermissionsHelper.askForPermissions();
    }

    @Override
    protected void onNoClick() {
        mPickType = Picker.PICK_IMAGE_DEVICE;
        mPermissionsHelper.askForPermissions();
    }

    private View.OnClickListener mOnYesDismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };
}
