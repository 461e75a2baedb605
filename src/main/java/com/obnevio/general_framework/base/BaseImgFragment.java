package com.obnevio.general_framework.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import androidx.databinding.ViewDataBinding;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.obnevio.general_framework.ui.fragment.authentication.ossuploadutils.AppOssUploadUtil;
import com.obnevio.lib_base.base.BaseFragment;
import com.obnevio.lib_base.base.BaseViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Base of the app's screens that take photos or upload files: an MVVM fragment that also receives
 * the OSS upload results and the compressed image.
 */
public abstract class BaseImgFragment<VM extends BaseViewModel, DB extends ViewDataBinding>
        extends BaseFragment<VM, DB> implements AppOssUploadUtil.CallbackOss {

    /** the photos the last camera or album pick returned */
    private ArrayList<Photo> resultPhotos = new ArrayList<>();

    public ArrayList<Photo> getResultPhotos() {
        return resultPhotos;
    }

    public void setResultPhotos(ArrayList<Photo> resultPhotos) {
        this.resultPhotos = resultPhotos;
    }

    /** receives the image compressed for the request of the given type */
    public void imgCompressSuccess(File file, int type) {
    }

    /**
     * Whether an upload's returned path is the upload of this local file: the path ends with the
     * name of the file sent, so a result still finds its photo after another one was picked.
     */
    public static boolean isUploadOf(String uploadedPath, String localPath) {
        return new File(uploadedPath).getName().equals(new File(localPath).getName());
    }

    /**
     * Compresses the first picked photo (longest side at most 1280 px, JPEG 80) into the app's
     * Pictures/dir folder on a worker thread, then hands the file to imgCompressSuccess on the
     * main thread. Nothing happens when no photo was picked or it cannot be read.
     */
    public void getLubanMethod(final int type, final String dir) {
        final Activity activity = getActivity();
        if (activity == null || resultPhotos == null || resultPhotos.isEmpty()) return;
        final String path = resultPhotos.get(0).path;
        final File outDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), dir);
        new Thread(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1280) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, o);
            if (bitmap == null) return;
            outDir.mkdirs();
            File file = new File(outDir, System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (Exception e) {
                return;
            }
            activity.runOnUiThread(() -> imgCompressSuccess(file, type));
        }).start();
    }

    /** Opens this app's page in the system settings, where refused permissions can be granted. */
    public void getAppDetailSettingIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
