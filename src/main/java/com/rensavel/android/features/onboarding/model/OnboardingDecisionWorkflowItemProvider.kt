package com.rensavel.android.features.onboarding.model

import com.rensavel.weathereyeandroid.core.setting.SimpleWorkFlowItem
import p5.SharedPreferences
import z8.ActionWorkFlowItem
import z8.DecisionWorkFlowItem
import z8.WorkflowAction
import z8.WorkflowDecisionSpec

/**
 * Provides the decision workflow tree for the onboarding and related flows.
 * This object builds (and returns) the root workflow item that implements the initial decision steps
 * (e.g. notification activations, GDPR checks, location service notices, and follow‑me flows).
 */
object OnboardingDecisionWorkflowItemProvider {

    /**
     * Creates the full decision workflow tree for onboarding-related actions.
     *
     * @return the root decision workflow item.
     */
    fun getWorkflowItem(sharedPreferences: SharedPreferences): SimpleWorkFlowItem {
        // Branch taken once a location is available: notifications activation popup or delayed navigation.
        val navigateToHasLocationWorkflow =
            DecisionWorkFlowItem(WorkflowDecisionSpec.SHOW_NOTIFICATIONS_ACTIVATION_POPUP_SPEC)
                .setProceed(
                    DecisionWorkFlowItem(WorkflowDecisionSpec.SHOWING_NOTIFICATIONS_ACTIVATION_POPUP)
                        .setStop(WorkflowAction.SHOW_NOTIFICATIONS_ACTIVATION_POPUP_ACTION)
                )
                .setStop(ActionWorkFlowItem(WorkflowAction.DELAY_NAVIGATION_ACTION))

        // GDPR checking branch.
        val checkingGdprUserTree = DecisionWorkFlowItem(WorkflowDecisionSpec.SHOULD_CHECK_GDPR_USER_SPEC)
            .setProceed(WorkflowAction.CHECK_GDPR_USER)

        // Stop Tracking User action.
        val stopTrackingUserAction = DecisionWorkFlowItem(WorkflowDecisionSpec.SHOULD_PERFORM_TRACKING_USER_SPEC)
            .setProceed(WorkflowAction.STOP_TRACKING_USER_ACTION)

        // Location Services Notice branch, falling back to the location and follow-me checks.
        val locationServicesNoticeItem = DecisionWorkFlowItem(WorkflowDecisionSpec.LOCATION_SERVICES_NOTICE_SPEC)
            .setProceed(WorkflowAction.LOCATION_SERVICES_NOTICE_ACTION)
            .setStop(
                DecisionWorkFlowItem(WorkflowDecisionSpec.HAS_LOCATION_SPEC)
                    .setProceed(navigateToHasLocationWorkflow)
                    .setStop(
                        DecisionWorkFlowItem(WorkflowDecisionSpec.FOLLOW_ME_FLOW_SPEC)
                            .setProceed(WorkflowAction.PERFORM_FOLLOW_ME_SEARCH_ACTION)
                            .setStop(WorkflowAction.LOCATION_SERVICES_NOTICE_ACTION)
                    )
            )

        // The root is the GDPR decision. Only its stop branch leads to the tracking decision, and
        // only that decision's stop branch reaches the location-services notice chain. Reordering
        // these nested setStop calls changes which checks run and when. The notice action can be
        // reached two ways: directly from the notice decision, or from the follow-me decision's
        // stop branch when no location is available.
        return checkingGdprUserTree.setStop(stopTrackingUserAction.setStop(locationServicesNoticeItem))
    }
}
