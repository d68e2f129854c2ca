/*
 * Inflates or wraps the drawing layout and captures its root plus 28 child views (sixteen
 * BrushView widgets, four guidelines, four plain views, two images, an inner ConstraintLayout and
 * a StrokedTextView) in final fields. Both inflate overloads end in bind, which resolves every ID
 * through require and hands the results to the constructor by position. A missing view therefore
 * fails at bind time with its resource name instead of leaving a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.veltelix.pirates.team.app.android.R;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.veltelix.pirates.team.app.android.ui.widget.BrushView;
import com.veltelix.pirates.team.app.android.ui.widget.StrokedTextView;

import androidx.viewbinding.ViewBinding;

public final class DrawingBinding implements ViewBinding {
    /**
     * The brush fields are declared alphabetically, but the constructor maps its BrushView
     * arguments in numeric order: brushView goes to brushOne, brushView5 to brushFive, brushView16
     * to brushSixteen.
     */
    public final BrushView brushEight;
    public final BrushView brushEleven;
    public final BrushView brushFifteen;
    public final BrushView brushFive;
    public final BrushView brushFour;
    public final BrushView brushFourteen;
    public final BrushView brushNine;
    public final BrushView brushOne;
    public final BrushView brushSeven;
    public final BrushView brushSix;
    public final BrushView brushSixteen;
    public final BrushView brushTen;
    public final BrushView brushThirteen;
    public final BrushView brushThree;
    public final BrushView brushTwelve;
    public final BrushView brushTwo;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final Guideline guidelineOne;
    /**
     * container is a second ConstraintLayout, separate from rootView; it comes from
     * R.id.container, while rootView is the view handed to bind.
     */
    public final ConstraintLayout container;
    public final StrokedTextView styledText;
    public final Guideline guidelineTwo;
    public final Guideline guidelineThree;
    public final Guideline guidelineFour;
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    public final View viewFour;
    public final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Parameters follow layout order rather than field order: root, sixteen brushes, four
     * guidelines, four views, two images, container, text. Every value is stored as passed,
     * unchecked.
     */
    public DrawingBinding(ConstraintLayout constraintLayout, BrushView brushView, BrushView brushView2, BrushView brushView3, BrushView brushView4, BrushView brushView5, BrushView brushView6, BrushView brushView7, BrushView brushView8, BrushView brushView9, BrushView brushView10, BrushView brushView11, BrushView brushView12, BrushView brushView13, BrushView brushView14, BrushView brushView15, BrushView brushView16, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, View view, View view2, View view3, View view4, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, StrokedTextView strokedTextView) {
        this.rootView = constraintLayout;
        this.brushOne = brushView;
        this.brushTwo = brushView2;
        this.brushThree = brushView3;
        this.brushFour = brushView4;
        this.brushFive = brushView5;
        this.brushSix = brushView6;
        this.brushSeven = brushView7;
        this.brushEight = brushView8;
        this.brushNine = brushView9;
        this.brushTen = brushView10;
        this.brushEleven = brushView11;
        this.brushTwelve = brushView12;
        this.brushThirteen = brushView13;
        this.brushFourteen = brushView14;
        this.brushFifteen = brushView15;
        this.brushSixteen = brushView16;
        this.guidelineOne = guideline;
        this.guidelineTwo = guideline2;
        this.guidelineThree = guideline3;
        this.guidelineFour = guideline4;
        this.viewOne = view;
        this.viewTwo = view2;
        this.viewThree = view3;
        this.viewFour = view4;
        this.imageOne = imageView;
        this.imageTwo = imageView2;
        this.container = constraintLayout2;
        this.styledText = strokedTextView;
    }

    public static DrawingBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no parent to take layout params from, and because
        // the flag is false nothing is attached.
        return inflate(inflater, null, false);
    }

    public static DrawingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, so parent only supplies layout params, and the
        // addView below does the attaching; if attachToParent is true while parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.drawing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * findViewById searches root and its descendants. The generic return adapts to the type
     * expected at each call, so a view of the wrong class raises ClassCastException at the call
     * rather than here. getResourceName throws Resources.NotFoundException if id is not a known
     * resource.
     */
    private static <V extends View> V require(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /** Looks up every view of the drawing layout; throws when one is missing. */
    public static DrawingBinding bind(View root) {
        // The root cast throws ClassCastException unless the layout's top view is a
        // ConstraintLayout. Arguments are evaluated left to right, so the first missing ID in this
        // list is the one reported. The list must match the constructor's parameter order exactly:
        // many parameters share a type, so swapping brush_two and brush_three would still compile
        // but put each view in the other's field.
        return new DrawingBinding((ConstraintLayout) root,
                require(root, R.id.brush_one), require(root, R.id.brush_two), require(root, R.id.brush_three),
                require(root, R.id.brush_four), require(root, R.id.brush_five), require(root, R.id.brush_six),
                require(root, R.id.brush_seven), require(root, R.id.brush_eight), require(root, R.id.brush_nine),
                require(root, R.id.brush_ten), require(root, R.id.brush_eleven), require(root, R.id.brush_twelve),
                require(root, R.id.brush_thirteen), require(root, R.id.brush_fourteen), require(root, R.id.brush_fifteen),
                require(root, R.id.brush_sixteen),
                require(root, R.id.guideline_one), require(root, R.id.guideline_two),
                require(root, R.id.guideline_three), require(root, R.id.guideline_four),
                require(root, R.id.view_one), require(root, R.id.view_two),
                require(root, R.id.view_three), require(root, R.id.view_four),
                require(root, R.id.image_one), require(root, R.id.image_two),
                require(root, R.id.container),
                require(root, R.id.styled_text));
    }
}
