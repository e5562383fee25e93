/*
 * Binds the upload preview layout to an UploadPreviewBindingModel and a ViewEventListener: model
 * fields fill text inputs, an image view, a media-info view and a button label, and four text
 * inputs write edits back into the model. Every source of change sets a bit in one dirtyFlags mask
 * under the object's lock: 0x1 to 0x80 for the eight observed fields, 0x100 for a new model, 0x200
 * for a new listener and 0x400 for a full refresh. executeBindings takes and clears the mask, then
 * re-reads and applies only the groups whose bits are set, re-registering observers as it goes.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.android.features.location.model.LocationModel;
import com.rensavel.weathereyeandroid.unified.fragments.ViewEventListener;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.UploadPreviewBindingModel;
import textbinding.TextBindingAdapter;
import bindingadapter.ErrorBindingAdapter;
import bindingadapter.ImageViewBindingAdapter;
import bindingadapter.MediaInfoBindingAdapter;

import java.util.HashMap;

/**
 * Layout binding 2 for upload preview screen feature.
 */

public class UploadPreviewBinding2 extends UploadPreviewBinding {

    /**
     * No included sub-layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views used only as plain references to slots 11 to 22 of the
        // 23-slot array that mapBindings fills; slots 0 to 10 hold the views the constructor casts
        // and whose tags it clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nested_scrollview, 11);
        sViewsWithIds.put(R.id.content_holder, 12);
        sViewsWithIds.put(R.id.sign_up_sign_in_container, 13);
        sViewsWithIds.put(R.id.title_text, 14);
        sViewsWithIds.put(R.id.description_text, 15);
        sViewsWithIds.put(R.id.two_value_holder, 16);
        sViewsWithIds.put(R.id.date_text, 17);
        sViewsWithIds.put(R.id.category_holder, 18);
        sViewsWithIds.put(R.id.category_text, 19);
        sViewsWithIds.put(R.id.location_text, 20);
        sViewsWithIds.put(R.id.dummy_text, 21);
        sViewsWithIds.put(R.id.dummy_text2, 22);
    }

    // listeners
    private UploadPreviewBinding2.PrimaryClickListener primaryClickListener;
    /**
     * Click listener objects, null until a non-null fragment is first bound; executeBindings
     * creates each once and afterwards only retargets it through withFragment.
     */
    private UploadPreviewBinding2.SecondaryClickListener secondaryClickListener;
    private UploadPreviewBinding2.BackClickListener backClickListener;
    private UploadPreviewBinding2.DeleteClickListener deleteClickListener;
    private UploadPreviewBinding2.SelectMediaClickListener selectMediaClickListener;
    private UploadPreviewBinding2.SubmitClickListener submitClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener categoryCallback = new InverseBindingListener() {
        // Runs when the caption input's text changes and stores that text in
        // previewModel.Category. With no model, or a model whose Category field is null, the edit
        // is not stored anywhere. Setting the field fires onChangeCategory (bit 0x20), so the next
        // pass writes the same value back into the caption input.
        @Override
        public void onChange() {
             // Inverse of Category
             String categoryGet = TextBindingAdapter.getTextString(uploadPreviewCaptionInput);
            // previewModel != null
            boolean previewModelJavaLangObjectNull = false;
            // previewModel
            UploadPreviewBindingModel previewModel = UploadPreviewBinding2.this.previewModel;
            // previewModel.Category
            ObservableField<String> previewModelCategory1 = null;
            // previewModel.Category != null
            boolean previewModelCategoryJavaLangObjectNull = false;

            // The model is read once into a local, so the null check and the write below use the
            // same object even if setPreviewModel runs meanwhile.
            previewModelJavaLangObjectNull = (previewModel) != (null);
            if (previewModelJavaLangObjectNull) {


                // The field is looked up on every edit, so a Category field replaced on the same
                // model is still the one written.
                previewModelCategory1 = previewModel.getCategory();

                previewModelCategoryJavaLangObjectNull = (previewModelCategory1) != (null);
                if (previewModelCategoryJavaLangObjectNull) {




                    previewModelCategory1.set(categoryGet);
                }
            }
        }
    };
    private InverseBindingListener dateCallback = new InverseBindingListener() {
        // Same pattern for the description input, whose text goes into previewModel.Date; bit 0x4
        // then refreshes that input in the 0x504 group.
        @Override
        public void onChange() {
             // Inverse of Date
             String dateGet = TextBindingAdapter.getTextString(uploadPreviewDescriptionInput);
            // previewModel != null
            boolean previewModelJavaLangObjectNull = false;
            // previewModel
            UploadPreviewBindingModel previewModel = UploadPreviewBinding2.this.previewModel;
            // previewModel.Date
            ObservableField<String> previewModelDate1 = null;
            // previewModel.Date != null
            boolean previewModelDateJavaLangObjectNull = false;

            previewModelJavaLangObjectNull = (previewModel) != (null);
            if (previewModelJavaLangObjectNull) {


                previewModelDate1 = previewModel.getDate();

                previewModelDateJavaLangObjectNull = (previewModelDate1) != (null);
                if (previewModelDateJavaLangObjectNull) {




                    previewModelDate1.set(dateGet);
                }
            }
        }
    };
    private InverseBindingListener descriptionCallback = new InverseBindingListener() {
        // Stores the title input's text in previewModel.Description, the field the 0x510 group
        // shows in that same input.
        @Override
        public void onChange() {
             // Inverse of Description
             String descriptionGet = TextBindingAdapter.getTextString(uploadPreviewTitleInput);
            // previewModel != null
            boolean previewModelJavaLangObjectNull = false;
            // previewModel
            UploadPreviewBindingModel previewModel = UploadPreviewBinding2.this.previewModel;
            // previewModel.Description
            ObservableField<String> previewModelDescription1 = null;
            // previewModel.Description != null
            boolean previewModelDescriptionJavaLangObjectNull = false;

            previewModelJavaLangObjectNull = (previewModel) != (null);
            if (previewModelJavaLangObjectNull) {


                previewModelDescription1 = previewModel.getDescription();

                previewModelDescriptionJavaLangObjectNull = (previewModelDescription1) != (null);
                if (previewModelDescriptionJavaLangObjectNull) {




                    previewModelDescription1.set(descriptionGet);
                }
            }
        }
    };
    private InverseBindingListener titleCallback = new InverseBindingListener() {
        // Stores the URL input's text in previewModel.Title, the field the 0x502 group shows in
        // that same input.
        @Override
        public void onChange() {
             // Inverse of Title
             String titleGet = TextBindingAdapter.getTextString(uploadPreviewUrlInput);
            // previewModel != null
            boolean previewModelJavaLangObjectNull = false;
            // previewModel
            UploadPreviewBindingModel previewModel = UploadPreviewBinding2.this.previewModel;
            // previewModel.Title
            ObservableField<String> previewModelTitle1 = null;
            // previewModel.Title != null
            boolean previewModelTitleJavaLangObjectNull = false;

            previewModelJavaLangObjectNull = (previewModel) != (null);
            if (previewModelJavaLangObjectNull) {


                previewModelTitle1 = previewModel.getTitle();

                previewModelTitleJavaLangObjectNull = (previewModelTitle1) != (null);
                if (previewModelTitleJavaLangObjectNull) {




                    previewModelTitle1.set(titleGet);
                }
            }
        }
    };
    // Dirty Flag
    private long dirtyFlags = -1L;

    /**
     * Fills the 23 view slots from the inflated root and passes them on. dirtyFlags starts at -1,
     * every bit set, so hasPendingBindings is already true before the constructor's invalidateAll
     * narrows the mask to 0x400.
     */
    public UploadPreviewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type for the superclass fields. The 8 passed as localFieldCount
     * must cover local field ids 0 to 7, which updateRegistration and onFieldChange use.
     */
    private UploadPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (TextInputEditText) bindings[6]
            , (RelativeLayout) bindings[18]
            , (TextInputLayout) bindings[19]
            , (LinearLayout) bindings[12]
            , (TextInputEditText) bindings[5]
            , (TextInputLayout) bindings[17]
            , (TextInputEditText) bindings[4]
            , (TextInputLayout) bindings[15]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[20]
            , (NestedScrollView) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[9]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (MaterialButton) bindings[10]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[14]
            , (LinearLayout) bindings[16]
            , (CoordinatorLayout) bindings[0]
            );
        // Clears the tags on the bound views and tags the root through setRootTag; invalidateAll
        // then schedules the first full bind.
        this.uploadPreviewCaptionInput.setTag(null);
        this.uploadPreviewDescriptionInput.setTag(null);
        this.uploadPreviewTitleInput.setTag(null);
        this.uploadPreviewTagInput.setTag(null);
        this.uploadPreviewCloseButton.setTag(null);
        this.uploadPreviewErrorText.setTag(null);
        this.uploadPreviewMediaPreview.setTag(null);
        this.uploadPreviewPrivacyText.setTag(null);
        this.uploadPreviewSubmitButton.setTag(null);
        this.uploadPreviewUrlInput.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is 0x400, which every group mask in executeBindings includes. The next pass
            // therefore re-reads every model value, re-attaches the text watchers and rebinds the
            // click listeners, even though the other bits are cleared here.
            dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits that arrived after the last
            // executeBindings took its snapshot.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable ViewEventListener Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x200 is tested only by the click-listener steps in executeBindings. Swapping the
            // listener therefore neither re-reads model values nor touches any text.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setPreviewModel(@Nullable UploadPreviewBindingModel PreviewModel) {
        this.previewModel = PreviewModel;
        synchronized(this) {
            // 0x100 is in every model group mask, so a new model re-reads all its fields and moves
            // each observer registration to the new model's fields. With null, every value falls
            // back to null, and rotation falls back to 0.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id given as the first argument to updateRegistration: 0
        // image preview, 1 Title, 2 Date, 3 Location, 4 Description, 5 Category, 6 media size, 7
        // rotation. Unknown ids return false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeObservableImagePreview((ObservableField) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeDate((ObservableField) object, fieldId);
            case 3 :
                return onChangeLocation((ObservableField) object, fieldId);
            case 4 :
                return onChangeDescription((ObservableField) object, fieldId);
            case 5 :
                return onChangeCategory((ObservableField) object, fieldId);
            case 6 :
                return onChangeObservableMediaSize((ObservableField) object, fieldId);
            case 7 :
                return onChangeImagePreviewRotation((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeObservableImagePreview(ObservableField ObservableImagePreview, int fieldId) {
        // Only field id 0 sets the image bit 0x1; any other id returns false and leaves the flags
        // alone. The seven handlers below follow the same rule with bits 0x2, 0x4, 0x8, 0x10,
        // 0x20, 0x40 and 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDate(ObservableField Date, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocation(ObservableField Location, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCategory(ObservableField Category, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservableMediaSize(ObservableField ObservableMediaSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImagePreviewRotation(ObservableField ImagePreviewRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads the pending flags and zeroes them in one locked step. A change reported while
            // this pass runs sets a fresh bit, which the next pass applies, so the change is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model and listener are copied once, so every step of this pass works against the
        // same pair.
        UploadPreviewBindingModel previewModel = this.previewModel;
        ViewEventListener fragment = this.fragment;
        byte[] previewModelImagePreviewGet = null;
        String previewModelDateGet = null;
        LocationModel locationModelGet = null;
        String previewModelDescriptionGet = null;
        String previewModelCategoryGet = null;
        int imagePreviewRotation = 0;
        String previewModelTitleGet = null;
        HashMap<String, String> previewModelFormats = null;
        String mimeTypePreviewModel = null;
        String previewModelMediaSizeGet = null;
        String previewModelSubmitText = null;
        UploadPreviewBinding2.PrimaryClickListener fragmentPrimaryClick = null;
        UploadPreviewBinding2.SecondaryClickListener fragmentSecondaryClick = null;
        UploadPreviewBinding2.BackClickListener fragmentBackClick = null;
        UploadPreviewBinding2.DeleteClickListener fragmentDeleteClick = null;
        UploadPreviewBinding2.SelectMediaClickListener fragmentSelectMediaClick = null;
        UploadPreviewBinding2.SubmitClickListener fragmentSubmitClick = null;


        // 0x5ff covers the eight field bits, the model bit 0x100 and the full-refresh bit 0x400. A
        // pass started only by setFragment (0x200) skips all model reads.
        if (((dirtyFlags & 0x5ffL) != 0)) {


                // Each group mask joins one field bit with 0x100 and 0x400. Example: a Title
                // change sets 0x2. Then 0x2 & 0x502 is non-zero while 0x2 & 0x501 is zero, so only
                // the Title group re-reads its field and only the URL input's text is reset.
                if (((dirtyFlags & 0x501L) != 0)) {
                        ObservableField<byte[]> previewModelObservableImagePreview = null;
                        if (previewModel != null) {
                            // read previewModel.ObservableImagePreview
                            previewModelObservableImagePreview = previewModel.getObservableImagePreview();
                        }
                        // Registers this binding on the current field under id 0, replacing any
                        // earlier registration for that id. A null field leaves nothing registered
                        // and the preview bytes null.
                        updateRegistration(0, previewModelObservableImagePreview);


                        if (previewModelObservableImagePreview != null) {
                            // read previewModel.ObservableImagePreview.get()
                            previewModelImagePreviewGet = previewModelObservableImagePreview.get();
                        }
                }
                if (((dirtyFlags & 0x502L) != 0)) {
                        ObservableField<String> previewModelTitle = null;
                        if (previewModel != null) {
                            // read previewModel.Title
                            previewModelTitle = previewModel.getTitle();
                        }
                        updateRegistration(1, previewModelTitle);


                        if (previewModelTitle != null) {
                            // read previewModel.Title.get()
                            previewModelTitleGet = previewModelTitle.get();
                        }
                }
                if (((dirtyFlags & 0x504L) != 0)) {
                        ObservableField<String> previewModelDate = null;
                        if (previewModel != null) {
                            // read previewModel.Date
                            previewModelDate = previewModel.getDate();
                        }
                        updateRegistration(2, previewModelDate);


                        if (previewModelDate != null) {
                            // read previewModel.Date.get()
                            previewModelDateGet = previewModelDate.get();
                        }
                }
                // Formats and MimeType come from plain getters with no observer. They refresh only
                // when media size changes, the model changes or a full pass runs.
                if (((dirtyFlags & 0x540L) != 0)) {
                        ObservableField<String> previewModelObservableMediaSize = null;
                        if (previewModel != null) {
                            // read previewModel.Formats
                            previewModelFormats = previewModel.getFormats();
                            // read previewModel.MimeType
                            mimeTypePreviewModel = previewModel.getMimeType();
                            // read previewModel.ObservableMediaSize
                            previewModelObservableMediaSize = previewModel.getObservableMediaSize();
                        }
                        updateRegistration(6, previewModelObservableMediaSize);


                        if (previewModelObservableMediaSize != null) {
                            // read previewModel.ObservableMediaSize.get()
                            previewModelMediaSizeGet = previewModelObservableMediaSize.get();
                        }
                }
                if (((dirtyFlags & 0x508L) != 0)) {
                        ObservableField<LocationModel> previewModelLocation = null;
                        if (previewModel != null) {
                            // read previewModel.Location
                            previewModelLocation = previewModel.getLocation();
                        }
                        updateRegistration(3, previewModelLocation);


                        if (previewModelLocation != null) {
                            // read previewModel.Location.get()
                            locationModelGet = previewModelLocation.get();
                        }
                }
                if (((dirtyFlags & 0x510L) != 0)) {
                        ObservableField<String> previewModelDescription = null;
                        if (previewModel != null) {
                            // read previewModel.Description
                            previewModelDescription = previewModel.getDescription();
                        }
                        updateRegistration(4, previewModelDescription);


                        if (previewModelDescription != null) {
                            // read previewModel.Description.get()
                            previewModelDescriptionGet = previewModelDescription.get();
                        }
                }
                // SubmitText is not observed either, so only a new model or a full pass updates
                // the submit button's label.
                if (((dirtyFlags & 0x500L) != 0)) {
                        if (previewModel != null) {
                            // read previewModel.SubmitText
                            previewModelSubmitText = previewModel.getSubmitText();
                        }
                }
                if (((dirtyFlags & 0x520L) != 0)) {
                        ObservableField<String> previewModelCategory = null;
                        if (previewModel != null) {
                            // read previewModel.Category
                            previewModelCategory = previewModel.getCategory();
                        }
                        updateRegistration(5, previewModelCategory);


                        if (previewModelCategory != null) {
                            // read previewModel.Category.get()
                            previewModelCategoryGet = previewModelCategory.get();
                        }
                }
                if (((dirtyFlags & 0x580L) != 0)) {
                        ObservableField<Integer> previewModelImagePreviewRotation = null;
                        if (previewModel != null) {
                            // read previewModel.ImagePreviewRotation
                            previewModelImagePreviewRotation = previewModel.getImagePreviewRotation();
                        }
                        updateRegistration(7, previewModelImagePreviewRotation);


                        // safeUnbox turns a missing field or a null value into 0, so the preview
                        // rotation falls back to 0 degrees.
                        imagePreviewRotation = ViewDataBinding.safeUnbox(previewModelImagePreviewRotation != null ? previewModelImagePreviewRotation.get() : null);
                }
        }
        // With a null fragment this block is skipped and every listener local stays null. The step
        // below then removes all six click listeners.
        if ((dirtyFlags & 0x600L) != 0 && fragment != null) {
                // click listeners are created once and then rebound to the current fragment
                if (primaryClickListener == null) {
                    primaryClickListener = new UploadPreviewBinding2.PrimaryClickListener();
                }
                fragmentPrimaryClick = primaryClickListener.withFragment(fragment);
                if (secondaryClickListener == null) {
                    secondaryClickListener = new UploadPreviewBinding2.SecondaryClickListener();
                }
                fragmentSecondaryClick = secondaryClickListener.withFragment(fragment);
                if (backClickListener == null) {
                    backClickListener = new UploadPreviewBinding2.BackClickListener();
                }
                fragmentBackClick = backClickListener.withFragment(fragment);
                if (deleteClickListener == null) {
                    deleteClickListener = new UploadPreviewBinding2.DeleteClickListener();
                }
                fragmentDeleteClick = deleteClickListener.withFragment(fragment);
                if (selectMediaClickListener == null) {
                    selectMediaClickListener = new UploadPreviewBinding2.SelectMediaClickListener();
                }
                fragmentSelectMediaClick = selectMediaClickListener.withFragment(fragment);
                if (submitClickListener == null) {
                    submitClickListener = new UploadPreviewBinding2.SubmitClickListener();
                }
                fragmentSubmitClick = submitClickListener.withFragment(fragment);
        }
        // Wiring: caption input to onRefreshed, description input to onShown, tag input to
        // onClicked, error text to onScrolled, privacy text to onLongClicked, submit button to
        // onHidden.
        if ((dirtyFlags & 0x600L) != 0) {
                this.uploadPreviewCaptionInput.setOnClickListener(fragmentSecondaryClick);
                this.uploadPreviewDescriptionInput.setOnClickListener(fragmentSelectMediaClick);
                this.uploadPreviewTagInput.setOnClickListener(fragmentSubmitClick);
                this.uploadPreviewErrorText.setOnClickListener(fragmentPrimaryClick);
                this.uploadPreviewPrivacyText.setOnClickListener(fragmentDeleteClick);
                this.uploadPreviewSubmitButton.setOnClickListener(fragmentBackClick);
        }
        // The caption input shows Category and categoryCallback writes it back, so both directions
        // use field id 5.
        if ((dirtyFlags & 0x520L) != 0) {
                TextBindingAdapter.setText(this.uploadPreviewCaptionInput, previewModelCategoryGet);
        }
        // Watchers are attached only on a full pass. The callbacks read previewModel when they
        // fire, so a model swap needs no new watchers.
        if ((dirtyFlags & 0x400L) != 0) {
                TextBindingAdapter.setTextWatcher(this.uploadPreviewCaptionInput, null, null, null, categoryCallback);
                TextBindingAdapter.setTextWatcher(this.uploadPreviewDescriptionInput, null, null, null, dateCallback);
                TextBindingAdapter.setTextWatcher(this.uploadPreviewTitleInput, null, null, null, descriptionCallback);
                TextBindingAdapter.setTextWatcher(this.uploadPreviewUrlInput, null, null, null, titleCallback);
        }
        if ((dirtyFlags & 0x504L) != 0) {
                TextBindingAdapter.setText(this.uploadPreviewDescriptionInput, previewModelDateGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {
                TextBindingAdapter.setText(this.uploadPreviewTitleInput, previewModelDescriptionGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {
                // Formats the location with the media_location_format string. A null model or
                // location still reaches the adapter, as null.
                ErrorBindingAdapter.setLocationText(this.uploadPreviewTagInput, locationModelGet, this.uploadPreviewTagInput.getResources().getString(R.string.media_location_format));
        }
        // When both the rotation and image groups are dirty, rotation is applied before the image
        // bytes; it is skipped entirely when the build SDK is below 11.
        if ((dirtyFlags & 0x580L) != 0 && ViewDataBinding.getBuildSdkInt() >= 11) {
                this.uploadPreviewCloseButton.setRotation(imagePreviewRotation);
        }
        // The preview bytes go to uploadPreviewCloseButton, the same view that receives the
        // rotation above.
        if ((dirtyFlags & 0x501L) != 0) {
                ImageViewBindingAdapter.setImageBytes(this.uploadPreviewCloseButton, previewModelImagePreviewGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {
                // Mime type, formats map and media size are all read in the 0x540 group, so they
                // always come from the same model.
                MediaInfoBindingAdapter.setMediaInfo(this.uploadPreviewMediaPreview, mimeTypePreviewModel, previewModelFormats, previewModelMediaSizeGet);
        }
        if ((dirtyFlags & 0x500L) != 0) {
                TextBindingAdapter.setText(this.uploadPreviewSubmitButton, previewModelSubmitText);
        }
        // The URL input shows Title, the field titleCallback writes.
        if ((dirtyFlags & 0x502L) != 0) {
                TextBindingAdapter.setText(this.uploadPreviewUrlInput, previewModelTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        /**
         * Listener set by the latest withFragment call; each instance is attached to one view at a
         * time.
         */
        private ViewEventListener fragment;

        /**
         * Stores value even when it is null, but then returns null so the caller attaches no
         * listener. Otherwise it returns this same reused instance.
         */
        public UploadPreviewBinding2.PrimaryClickListener withFragment(ViewEventListener value) {
            this.fragment = value;
            return (value == null) ? (null) : (this);
        }
        @Override
        public void onClick(View arg0) {
            // Dereferences fragment without a check; the binding attaches this listener only after
            // withFragment has stored a non-null value.
            this.fragment.onScrolled(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private ViewEventListener fragment;

        /**
         * Same contract as PrimaryClickListener.withFragment: null in, null out.
         */
        public UploadPreviewBinding2.SecondaryClickListener withFragment(ViewEventListener value) {
            this.fragment = value;
            return (value == null) ? (null) : (this);
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onRefreshed on the bound listener.
            this.fragment.onRefreshed(arg0);
        }
    }
    public static class BackClickListener implements android.view.View.OnClickListener{
        private ViewEventListener fragment;

        /**
         * Same contract as PrimaryClickListener.withFragment.
         */
        public UploadPreviewBinding2.BackClickListener withFragment(ViewEventListener value) {
            this.fragment = value;
            return (value == null) ? (null) : (this);
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onHidden on the bound listener.
            this.fragment.onHidden(arg0);
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private ViewEventListener fragment;

        public UploadPreviewBinding2.DeleteClickListener withFragment(ViewEventListener value) {
            this.fragment = value;
            return (value == null) ? (null) : (this);
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onLongClicked on the bound listener.
            this.fragment.onLongClicked(arg0);
        }
    }
    public static class SelectMediaClickListener implements android.view.View.OnClickListener{
        private ViewEventListener fragment;

        public UploadPreviewBinding2.SelectMediaClickListener withFragment(ViewEventListener value) {
            this.fragment = value;
            return (value == null) ? (null) : (this);
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onShown on the bound listener.
            this.fragment.onShown(arg0);
        }
    }
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private ViewEventListener fragment;

        public UploadPreviewBinding2.SubmitClickListener withFragment(ViewEventListener value) {
            this.fragment = value;
            return (value == null) ? (null) : (this);
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to onClicked on the bound listener.
            this.fragment.onClicked(arg0);
        }
    }
}
