// Stand-in for EasyPhotos (com.huantansheng.easyphotos, EasyPhotos 3.x; no registry serves it). The
// camera and the album are devices here: start() opens the system camera (ACTION_IMAGE_CAPTURE into
// a file shared through the app's FileProvider) or the system picker (ACTION_GET_CONTENT), and the
// calling fragment's onActivityResult then gets the request code it passed to start() with the
// photos under RESULT_PHOTOS, as EasyPhotos' own album screen would return them.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Entry point: take a photo or pick photos, with the result delivered to the calling fragment. */
public final class EasyPhotos {

    /** Result extra: an ArrayList of {@link Photo}. */
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    private EasyPhotos() { }

    public static AlbumBuilder createCamera(Fragment fragment) {
        return new AlbumBuilder(fragment, true);
    }

    /** The system picker draws its own thumbnails, so the image engine is not called here. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment, false);
    }

    /** Options of one camera or album request. */
    public static final class AlbumBuilder {
        private final Fragment fragment;
        private final Bundle args = new Bundle();

        AlbumBuilder(Fragment fragment, boolean camera) {
            this.fragment = fragment;
            args.putBoolean("camera", camera);
            args.putInt("count", 1);
            args.putString("authority", fragment.requireContext().getPackageName() + ".fileprovider");
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            args.putString("authority", authority);
            return this;
        }

        /** At most this many photos are returned. */
        public AlbumBuilder setCount(int count) {
            args.putInt("count", count);
            return this;
        }

        public void start(int requestCode) {
            args.putInt("requestCode", requestCode);
            RequestFragment request = new RequestFragment();
            request.setArguments(args);
            fragment.getChildFragmentManager().beginTransaction().add(request, "easyphotos_" + requestCode)
                    .commitNowAllowingStateLoss();
        }
    }

    /** Headless fragment that runs the system intent and hands the photos to its parent fragment. */
    public static final class RequestFragment extends Fragment {

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null) return;
            Bundle args = requireArguments();
            Intent intent;
            if (args.getBoolean("camera")) {
                File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (dir == null) dir = requireContext().getFilesDir();
                File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                args.putString("file", file.getAbsolutePath());
                Uri uri = FileProvider.getUriForFile(requireContext(), args.getString("authority"), file);
                args.putParcelable("uri", uri);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, args.getInt("count") > 1);
            }
            startActivityForResult(intent, args.getInt("requestCode"));
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            ArrayList<Photo> photos = new ArrayList<>();
            Bundle args = requireArguments();
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (args.getBoolean("camera")) {
                        File file = new File(args.getString("file"));
                        if (file.length() > 0) photos.add(photo(file, args.getParcelable("uri"), file.lastModified() / 1000));
                    } else if (data != null) {
                        ClipData clip = data.getClipData();
                        int n = clip != null ? clip.getItemCount() : data.getData() != null ? 1 : 0;
                        for (int i = 0; i < n && photos.size() < args.getInt("count"); i++) {
                            photos.add(copy(clip != null ? clip.getItemAt(i).getUri() : data.getData()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Fragment parent = getParentFragment();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (parent != null) {
                parent.onActivityResult(args.getInt("requestCode"), photos.isEmpty() ? Activity.RESULT_CANCELED
                        : Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(RESULT_PHOTOS, photos));
            }
        }

        /** Copies a picked image into the app's cache, so that it has a readable file path. */
        private Photo copy(Uri uri) throws Exception {
            Context context = requireContext();
            String name = "IMG_" + System.currentTimeMillis() + ".jpg";
            long time = 0;
            try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    int i = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (i >= 0 && c.getString(i) != null) name = c.getString(i);
                    if ((i = c.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED)) >= 0) time = c.getLong(i);
                    else if ((i = c.getColumnIndex("last_modified")) >= 0) time = c.getLong(i) / 1000;
                }
            }
            if (time == 0 && "file".equals(uri.getScheme())) time = new File(uri.getPath()).lastModified() / 1000; // a file picked as it is: its own time
            File dir = new File(context.getCacheDir(), "easyphotos");
            dir.mkdirs();
            File file = new File(dir, System.nanoTime() + "_" + name.replace('/', '_'));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
            }
            return photo(file, uri, time);
        }

        private Photo photo(File file, Uri uri, long time) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), o);
            return new Photo(file.getName(), uri, file.getAbsolutePath(), time, o.outWidth, o.outHeight,
                    file.length(), o.outMimeType != null ? o.outMimeType : "image/jpeg");
        }
    }
}
