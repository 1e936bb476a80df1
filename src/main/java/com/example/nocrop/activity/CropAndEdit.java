/*
 * Builds the editor screen for one photo. onCreate finds the views, then loads the picture from
 * one of two sources: a gallery pick when the "gallery" preference is true, whose result arrives
 * in onActivityResult under request 1234, or a file path in the "imageUri" intent extra. Both
 * paths decode a subsampled bitmap and rotate it by its EXIF orientation. They then hand it to
 * loadCameraImage or showPreviewImage, which put a RenderScript-blurred background on finalLayout
 * and add a foreground bitmap to history and to stickerView as a sticker. saveBitmapToFile writes
 * a PNG and calls openSavedImage, which records the save in preferences, opens FileViewActivity
 * and finishes the screen. The helpers share mutable fields such as the mutableBitmap buffer,
 * processedBitmap and the thumb hint indexes, with no synchronization.
 */
package com.example.nocrop.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;

import com.example.nocrop.R;
import com.example.nocrop.utils.AppPreference;
import com.example.nocrop.utils.NotificationValue;
import com.example.nocrop.utils.Utility;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import de.hdodenhof.circleimageview.CircleImageView;

import engine.app.adshandler.AHandler;
import engine.app.server.v2.DataHubConstant;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Editor screen: the chosen photo becomes a blurred background on finalLayout plus a foreground
 * sticker on stickerView. The static instance field points at whichever CropAndEdit last ran
 * onCreate, until that one is destroyed.
 */
public class CropAndEdit extends BaseActivity {
    public static CropAndEdit instance = null;
    public File cacheFile;
    public Drawable drawable;
    public Button saveButton,applyButton;

    /**
     * Read once at the end of onCreate: true selects the effects panel layout, and that branch
     * then sets it to false.
     */
    public boolean effectsMode;
    public FrameLayout finalLayout;
    public ImageView undoImage, redoImage;
    public RelativeLayout mainLayout;
    /**
     * Holds the EXIF-corrected decoded photo from whichever load path ran last. It is left
     * unchanged when a decode returns null.
     */
    public Bitmap rotatedBitmap;
    public RelativeLayout textMainLayout,textEditLayout,crossIconLayout,okLayout;
    public ImageView brightnessImage,transImage,bgImage;
    public SeekBar seekBar;
    public ImageView editTextImage;
    public RelativeLayout rotateBottomLayout;
    public ImageView rotateImage;
    public Animation buttonAnim,shakeAnim;
    public TextView seekCount;
    /**
     * Set to 1 when onCreate opens the effects panel with the first effect row highlighted.
     */
    public int selectedEffect;
    public Bitmap previewBitmap;
    public LinearLayout effectsLayout;
    public LinearLayout effectLayout1,effectLayout2,effectLayout3,effectLayout4,effectLayout5,effectLayout6,effectLayout7,effectLayout8,effectLayout9;
    public ImageView backArrow;
    public LinearLayout adsBanner;
    public String outputPath;

    /**
     * Receives one foreground bitmap each time loadCameraImage or showPreviewImage handles an
     * image.
     */
    public final ArrayList<Bitmap> history = new ArrayList<>();
    public final ArrayList<Bitmap> redoHistory = new ArrayList<>();
    public int flag = 0;
    public int counter;
    public EditText editText;



    public TextView headerText;
    public StickerView stickerView;
    public Uri imageUri;
    /**
     * Reusable ARGB_8888 buffer for copyPixels. It and pixels are allocated only on the first
     * call, sized from that first bitmap.
     */
    public Bitmap mutableBitmap;
    public int[] pixels;
    /**
     * Used for the editor flags written in openSavedImage. A second AppPreference, prefs, is
     * created separately in onCreate and read for the "gallery" flag.
     */
    public AppPreference preferences;
    /**
     * Set false in onCreate and true in openSavedImage. onDestroy reads it to tell whether this
     * screen ended with a save.
     */
    public Boolean isSaved = false;
    public ImageView animationZoom;
    public AppPreference prefs;
    public HorizontalScrollView scrollView;
    public CircleImageView effect1Image;
    /**
     * Blurred background produced by blurBitmap. It is also the source of the finalLayout
     * background drawable.
     */
    public Bitmap processedBitmap;
    /**
     * Frames of the zoom hint animation shown in animationZoom.
     */
    public int[] thumbIcons;
    /**
     * thumbIndex is the next frame to show and thumbMax the last valid index (3 for the four
     * frames set in showPreviewImage); indexes outside 0..thumbMax would throw in
     * nextThumbAnimation and previousThumbAnimation.
     */
    public int thumbIndex, thumbMax, thumbStep;






    /**
     * Puts the deselected drawable on each of the eight rows passed in. Calling this before
     * selectEffectBackground leaves exactly one row looking selected.
     */
    public static void resetEffectBackgrounds(CropAndEdit context, LinearLayout one, LinearLayout two, LinearLayout three, LinearLayout four, LinearLayout five,
                                       LinearLayout six, LinearLayout seven, LinearLayout eight) {
        one.setBackground(context.getResources().getDrawable(R.drawable.brightness_button_deselection));
        two.setBackground(context.getResources().getDrawable(R.drawable.brightness_button_deselection));
        three.setBackground(context.getResources().getDrawable(R.drawable.brightness_button_deselection));
        four.setBackground(context.getResources().getDrawable(R.drawable.brightness_button_deselection));
        five.setBackground(context.getResources().getDrawable(R.drawable.brightness_button_deselection));
        six.setBackground(context.getResources().getDrawable(R.drawable.brightness_button_deselection));
        seven.setBackground(context.getResources().getDrawable(R.drawable.brightness_button_deselection));
        eight.setBackground(context.getResources().getDrawable(R.drawable.brightness_button_deselection));


    }

    /**
     * Marks one row as selected and hides the zoom hint. The context must be a CropAndEdit because
     * its animationZoom field is used, not just its resources.
     */
    public static void selectEffectBackground(CropAndEdit context, LinearLayout status) {
        status.setBackground(context.getResources().getDrawable(R.drawable.brightness_button_selection));
        context.animationZoom.setVisibility(View.GONE);
    }

    /**
     * Returns a new bitmap of the same size and config, drawn through a color matrix. The matrix
     * scales red, green and blue by brightness and adds 1, leaving alpha as is. For example, at
     * brightness 1.5 a red value of 100 becomes 151, and 200 becomes 301, clamped to 255. A null
     * input returns null.
     */
    public static Bitmap adjustBrightness(Bitmap state, float brightness) {

        final ColorMatrix matrix = new ColorMatrix(new float[]{
                brightness, 0, 0, 0, 1,
                0, brightness, 0, 0, 1,
                0, 0, brightness, 0, 1,
                0, 0, 0, 1, 0
        });

        Bitmap temporaryBitmap = null;

        if (state != null) {
            temporaryBitmap = Bitmap.createBitmap(state.getWidth(), state.getHeight(), state.getConfig());
            Canvas canvas = new Canvas(temporaryBitmap);
            Paint paint = new Paint();
            ColorMatrixColorFilter createFilter = new ColorMatrixColorFilter(matrix);
            paint.setColorFilter(createFilter);
            canvas.drawBitmap(state, 0, 0, paint);
        }


        return temporaryBitmap;
    }

    /**
     * Copies the bitmap's pixels into the shared mutableBitmap and returns that shared object, so
     * each call overwrites the previous result. Every later call must pass a bitmap of the same
     * width and height as the first, because neither the buffer nor the pixel array is
     * reallocated.
     */
    public final Bitmap copyPixels(Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int n = width * height;
        if (mutableBitmap == null) {
            mutableBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            pixels = new int[n];
        }
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        mutableBitmap.setPixels(pixels, 0, mutableBitmap.getWidth(), 0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight());
        return mutableBitmap;
    }

    /**
     * Blurs a copy of the bitmap with the RenderScript blur intrinsic and returns a new ARGB_8888
     * bitmap of the same size. A fresh RenderScript context is created and destroyed on each call.
     */
    public final Bitmap blurBitmap(Context application, Bitmap bitmap) {
        RenderScript rsContext;
        Bitmap bitmapTemp = null;
        try {
            // The copy gives the blur an ARGB_8888 source to match the U8_4 element below. If
            // copying throws, the original bitmap is used as is.
            bitmap = copyPixels(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bitmapTemp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        rsContext = RenderScript.create(application);
        Allocation tmpIn = Allocation.createFromBitmap(rsContext, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rsContext, bitmapTemp);


        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rsContext, Element.U8_4(rsContext));
        theIntrinsic.setInput(tmpIn);
        // 25 is the largest radius ScriptIntrinsicBlur accepts, so this is the strongest blur
        // available.
        theIntrinsic.setRadius(25f);
        theIntrinsic.forEach(tmpOut);
        // The result must be copied out before the context is destroyed, since the allocations
        // belong to rsContext.
        tmpOut.copyTo(bitmapTemp);


        rsContext.destroy();
        return bitmapTemp;
    }


    /**
     * Camera-path loader. It blurs the background derived from the photo, sets it on finalLayout,
     * records the foreground in history and adds it to stickerView. Any exception is only printed,
     * so steps already done (for example, the background being set) stay in place.
     */
    public final void loadCameraImage(final Bitmap bitmap1) {


        if (bitmap1 != null) {
            try {

                processedBitmap = blurBitmap(this, NotificationValue.getBackgroundBitmap(bitmap1));


                drawable = new BitmapDrawable(getResources(), processedBitmap);
                // The drawable field now holds the blurred background that finalLayout displays.
                finalLayout.setBackground((BitmapDrawable) drawable);

                    Bitmap image2 = bitmap1;

                      history.add(NotificationValue.getForegroundBitmap(image2));

                Bitmap output = Bitmap.createBitmap(processedBitmap.getWidth(), processedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                BitmapShader shader = new BitmapShader(processedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

                Paint paint = new Paint();
                paint.setShader(shader);
                paint.setAntiAlias(true);

                Canvas c = new Canvas(output);
                c.drawCircle(processedBitmap.getWidth() / 2, processedBitmap.getHeight() / 2, processedBitmap.getWidth() / 2, paint);
                // In this path the first effect thumbnail shows the blurred background.
                effect1Image.setImageBitmap(processedBitmap);
                System.out.println("9560....getcamera " + Build.MANUFACTURER + "  "
                        + stickerView.getRotation());

                // The foreground is derived again from the same source and wrapped in a
                // DrawableSticker, so it sits as a sticker above the blurred finalLayout
                // background.
                final Bitmap bitmap = NotificationValue.getForegroundBitmap(image2);

                Drawable drawable = new BitmapDrawable(getResources(), bitmap);
                DrawableSticker drawableSticker = new DrawableSticker(drawable);
                stickerView.addSticker(drawableSticker);


            } catch (Exception e) {

                System.out.println("CropAndEdit.getcamera " + e.getMessage());
                e.printStackTrace();
            }


        }

    }



    /**
     * Gallery-path loader. It does the same background, history and sticker steps as
     * loadCameraImage, but without its own try block, so exceptions reach onActivityResult. It
     * also sets up the zoom hint frames.
     */
    public final void showPreviewImage(final Bitmap bitmap1) {

        if (bitmap1 != null) {

              processedBitmap = blurBitmap(this, NotificationValue.getBackgroundBitmap(bitmap1));

            drawable = new BitmapDrawable(getResources(), processedBitmap);
            finalLayout.setBackground((BitmapDrawable) drawable);

                Bitmap image2 = bitmap1;

                history.add(NotificationValue.getForegroundBitmap(image2));

            Bitmap output = Bitmap.createBitmap(processedBitmap.getWidth(), processedBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            BitmapShader shader = new BitmapShader(processedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            Paint paint = new Paint();
            paint.setShader(shader);
            paint.setAntiAlias(true);

            Canvas c = new Canvas(output);
            c.drawCircle(processedBitmap.getWidth() / 2, processedBitmap.getHeight() / 2, processedBitmap.getWidth() / 2, paint);
            // Unlike the camera path, the first effect thumbnail here shows the foreground bitmap.
            effect1Image.setImageBitmap(NotificationValue.getForegroundBitmap(image2));


            final Bitmap bitmap = NotificationValue.getForegroundBitmap(image2);

            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            DrawableSticker drawableSticker = new DrawableSticker(drawable);
            stickerView.addSticker(drawableSticker);

            // Four frames give thumbMax = 3. The index starts at frame 0, and thumbStep is set to
            // 1.
            thumbIcons = new int[]{R.drawable.thumbseek80, R.drawable.thumbseek100, R.drawable.thumbseek120,R.drawable.thumbseek140};
            thumbIndex = 0;
            thumbMax = thumbIcons.length-1;
            thumbStep = 1;
            // The hint plays only while the launch count is at most 3; on the fourth launch, for
            // example, it is skipped.
            if(DataHubConstant.APP_LAUNCH_COUNT<=3) {
                nextThumbAnimation();

            }

        }

    }

    // Shows the current zoom hint frame and schedules the next one.
    public final void nextThumbAnimation() {

        // Shows the frame at thumbIndex, then advances it. On entry thumbIndex must be within
        // 0..thumbMax.
        animationZoom.setImageResource(thumbIcons[thumbIndex]);
        thumbIndex++;

        // The Handler binds to the calling thread's looper, so the callback runs there 250 ms
        // later.
        new Handler().postDelayed(new CropAndEdit$13(this), 250L);

    }

    /**
     * Mirror of nextThumbAnimation: shows the frame at thumbIndex, steps back one, and schedules
     * CropAndEdit$14 after 250 ms.
     */
    public final void previousThumbAnimation() {

        animationZoom.setImageResource(thumbIcons[thumbIndex]);
        thumbIndex--;

        new Handler().postDelayed(new CropAndEdit$14(this), 250L);

    }


    /**
     * Writes bm as a PNG into dir/fileName, creating the directory when missing, then passes the
     * file's path to openSavedImage. On any IOException it only logs, openSavedImage is not
     * called, and the screen stays open.
     */
    public final void saveBitmapToFile(String dir, String fileName, Bitmap bm) {
        File dirPath = new File(dir);
        if (!dirPath.exists())
            dirPath.mkdirs();


        try {
            String outputFile = dirPath.toString() + File.separator + fileName;


            FileOutputStream fOut = new FileOutputStream(outputFile);
            BufferedOutputStream bos = new BufferedOutputStream(fOut);
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
                bos.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws. The
                // exception still reaches the catch blocks below.
                bos.close();
            }
            // Parsing a plain file path gives a Uri with no scheme, so its string form is that
            // same path.
            Uri uri = Uri.parse(outputFile);

            openSavedImage(uri);


        } catch (FileNotFoundException e) {
            // FileNotFoundException also covers a directory that mkdirs could not create.
            Log.w("TAG", "Error saving image file: " + e.getMessage());

        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        }


    }

    /**
     * Sets all four tool icons to the inactive tint. onCreate uses it as the starting state.
     */
    public final void resetTintColors() {
        bgImage.setBackgroundTintList(getResources().getColorStateList(R.color.img_inactivecolor));
        brightnessImage.setBackgroundTintList(getResources().getColorStateList(R.color.img_inactivecolor));
        editTextImage.setBackgroundTintList(getResources().getColorStateList(R.color.img_inactivecolor));
        rotateImage.setBackgroundTintList(getResources().getColorStateList(R.color.img_inactivecolor));

    }

    /**
     * Marks the screen as saved and stores two flags through the shared preference editor,
     * committing synchronously each time. It then opens FileViewActivity, with the path under
     * "picuri" when a Uri is given, and finishes the current instance.
     */
    public final void openSavedImage(Uri uri) {


      // Set before anything else so that onDestroy, which runs after finish, sees the save.
      isSaved = true;

        SharedPreferences.Editor editor = preferences.editor;
        editor.putBoolean("activity_boolean", true);
        editor.commit();
        // This is the same editor object as above, so both commits go through one editor.
        SharedPreferences.Editor cropEditor = preferences.editor;
        cropEditor.putBoolean("isSavedCropedImage", true);
        cropEditor.commit();
        Intent newActivity = new Intent(CropAndEdit.this, FileViewActivity.class);
        if (!(null == uri)) {
            newActivity.putExtra("picuri", uri.toString());

        }
        startActivity(newActivity);
        // instance is normally this activity. If it was already cleared by onDestroy, nothing is
        // finished here.
        if (instance != null) {
            instance.finish();
        }


    }





    /**
     * Handles the gallery pick started in onCreate under request 1234. Cancelling finishes the
     * screen. On success it resolves a file path, decodes at half size, rotates by EXIF and shows
     * the result. A null path leaves the editor empty.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1234:
                System.out.println("9560....3333" + history.size());

                if (resultCode == RESULT_OK) {

                    String realPath;
                    // On RESULT_OK the returned Intent is expected to carry the picked content Uri
                    // in getData.
                    realPath = Utility.getPath(CropAndEdit.this, data.getData());
                    if (realPath != null) {
                        imageUri = Uri.parse(realPath);

                        BitmapFactory.Options options = new BitmapFactory.Options();


                        // A sample size of 2 halves each dimension; for example, a 4000x3000 photo
                        // decodes to 2000x1500.
                        options.inSampleSize = 2;

                        try {

                            File F = new File(imageUri.getPath());
                            ExifInterface exif = new ExifInterface(F.getPath());
                            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                            System.out.println("9560.onActivityResult " + imageUri + " " + F + "  " + orientation);
                            int rotate = 0;
                            // Only the three pure rotations are mapped. Every other orientation
                            // value, including the mirrored ones, leaves rotate at 0.
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    rotate = 90;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    rotate = 180;
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    rotate = 270;
                                    break;
                            }
                            System.out.println("9560.onActivityResult " + imageUri + " " + F + "  " + rotate);
                            android.graphics.Matrix mat = new android.graphics.Matrix();
                            mat.postRotate(rotate);

                         Bitmap original = BitmapFactory.decodeFile(imageUri.getPath(), options);
                            if (original != null) {
                                // Builds a new bitmap with the rotation applied, with filtering
                                // on. A 90 or 270 rotation swaps width and height.
                                rotatedBitmap = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), mat, true);
                            }


                        } catch (IOException e) {
                            System.out.println("AsyncTaskRunner.onPostExecute Error in setting image");
                        } catch (OutOfMemoryError oom) {
                            System.out.println("AsyncTaskRunner.onPostExecute OOM Error in setting imag");
                        }


                        try {

                                if (rotatedBitmap != null) {
                                    showPreviewImage(rotatedBitmap);
                                }


                        } catch (NullPointerException exception) {

                            // The later setCancelable(true) wins, so the dialog can be dismissed
                            // without pressing OK, which is handled by CropAndEdit$15.
                            new AlertDialog.Builder(this).setTitle(getApplicationContext().getResources().getString(R.string.app_name)).setMessage(getApplicationContext().getResources().getString(R.string.wrng_msg)).setPositiveButton(getApplicationContext().getResources().getString(R.string.ok), new CropAndEdit$15(this)).setCancelable(false).setCancelable(true).show();

                        }



                    }
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Order matters here. instance is set first, fullscreen is requested before setContentView,
     * and views are found before any loader runs, because loadCameraImage uses finalLayout,
     * effect1Image and stickerView. Listeners and the effects panel state are set up after the
     * image is loaded.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        isSaved = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        counter = 0;
        setContentView(R.layout.captureimage_launch_layout);

        AHandler.getInstance();



        // A single Typeface from assets is shared by all the header and button texts.
        Typeface fontStyle = Typeface.createFromAsset(getAssets(), "fonts/merienda.ttf");
        headerText = findViewById(R.id.bgheadertext);
        headerText.setTypeface(fontStyle);

        TextView cancelText = findViewById(R.id.edittextcancel);
        cancelText.setTypeface(fontStyle);


        TextView saveText = findViewById(R.id.edittextsave);
        saveText.setTypeface(fontStyle);
        finalLayout = findViewById(R.id.finalLayout);
        rotateBottomLayout = findViewById(R.id.rotate_bottom);
        mainLayout = findViewById(R.id.main);
        saveButton = findViewById(R.id.save_btn);
        saveButton.setTypeface(fontStyle);
        okLayout = findViewById(R.id.rel_ok_btn);
        finalLayout.setDrawingCacheEnabled(true);
        seekBar = findViewById(R.id.seekbar);
        crossIconLayout = findViewById(R.id.cross_icon_text);
        textEditLayout = findViewById(R.id.text_edit);
        stickerView = findViewById(R.id.stickerView);
        editText = findViewById(R.id.edittext1);
        undoImage = findViewById(R.id.undo);
        adsBanner = findViewById(R.id.adsbanner);
        undoImage.setVisibility(View.GONE);
        backArrow = findViewById(R.id.back_arrow);
        applyButton = findViewById(R.id.apply_btn);
        applyButton.setTypeface(fontStyle);




        buttonAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.button_anim);

        shakeAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shakehorizontal);

        scrollView = findViewById(R.id.horizontalscrollview);
        effectsLayout = findViewById(R.id.effectslayout);
        effectsLayout.setVisibility(View.GONE);

         seekCount = findViewById(R.id.seekcount);
         prefs = new AppPreference(CropAndEdit.this);



        effect1Image = findViewById(R.id.effects_1);
        effect1Image.setOnClickListener(new CropAndEdit$17(this));

        TextView effect2Image = findViewById(R.id.effects_2);
        effect2Image.setOnClickListener(new CropAndEdit$18(this));

        TextView effect3Image = findViewById(R.id.effects_3);
        effect3Image.setOnClickListener(new CropAndEdit$19(this));

        TextView effect4Image = findViewById(R.id.effects_4);
        effect4Image.setOnClickListener(new CropAndEdit$20(this));

        TextView effect5Image = findViewById(R.id.effects_5);
        effect5Image.setOnClickListener(new CropAndEdit$21(this));

        TextView effect6Image = findViewById(R.id.effects_6);
        effect6Image.setOnClickListener(new CropAndEdit$22(this));

        TextView effect7Image = findViewById(R.id.effects_7);
        effect7Image.setOnClickListener(new CropAndEdit$23(this));

        TextView effect8Image = findViewById(R.id.effects_8);
        effect8Image.setOnClickListener(new CropAndEdit$24(this));

        TextView effect9Image = findViewById(R.id.effects_9);
        effect9Image.setOnClickListener(new CropAndEdit$25(this));

        effectLayout1 = findViewById(R.id.Lineffects_1);

        effectLayout2 = findViewById(R.id.Lineffects_2);

        effectLayout3 = findViewById(R.id.Lineffects_3);

        effectLayout4 = findViewById(R.id.Lineffects_4);

        effectLayout5 = findViewById(R.id.Lineffects_5);

        effectLayout6 = findViewById(R.id.Lineffects_6);

        effectLayout7 = findViewById(R.id.Lineffects_7);

        effectLayout8 = findViewById(R.id.Lineffects_8);

        effectLayout9 = findViewById(R.id.Lineffects_9);

        transImage = findViewById(R.id.transimage);



        transImage.setVisibility(View.GONE);
        bgImage = findViewById(R.id.image_bg);
        brightnessImage = findViewById(R.id.image_brightness);
        editTextImage = findViewById(R.id.image_edit_text);
        rotateImage = findViewById(R.id.image_rotate);
        effectsMode = true;
        preferences = new AppPreference(this);

        redoImage = findViewById(R.id.redo);
        redoImage.setVisibility(View.GONE);
        textMainLayout = findViewById(R.id.rel_text_main);
        resetTintColors();


        // The banner view comes from the ad handler under the "CROP_EDIT_" key.
        adsBanner.addView(AHandler.getInstance().getBannerView(CropAndEdit.this, "CROP_EDIT_"));
        stickerView.setLocked(false);
        stickerView.invalidate();


        applyButton.setClickable(false);
        animationZoom = findViewById(R.id.animationzoom);
        animationZoom.setVisibility(View.VISIBLE);


        // Both branches read the same key with the same default, so exactly one image source is
        // used.
        if (prefs.preferences.getBoolean("gallery", false)) {
            System.out.println("9560...gallery");
            final Intent pickIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The result returns later through onActivityResult with request code 1234.
            startActivityForResult(pickIntent, 1234);
        }


        if (!prefs.preferences.getBoolean("gallery", false)) {
            System.out.println("9560...camera");

            try {

                // The extra is treated as a plain file path, read both for EXIF and for decoding.
                // A null extra loads nothing.
                String camImageUri = getIntent().getStringExtra("imageUri");

                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 8 cuts each dimension to an eighth; for example, 4000x3000
                // becomes 500x375, far smaller than the gallery path's factor of 2.
                options.inSampleSize = 8;


                if (camImageUri != null) {


                    File F = new File(camImageUri);
                    android.media.ExifInterface exif = new android.media.ExifInterface(F.getPath());
                    int orientation = exif.getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);

                      System.out.println("AsyncTaskRunner.doInBackground " + orientation + " 0 ");

                    int rotate = 0;
                    switch (orientation) {
                        case android.media.ExifInterface.ORIENTATION_ROTATE_90:
                            rotate = 90;
                            break;
                        case android.media.ExifInterface.ORIENTATION_ROTATE_180:
                            rotate = 180;
                            break;
                        case android.media.ExifInterface.ORIENTATION_ROTATE_270:
                            rotate = 270;
                            break;
                    }


                    android.graphics.Matrix mat = new android.graphics.Matrix();
                    mat.postRotate(rotate);


                    // A null result from decodeFile means an unreadable file, so no image is
                    // loaded and the editor stays empty.
                    Bitmap bitmap = BitmapFactory.decodeFile(camImageUri, options);

                   if (bitmap != null) {
                        rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
                        loadCameraImage(rotatedBitmap);
                    }

                }


            } catch (IOException e) {


                // Only IOException from reading EXIF is caught here. Nothing is shown to the user.
                e.printStackTrace();
            }


        }


        backArrow.setOnClickListener(new CropAndEdit$1(this));

        saveButton.setOnClickListener(new CropAndEdit$2(this));

        // setOnClickListener makes a view clickable again, which is why the next line disables the
        // apply button once more.
        applyButton.setOnClickListener(new CropAndEdit$3(this));
        applyButton.setClickable(false);


        bgImage.setOnClickListener(new CropAndEdit$4(this));

        brightnessImage.setOnClickListener(new CropAndEdit$5(this));

        rotateBottomLayout.setOnClickListener(new CropAndEdit$6(this));

        okLayout.setOnClickListener(new CropAndEdit$7(this));
        // The range is 0..200, starting at 100. The label shows progress minus 50, so it starts at
        // 50.
        seekBar.setMax(200);
        seekBar.setProgress(100);
        int brightness = seekBar.getProgress() - 50;
        seekCount.setText(String.valueOf(brightness));

        seekBar.setOnSeekBarChangeListener(new CropAndEdit$8(this));    //undo button logic

        undoImage.setOnClickListener(new AnimatedClickListener(this, 2));    //redo button logic

        redoImage.setOnClickListener(new CropAndEdit$10(this));

        textEditLayout.setOnClickListener(new CropAndEdit$11(this));


        crossIconLayout.setOnClickListener(new CropAndEdit$12(this));

        // effectsMode was set to true above, so onCreate opens with the effects panel shown, the
        // background tool tinted active and the first effect row selected.
        if (effectsMode) {

            seekBar.setVisibility(View.GONE);
            seekCount.setVisibility(View.GONE);

            effectsLayout.setVisibility(View.VISIBLE);

            scrollView.setVisibility(View.VISIBLE);

            textMainLayout.setVisibility(View.GONE);
            bgImage.setBackgroundTintList(getResources().getColorStateList(R.color.img_activecolor));
            brightnessImage.setBackgroundTintList(getResources().getColorStateList(R.color.img_inactivecolor));
            editTextImage.setBackgroundTintList(getResources().getColorStateList(R.color.img_inactivecolor));
            rotateImage.setBackgroundTintList(getResources().getColorStateList(R.color.img_inactivecolor));

            effectsMode = false;

            selectedEffect = 1;
            effectLayout1.setBackground(getResources().getDrawable(R.drawable.brightness_button_selection));
        } else {
            resetTintColors();

            effectsMode = true;

            seekBar.setVisibility(View.GONE);
            seekCount.setVisibility(View.GONE);
            textMainLayout.setVisibility(View.GONE);

        }


    }



    /**
     * Clears the static instance only when it still refers to this activity. A newer CropAndEdit
     * that already replaced it is left in place.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }

        System.out.println("CropAndEdit.onDestroy..." + isSaved);
        if (!isSaved) {

            // The thrown exception is swallowed, so this has no effect.
            try {
                throw null;
            }catch (Exception e){

            }


        }


    }

    /**
     * On each resume the sticker view is unlocked again and redrawn, so the sticker can be edited
     * after returning to this screen.
     */
    @Override
    public final void onResume() {

        super.onResume();

        stickerView.setLocked(false);
        stickerView.invalidate();


        this.stickerView.invalidate();

    }


}
