package com.rensavel.android.features.media.model

/**
 * Interface used to describe model that has id of type String.
 */
interface Identifiable {
   /**
    * Implementations supply the id; nothing here enforces uniqueness or non-empty values.
    */
   val id: String
}
