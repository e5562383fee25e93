/*
 * Declares the typed view fields of one bound layout and the model slot that its data binding
 * reads. A concrete subclass maps the views from the inflated layout and hands them to the
 * constructor in parameter order. It implements setModel to store the model and schedule a rebind.
 * Callers then reach the views directly through the public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.DemographicBindingModel;

public abstract class AbstractDemographicBinding extends ViewDataBinding {

    /**
     * Null until setModel runs; subclasses read it on each rebind and must cope with it being
     * null.
     */
    protected DemographicBindingModel model;

    public final RelativeLayout rootLayout;

    /**
     * One group per question, numbered 1 to 5 to pair with questionNLabel and the positiveN and
     * negativeN buttons below.
     */
    public final RadioGroup question1Group;
    public final RadioGroup question2Group;
    public final RadioGroup question3Group;
    public final RadioGroup question4Group;
    public final RadioGroup question5Group;

    public final Button saveButton;

    /**
     * genderGroup holds femaleRadioButton and maleRadioButton; gendersLayout is a separate
     * container that DemographicBindingImpl stores but never binds anything to.
     */
    public final RadioGroup genderGroup;
    public final RelativeLayout gendersLayout;

    /**
     * Negative and positive buttons come in numbered pairs, one pair per question group;
     * DemographicBindingImpl fills each from its own array slot, for example negative1Checkbox
     * from slot 22 and positive1Checkbox from slot 21.
     */
    public final RadioButton negative1Checkbox;
    public final RadioButton negative2Checkbox;
    public final RadioButton negative3Checkbox;
    public final RadioButton negative4Checkbox;
    public final RadioButton negative5Checkbox;
    public final RadioButton positive1Checkbox;
    public final RadioButton positive2Checkbox;
    public final RadioButton positive3Checkbox;
    public final RadioButton positive4Checkbox;
    public final RadioButton positive5Checkbox;

    public final TextView privacyPolicyLabel;

    public final TextView question1Label;
    public final TextView question2Label;
    public final TextView question3Label;
    public final TextView question4Label;
    public final TextView question5Label;

    public final RadioButton femaleRadioButton;
    public final RadioButton maleRadioButton;

    public final TextView skipLink;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Year-of-birth row: the subclass toggles the layout's visibility and attaches the click
     * handler and text watcher to the button.
     */
    public final LinearLayout yearOfBirthLayout;
    public final Button yearOfBirthButton;

    public final View yobDividerBottom;
    public final View yobDividerTop;

    public final GridLayout interestsGrid;

    /**
     * The parameters after localFieldCount line up one-to-one with the fields above in declaration
     * order; many share a type, so swapping two of the same type still compiles but wires the
     * wrong view.
     */
    protected AbstractDemographicBinding(final Object bindingComponent, final View view, final int localFieldCount, final RelativeLayout rootLayout, final RadioGroup question1Group, final RadioGroup question2Group, final RadioGroup question3Group, final RadioGroup question4Group, final RadioGroup question5Group, final Button saveButton, final RadioGroup genderGroup, final RelativeLayout gendersLayout, final RadioButton negative1Checkbox, final RadioButton negative2Checkbox, final RadioButton negative3Checkbox, final RadioButton negative4Checkbox, final RadioButton negative5Checkbox, final RadioButton positive1Checkbox, final RadioButton positive2Checkbox, final RadioButton positive3Checkbox, final RadioButton positive4Checkbox, final RadioButton positive5Checkbox, final TextView privacyPolicyLabel, final TextView question1Label, final TextView question2Label, final TextView question3Label, final TextView question4Label, final TextView question5Label, final RadioButton femaleRadioButton, final RadioButton maleRadioButton, final TextView skipLink, final TextView subtitleText, final TextView titleText, final LinearLayout yearOfBirthLayout, final Button yearOfBirthButton, final View yobDividerBottom, final View yobDividerTop, final GridLayout interestsGrid) {
        // Passes the binding component, root view and count of observed fields to ViewDataBinding
        // before any field is set, since Java requires the super call first.
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.question1Group = question1Group;
        this.question2Group = question2Group;
        this.question3Group = question3Group;
        this.question4Group = question4Group;
        this.question5Group = question5Group;
        this.saveButton = saveButton;
        this.genderGroup = genderGroup;
        this.gendersLayout = gendersLayout;
        this.negative1Checkbox = negative1Checkbox;
        this.negative2Checkbox = negative2Checkbox;
        this.negative3Checkbox = negative3Checkbox;
        this.negative4Checkbox = negative4Checkbox;
        this.negative5Checkbox = negative5Checkbox;
        this.positive1Checkbox = positive1Checkbox;
        this.positive2Checkbox = positive2Checkbox;
        this.positive3Checkbox = positive3Checkbox;
        this.positive4Checkbox = positive4Checkbox;
        this.positive5Checkbox = positive5Checkbox;
        this.privacyPolicyLabel = privacyPolicyLabel;
        this.question1Label = question1Label;
        this.question2Label = question2Label;
        this.question3Label = question3Label;
        this.question4Label = question4Label;
        this.question5Label = question5Label;
        this.femaleRadioButton = femaleRadioButton;
        this.maleRadioButton = maleRadioButton;
        this.skipLink = skipLink;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.yearOfBirthLayout = yearOfBirthLayout;
        this.yearOfBirthButton = yearOfBirthButton;
        this.yobDividerBottom = yobDividerBottom;
        this.yobDividerTop = yobDividerTop;
        this.interestsGrid = interestsGrid;
    }

    /**
     * Implementations store the model and request a rebind; a null model is accepted, and in
     * DemographicBindingImpl it leaves every listener unset.
     */
    public abstract void setModel(@Nullable DemographicBindingModel model);

}
