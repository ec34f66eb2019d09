/*
 * Builds a status video from a template folder and the user's images, and lets the user preview
 * and replace those images. onCreate copies and prepares the bundled ffmpeg and ffprobe
 * executables, wires the dialogs and ads, and starts LoadProjectTask. That task parses the
 * template's recipe JSON into imageObjects and aspectRatios in the background and records any
 * output.mp4. createVideo then joins the recipe's argument arrays with the image, static,
 * watermark and audio inputs into one ordered ffmpeg command and runs it behind progressDialog.
 * Slot edits come back through onActivityResult, update selectedImagePaths at selectedIndex and
 * rebuild the video; the lifecycle methods release the preview player.
 */
package com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hanks.htextview.rainbow.RainbowTextView;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.AspectRatio_Class;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.NewArrayObject;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Models.json_arraydata;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.R;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.Utilitis.App;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.adapter.ImageSelectionAdapter;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.AppUtils;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.BaseActivity;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.ItemMoveCallback;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.common.OnStartDragListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.BackClickListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.ExitNoClickListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.ExitYesClickListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.ExportClickListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.FfmpegVersionHandler;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.FfprobeVersionHandler;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.InterstitialLoadListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.NativeAdLoadListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.NativeBannerLoadListener;
import com.solvolio.woow.fogg.lyrical.videostatusmaker.qbitparticle.listener.VideoExportHandler;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import i.e.a.a.b1.v;
import i.e.a.a.f1.k_2;
import i.e.a.a.g1.c0;
import i.e.a.a.h0;
import i.e.a.a.i0;
import i.e.a.a.l0;
import i.e.a.a.r0;
import i.e.a.a.s0;
import i.e.a.a.y;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import l.a.a.e;
import l.a.a.h_2;
import l.a.a.i_2;

import org.json.JSONArray;
import org.json.JSONObject;
import org.parceler.Parcels;

public class ActivityVideoCreating extends BaseActivity implements OnStartDragListener {
    /**
     * Image paths unwrapped from the launching Intent. onActivityResult replaces, appends or
     * removes entries at selectedIndex, and after each edit the whole list is handed to
     * imageAdapter.
     */
    public ArrayList<String> selectedImagePaths = new ArrayList<>();
    public ImageSelectionAdapter imageAdapter;
    /**
     * Filled by createVideo from the recipe's "static_inputs". Each entry's path is the app
     * directory, then projectFolderName, then the entry's name.
     */
    public ArrayList<json_arraydata> staticInputs = new ArrayList<>();
    /**
     * One object per entry of the recipe's "images" array, in array order, built by
     * LoadProjectTask. createVideo emits their inputs in this same order.
     */
    public ArrayList<NewArrayObject> imageObjects = new ArrayList<>();
    /**
     * Static copy of the path chosen in setCurrentImage, so it is shared by every instance of this
     * activity.
     */
    public static String currentImagePath;
    public ImageView backIconView;
    public RecyclerView imageSelectionList;
    /**
     * Read by onResume: while true, resuming plays existingOutputPath instead of releasing the
     * player. Returning from request 21 clears it.
     */
    public boolean imagePickPending = false;
    public InterstitialAd interstitialAd;
    public boolean isResumed = false;
    /**
     * Seven colour values handed to exportButton.setColors in onCreate.
     */
    public int[] gradientColors = new int[]{-180376, -180376, -180376, -19935, -19935, -5361792, -5361792};
    /**
     * Kept parallel to imageObjects, one width/height pair per recipe image. putSlotSize indexes
     * it with selectedIndex.
     */
    public ArrayList<AspectRatio_Class> aspectRatios = new ArrayList<>();
    public ItemTouchHelper itemTouchHelper;
    public String pendingOutputName = "";
    /**
     * Recipe parsed from the template's "python" file. It stays null when no such file exists or
     * parsing fails, and createVideo then fails into its toast.
     */
    public JSONObject projectJson;
    /**
     * Absolute path of output.mp4 in the template folder, if one was found; empty otherwise.
     */
    public String existingOutputPath = "";
    /**
     * Slot that the next pick, crop, removal or replacement result applies to.
     */
    public int selectedIndex = 0;
    public PlayerView playerView;
    public r0 player;
    public k_2.a dataSourceFactory;
    public AlertDialog progressDialog;
    /**
     * Template folder name, set from App.templateName by LoadProjectTask before any file lookup.
     */
    public String projectFolderName = "";
    public NativeBannerAd nativeBannerAd;
    public NativeAd nativeAd;
    public File projectDir;
    public TextView headerText;
    public RainbowTextView exportButton;
    public ProgressBar playerProgressBar;
    /**
     * Default of 23, overwritten by LoadProjectTask from Activity_ImageSelection.videoDuration.
     */
    public int videoDuration = 23;
    /**
     * An empty string means no audio input. It then decides four things in createVideo: "r" is
     * used instead of "i", "o" is skipped, "-c:a copy" is added, and no audio "-i" is emitted.
     */
    public String audioInputPath = "";
    /**
     * Used only when audioInputPath is set. It is emitted as "-ss" before the audio "-i", so it
     * applies to that input alone.
     */
    public String startTime = "";
    /**
     * Timestamped .mp4 path in the app directory, regenerated on each createVideo call and always
     * the last ffmpeg argument.
     */
    public String outputFilePath = "";
    public TextView progressText;
    public AlertDialog goBackDialog;
    /**
     * Cleared when openSharingScreen opens the sharing screen.
     */
    public boolean isExporting = false;
    /**
     * onDestroy removes all pending callbacks from the three handlers, so nothing posted on them
     * runs after destruction.
     */
    public Handler cleanupHandler = new Handler();
    public Handler delayHandler = new Handler();
    /**
     * Path handed to the sharing screen by openSharingScreen.
     */
    public String videoPath;
    public Handler resumeHandler = new Handler();

    /**
     * Passes the holder straight to itemTouchHelper with no checks; the adapter calls it to start
     * a manual drag.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // start a drag only when the callback allows dragging and the item belongs to the list
        this.itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set first, because every findViewById below reads from it.
        setContentView(R.layout.activity_videocrafting);
        // The display stays lit while the preview plays or an export runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        this.imageSelectionList = findViewById(R.id.imageSelection_RecyclerView);
        backIconView = findViewById(R.id.img_iconback);
        playerView = findViewById(R.id.exo_player_video_detail);
        playerView.requestFocus();
        playerProgressBar = findViewById(R.id.progressBar_exoplayer);

        this.headerText = findViewById(R.id.tvheaderName);
        // Selecting the header TextView allows a long template name to scroll as a marquee.
        this.headerText.setText(App.templateName);
        this.headerText.setSelected(true);

        this.exportButton = findViewById(R.id.tvExport);
        this.exportButton.setColors(this.gradientColors);

        // Replaces the empty default list. The Intent must carry AppUtils.EXTRA_IMAGE_PATHS, since
        // later code indexes and sizes this list.
        selectedImagePaths = Parcels.unwrap(getIntent().getParcelableExtra(AppUtils.EXTRA_IMAGE_PATHS));

        backIconView.setOnClickListener(new BackClickListener(this));

        exportButton.setOnClickListener(new ExportClickListener(this));

        // Each ad gets a listener holding this activity; onDestroy destroys all three ads.
        nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_nativeBanner_small));
        nativeBannerAd.setAdListener(new NativeBannerLoadListener(this));
        nativeBannerAd.loadAd();

        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inter_videocreating));
        interstitialAd.setAdListener(new InterstitialLoadListener(this));
        interstitialAd.loadAd();

        // Created once and made non-cancelable so the user cannot dismiss it mid-export.
        // createVideo shows it after starting ffmpeg.
        this.progressDialog = new AlertDialog.Builder(this).create();
        final View progressView = LayoutInflater.from(this).inflate(R.layout.dialog_videocreating, null);
        // Only the inflated layout's own background shows.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // put the inflated layout into the dialog
        progressDialog.setView(progressView);
        progressDialog.setCancelable(false);

        nativeAd = new NativeAd(this, getResources().getString(R.string.fb_native));
        // The native ad listener receives the progress dialog's layout, so the ad can render
        // inside that dialog.
        nativeAd.setAdListener(new NativeAdLoadListener(this, progressView));
        nativeAd.loadAd();

        progressText = progressView.findViewById(R.id.txt_progress);

        // Confirmation dialog shown by onBackPressed. Its yes and no buttons are handled by the
        // two exit listeners and it cannot be cancelled by tapping outside.
        final View goBackView = LayoutInflater.from(this).inflate(R.layout.dialog_gobackactivity, null);
        this.goBackDialog = new AlertDialog.Builder(this).create();
        goBackDialog.setView(goBackView);
        goBackDialog.setCancelable(false);

        CardView btnNo = goBackView.findViewById(R.id.btn_no);
        CardView btnYes = goBackView.findViewById(R.id.btn_yes);

        btnNo.setOnClickListener(new ExitNoClickListener(this));

        btnYes.setOnClickListener(new ExitYesClickListener(this));

        // make sure the ffmpeg binary is copied and executable
        l.a.a.g_2 ffmpeg = l.a.a.g_2.a(this);
        // Stays 0 unless every step below succeeds; only then is the "-version" command run.
        int ffmpegLoaded = 0;

        // An unsupported architecture skips copying entirely and only logs.
        l.a.a.b architecture = g.a.a.a.a.a();
        if (architecture != l.a.a.b.NONE) {
            File binaryFile = new File(ffmpeg.a_6.a().getFilesDir(), "ffmpeg");
            SharedPreferences prefs = ffmpeg.a_6.a().getSharedPreferences("ffmpeg_prefs", Context.MODE_PRIVATE);
            int version = prefs.getInt("ffmpeg_version", 0);
            final String BINARY_VERSION = "17";
            boolean binaryReady = true;

            // The binary is recopied when the file is missing or the stored version is below 17.
            // For example, on first launch the key is absent, so 17 > 0 forces a copy; after a
            // successful write 17 is stored, and later launches skip the copy while the file
            // exists.
            if (!binaryFile.exists() || Integer.parseInt(BINARY_VERSION) > version) {
                // Any architecture other than x86 takes the arm/ asset folder.
                String architectureDir = architecture == l.a.a.b.x86 ? "x86/" : "arm/";
                l.a.a.k_2.a("file does not exist, creating it...");
                try {
                    if (g.a.a.a.a.a(ffmpeg.a_6.a().getAssets().open(architectureDir + "ffmpeg"), binaryFile)) {
                        l.a.a.k_2.a("successfully wrote ffmpeg file!");
                        // The version is recorded only after a successful write, so a failed copy
                        // leaves the old value and the next launch tries again.
                        prefs.edit().putInt("ffmpeg_version", Integer.parseInt(BINARY_VERSION)).apply();
                    } else {
                        // On failure, skip further processing
                        binaryReady = false;
                    }
                } catch (IOException ex) {
                    l.a.a.k_2.a("error while opening assets", ex);
                    binaryReady = false;
                }
            }
            // Permission is fixed only for a file that exists and is not yet executable. chmod is
            // tried first, then File.setExecutable as a fallback.
            if (binaryReady && !binaryFile.canExecute()) {
                try {
                    try {
                        Runtime.getRuntime().exec("chmod -R 777 " + binaryFile.getAbsolutePath()).waitFor();
                    } catch (InterruptedException ex) {
                        l.a.a.k_2.a("interrupted exception", ex);
                        binaryReady = false;
                    } catch (IOException ex) {
                        l.a.a.k_2.a("io exception", ex);
                        binaryReady = false;
                    }
                    // Rechecks after chmod; the file counts as not ready only when both chmod and
                    // setExecutable leave it non-executable.
                    if (binaryReady && !binaryFile.canExecute() && !binaryFile.setExecutable(true)) {
                        l.a.a.k_2.b("unable to make executable");
                        binaryReady = false;
                    }
                } catch (SecurityException ex) {
                    l.a.a.k_2.a("security exception", ex);
                    binaryReady = false;
                }
            }
            if (binaryReady) {
                l.a.a.k_2.a("ffmpeg is ready!");
                ffmpegLoaded = 1;
            }
        } else {
            l.a.a.k_2.b("arch not supported");
        }
        // Runs "ffmpeg -version" through FfmpegVersionHandler, only when the binary was prepared.
        if (ffmpegLoaded != 0) {
            l.a.a.g_2.a(this).a(new String[]{"-version"}, new FfmpegVersionHandler(this));
        }

        // same preparation for the ffprobe binary
        if (i_2.a_4 == null) {
            i_2.a_4 = new i_2(new h_2(this));
        }
        i_2 ffprobe = i_2.a_4;
        int ffprobeLoaded = 0;

        l.a.a.b ffprobeArchitecture = g.a.a.a.a.a();
        if (ffprobeArchitecture != l.a.a.b.NONE) {
            File ffprobeFile = new File(ffprobe.a_6.a().getFilesDir(), "ffprobe");
            // Shares the "ffmpeg_prefs" file with ffmpeg but keeps a separate "ffprobe_version"
            // key, so the two binaries are versioned independently.
            SharedPreferences ffprobePrefs = ffprobe.a_6.a().getSharedPreferences("ffmpeg_prefs", Context.MODE_PRIVATE);
            int ffprobeVersion = ffprobePrefs.getInt("ffprobe_version", 0);
            boolean ffprobeReady = true;

            // Same rule as ffmpeg with the literal 17: recopy when the file is missing or the
            // stored version is older.
            if (!ffprobeFile.exists() || ffprobeVersion < 17) {
                String architectureDir = ffprobeArchitecture == l.a.a.b.x86 ? "x86/" : "arm/";
                l.a.a.k_2.a("file does not exist, creating it...");
                try {
                    if (g.a.a.a.a.a(ffprobe.a_6.a().getAssets().open(architectureDir + "ffprobe"), ffprobeFile)) {
                        l.a.a.k_2.a("successfully wrote ffprobe file!");
                        ffprobePrefs.edit().putInt("ffprobe_version", 17).apply();
                    } else {
                        ffprobeReady = false;
                    }
                } catch (IOException ex) {
                    l.a.a.k_2.a("error while opening assets", ex);
                    ffprobeReady = false;
                }
            }
            if (ffprobeReady && !ffprobeFile.canExecute()) {
                try {
                    try {
                        Runtime.getRuntime().exec("chmod -R 777 " + ffprobeFile.getAbsolutePath()).waitFor();
                    } catch (InterruptedException ex) {
                        l.a.a.k_2.a("interrupted exception", ex);
                        ffprobeReady = false;
                    } catch (IOException ex) {
                        l.a.a.k_2.a("io exception", ex);
                        ffprobeReady = false;
                    }
                    if (ffprobeReady && !ffprobeFile.canExecute() && !ffprobeFile.setExecutable(true)) {
                        l.a.a.k_2.b("unable to make executable");
                        ffprobeReady = false;
                    }
                } catch (SecurityException ex) {
                    l.a.a.k_2.a("security exception", ex);
                    ffprobeReady = false;
                }
            }
            if (ffprobeReady) {
                l.a.a.k_2.a("ffprobe is ready!");
                ffprobeLoaded = 1;
            }
        } else {
            l.a.a.k_2.b("arch not supported");
        }

        // The null check is repeated so this block still works if the holder was not created
        // above.
        if (ffprobeLoaded != 0) {
            if (i_2.a_4 == null) {
                i_2.a_4 = new i_2(new h_2(this));
            }
            i_2 ffprobeWrapper = i_2.a_4;
            String[] ffprobeCmd = {"-version"};
            FfprobeVersionHandler listener = new FfprobeVersionHandler(this);

            // Builds the two-element command {absolute ffprobe path, "-version"}: one element is
            // copied from each source array, the path first because it is the executable to
            // launch.
            String[] ffprobeInput = {new File(ffprobeWrapper.a_6.a().getFilesDir(), "ffprobe").getAbsolutePath()};
            // put the binary path in front of the arguments
            Object[] combined = (Object[]) Array.newInstance(ffprobeInput.getClass().getComponentType(), 2);
            System.arraycopy(ffprobeInput, 0, combined, 0, 1);
            System.arraycopy(ffprobeCmd, 0, combined, 1, 1);
            ffprobeCmd = (String[]) combined;
            // Uses THREAD_POOL_EXECUTOR so this check runs in parallel, instead of queuing behind
            // LoadProjectTask, which starts with plain execute() on the serial executor.
            new e(ffprobeCmd, null, ffprobeWrapper.a_5, listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

        // Vertical, non-reversed list that starts at the first slot.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        layoutManager.scrollToPosition(0);
        imageSelectionList.setLayoutManager(layoutManager);

        this.imageAdapter = new ImageSelectionAdapter(this, this);
        imageSelectionList.setAdapter(imageAdapter);
        // ItemMoveCallback wraps the adapter so that drags reorder the adapter's items;
        // onStartDrag feeds it manual drags.
        this.itemTouchHelper = new ItemTouchHelper(new ItemMoveCallback(imageAdapter));

        // attach the drag helper to the image list
        itemTouchHelper.attachToRecyclerView(this.imageSelectionList);

        // Started last because its onPostExecute uses imageAdapter, which must already exist.
        new LoadProjectTask().execute();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1002 returning OK passes RESULT_OK back to this activity's caller and closes the
        // screen, before any other branch runs.
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            // Request 1 returns a gallery pick, which is forwarded to UCropActivity. The crop
            // output name carries the slot number, so selectedIndex 2 writes "image2.png" in the
            // app directory.
            if (requestCode == 1) { // picked image, open the cropper
                final Uri source = data.getData();
                if (source != null) {
                    String destinationPath = AppUtils.getAppDirectory(this) + "image" + this.selectedIndex + ".png";
                    Bundle options = new Bundle();
                    options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
                    options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                    options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
                    options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
                    options.putIntArray("com.yalantis.ucrop.AllowedGestures", new int[]{UCropActivity.SCALE, UCropActivity.NONE, UCropActivity.SCALE});
                    Uri destination = Uri.parse(destinationPath);
                    Intent cropIntent = new Intent();
                    Bundle cropExtras = new Bundle();
                    cropExtras.putParcelable("com.yalantis.ucrop.InputUri", source);
                    cropExtras.putParcelable("com.yalantis.ucrop.OutputUri", destination);
                    cropExtras.putAll(options);
                    // Set aspect ratio
                    cropExtras.putFloat("com.yalantis.ucrop.AspectRatioX", 9.0F);
                    cropExtras.putFloat("com.yalantis.ucrop.AspectRatioY", 16.0F);
                    cropIntent.setClass(this, UCropActivity.class);
                    cropIntent.putExtras(cropExtras);
                    // The crop result comes back into this method under UCrop.REQUEST_CROP.
                    startActivityForResult(cropIntent, UCrop.REQUEST_CROP);
                } else {
                    Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == UCrop.REQUEST_CROP) {
                // UCrop returns the written file under its OutputUri extra; a null Uri leaves the
                // slot list and the video unchanged.
                Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri"); // Get output URI from UCrop
                if (resultUri != null) {
                    String imagePath = resultUri.getPath();

                    File imageFile = new File(imagePath);
                    AppUtils.scanFile(this, imageFile);

                    // With a non-empty list, a null entry at selectedIndex appends the new path.
                    // Otherwise the entry is replaced in place: [a,b,c] with selectedIndex 1
                    // becomes [a,new,c]. An empty list just gets the path appended. selectedIndex
                    // must be below the list size, or get() throws.
                    if (selectedImagePaths.size() > 0) {
                        if (selectedImagePaths.get(selectedIndex) == null) {
                            selectedImagePaths.add(imagePath);
                        } else {
                            selectedImagePaths.remove(selectedIndex);
                            selectedImagePaths.add(selectedIndex, imagePath);
                        }
                    } else {
                        selectedImagePaths.add(imagePath);
                    }

                    // Notify adapter about the update
                    imageAdapter.setImages(selectedImagePaths);
                    // Every accepted slot edit rebuilds the video from scratch.
                    createVideo();
                }
            } else if (requestCode == 18) {
                // Request 18 deletes the current slot; later entries shift down one index.
                selectedImagePaths.remove(selectedIndex);
                imageAdapter.setImages(selectedImagePaths);
                createVideo();
            } else if (requestCode == 21) {
                // Request 21 carries a path in the "selected_image" extra and uses the same
                // replace-or-append rule as the crop result.
                imagePickPending = false;
                final String selectedImagePath = data.getStringExtra("selected_image");
                if (selectedImagePaths.size() > 0) {
                    if (selectedImagePaths.get(selectedIndex) == null) {
                        selectedImagePaths.add(selectedImagePath);
                    } else {
                        selectedImagePaths.remove(selectedIndex);
                        selectedImagePaths.add(selectedIndex, selectedImagePath);
                    }
                } else {
                    selectedImagePaths.add(selectedImagePath);
                }
                imageAdapter.setImages(selectedImagePaths);
                createVideo();
            }
        }

    }

    /**
     * position must be a valid index into selectedImagePaths. The same path is stored app-wide and
     * in the static field.
     */
    public void setCurrentImage(int position) {
        selectedIndex = position;
        // remember the selected image app-wide
        App.selectedImagePath = selectedImagePaths.get(selectedIndex);
        currentImagePath = selectedImagePaths.get(selectedIndex);
    }

    /**
     * Records the slot in App state and marks an image change. BaseActivity.performPendingAction
     * then carries out the SELECT_IMAGE action.
     */
    public void changeImage(int position) {
        selectedIndex = position;
        App.selectedPosition = position;
        App.imageChangeRequested = true;
        App.selectedImagePath = selectedImagePaths.get(selectedIndex);
        selectImageRequested = true;
        pendingMode = BaseActivity.PendingAction.SELECT_IMAGE;
        performPendingAction();
    }

    @Override
    public void putSlotSize(Intent intent) {
        // Gives the next screen the slot's width and height from the recipe. It requires
        // aspectRatios to already hold an entry at selectedIndex.
        intent.putExtra("ASPECT_X", aspectRatios.get(selectedIndex).getWidth());
        intent.putExtra("ASPECT_Y", aspectRatios.get(selectedIndex).getHeight());
    }

    public void releasePlayer() {
        // Does nothing while no player exists, so onPause, onStop, onResume and createVideo can
        // all call it.
        if (player != null) {
            player.b(false);
            // stop playback and drop the current media source
            r0 exoPlayer = player;
            exoPlayer.c_5();
            y playerImpl = exoPlayer.a_22;
            playerImpl.a_5 = null;
            h0 playbackInfo = playerImpl.a(true, true, 1);
            playerImpl.b++;
            playerImpl.a_17.a_25.a(6, 1, 0).sendToTarget();
            playerImpl.a(playbackInfo, false, 4, 1, false);
            v mediaSource = exoPlayer.a_9;
            if (mediaSource != null) {
                mediaSource.a(exoPlayer.a_23);
                exoPlayer.a_23.d();
                exoPlayer.a_9 = null;
            }
            exoPlayer.a_24.a(true);
            exoPlayer.a_21 = Collections.emptyList();
            player.a_16();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only the dialog's yes button decides.
        goBackDialog.show();
    }

    @Override
    public void onDestroy() {
        // Handlers are cleared first so no queued callback touches views or ads after they are
        // destroyed; super.onDestroy runs last.
        cleanupHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        resumeHandler.removeCallbacksAndMessages(null);

        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Cleared before the player is released, matching onResume, which sets it back.
        isResumed = false;

        releasePlayer();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;

        // Preview playback of the template's output.mp4 happens only while an image pick is
        // pending; otherwise any player is released.
        if (imagePickPending) {
            playVideo(existingOutputPath);
        } else {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Released again because onStop can follow without a matching onResume.
        releasePlayer();
    }

    public void createVideo() {
        // Stops any preview before a new export writes a new output file.
        releasePlayer();

        // "hh" is the 12-hour clock and "a" appends the AM/PM marker, so two runs twelve hours
        // apart on the same day still get different names.
        outputFilePath = AppUtils.getAppDirectory(this) + "StatusVideo_" + new SimpleDateFormat("yyyyMMddhhmmssa", Locale.getDefault()).format(Calendar.getInstance().getTime()) + ".mp4";
        // Holds the complete ffmpeg argument list in the exact order ffmpeg will see it.
        ArrayList<String> imageFilters = new ArrayList<>();
        try {
            // Every key read below must exist in the template JSON. A missing key, or a null
            // projectJson, throws; the catch at the end shows the failure toast, and neither
            // ffmpeg nor the progress dialog starts.
            JSONArray prefix = projectJson.getJSONArray("e");
            // The recipe's "e" arguments open the command.
            if (prefix.length() != 0) {
                for (int i = 0; i < prefix.length(); i++) {
                    imageFilters.add(replacePythonPlaceholders(prefix.getString(i)));
                }
            }
            // Each image contributes its prefix arguments, then its path, then its postfix
            // arguments. For example, a prefix of ["-i"] and no postfix yield "-i", path.
            for (int i = 0; i < imageObjects.size(); i++) {
                if (imageObjects.get(i).getPrefix().length() != 0) {
                    for (int i12 = 0; i12 < imageObjects.get(i).getPrefix().length(); i12++) {
                        imageFilters.add(replacePythonPlaceholders(imageObjects.get(i).getPrefix().getString(i12)));
                    }
                }
                // The user's selected path wins; a null falls back to the template's own image for
                // that slot.
                imageFilters.add(imageObjects.get(i).getSelectedPath() == null ? imageObjects.get(i).getPath() : imageObjects.get(i).getSelectedPath());

                if (imageObjects.get(i).getPostfix().length() != 0) {
                    for (int i3 = 0; i3 < imageObjects.get(i).getPostfix().length(); i3++) {
                        imageFilters.add(replacePythonPlaceholders(imageObjects.get(i).getPostfix().getString(i3)));
                    }
                }
            }
            // Static inputs come after all images, using the same prefix, path, postfix pattern.
            JSONArray staticArray = projectJson.getJSONArray("static_inputs");
            for (int i4 = 0; i4 < staticArray.length(); i4++) {
                JSONObject staticObj = staticArray.getJSONObject(i4);
                String staticName = staticObj.getString("name");
                staticInputs.add(new json_arraydata(staticObj.getString("name"), AppUtils.getAppDirectory(this) + this.projectFolderName + File.separator + staticName, staticObj.getJSONArray("prefix"), staticObj.getJSONArray("postfix")));
                if (staticInputs.get(i4).getPrefix().length() != 0) {
                    for (int i5 = 0; i5 < staticInputs.get(i4).getPrefix().length(); i5++) {
                        imageFilters.add(replacePythonPlaceholders(staticInputs.get(i4).getPrefix().getString(i5)));
                    }
                }
                imageFilters.add(staticInputs.get(i4).getPath());

                if (staticInputs.get(i4).getPostfix().length() != 0) {
                    for (int i6 = 0; i6 < staticInputs.get(i4).getPostfix().length(); i6++) {
                        imageFilters.add(replacePythonPlaceholders(staticInputs.get(i4).getPostfix().getString(i6)));
                    }
                }
            }
            // The watermark image is always an input, placed after the static inputs, so its input
            // index is fixed by how many inputs come before it.
            imageFilters.add("-i");
            imageFilters.add(AppUtils.getAppDirectory(this) + File.separator + getString(R.string.watermark_image));
            // The audio input comes last. An "-ss" placed before its "-i" seeks only within that
            // file.
            if (!audioInputPath.equals("")) {
                if (!startTime.equals("")) {
                    imageFilters.add("-ss");
                    imageFilters.add(startTime);
                }
                imageFilters.add("-i");
                imageFilters.add(audioInputPath);
            }

            // Recipe sections follow in a fixed order: "m", then "r" or "i", then "n", "g", "c",
            // optional "o", "d", "s". Every key must exist even when it is not used.
            JSONArray maxFrames = projectJson.getJSONArray("m");
            if (maxFrames.length() != 0) {
                for (int i5 = 0; i5 < maxFrames.length(); i5++) {
                    imageFilters.add(replacePythonPlaceholders(maxFrames.getString(i5)));
                }
            }

            // Without audio the "r" section is used; with audio the "i" section replaces it.
            if (audioInputPath.equals("")) {
                JSONArray silentArgs = projectJson.getJSONArray("r");
                if (silentArgs.length() != 0) {
                    for (int i6 = 0; i6 < silentArgs.length(); i6++) {
                        imageFilters.add(replacePythonPlaceholders(silentArgs.getString(i6)));
                    }
                }
            } else {
                JSONArray audioArgs = projectJson.getJSONArray("i");
                if (audioArgs.length() != 0) {
                    for (int i7 = 0; i7 < audioArgs.length(); i7++) {
                        imageFilters.add(replacePythonPlaceholders(audioArgs.getString(i7)));
                    }
                }
            }

            JSONArray nArgs = projectJson.getJSONArray("n");
            if (nArgs.length() != 0) {
                for (int i8 = 0; i8 < nArgs.length(); i8++) {
                    imageFilters.add(replacePythonPlaceholders(nArgs.getString(i8)));
                }
            }

            JSONArray threadCount = projectJson.getJSONArray("g");
            if (threadCount.length() != 0) {
                for (int i9 = 0; i9 < threadCount.length(); i9++) {
                    imageFilters.add(replacePythonPlaceholders(threadCount.getString(i9)));
                }
            }

            JSONArray cPreset = projectJson.getJSONArray("c");
            if (cPreset.length() != 0) {
                for (int i10 = 0; i10 < cPreset.length(); i10++) {
                    imageFilters.add(replacePythonPlaceholders(cPreset.getString(i10)));
                }
            }

            // "o" is emitted only when an audio input was added.
            if (!audioInputPath.equals("")) {
                JSONArray crf = projectJson.getJSONArray("o");
                if (crf.length() != 0) {
                    for (int i11 = 0; i11 < crf.length(); i11++) {
                        imageFilters.add(replacePythonPlaceholders(crf.getString(i11)));
                    }
                }
            }

            JSONArray maxRate = projectJson.getJSONArray("d");
            if (maxRate.length() != 0) {
                for (int i12 = 0; i12 < maxRate.length(); i12++) {
                    imageFilters.add(replacePythonPlaceholders(maxRate.getString(i12)));
                }
            }

            JSONArray bufferSize = projectJson.getJSONArray("s");
            if (bufferSize.length() != 0) {
                for (int i13 = 0; i13 < bufferSize.length(); i13++) {
                    imageFilters.add(replacePythonPlaceholders(bufferSize.getString(i13)));
                }
            }

            // With no separate audio input, any audio is stream-copied instead of re-encoded.
            if (audioInputPath.equals("")) {
                imageFilters.add("-c:a");
                imageFilters.add("copy");
            }

            // The output path must be the final argument, after all options.
            imageFilters.add("-flags");
            imageFilters.add("+global_header");
            imageFilters.add(outputFilePath);
            String[] ffmpegArgs = imageFilters.toArray(new String[imageFilters.size()]);
            // Starts ffmpeg with the assembled arguments; VideoExportHandler receives this
            // activity to report progress and the result.
            l.a.a.g_2.a(this).a(ffmpegArgs, new VideoExportHandler(this));

            // The non-cancelable dialog appears only after the command was submitted; an earlier
            // exception skips it.
            progressDialog.show();

            releasePlayer();

        } catch (Exception e) {
            // Any failure while assembling or starting the command ends here, with only a toast.
            Toast.makeText(this, R.string.video_creation_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps recipe tokens to ffmpeg filter names by plain substring replacement, so
     * "-{pythoncomplex}" becomes "-filter_complex" and text without tokens is returned unchanged.
     */
    public final String replacePythonPlaceholders(String input) {
        return input.replace("{pythoncomplex}", "filter_complex").replace("{pythonmerge}", "alphamerge").replace("{pythono}", "overlay").replace("{pythonz}", "zoom").replace("{pythonf}", "fade");
    }

    public class LoadProjectTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Both fields are read here on the worker thread, before any file lookup.
            projectFolderName = App.templateName;
            videoDuration = Activity_ImageSelection.videoDuration;

            String projectPath = AppUtils.getFolderPath(ActivityVideoCreating.this, projectFolderName + "/");
            projectDir = new File(projectPath);

            // A missing folder leaves projectJson null and imageObjects empty.
            if (projectDir.exists()) {
                for (final File file : projectDir.listFiles()) {
                    // Any file named exactly output.mp4 becomes the preview source.
                    if (file.getName().equals("output.mp4")) {
                        existingOutputPath = file.getAbsolutePath();
                    } else if (file.getName().contains("python")) {
                        try {
                            // The images array must have "name", "w", "h", "prefix" and "postfix"
                            // in every entry, or the whole recipe is dropped.
                            projectJson = new JSONObject(g.a.a.a.a.a(file.getAbsolutePath()));
                            JSONArray imageDataArray = projectJson.getJSONArray("images");
                            for (int i = 0; i < imageDataArray.length(); i++) {
                                JSONObject jsonObject = imageDataArray.getJSONObject(i);
                                String imageName = jsonObject.getString("name");
                                // The template image's path is the app directory, then the
                                // template name, then the entry's name.
                                NewArrayObject newObj = new NewArrayObject(jsonObject.getString("name"), jsonObject.getInt("w"), jsonObject.getInt("h"), AppUtils.getAppDirectory(ActivityVideoCreating.this) + App.templateName + File.separator + imageName, jsonObject.getJSONArray("prefix"), jsonObject.getJSONArray("postfix"));
                                imageObjects.add(newObj);
                                // Added in the same iteration as imageObjects, so both lists keep
                                // matching indexes.
                                aspectRatios.add(new AspectRatio_Class(jsonObject.getInt("w"), jsonObject.getInt("h")));
                            }
                        } catch (Throwable ignored) {
                            // A malformed recipe is not half used: createVideo reports the failure.
                            projectJson = null;
                        }
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void avoid) {
            // Runs on the UI thread. A video is built automatically only when images arrived with
            // the Intent.
            if (selectedImagePaths.size() > 0) {
                imageAdapter.setImages(selectedImagePaths);
                createVideo();
            }

        }
    }

    @Override
    public void openSharingScreen() {
        // Clears the export flag before leaving for the sharing screen.
        isExporting = false;

        Intent intent = new Intent(ActivityVideoCreating.this, ActivitySharingVideoPlayer.class);
        intent.putExtra(com.particle.lyrical.video.status.maker.app.common.VideoUtils.EXTRA_VIDEO_PATH, videoPath);
        startActivity(intent);
    }

    public void playVideo(String path) {
        if (path != null) {
            try {
                // A player is built and started only for a non-null path; exceptions during setup
                // are printed and not rethrown.
                player = g.a.a.a.a.a(this, new i.e.a.a.u(getApplicationContext()), new DefaultTrackSelector());
                playerView.setPlayer(player);
                dataSourceFactory = new i.e.a.a.f1.r(this, c0.a(this, "mediaPlayerSample"));
                i.e.a.a.b1.s mediaSource = new i.e.a.a.b1.s(Uri.parse(path), dataSourceFactory, new i.e.a.a.x0.e(), null, null);
                player.a(mediaSource);
                player.b(true);
                player.d();
                player.a_14(2);
                playerView.c();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        l0.a listener = new l0.a() {
            @Override
            public void b(int value) {

            }

            @Override
            public void a(boolean isLoading) {

            }

            @Override
            public void b() {

            }

            @Override
            public void b(boolean shuffleModeEnabled) {

            }

            @Override
            public void c(int value) {

            }

            @Override
            public void a(i0 playbackParameters) {

            }

            @Override
            public void a(i.e.a.a.v pe) {
                // Only errors whose message contains "Unable to connect" trigger a call on
                // playerView; other errors are ignored.
                if (pe != null && pe.getMessage() != null && pe.getMessage().contains("Unable to connect")) {
                    playerView.c();
                }

            }

            @Override
            public void a(TrackGroupArray trackGroups, i.e.a.a.d1.j_2 trackSelections) {

            }

            @Override
            public void a(s0 timeline, Object manifest, int reason) {

            }

            @Override
            public void a(boolean playWhenReady, int playbackState) {
                // The progress bar is visible only while the reported state equals 2 and hidden
                // for every other state.
                playerProgressBar.setVisibility(playbackState == 2 ? View.VISIBLE : View.INVISIBLE);
            }
        };
        // The listener is registered after the player is built, so it reacts only to later state
        // changes and errors.
        player.c_5();
        player.a_22.a_10.addIfAbsent(new i.e.a.a.n_2.a(listener));

    }
}
