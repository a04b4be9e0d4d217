/*
 * Adds an optional MRZ point display to the base OCR overlay. When showMrzDetection is set,
 * setupViews adds a PointSetView after the base views. onPointsDetection shows MRTD_DETECTION
 * points on that view and clears it for any other points type, then passes every detection on to
 * the base. Recognition success leaves the overlay unchanged, and the quad view always uses the
 * document scan preset.
 */
package com.microblink.fragment.overlay;

import com.microblink.library.R;
import com.microblink.metadata.detection.points.DisplayablePointsDetection;
import com.microblink.metadata.detection.points.PointsType;
import com.microblink.recognition.RecognitionSuccessType;
import com.microblink.uisettings.DocumentUISettings;
import com.microblink.view.recognition.RecognizerRunnerView;
import com.microblink.view.recognition.ScanResultListener;
import com.microblink.view.viewfinder.points.PointSetView;
import com.microblink.view.viewfinder.quadview.QuadViewManager;
import com.microblink.view.viewfinder.quadview.QuadViewManagerFactory;
import com.microblink.view.viewfinder.quadview.QuadViewPreset;

/**
 * Default overlay controller for OCR on documents.
 */
public class DocumentOverlayController extends BaseOcrOverlayController {

    /**
     * Read once in the constructor and only consulted in setupViews.
     */
    private boolean showMrzDetection;

    /**
     * Null unless showMrzDetection is true, so both callbacks guard it.
     */
    private PointSetView mrzPointsView;

    /**
     * Construct new OverlayController with the provided {@link DocumentUISettings} and
     * {@link ScanResultListener}.
     *
     * @param uiSettings UI settings object to provide settings
     * @param resultListener result listener to receive callback
     */
    public DocumentOverlayController(final DocumentUISettings uiSettings, final ScanResultListener resultListener) {
        super(uiSettings, resultListener);
        showMrzDetection = uiSettings.getShowMrzDetection();
    }

    @Override
    protected final void setupViews(final RecognizerRunnerView recognizerRunnerView) {
        super.setupViews(recognizerRunnerView);
        // mrz point set
        if (showMrzDetection) {
            // Built after the base setup and takes the host screen orientation at that moment and
            // the MRZ point color resource.
            mrzPointsView = new PointSetView(mRecognizerRunnerFragment.getActivity(), null, recognizerRunnerView.getHostScreenOrientation(), 7,
                    mRecognizerRunnerFragment.getActivity().getResources().getColor(R.color.mb_mrz_point_color));
            recognizerRunnerView.addChildView(mrzPointsView, false);
        }
    }

    /**
     * Declared final, so no subclass can react to recognition success in this overlay.
     */
    @Override
    protected final void onRecognitionSuccess(RecognitionSuccessType state) {
        // intentionally empty - no action on recognition success
    }

    @Override
    public void onDetectionFailed() {
        // Clears MRZ points as well as the OCR view that the base clears.
        super.onDetectionFailed();
        if (mrzPointsView != null) {
            mrzPointsView.clearDisplayedContent();
        }
    }

    @Override
    public void onPointsDetection(DisplayablePointsDetection displayablePointsDetection) {
        // For example, an OCR_RESULT detection first clears the MRZ points and is then routed by
        // the base, possibly to the OCR result view.
        if (mrzPointsView != null) {
            if (displayablePointsDetection.getPointsType() == PointsType.MRTD_DETECTION) {
                // set MRZ detection
                mrzPointsView.setDisplayablePointsDetection(displayablePointsDetection);
            } else {
                mrzPointsView.clearDisplayedContent();
            }
        }
        // Called for every detection, including MRTD ones, so base handling still applies after
        // the MRZ view is updated.
        super.onPointsDetection(displayablePointsDetection);

    }

    @Override
    protected final QuadViewManager createQuadViewManager(RecognizerRunnerView recognizerRunnerView) {
        return QuadViewManagerFactory.createQuadViewFromPreset(recognizerRunnerView, QuadViewPreset.DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY);
    }

}
