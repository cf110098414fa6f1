/*
 * Holds typed references to the views of a camera layout: a ConstraintLayout root with two
 * buttons, a shutter button, four guidelines, two texts, a PreviewView and a LinearLayout overlay.
 * inflate builds the layout without attaching it, adds it to the parent if asked, then passes it
 * to bind. bind looks up each of the eleven views by id in a fixed order and builds the holder
 * only when all of them are found. The first missing view ends the lookup with a
 * NullPointerException that names its resource.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

// Export of binding class for fragment_snapsolve.xml
public final class FragmentSnapsolveBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton buttonCameraOn;
    public final ImageButton cameraShutter;
    public final AppCompatButton filmStrip;
    public final Guideline guidelineBottom;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final Guideline guidelineTop;
    public final TextView textInstructions;
    public final TextView textRequireCamera;
    public final PreviewView viewFinder;
    public final LinearLayout viewOverlay;

    private FragmentSnapsolveBinding(ConstraintLayout rootView, AppCompatButton buttonCameraOn,
            ImageButton cameraShutter, AppCompatButton filmStrip, Guideline guidelineBottom,
            Guideline guidelineLeft, Guideline guidelineRight, Guideline guidelineTop,
            TextView textInstructions, TextView textRequireCamera, PreviewView viewFinder,
            LinearLayout viewOverlay) {
        this.rootView = rootView;
        this.buttonCameraOn = buttonCameraOn;
        this.cameraShutter = cameraShutter;
        this.filmStrip = filmStrip;
        this.guidelineBottom = guidelineBottom;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.guidelineTop = guidelineTop;
        this.textInstructions = textInstructions;
        this.textRequireCamera = textRequireCamera;
        this.viewFinder = viewFinder;
        this.viewOverlay = viewOverlay;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSnapsolveBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout's root parameters are not resolved against any parent and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FragmentSnapsolveBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attach false so that the returned view is the layout root and not the
        // parent; adding it afterwards gives the same attachment. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_snapsolve, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSnapsolveBinding bind(View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // id always holds the id of the latest lookup, so after a break it names the view that was
        // not found. Lookups after it are skipped.
        missingId: {
            id = R.id.button_camera_on;
            AppCompatButton buttonCameraOn = ViewBindings.findChildViewById(rootView, id);
            if (buttonCameraOn == null) {
                break missingId;
            }

            id = R.id.camera_shutter;
            ImageButton cameraShutter = ViewBindings.findChildViewById(rootView, id);
            if (cameraShutter == null) {
                break missingId;
            }

            id = R.id.film_strip;
            AppCompatButton filmStrip = ViewBindings.findChildViewById(rootView, id);
            if (filmStrip == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
                break missingId;
            }

            id = R.id.guideline_left;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guideline_right;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            id = R.id.guideline_top;
            Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.text_instructions;
            TextView textInstructions = ViewBindings.findChildViewById(rootView, id);
            if (textInstructions == null) {
                break missingId;
            }

            id = R.id.text_require_camera;
            TextView textRequireCamera = ViewBindings.findChildViewById(rootView, id);
            if (textRequireCamera == null) {
                break missingId;
            }

            id = R.id.view_finder;
            PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
            if (viewFinder == null) {
                break missingId;
            }

            id = R.id.view_overlay;
            LinearLayout viewOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlay == null) {
                break missingId;
            }

            // Reached only when all eleven views exist. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentSnapsolveBinding((ConstraintLayout) rootView, buttonCameraOn,
                    cameraShutter, filmStrip, guidelineBottom, guidelineLeft, guidelineRight,
                    guidelineTop, textInstructions, textRequireCamera, viewFinder, viewOverlay);
        }
        // The message uses the resource name of the missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
