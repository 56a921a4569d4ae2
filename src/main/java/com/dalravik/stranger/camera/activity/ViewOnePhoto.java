/*
 * Builds a swipeable viewer over the jpg and png files in the Pictures/GPUImage folder of external
 * storage. onCreate first fills the static imagePaths list through getFiles, then builds the
 * loader options and gives that same list to an ImagePagerAdapter on the ViewPager. The pager
 * opens at the "position" extra from the intent, or at the page saved by onSaveInstanceState when
 * the activity is recreated. Each page inflates its own layout and asks the shared ImageLoader to
 * decode its file, with a spinner shown until loading ends.
 */
package com.dalravik.stranger.camera.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dalravik.stranger.camera.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ViewOnePhoto extends Activity {

    private static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Static, so it is shared by every instance of this activity; getFiles empties and refills it,
     * and the adapter holds this same list object rather than a copy.
     */
    public static ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Kept lower-case, because isImageFile lower-cases the path before comparing.
     */
    private static String[] imageFormatSet = new String[]{"jpg", "png"};
    DisplayImageOptions options;
    ViewPager pager;
    private String photoDir;
    ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mypicture);
        try {
            // Plain string concatenation, e.g. "/storage/emulated/0" + "/Pictures/GPUImage/"; the
            // trailing slash does not matter to File.
            photoDir = Environment
                    .getExternalStorageDirectory()+"/Pictures/GPUImage/";
            getFiles(photoDir);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("Error");
            return;
        }

        Bundle bundle = getIntent().getExtras();
        // getInt yields 0 when the extras hold no "position" key.
        int pagerPosition = bundle.getInt("position");

        // A saved page wins over the intent's page, so recreation (such as a rotation) keeps the
        // page the user had reached.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }

        // The launcher icon stands in for an empty URI or a failed load; RGB_565 uses 2 bytes per
        // pixel instead of 4, and each image fades in over 300 ms.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher).resetViewBeforeLoading(true)
                .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();

        pager = (ViewPager) findViewById(R.id.pager);

        pager.setAdapter(new ImagePagerAdapter(ViewOnePhoto.imagePaths));
        pager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate under the same key.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    private void getFiles(String dirPath){
        // Clearing first keeps a second onCreate from appending every file twice.
        if (!ViewOnePhoto.imagePaths.isEmpty()){
            ViewOnePhoto.imagePaths.clear();
        }

        File dir = new File(dirPath);
        // listFiles returns null when the folder is missing or is not a directory; the loop then
        // throws a NullPointerException, which the catch absorbs and leaves the list empty.
        File[] files = dir.listFiles();
        try {

            for (File f: files){
                if (ViewOnePhoto.isImageFile(f.getPath())) {
                    ViewOnePhoto.imagePaths.add("file://"+f.getPath());
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Matches a path that ends in a dot and one of the formats, in any case, so "photo.JPG" passes,
     * and neither "a.png.txt" nor "notes.txt" in a folder named "jpgs" does.
     */
    private static boolean isImageFile(String path) {
        boolean result = false;
        for (String format : imageFormatSet) {
            if (path.toLowerCase(Locale.ROOT).endsWith("." + format)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void showToast(String msg){
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Pages are built fresh from the list on demand; each page object is its inflated layout.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private ArrayList<String> images;
        private LayoutInflater inflater;

        ImagePagerAdapter(ArrayList<String> images) {
            this.images = images;
            inflater =getLayoutInflater();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
            // so a refilled list shows at once.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Not attached here (false); it is added to the container explicitly below.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            assert imageLayout != null;
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

            // Runs before displayImage on every page creation, so the loader is set up before its
            // first use whichever page is built first.
            imageLoader.init(ImageLoaderConfiguration.createDefault(ViewOnePhoto.this));
            imageLoader.displayImage(images.get(position), imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // Stays null for any failure type not listed below.
                    String message = null;
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    Toast.makeText(ViewOnePhoto.this, message, Toast.LENGTH_SHORT).show();

                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                }
            });

            // The page is returned as its own key object, which isViewFromObject matches against.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the layout itself as the key.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
