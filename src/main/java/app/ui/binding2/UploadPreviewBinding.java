/*
 * Declares the view references for an upload preview screen, together with two bindable variables:
 * a preview model and the UploadPreviewFragment. The constructor hands the binding component, root
 * and local field count to ViewDataBinding and stores each view once in a final field.
 * previewModel and fragment start null and change only through the abstract setters, which a
 * subclass implements.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rensavel.weathereyeandroid.unified.fragments.UploadPreviewFragment;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UploadPreviewBindingModel;

public abstract class UploadPreviewBinding extends ViewDataBinding {

    /**
     * Each text entry comes as a TextInputEditText plus its TextInputLayout frame (description,
     * location, snow amount, snow depth and title), and the description is also held with its
     * descriptionContainer.
     */
    @NonNull
    public final TextInputEditText description;
    @NonNull
    public final RelativeLayout descriptionContainer;
    @NonNull
    public final TextInputLayout descriptionInputFrame;
    @NonNull
    public final LinearLayout attachmentsBox;
    @NonNull
    public final TextInputEditText locationInput;
    @NonNull
    public final TextInputLayout locationInputFrame;
    @NonNull
    public final TextInputEditText snowAmount;
    @NonNull
    public final TextInputLayout snowAmountInputFrame;
    @NonNull
    public final TextView attachmentsTitleValue;
    @NonNull
    public final TextView snowAmountLabel;
    @NonNull
    public final TextInputEditText snowDepth;
    @NonNull
    public final TextInputLayout snowDepthInputFrame;
    @NonNull
    public final NestedScrollView uploadNestedScrollView;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final TextView imageCaption;
    @NonNull
    public final RelativeLayout imagePreviewContainer;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MaterialButton uploadButton;
    @NonNull
    public final TextInputEditText titleInput;
    @NonNull
    public final TextInputLayout titleInputFrame;
    @NonNull
    public final LinearLayout attachmentsContent;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Nullable variables that the subclass reads when binding; each stays null until its setter is
     * called.
     */
    @Nullable
    protected UploadPreviewBindingModel previewModel;
    @Nullable
    protected UploadPreviewFragment fragment;

    /**
     * Arguments are assigned strictly in parameter order. Several parameters share a type, such as
     * five TextInputEditText and five TextInputLayout, so a call that swaps two of them still
     * compiles but binds the wrong view.
     */
    protected UploadPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText description, RelativeLayout descriptionContainer, TextInputLayout descriptionInputFrame, LinearLayout attachmentsBox, TextInputEditText locationInput, TextInputLayout locationInputFrame, TextInputEditText snowAmount, TextInputLayout snowAmountInputFrame, TextView attachmentsTitleValue, TextView snowAmountLabel, TextInputEditText snowDepth, TextInputLayout snowDepthInputFrame, NestedScrollView uploadNestedScrollView, ImageView imagePreview, TextView imageCaption, RelativeLayout imagePreviewContainer, TextView termsText, TextView titleText, MaterialButton uploadButton, TextInputEditText titleInput, TextInputLayout titleInputFrame, LinearLayout attachmentsContent, CoordinatorLayout coordinatorLayout
    ) {
        // _localFieldCount sets how many observable slots ViewDataBinding reserves; this class
        // registers none of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.descriptionInputFrame = descriptionInputFrame;
        this.attachmentsBox = attachmentsBox;
        this.locationInput = locationInput;
        this.locationInputFrame = locationInputFrame;
        this.snowAmount = snowAmount;
        this.snowAmountInputFrame = snowAmountInputFrame;
        this.attachmentsTitleValue = attachmentsTitleValue;
        this.snowAmountLabel = snowAmountLabel;
        this.snowDepth = snowDepth;
        this.snowDepthInputFrame = snowDepthInputFrame;
        this.uploadNestedScrollView = uploadNestedScrollView;
        this.imagePreview = imagePreview;
        this.imageCaption = imageCaption;
        this.imagePreviewContainer = imagePreviewContainer;
        this.termsText = termsText;
        this.titleText = titleText;
        this.uploadButton = uploadButton;
        this.titleInput = titleInput;
        this.titleInputFrame = titleInputFrame;
        this.attachmentsContent = attachmentsContent;
        this.coordinatorLayout = coordinatorLayout;
    }

    /**
     * Both setters accept null to clear their variable, and it is left to the subclass to decide
     * how a change leads to a rebind.
     */
    public abstract void setFragment(@Nullable UploadPreviewFragment fragment);
    public abstract void setPreviewModel(@Nullable UploadPreviewBindingModel previewModel);
}
