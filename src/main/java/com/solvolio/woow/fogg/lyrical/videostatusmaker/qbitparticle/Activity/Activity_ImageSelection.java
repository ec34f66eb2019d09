/*
 * Lists the device's images by bucket, sends each picked image to Activity_CropImage with a target
 * width and height, and moves the cropped file to a fixed path. In multi-select mode,
 * ImageConfigLoader fills aspectRatios and imageCount from a template config. handlePickedImage
 * then uses selectedPaths.size() as the slot index, and onActivityResult appends the saved path.
 * In single-select mode the crop size comes from the ASPECT_X/ASPECT_Y extras, and the saved path
 * goes back to the caller. The static outputImagePath carries the target path from
 * handlePickedImage to onActivityResult. removeSelectedImage keeps the files numbered img_0 to
 * img_n-1, and startVideoCreation hands the list to the next screen.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Adapter.FolderListAdapter;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Adapter.ImageListAdapter;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Adapter.SelectedImageAdapter;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.BaseActivity;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper.ImageFileLoader;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Helper.ImageSelectionCallback;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Listener.ImageSelectionDoneListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.Album_File;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.Album_Folder;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.AspectRatio_Class;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Utilitis.App;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

public class Activity_ImageSelection extends BaseActivity implements ImageSelectionCallback {
    public SelectedImageAdapter selectedImageAdapter ;
    public ImageListAdapter imageListAdapter;
    /**
     * Set from EXTRA_SINGLE_SELECT in onCreate. When true, the counter views are hidden and one
     * cropped path is returned through setResult instead of being collected into a list.
     */
    public boolean singleSelectMode =false;
    public RecyclerView imageListView;
    public RecyclerView folderListView ;
     public Handler uiHandler = new Handler();
    public ArrayList<Album_Folder> albumFolders = new ArrayList<>();
    public FolderListAdapter folderAdapter;

     /**
      * Written by handlePickedImage before a crop starts and read by onActivityResult as the move
      * target. A second pick made before the first result arrives overwrites it.
      */
     public static String outputImagePath;
    public JSONObject configJson;
    /**
     * The 16:9 defaults are replaced in onCreate in single-select mode only, where a missing extra
     * gives 0.
     */
    public int aspectX = 16, aspectY = 9;
    /**
     * Length of output.mp4 in whole seconds, set by loadAlbums; integer division truncates, so
     * 15500 ms becomes 15.
     */
    public static int videoDuration;
     Mode mode = Mode.NONE;
    /**
     * Holds selectedPaths.size() as it was at the last pick that was not a replace request, which
     * is the number in that pick's img_N.jpg name.
     */
    public int nextImageIndex = -1;
public RecyclerView selectedListView;
    public int configWidth;
    public int configHeight;
    /**
     * One entry per element of the config's "images" array, in order; entry i gives the crop size
     * for the i-th selected image.
     */
    public ArrayList<AspectRatio_Class> aspectRatios = new ArrayList<>();
    public LinearLayout selectImagesLayout;
    public RelativeLayout counterLayout;
    public ArrayList<Album_File> albumFiles = new ArrayList<>();
    /**
     * Paths of saved crops in selection order; removeSelectedImage keeps entry i named img_i.jpg.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();

    public TextView countTextView;
    /**
     * Written on ImageConfigLoader's background thread and read on the main thread, and volatile
     * makes that write visible. It stays 0 in single-select mode or when no config is parsed, and
     * then handlePickedImage starts no multi-select crop.
     */
    public volatile int imageCount;
    public ImageView doneButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageselection);
        this.folderListView = findViewById(R.id.folderList_RecyclerView);
        this.imageListView = findViewById(R.id.imageList_RecyclerView);
        this.selectImagesLayout = findViewById(R.id.selectImages_LinearLayout);

        this.counterLayout = findViewById(R.id.rvCounterImages);
        this.selectedListView = findViewById(R.id.imageSelection_RecyclerView);



        doneButton = findViewById(R.id.img_done);
        doneButton.setOnClickListener(new ImageSelectionDoneListener(this));
        this.countTextView = findViewById(R.id.imageCount_TextView);
        // In single-select mode the multi-select UI is hidden and the crop size comes from extras.
        // Otherwise the slot config loads in the background while the albums load here.
        this.singleSelectMode = getIntent().getBooleanExtra(AppUtils.EXTRA_SINGLE_SELECT, false);
        if (this.singleSelectMode) {
            this.selectImagesLayout.setVisibility(View.GONE);
            this.counterLayout.setVisibility(View.GONE);

            getIntent().getIntExtra("tapped_index", 0);

            aspectX = getIntent().getIntExtra("ASPECT_X",0);
            aspectY = getIntent().getIntExtra("ASPECT_Y",0);

        } else  {
            new ImageConfigLoader().execute();
        }



        // Runs on the main thread in both modes, so the MediaStore query below blocks onCreate
        // until it finishes.
        loadAlbums();
    }

    /**
     * Scans the template folder in the app directory off the main thread, then shows the slot
     * count on the main thread in onPostExecute.
     */
    public class ImageConfigLoader extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();



        }

        @Override
        protected Void doInBackground(Void... unused) {
            String videoName=App.templateFolder;
            String VIDEO_PATH = AppUtils.getAppDirectory(Activity_ImageSelection.this);
            File videoFolder = new File(VIDEO_PATH + videoName);
            if (videoFolder.exists()) {
                // Only files whose name contains "python" are read. If several match, each one's
                // slots are appended to aspectRatios and imageCount takes the last file's count.
                for (File f : videoFolder.listFiles()) {
                    if (f.getName().contains("python")) {
                        try {

                            // The string returned for the file path is parsed as JSON. On any
                            // failure the catch skips the file; entries already added stay in
                            // aspectRatios, but imageCount is not updated for that file.
                            configJson = new JSONObject(g.a.a.a.a.a(f.getAbsolutePath()));
                            JSONArray images = configJson.getJSONArray("images");
                            for (int i = 0; i < images.length(); i++) {
                                JSONObject image = images.getJSONObject(i);
                                AspectRatio_Class aspectRatio = new AspectRatio_Class(image.getInt("w"),image.getInt("h"));
                                // After the loop these hold the size of the last image in the
                                // array.
                                configWidth = image.getInt("w");
                                configHeight = image.getInt("h");
                                aspectRatios.add(aspectRatio);

                            }
                            // Set after every slot size is in, so a pick never reads a missing one.
                            imageCount = images.length();
                        } catch (Throwable th) {
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // For example, five loaded slots show "Selected images : (0/5)".
            countTextView.setText("Selected images : (0/" + imageCount + ")");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops anything still queued on uiHandler so it cannot run after the activity is gone.
        this.uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds an "All Albums" folder holding every image, plus one folder per bucket name. It wires
     * the folder strip, the three-column grid and the selected list, then fills the grid with the
     * first folder's files.
     */
    public void loadAlbums() {

        ImageFileLoader m_ImageFileLoader = new ImageFileLoader();
        m_ImageFileLoader.context = this;
        Map<String, Album_Folder> foldersMap = new HashMap<>();
        Album_Folder allMediaFolder = new Album_Folder();
        allMediaFolder.setIs_Checked(true);
        allMediaFolder.setName("All Albums");
        Cursor data = m_ImageFileLoader.context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ImageFileLoader.projection, null, null, null);
        if (data != null) {
            while (data.moveToNext()) {
                // Columns are read by position, so ImageFileLoader.projection must list path,
                // bucket name, MIME type, date added, latitude, longitude and size in this order.
                String path = data.getString(0);
                String name = data.getString(1);
                String mimeType = data.getString(2);
                long addDate = data.getLong(3);
                float latitude = data.getFloat(4);
                float longitude = data.getFloat(5);

                long size = data.getLong(6);
                Album_File mgFile = new Album_File();
                mgFile.setMediaType(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
                mgFile.setPath(path);
                mgFile.setBucketName(name);
                mgFile.setMimeType(mimeType);
                mgFile.setAddDate(addDate);
                mgFile.setLatitude(latitude);
                mgFile.setLongitude(longitude);
                mgFile.setSize(size);
                allMediaFolder.addAlbumFile(mgFile);

                // The first file of a bucket name creates its folder, and later files with that
                // name are appended to it.
                Album_Folder folder = foldersMap.get(name);
                if (folder != null) {
                    folder.addAlbumFile(mgFile);
                }
                else {
                    Album_Folder folderNew = new Album_Folder();
                    folderNew.setName(name);
                    folderNew.addAlbumFile(mgFile);
                    foldersMap.put(name, folderNew);
                }
            }
            data.close();
        }
        ArrayList<Album_Folder> folders = new ArrayList<>();
        // Files are sorted with Album_File's natural ordering. The bucket folders that follow come
        // in HashMap iteration order, not sorted by name.
        Collections.sort(allMediaFolder.getAlbumFiles());
        folders.add(allMediaFolder);
        for (Map.Entry<String, Album_Folder> entry : foldersMap.entrySet()) {
            Album_Folder folder = entry.getValue();
            Collections.sort(folder.getAlbumFiles());
            folders.add(folder);
        }

        albumFolders = folders;

        // The folder strip is horizontal; the selected list below is vertical.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        this.folderListView.setLayoutManager(layoutManager);
        folderAdapter = new FolderListAdapter(this, albumFolders);
        this.folderListView.setAdapter(folderAdapter);

        this.imageListView.setLayoutManager(new GridLayoutManager(this, 3));
        imageListAdapter = new  ImageListAdapter( this);
        this.imageListView.setAdapter(imageListAdapter);


        LinearLayoutManager selectedListLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        selectedListLayoutManager.scrollToPosition(0);
        this.selectedListView.setLayoutManager(selectedListLayoutManager);
        this.selectedImageAdapter = new  SelectedImageAdapter  (this, this);
        this.selectedListView.setAdapter(this.selectedImageAdapter);

        // Index 0 is always "All Albums", even when the cursor is null or empty; the grid is then
        // just empty.
        albumFiles = albumFolders.get(0).getAlbumFiles();

        imageListAdapter.albumFiles = albumFiles;
        imageListAdapter.notifyDataSetChanged();


        try {
            // Any exception while reading the video is printed, and videoDuration keeps its
            // previous value.
            MediaPlayer mp = MediaPlayer.create(Activity_ImageSelection.this, Uri.parse(App.outputDirectory + "output.mp4"));
            videoDuration = Math.toIntExact(mp.getDuration() / 1000);
            mp.release();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Reset to false when a crop is cancelled or fails, or when its output is moved into place.
     */
    public boolean cropPending = false;
    /**
     * Chooses where the next cropped image is saved, then starts the crop. A replace request uses
     * App.selectedImagePath once and clears the flag. Otherwise the name comes from the current count,
     * so with two images selected the target is <app dir><template>/img_2.jpg.
     */
    public void handlePickedImage( Uri uri) {

        StringBuilder imgName = new StringBuilder();
        if (App.imageChangeRequested) {
            App.imageChangeRequested = false;
            imgName.append(App.selectedImagePath);
        } else {
            this.nextImageIndex = selectedPaths.size();
            String finalImageName = "img_" + this.nextImageIndex + ".jpg";
            imgName.append(AppUtils.getAppDirectory(this));
            imgName.append(App.templateFolder);
            imgName.append(File.separator);
            imgName.append(finalImageName);
        }

        outputImagePath = imgName.toString();



        // The crop screen receives only the path part of the Uri, as a string.
        String pickedFilePath = uri.getPath();

        // Single-select crops use aspectX/aspectY and have no slot limit.
        if (singleSelectMode) {
            Intent intent = new Intent(this, Activity_CropImage.class);
            intent.putExtra("filepathuri", pickedFilePath);
            intent.putExtra("imgwidth", aspectX);
            intent.putExtra("imgheight", aspectY);
            startActivityForResult(intent, 111);
        }

        else {

                int selectedSize=selectedPaths.size();
            // A crop starts only when slots are loaded and one is still free. With imageCount 3
            // and two images selected, aspectRatios.get(2) sets the size; with three selected, the
            // pick does nothing.
            if (imageCount != 0 ) {

                if(imageCount > selectedSize) {
                    int width =aspectRatios.get(selectedSize).getWidth();
                    int height=aspectRatios.get(selectedSize).getHeight();
                    Intent intent = new Intent(this, Activity_CropImage.class);
                    intent.putExtra("filepathuri", pickedFilePath);
                    intent.putExtra("imgwidth", width);
                    intent.putExtra("imgheight",height);
                    startActivityForResult(intent, 111);
                }
            }
        }
    }

    /**
     * Three separate checks run in order: an OK from request 1111 finishes this screen, an error
     * or cancel from any request clears cropPending, and an OK from request 111 saves the crop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1111 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }


        if (resultCode == UCrop.RESULT_ERROR || resultCode == RESULT_CANCELED) {
                cropPending = false;
        }

        if (requestCode == 111 &&  resultCode ==RESULT_OK) {


            // The crop screen returns its output path in "croppath"; it is parsed as a Uri only to
            // take its path.
            String croppedFilePath = data.getStringExtra("croppath");
            Uri croppedFileUri = Uri.parse(croppedFilePath);
            Path result = null;
            try {
                // java.nio.file is available from API 26 on. On older versions result stays null
                // and the failure toast is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    File fileToSave= new File(outputImagePath);
                    // Files.move without REPLACE_EXISTING throws if the target exists, which
                    // happens when a replace request reuses a path, so the old file is deleted
                    // first.
                    if(fileToSave.exists()){
                        fileToSave.delete();
                    }
                    result = Files.move(Paths.get(croppedFileUri.getPath()), Paths.get(outputImagePath));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (result !=null) {

                cropPending = false;
                String imgname=outputImagePath;

                if (imgname!= null) {
                    File OutputImageFile = new File(imgname);
                    AppUtils.scanFile(this, OutputImageFile);

                    // The saved path is returned under "selected_image" and the screen closes.
                    if (this.singleSelectMode) {
                        Intent intent = new Intent();
                        intent.putExtra("selected_image", imgname);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {


                        // The adapter gets this same list instance; after the second crop the
                        // counter reads, for example, "(2/5)".
                        selectedPaths.add(imgname);
                        selectedImageAdapter.imagePaths = selectedPaths;
                        selectedImageAdapter.notifyDataSetChanged();
                        this.countTextView.setText("Selected images : (" + selectedPaths.size() + "/" + this.imageCount + ")");
                    }

                }
            }

            else
                Toast.makeText(this, "Failed to Crop File.", Toast.LENGTH_SHORT).show();

        }
    }


    /**
     * Removes one entry, then renames each remaining file to img_i.jpg by its new position. With
     * img_0, img_1 and img_2, removing position 1 renames img_2 to img_1, so the next pick writes
     * img_2.jpg again.
     */
    public void removeSelectedImage(int position) {
        this.selectedPaths.remove(position);
        ArrayList<String> filePaths = new ArrayList<>();
        for (int i = 0; i < this.selectedPaths.size(); i++) {
            String finalImageName = "img_" + i + ".jpg";
            StringBuilder imgName = new StringBuilder();
            imgName.append(AppUtils.getAppDirectory(this));
            imgName.append(App.templateFolder);
            imgName.append(File.separator);
            imgName.append(finalImageName);
            filePaths.add(imgName.toString());
            File imageFile = new File(this.selectedPaths.get(i));
             // The list entry is set to the new name whether or not the file existed.
             if (imageFile.exists())
                 imageFile.renameTo(new File(imgName.toString()));
            this.selectedPaths.set(i, filePaths.get(i));
        }
        this.countTextView.setText("Selected images : (" + this.selectedPaths.size() + "/" + this.imageCount + ")");
        this.selectedImageAdapter.imagePaths= this.selectedPaths;
    this.selectedImageAdapter.notifyDataSetChanged();
    }




    /**
     * Wraps selectedPaths with Parcels for ActivityVideoCreating and starts it as request 1111.
     */
    @Override
    public void startVideoCreation() {

        Intent intent = new Intent(this, ActivityVideoCreating.class);
        // An OK result for request 1111 finishes this screen with RESULT_OK as well.
        intent.putExtra(AppUtils.EXTRA_IMAGE_PATHS, Parcels.wrap(this.selectedPaths));
        startActivityForResult(intent,1111);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        // Back presses are delegated to backPressHandler, inherited from BaseActivity.
        backPressHandler.handleBackPress();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    }
}
