/*
 * Binds a DemographicBindingModel to the demographic layout views through a single dirty-flag
 * bitmask. Construction maps 36 views into an array, passes them to the parent's fields and marks
 * everything dirty. setModel and invalidateAll set bits and request a rebind. executeBindings then
 * snapshots and clears the bits under the lock and pushes the model's listeners, visibility flags
 * and an isTablet-chosen background onto the views. Click handling goes through three small
 * reusable listener objects that forward to the model.
 */
package app.ui.binding2;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rensavel.WeatherEyeAndroid.R;
import com.rensavel.weathereyeandroid.unified.ui.binding.model.DemographicBindingModel;

import bindingadapters.ImageBindingAdapter;
import resources.CompatResources;
import uiadapters.ViewVisibilityAdapter;

public class DemographicBindingImpl extends AbstractDemographicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot, 12 to 35, in the array returned by mapBindings; the
     * private constructor also reads slots 0 to 11, which have no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.diTitle, 12);
        sViewsWithIds.put(R.id.diSubTile, 13);
        sViewsWithIds.put(R.id.diGenders, 14);
        sViewsWithIds.put(R.id.diRadioMale, 15);
        sViewsWithIds.put(R.id.diRadioFemale, 16);
        sViewsWithIds.put(R.id.diYobDividerTop, 17);
        sViewsWithIds.put(R.id.diYobDividerBottom, 18);
        sViewsWithIds.put(R.id.interestsGrid, 19);
        sViewsWithIds.put(R.id.diQuestion1, 20);
        sViewsWithIds.put(R.id.diPositive1Checkbox, 21);
        sViewsWithIds.put(R.id.diNegative1Checkbox, 22);
        sViewsWithIds.put(R.id.diQuestion2, 23);
        sViewsWithIds.put(R.id.diPositive2Checkbox, 24);
        sViewsWithIds.put(R.id.diNegative2Checkbox, 25);
        sViewsWithIds.put(R.id.diQuestion3, 26);
        sViewsWithIds.put(R.id.diPositive3Checkbox, 27);
        sViewsWithIds.put(R.id.diNegative3Checkbox, 28);
        sViewsWithIds.put(R.id.diQuestion4, 29);
        sViewsWithIds.put(R.id.diPositive4Checkbox, 30);
        sViewsWithIds.put(R.id.diNegative4Checkbox, 31);
        sViewsWithIds.put(R.id.diQuestion5, 32);
        sViewsWithIds.put(R.id.diPositive5Checkbox, 33);
        sViewsWithIds.put(R.id.diNegative5Checkbox, 34);
        sViewsWithIds.put(R.id.diPrivacyPolicyLabel, 35);
    }
    // views
    @NonNull
    private final ImageView backgroundImage;

    // variables
    private YearPickerClickListener yearPickerListener;
    /**
     * saveListener, skipListener and yearPickerListener are created lazily on the first rebind
     * with a non-null model and reused afterwards, with only their model replaced.
     */
    private SaveClickListener saveListener;
    private SkipClickListener skipListener;

    public DemographicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of 36 entries, one for each slot index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private DemographicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field of the model is watched; argument order
        // must match the parent constructor, so slot 16 becomes femaleRadioButton and slot 15
        // maleRadioButton, matching diRadioFemale and diRadioMale in sViewsWithIds.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (RadioGroup) bindings[6]
            , (RadioGroup) bindings[7]
            , (RadioGroup) bindings[8]
            , (RadioGroup) bindings[9]
            , (RadioGroup) bindings[10]
            , (Button) bindings[11]
            , (RadioGroup) bindings[3]
            , (RelativeLayout) bindings[14]
            , (RadioButton) bindings[22]
            , (RadioButton) bindings[25]
            , (RadioButton) bindings[28]
            , (RadioButton) bindings[31]
            , (RadioButton) bindings[34]
            , (RadioButton) bindings[21]
            , (RadioButton) bindings[24]
            , (RadioButton) bindings[27]
            , (RadioButton) bindings[30]
            , (RadioButton) bindings[33]
            , (TextView) bindings[35]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[29]
            , (TextView) bindings[32]
            , (RadioButton) bindings[16]
            , (RadioButton) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (LinearLayout) bindings[4]
            , (Button) bindings[5]
            , (View) bindings[18]
            , (View) bindings[17]
            , (GridLayout) bindings[19]
            );
        // Bound views get a null tag once mapped; after that, setRootTag ties the root to this
        // binding and invalidateAll schedules the first full bind.
        this.question1Group.setTag(null);
        this.question2Group.setTag(null);
        this.question3Group.setTag(null);
        this.question4Group.setTag(null);
        this.question5Group.setTag(null);
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        this.genderGroup.setTag(null);
        this.skipLink.setTag(null);
        this.yearOfBirthButton.setTag(null);
        this.yearOfBirthLayout.setTag(null);
        // backgroundImage is held only in this class, taken from slot 1, because the parent
        // declares no field for it; executeBindings loads its drawable through this view's
        // context.
        this.backgroundImage = (ImageView) bindings[1];
        this.backgroundImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every bit, including the all-ones start value, with 0x2 alone, which
        // executeBindings treats like a model change and rebinds everything.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, because mDirtyFlags starts as all ones, and stays true until
            // executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

	@Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable DemographicBindingModel Model) {
        // Stores the model first, then sets bit 0x1 so the next executeBindings rebinds from it.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears all pending bits in one locked step, so a setModel arriving during
            // binding leaves fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        RadioGroup.OnCheckedChangeListener questionsChangeListener = null;
        TextWatcher textWatcher = null;
        DemographicBindingModel model1 = this.model;
        boolean modelGendersVisible = false;
        boolean modelIsTablet = false;
        boolean modelYearOfBirthVisible = false;
        Drawable backgroundDrawable = null;
        RadioGroup.OnCheckedChangeListener genderChangeListener = null;
        DemographicBindingImpl.SaveClickListener modelSaveAndroidViewViewOnClickListener = null;
        DemographicBindingImpl.SkipClickListener modelSkipAndroidViewViewOnClickListener = null;
        DemographicBindingImpl.YearPickerClickListener modelShowYearPickerAndroidViewViewOnClickListener = null;

        // 0x3 covers both a new model (0x1) and a full invalidation (0x2); for example, after
        // setModel alone the flags are 0x1, 0x1 & 0x3 is 1, and every binding below runs.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, every local keeps its default, so listeners are set to null, both
            // visibility flags are false and the non-tablet drawable is picked.
            if (model1 != null) {
                // Creates the listener on first use and reuses it afterwards; withModel returns
                // null for a null model, so the view then gets no listener.
                modelSkipAndroidViewViewOnClickListener = (((skipListener) == (null)) ? (skipListener = new DemographicBindingImpl.SkipClickListener()) : skipListener).withModel(model1);

                modelShowYearPickerAndroidViewViewOnClickListener = (((yearPickerListener) == (null)) ? (yearPickerListener = new DemographicBindingImpl.YearPickerClickListener()) : yearPickerListener).withModel(model1);

                textWatcher = model1.textWatcher;

                modelGendersVisible = model1.isGendersVisible();
                modelYearOfBirthVisible = model1.isYearOfBirthVisible();

                genderChangeListener = model1.genderChangeListener;
                questionsChangeListener = model1.questionsChangeListener;

                modelIsTablet = model1.isTablet();

                modelSaveAndroidViewViewOnClickListener = (((saveListener) == (null)) ? (saveListener = new DemographicBindingImpl.SaveClickListener()) : saveListener).withModel(model1);
            }

            // Records the isTablet result in bit 0x8 or 0x4 of the local copy, following the flag
            // mapping below.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelIsTablet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // A tablet model selects bg_dynamicwx_splash and any other case selects
            // bg_dynamicwx_splash_demographic; the drawable is loaded again on every rebind.
            backgroundDrawable = modelIsTablet ? CompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.bg_dynamicwx_splash) : CompatResources.getDrawable(this.backgroundImage.getContext(), R.drawable.bg_dynamicwx_splash_demographic);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All five question groups share the model's single questionsChangeListener.
            this.question1Group.setOnCheckedChangeListener(questionsChangeListener);
            this.question2Group.setOnCheckedChangeListener(questionsChangeListener);
            this.question3Group.setOnCheckedChangeListener(questionsChangeListener);
            this.question4Group.setOnCheckedChangeListener(questionsChangeListener);
            this.question5Group.setOnCheckedChangeListener(questionsChangeListener);
            this.saveButton.setOnClickListener(modelSaveAndroidViewViewOnClickListener);
            this.genderGroup.setOnCheckedChangeListener(genderChangeListener);

            this.genderGroup.setVisibility(ViewVisibilityAdapter.toVisibility(modelGendersVisible));
            this.skipLink.setOnClickListener(modelSkipAndroidViewViewOnClickListener);
            this.yearOfBirthLayout.setVisibility(ViewVisibilityAdapter.toVisibility(modelYearOfBirthVisible));
            this.yearOfBirthButton.addTextChangedListener(textWatcher);
            this.yearOfBirthButton.setOnClickListener(modelShowYearPickerAndroidViewViewOnClickListener);

            ImageBindingAdapter.setImageDrawable(this.backgroundImage, backgroundDrawable);
        }
    }
    // Listener Stub Implementations
    public static class SkipClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the model from the last withModel call; onClick forwards the clicked view to its
         * skip method.
         */
        private DemographicBindingModel value;
        public DemographicBindingImpl.SkipClickListener withModel(DemographicBindingModel model) {
            this.value = model;
            // Returning null for a null model makes the view's click listener null rather than one
            // with nothing to forward to.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.skip(arg0);
        }
    }
    public static class YearPickerClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern as SkipClickListener, forwarding clicks to showYearPicker.
         */
        private DemographicBindingModel value;
        public DemographicBindingImpl.YearPickerClickListener withModel(DemographicBindingModel model) {
            this.value = model;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showYearPicker(arg0);
        }
    }
    public static class SaveClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern, forwarding clicks to save.
         */
        private DemographicBindingModel value;
        public DemographicBindingImpl.SaveClickListener withModel(DemographicBindingModel model) {
            this.value = model;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.save(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.isTablet() == false
        flag 3 (0x8L): model.isTablet() == true
    flag mapping end*/
}
