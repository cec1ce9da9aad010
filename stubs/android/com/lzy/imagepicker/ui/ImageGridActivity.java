// Stand-in for the ImagePicker library: only the members this app calls; picks image files the device holds.
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Grid of the device's images (media store, else DCIM and Pictures), answering RESULT_CODE_ITEMS with the picked ImageItems. */
public class ImageGridActivity extends Activity {
    public static final String EXTRAS_IMAGES = ImagePicker.EXTRAS_IMAGES;
    private static final int REQUEST_CAMERA = 1001;
    private static final int COLUMNS = 3;

    private final ArrayList<ImageItem> images = new ArrayList<>();
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    private final GridAdapter adapter = new GridAdapter();
    private ImagePicker picker;
    private TextView doneView;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picker = ImagePicker.getInstance();
        Serializable given = getIntent().getSerializableExtra(EXTRAS_IMAGES);
        if (picker.isMultiMode() && given instanceof List) {
            for (Object o : (List<?>) given) if (o instanceof ImageItem) selected.add((ImageItem) o);
        }
        if (savedInstanceState != null) cameraUri = savedInstanceState.getParcelable("cameraUri");
        loadImages();

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF303135);
        TextView back = barText("返回");
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        bar.addView(barText("图片"), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        doneView = barText("");
        doneView.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
        doneView.setOnClickListener(v -> {
            if (!selected.isEmpty()) finishWith(selected);
        });
        bar.addView(doneView);
        updateDone();

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        grid.setAdapter(adapter);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar, ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * getResources().getDisplayMetrics().density));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        return view;
    }

    private void updateDone() {
        doneView.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        // Unlike the library's grid, this stub asks for no storage permission before loading.
        // Without that permission the query may fail or return nothing, and only the folder scan
        // below is left.
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) add(c.getString(0));
        } catch (RuntimeException e) {
            // No media store, or no permission to read it: the folders below are tried instead.
        }
        if (!images.isEmpty()) return;
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File f : files) add(f.getAbsolutePath());
    }

    private void add(String path) {
        if (path == null || !new File(path).isFile()) return;
        ImageItem item = new ImageItem();
        item.path = path;
        images.add(item);
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) continue;
            if (f.isDirectory()) collect(f, out);
            else if (name.matches(".+\\.(jpe?g|png|gif|webp|bmp)")) out.add(f);
        }
    }

    private void onImageClick(ImageItem item, int position) {
        if (!picker.isMultiMode()) {
            // Whatever isCrop says, this stub returns the image at once. The library sends a
            // single pick to its crop screen when crop is on.
            finishWith(Collections.singletonList(item));
            return;
        }
        // In this stub a click on the cell toggles the selection. The library opens its preview
        // screen for the cell and toggles only through the check box.
        if (selected.contains(item)) {
            selected.remove(item);
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(item);
        }
        adapter.notifyItemChanged(position);
        updateDone();
    }

    private void finishWith(List<ImageItem> items) {
        setResult(ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(items)));
        finish();
    }

    /** The system camera writes into a new media-store entry, or (without one) returns a thumbnail. */
    private void openCamera() {
        // Unlike the library, this stub asks for no camera permission before launching the camera.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri != null) intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    /** The photo is copied to a file in the cache folder, whose path is handed back. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) return;
        if (resultCode != RESULT_OK) {
            if (cameraUri != null) getContentResolver().delete(cameraUri, null, null);
            return;
        }
        // This stub keeps the photo in the app's cache folder, and the system may clear it. The
        // library writes it to the device's camera folder under DCIM and adds it to the gallery.
        File out = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        if (!savePhoto(data, out)) {
            Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT).show();
            return;
        }
        ImageItem item = new ImageItem();
        item.path = out.getAbsolutePath();
        // Whatever isCrop says, this stub returns the photo uncropped. The library sends a camera
        // photo to its crop screen when crop is on.
        if (!picker.isMultiMode()) {
            finishWith(Collections.singletonList(item));
            return;
        }
        if (selected.size() < picker.getSelectLimit()) selected.add(item);
        finishWith(selected);
    }

    /** From the media-store entry the camera wrote; else from the thumbnail in the result. */
    private boolean savePhoto(Intent data, File out) {
        try (OutputStream os = new FileOutputStream(out)) {
            long total = 0;
            if (cameraUri != null) {
                try (InputStream in = getContentResolver().openInputStream(cameraUri)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; total += n) os.write(buffer, 0, n);
                } catch (IOException | RuntimeException e) {
                    // nothing written there: the thumbnail is tried
                }
            }
            if (total > 0) return true;
            Bitmap bitmap = data == null ? null : (Bitmap) data.getParcelableExtra("data");
            return bitmap != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (picker.getImageLoader() != null) picker.getImageLoader().clearMemoryCache();
    }

    private class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int cameraCells() {
            return picker.isShowCamera() ? 1 : 0;
        }

        private int cellSize() {
            return getResources().getDisplayMetrics().widthPixels / COLUMNS;
        }

        @Override
        public int getItemCount() {
            return images.size() + cameraCells();
        }

        @Override
        public int getItemViewType(int position) {
            return position < cameraCells() ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(ImageGridActivity.this);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize()));
            cell.setPadding(2, 2, 2, 2);
            if (viewType == 0) {
                TextView camera = new TextView(ImageGridActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setTextColor(Color.WHITE);
                camera.setBackgroundColor(Color.DKGRAY);
                cell.addView(camera, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                cell.setOnClickListener(v -> openCamera());
            } else {
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                CheckBox check = new CheckBox(ImageGridActivity.this);
                check.setClickable(false);
                check.setVisibility(picker.isMultiMode() ? View.VISIBLE : View.GONE);
                cell.addView(check, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (position < cameraCells()) return;
            final ImageItem item = images.get(position - cameraCells());
            FrameLayout cell = (FrameLayout) holder.itemView;
            ImageView image = (ImageView) cell.getChildAt(0);
            if (picker.getImageLoader() != null) {
                picker.getImageLoader().displayImage(ImageGridActivity.this, item.path, image, cellSize(), cellSize());
            }
            ((CheckBox) cell.getChildAt(1)).setChecked(selected.contains(item));
            cell.setOnClickListener(v -> onImageClick(item, holder.getLayoutPosition()));
        }
    }
}
