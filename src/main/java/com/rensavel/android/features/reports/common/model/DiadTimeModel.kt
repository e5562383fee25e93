package com.rensavel.android.features.reports.common.model

import com.rensavel.android.common.model.TimeModel

/** The DIAD reports' time: the same local/utc pair as [TimeModel]. */
typealias DiadTimeModel = TimeModel
