/*
 * Carries one sign-up request through RegisterTransformer. The email and names are fixed at
 * construction, while the sync status and custom object id are written back as registration
 * finishes. equals, hashCode and toString cover only the email, the names and the syncCustomObject
 * flag, so two events that differ only in status or id compare equal.
 */
package app.signin;

import kotlin.jvm.internal.Intrinsics;

public final class UgcSignUpEvent {

   private String email;
   private String firstName;
   private String lastName;
   /**
    * RegisterTransformer's callbacks set this to 0, 1 or 2; it starts at 0, the default int value.
    */
   private int syncStatus;
   private boolean syncCustomObject;
   /**
    * Starts as an empty string and is replaced with the registered id; the setter rejects null.
    */
   private String customObjectId;

   public final String getEmail() {
      return this.email;
   }

   public int getSyncStatus() {
      return this.syncStatus;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public final String getCustomObjectId() {
      return this.customObjectId;
   }

   public final void setCustomObjectId(String customObjectId) {
      Intrinsics.checkNotNullParameter(customObjectId, "<set-?>");
      this.customObjectId = customObjectId;
   }

   public final String getLastName() {
      return this.lastName;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UgcSignUpEvent)) {
         return false;
      } else {
         UgcSignUpEvent event = (UgcSignUpEvent)other;
         if (!Intrinsics.areEqual(this.email, event.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, event.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, event.lastName)) {
            return false;
         } else {
            return this.syncCustomObject == event.syncCustomObject;
         }
      }
   }

   public final boolean isSyncCustomObject() {
      return this.syncCustomObject;
   }

   public void setSyncStatus(int syncStatus) {
      this.syncStatus = syncStatus;
   }

   @Override
   public int hashCode() {
      // email cannot be null after the constructor check, so it is hashed directly, while each
      // nullable name adds 0 when it is absent.
      int result = this.email.hashCode() * 31;
      result = (result + (this.firstName == null ? 0 : this.firstName.hashCode())) * 31;
      result = (result + (this.lastName == null ? 0 : this.lastName.hashCode())) * 31;
      int syncFlag = this.syncCustomObject ? 1 : 0;
      return result + syncFlag;
   }

   @Override
   public String toString() {
      return "UgcSignUpEvent(email=" + this.email + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", syncCustomObject=" + this.syncCustomObject + ')';
   }

   public UgcSignUpEvent(String email, String firstName, String lastName, boolean syncCustomObject) {
      Intrinsics.checkNotNullParameter(email, "email");
      this.email = email;
      this.firstName = firstName;
      this.lastName = lastName;
      this.syncCustomObject = syncCustomObject;
      this.customObjectId = "";
   }
}
