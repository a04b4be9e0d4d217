/*
 * Scans a PDF417 payment slip with the camera and returns its fields to the caller. onCreate
 * builds a Google Mobile Vision barcode detector and a camera source, which starts once the
 * preview surface exists and camera permission is granted. The detector's processor takes the
 * first detected barcode, runs its text through composeDiacritics and hands it to
 * processPdf417Data. A 14-line payload is mapped into a TemplateModel and returned with RESULT_OK,
 * while any other line count or a barcode of another format ends the activity with
 * RESULT_CANCELED.
 */
package com.rensavel.kentbank.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rensavel.kentbank.models.TemplateModel;
import com.rensavel.kentbank.utils.AppConstants;
import com.rensavel.kentbank.utils.DateStringUtils;

import hr.abba.kovanica.R;

import java.io.IOException;
import java.text.Normalizer;
import java.util.Arrays;

public class Pdf417ScanActivity extends BaseActivity {
    private SurfaceView surfaceView;
    private com.google.android.gms.vision.barcode.BarcodeDetector barcodeDetector;
    private info.androidhive.barcode.camera.CameraSource cameraSource;
    private Camera camera;
    @BindView(R.id.pdf_back)
    ImageView pdfBack;

    // Repairs Croatian letters whose UTF-8 bytes were read as single-byte characters
    private String composeDiacritics(String input) {
        // replaceAll treats each pattern as a regular expression, but none of these characters is
        // special in one, so each acts as a literal replacement.
        return input.replaceAll("\u00C4\u008C", "\u010C").replaceAll("\u00C4\u008D", "\u010D")
                .replaceAll("\u00C4\u0086", "\u0106").replaceAll("\u00C4\u0087", "\u0107")
                .replaceAll("\u00C5\u00A0", "\u0160").replaceAll("\u00C5\u00A1", "\u0161")
                .replaceAll("\u00C4\u0090", "\u0110").replaceAll("\u00C4\u0091", "\u0111")
                .replaceAll("\u00C5\u00BD", "\u017D").replaceAll("\u00C5\u00BE", "\u017E");
    }

    /**
     * Keeps digits and periods, then treats the last two characters as the fraction. For example,
     * "000000000012345" gives 123 once parseLong drops the leading zeros, with fraction 45, so the
     * result is 123.45.
     */
    private double parseAmount(String line2) {
        // If the text already holds a period, it stays among the integer digits and Long.parseLong
        // throws NumberFormatException.
        String amountStr = line2.replaceAll("[^\\d.]", ""); // keep only digits and periods
        // Short input still works because Math.max clamps the index at 0. For "7", the fraction is
        // "7" and the integer part is empty, which becomes 0, so the result is 0.7; an empty
        // string gives "0." and so 0.0.
        String fractionPart = amountStr.substring(Math.max(amountStr.length() - 2, 0));
        String intDigits = amountStr.substring(0, Math.max(amountStr.length() - 2, 0));
        String intpartPart = (intDigits.isEmpty() ? 0L : Long.parseLong(intDigits)) + "";
        String doubleStringForm = intpartPart + "." + fractionPart;
        return Double.parseDouble(doubleStringForm);
    }

    /**
     * Only the line count is checked; fields are then read by position: 1 currency, 2 amount, 6 to
     * 8 recipient lines, 9 into setIBANpr, 10 into setPbo_m, 11 into setPbo and 13 purpose. Lines
     * at other indexes are not read.
     */
    private void processPdf417Data(String decodedPdf417) {

        // -1 keeps empty lines, so a slip whose last lines are empty still has 14; a line feed
        // after the last line only ends it.
        String[] partsOfWhole = decodedPdf417.split("\n", -1);
        if (partsOfWhole.length == 15 && partsOfWhole[14].isEmpty()) {
            partsOfWhole = Arrays.copyOf(partsOfWhole, 14);
        }
        TemplateModel templateModel = new TemplateModel();

        if (partsOfWhole.length == 14) {
            templateModel.setIznos(parseAmount(partsOfWhole[2]));

            if (partsOfWhole[9] == null && partsOfWhole[9].isEmpty()) {
                templateModel.setIBANpr("");
            } else {
                templateModel.setIBANpr(partsOfWhole[9]);

            }

            if (partsOfWhole[13] == null && partsOfWhole[13].isEmpty()) {
            } else {
                // NFC composes base letters with combining marks, so each accented letter counts
                // as one character in the 35-character chunks.
                String normalizedSvrha = Normalizer.normalize(partsOfWhole[13], Normalizer.Form.NFC);

                // Indexes 0 to 2 are read below, so the returned array needs at least three
                // entries.
                String[] purposeLines = DateStringUtils.splitIntoChunks(normalizedSvrha, 35, 3);

                templateModel.setSvrha(purposeLines[0]);
                templateModel.setSvrha2(purposeLines[1]);
                templateModel.setSvrha3(purposeLines[2]);

            }
            if (partsOfWhole[1] == null && partsOfWhole[1].isEmpty()) {
                templateModel.setValuta("");
            } else if (AppConstants.Currency.fromName(partsOfWhole[1]) != null) {
                templateModel.setValuta("" + AppConstants.Currency.fromName(partsOfWhole[1]));
            }

            if (partsOfWhole[11] == null && partsOfWhole[11].isEmpty()) {
                templateModel.setPbo("");
            } else {
                templateModel.setPbo(partsOfWhole[11]);

            }

            if (partsOfWhole[10] == null && partsOfWhole[10].isEmpty()) {
            } else {
                // Only the last two characters are kept: "AB12" gives "12", and a line shorter
                // than two characters is kept whole.
                templateModel.setPbo_m(partsOfWhole[10].substring(Math.max(partsOfWhole[10].length() - 2, 0)));
            }

            // Both are always set to empty, whatever the slip holds.
            templateModel.setPbz("");
            templateModel.setPbz_m("");

            if (partsOfWhole[6] == null && partsOfWhole[6].isEmpty()) {
                templateModel.setPrimatelj("");
            } else {
                templateModel.setPrimatelj(partsOfWhole[6]);
            }
            if (partsOfWhole[7] == null && partsOfWhole[7].isEmpty()) {
                templateModel.setPrimatelj2("");
            } else {
                templateModel.setPrimatelj2(partsOfWhole[7]);
            }

            if (partsOfWhole[8] == null && partsOfWhole[8].isEmpty()) {
                templateModel.setPrimatelj3("");
            } else {
                templateModel.setPrimatelj3(partsOfWhole[8]);
            }

            Intent intent = new Intent();
            // The caller reads the model under this key; putExtra with a TemplateModel compiles
            // only if it is Parcelable or Serializable.
            intent.putExtra("pdf417readResultData", templateModel);
            setResult(Activity.RESULT_OK, intent);
            finish();
            // Overriding the transition right after finish() makes the closing animation use these
            // slide resources.
            overridePendingTransition(
                    R.anim.move_right_in, R.anim.move_left_out
            );
        } else {
            // Any other line count returns RESULT_CANCELED with an empty intent.
            Intent intent = new Intent();
            setResult(Activity.RESULT_CANCELED, intent);
            finish();
            overridePendingTransition(
                    R.anim.move_right_in, R.anim.move_left_out
            );

        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The result is set before the default handling finishes the activity, so the caller sees
        // a cancel for the system back key and for the on-screen back arrow.
        setResult(RESULT_CANCELED, intent);

        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf417scanercustom);
        ButterKnife.bind(this);

        surfaceView = (SurfaceView) findViewById(R.id.surface_view);

        // 2048 is the PDF417 barcode format
        com.google.android.gms.vision.barcode.BarcodeDetector.Builder detectorBuilder = new com.google.android.gms.vision.barcode.BarcodeDetector.Builder(this);
        detectorBuilder.setBarcodeFormats(2048);
        barcodeDetector = detectorBuilder.build();

        // The screen size in pixels feeds the preview size request, with 1024 by 680 used if
        // either dimension reads 0.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        if (width == 0 || height == 0) {
            height = 680;
            width = 1024;
        }

        //in case autofocus is supported
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {

            info.androidhive.barcode.camera.CameraSource.Builder cameraBuilder = new info.androidhive.barcode.camera.CameraSource.Builder(this, barcodeDetector);
            cameraBuilder.setRequestedPreviewSize(width, height);

            cameraSource = cameraBuilder.build();
        } else {
            //in case autofocus is not supported
            info.androidhive.barcode.camera.CameraSource.Builder cameraBuilder = new info.androidhive.barcode.camera.CameraSource.Builder(this, barcodeDetector);
            cameraBuilder.setRequestedPreviewSize(width, width);
            cameraSource = cameraBuilder.build();
        }

        info.androidhive.barcode.camera.CameraSource.Builder cameraBuilder = new info.androidhive.barcode.camera.CameraSource.Builder(this, barcodeDetector);
        cameraBuilder.setFacing(0);
        cameraBuilder.setRequestedPreviewSize(1600, 1024);
        cameraBuilder.setRequestedFps(15.0f);
        // FOCUS_MODE_CONTINUOUS_PICTURE exists only from API 14, hence the version check.
        if (Build.VERSION.SDK_INT >= 14) {
            cameraBuilder.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        cameraSource = cameraBuilder.build();


        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Without CAMERA permission it returns without starting the camera, so no
                    // frames reach the detector.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    cameraSource.start(surfaceView.getHolder());
                } catch (IOException e) {
                    // IOException and RuntimeException only show the toast and keep the screen
                    // open; any other exception also closes it through onBackPressed.
                    Toast.makeText(getApplicationContext(), R.string.error_scan_not_suporrted, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } catch (RuntimeException e) {
                    Toast.makeText(getApplicationContext(), R.string.error_scan_not_suporrted, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), R.string.error_scan_not_suporrted, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    onBackPressed();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface goes away; the camera source is released
                // later in onDestroy.
                cameraSource.stop();
            }
        });
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (camera != null) {
                    camera.autoFocus(null);
                }
            }
        });

        barcodeDetector.setProcessor(new com.google.android.gms.vision.Detector.Processor<com.google.android.gms.vision.barcode.Barcode>() {

            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(com.google.android.gms.vision.Detector.Detections<com.google.android.gms.vision.barcode.Barcode> detections) {
                final SparseArray<com.google.android.gms.vision.barcode.Barcode> barcodes = detections.getDetectedItems();

                // Called for processed frames; nothing happens while no barcode is in view.
                if (barcodes.size() != 0) {

                    // Only the first detection is examined. If neither its format nor its valueFormat field
                    // equals 2048, the scan is cancelled at once rather than waiting for another
                    // frame.
                    com.google.android.gms.vision.barcode.Barcode barcode = barcodes.valueAt(0);
                    if (barcode != null && (barcode.format == 2048 || barcode.valueFormat == 2048)) {
                        // displayValue is the decoded text, repaired before it is split into
                        // lines.
                        processPdf417Data(composeDiacritics(barcode.displayValue));
                    } else {
                        Intent intent = new Intent();
                        setResult(RESULT_CANCELED, intent);
                        finish();
                        overridePendingTransition(
                                R.anim.move_right_in, R.anim.move_left_out
                        );
                    }

                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the camera source and the barcode detector
        if (cameraSource != null) {
            // cameraSource is null-checked before release; barcodeDetector is built
            // unconditionally in onCreate and is released without a check.
            cameraSource.release();
        }

        barcodeDetector.release();
    }

    /*********************
     * Events
     *********************/

    @OnClick(R.id.pdf_back)
    public void onPdfBackClicked() {
        // Routes the on-screen back arrow through the same cancel path as the system back key.
        onBackPressed();
    }
}
