package com.ixvaza.features.utils.imageSettings.presentation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import o.ImageUtils;

/**
 * The image of the image settings screen: shows the image file or uri it is given and, on the accept
 * button (MaterialImageViewActivity.ID_BUTTON_ACCEPT), saves it and hands back its folder and file name.
 */
public class MaterialImageViewFragment extends Fragment {

    private static final String ARG_FILE = "imageFile";
    private static final String ARG_URI = "imageUri";
    // Named after ImageSettingsResult's fields; ToImageSettingsNavigation2 reads them under hidden keys.
    static final String EXTRA_BITMAP_PATH = "bitmapPath";
    static final String EXTRA_BITMAP_FILE_NAME = "bitmapFileName";

    private Bitmap bitmap;

    public static Fragment newInstance(File image) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_FILE, image);
        return withArguments(bundle);
    }

    public static Fragment newInstance(Uri imageUri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_URI, imageUri);
        return withArguments(bundle);
    }

    private static Fragment withArguments(Bundle bundle) {
        Fragment fragment = new MaterialImageViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        bitmap = loadImage();
        ImageView imageView = new ImageView(requireContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        return imageView;
    }

    /** The image given, or null when it can't be read. */
    private Bitmap loadImage() {
        File file = (File) requireArguments().getSerializable(ARG_FILE);
        if (file != null) {
            return BitmapFactory.decodeFile(file.getPath());
        }
        Uri uri = requireArguments().getParcelable(ARG_URI);
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == MaterialImageViewActivity.ID_BUTTON_ACCEPT) {
            accept();
            return true;
        }
        if (menuItem.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /** Saves the image and hands back where; an image that can't be read or saved gives no result. */
    private void accept() {
        File saved = bitmap == null ? null : ImageUtils.saveBitmapWithTimestamp(requireContext(), bitmap);
        if (saved != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_BITMAP_PATH, saved.getParent());
            intent.putExtra(EXTRA_BITMAP_FILE_NAME, saved.getName());
            requireActivity().setResult(Activity.RESULT_OK, intent);
        }
        close();
    }

    private void close() {
        MaterialImageViewActivity.dispatchFinish(new Object[]{requireActivity()}, -865948151, 865948151,
                (int) System.currentTimeMillis());
    }
}
