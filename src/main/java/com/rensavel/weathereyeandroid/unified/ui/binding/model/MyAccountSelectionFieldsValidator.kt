/*
 * Passes a true result through, and otherwise returns true only when gender, the send-info flag or
 * year of birth reports a change.
 */
package com.rensavel.weathereyeandroid.unified.ui.binding.model

import bt.Mapper

class MyAccountSelectionFieldsValidator(
    private val bindingModel: UserProfileBindingModel
    ) : Mapper<Boolean,Boolean> {

    private fun validate(): Boolean =
        bindingModel.gender.hasChanged() ||
            bindingModel.sendInfoChecked.hasChanged() ||
            bindingModel.yearOfBirth.hasChanged()

    override fun apply(validationResult: Boolean) : Boolean
            = validationResult || validate()
}
