/*
 * Lets a FragmentActivity get one picture Uri from the camera or the gallery, optionally cropped
 * square. with takes the activity; camera, gallery, crop and setCallback set options; select runs
 * the request. select reuses or adds a SelectFragment with no view under a fixed tag and calls its
 * start, so results return to that fragment's onActivityResult. The flow goes camera or gallery,
 * then crop if asked and available, then deliver. The fragment keeps crop and the target Uris in
 * saved state; only the callback is lost when the activity is recreated.
 */
package rjw.net.cnpoetry.ui.mine.account;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.List;

/**
 * Takes a photo or picks one from the gallery, optionally crops it (square), and hands the
 * picture's Uri to the callback. The results are received by a fragment without a view that it
 * adds to the activity.
 */
public class PictureSelectUtil {

    /**
     * The fixed tag lets later select calls find and reuse the fragment already added, instead of
     * stacking new ones.
     */
    private static final String FRAGMENT_TAG = "PictureSelectUtil";

    private final FragmentActivity activity;
    /**
     * Defaults to false, so a chain that calls neither camera nor gallery opens the gallery.
     */
    private boolean camera;
    private boolean crop;
    private OnCallback callback;

    public interface OnCallback {
        void onCallback(Uri path);
    }

    private PictureSelectUtil(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PictureSelectUtil with(Activity activity) {
        // Throws ClassCastException if the activity is not a FragmentActivity, since select needs
        // its support fragment manager.
        return new PictureSelectUtil((FragmentActivity) activity);
    }

    public PictureSelectUtil camera() {
        camera = true;
        return this;
    }

    public PictureSelectUtil gallery() {
        camera = false;
        return this;
    }

    public PictureSelectUtil crop() {
        crop = true;
        return this;
    }

    public PictureSelectUtil setCallback(OnCallback callback) {
        this.callback = callback;
        return this;
    }

    public void select() {
        FragmentManager manager = activity.getSupportFragmentManager();
        SelectFragment fragment = (SelectFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new SelectFragment();
            // commitNow attaches the fragment at once, so start can call requireContext and
            // startActivityForResult on the very next line.
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        // Each call overwrites the fragment's crop flag and callback, so a result still pending
        // goes to the newest callback.
        fragment.start(camera, crop, callback);
    }

    /**
     * Starts the camera / gallery / crop screens and receives their results.
     */
    public static class SelectFragment extends Fragment {

        /**
         * Request codes tell onActivityResult which screen answered; the permission code only
         * comes back through onRequestPermissionsResult.
         */
        private static final int REQUEST_CAMERA = 1;
        private static final int REQUEST_GALLERY = 2;
        private static final int REQUEST_CROP = 3;
        private static final int REQUEST_PERMISSION_CAMERA = 4;
        /**
         * Width and height, in pixels, requested from the crop screen.
         */
        private static final int CROP_SIZE = 300;
        private static final String KEY_CROP = "crop";
        private static final String KEY_CAMERA_URI = "cameraUri";
        private static final String KEY_CROP_URI = "cropUri";

        private boolean crop;
        private OnCallback callback;
        private Uri cameraUri;
        private Uri cropUri;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Restores what a recreated fragment needs to finish an open request, since the camera
            // or crop screen may outlive this instance.
            if (savedInstanceState != null) {
                crop = savedInstanceState.getBoolean(KEY_CROP);
                cameraUri = savedInstanceState.getParcelable(KEY_CAMERA_URI);
                cropUri = savedInstanceState.getParcelable(KEY_CROP_URI);
            }
        }

        @Override
        public void onSaveInstanceState(@NonNull Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putBoolean(KEY_CROP, crop);
            outState.putParcelable(KEY_CAMERA_URI, cameraUri);
            outState.putParcelable(KEY_CROP_URI, cropUri);
        }

        void start(boolean camera, boolean crop, OnCallback callback) {
            this.crop = crop;
            this.callback = callback;
            if (camera) {
                // The manifest asks for CAMERA, so the capture screen needs it granted.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Capture goes on in onRequestPermissionsResult once the permission is
                    // granted; a denial ends the request with no callback.
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
                } else {
                    startCamera();
                }
            } else {
                // ACTION_PICK on the external images collection returns the chosen picture's Uri
                // in the result data.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_GALLERY);
            }
        }

        private void startCamera() {
            // Kept in cameraUri and in saved state because the camera writes to this Uri and the
            // result does not carry it back.
            cameraUri = newPictureUri("camera_");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // The grant flags let the camera app write into this FileProvider Uri, which otherwise
            // belongs only to this app.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CAMERA);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Only one permission is requested, so only grantResults[0] is checked; an empty array
            // means the request was cancelled.
            if (requestCode == REQUEST_PERMISSION_CAMERA && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            }
        }

        /**
         * A content Uri (FileProvider, authority PACKAGE.provider) of a new file in the app's
         * external files folder.
         */
        private Uri newPictureUri(String prefix) {
            Context context = requireContext();
            // A folder under the app-specific external files directory, which needs no storage
            // permission and is removed with the app.
            File dir = new File(context.getExternalFilesDir(null), "rujiaowang_phone_cnpoetry");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Example name: camera_ followed by the current milliseconds and .jpg; crop files use
            // crop_ instead.
            File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
            // The authority must match a FileProvider declared with that authority, otherwise
            // getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A cancelled or failed screen ends the request quietly; the callback is not called.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            switch (requestCode) {
                case REQUEST_CAMERA:
                    // The capture result carries no Uri, so the one saved before launch, possibly
                    // restored from saved state, is used.
                    picked(cameraUri);
                    break;
                case REQUEST_GALLERY:
                    // Some pickers return no data; then nothing is delivered.
                    if (data != null && data.getData() != null) {
                        picked(data.getData());
                    }
                    break;
                case REQUEST_CROP:
                    // The crop screen wrote its output to cropUri, which was set in startCrop and
                    // kept across recreation.
                    deliver(cropUri);
                    break;
                default:
                    break;
            }
        }

        private void picked(Uri uri) {
            // Falls back to the uncropped picture when crop is off or no activity can handle the
            // crop action.
            if (crop && startCrop(uri)) {
                return;
            }
            deliver(uri);
        }

        /**
         * Opens the system crop screen; false when there is none.
         */
        private boolean startCrop(Uri source) {
            cropUri = newPictureUri("crop_");
            // Not every device has an activity for this action, which is why the query below
            // decides whether cropping happens.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(source, "image/*");
            intent.putExtra("crop", "true");
            // A 1:1 aspect ratio together with equal outputX and outputY of CROP_SIZE asks for a
            // 300 by 300 square.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", CROP_SIZE);
            intent.putExtra("outputY", CROP_SIZE);
            intent.putExtra("scale", true);
            // return-data false asks for the picture in EXTRA_OUTPUT instead of a bitmap in the
            // result.
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", "JPEG");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
            int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
            intent.addFlags(flags);
            // MATCH_DEFAULT_ONLY keeps only activities that an implicit start could pick, so an
            // empty list means launching would fail.
            List<ResolveInfo> infos = requireContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (infos.isEmpty()) {
                return false;
            }
            // The intent flags reach the source data Uri, but not the output Uri in the extras, so
            // each package that might answer is granted cropUri explicitly.
            for (ResolveInfo info : infos) {
                requireContext().grantUriPermission(info.activityInfo.packageName, cropUri, flags);
            }
            startActivityForResult(intent, REQUEST_CROP);
            return true;
        }

        private void deliver(Uri uri) {
            // After the activity was recreated the callback is gone; a host that is itself an
            // OnCallback then takes the result.
            if (callback == null && getActivity() instanceof OnCallback) {
                callback = (OnCallback) getActivity();
            }
            // Nothing is delivered when no callback can be found or the Uri is null.
            if (callback != null && uri != null) {
                callback.onCallback(uri);
            }
        }
    }
}
